package ads.manager;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Receives an AdMob rewarded interstitial load for AdManager, with the same pattern as
 * AdmobInterstitialLoadCallback: store the ad; on dismissal or a failed show drop it, load a
 * replacement and release the pending callback.
 */
public class AdmobRewardedLoadCallback extends RewardedInterstitialAdLoadCallback {

    public AdManager manager;
    public Activity activity;

    public AdmobRewardedLoadCallback(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedAd) {
        manager.admobRewardedAd = rewardedAd;
        // Dismissal and a failed show take the same path, so the pending callback is released
        // whichever way the ad ends.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
        manager.admobRewardedAd = null;
    }

    public void onAdFinished() {
        manager.admobRewardedAd = null;
        // Unlike the interstitial, the replacement always uses the fixed
        // admobRewardedInterstitialId, not the last id requested.
        manager.loadAdmobRewarded(activity, AdManager.admobRewardedInterstitialId);
        manager.clearPendingCallback();
    }
}
