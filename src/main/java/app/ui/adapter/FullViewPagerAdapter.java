/*
 * Shows each file of a list as one full-screen pager page. Each page loads the file's picture with
 * Glide and gets play, share and delete buttons. Every page is rebuilt on notify, because
 * getItemPosition reports no fixed position. Play opens the file in an outside viewer through a
 * FileProvider content URI. Delete removes the file from disk and then tells the activity the
 * position. Share passes the path to AppShareUtils, choosing the video or image variant by the
 * file's extension.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelderio.vid.media.video.downlaod.activity.Vid_Down_FullViewActivity;
import com.suryapps.video.downloder.R;

import java.io.File;
import java.util.ArrayList;

import app.util.AppShareUtils;

public class FullViewPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<File> files;
    public Vid_Down_FullViewActivity activity;

    public FullViewPagerAdapter(Context context, ArrayList<File> files, Vid_Down_FullViewActivity activity) {
        this.context = context;
        this.files = files;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are their own keys: instantiateItem returns the inflated view, so a view matches
        // only the object that was built for it.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting no position makes the pager drop and rebuild every page on
        // notifyDataSetChanged. This keeps the position captured by each page's listeners in step
        // with the list after a delete.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.slidingimages_layout, container, false);
        ImageView myImage = view.findViewById(R.id.im_fullViewImage);
        ImageView iv_play = view.findViewById(R.id.im_vpPlay);
        ImageView share = view.findViewById(R.id.im_share);
        ImageView delete = view.findViewById(R.id.im_delete);


        Glide.with(context)
                .load(files.get(position).getPath())
                .into(myImage);

        // PagerAdapter requires the page to be attached to the container before instantiateItem
        // returns it.
        container.addView(view, 0);
        // A name with no dot has no extension.
        String name = files.get(position).getName();
        // lastIndexOf picks the last dot, so "clip.final.mp4" gives ".mp4". The check below is
        // case-sensitive, so a ".MP4" file gets no play button.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf(".")) : "";
        if (ext.equals(".mp4")) {
            iv_play.setVisibility(View.VISIBLE);
        } else {
            iv_play.setVisibility(View.GONE);
        }


        iv_play.setOnClickListener(v -> openFile(position, v));
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = files.get(position);
                // The activity is told only when File.delete reports success; if it fails, the
                // page stays as it is.
                if (file.delete()) {
                    activity.onFileDeleted(position);
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ext is captured from instantiateItem, so the kind of share always matches this
                // page's play-button choice.
                if (ext.equals(".mp4")) {
                    AppShareUtils.shareVideo(context, files.get(position).getPath());
                } else {
                    AppShareUtils.shareImage(context, files.get(position).getPath());
                }
            }
        });
        return view;
    }

    /**
     * The MIME type is fixed to video, and this method is reached only from the play button, which
     * shows only for .mp4 files.
     */
    private void openFile(int position, View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A content URI of the FileProvider, which the viewer is allowed to read.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName(), files.get(position)), "video/*");
        // Without this grant, the receiving viewer could not read the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning no state means nothing about the pages is kept across save and restore, and
        // restoreState ignores whatever it receives.
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

}
