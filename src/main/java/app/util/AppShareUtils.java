package app.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shared helpers: the per-app download folders, downloads through the system DownloadManager, a
 * progress dialog, toasts and the share / rate / open intents.
 */
public class AppShareUtils {

    /**
     * Name of the app's folder inside the public Downloads directory.
     */
    public static final String APP_FOLDER = "Video Downloader";

    /**
     * Download folders in the gallery's tab order: Instagram, Whatsapp, TikTok, Facebook, Twitter,
     * Likee, Roposo, Snack Video, Sharechat.
     */
    public static File instagramDir, whatsappDir, tikTokDir, facebookDir, twitterDir,
            likeeDir, roposoDir, snackVideoDir, shareChatDir;
    /**
     * Instagram's folder path.
     */
    public static String downloadFolder;
    /**
     * Snack Video's folder path.
     */
    public static String DOWNLOAD_DIR;
    /**
     * WhatsApp's folder path.
     */
    public static String statusFolder;

    public static ProgressDialog progressDialog;

    static {
        // Runs once at class load, so the first use of AppShareUtils creates the folders.
        init();
    }

    /**
     * Recomputes the folders from the current external storage and creates them.
     */
    public static void init() {
        // For example, the Instagram folder is Download/Video Downloader/Instagram under the
        // public storage root.
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APP_FOLDER);
        instagramDir = new File(root, "Instagram");
        whatsappDir = new File(root, "Whatsapp");
        tikTokDir = new File(root, "TikTok");
        facebookDir = new File(root, "Facebook");
        twitterDir = new File(root, "Twitter");
        likeeDir = new File(root, "Likee");
        roposoDir = new File(root, "Roposo");
        snackVideoDir = new File(root, "SnackVideo");
        shareChatDir = new File(root, "Sharechat");
        // These three aliases are reassigned on every init() call, along with the File fields.
        downloadFolder = instagramDir.getPath();
        statusFolder = whatsappDir.getPath();
        DOWNLOAD_DIR = snackVideoDir.getPath();
        for (File dir : new File[]{instagramDir, whatsappDir, tikTokDir, facebookDir, twitterDir,
                likeeDir, roposoDir, snackVideoDir, shareChatDir}) {
            // mkdirs() returns false both when the folder already exists and when it cannot be
            // made. The result is ignored, so a failure shows up only later, when a write fails.
            dir.mkdirs();
        }
    }

    /**
     * Same as init(). It rebuilds the paths from the current storage.
     */
    public static void prepare() {
        init();
    }

    /**
     * Same as init().
     */
    public static void createFolders() {
        init();
    }

    /**
     * Enqueues a DownloadManager request saving url to dir/fileName; the notification stays
     * visible once it completes.
     */
    public static void downloadFile(String url, String dir, Context context, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Example: dir DOWNLOAD_DIR and fileName "clip.mp4" give .../Video
        // Downloader/SnackVideo/clip.mp4. fileName is also the notification title.
        request.setDestinationUri(Uri.fromFile(new File(dir, fileName)));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    public static void showProgress(Activity activity) {
        // Dismisses any earlier dialog first, so the static field holds at most one.
        hideProgress(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is held.
     */
    public static void hideProgress(Activity activity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Launches the app; without it installed, opens its Play Store page.
     */
    public static void openApp(Context context, String packageName) {
        // Returns null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        context.startActivity(intent);
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    public static void shareVideo(Context context, String path) {
        shareFile(context, path, "video/*", null);
    }

    public static void shareImage(Context context, String path) {
        shareFile(context, path, "image/*", null);
    }

    /**
     * Shares the file through the package-name FileProvider, to appPackage when it is given.
     */
    public static void shareFile(Context context, String path, String type, String appPackage) {
        // The authority is the app's package name. It must match a FileProvider declared for the
        // app, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // With a null appPackage, the intent is not restricted, so shareVideo and shareImage offer
        // every matching app.
        intent.setPackage(appPackage);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
