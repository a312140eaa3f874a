/*
 * Runs AdManager end to end under Robolectric. Each test resets the statics, caches settings
 * changes through TestSupport and launches the splash screen, then reads the intent it starts or
 * the dialog it shows; main builds the main screen from that intent. The tests check which
 * network's view fills the banner, which of five clicks show a full-screen ad and of which kind,
 * that the caller's callback runs exactly once whether or not an ad appears, the house ad's text,
 * images and click, and the install and update dialogs.
 */
package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelderio.vid.media.video.downlaod.TestSupport;
import com.pelderio.vid.media.video.downlaod.ShortVideo.ui.Vid_Down_MainShortVideoActivity;
import com.pelderio.vid.media.video.downlaod.activity.Vid_Down_MainActivity;
import com.pelderio.vid.media.video.downlaod.activity.Vid_Down_SplashScreen;
import com.suryapps.video.downloder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AdManager over the ad SDK stand-ins, with the settings the launch applies from the cache: which
 * network serves a slot, the interstitial gates, the release of the caller's callback on every
 * path, house ads from MORE_APP and the install dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * The Robolectric application, whose shadow records every activity start the tests read.
     */
    Application app;
    /** How many times the caller's callback ran. */
    int done;
    /**
     * Tests assert 0 while an ad is on screen and 1 after it closes.
     */
    AdManager.AdCallback callback = () -> done++;

    /** AdManager's statics outlive a test; a launch starts from what a new process has. */
    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // The case loops call reset for each case, so no case sees the instance, preferences or
        // counters left by the previous one.
        AdManager.instance = null;
        AdManager.prefs = null;
        AdManager.bannerCallCount = AdManager.nativeCallCount = AdManager.secondaryBannerCallCount = -1;
        AdManager.interstitialCallCount = AdManager.interstitialRotationCount = -1;
        AdManager.shownAdCount = 0;
        done = 0;
    }

    /**
     * Caches the settings with the changes and launches as the phone does; returns what the splash
     * starts, or null when it shows a dialog instead.
     */
    Intent launch(Object... changes) throws Exception {
        // The settings are cached before the splash is built, because the launch applies them from
        // the cache during setup.
        TestSupport.cacheSettings(app, TestSupport.settings(changes));
        // The earlier dialog is kept so that one still on screen from a previous case is not
        // mistaken for one this launch shows.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(Vid_Down_SplashScreen.class).setup();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is kept in next[0]; the wait fails the
        // test if neither a start nor a new dialog appears within the 10000 limit.
        assertTrue(TestSupport.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                || shownSince(before) != null, 10000));
        return next[0];
    }

    /** The launch, then the main screen with its preloads done. */
    Vid_Down_MainActivity main(Object... changes) throws Exception {
        Intent next = launch(changes);
        // A launch that shows a dialog returns null and this line throws, so main only suits
        // settings with no install or update dialog.
        assertEquals(Vid_Down_MainActivity.class.getName(), next.getComponent().getClassName());
        Vid_Down_MainActivity main = Robolectric.buildActivity(Vid_Down_MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty loop drains every pending start, so later reads see only what the test itself
        // triggers.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the storage permission request of the main screen
        }
        return main;
    }

    /** Settings changes as a list, to add to. */
    static List<Object> with(Object... changes) {
        return new ArrayList<>(Arrays.asList(changes));
    }

    /** The dialog shown since before, if it is still showing. */
    static Dialog shownSince(Dialog before) {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Gives null for the same dialog as before, for no dialog at all, or for one already
        // dismissed.
        return latest != before && latest != null && latest.isShowing() ? latest : null;
    }

    /** Ends a shown full-screen ad: its close button, or the countdown and the ad that follows it. */
    static void close(Dialog dialog) {
        View close = dialog.findViewById(R.id.ImgClose);
        if (close != null) {
            close.performClick();
        }
        // Idles three seconds even after a click, so anything the close or the countdown schedules
        // in that time has run before the caller checks done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void bannerTakesTheSequenceAndFallsBackWhenANetworkFails() throws Exception {
        // Default settings give an AdMob view. A banner sequence that lists Facebook first gives a
        // Facebook view. An empty AdMob Banner1 id makes AdMob fail, and the Facebook view appears
        // as the fallback.
        Object[][] cases = {
                {com.google.android.gms.ads.AdView.class, new Object[0]},
                {com.facebook.ads.AdView.class, new Object[]{"APP_SETTINGS.app_adPlatformSequenceBanner", "Facebookaudiencenetwork,Admob"}},
                {com.facebook.ads.AdView.class, new Object[]{"PLACEMENT.Admob.Banner1", ""}},
        };
        for (Object[] c : cases) {
            reset();
            ViewGroup banner = main((Object[]) c[1]).findViewById(R.id.banner_container);
            TestSupport.idleUntil(() -> banner.getChildCount() > 0, 3000);
            // The last child is the one checked, so a view added by a fallback counts over one
            // added earlier.
            assertEquals(Arrays.toString((Object[]) c[1]), c[0], banner.getChildAt(banner.getChildCount() - 1).getClass());
        }
    }

    @Test
    public void clickCountGateSkipsCallsAndTheRotationMovesOnlyOnShownOnes() throws Exception {
        // Ads every second click, an HKAds then AdMob rotation, and a countdown dialog before
        // network ads. Calls 1, 3 and 5 show ads and calls 2 and 4 are skipped. The shown ads
        // alternate house, countdown, house, so the skipped calls do not advance the rotation.
        Vid_Down_MainActivity main = main("APP_SETTINGS.app_mainClickCntSwAd", 2, "APP_SETTINGS.app_howShowAdInterstitial", 1,
                "APP_SETTINGS.app_alernateAdShowInterstitial", "HKAds,Admob", "APP_SETTINGS.app_adPlatformSequenceInterstitial", "Admob",
                "APP_SETTINGS.app_dialogBeforeAdShow", 1, "PLACEMENT.Admob.ad_fullScreen", "interstitial", "PLACEMENT.HKAds.ad_showAdStatus", 1);
        List<String> shown = new ArrayList<>();
        for (int call = 0; call < 5; call++) {
            Dialog before = ShadowDialog.getLatestDialog();
            main.findViewById(R.id.short_video).performClick();
            Dialog ad = shownSince(before);
            // A dialog with circular_progress is the countdown before the AdMob ad; any other
            // dialog is the house ad.
            shown.add(ad == null ? "none" : ad.findViewById(R.id.circular_progress) != null ? "countdown" : "house");
            // With no ad the next screen has already started when performClick returns; with an ad
            // nothing starts until close.
            assertEquals(ad == null, shadowOf(app).peekNextStartedActivity() != null);
            if (ad != null) {
                close(ad);
            }
            assertEquals(Vid_Down_MainShortVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // Each click starts the short-video screen exactly once.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        assertEquals(Arrays.asList("house", "none", "countdown", "none", "house"), shown);
    }

    @Test
    public void callbackReleasedOnceWhenNoAdShows() throws Exception {
        // app_adShowStatus 0 turns ads off, so the callback runs at once and the banner container
        // stays empty.
        Activity main = main("APP_SETTINGS.app_adShowStatus", 0);
        AdManager.getInstance().showInterstitial(main, callback);
        assertEquals("ads off", 1, done);
        assertEquals("ads off: no banner", 0, ((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount());

        reset();
        // An empty Interstitial1 id with AdMob as the only network means no fill, and done is
        // checked right after the call with no idling.
        main = main("PLACEMENT.Admob.ad_fullScreen", "interstitial", "PLACEMENT.Admob.Interstitial1", "",
                "APP_SETTINGS.app_adPlatformSequenceInterstitial", "Admob");
        AdManager.getInstance().showInterstitial(main, callback);
        assertEquals("no fill", 1, done);

        reset();
        main = main("PLACEMENT.Admob.ad_fullScreen", "interstitial");
        // With no active network the callback must still run, checked after three seconds of
        // idling.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdManager.getInstance().showInterstitial(main, callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("offline", 1, done);
    }

    @Test
    public void callbackReleasedOnceAfterEachAdShowsAndCloses() throws Exception {
        // Each case limits the interstitial sequence to its network and turns on the pre-ad
        // dialog, so one ad of the named kind is expected.
        Object[][] cases = {
                {"AdMob interstitial", "Admob", with("PLACEMENT.Admob.ad_fullScreen", "interstitial")},
                {"AdMob rewarded", "Admob", with("PLACEMENT.Admob.ad_fullScreen", "RewardedInterstitial")},
                {"Facebook interstitial", "Facebookaudiencenetwork", with("PLACEMENT.Facebookaudiencenetwork.ad_fullScreen", "interstitial")},
                {"Facebook native", "Facebookaudiencenetwork", with("PLACEMENT.Facebookaudiencenetwork.ad_fullScreen", "native")},
                {"house ad", "HKAds", with("PLACEMENT.HKAds.ad_showAdStatus", 1)},
        };
        for (Object[] c : cases) {
            reset();
            // The lists come from with(), which returns ArrayLists; a list from Arrays.asList
            // alone would throw on addAll.
            @SuppressWarnings("unchecked") List<Object> changes = (List<Object>) c[2];
            changes.addAll(Arrays.asList("APP_SETTINGS.app_adPlatformSequenceInterstitial", c[1], "APP_SETTINGS.app_dialogBeforeAdShow", 1));
            Activity main = main(changes.toArray());
            Dialog before = ShadowDialog.getLatestDialog();
            AdManager.getInstance().showInterstitial(main, callback);
            Dialog ad = shownSince(before);
            assertNotNull(c[0] + " shows", ad);
            // A count of 0 while the ad is showing shows that the callback waits for the close.
            assertEquals(c[0] + " waits", 0, done);
            close(ad);
            assertEquals(c[0] + " released", 1, done);
            done = 0;
        }
        // App-open at launch: first enabled by the settings, then on the next launch from the cache.
        reset();
        assertEquals(Vid_Down_MainActivity.class.getName(), launch("APP_SETTINGS.app_AppOpenAdStatus", 1).getComponent().getClassName());
        reset();
        assertEquals(Vid_Down_MainActivity.class.getName(), launch("APP_SETTINGS.app_AppOpenAdStatus", 1).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Any further start must be an intent with no component, so the main screen is started
        // only once even with the app-open ad enabled.
        for (Intent more; (more = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull("started once", more.getComponent());
        }
    }

    @Test
    public void houseInterstitialShowsTheMoreAppEntryWithItsServedImages() throws Exception {
        // Started before the launch so the house-app entry and its logo and banner images can be
        // fetched during the test.
        TestSupport.startServer();
        Activity main = main("PLACEMENT.HKAds.ad_showAdStatus", 1);
        // Asks for the HKAds ad directly, bypassing the sequence and the rotation.
        AdManager.getInstance().showInterstitialWithTag(main, callback, "HKAds", 0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("House App", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("A house app", ((TextView) ad.findViewById(R.id.native_ad_social_context)).getText().toString());
        ImageView logo = ad.findViewById(R.id.native_ad_icon);
        ImageView banner = ad.findViewById(R.id.native_ad_media);
        assertTrue(TestSupport.idleUntil(() -> logo.getDrawable() != null && banner.getDrawable() != null, 10000));

        ad.findViewById(R.id.native_ad_call_to_action).performClick();
        // The call-to-action opens the store page for the entry's package and does not release the
        // callback; only close does.
        assertEquals("market://details?id=com.example.house", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(0, done);
        close(ad);
        assertEquals(1, done);
    }

    @Test
    public void installDialogWhenTheSettingsAskForIt() throws Exception {
        // A redirect setting shows "Install Now" and opens newPackageName as given. The update
        // setting shows "Update Now" and opens this app's store page built from the package name.
        Object[][] cases = {
                {"Install Now", "http://store.example/newapp", new Object[]{"APP_SETTINGS.app_redirectOtherAppStatus", 1,
                        "APP_SETTINGS.app_newPackageName", "http://store.example/newapp"}},
                {"Update Now", "https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                        new Object[]{"APP_SETTINGS.app_updateAppDialogStatus", 1, "APP_SETTINGS.app_versionCode", "0,1"}},
        };
        for (Object[] c : cases) {
            reset();
            // null means the splash started nothing while its dialog is up.
            assertNull("the launch waits on the dialog", launch((Object[]) c[2]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TextView update = dialog.findViewById(R.id.update);
            assertEquals(c[0], update.getText().toString());
            update.performClick();
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(c[1], view.getDataString());
            // The dialog stays open after its button opens the link, so the launch does not go on.
            assertTrue(dialog.isShowing());
        }
    }
}
