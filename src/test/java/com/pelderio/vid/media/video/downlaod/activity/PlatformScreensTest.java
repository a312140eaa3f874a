/*
 * A parameterized Robolectric test with nine rows, each run as its own test instance. A row gives
 * the screen, the link, the button to press, the media URL the served page should yield and the
 * folder the file must land in. Each run starts the server replacement and sets
 * AdManager.adShowStatus to 0. It then builds the screen with the link, clicks the button and
 * polls up to 10 s for a download request. It checks the request's URI, that the destination's
 * parent is the row's folder, and that the input was emptied.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.pelderio.vid.media.video.downlaod.TestSupport;
import com.suryapps.video.downloder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import ads.manager.AdManager;
import app.util.AppShareUtils;

/**
 * Each platform screen, given a link of its site in the "CopyIntent" extra: its download button
 * fetches the served page and enqueues the media the page names into the site's folder.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlatformScreensTest {

    /**
     * The first column labels each run, so a failure names the row.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // The two TikTok rows share the screen and the link and differ only in the button pressed
        // and the media URL expected.
        return Arrays.asList(new Object[][]{
                {"Facebook", Vid_Down_FacebookActivity.class, "http://www.facebook.com/watch/1001", R.id.login_btn1,
                        "http://video.fbcdn.example/v/1001.mp4", (Supplier<File>) () -> AppShareUtils.facebookDir},
                {"TikTok with watermark", Vid_Down_TikTokActivity.class, "http://www.tiktok.com/@user/video/6006", R.id.tvWithMark,
                        "http://v16.tiktokcdn.example/v/6006_wm.mp4", (Supplier<File>) () -> AppShareUtils.tikTokDir},
                {"TikTok without watermark", Vid_Down_TikTokActivity.class, "http://www.tiktok.com/@user/video/6006", R.id.tvWithoutMark,
                        "http://v16.tiktokcdn.example/v/6006.mp4", (Supplier<File>) () -> AppShareUtils.tikTokDir},
                {"Twitter", Vid_Down_TwitterActivity.class, "http://twitter.com/user/status/2002", R.id.login_btn1,
                        "http://video.twimg.example/v/2002.mp4", (Supplier<File>) () -> AppShareUtils.twitterDir},
                {"Likee", Vid_Down_LikeeActivity.class, "http://likee.video/@user/video/7007", R.id.login_btn1,
                        "http://video.like.example/v/7007.mp4", (Supplier<File>) () -> AppShareUtils.likeeDir},
                {"Roposo", Vid_Down_RoposoActivity.class, "http://www.roposo.com/story/4004", R.id.login_btn1,
                        "http://cdn.roposo.example/v/4004.mp4", (Supplier<File>) () -> AppShareUtils.roposoDir},
                {"ShareChat", Vid_Down_ShareChatActivity.class, "http://sharechat.com/video/5005", R.id.login_btn1,
                        "http://cdn.sharechat.example/v/5005.mp4", (Supplier<File>) () -> AppShareUtils.shareChatDir},
                {"Instagram", Vid_Down_InstagramActivity.class, "http://www.instagram.com/p/ABC3003/", R.id.login_btn1,
                        "http://scontent.cdninstagram.example/v/3003.mp4", (Supplier<File>) () -> AppShareUtils.instagramDir},
                {"Snack Video", Vid_Down_SnackVideoActivity.class, "http://www.snackvideo.com/@user/video/8008", R.id.login_btn1,
                        "http://video.snackvideo.example/v/8008.mp4", (Supplier<File>) () -> AppShareUtils.snackVideoDir},
        });
    }

    public final Class<? extends Activity> screen;
    public final String link;
    public final int button;
    public final String media;
    /**
     * Read only when the check runs, through a Supplier, instead of when the rows are built.
     */
    public final Supplier<File> folder;

    /**
     * name only labels the run, through the pattern above, so it is not stored.
     */
    public PlatformScreensTest(String name, Class<? extends Activity> screen, String link, int button, String media, Supplier<File> folder) {
        this.screen = screen;
        this.link = link;
        this.button = button;
        this.media = media;
        this.folder = folder;
    }

    @Test
    public void linkDownloadsTheServedMediaIntoTheSiteFolder() throws Exception {
        TestSupport.startServer();
        // A static field, set to the same value before each row so the rows start alike.
        AdManager.adShowStatus = 0;
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("CopyIntent", link)).setup().get();
        EditText input = activity.findViewById(R.id.et_text);
        // The screen copies the CopyIntent extra into its input on create.
        assertEquals(link, input.getText().toString());

        activity.findViewById(button).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // The request is enqueued only after the served page answers and the main looper runs, so
        // the test polls for it.
        assertTrue(TestSupport.idleUntil(() -> downloads.getRequestCount() > 0, 10000));
        DownloadManager.Request request = downloads.getRequest(downloads.getRequestCount() - 1);
        assertEquals(media, shadowOf(request).getUri().toString());
        // Only the parent folder is compared, not the file name.
        assertEquals(folder.get(), new File(shadowOf(request).getDestination().getPath()).getParentFile());
        // The input is emptied once the download has been queued.
        assertEquals("", input.getText().toString());
    }
}
