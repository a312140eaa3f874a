/*
 * Builds the same thumbnail-and-count list as the plain video list, differing only in the type
 * extra: here the player is started with type 1 instead of 2. A thumbnail tap stores the position
 * in MyApplication.selectedVideoPosition and runs the counted interstitial through AdManager. Once
 * the ad flow calls onDone, it starts the swipe player for result with request code 5 and that
 * stored position.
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

public class VideoTypeListAdapter extends RecyclerView.Adapter<VideoTypeListAdapter.VideoTypeViewHolder> {

    public LayoutInflater inflater;
    public FragmentActivity activity;
    public List<VideoItem> items;

    public VideoTypeListAdapter(FragmentActivity activity, List<VideoItem> videoItems) {
        this.activity = activity;
        items = videoItems;
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VideoTypeViewHolder holder, final int position) {
        holder.itemLayout.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(activity).load(items.get(position).getImage()).centerCrop().into(holder.thumbnail);

        // A download count that is not a number makes parseFloat throw, and binding fails.
        float count = Float.parseFloat(items.get(position).getDownloads());
        // Counts from 1000 up are scaled by 1000 and printed as a float with k, so 15000 becomes
        // 15.0k. Smaller values show the raw string, so 999 stays 999.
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
                // onDone reads this static value rather than the captured position, so a second
                // tap before the ad flow finishes changes which item opens.
                MyApplication.selectedVideoPosition = position;
                AdManager.getInstance().showInterstitialWithCount(activity, new AdManager.AdCallback() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent(activity, Vid_Down__SwipeVideoActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("pos", MyApplication.selectedVideoPosition);
                        activity.startActivityForResult(intent, 5);
                    }
                }, AdManager.mainClickCount);
            }
        });




    }

    @Override
    public VideoTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shortvideo_list_item_video, parent, false);
        return new VideoTypeViewHolder(view);
    }

    /**
     * Holds the same three views as the plain list's holder, from the same item layout.
     */
    public class VideoTypeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView viewCount;
        public FrameLayout itemLayout;

        public VideoTypeViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgThumbList);
            viewCount = itemView.findViewById(R.id.txtViewCountList);
            itemLayout = itemView.findViewById(R.id.item_layout);

        }
    }


}
