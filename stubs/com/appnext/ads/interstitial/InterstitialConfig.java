// Stand-in for the AppNext SDK (com.appnext.sdk), which no registry here serves.
package com.appnext.ads.interstitial;

public class InterstitialConfig {
    public boolean backButtonCanClose;
    public String creativeType;
    public String orientation;
}
