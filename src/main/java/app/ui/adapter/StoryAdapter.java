/*
 * Lists story items as cards, draws the first image of each with Glide and marks video stories
 * with a play icon. The download button saves the story's first video as .mp4 or its first image
 * as .png. The file is named after the story id, and the transfer itself is left to
 * AppShareUtils.downloadFile.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.suryapps.video.downloder.R;

import java.util.ArrayList;

import app.ui.binding.AbstractDownloadItemBinding;
import app.model.story.StoryItem;
import app.util.AppShareUtils;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {

    public ArrayList<StoryItem> items;
    public Context context;

    public StoryAdapter(Context context, ArrayList<StoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AbstractDownloadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.items_whatsapp_view, parent, false);
        return new StoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StoryViewHolder holder, int position) {
        StoryItem story = items.get(position);
        // Any failure while reading the image list, for example get(0) on an empty list, is
        // printed and leaves the card without a picture. The click listener below is still set.
        try {
            // Media type 2 is a video story.
            if (story.getMediaType() == 2) {
                holder.binding.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.binding.playIcon.setVisibility(View.GONE);
            }
            Glide.with(context)
                    .load(story.getImageData().getImages().get(0).getUrl())
                    .into(holder.binding.ivQuality);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.binding.downloadLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a video story with id 42 is saved as story_42.mp4, and an image story
                // as story_42.png, both in AppShareUtils.downloadFolder.
                String url;
                if (story.getMediaType() == 2) {
                    url = story.getVideos().get(0).getUrl();
                    AppShareUtils.downloadFile(url, AppShareUtils.downloadFolder, context, "story_" + story.getId() + ".mp4");
                } else {
                    url = story.getImageData().getImages().get(0).getUrl();
                    AppShareUtils.downloadFile(url, AppShareUtils.downloadFolder, context, "story_" + story.getId() + ".png");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return items == null ? 0 : items.size();
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {

        public AbstractDownloadItemBinding binding;

        public StoryViewHolder(@NonNull AbstractDownloadItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
