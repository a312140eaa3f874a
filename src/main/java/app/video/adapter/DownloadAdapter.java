/*
 * Presents remote video items as full-size pages, each with a download and a share control, and
 * downloads through the system DownloadManager into a fixed folder under external storage. A click
 * stores the chosen URL and derived file name in adapter fields. enqueueDownload reads them, and
 * the completion receiver registered in the constructor reads them again. Sharing either sends an
 * existing file at once or sets downloadState to 1, enqueues, shows the activity's static progress
 * dialog, and lets the receiver dismiss it and share when that download ends. Every row shares
 * this state, so the latest click decides what is downloaded or shared.
 */
package app.video.adapter;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.video.model.VideoItem;
import com.pelderio.vid.media.video.downlaod.ShortVideo.ui.Vid_Down__SwipeVideoActivity;
import com.suryapps.video.downloder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationCompat;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    public Vid_Down__SwipeVideoActivity activity;
    public List<VideoItem> items;
    public File file;
    public String fileName;
    public DownloadManager downloadManager;
    public long downloadId;
    /**
     * Ids still awaiting completion. enqueueDownload clears the list before adding, so it holds at
     * most one id.
     */
    public ArrayList<Long> pendingIds = new ArrayList<>();
    public Uri downloadUri;
    // 1 when the video is downloaded in order to share it once it is complete
    public int downloadState = 0;

    public DownloadAdapter(Vid_Down__SwipeVideoActivity activity, List<VideoItem> videoItems) {
        this.activity = activity;
        this.items = videoItems;
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The filter matches every download-complete broadcast the app receives, so the receiver
        // has to compare ids itself.
        activity.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(activity, "Download Completed", Toast.LENGTH_SHORT).show();
            // -1 is returned when the broadcast carries no id extra.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.e("IN", referenceId + "");
            // The long argument boxes to Long, so this calls remove(Object) and removes by value,
            // not by index; an unknown id leaves the list unchanged. An empty list afterwards
            // raises the notification, which also happens when an unrelated download completes
            // while nothing is pending.
            pendingIds.remove(referenceId);
            if (pendingIds.isEmpty()) {
                Log.e("INSIDE", referenceId + "");
                NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentTitle(activity.getString(com.anchorfree.pingtool.R.string.app_name));
                builder.setContentText("All Download completed");
                NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 455 makes each new notice replace the previous one instead of
                // stacking.
                manager.notify(455, builder.build());
            }

            // Only the share button sets state 1, and only its own download ends it. Sharing uses
            // the current fileName field, which is whatever the last click set.
            if (downloadState  == 1 && referenceId == downloadId) {
                downloadState = 0;
                Vid_Down__SwipeVideoActivity.progressDialog.dismiss();
                shareVideo();
            }
        }
    };

    /**
     * Reads downloadUri and fileName from the fields, so callers must set both first. It
     * overwrites downloadId, which the receiver compares against.
     */
    private void enqueueDownload() {
        pendingIds.clear();
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // Wi-Fi and mobile data are allowed, roaming is not.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);

        request.setTitle("Video");
        request.setDescription("Downloading Video");
        request.setVisibleInDownloadsUi(true);

        // The destination is the external storage root, then a storage/emulated/0 segment, the
        // folder-name resource and fileName. The click handlers and shareVideo build this same
        // path for their existence checks.
        request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/storage/emulated/0/" + activity.getString(R.string.folder_name) + "/"  + fileName)));
        downloadId = downloadManager.enqueue(request);
        Log.e("OUT", downloadId + "");
        pendingIds.add(downloadId);
    }

    @Override
    public void onBindViewHolder(final DownloadViewHolder holder, int position) {
        VideoItem item = items.get(position);
        // Bound rows are not recycled, so each keeps the listeners created for its own position.
        holder.setIsRecyclable(false);
        try {
            final String url = items.get(position).getVideo();
            holder.downloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetting the flag means a share still waiting on an earlier download no
                    // longer fires when that download completes.
                    downloadState = 0;
                    downloadUri = Uri.parse(url);
                    // The name is the text after the last slash, or the whole URL if there is none.
                    // "…/clip-01.mp4?x=1" becomes "clip01mp4x1.mp4".
                    fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
                    fileName = fileName.replaceAll("\\W+", "") + ".mp4";
                    Log.e("video_url", url);
                    Log.e("file_name", fileName);
                    String path = Environment.getExternalStorageDirectory().toString() + "/" + "storage/" + "emulated/" + "0/" + activity.getString(R.string.folder_name) + "/" + fileName;
                    file = new File(path);
                    // Whether a file exists at the target path is the only duplicate check before
                    // enqueueing.
                    if (file.exists()) {
                        Toast.makeText(activity, "Already Downloaded", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Start Downloading", Toast.LENGTH_SHORT).show();
                        enqueueDownload();
                    }
                }
            });
            holder.sharedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadUri = Uri.parse(url);
                    fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
                    fileName = fileName.replaceAll("\\W+", "") + ".mp4";
                    Log.e("video_url", url);
                    Log.e("file_name", fileName);
                    String path = Environment.getExternalStorageDirectory().toString() + "/" + "storage/" + "emulated/" + "0/" + activity.getString(R.string.folder_name)+ "/" + fileName;
                    file = new File(path);
                    if (file.exists()) {
                        shareVideo();
                    } else {
                        // The flag is set before enqueueing. The receiver then matches the new
                        // downloadId and shares once this download completes.
                        downloadState = 1;
                        enqueueDownload();
                        Vid_Down__SwipeVideoActivity.progressDialog.show();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so these MATCH_PARENT params are set by hand; each
        // row fills the list's full width and height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shortvideo_item_home_layout, null);
        view.setLayoutParams(params);
        return new DownloadViewHolder(view);
    }

    private void shareVideo() {
        String path = Environment.getExternalStorageDirectory().toString() + "/" + "storage/" + "emulated/" + "0/" + activity.getString(R.string.folder_name)  + "/" + fileName;
        File file = new File(path);
        // Uses the same package-name authority as the saved-file share. EXTRA_TEXT adds a message
        // with the app name and its store link alongside the video.
        Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Hey guys!, Explore this amazing " + activity.getString(com.anchorfree.pingtool.R.string.app_name) + " App \nLink is given below:\n" + "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share With"));
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout sharedLayout, downloadLayout;

        public DownloadViewHolder(View itemView) {
            super(itemView);

            sharedLayout = itemView.findViewById(R.id.shared_layout);
            downloadLayout = itemView.findViewById(R.id.download_layout);
        }
    }
}
