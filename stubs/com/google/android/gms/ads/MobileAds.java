/* Stand-in for the ad SDK, which is not served: no ad service is reached. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
