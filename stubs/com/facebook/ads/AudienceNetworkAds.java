// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk 6.x), which no registry here serves.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
