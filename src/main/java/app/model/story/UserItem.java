package app.model.story;

/**
 * One entry of Instagram's reels tray: its user.
 */
public class UserItem {

    public User user;

    /**
     * Returns the user as stored. It is null until something assigns it.
     */
    public User getUser() {
        return user;
    }
}
