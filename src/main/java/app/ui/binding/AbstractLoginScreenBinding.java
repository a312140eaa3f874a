package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the login page bindings: the back button and the web view the login page loads in.
 */
public abstract class AbstractLoginScreenBinding extends ViewDataBinding {
    public final ImageView imBack;

    public final WebView webView;

    /**
     * Both views are stored as given, with no null check. The back button comes first and the web
     * view second.
     */
    public AbstractLoginScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imBack, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imBack = imBack;
        this.webView = webView;
    }
}
