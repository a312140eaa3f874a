/*
 * Holds the back ImageView, the SwipeRefreshLayout and the WebView of a web page binding after
 * passing the binding component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the web page bindings. RLTop, RLTopLayout and TVTitle take positions without being
 * stored.
 */
public abstract class WebBaseBinding extends ViewDataBinding {
    public final ImageView imBack;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final WebView webView1;

    public WebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout RLTop, RelativeLayout RLTopLayout, TextView TVTitle, ImageView imBack,
        SwipeRefreshLayout swipeRefreshLayout, WebView webView1) {
        // Subclasses pass all six views in slot order; only imBack, swipeRefreshLayout and
        // webView1 can be reached afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.imBack = imBack;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView1 = webView1;
    }
}
