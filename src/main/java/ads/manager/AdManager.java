/*
 * Runs the app's ad layer as one shared instance. It fetches remote JSON settings, caches them in
 * shared preferences under "response", and copies their ad unit ids and switches into static
 * fields. Banner, native, secondary-banner and full-screen requests each build an ordered queue of
 * platform keys, either from a fixed sequence or from a rotating alternate rule. When the head
 * platform is disabled, has no unit id or fails to load, the queue advances to the next key. A
 * single pendingCallback is shared by the launch, app-open and full-screen paths, and whichever
 * path finishes first calls it once and clears it. House ads come from the cached MORE_APP list
 * and rotate by shownAdCount.
 */
package ads.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdOpened;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelderio.vid.media.video.downlaod.AppOpenManager;
import com.suryapps.video.downloder.R;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used as a process-wide singleton through getInstance. Static fields hold values parsed from the
 * remote settings, and instance fields hold per-request state such as platform queues, loaded ads
 * and the activity views are built against.
 */
public class AdManager {

    /**
     * Set lazily by getInstance and never cleared by this class.
     */
    public static AdManager instance;

    /**
     * The HK ids keep these defaults until applyLatestSettings or applyCachedSettings overwrites
     * them from the HKAds placement.
     */
    public static String hkBanner1Id = "";
    public static String hkBanner2Id = "";
    /**
     * Filled by splitting the comma-separated Banner3 value, so "a,b" becomes two entries; an
     * empty Banner3 keeps the previous array.
     */
    public static String[] hkBanner3Ids = {};
    public static String hkBanner4Id = "";
    public static String hkInterstitial1Id = "233423_gadameyi";
    public static String hkInterstitial2Id = "com.example.cloudvpn";


    /**
     * These counters start at -1 because each request increments before use, so the first request
     * sees 0 and picks alternate-rule entry 0.
     */
    public static int bannerCallCount = -1;
    public static int nativeCallCount = -1;

    /**
     * Counts every full-screen request, including ones skipped for no network, and drives the
     * every-n-th-call gate in showInterstitialInternal.
     */
    public static int interstitialCallCount = -1;
    /**
     * Advances only for requests that pass the frequency gate, and picks the alternate-rule entry
     * for full-screen ads.
     */
    public static int interstitialRotationCount = -1;
    public static int secondaryBannerCallCount = -1;
    /**
     * Raised each time a house ad is shown; pickMoreAppToShow takes it modulo the house list size,
     * so consecutive house ads cycle through the list.
     */
    public static int shownAdCount;
    public static String privacyPolicyLink = "";
    /**
     * When 0, every load method returns before building a queue and showInterstitialInternal
     * releases the callback at once.
     */
    public static int adShowStatus = 1;
    /**
     * Both click counters are copied from the settings and persisted; no method here decides
     * anything from them.
     */
    public static int mainClickCount;
    public static int innerClickCount;

    public static String admobInterstitial1Id = "";
    public static String admobInterstitial2Id = "";
    public static String admobInterstitial3Id = "";
    public static String admobInterstitial4Id = "";
    public static String admobInterstitial5Id = "";
    public static String admobBannerId = "";
    public static String admobNative1Id = "";
    public static String admobNative2Id = "";
    public static String admobRewardedInterstitialId = "";
    public static String admobAppOpenId = "";
    public static String fbInterstitial1Id = "";
    public static String fbInterstitial2Id = "";
    public static String fbInterstitial3Id = "";
    public static String fbInterstitial4Id = "";
    public static String fbInterstitial5Id = "";
    public static String fbBannerId = "";
    public static String fbNativeBannerId = "";
    public static String fbNative1Id = "";
    public static String fbNative2Id = "";
    /**
     * Platform switches: 1 enables SDK init and lets that platform's queue entry be tried, and any
     * other value makes the queue skip it. AppNext and HK start at 0, so they stay off until
     * settings enable them.
     */
    public static int admobShowStatus = 1;
    public static int fbShowStatus = 1;
    public static int appNextShowStatus;
    public static int hkShowStatus;
    /**
     * Preferences file named after the package. It holds the raw "response" JSON plus the
     * flattened settings that the queue builders read, and several entry points create it lazily
     * if it is still null.
     */
    public static SharedPreferences prefs;

    public static String admobKey = "Admob";
    public static String appNextKey = "AppNext";
    /**
     * Serves both as the JSON placement name and as the queue token matched in the platform
     * dispatchers.
     */
    public static String hkAdsKey = "HKAds";
    /**
     * Replaced by prepareAds, the load*Ads methods and fetchAdSettings. Ad views, dialogs and SDK
     * init all use whichever activity called last.
     */
    public Activity currentActivity;
    /**
     * Head element is the platform now being tried; advanceBannerQueue drops it and tries the
     * next.
     */
    public ArrayList<String> bannerQueue = new ArrayList<String>();
    public String admobBannerUnitId;
    /**
     * Remembered by preloadResumeAppOpen so a finished resume ad can be reloaded for the same
     * placement.
     */
    public String appOpenPlacement = "";
    public ArrayList<String> nativeQueue = new ArrayList<String>();
    public ArrayList<String> interstitialQueue = new ArrayList<String>();
    /**
     * Last unit ids requested, so prepareAds skips reloading the same unit and a failed show can
     * reload it.
     */
    public String lastAdmobId = "";
    public String lastFbId = "";
    public String fbBannerUnitId;
    public ArrayList<String> secondaryBannerQueue = new ArrayList<String>();
    public String admobSecondaryBannerUnitId;
    public String fbNativeBannerUnitId;
    /**
     * Built by fetchAdSettings as the decrypted base plus the query parameters, then used as the
     * POST target.
     */
    public String encryptedUrl = "";
    /**
     * Either a fixed format name or "alternate". For FB the alternate pair is
     * "interstitial"/"native", and for Admob it is "interstitial"/"RewardedInterstitial".
     */
    public String fbFullScreenType = "interstitial";
    public String admobFullScreenType = "interstitial";
    /**
     * Single slot: each new show or fetch replaces it, so an earlier callback that has not fired
     * yet is dropped. Each completion path calls onDone and nulls it, so it fires at most once.
     */
    public AdCallback pendingCallback;
    /**
     * Counts full-screen attempts per platform; in "alternate" mode its parity picks the format,
     * and admobInterstitialCount 0 also lets prepareAds preload a rewarded ad.
     */
    public int fbInterstitialCount = 0;
    public int admobInterstitialCount = 0;
    /**
     * App-open ad started at launch by showAppOpenAd and shown either there or from
     * applyLatestSettings.
     */
    public AppOpenManager appOpenAd;
    /**
     * Length in seconds of the countdown dialog shown before a full-screen ad when
     * app_dialogBeforeAdShow is 1.
     */
    public int countdownSeconds = 2;
    /**
     * House apps with app_adMarketing 1, filled once from the cached list and reused while
     * non-empty.
     */
    public List<MoreApp> moreApps = new ArrayList<>();
    /**
     * Checked for null on each show; while null, the show path reloads lastAdmobId and moves on to
     * the next platform.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    public com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd admobRewardedAd;
    public InterstitialAd fbInterstitialAd;
    public Interstitial appNextInterstitial;
    public NativeAd fbNativeAd;
    /**
     * Handshake between the app-open load and the settings decision: ready means the load
     * finished, pending means the ad should be shown. The side that sees both set calls showAd.
     */
    public boolean appOpenReady = false;
    public boolean appOpenPending = false;
    /**
     * Rebuilt on every showInterstitialByPlatform call, whether or not the countdown is used.
     */
    public Dialog loadingDialog;
    /**
     * Non-null while a resume ad is loading or loaded; preloadResumeAppOpen won't start another
     * until this is cleared.
     */
    public AppOpenManager resumeAppOpenAd;
    public String admobNativeUnitId;
    public String fbNativeUnitId = "";

    /**
     * Lazily creates the single instance; later calls return the same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            return instance;
        }
        return instance;
    }

    /**
     * Blocking alert used when internet is required. OK finishes the given activity, so the caller
     * never continues past it.
     */
    public static void showNoInternetDialog(final Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Internet Alert");
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setMessage("You need to internet connection");
        // Back cannot dismiss it, so OK is the only way on.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
        alertDialog.show();
    }

    /**
     * Hashes the first signing certificate of the fixed package name with SHA and Base64 without
     * line wrap, then swaps '+' for '*'. Returns null if that package isn't found, the lookup
     * throws, or there are no signatures.
     */
    public final String getSigningHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.example.video.downloder",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP).replace("+", "*");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Builds house-app entries from the MORE_APP array of the cached response; returns an empty
     * list when nothing is cached.
     */
    public List<MoreApp> parseMoreApps(Context context) {
        List<MoreApp> conList = new ArrayList<>();

        MoreApp con;
        // This can run before prepareAds, so prefs is created here if needed.
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        String response = prefs.getString("response", "");
        if (!response.isEmpty()) {
            try {
                // Any missing key or wrong type throws and stops the loop; entries already added
                // are still returned, so a bad entry cuts off the ones after it.
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("MORE_APP");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String appName = c.getString("app_name");
                    String logo = c.getString("app_logo");
                    String packageName = c.getString("app_packageName");
                    String banner = c.getString("app_banner");
                    String shortDecription = c.getString("app_shortDecription");
                    String fullDecription = c.getString("app_fullDecription");
                    int adMarketing = c.getInt("app_adMarketing");

                    con = new MoreApp();
                    con.setAppName(appName);
                    con.setAppLogo(logo);
                    con.setPackageName(packageName);
                    con.setAppBanner(banner);
                    con.setShortDescription(shortDecription);
                    con.setFullDescription(fullDecription);
                    con.setAdMarketing(adMarketing);
                    conList.add(con);
                }
            } catch (Exception e2) {
                Log.e("moreapp", e2.getMessage());
            }
        }
        return conList;
    }

    /**
     * Runs after the settings request finishes, whether it succeeded or failed. It re-parses the
     * cached response, then chooses between the redirect or update dialog, and otherwise SDK init
     * plus the launch app-open ad.
     */
    public final void applyLatestSettings() {
        // Read before parsing, so these are the values from the previous run that fetchAdSettings
        // used to decide whether to start loading an app-open ad.
        boolean isPreviousAppOpenEnable = prefs.getBoolean("app_AppOpenAdStatus", false);
        String prevAppOpenID = prefs.getString("AppOpenID", "");
        String response = prefs.getString("response", "");
        SharedPreferences.Editor editor = prefs.edit();
        // Every field read below throws if missing. Statics set before the failure keep their new
        // values, but nothing is committed because commit is the last step of the block.
        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject appSettings = jsonObject.getJSONObject("APP_SETTINGS");
                privacyPolicyLink = appSettings.getString("app_privacyPolicyLink");
                adShowStatus = appSettings.getInt("app_adShowStatus");
                mainClickCount = appSettings.getInt("app_mainClickCntSwAd");
                innerClickCount = appSettings.getInt("app_innerClickCntSwAd");
                int isAdOpen = appSettings.getInt("app_AppOpenAdStatus");
                // The remote int is stored as a boolean, with only 1 counting as enabled.
                boolean status;
                if (isAdOpen == 1) {
                    status = true;
                } else {
                    status = false;
                }
                // Result is discarded, but getString still throws when the key is missing and ends
                // the parse. The same holds for the other standalone getString calls below.
                appSettings.getString("app_accountName");
                editor.putString("app_accountName", appSettings.getString("app_accountName"));
                editor.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor.putInt("app_needInternet", appSettings.getInt("app_needInternet"));
                editor.putInt("app_updateAppDialogStatus", appSettings.getInt("app_updateAppDialogStatus"));
                editor.putString("app_versionCode", appSettings.getString("app_versionCode"));
                editor.putInt("app_redirectOtherAppStatus", appSettings.getInt("app_redirectOtherAppStatus"));
                editor.putString("app_newPackageName", appSettings.getString("app_newPackageName"));
                editor.putInt("app_dialogBeforeAdShow", appSettings.getInt("app_dialogBeforeAdShow"));
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAdInterstitial", appSettings.getInt("app_howShowAdInterstitial"));
                editor.putString("app_adPlatformSequenceInterstitial", appSettings.getString("app_adPlatformSequenceInterstitial"));
                editor.putString("app_alernateAdShowInterstitial", appSettings.getString("app_alernateAdShowInterstitial"));
                editor.putInt("app_howShowAdNative", appSettings.getInt("app_howShowAdNative"));
                editor.putString("app_adPlatformSequenceNative", appSettings.getString("app_adPlatformSequenceNative"));
                editor.putString("app_alernateAdShowNative", appSettings.getString("app_alernateAdShowNative"));
                editor.putInt("app_howShowAdBanner", appSettings.getInt("app_howShowAdBanner"));
                editor.putString("app_adPlatformSequenceBanner", appSettings.getString("app_adPlatformSequenceBanner"));
                editor.putString("app_alernateAdShowBanner", appSettings.getString("app_alernateAdShowBanner"));
                editor.putInt("app_mainClickCntSwAd", mainClickCount);
                editor.putInt("app_innerClickCntSwAd", innerClickCount);
                editor.putBoolean("app_AppOpenAdStatus", status);
                editor.putString("app_gamezopId", appSettings.getString("app_gamezopId"));
                editor.putString("app_qureka", appSettings.getString("app_qureka"));

                // Admob placement: show switch, full-screen mode and unit ids for each format; the
                // app-open id is also persisted for the next launch.
                JSONObject admobObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob");
                admobShowStatus = admobObject.getInt("ad_showAdStatus");
                admobFullScreenType = admobObject.getString("ad_fullScreen");
                admobObject.getString("AppID");
                admobBannerId = admobObject.getString("Banner1");
                admobInterstitial1Id = admobObject.getString("Interstitial1");
                admobInterstitial2Id = admobObject.getString("Interstitial2");
                admobInterstitial3Id = admobObject.getString("Interstitial3");
                admobInterstitial4Id = admobObject.getString("Interstitial4");
                admobInterstitial5Id = admobObject.getString("Interstitial5");
                admobNative1Id = admobObject.getString("Native1");
                admobNative2Id = admobObject.getString("Native2");
                admobObject.getString("RewardedVideo1");
                admobRewardedInterstitialId = admobObject.getString("RewardedInterstitial1");
                admobAppOpenId = admobObject.getString("AppOpen");
                editor.putString("AppOpenID", admobObject.getString("AppOpen"));

                JSONObject facebookObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                fbShowStatus = facebookObject.getInt("ad_showAdStatus");
                fbFullScreenType = facebookObject.getString("ad_fullScreen");
                fbBannerId = facebookObject.getString("Banner1");
                fbNativeBannerId = facebookObject.getString("NativeBanner1");
                fbInterstitial1Id = facebookObject.getString("Interstitial1");
                fbInterstitial2Id = facebookObject.getString("Interstitial2");
                fbInterstitial3Id = facebookObject.getString("Interstitial3");
                fbInterstitial4Id = facebookObject.getString("Interstitial4");
                fbInterstitial5Id = facebookObject.getString("Interstitial5");
                // Sets both the default FB native unit and the stored Native1 id from one value.
                fbNativeUnitId = fbNative1Id = facebookObject.getString("Native1");
                fbNative2Id = facebookObject.getString("Native2");
                facebookObject.getString("RewardedVideo1");


                // Only the first AppNext interstitial id is kept, in preferences, where prepareAds
                // reads it.
                JSONObject appNextObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("AppNext");
                appNextShowStatus = appNextObject.getInt("ad_showAdStatus");
                editor.putString("APPNEXT_I1", appNextObject.getString("Interstitial1"));

                // hkAds
                JSONObject apiObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject(hkAdsKey);
                hkShowStatus = apiObject.getInt("ad_showAdStatus");

                hkBanner1Id = apiObject.getString("Banner1");
                hkBanner2Id = apiObject.getString("Banner2");
                String hkBanner3Id = apiObject.getString("Banner3");
                // A comma list such as "x,y" yields two ids; an empty value keeps the previous
                // array.
                if (!hkBanner3Id.isEmpty()) {
                    hkBanner3Ids = hkBanner3Id.split(",");
                }
                hkBanner4Id = apiObject.getString("Banner4");

                hkInterstitial1Id = apiObject.getString("Interstitial1");
                hkInterstitial2Id = apiObject.getString("Interstitial2");

                // Committed synchronously so the preference reads right below see this response's
                // values.
                editor.commit();
            } catch (Exception ex) {
                Log.e("eeee", ex.getMessage());
            }
        }

        // A redirect outranks the update check. Both dialog paths return without SDK init and
        // without calling pendingCallback, so the launch flow stays on the dialog.
        if (prefs.getInt("app_redirectOtherAppStatus", 0) == 1) {
            showInstallDialog(prefs.getString("app_newPackageName", ""));
            return;
        } else if (prefs.getInt("app_updateAppDialogStatus", 0) == 1 && isUpdateRequired()) {
            showInstallDialog("" + currentActivity.getPackageName());
            return;
        } else {
            initAdSdks();
            boolean isAppOpenEnable = prefs.getBoolean("app_AppOpenAdStatus", false);
            String appOpenID = prefs.getString("AppOpenID", "");

            // fetchAdSettings already began loading when the previous settings enabled app open.
            // If that load finished, the ad is shown now; otherwise pending makes showAppOpenAd's
            // load callback show it.
            if (isPreviousAppOpenEnable && !prevAppOpenID.isEmpty() && isNetworkAvailable(currentActivity)) {
                if (appOpenReady) {
                    // Success and failure both release the launch callback, so the app continues
                    // whether or not the ad displays.
                    appOpenAd.showAd(new AppOpenManager.AppOpenListener() {
                        @Override
                        public void onComplete() {
                            if (pendingCallback != null) {
                                pendingCallback.onDone();
                                pendingCallback = null;
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (pendingCallback != null) {
                                pendingCallback.onDone();
                                pendingCallback = null;
                            }
                        }
                    });
                } else {
                    appOpenPending = true;
                }
                return;
            }
            // App open was only enabled by this response, so the load starts now with pending
            // already set and the ad is shown as soon as it loads.
            if (isAppOpenEnable && !appOpenID.isEmpty() && isNetworkAvailable(currentActivity)) {
                appOpenPending = true;
                showAppOpenAd(currentActivity, pendingCallback);
            } else {
                // No app-open ad this launch, so the caller continues at once.
                if (pendingCallback != null) {
                    pendingCallback.onDone();
                    pendingCallback = null;
                }
            }
        }
    }

    /**
     * Same parsing as applyLatestSettings but without dialogs or app-open handling. Entry points
     * call it when they create prefs and a cached response exists.
     */
    public final void applyCachedSettings() {
        String response = prefs.getString("response", "");
        SharedPreferences.Editor editor = prefs.edit();
        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject appSettings = jsonObject.getJSONObject("APP_SETTINGS");
                privacyPolicyLink = appSettings.getString("app_privacyPolicyLink");
                adShowStatus = appSettings.getInt("app_adShowStatus");
                mainClickCount = appSettings.getInt("app_mainClickCntSwAd");
                innerClickCount = appSettings.getInt("app_innerClickCntSwAd");
                int isAdOpen = appSettings.getInt("app_AppOpenAdStatus");
                boolean status;
                if (isAdOpen == 1) {
                    status = true;
                } else {
                    status = false;
                }

                appSettings.getString("app_accountName");
                editor.putString("app_accountName", appSettings.getString("app_accountName"));
                editor.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor.putInt("app_needInternet", appSettings.getInt("app_needInternet"));
                editor.putInt("app_updateAppDialogStatus", appSettings.getInt("app_updateAppDialogStatus"));
                editor.putString("app_versionCode", appSettings.getString("app_versionCode"));
                editor.putInt("app_redirectOtherAppStatus", appSettings.getInt("app_redirectOtherAppStatus"));
                editor.putString("app_newPackageName", appSettings.getString("app_newPackageName"));
                editor.putInt("app_dialogBeforeAdShow", appSettings.getInt("app_dialogBeforeAdShow"));
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAdInterstitial", appSettings.getInt("app_howShowAdInterstitial"));
                editor.putString("app_adPlatformSequenceInterstitial", appSettings.getString("app_adPlatformSequenceInterstitial"));
                editor.putString("app_alernateAdShowInterstitial", appSettings.getString("app_alernateAdShowInterstitial"));
                editor.putInt("app_howShowAdNative", appSettings.getInt("app_howShowAdNative"));
                editor.putString("app_adPlatformSequenceNative", appSettings.getString("app_adPlatformSequenceNative"));
                editor.putString("app_alernateAdShowNative", appSettings.getString("app_alernateAdShowNative"));
                editor.putInt("app_howShowAdBanner", appSettings.getInt("app_howShowAdBanner"));
                editor.putString("app_adPlatformSequenceBanner", appSettings.getString("app_adPlatformSequenceBanner"));
                editor.putString("app_alernateAdShowBanner", appSettings.getString("app_alernateAdShowBanner"));
                editor.putInt("app_mainClickCntSwAd", mainClickCount);
                editor.putInt("app_innerClickCntSwAd", innerClickCount);
                editor.putBoolean("app_AppOpenAdStatus", status);
                editor.putString("app_gamezopId", appSettings.getString("app_gamezopId"));
                editor.putString("app_qureka", appSettings.getString("app_qureka"));

                JSONObject admobObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob");

                admobShowStatus = admobObject.getInt("ad_showAdStatus");
                admobFullScreenType = admobObject.getString("ad_fullScreen");
                admobObject.getString("AppID");
                admobBannerId = admobObject.getString("Banner1");
                admobInterstitial1Id = admobObject.getString("Interstitial1");
                admobInterstitial2Id = admobObject.getString("Interstitial2");
                admobInterstitial3Id = admobObject.getString("Interstitial3");
                admobInterstitial4Id = admobObject.getString("Interstitial4");
                admobInterstitial5Id = admobObject.getString("Interstitial5");
                admobNative1Id = admobObject.getString("Native1");
                admobNative2Id = admobObject.getString("Native2");
                admobObject.getString("RewardedVideo1");
                admobRewardedInterstitialId = admobObject.getString("RewardedInterstitial1");
                admobAppOpenId = admobObject.getString("AppOpen");
                editor.putString("AppOpenID", admobObject.getString("AppOpen"));

                JSONObject facebookObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");

                fbShowStatus = facebookObject.getInt("ad_showAdStatus");
                fbFullScreenType = facebookObject.getString("ad_fullScreen");
                fbBannerId = facebookObject.getString("Banner1");
                fbNativeBannerId = facebookObject.getString("NativeBanner1");
                fbInterstitial1Id = facebookObject.getString("Interstitial1");
                fbInterstitial2Id = facebookObject.getString("Interstitial2");
                fbInterstitial3Id = facebookObject.getString("Interstitial3");
                fbInterstitial4Id = facebookObject.getString("Interstitial4");
                fbInterstitial5Id = facebookObject.getString("Interstitial5");
                fbNativeUnitId = fbNative1Id = facebookObject.getString("Native1");
                fbNative2Id = facebookObject.getString("Native2");
                facebookObject.getString("RewardedVideo1");

                JSONObject appNextObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("AppNext");
                appNextShowStatus = appNextObject.getInt("ad_showAdStatus");
                editor.putString("APPNEXT_I1", appNextObject.getString("Interstitial1"));

                // hkAds
                JSONObject apiObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject(hkAdsKey);
                hkShowStatus = apiObject.getInt("ad_showAdStatus");

                hkBanner1Id = apiObject.getString("Banner1");
                hkBanner2Id = apiObject.getString("Banner2");

                String hkBanner3Id = apiObject.getString("Banner3");
                if (!hkBanner3Id.isEmpty()) {
                    hkBanner3Ids = hkBanner3Id.split(",");
                }

                hkBanner4Id = apiObject.getString("Banner4");

                hkInterstitial1Id = apiObject.getString("Interstitial1");
                hkInterstitial2Id = apiObject.getString("Interstitial2");

                // SDKs are initialized only when the whole cached response parsed; a missing key
                // skips initAdSdks.
                editor.commit();
                initAdSdks();
            } catch (Exception ex) {
                Log.e("eeee", ex.getMessage());
            }
        }
    }

    /**
     * True only when an active network exists and reports connected; a null network info counts as
     * offline.
     */
    public boolean isNetworkAvailable(Activity ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Initializes each ad SDK only when its switch is 1, using currentActivity, so currentActivity
     * must be set first. The Admob completion listener does nothing.
     */
    public final void initAdSdks() {
        if (admobShowStatus == 1) {
            MobileAds.initialize(currentActivity, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });
        }
        if (fbShowStatus == 1) {
            AudienceNetworkAds.initialize(currentActivity);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        }
        if (appNextShowStatus == 1) {
            Appnext.init(currentActivity);
        }
    }

    /**
     * Loads a standard Admob banner into the container. Load failure clears the container and
     * tries the next banner platform, and an empty unit id or disabled Admob skips straight to the
     * next one.
     */
    public final void loadAdmobBanner(final ViewGroup adView) {
        if (admobBannerUnitId.isEmpty() || admobShowStatus == 0) {
            advanceBannerQueue(adView);
            return;
        }

        final com.google.android.gms.ads.AdView admobAdView = new com.google.android.gms.ads.AdView(currentActivity);
        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        admobAdView.setAdUnitId(admobBannerUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdView.loadAd(adRequest);
        // Only load and failure have effects; the other overrides just call super.
        admobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adView.removeAllViews();
                advanceBannerQueue(adView);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clears first so repeated loads into the same container don't stack banners.
                adView.removeAllViews();
                adView.addView(admobAdView);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

    /**
     * Pops the failed head and starts the next platform. For example, [Admob,
     * Facebookaudiencenetwork] after an Admob failure becomes [Facebookaudiencenetwork] and loads
     * the FB banner. When the queue empties, nothing more happens.
     */
    public final void advanceBannerQueue(ViewGroup adView) {
        if (bannerQueue.size() != 0) {
            bannerQueue.remove(0);
            if (bannerQueue.size() != 0) {
                loadBannerByPlatform(bannerQueue.get(0), adView);
            }
        }
    }

    /**
     * Requests one Admob native ad, inflates it into the container on load, and advances the
     * native queue on failure or when the unit id is empty or Admob is off.
     */
    public final void loadAdmobNative(final ViewGroup adView) {
        if (admobNativeUnitId.isEmpty() || admobShowStatus == 0) {
            advanceNativeQueue(adView);
            return;
        }


        AdLoader.Builder builder = new AdLoader.Builder(currentActivity, admobNativeUnitId);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                inflateAdmobNative(nativeAd, adView);
            }
        });

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                advanceNativeQueue(adView);
            }
        };
        builder.withAdListener(adListener);

        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .build();
        builder.withNativeAdOptions(nativeAdOptions);

        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Same popping rule as advanceBannerQueue, but over the native queue.
     */
    public final void advanceNativeQueue(ViewGroup adView) {
        if (nativeQueue.size() != 0) {
            nativeQueue.remove(0);
            if (nativeQueue.size() != 0) {
                loadNativeByPlatform(nativeQueue.get(0), adView);
            }
        }
    }

    /**
     * Same flow as loadAdmobBanner, but with the secondary unit id and the secondary queue.
     */
    public final void loadAdmobSecondaryBanner(final ViewGroup adView) {
        if (admobSecondaryBannerUnitId.isEmpty() || admobShowStatus == 0) {
            advanceSecondaryBannerQueue(adView);
            return;
        }

        final com.google.android.gms.ads.AdView admobAdView = new com.google.android.gms.ads.AdView(currentActivity);
        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        admobAdView.setAdUnitId(admobSecondaryBannerUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdView.loadAd(adRequest);
        admobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adView.removeAllViews();
                advanceSecondaryBannerQueue(adView);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.removeAllViews();
                adView.addView(admobAdView);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

    /**
     * Shows the preloaded resume app-open ad, so resumeAppOpenAd must be non-null. On completion
     * or error it clears the ad, starts a preload for the same placement and then releases the
     * callback.
     */
    public void showResumeAppOpen(final Activity activity, final AdCallback callback) {
        pendingCallback = callback;

        resumeAppOpenAd.showAd(new AppOpenManager.AppOpenListener() {
            @Override
            public void onComplete() {
                resumeAppOpenAd = null;
                preloadResumeAppOpen(activity, appOpenPlacement);
                if (pendingCallback != null) {
                    pendingCallback.onDone();
                    pendingCallback = null;
                }
            }

            @Override
            public void onError(String error) {
                resumeAppOpenAd = null;
                preloadResumeAppOpen(activity, appOpenPlacement);
                if (pendingCallback != null) {
                    pendingCallback.onDone();
                    pendingCallback = null;
                }
            }
        });
    }

    /**
     * Returns early only when Admob is off and the placement is also empty; if either is present,
     * it goes on to the in-flight check.
     */
    public void preloadResumeAppOpen(Activity activity, String appOpenPlacement) {
        if (admobShowStatus == 0 && appOpenPlacement.isEmpty()) return;


        // At most one resume ad is kept; another preload is a no-op until a show or load error
        // clears the field.
        if (resumeAppOpenAd != null) {
            return;
        }

        this.appOpenPlacement = appOpenPlacement;

        resumeAppOpenAd = new AppOpenManager(activity, appOpenPlacement);
        resumeAppOpenAd.loadAd(new AppOpenManager.AppOpenListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String error) {
                // Clearing on failure lets the next preload call retry.
                resumeAppOpenAd = null;
            }
        });
    }

    /**
     * Banner slots know only Admob and FB; any other key, or a disabled platform, is skipped by
     * advancing the queue.
     */
    public void loadBannerByPlatform(String key, final ViewGroup adView) {
        if (key.equals("Admob") && admobShowStatus == 1) {
            loadAdmobBanner(adView);
        } else if (key.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            loadFbBanner(adView);
        } else {
            advanceBannerQueue(adView);
        }
    }

    public final void loadAdmobInterstitial(Activity activity, String adUnitId) {
        // Recorded before loading. prepareAds compares against it to avoid reloading the same unit, and
        // it is reused to reload after a miss.
        lastAdmobId = adUnitId;
        AdRequest adRequest = new AdRequest.Builder().build();

        // The outcome goes to a load callback built with this manager and the activity; this
        // method itself keeps no result.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, adRequest,
                new AdmobInterstitialLoadCallback(this, activity));
    }

    /**
     * Unlike the interstitial loader, this does not record the unit id, so prepareAds uses
     * admobInterstitialCount instead to avoid repeat loads.
     */
    public final void loadAdmobRewarded(Activity activity, String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd.load(activity, adUnitId, adRequest,
                new AdmobRewardedLoadCallback(this, activity));
    }

    /**
     * Creates a new AppNext interstitial on each call, replacing the previous object, and starts
     * loading before the callbacks are attached.
     */
    public final void loadAppNextInterstitial(Activity activity, String placementId) {
        InterstitialConfig config = new InterstitialConfig();
        config.backButtonCanClose = true;
        config.creativeType = "managed";
        config.orientation = "automatic";

        appNextInterstitial = new Interstitial(activity, placementId, config);
        appNextInterstitial.loadAd();

        appNextInterstitial.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {

            }
        });

        appNextInterstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {

            }
        });

        // Closing preloads the next ad on the same object and lets the caller continue; the other
        // callbacks are empty.
        appNextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                appNextInterstitial.loadAd();
                clearPendingCallback();
            }
        });

        appNextInterstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {

            }
        });
    }

    /**
     * Loads a launch app-open ad for the activity. Whether the load succeeds or fails, it marks
     * ready and shows at once if pending is set, and the show result releases pendingCallback
     * rather than the argument.
     */
    public final void showAppOpenAd(final Activity activity, final AdCallback callback) {
        appOpenAd = new AppOpenManager(activity);
        appOpenAd.loadAd(new AppOpenManager.AppOpenListener() {
            @Override
            public void onComplete() {
                appOpenReady = true;
                if (appOpenPending) {
                    appOpenAd.showAd(new AppOpenManager.AppOpenListener() {
                        @Override
                        public void onComplete() {
                            if (pendingCallback != null) {
                                pendingCallback.onDone();
                                pendingCallback = null;
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (pendingCallback != null) {
                                pendingCallback.onDone();
                                pendingCallback = null;
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // Failure is treated like success, so a pending launch still goes through showAd
                // and its listener releases the caller.
                appOpenReady = true;
                if (appOpenPending) {
                    appOpenAd.showAd(new AppOpenManager.AppOpenListener() {
                        @Override
                        public void onComplete() {
                            if (pendingCallback != null) {
                                pendingCallback.onDone();
                                pendingCallback = null;
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (pendingCallback != null) {
                                pendingCallback.onDone();
                                pendingCallback = null;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates and loads an FB interstitial for the placement. Dismissal reloads the same object
     * for the next show and releases the caller; load errors are only passed to super.
     */
    public final void loadFbInterstitial(Activity activity, String placementId) {
        fbInterstitialAd = new InterstitialAd(activity, placementId);
        AbstractAdListener interstitialAdListener = new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                fbInterstitialAd.loadAd();
                clearPendingCallback();
            }
        };
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig =
                fbInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        fbInterstitialAd.loadAd(loadAdConfig);
    }

    /**
     * Loads an FB native ad into fbNativeAd for use as a full-screen dialog, replacing any
     * previous one. Its load state is polled later through isAdLoaded, and any exception here is
     * swallowed.
     */
    public final void prepareAds(Activity activity, String fbNativeId) {
        try {
            if (!fbNativeId.isEmpty()) {
                fbNativeAd = new NativeAd(activity, fbNativeId);
                NativeAdListener nativeAdListener = new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("eooeoeo", "" + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbNativeAd != null && fbNativeAd != ad) {
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                NativeAd.NativeLoadAdConfig loadAdConfig =
                        fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
                fbNativeAd.loadAd(loadAdConfig);

            }
        } catch (Exception ex) {

        }

    }

    /**
     * Preloads full-screen ads for later shows. It records the activity, lazily loads cached
     * settings, then stops if offline or if ads are off. Each enabled platform loads its units,
     * skipping ones already requested.
     */
    public void prepareAds(Activity activity, String admobInterstitialUnitId, String fbInterstitialUnitId) {
        currentActivity = activity;
        if (prefs == null) {
            prefs = currentActivity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applyCachedSettings();
            }
        }
        if (!isNetworkAvailable(activity)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }

        if (admobShowStatus == 1) {
            // A unit already requested is not reloaded, so calling this on every screen with the
            // same id costs one load.
            if (!admobInterstitialUnitId.isEmpty() && !lastAdmobId.equals(admobInterstitialUnitId)) {
                loadAdmobInterstitial(activity, admobInterstitialUnitId);
            }

            // Rewarded ads are preloaded only in modes that can use them and only before the first
            // Admob show; after that the show path reloads on demand.
            if (!admobRewardedInterstitialId.isEmpty() && !admobFullScreenType.equals("interstitial") && admobInterstitialCount == 0) {
                loadAdmobRewarded(activity, admobRewardedInterstitialId);
            }
        }

        if (fbShowStatus == 1) {
            if (!fbInterstitialUnitId.isEmpty() && !lastFbId.equals(fbInterstitialUnitId)) {
                // Recorded before loading, unlike Admob where loadAdmobInterstitial records it.
                lastFbId = fbInterstitialUnitId;
                loadFbInterstitial(activity, fbInterstitialUnitId);
            }

            // The FB native unit is preloaded only when FB full screen can be "native" or
            // "alternate".
            if (!fbNativeUnitId.isEmpty() && !(fbFullScreenType.equals("interstitial"))) {
                prepareAds(activity, fbNativeUnitId);
            }
        }

        // AppNext is reloaded on every call while enabled, because its loader always creates a new
        // object.
        String appNextId = prefs.getString("APPNEXT_I1", "");
        if (appNextShowStatus == 1 && !appNextId.isEmpty()) {
            loadAppNextInterstitial(activity, appNextId);
        }
    }


    /**
     * Releases the waiting caller once; later calls do nothing until a new callback is set.
     */
    public void clearPendingCallback() {
        if (pendingCallback != null) {
            pendingCallback.onDone();
            pendingCallback = null;
        }
    }

    /**
     * Completion hook for launch and full-screen flows. It is called whether or not an ad was
     * shown, so callers continue from it in every case.
     */
    public interface AdCallback {
        void onDone();
    }

    /**
     * Native slots support Admob, FB and HK house ads; unknown keys and disabled platforms advance
     * to the next entry.
     */
    public final void loadNativeByPlatform(String key, final ViewGroup adView) {

        if (key.equals("Admob") && admobShowStatus == 1) {
            loadAdmobNative(adView);
        } else if (key.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            loadFbNativeInline(adView);
        } else if (key.equals(hkAdsKey) && hkShowStatus == 1) {
            loadHkLargeNative(adView);
        } else {
            advanceNativeQueue(adView);
        }
    }

    /**
     * Secondary banners use an Admob banner, an FB native banner or the small HK house card.
     */
    public void loadSecondaryBannerByPlatform(String key, final ViewGroup adView) {

        if (key.equals("Admob") && admobShowStatus == 1) {
            loadAdmobSecondaryBanner(adView);
        } else if (key.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            loadFbNativeBanner(adView);
        } else if (key.equals(hkAdsKey) && hkShowStatus == 1) {
            loadHkSmallNative(adView);
        } else {
            advanceSecondaryBannerQueue(adView);
        }
    }

    /**
     * Pops the failed platform and tries the next. When none remain, or the queue was already
     * empty, the caller is released so the flow continues without an ad.
     */
    public final void advanceInterstitialQueue(Activity activity) {
        if (interstitialQueue.size() != 0) {
            interstitialQueue.remove(0);
            if (interstitialQueue.size() != 0) {
                showInterstitialByPlatform(interstitialQueue.get(0), activity);
            } else {
                clearPendingCallback();
            }
        } else {
            clearPendingCallback();
        }
    }

    /**
     * Tries to show a full-screen ad from the given platform. A branch that shows, or that hands
     * off to a dialog, returns; every other outcome falls through to the end and tries the next
     * queued platform.
     */
    public final void showInterstitialByPlatform(String key, final Activity activity) {
        // Thanks to short-circuit evaluation, prefs is assigned only when it was null, and cached
        // settings are applied only when a response is stored.
        if (prefs == null && !(prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE))
                .getString("response", "").isEmpty()) {
            applyCachedSettings();
        }
        // 1 means a countdown dialog runs for countdownSeconds before the ad appears.
        int dialogBeforeAdShow = prefs.getInt("app_dialogBeforeAdShow", 0);
        loadingDialog = new Dialog(activity);
        View progressView = LayoutInflater.from(activity).inflate(R.layout.ad_progress_dialog, null);
        loadingDialog.setContentView(progressView);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // "alternate" switches between the two full screen formats on every show
        String fbAdType;
        // In "alternate" mode the per-platform count picks the format: count 0 gives interstitial,
        // 1 gives native, 2 gives interstitial again.
        if (fbFullScreenType.equals("alternate")) {
            if (fbInterstitialCount % 2 == 0) {
                fbAdType = "interstitial";
            } else {
                fbAdType = "native";
            }
        } else {
            fbAdType = fbFullScreenType;
        }
        String admobAdType;
        if (admobFullScreenType.equals("alternate")) {
            if (admobInterstitialCount % 2 == 0) {
                admobAdType = "interstitial";
            } else {
                admobAdType = "RewardedInterstitial";
            }
        } else {
            admobAdType = admobFullScreenType;
        }
        // Rewarded shows need a listener; the reward is not acted on here.
        final OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
            }
        };

        // Admob interstitial: the count rises on every attempt, even when no ad is loaded, which
        // also shifts the next alternate choice.
        if (key.equals("Admob") && admobShowStatus == 1 && admobAdType.equals("interstitial")) {
            admobInterstitialCount++;
            if (admobInterstitialAd != null) {
                // The countdown needs a live activity; with a finishing activity the ad is shown
                // directly.
                if (dialogBeforeAdShow == 1 && !activity.isFinishing()) {
                    loadingDialog.show();
                    final CircularProgressIndicator progressIndicator = progressView.findViewById(R.id.circular_progress);
                    progressIndicator.setProgress(0.0, 100.0);
                    // Ticks every 10 ms for countdownSeconds*1000 ms and shows the ad when the
                    // timer finishes.
                    new CountDownTimer(countdownSeconds * 1000, 10L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Long integer division before widening, so with 2 seconds, 2000 ms
                            // left gives 100, 1000 gives 50 and 10 gives 0; the ring drains from
                            // full to empty.
                            double progress = millisUntilFinished / 10L / countdownSeconds;
                            progressIndicator.setProgress(progress, 100.0);
                        }

                        @Override
                        public void onFinish() {
                            loadingDialog.dismiss();
                            admobInterstitialAd.show(activity);
                        }
                    }.start();
                    // Returns without advancing the queue or touching pendingCallback; the shown
                    // ad's own handling takes it from here.
                    return;
                }
                admobInterstitialAd.show(activity);
                return;
            }
            // No loaded ad: reload the last unit for next time, then fall through and try the next
            // platform now.
            if (!lastAdmobId.isEmpty()) {
                loadAdmobInterstitial(activity, lastAdmobId);
            }
        } else if (key.equals("Admob") && admobShowStatus == 1 && admobAdType.equals("RewardedInterstitial")) {
            admobInterstitialCount++;
            if (admobRewardedAd != null) {
                if (dialogBeforeAdShow != 1 || activity.isFinishing()) {
                    admobRewardedAd.show(activity, rewardListener);
                    return;
                }
                loadingDialog.show();
                final CircularProgressIndicator progressIndicator = progressView.findViewById(R.id.circular_progress);
                progressIndicator.setProgress(0.0, 100.0);
                new CountDownTimer(countdownSeconds * 1000, 10L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        double progress = millisUntilFinished / 10L / countdownSeconds;
                        progressIndicator.setProgress(progress, 100.0);
                    }

                    @Override
                    public void onFinish() {
                        loadingDialog.dismiss();
                        admobRewardedAd.show(activity, rewardListener);
                    }
                }.start();
                return;
            }
            if (admobInterstitialAd != null) {
                admobInterstitialAd.show(activity);
                return;
            }
            if (!admobRewardedInterstitialId.isEmpty() && admobRewardedAd == null) {
                loadAdmobRewarded(activity, admobRewardedInterstitialId);
            }
            if (!lastAdmobId.isEmpty() && admobInterstitialAd == null) {
                loadAdmobInterstitial(activity, lastAdmobId);
            }
        } else if (key.equals("Facebookaudiencenetwork") && fbShowStatus == 1 && fbInterstitialAd != null && fbAdType.equals("interstitial")) {
            fbInterstitialCount++;
            if (fbInterstitialAd.isAdLoaded()) {
                if (dialogBeforeAdShow == 1 && !activity.isFinishing()) {
                    loadingDialog.show();
                    final CircularProgressIndicator progressIndicator = progressView.findViewById(R.id.circular_progress);
                    progressIndicator.setProgress(0.0, 100.0);
                    new CountDownTimer(countdownSeconds * 1000, 10L) {
                        @Override
                        public void onFinish() {
                            loadingDialog.dismiss();
                            fbInterstitialAd.show();
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            double progress = millisUntilFinished / 10L / countdownSeconds;
                            progressIndicator.setProgress(progress, 100.0);
                        }
                    }.start();
                    return;
                }
                fbInterstitialAd.show();
                return;
            }
            // Reloads the existing object for a later show, then falls through to the next
            // platform.
            fbInterstitialAd.loadAd();
        } else if (key.equals("Facebookaudiencenetwork") && fbShowStatus == 1 && fbNativeAd != null && fbAdType.equals("native")) {
            fbInterstitialCount++;
            if (fbNativeAd.isAdLoaded() && !activity.isFinishing()) {
                showFbNativeInterstitialDialog(activity);
                return;
            }
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.show();
                return;
            }
            if (fbInterstitialAd != null && !fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.loadAd();
            }
            if (!fbNativeAd.isAdLoaded()) {
                prepareAds(activity, fbNativeUnitId);
            }
        } else if (key.equals("AppNext") && appNextShowStatus == 1 && appNextInterstitial != null) {
            if (appNextInterstitial.isAdLoaded()) {
                appNextInterstitial.showAd();
                return;
            }
            appNextInterstitial.loadAd();
        } else if (key.equals(hkAdsKey) && hkShowStatus == 1 && !activity.isFinishing()) {
            showHkInterstitial(activity);
            return;
        }
        // Reached whenever the chosen platform couldn't show right now.
        advanceInterstitialQueue(activity);
    }

    /**
     * Non-cancelable dialog offering an update or an install. Its button launches a view intent
     * but doesn't close the dialog, so it stays over the activity.
     */
    public void showInstallDialog(final String packageName) {
        TextView titleTextView;
        TextView descriptionTextView;
        TextView titleHiTextView;
        TextView descriptionHiTextView;

        final Dialog dialog = new Dialog(currentActivity);
        dialog.setCancelable(false);
        LayoutInflater inflater = currentActivity.getLayoutInflater();



        View inflate = inflater.inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(inflate);
        TextView updateTextView = inflate.findViewById(R.id.update);
        titleTextView = inflate.findViewById(R.id.txt_title);
        descriptionTextView = inflate.findViewById(R.id.txt_decription);
        titleHiTextView = inflate.findViewById(R.id.txt_title_hi);
        descriptionHiTextView = inflate.findViewById(R.id.txt_decription_hi);
        // The own package name means update mode; any other value is treated as the install
        // target.
        if (currentActivity.getPackageName().equals(packageName)) {
            updateTextView.setText("Update Now");
            titleTextView.setText("Update our new app now and enjoy");
            descriptionTextView.setText("");
            descriptionTextView.setVisibility(View.GONE);
            titleHiTextView.setText("\u0905\u092c \u0939\u092e\u093e\u0930\u0947 \u0928\u090f \u090f\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0907\u0902\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0906\u0928\u0902\u0926 \u0932\u0947\u0902");
            descriptionHiTextView.setText("");
            descriptionHiTextView.setVisibility(View.GONE);
        } else {
            updateTextView.setText("Install Now");
            titleTextView.setText("Install our new app now and enjoy");
            descriptionTextView.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
            titleHiTextView.setText("\u0905\u092c \u0939\u092e\u093e\u0930\u0947 \u0928\u090f \u090f\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0907\u0902\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0906\u0928\u0902\u0926 \u0932\u0947\u0902");
            descriptionHiTextView.setText("\u0939\u092e\u0928\u0947 \u0939\u092e\u093e\u0930\u093e \u0938\u0930\u094d\u0935\u0947\u0930 \u091f\u094d\u0930\u093e\u0902\u0938\u092b\u0930 \u0915\u093f\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0910\u092a \u0915\u0940 \u0928\u0908 \u0938\u0941\u0935\u093f\u0927\u093e\u0913\u0902 \u0915\u093e \u0906\u0928\u0902\u0926 \u0932\u0947\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0928\u0940\u091a\u0947 \u0926\u093f\u090f \u0917\u090f \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0915\u0947\u0947 \u0939\u092e\u093e\u0930\u093e \u0928\u092f\u093e \u090f\u092a\u094d\u092a \u0907\u0928\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947");
        }

        updateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In update mode it builds the Play Store page for the package; otherwise the
                    // value itself must be a full URI, such as a web link.
                    Uri uri = Uri.parse(currentActivity.getPackageName().equals(packageName) ? "https://play.google.com/store/apps/details?id=" + packageName : packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    currentActivity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        dialog.show();
        // Width and transparent background are applied to the window once the dialog is shown.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shares the app name and its Play Store page through the system chooser.
     */
    public void shareApp(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String str = activity.getString(R.string.app_name) + " : http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT,

                str);
        activity.startActivity(Intent.createChooser(sendIntent, "Share Using"));
    }

    public void openDeveloperPage(Activity activity) {
        // Builds the developer page from the stored account name: spaces become '+' and '&'
        // becomes %26, so "A & B" becomes "A+%26+B".
        String str = "https://play.google.com/store/apps/developer?id=" + prefs.getString("app_accountName", "").replace(" ", "+").replace("&", "%26");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(str));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse(str));
            // Through the chooser, which tells the user when no app can open the page.
            activity.startActivity(Intent.createChooser(intent2, null));
        }
    }

    /**
     * Opens the URL in a Chrome custom tab tinted with the primary color. Any failure, including
     * Chrome not being installed, is swallowed and nothing opens.
     */
    public void openInChrome(Activity activity, String url) {
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (Exception e) {
        }
    }

    public void openPlayStoreApp(Activity activity) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(intent2);
        }
    }

    /**
     * Loads a fresh FB native ad for an inline slot. Only the ad this call created is inflated,
     * and errors advance the native queue.
     */
    public final void loadFbNativeInline(final ViewGroup adView) {
        if (fbNativeUnitId.isEmpty() || fbShowStatus == 0) {
            advanceNativeQueue(adView);
            return;
        }

        final NativeAd nativeAd = new NativeAd(currentActivity, fbNativeUnitId);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                advanceNativeQueue(adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd != null && nativeAd == ad) {
                    inflateFbNative(nativeAd, adView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        NativeAd.NativeLoadAdConfig loadAdConfig =
                nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        nativeAd.loadAd(loadAdConfig);
    }

    /**
     * Shows the preloaded fbNativeAd as a full-screen dialog with a close button. On dismissal the
     * ad is destroyed, a new one is loaded and the caller is released. If building the dialog
     * throws, the next platform is tried.
     */
    public final void showFbNativeInterstitialDialog(final Activity activity) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.interstitial_full_screen_theme);
            dialog.setContentView(R.layout.interstitial_dialog);
            ImageView closeButton = dialog.findViewById(R.id.ImgClose);
            NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.native_ad_container);
            inflateFbNativeInterstitial(activity, nativeAdLayout);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    fbNativeAd.destroy();
                    prepareAds(activity, fbNativeUnitId);
                    clearPendingCallback();
                }
            });

            dialog.show();
        } catch (Exception ex) {
            advanceInterstitialQueue(activity);
        }
    }

    /**
     * Loads a 50dp FB banner. On load it replaces the container contents, and on error it advances
     * the banner queue.
     */
    public final void loadFbBanner(final ViewGroup adView) {
        if (fbBannerUnitId.isEmpty() || fbShowStatus == 0) {
            advanceBannerQueue(adView);
            return;
        }

        final com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(currentActivity, fbBannerUnitId, AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                advanceBannerQueue(adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adView.removeAllViews();
                adView.addView(fbAdView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig =
                fbAdView.buildLoadAdConfig().withAdListener(adListener).build();
        fbAdView.loadAd(loadAdConfig);
    }

    /**
     * Loads an FB native banner and waits for its media download before inflating, so the view
     * appears with its icon ready. Errors move to the next secondary platform.
     */
    public final void loadFbNativeBanner(final ViewGroup adView) {
        if (fbNativeBannerUnitId.isEmpty() || fbShowStatus == 0) {
            advanceSecondaryBannerQueue(adView);
            return;
        }

        final NativeBannerAd nativeBannerAd = new NativeBannerAd(currentActivity, fbNativeBannerUnitId);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                adView.removeAllViews();
                adView.setVisibility(View.VISIBLE);
                inflateFbNativeBanner(nativeBannerAd, adView);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                advanceSecondaryBannerQueue(adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeBannerAd != null && nativeBannerAd == ad) {

                    // Media is downloaded only for the ad this call created, and onMediaDownloaded
                    // then performs the inflate.
                    nativeBannerAd.downloadMedia();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        NativeAd.NativeLoadAdConfig loadAdConfig =
                nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        nativeBannerAd.loadAd(loadAdConfig);
    }

    /**
     * Appends the native-banner layout to the container without clearing it, since the caller
     * already cleared it. The view is unregistered first so it can be registered again.
     */
    public final void inflateFbNativeBanner(NativeBannerAd nativeBannerAd, ViewGroup adView) {
        nativeBannerAd.unregisterView();
        View adView1 = LayoutInflater.from(currentActivity).inflate(R.layout.ads_nb_fb, null);
        adView.addView(adView1);
        NativeAdLayout nativeAdLayout = adView1.findViewById(R.id.nativview);
        LinearLayout adChoicesContainer = adView1.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(currentActivity, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        TextView nativeAdTitle = adView1.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView1.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdIconView = adView1.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adView1.findViewById(R.id.b_name);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdBodyText());

        // Register the clickable views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdSocialContext);
        // The icon view is passed as the media slot, and title, body, icon and call to action all
        // handle clicks.
        nativeBannerAd.registerViewForInteraction(adView1, nativeAdIconView, clickableViews);
    }

    /**
     * Binds a loaded Admob native ad into the ads_native_admob layout. Asset views are assigned
     * first and filled next, and optional assets the ad lacks are hidden.
     */
    public final void inflateAdmobNative(com.google.android.gms.ads.nativead.NativeAd nativeAd, ViewGroup adView) {
        adView.setVisibility(View.VISIBLE);
        View adView1 = LayoutInflater.from(currentActivity).inflate(R.layout.ads_native_admob, null);
        adView.removeAllViews();
        adView.addView(adView1);
        NativeAdView adView2 = adView1.findViewById(R.id.uadview);
        com.google.android.gms.ads.nativead.MediaView mediaView =
                adView2.findViewById(R.id.ad_media);
        adView2.setMediaView(mediaView);
        adView2.setHeadlineView(adView2.findViewById(R.id.ad_headline));
        adView2.setBodyView(adView2.findViewById(R.id.ad_body));
        adView2.setCallToActionView(adView2.findViewById(R.id.ad_call_to_action));
        adView2.setIconView(adView2.findViewById(R.id.ad_app_icon));
        adView2.setPriceView(adView2.findViewById(R.id.ad_price));
        adView2.setStarRatingView(adView2.findViewById(R.id.ad_stars));
        adView2.setStoreView(adView2.findViewById(R.id.ad_store));
        adView2.setAdvertiserView(adView2.findViewById(R.id.ad_advertiser));


        ((TextView) adView2.getHeadlineView()).setText(nativeAd.getHeadline());
        adView2.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView2.getBodyView().setVisibility(View.GONE);
        } else {
            adView2.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView2.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView2.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView2.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView2.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView2.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView2.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView2.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView2.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView2.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView2.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView2.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView2.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView2.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after the views are filled so the ad is bound to the populated layout.
        adView2.setNativeAd(nativeAd);
    }

    /**
     * Binds an FB native ad into the ads_native_fb layout and replaces the container contents. The
     * ad is unregistered first so reusing the ad object doesn't keep a stale registration.
     */
    public final void inflateFbNative(NativeAd nativeAd, ViewGroup adView) {
        adView.setVisibility(View.VISIBLE);
        nativeAd.unregisterView();

        View adView1 = LayoutInflater.from(currentActivity).inflate(R.layout.ads_native_fb, null);
        adView.removeAllViews();
        adView.addView(adView1);
        NativeAdLayout nativeAdLayout = adView1.findViewById(R.id.nativview);
        LinearLayout adChoicesContainer = adView1.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(currentActivity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        MediaView nativeAdIconView = adView1.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView1.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView1.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView1.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView1.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView1.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView1.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the clickable views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdSocialContext);
        nativeAd.registerViewForInteraction(adView1, nativeAdMedia, nativeAdIconView, clickableViews);
    }

    /**
     * Fills the full-screen native layout from fbNativeAd, so that field must hold a loaded ad.
     * Only the title and button are clickable, and any exception is printed and leaves the dialog
     * partly filled.
     */
    public void inflateFbNativeInterstitial(Activity activity, NativeAdLayout nativeAdLayout) {
        try {
            nativeAdLayout.setVisibility(View.VISIBLE);
            if (fbNativeAd != null) {
                fbNativeAd.unregisterView();
            }

            LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.in_fb_netive_add_cusom, nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            // Set the Text.
            MediaView nativeAdIconView = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            LinearLayout adChoicesContainer =
                    adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView =
                    new AdOptionsView(activity, fbNativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
            nativeAdBody.setText(fbNativeAd.getAdBodyText());
            nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
            nativeAdCallToAction.setVisibility(
                    fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
            sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            fbNativeAd.registerViewForInteraction(
                    adView, nativeAdMedia, nativeAdIconView, clickableViews);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the banner queue from stored settings and starts its first platform. The unit ids are
     * kept in fields so the per-platform loaders and queue advances can reuse them.
     */
    public void loadBannerAds(Activity activity, ViewGroup bannerView,
                              String admobBannerUnitId, String fbBannerUnitId) {
        currentActivity = activity;
        this.admobBannerUnitId = admobBannerUnitId;
        this.fbBannerUnitId = fbBannerUnitId;
        if (prefs == null) {
            prefs = currentActivity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applyCachedSettings();
            }
        }
        if (!isNetworkAvailable(activity)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }
        // Incremented before use, so the first banner request is count 0.
        bannerCallCount++;
        int bannerShowType = prefs.getInt("app_howShowAdBanner", 0);
        String platFormSequence = prefs.getString("app_adPlatformSequenceBanner", "");
        String alternateRule = prefs.getString("app_alernateAdShowBanner", "");
        bannerQueue = new ArrayList<>();

        // Mode 0 copies the sequence as written; entries must match the platform keys exactly
        // because spaces are not trimmed.
        if (bannerShowType == 0 && !platFormSequence.isEmpty()) {
            String[] platforms = platFormSequence.split(",");
            for (int j = 0; j < platforms.length; j++) {
                bannerQueue.add(platforms[j]);
            }
        } else if (bannerShowType == 1 && !alternateRule.isEmpty()) {
            String[] ruleList = alternateRule.split(",");
            // Picks the single rule entry at count mod rule length; the loop bound covers rule
            // lists of up to 11 entries. For example, rule "Admob,Facebookaudiencenetwork" and
            // count 1 give Facebookaudiencenetwork.
            for (int j = 0; j <= 10; j++) {
                if (bannerCallCount % ruleList.length == j) {
                    bannerQueue.add(ruleList[j]);
                }
            }
            // Then appends every sequence entry that differs from the chosen head, as fallbacks.
            // With the example above and sequence "Admob,Facebookaudiencenetwork", the queue
            // becomes [Facebookaudiencenetwork, Admob].
            String[] sequence = platFormSequence.split(",");
            for (int j = 0; j < sequence.length; j++) {
                if (bannerQueue.size() != 0 && !bannerQueue.get(0).equals(sequence[j])) {
                    bannerQueue.add(sequence[j]);
                }
            }
        }

        // Other show types or empty settings leave the queue empty and the slot unfilled.
        if (bannerQueue.size() != 0) {
            loadBannerByPlatform(bannerQueue.get(0), bannerView);
        }
    }

    /**
     * Same queue building as loadBannerAds, but using the native settings and counter.
     */
    public void loadNativeAds(Activity activity, ViewGroup adView,
                              String admobNativeUnitId, String fbNativeUnitId) {
        // Unit ids are kept in fields because the platform loaders and queue advances read them
        // after this returns.
        currentActivity = activity;
        this.admobNativeUnitId = admobNativeUnitId;
        this.fbNativeUnitId = fbNativeUnitId;
        if (prefs == null) {
            prefs = currentActivity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applyCachedSettings();
            }
        }
        if (!isNetworkAvailable(activity)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }
        // Own counter, so native rotation runs independently of banners.
        nativeCallCount++;
        int nativeShowType = prefs.getInt("app_howShowAdNative", 0);
        String platFormSequence = prefs.getString("app_adPlatformSequenceNative", "");
        String alternateRule = prefs.getString("app_alernateAdShowNative", "");

        nativeQueue = new ArrayList<>();


        if (nativeShowType == 0 && !platFormSequence.isEmpty()) {
            String[] platforms = platFormSequence.split(",");
            for (int j = 0; j < platforms.length; j++) {
                nativeQueue.add(platforms[j]);
            }
        } else if (nativeShowType == 1 && !alternateRule.isEmpty()) {
            String[] ruleList = alternateRule.split(",");
            for (int j = 0; j <= 10; j++) {
                if (nativeCallCount % ruleList.length == j) {
                    nativeQueue.add(ruleList[j]);
                }
            }
            String[] sequence = platFormSequence.split(",");
            for (int j = 0; j < sequence.length; j++) {
                if (nativeQueue.size() != 0 && !nativeQueue.get(0).equals(sequence[j])) {
                    nativeQueue.add(sequence[j]);
                }
            }
        }

        if (nativeQueue.size() != 0) {
            loadNativeByPlatform(nativeQueue.get(0), adView);

        }

    }

    /**
     * Reuses the banner show type, sequence and alternate rule, but with its own counter and
     * queue. Secondary slots therefore rotate independently of main banners.
     */
    public void loadSecondaryBannerAds(Activity activity, ViewGroup adView,
                                       String admobSecondaryBannerId, String fbSecondaryBannerId) {
        currentActivity = activity;
        admobSecondaryBannerUnitId = admobSecondaryBannerId;
        fbNativeBannerUnitId = fbSecondaryBannerId;
        if (prefs == null) {
            prefs = currentActivity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applyCachedSettings();
            }
        }
        if (!isNetworkAvailable(activity)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }
        secondaryBannerCallCount++;
        int secondaryBannerShowType = prefs.getInt("app_howShowAdBanner", 0);
        String platFormSequence = prefs.getString("app_adPlatformSequenceBanner", "");
        String alternateRule = prefs.getString("app_alernateAdShowBanner", "");

        secondaryBannerQueue = new ArrayList<>();

        if (secondaryBannerShowType == 0 && !platFormSequence.isEmpty()) {
            String[] platforms = platFormSequence.split(",");
            for (int j = 0; j < platforms.length; j++) {
                secondaryBannerQueue.add(platforms[j]);
            }
        } else if (secondaryBannerShowType == 1 && !alternateRule.isEmpty()) {
            String[] ruleList = alternateRule.split(",");
            for (int j = 0; j <= 10; j++) {
                if (secondaryBannerCallCount % ruleList.length == j) {
                    secondaryBannerQueue.add(ruleList[j]);
                }
            }
            String[] sequence = platFormSequence.split(",");
            for (int j = 0; j < sequence.length; j++) {
                if (secondaryBannerQueue.size() != 0 && !secondaryBannerQueue.get(0).equals(sequence[j])) {
                    secondaryBannerQueue.add(sequence[j]);
                }
            }
        }

        if (secondaryBannerQueue.size() != 0) {
            loadSecondaryBannerByPlatform(secondaryBannerQueue.get(0), adView);

        }
    }

    /**
     * Same popping rule as advanceBannerQueue, but over the secondary queue.
     */
    public final void advanceSecondaryBannerQueue(ViewGroup adView) {
        if (secondaryBannerQueue.size() != 0) {
            secondaryBannerQueue.remove(0);
            if (secondaryBannerQueue.size() != 0) {
                loadSecondaryBannerByPlatform(secondaryBannerQueue.get(0), adView);
            }
        }
    }

    /**
     * Count 0 disables the frequency gate, so every call tries to show.
     */
    public void showInterstitial(Activity activity, AdCallback callback) {
        showInterstitialInternal(activity, callback, 0, "");
    }

    /**
     * Shows only when the running request count is a multiple of count. For count 3, calls one to
     * four see 0, 1, 2 and 3, so the first and fourth calls show.
     */
    public void showInterstitialWithCount(Activity activity, AdCallback callback, int count) {
        showInterstitialInternal(activity, callback, count, "");
    }

    /**
     * Needs prefs set. When the settings require internet and there is none, it shows the blocking
     * dialog and returns false.
     */
    public final boolean isInternetRequirementMet(Activity activity) {
        if (prefs.getInt("app_needInternet", 0) == 1) {
            if (isNetworkAvailable(activity)) {
                return true;
            }
            showNoInternetDialog(activity);
            return false;
        }
        return true;
    }

    /**
     * A non-empty tag replaces the stored platform sequence and forces sequence mode; for example
     * "HKAds" tries only house ads.
     */
    public void showInterstitialWithTag(Activity activity, AdCallback callback, String adTag, int count) {
        showInterstitialInternal(activity, callback, count, adTag);
    }

    // True when the installed version code is listed in the remote "app_versionCode" setting
    public final boolean isUpdateRequired() {
        if (prefs.getInt("app_updateAppDialogStatus", 0) == 1) {
            // Comma list of version codes; "12,13" with installed code 13 returns true.
            String[] versionCodes = prefs.getString("app_versionCode", "").split(",");
            PackageManager packageManager = currentActivity.getPackageManager();
            try {
                int versionCode = packageManager.getPackageInfo(currentActivity.getPackageName(), 0).versionCode;
                if (Arrays.asList(versionCodes).contains("" + versionCode)) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Common full-screen entry. It stores the callback, lazily loads settings, applies the
     * offline, ads-off and frequency gates, then builds the interstitial queue and shows its head.
     * Every gate that stops the show releases the callback first.
     */
    public void showInterstitialInternal(Activity activity, AdCallback callback, int count, String adTag) {
        pendingCallback = callback;
        getInstance();
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applyCachedSettings();
            }
        }

        // Counted before the network check, so offline calls still advance the every-n-th
        // position.
        interstitialCallCount++;

        if (!isNetworkAvailable(activity)) {
            if (pendingCallback != null) {
                pendingCallback.onDone();
                pendingCallback = null;
            }
            return;
        }

        if (adShowStatus == 0) {
            if (pendingCallback != null) {
                pendingCallback.onDone();
                pendingCallback = null;
            }
            return;
        }

        if (count != 0 && interstitialCallCount % count != 0) {
            if (pendingCallback != null) {
                pendingCallback.onDone();
                pendingCallback = null;
            }
            return;
        }
        // Advances only for requests that pass the gate, so the alternate rule rotates per
        // attempted show.
        interstitialRotationCount++;
        int interstitialShowType = prefs.getInt("app_howShowAdInterstitial", 0);
        String platFormSequence = prefs.getString("app_adPlatformSequenceInterstitial", "");
        String alternateRule = prefs.getString("app_alernateAdShowInterstitial", "");


        if (!adTag.isEmpty()) {
            interstitialShowType = 0;
            platFormSequence = adTag;
        }

        interstitialQueue = new ArrayList<>();

        if (interstitialShowType == 0 && !platFormSequence.isEmpty()) {
            String[] platforms = platFormSequence.split(",");
            for (int j = 0; j < platforms.length; j++) {
                interstitialQueue.add(platforms[j]);
            }
        } else if (interstitialShowType == 1 && !alternateRule.isEmpty()) {
            String[] ruleList = alternateRule.split(",");
            for (int j = 0; j <= 10; j++) {
                if (interstitialRotationCount % ruleList.length == j) {
                    interstitialQueue.add(ruleList[j]);
                }
            }
            String[] sequence = platFormSequence.split(",");
            for (int j = 0; j < sequence.length; j++) {
                if (interstitialQueue.size() != 0 && !interstitialQueue.get(0).equals(sequence[j])) {
                    interstitialQueue.add(sequence[j]);
                }
            }
        } else {
            if (pendingCallback != null) {
                pendingCallback.onDone();
                pendingCallback = null;
            }
        }

        if (interstitialQueue.size() != 0) {
            showInterstitialByPlatform(interstitialQueue.get(0), activity);
        }
    }

    /**
     * Launch entry. It records the callback and activity, enforces the internet requirement,
     * starts app-open loading from the previous settings, then posts to the settings server. The
     * result is handled by applyLatestSettings.
     */
    public void fetchAdSettings(Activity activity, AdCallback callback) {
        pendingCallback = callback;
        currentActivity = activity;
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // When internet is required but missing, the blocking dialog ends the activity and the
        // callback is never called.
        if (!isInternetRequirementMet(activity)) {
            return;
        }
        boolean isAppOpenEnable = (prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE))
                .getBoolean("app_AppOpenAdStatus", false);
        String appOpenID = prefs.getString("AppOpenID", "");
        // The early load uses the last stored settings so the ad can be ready when
        // applyLatestSettings decides to show it.
        if (isAppOpenEnable && !appOpenID.isEmpty() && isNetworkAvailable(activity)) {
            showAppOpenAd(activity, callback);
        }

        // The request reports whether this is the first launch, the first launch of the day or a repeat launch
        Date time = Calendar.getInstance().getTime();
        // Day-month-year string used only to detect the first launch of a new day.
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(time);
        // Absent on a fresh install, so the default "true" selects the first-launch code.
        String firstTime = prefs.getString("firsttime", "true");
        SharedPreferences.Editor editor = prefs.edit();
        int launchCode;
        // Chooses one code from the three branches: first-ever launch, first launch on a new date,
        // or another launch the same day.
        if (firstTime.equals("true")) {
            editor.putString("date", today);
            editor.putString("firsttime", "false");
            launchCode = 13421;
        } else if (!today.equals(prefs.getString("date", ""))) {
            editor.putString("date", today);
            launchCode = 26894;
        } else {
            launchCode = 87332;
        }
        // The launch markers are committed before the request, so a failed request still counts
        // this launch.
        editor.commit();
        try {
            // On failure the previous value of encryptedUrl is kept and the parameters below are
            // still appended.
            encryptedUrl = StringDecryptor.decrypt(activity,
                    "1B10C59452AF3740483D8D698F1BD7450F7B853168A743AE40117864064CEAA7FBE687E9048FC2BC5EDFDEFE27503F414BD00DD802D2A71DE3F9416FE6CFFE25");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adds the package name, signing hash, launch code and a fixed pair as query parameters; a
        // null hash is written as the text "null".
        encryptedUrl = encryptedUrl + "?PHSUGSG6783019KG=" + activity.getPackageName();
        encryptedUrl = encryptedUrl + "&AFHJNTGDGD563200K=" + getSigningHash(activity);
        encryptedUrl = encryptedUrl + "&DTNHGNH7843DFGHBSA=" + launchCode;
        encryptedUrl = encryptedUrl + "&DBMNBXRY4500991G=TRSOFTAG82382I";
        Volley.newRequestQueue(activity).add(new JsonObjectRequest(Request.Method.POST, encryptedUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only a response with STATUS true replaces the cache; otherwise the previous
                    // cached response stays in use.
                    if (response.getBoolean("STATUS")) {
                        SharedPreferences.Editor responseEditor = prefs.edit();
                        responseEditor.putString("response", response.toString());
                        responseEditor.commit();
                    } else {
                        Log.e("statuss", "Pass Wrong Data");
                    }
                } catch (Exception ex) {
                    Log.e("e", "" + ex.getMessage());
                }
                // Runs for every parsed response, so the launch continues from whatever response
                // is cached.
                applyLatestSettings();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failure still applies the cached settings, so the launch callback and
                // SDK init proceed offline or on server error.
                applyLatestSettings();
                Log.e("Volley Fail : ", "" + error.getMessage());
            }
        }));
    }

    // HK Ad Start

    public final void showHkInterstitial(final Activity activity) {
        final MoreApp moreApp = pickMoreAppToShow(activity);
        if (moreApp != null) {
            final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
            dialog.setContentView(R.layout.cust_int);
            // set the custom dialog components - text, image and button

            Glide.with(activity).load(moreApp.getAppLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.native_ad_icon));
            Glide.with(activity).load(moreApp.getAppBanner()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.native_ad_media));
            ((TextView) dialog.findViewById(R.id.native_ad_title)).setText(moreApp.getAppName());
            ((TextView) dialog.findViewById(R.id.native_ad_social_context)).setText(moreApp.getShortDescription());

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    clearPendingCallback();
                }
            });

            // A target containing "http" opens as a link; otherwise it is treated as a package
            // name and opened in the Play Store app.
            dialog.findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String app = moreApp.getPackageName();
                    if (app.contains("http")) {
                        Uri uri = Uri.parse(app);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
                    }
                }
            });

            ImageView closeButton = dialog.findViewById(R.id.ImgClose);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Counted at show time, so the next pick moves to the following house app.
            shownAdCount++;
            dialog.show();
        } else {
            advanceInterstitialQueue(activity);
        }
    }

    /**
     * Returns the house app for the current rotation position, or null when there are none. It
     * fills moreApps once from the cached list, keeping only marketed entries.
     */
    public final MoreApp pickMoreAppToShow(Context context) {
        if (moreApps.size() == 0) {
            List<MoreApp> moreAppsFromJson = parseMoreApps(context);
            for (int i = 0; i < moreAppsFromJson.size(); i++) {
                if (moreAppsFromJson.get(i).getAdMarketing() == 1) {
                    moreApps.add(moreAppsFromJson.get(i));
                }
            }
        }

        MoreApp moreApp = null;
        if (moreApps.size() != 0) {
            // Only i equal to shownAdCount mod size matches, so exactly one app is picked: with 3
            // apps and count 4, index 1.
            for (int i = 0; i <= moreApps.size(); i++) {
                if (shownAdCount % moreApps.size() == i) {
                    moreApp = moreApps.get(i);
                }
            }
        }
        return moreApp;
    }

    /**
     * Fills a secondary slot with the rotating house app as a small card. If the icon fails to
     * load, the slot is cleared and the next secondary platform is tried.
     */
    public final void loadHkSmallNative(final ViewGroup view) {
        final MoreApp moreApp = pickMoreAppToShow(currentActivity);
        if (moreApp != null) {
            final View nativeView = LayoutInflater.from(currentActivity).inflate(R.layout.cust_small, view, false);

            final ImageView icon = nativeView.findViewById(R.id.icon);
            final TextView primary = nativeView.findViewById(R.id.primary);
            final TextView secondary = nativeView.findViewById(R.id.secondary);

            RequestBuilder<Drawable> iconRequest = Glide.with(currentActivity).load(moreApp.getAppLogo()).diskCacheStrategy(DiskCacheStrategy.ALL);
            iconRequest.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    view.removeAllViews();
                    advanceSecondaryBannerQueue(view);
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            iconRequest.into(icon);
            primary.setText(moreApp.getAppName());
            secondary.setText(moreApp.getShortDescription());

            nativeView.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String app = moreApp.getPackageName();
                    if (app.contains("http")) {
                        Uri uri = Uri.parse(app);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        currentActivity.startActivity(intent);
                    } else {
                        currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
                    }
                }
            });

            // The card is attached before the icon finishes loading, so a later icon failure
            // removes it again.
            view.removeAllViews();
            view.addView(nativeView);
            shownAdCount++;
        } else {
            advanceSecondaryBannerQueue(view);
        }
    }

    /**
     * Fills a native slot with the rotating house app as a large card. Only a banner-image failure
     * clears it and moves to the next native platform; the icon has no failure handling.
     */
    public final void loadHkLargeNative(final ViewGroup view) {
        final MoreApp moreApp = pickMoreAppToShow(currentActivity);
        if (moreApp != null) {
            final View nativeView = LayoutInflater.from(currentActivity).inflate(R.layout.cust_large, view, false);

            final ImageView mediaView = nativeView.findViewById(R.id.media_view);
            final ImageView icon = nativeView.findViewById(R.id.icon);
            final TextView primary = nativeView.findViewById(R.id.primary);
            final TextView body = nativeView.findViewById(R.id.body);
            primary.setText(moreApp.getAppName());
            body.setText(moreApp.getShortDescription());

            nativeView.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String app = moreApp.getPackageName();
                    if (app.contains("http")) {
                        Uri uri = Uri.parse(app);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        currentActivity.startActivity(intent);
                    } else {
                        currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
                    }
                }
            });

            RequestBuilder<Drawable> mediaRequest = Glide.with(currentActivity).load(moreApp.getAppBanner()).diskCacheStrategy(DiskCacheStrategy.ALL);
            mediaRequest.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    view.removeAllViews();
                    advanceNativeQueue(view);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            mediaRequest.into(mediaView);
            Glide.with(currentActivity).load(moreApp.getAppLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(icon);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String app = moreApp.getPackageName();
                    if (app.contains("http")) {
                        Uri uri = Uri.parse(app);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        currentActivity.startActivity(intent);
                    } else {
                        currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
                    }
                }
            });

            view.removeAllViews();
            view.addView(nativeView);
            shownAdCount++;
        } else {
            advanceNativeQueue(view);
        }
    }
    // End
}
