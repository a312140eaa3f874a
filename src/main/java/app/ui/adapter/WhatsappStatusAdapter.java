/*
 * Lists status files as cards and lets the user copy one into the app's status folder. A download
 * tap first makes sure the folders exist, then copies the file into folderPath with commons-io and
 * asks the media scanner to index it. It then renames the copy by dropping a fixed-length prefix
 * from its name and shows a toast with the saved path. Videos are told apart from images only by a
 * .mp4 ending on the item's URI; that same test picks both the play icon and the MIME type given
 * to the scanner.
 */
package app.ui.adapter;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.suryapps.video.downloder.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.binding.AbstractDownloadItemBinding;
import app.model.WhatsappStatus;
import app.util.AppShareUtils;

import org.apache.commons.io.FileUtils;

public class WhatsappStatusAdapter extends RecyclerView.Adapter<WhatsappStatusAdapter.WhatsappViewHolder> {

    public ArrayList<WhatsappStatus> status;
    public Context context;
    /**
     * Built once from AppShareUtils.statusFolder when the adapter is created. The trailing slash
     * lets a file name be appended directly.
     */
    public String folderPath = AppShareUtils.statusFolder + "/";
    public LayoutInflater inflater;

    public WhatsappStatusAdapter(Context context, ArrayList<WhatsappStatus> status) {
        this.context = context;
        this.status = status;
    }

    @NonNull
    @Override
    public WhatsappViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Made once, from the first parent's context, and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        AbstractDownloadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.items_whatsapp_view, parent, false);
        return new WhatsappViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WhatsappViewHolder holder, int position) {
        WhatsappStatus whatsappStatus = status.get(position);

        if (whatsappStatus.getUri().toString().endsWith(".mp4")) {
            holder.binding.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.playIcon.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(whatsappStatus.getPath())
                .into(holder.binding.ivQuality);

        holder.binding.downloadLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File destFile;
                // Creates the app folders before anything is copied into folderPath.
                AppShareUtils.createFolders();
                String path = whatsappStatus.getPath();
                // Example: for /a/b/status123.jpg the name is status123.jpg. A path with no slash
                // gives index -1 + 1 = 0, so the whole path becomes the name.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                File sourceLocation = new File(path);
                File targetLocation = new File(folderPath);
                try {
                    FileUtils.copyFileToDirectory(sourceLocation, targetLocation);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing was saved, so there is nothing to rename or report.
                    return;
                }

                // The saved copy is renamed without its first 12 characters.
                String newFileName = fileName.substring(12);
                // destFile carries the name the copy will have after the rename below, and it is
                // the path handed to the scanner.
                destFile = new File(folderPath + newFileName);

                String mimeType = "image/*";
                if (whatsappStatus.getUri().toString().endsWith(".mp4")) {
                    mimeType = "video/*";
                }
                // The scan request returns at once, and both client callbacks are empty, so
                // nothing here waits for the scan result.
                MediaScannerConnection.scanFile(context, new String[]{
                                destFile.getAbsolutePath()},
                        new String[]{mimeType},
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            public void onMediaScannerConnected() {
                            }

                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                // Renames the copy that copyFileToDirectory left under its original name. The
                // toast below is shown whatever renameTo returns.
                new File(folderPath, fileName).renameTo(new File(folderPath, newFileName));
                Toast.makeText(context, context.getResources().getString(R.string.saved_to) + folderPath + newFileName, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are shown.
        return status == null ? 0 : status.size();
    }

    public class WhatsappViewHolder extends RecyclerView.ViewHolder {

        public AbstractDownloadItemBinding binding;

        public WhatsappViewHolder(@NonNull AbstractDownloadItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
