/*
 * Shows files as a grid of thumbnails loaded from each file's path with Glide, and marks .mp4
 * files with a play icon. A tap on a card goes to a FileClickListener together with the row
 * position and the File itself. The inflater is created once, from the first parent's context, and
 * reused for later holders.
 */
package app.video.downloader.media.gallery.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.suryapps.video.downloder.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.binding.AbstractVideoItemBinding;
import app.video.downloader.media.gallery.core.listener.FileClickListener;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    public ArrayList<File> files;
    public LayoutInflater inflater;
    public Context context;
    public FileClickListener listener;

    public FileAdapter(Context context, ArrayList<File> files, FileClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are shown.
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        File file = files.get(position);

        // Any exception while reading the name or starting the load is swallowed, so one bad file
        // leaves its card blank. The click listener below is still set.
        try {
            String name = file.getName();
            // A name with no dot has no extension, and still gets its icon and thumbnail.
            String ext = name.contains(".") ? name.substring(name.lastIndexOf(".")) : "";

            // Case-sensitive: "a.b.mp4" gives ".mp4" and shows the icon, while "clip.MP4" does
            // not.
            if (ext.equals(".mp4")) {
                holder.binding.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.binding.ivPlay.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load(file.getPath())
                    .into(holder.binding.ivQuality);

        } catch (Exception ignored) {
        }

        holder.binding.rlMain.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // file was captured at bind time, so the listener receives the same File
                        // that this card shows.
                        listener.onItemClick(position, file);
                    }
                }
        );

    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Made once, from the first parent's context, and reused afterward.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        AbstractVideoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.items_file_view, parent, false);
        return new FileViewHolder(binding);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public AbstractVideoItemBinding binding;

        public FileViewHolder(@NonNull AbstractVideoItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
