/*
 * Holds one compile-time flag, LOG, which is set to false.
 */
package com.galmetec.nightvisioncamerahd;

public class MyDebug {
	public static final boolean LOG = false;
}
