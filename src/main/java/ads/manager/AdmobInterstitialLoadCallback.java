package ads.manager;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Receives an AdMob interstitial load for AdManager. The loaded ad is stored on the manager; when
 * it is dismissed or fails to show, the ad is dropped, a replacement is loaded for the same unit and
 * the pending callback is released, because the show branches return without releasing it.
 */
public class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public AdManager manager;
    public Activity activity;

    public AdmobInterstitialLoadCallback(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        manager.admobInterstitialAd = interstitialAd;
        // Dismissal and a failed show take the same path, so the pending callback is released
        // whichever way the ad ends.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onAdFinished();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                onAdFinished();
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only clears the slot; nothing here retries the load.
        manager.admobInterstitialAd = null;
    }

    /**
     * The slot is cleared before the reload starts, so an ad that reload delivers is never wiped
     * by this clear.
     */
    public void onAdFinished() {
        manager.admobInterstitialAd = null;
        manager.loadAdmobInterstitial(activity, manager.lastAdmobId);
        manager.clearPendingCallback();
    }
}
