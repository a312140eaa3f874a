/*
 * Drives the main screen under Robolectric and checks, through the intents it starts, where each
 * tap, shared text and copied link leads. setUp caches test settings in the application and clears
 * AdManager's static state, so every launch reads those settings afresh. A test that changes the
 * settings must clear prefs again before its next launch. launch builds a fully resumed activity,
 * and next drains the shadow application's queue of started activities while skipping permission
 * requests, so assertOpens can check which screen each step opened. Storage permission is set on
 * the shadow application before launching, because the screen acts on it at start.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelderio.vid.media.video.downlaod.MyApplication;
import com.pelderio.vid.media.video.downlaod.TestSupport;
import com.suryapps.video.downloder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.manager.AdManager;
import ads.manager.utils.LanguageManager;

/**
 * The main screen: tiles behind the storage permissions, the settings rows, the language sheet,
 * links shared into the app and copied links.
 */
@RunWith(RobolectricTestRunner.class)
public class Vid_Down_MainActivityTest {

    /**
     * Both storage permissions; granting or denying this pair on the shadow application decides
     * whether a tile opens its screen at once, and a tile request is expected to name exactly two.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Settings must be cached before any launch, since the screen reads them when it is
        // created, for example to decide the short-video card.
        TestSupport.cacheSettings(app, TestSupport.settings());
        // AdManager re-reads the cache only when its static prefs is null.
        AdManager.prefs = null;
        // Dropping the instance as well keeps any AdManager object from an earlier test out of
        // this one.
        AdManager.instance = null;
    }

    Vid_Down_MainActivity launch(Intent intent) {
        // setup() runs the activity through create, start and resume, so its views are laid out
        // and clickable when it is returned.
        return Robolectric.buildActivity(Vid_Down_MainActivity.class, intent).setup().get();
    }

    Intent send(String text) {
        // The shape another app uses to share plain text, and also the shape in which the
        // copied-link notification relaunches the main screen.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /**
     * The next screen or view the app started, past permission requests, or null after the looper
     * has run a while.
     */
    Intent next() throws Exception {
        // A one-element array, because the lambda may only capture effectively final locals but
        // must keep what it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so every poll consumes one.
        // Permission requests are discarded and polling goes on, and on timeout the last polled
        // value is returned, which is null once the queue has drained.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()), 3000);
        return next[0];
    }

    void assertOpens(Class<?> screen, Intent started) {
        // Fails with the screen's name when nothing started, before getComponent below could throw
        // a NullPointerException.
        assertNotNull(screen.getSimpleName() + " not started", started);
        // Compares fully qualified names, so a same-named class in another package does not pass.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachTileOpensItsScreenWhenStorageIsGranted() throws Exception {
        // Granted before launch, so the start itself requests nothing, which the next assertion
        // checks.
        shadowOf(app).grantPermissions(STORAGE);
        Vid_Down_MainActivity main = launch(null);
        assertNull(shadowOf(main).getLastRequestedPermission());
        // Each row pairs a tile's view id with the screen its tap must start; all taps go to the
        // one main-screen instance.
        Object[][] tiles = {{R.id.rvFB, Vid_Down_FacebookActivity.class}, {R.id.rvInsta, Vid_Down_InstagramActivity.class},
                {R.id.rvWhatsApp, Vid_Down_WhatsappActivity.class}, {R.id.rvTikTok, Vid_Down_TikTokActivity.class},
                {R.id.rvTwitter, Vid_Down_TwitterActivity.class}, {R.id.rvLikee, Vid_Down_LikeeActivity.class},
                {R.id.rvShareChat, Vid_Down_ShareChatActivity.class}, {R.id.rvRoposo, Vid_Down_RoposoActivity.class},
                {R.id.rvSnackVideo, Vid_Down_SnackVideoActivity.class}, {R.id.rvGallery, Vid_Down_GalleryActivity.class}};
        for (Object[] tile : tiles) {
            main.findViewById((Integer) tile[0]).performClick();
            // next() consumes this start, so the following tile is checked only against its own
            // intent.
            Intent started = next();
            assertOpens((Class<?>) tile[1], started);
            // WhatsApp and the gallery take no link.
            boolean link = tile[1] != Vid_Down_WhatsappActivity.class && tile[1] != Vid_Down_GalleryActivity.class;
            // Only the presence of the CopyIntent extra is checked here, not its value.
            assertEquals(link, started.hasExtra("CopyIntent"));
        }
    }

    @Test
    public void tileAsksForStorageAndOpensOnlyWhenGranted() throws Exception {
        shadowOf(app).denyPermissions(STORAGE);
        Vid_Down_MainActivity main = launch(null);
        // The first start asks once under code 0, which opens nothing.
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
        main.findViewById(R.id.rvTikTok).performClick();
        // While storage is denied, a tap asks again under 103 instead of starting a screen; the
        // callback below is fed that same code.
        assertEquals(103, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        // Called directly because Robolectric shows no permission dialog. All-denied results must
        // start nothing, so next() times out with null.
        main.onRequestPermissionsResult(103, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(next());
        // The shadow grant is updated along with the result array, so a later permission check
        // inside the activity agrees with the callback.
        shadowOf(app).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(103, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With granted results, code 103 alone is enough to reach the screen of the tile that was
        // tapped.
        assertOpens(Vid_Down_TikTokActivity.class, next());
    }

    @Test
    public void settingsRowsStartTheirIntents() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        Vid_Down_MainActivity main = launch(null);
        main.findViewById(R.id.rvShareApp).performClick();
        // The share row wraps its ACTION_SEND in a chooser, so the shared text is read from the
        // chooser's EXTRA_INTENT.
        Intent share = next();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the text is checked: it must finish with the store link's id query for
        // this package.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
        main.findViewById(R.id.rvRateApp).performClick();
        // Built from getPackageName, so it follows whatever application id the build uses.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next().getDataString());
        main.findViewById(R.id.rvMoreApp).performClick();
        // The + in the query stands for a space in the developer name.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", next().getDataString());
        main.findViewById(R.id.rvPrivacypolicy).performClick();
        Intent tab = next();
        assertEquals("http://policy.example/privacy", tab.getDataString());
        // The session extra is what a Custom Tabs intent carries and a plain view intent lacks, so
        // this shows the policy opens in a custom tab.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void shortVideoCardHiddenOnlyWhenBanner4IsOff() throws Exception {
        // The default test settings leave the card shown.
        assertEquals(View.VISIBLE, launch(null).findViewById(R.id.short_video).getVisibility());
        // Only the Banner4 placement value changes. Clearing prefs afterwards makes the next
        // launch read it.
        TestSupport.cacheSettings(app, TestSupport.settings("PLACEMENT.HKAds.Banner4", "off"));
        AdManager.prefs = null;
        // A second, separate activity hides the card with GONE, so the card also takes no space.
        assertEquals(View.GONE, launch(null).findViewById(R.id.short_video).getVisibility());
    }

    @Test
    public void sharedTextOpensTheScreenItsLinkNames() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // Each entry is a bare URL, so the CopyIntent passed on must equal the shared text
        // exactly.
        Object[][] links = {{"https://www.instagram.com/p/x/", Vid_Down_InstagramActivity.class},
                {"https://www.facebook.com/watch?v=1", Vid_Down_FacebookActivity.class},
                {"https://www.tiktok.com/@a/video/1", Vid_Down_TikTokActivity.class},
                {"https://twitter.com/a/status/1", Vid_Down_TwitterActivity.class},
                {"https://sharechat.com/video/1", Vid_Down_ShareChatActivity.class},
                {"https://www.roposo.com/clip/1", Vid_Down_RoposoActivity.class},
                {"https://sck.io/p/1", Vid_Down_SnackVideoActivity.class},
                {"https://www.snackvideo.com/@a/video/1", Vid_Down_SnackVideoActivity.class},
                // Checked in handleSharedLink's order: a Facebook post quoting a TikTok link goes
                // to Facebook.
                {"https://www.facebook.com/share?u=https://www.tiktok.com/v/1", Vid_Down_FacebookActivity.class}};
        for (Object[] link : links) {
            // Each shared text gets a fresh activity, and the intent alone decides the start, with
            // no tap.
            launch(send((String) link[0]));
            Intent started = next();
            assertOpens((Class<?>) link[1], started);
            assertEquals(link[0], started.getStringExtra("CopyIntent"));
        }
        // Likee comes first and keeps only the first URL of the text.
        launch(send("Watch on Likee https://l.likee.video/v/1 via https://www.instagram.com/x"));
        Intent likee = next();
        assertOpens(Vid_Down_LikeeActivity.class, likee);
        // Unlike the bare links above, CopyIntent differs from the shared text here: the words and
        // the Instagram URL are gone.
        assertEquals("https://l.likee.video/v/1", likee.getStringExtra("CopyIntent"));
        launch(send("https://example.com/video/1"));
        // A link to no handled site starts nothing, so next() waits out its limit and gives null.
        assertNull(next());
    }

    @Test
    public void copiedLinkNotifiesAndItsTapOpensTheScreen() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A closed main screen no longer listens.
        Robolectric.buildActivity(Vid_Down_MainActivity.class).setup().pause().stop().destroy();
        // Copied while the only main screen built so far is destroyed, so no notification may
        // appear.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.tiktok.com/@a/video/0"));
        assertEquals(0, shadowOf(notifications).size());
        launch(null);
        // A ShareChat link raises no notification even while a screen is listening.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://sharechat.com/video/1"));
        assertEquals(0, shadowOf(notifications).size());
        // A TikTok link is one the screen announces; the copy that follows overwrites its
        // notification straight away.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.tiktok.com/@a/video/1"));
        // A later link replaces the notification, and its tap carries that later link.
        String link = "https://www.instagram.com/reel/1/";
        clipboard.setPrimaryClip(ClipData.newPlainText("", link));
        // Both announced copies use id 1, so this lookup finds the later one.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Copied text", shadowOf(notification).getContentTitle());
        // Android 12 and later refuse a PendingIntent without a mutability flag.
        assertTrue(notification.fullScreenIntent.isImmutable());
        // Sending the full-screen PendingIntent stands for the user's tap; it relaunches the main
        // screen, not the site's screen.
        notification.fullScreenIntent.send();
        Intent reopen = next();
        assertOpens(Vid_Down_MainActivity.class, reopen);
        // The link travels as EXTRA_TEXT, the extra a shared text uses, so the relaunched screen
        // treats it like a share.
        assertEquals(link, reopen.getStringExtra(Intent.EXTRA_TEXT));
        // Launching the relaunch intent completes the loop: the main screen forwards the link to
        // Instagram's screen.
        launch(reopen);
        Intent opened = next();
        assertOpens(Vid_Down_InstagramActivity.class, opened);
        assertEquals(link, opened.getStringExtra("CopyIntent"));
    }

    @Test
    public void chosenLanguageIsSavedAndAppliedAtTheNextStart() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        Vid_Down_MainActivity main = launch(null);
        main.findViewById(R.id.rvChangeLang).performClick();
        // The language row opens a dialog; ShadowDialog returns the latest one so a language
        // inside it can be tapped.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_hindi).performClick();
        // Read back through a fresh LanguageManager on the application, so the choice must be
        // persisted, not only held by the dialog.
        assertEquals("hi", new LanguageManager(app).getLanguage());
        // Choosing finishes this screen and starts a new main screen, which is how the new locale
        // reaches the UI.
        assertTrue(main.isFinishing());
        Intent restart = next();
        assertOpens(Vid_Down_MainActivity.class, restart);
        Vid_Down_MainActivity hindiMain = launch(restart);
        // The restarted screen's gallery row shows the Hindi label, so its resources use the saved
        // locale.
        assertEquals("गैलरी", galleryRow(hindiMain));
        // The next start: the Application, then the splash, each apply the saved choice.
        ((MyApplication) app).setLocale("en");
        ((MyApplication) app).onCreate();
        // English was forced just before, so reading hi here shows onCreate re-applied the saved
        // choice.
        assertEquals("hi", app.getResources().getConfiguration().locale.getLanguage());
        ((MyApplication) app).setLocale("en");
        Activity splash = Robolectric.buildActivity(Vid_Down_SplashScreen.class).setup().get();
        // English was forced again before the splash was built, so the splash applies the saved
        // choice itself.
        assertEquals("hi", splash.getResources().getConfiguration().locale.getLanguage());
        assertEquals("hi", launch(null).getResources().getConfiguration().locale.getLanguage());
        // Switching back starts from the screen built from the restart intent; its own restart is
        // then launched straight from next().
        hindiMain.findViewById(R.id.rvChangeLang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_english).performClick();
        // Choosing English brings back the English label, so the choice can be undone.
        assertEquals("Gallery", galleryRow(launch(next())));
    }

    String galleryRow(Activity main) {
        // Takes the row's first child as its label TextView; a layout that moves the label would
        // break this cast.
        return ((TextView) ((ViewGroup) main.findViewById(R.id.rvGallery)).getChildAt(0)).getText().toString();
    }
}
