package com.pelderio.vid.media.video.downlaod;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.manager.AdManager;

/**
 * Loads and shows one AdMob app-open ad for AdManager. Each listener call ends its request:
 * loadAd reports onComplete when the ad is ready and onError when it is not; showAd reports
 * onComplete once the ad is dismissed, and onError when nothing is loaded or the show fails.
 */
public class AppOpenManager {

    public Activity activity;
    public String adUnitId;
    /**
     * The loaded ad, null until a load succeeds and again once it has been shown.
     */
    public AppOpenAd appOpenAd;

    /**
     * Uses the app-open unit saved with the settings ("AppOpenID"), or the parsed one when none
     * is saved.
     */
    public AppOpenManager(Activity activity) {
        // This reads the preferences file named after the package. The parsed AdManager id is used
        // when "AppOpenID" is absent.
        this(activity, activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getString("AppOpenID", AdManager.admobAppOpenId));
    }

    public AppOpenManager(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(final AppOpenListener listener) {
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // A later successful load replaces any ad not yet shown.
                appOpenAd = ad;
                listener.onComplete();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load also drops an ad loaded earlier, so showAd then reports "not
                // loaded".
                appOpenAd = null;
                listener.onError(loadAdError.getMessage());
            }
        });
    }

    public void showAd(final AppOpenListener listener) {
        if (appOpenAd == null) {
            listener.onError("App open ad not loaded");
            return;
        }
        // The field is cleared before showing, so each loaded ad is shown at most once. A second
        // showAd needs a new load.
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        // The callback is set before show, so dismissal and show failure both reach the listener.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                listener.onError(adError.getMessage());
            }
        });
        // The ad shows over the activity given at construction, not the one on screen now.
        ad.show(activity);
    }

    public interface AppOpenListener {
        void onComplete();

        void onError(String error);
    }
}
