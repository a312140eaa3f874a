// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk 6.x), which no registry here serves.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
