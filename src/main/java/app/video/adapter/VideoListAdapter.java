/*
 * Lists video items, each with a thumbnail and a download count, and opens the swipe player from a
 * tapped thumbnail. A tap records the position in a static field on MyApplication. It then lets
 * AdManager run an interstitial using the shared main click counter. In the completion callback it
 * starts the player for result with request code 5, type 2 and the stored position.
 */
package app.video.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdManager;
import app.video.model.VideoItem;
import com.pelderio.vid.media.video.downlaod.MyApplication;
import com.pelderio.vid.media.video.downlaod.ShortVideo.ui.Vid_Down__SwipeVideoActivity;
import com.suryapps.video.downloder.R;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    public LayoutInflater inflater;
    public FragmentActivity activity;
    public List<VideoItem> items;

    public VideoListAdapter(FragmentActivity activity, List<VideoItem> videoItems) {
        this.activity = activity;
        items = videoItems;
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        holder.itemLayout.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(activity).load(items.get(position).getImage()).centerCrop().into(holder.thumbnail);

        // getDownloads must be numeric text. A value that Float cannot parse throws
        // NumberFormatException out of this method.
        float count = Float.parseFloat(items.get(position).getDownloads());
        // Counts of 1000 and above are divided by 1000 and printed in Float's text form with a k
        // suffix: 2500 gives 2.5k, 1000 gives 1.0k, 1234 gives 1.234k. Smaller counts show the
        // original string unchanged.
        if (count >= 1000){
            count = count / 1000;
            holder.viewCount.setText(count + "k");
        }
        else {
            holder.viewCount.setText(items.get(position).getDownloads());
        }


        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player receives this static value, not the captured position. Any other
                // write to selectedVideoPosition before onDone changes which item opens.
                MyApplication.selectedVideoPosition = position;
                AdManager.getInstance().showInterstitialWithCount(activity, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent(activity, Vid_Down__SwipeVideoActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("pos", MyApplication.selectedVideoPosition);
                        // Request code 5 is what the hosting activity receives back with the
                        // player's result.
                        activity.startActivityForResult(intent, 5);
                    }
                }, AdManager.mainClickCount);

            }
        });




    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shortvideo_list_item_video, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Looks up the thumbnail, the count text and the container once per inflated row.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView viewCount;
        public FrameLayout itemLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgThumbList);
            viewCount = itemView.findViewById(R.id.txtViewCountList);
            itemLayout = itemView.findViewById(R.id.item_layout);

        }
    }


}
