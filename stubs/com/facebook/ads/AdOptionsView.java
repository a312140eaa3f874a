// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk 6.x), which no registry here serves.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** A plain view. */
public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
