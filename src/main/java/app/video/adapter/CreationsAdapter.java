/*
 * Shows saved video files as thumbnail cards in a RecyclerView owned by the album activity. Each
 * bound row wires three click paths. Delete removes the file and asks the activity to reload.
 * Share sends the file through a FileProvider content URI. A card tap opens the saved-video player
 * with the row index. The list is the same object the activity passed in, so the index used for
 * deleting and playing refers to that list's order.
 */
package app.video.adapter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.vid.media.video.downlaod.ShortVideo.ui.Vid_Down__AlbumActivity;
import com.pelderio.vid.media.video.downlaod.ShortVideo.ui.Vid_Down__PlaySavedVideoActivity;
import com.suryapps.video.downloder.R;

import java.io.File;
import java.util.ArrayList;

public class CreationsAdapter extends RecyclerView.Adapter<CreationsAdapter.CreationViewHolder> {

    /**
     * The list is held by reference, not copied; row i always shows files.get(i).
     */
    public ArrayList<File> files;
    public LayoutInflater inflater;
    public Vid_Down__AlbumActivity activity;

    public CreationsAdapter(Vid_Down__AlbumActivity activity, ArrayList<File> arrayList) {
        this.activity = activity;
        this.files = arrayList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = inflater.inflate(R.layout.shortvideo_mycreation_items, viewGroup, false);
        return new CreationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CreationViewHolder myHolder, final int i) {
        // Glide loads the file into the thumbnail, center-cropped to the view's bounds.
        com.bumptech.glide.Glide.with(this.activity).load(this.files.get(i)).centerCrop().into(myHolder.thumbnail);
        myHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreationsAdapter.this.deleteFile(i);
            }
        });

        myHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FileProvider authority is the package name, so a provider must be declared
                // with that exact authority or getUriForFile throws IllegalArgumentException.
                Uri uriForFile = FileProvider.getUriForFile(CreationsAdapter.this.activity,
                        CreationsAdapter.this.activity.getPackageName(), CreationsAdapter.this.files
                                .get(i));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                // The read grant lets the chosen app read the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");
                CreationsAdapter.this.activity.startActivity(Intent.createChooser(intent, "Share With"));
            }
        });

        myHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreationsAdapter.this.activity, Vid_Down__PlaySavedVideoActivity.class);
                // Only the index is passed to the player, not the file path.
                intent.putExtra("pos", i);
                CreationsAdapter.this.activity.startActivity(intent);
            }
        });
    }

    /**
     * Does nothing, not even a toast, when the file is already missing. If delete() fails it shows
     * the failure toast and skips the reload and both scans.
     */
    public final void deleteFile(int i) {
        if (this.files.get(i).exists()) {
            if (this.files.get(i).delete()) {
                Toast.makeText(this.activity, "Video Deleted", Toast.LENGTH_SHORT).show();
                // The activity reloads its list first. The scans below then tell the media store
                // that this path is gone, so gallery apps stop listing it.
                this.activity.loadSavedVideos();
                // The legacy scan broadcast and a MediaScannerConnection scan are both sent for
                // the same absolute path; the scan listener only logs the result.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(this.files.get(i)));
                this.activity.sendBroadcast(intent);
                MediaScannerConnection.scanFile(this.activity, new String[]{this.files.get(i)
                        .getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.v("grokkingandroid", "file " + path + " was scanned seccessfully: " + uri);
                    }
                });
                return;
            }
            Toast.makeText(this.activity, "Video Not Deleted", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    /**
     * Holds the card and its three image views, looked up once per inflated row.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
         public CardView cardView;
         public ImageView thumbnail;
         public ImageView deleteButton;
         public ImageView shareButton;

        public CreationViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.card_view1);
            this.thumbnail = view.findViewById(R.id.iv_creationimage);
            this.deleteButton = view.findViewById(R.id.imgDelete);
            this.shareButton = view.findViewById(R.id.imgShare);
        }
    }
}
