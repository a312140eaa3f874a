package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the user list row bindings: the picture, the name and the clickable row itself.
 */
public abstract class UserItemBinding extends ViewDataBinding {
    public final ImageView profileImage;

    public final LinearLayout rootLayout;

    public final TextView userName;

    /**
     * rootLayout arrives as an argument. UserListItemBinding passes bindings[0], the inflated root
     * itself.
     */
    public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView profileImage, LinearLayout rootLayout, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.rootLayout = rootLayout;
        this.userName = userName;
    }
}
