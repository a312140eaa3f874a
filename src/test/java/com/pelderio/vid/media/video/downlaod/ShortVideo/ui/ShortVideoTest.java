/*
 * Exercises the short-video feed, the swipe player, the album and the saved-video player against
 * the local test server. setUp clears the static state these screens share, so each test starts
 * from an empty feed. That state is the two video lists, both fragments' static adapters,
 * AdManager's fields, and cached settings with adShowStatus 0. openFeed builds the feed and waits
 * until both lists have arrived and both grids have laid-out rows. The helpers grid, popular and
 * item then find the fragments and row views the tests click. The tests cover paging, request
 * reuse, failed and cancelled loads, downloading and sharing into the saved folder, and deleting
 * from the album.
 */
package com.pelderio.vid.media.video.downlaod.ShortVideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.pelderio.vid.media.video.downlaod.TestSupport;
import com.suryapps.video.downloder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import ads.manager.AdManager;
import app.ui.fragment.PopularVideoFragment;
import app.ui.fragment.RecentVideoFragment;

/**
 * The short-video feed against the server replacement (pages 0-1 of 6 items per list),
 * the swipe player's download and share, the album and the saved-video player.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /**
     * The application the tests read system services, strings and the saved folder from; it is
     * read when each test instance is created.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test talks to the server, so it is started before any activity is built.
        TestSupport.startServer();
        // No interstitials: a thumbnail click goes straight to the player.
        TestSupport.cacheSettings(app, TestSupport.settings("APP_SETTINGS.app_adShowStatus", 0));
        // AdManager keeps these fields statically across tests, so they are cleared here.
        AdManager.prefs = null;
        AdManager.adShowStatus = 0;
        // The feed appends to these static lists, so they are replaced with empty ones and the
        // counts of 6 and 12 below hold.
        Vid_Down_MainShortVideoActivity.allVideos = new ArrayList<>();
        Vid_Down_MainShortVideoActivity.popularVideos = new ArrayList<>();
        // The fragments set these static adapters when their list loads, and openFeed waits for
        // both to be non-null; a leftover adapter would end that wait too early.
        RecentVideoFragment.adapter = null;
        PopularVideoFragment.adapter = null;
        TestSupport.resetFileProvider();
    }

    /** The feed once both lists arrived and both grids are laid out. */
    Vid_Down_MainShortVideoActivity openFeed() throws Exception {
        // setup runs create, start and resume; the lists then load asynchronously, and the feed is
        // waited on for up to 15000 ms.
        Vid_Down_MainShortVideoActivity feed = Robolectric.buildActivity(Vid_Down_MainShortVideoActivity.class).setup().get();
        // Both grids having at least one child means rows are bound, which item() needs for
        // findViewHolderForAdapterPosition.
        assertTrue(TestSupport.idleUntil(() -> RecentVideoFragment.adapter != null && PopularVideoFragment.adapter != null
                && grid(feed, 0).getChildCount() > 0 && grid(feed, 1).getChildCount() > 0, 15000));
        return feed;
    }

    /**
     * Tab 0 is the RecentVideoFragment grid (allVideos) and tab 1 the PopularVideoFragment grid
     * (popularVideos); the result is null when that fragment is not among the feed's fragments.
     */
    static RecyclerView grid(Vid_Down_MainShortVideoActivity feed, int tab) {
        for (Fragment f : feed.getSupportFragmentManager().getFragments()) {
            if (tab == 0 ? f instanceof RecentVideoFragment : f instanceof PopularVideoFragment) {
                return tab == 0 ? ((RecentVideoFragment) f).recyclerView : ((PopularVideoFragment) f).recyclerView;
            }
        }
        return null;
    }

    /** A finger drag from the bottom of the view to its top. */
    static void drag(View view) {
        // All events share down time t and step 16 ms apart, so the gesture lasts 176 ms.
        long t = SystemClock.uptimeMillis();
        // Starts at the horizontal middle, 5 px above the bottom edge.
        float x = view.getWidth() / 2f, y = view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move climbs a tenth of y, so the tenth move reaches y - y = 0. For example, with y
        // = 995 the moves go to 895.5, 796 and so on, ending at 0.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * y / 10, 0));
        }
        // Lifted at the top, 16 ms after the last move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, 0, 0));
        // Runs the work the gesture queued on the main looper, so scroll listeners have fired
        // before the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PopularVideoFragment popular(Vid_Down_MainShortVideoActivity feed) {
        for (Fragment f : feed.getSupportFragmentManager().getFragments()) {
            if (f instanceof PopularVideoFragment) {
                return (PopularVideoFragment) f;
            }
        }
        return null;
    }

    /** The request threads of every live Volley queue. */
    static long volleyThreads() {
        // Counts live Volley NetworkDispatcher threads in the whole JVM. Starting a new
        // RequestQueue adds dispatchers, so a count that does not grow shows that no new queue was
        // started.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
     * must already be visible.
     */
    static View item(RecyclerView grid, int pos, int id) {
        return grid.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    static File savedFolder(Context context) {
        // The saved folder is the external storage root, then "/storage/emulated/0/", then the
        // folder_name string; the downloads and the album below both use this path.
        return new File(Environment.getExternalStorageDirectory() + "/storage/emulated/0/" + context.getString(R.string.folder_name));
    }

    @Test
    public void feedFillsBothTabsAndADragToTheEndAppendsTheNextPage() throws Exception {
        Vid_Down_MainShortVideoActivity feed = openFeed();
        assertFalse(feed.loadingDialog.isShowing());
        // Page 0 of each list gives 6 items.
        assertEquals(6, grid(feed, 0).getAdapter().getItemCount());
        assertEquals(6, grid(feed, 1).getAdapter().getItemCount());
        // The recent list comes from the created list and the popular list from the downloads
        // list; each URL carries its page number after the list's name.
        assertTrue(Vid_Down_MainShortVideoActivity.allVideos.get(0).getVideo().contains("/created-0-"));
        assertTrue(Vid_Down_MainShortVideoActivity.popularVideos.get(0).getVideo().contains("/downloads-0-"));
        // Downloads of 1000 and more show in thousands.
        String shown = ((TextView) item(grid(feed, 0), 0, R.id.txtViewCountList)).getText().toString();
        assertTrue(shown, shown.endsWith("k"));

        // Dragging each grid to its end loads page 1 and appends 6 items, giving 12. Index 11 is
        // therefore item 5 of page 1, hence "-1-5.mp4".
        for (int tab = 0; tab < 2; tab++) {
            drag(grid(feed, tab));
            final int t = tab;
            assertTrue(TestSupport.idleUntil(() -> grid(feed, t).getAdapter().getItemCount() == 12, 10000));
            String last = (tab == 0 ? Vid_Down_MainShortVideoActivity.allVideos : Vid_Down_MainShortVideoActivity.popularVideos).get(11).getVideo();
            assertTrue(last, last.endsWith((tab == 0 ? "/created" : "/downloads") + "-1-5.mp4"));
        }
        feed.popularTab.performClick();
        // The popular tab selects the view pager's second page.
        assertEquals(1, feed.viewPager.getCurrentItem());
    }

    @Test
    public void aPageAskedForWhilePendingIsFetchedOnceAndPagesShareOneQueue() throws Exception {
        Vid_Down_MainShortVideoActivity feed = openFeed();
        PopularVideoFragment popular = popular(feed);
        // A second drag to the end before page 1 arrived asks for page 1 again.
        PopularVideoFragment.loadNextPage(popular, popular.page + 1);
        long threads = volleyThreads();
        PopularVideoFragment.loadNextPage(popular, popular.page + 1);
        assertTrue(TestSupport.idleUntil(() -> popular.progressBar.getVisibility() == View.GONE, 10000));
        // Gives a duplicate response, if one had been sent, time to arrive and be applied before
        // the list is counted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // 12 rather than 18 shows that the second request for page 1 was not fetched again, and
        // page stays 1.
        assertEquals(12, Vid_Down_MainShortVideoActivity.popularVideos.size());
        assertEquals(1, popular.page);
        // The next page starts no further request threads.
        PopularVideoFragment.loadNextPage(popular, popular.page + 1);
        // Page 2 arrives while the thread count stays at or below the baseline, so the same queue
        // served it.
        assertTrue(TestSupport.idleUntil(() -> popular.page == 2, 10000));
        assertTrue(volleyThreads() <= threads);
    }

    @Test
    public void failedRequestsCloseTheLoadingViewsAndAClosedFeedBuildsNothing() throws Exception {
        // Both URLs are static fields; they are saved here and restored in finally so later tests
        // see the server's real paths.
        String created = Vid_Down_MainShortVideoActivity.createdVideosUrl, downloads = Vid_Down_MainShortVideoActivity.downloadsUrl;
        try {
            // The recent list fails: the popular list still loads and the dialog closes.
            Vid_Down_MainShortVideoActivity.createdVideosUrl = "/missing/";
            Vid_Down_MainShortVideoActivity feed = Robolectric.buildActivity(Vid_Down_MainShortVideoActivity.class).setup().get();
            assertTrue(TestSupport.idleUntil(() -> !feed.loadingDialog.isShowing() && popular(feed) != null
                    && popular(feed).progressBar != null, 10000));
            // The failed recent list stays empty while the popular list still has its 6 items.
            assertEquals(0, Vid_Down_MainShortVideoActivity.allVideos.size());
            assertEquals(6, Vid_Down_MainShortVideoActivity.popularVideos.size());

            // A page that fails hides the grid's spinner and says so.
            Vid_Down_MainShortVideoActivity.downloadsUrl = "/missing/";
            // Page 1 is now requested from the missing path.
            PopularVideoFragment.loadNextPage(popular(feed), 1);
            assertTrue(TestSupport.idleUntil(() -> popular(feed).progressBar.getVisibility() == View.GONE, 10000));
            assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());

            // Both lists fail: the screen still opens, and its back button works.
            ShadowToast.reset();
            // Both URLs now point at the missing path, so both list requests fail.
            Vid_Down_MainShortVideoActivity offline = Robolectric.buildActivity(Vid_Down_MainShortVideoActivity.class).setup().get();
            assertTrue(TestSupport.idleUntil(() -> !offline.loadingDialog.isShowing(), 10000));
            assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
            offline.backButton.performClick();
            assertTrue(offline.isFinishing());

            // A feed closed before its lists answer builds no views on the closed screen.
            ActivityController<Vid_Down_MainShortVideoActivity> closed = Robolectric.buildActivity(Vid_Down_MainShortVideoActivity.class).setup();
            closed.pause().stop().destroy();
            // The wait must time out: within 1000 ms no response handler set viewPager on the
            // destroyed activity.
            assertFalse(TestSupport.idleUntil(() -> closed.get().viewPager != null, 1000));
        } finally {
            Vid_Down_MainShortVideoActivity.createdVideosUrl = created;
            Vid_Down_MainShortVideoActivity.downloadsUrl = downloads;
        }
    }

    @Test
    public void thumbnailOpensThePlayerWhoseDownloadAndShareGoIntoTheFolder() throws Exception {
        Vid_Down_MainShortVideoActivity feed = openFeed();
        // Type tells the player which list was tapped and pos the row: popular row 1 gives type 2,
        // pos 1; recent row 2 gives type 1, pos 2.
        item(grid(feed, 1), 1, R.id.imgThumbList).performClick();
        ShadowActivity.IntentForResult popular = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(2, popular.intent.getIntExtra("type", 0));
        assertEquals(1, popular.intent.getIntExtra("pos", -1));
        item(grid(feed, 0), 2, R.id.imgThumbList).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(Vid_Down__SwipeVideoActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(1, opened.intent.getIntExtra("type", 0));
        assertEquals(2, opened.intent.getIntExtra("pos", -1));
        // The feed starts the player with request code 5.
        assertEquals(5, opened.requestCode);

        // The controller is kept so the player can be destroyed at the end.
        ActivityController<Vid_Down__SwipeVideoActivity> controller = Robolectric.buildActivity(Vid_Down__SwipeVideoActivity.class, opened.intent).setup();
        Vid_Down__SwipeVideoActivity player = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = Vid_Down_MainShortVideoActivity.allVideos.get(2).getVideo();
        // The player plays allVideos[2] and has scrolled its list to pos 2.
        assertEquals(url, shadowOf(player.videoView).getVideoURIString());
        assertEquals(2, player.layoutManager.findFirstVisibleItemPosition());

        // Download: enqueued from the item's URL into the folder, named after the URL's last part.
        String name = url.substring(url.lastIndexOf('/') + 1).replaceAll("\\W+", "") + ".mp4";
        item(player.recyclerView, 2, R.id.download_layout).performClick();
        assertEquals("Start Downloading", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // adapter.downloadId holds the id of the request the adapter enqueued last.
        DownloadManager.Request request = shadowOf(dm).getRequest(player.adapter.downloadId);
        assertEquals(url, shadowOf(request).getUri().toString());
        File folder = savedFolder(app);
        assertEquals(new File(folder, name).getPath(), shadowOf(request).getDestination().getPath());

        // Share before the file exists: waits for the download behind the progress dialog, then
        // shares the file once the download completes.
        item(player.recyclerView, 2, R.id.shared_layout).performClick();
        // The file does not exist yet, so share shows the progress dialog and enqueues a second
        // request, whose id downloadId now holds.
        assertTrue(Vid_Down__SwipeVideoActivity.progressDialog.isShowing());
        assertEquals(2, shadowOf(dm).getRequestCount());
        // A completion broadcast for that id lets the adapter's receiver close the dialog, post
        // notification 455 and start the share chooser.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, player.adapter.downloadId));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Vid_Down__SwipeVideoActivity.progressDialog.isShowing());
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(455));
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared URI ends with the folder name, Uri-encoded as it appears in a content URI,
        // followed by the file name.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/" + Uri.encode(app.getString(R.string.folder_name)) + "/" + name));

        // A file already in the folder is not downloaded again.
        folder.mkdirs();
        new File(folder, name).createNewFile();
        item(player.recyclerView, 2, R.id.download_layout).performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(dm).getRequestCount());

        // Back returns to the feed with result OK and drops the adapter's receiver.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        controller.pause().stop().destroy();
        // After destroy, no receiver registered on the app is the adapter's downloadReceiver.
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.getBroadcastReceiver() == player.adapter.downloadReceiver));
        // Request code 5 refreshes both grids of the feed.
        shadowOf(feed).receiveResult(opened.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void albumListsTheFolderOpensTheOneAtPosAndDeletes() throws Exception {
        // Two empty files in the saved folder are all the album should list.
        File folder = savedFolder(app);
        folder.mkdirs();
        new File(folder, "a.mp4").createNewFile();
        new File(folder, "b.mp4").createNewFile();
        Vid_Down__AlbumActivity album = Robolectric.buildActivity(Vid_Down__AlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, album.recyclerView.getAdapter().getItemCount());

        item(album.recyclerView, 1, R.id.card_view1).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        // Row 1 opens the saved player with pos 1.
        assertEquals(1, open.getIntExtra("pos", -1));
        Vid_Down__PlaySavedVideoActivity saved = Robolectric.buildActivity(Vid_Down__PlaySavedVideoActivity.class, open).setup().get();
        // The player is expected to open listFiles()[1], so this relies on listFiles returning the
        // same order the album used.
        File second = folder.listFiles()[1];
        // The FileProvider authority is the package name.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName(), second);
        assertEquals(uri.toString(), shadowOf(saved.videoView).getVideoURIString());
        saved.findViewById(R.id.iv_whatsapp).performClick();
        Intent send = shadowOf(saved).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        File first = folder.listFiles()[0];
        // Deleting row 0 removes that file from disk and one row from the list.
        item(album.recyclerView, 0, R.id.imgDelete).performClick();
        assertFalse(first.exists());
        assertEquals("Video Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, album.recyclerView.getAdapter().getItemCount());
    }
}
