// Stand-in for Google Mobile Ads (not served by Maven Central): there is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Does nothing: there is no ad service to reach. */
    public static void initialize(Context context, String applicationCode) {
    }
}
