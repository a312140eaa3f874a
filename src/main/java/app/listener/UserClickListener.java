package app.listener;

import app.model.story.UserItem;

/**
 * Receives a tap on a user row with its position and user.
 */
public interface UserClickListener {

    /**
     * position is the tapped row's index and user is that row's item.
     */
    void onUserClick(int position, UserItem user);
}
