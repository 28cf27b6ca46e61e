/*
 * Holds one public Toast reference; its constructor does nothing.
 */
package com.galmetec.nightvisioncamerahd;

import android.widget.Toast;

public class ToastBoxer {
	public Toast toast;
	public ToastBoxer() {
	}
}
