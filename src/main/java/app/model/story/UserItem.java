package app.model.story;

/**
 * One entry of Instagram's reels tray: the reel id and its user.
 */
public class UserItem {

    public String id;
    public User user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
