/*
 * Shows users as rows with a name and profile picture, and passes each tap to a UserClickListener
 * together with the row position and the user item. Pictures load through Glide, with a thumbnail
 * at a fifth of full size requested before the full image.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.suryapps.video.downloder.R;

import java.util.ArrayList;

import app.ui.binding.UserItemBinding;
import app.listener.UserClickListener;
import app.model.story.UserItem;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {

    public ArrayList<UserItem> users;
    public Context context;
    public UserClickListener listener;

    public UserListAdapter(Context context, ArrayList<UserItem> users, UserClickListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        UserItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_user_list, parent, false);
        return new UserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        holder.binding.userName.setText(users.get(position).getUser().getName());
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(users.get(position).getUser().getPictureUrl());
        // thumbnail(0.2f) asks Glide to show the same picture at 20% of its size while the full
        // one loads. The load itself starts only at into.
        requestBuilder.thumbnail(0.2f);
        requestBuilder.into(holder.binding.profileImage);

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one this row was bound with; the user item is read from the
                // list when the tap happens.
                listener.onUserClick(position, users.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return users == null ? 0 : users.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        public UserItemBinding binding;

        public UserViewHolder(@NonNull UserItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
