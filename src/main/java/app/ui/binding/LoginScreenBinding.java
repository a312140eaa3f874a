/*
 * Binds a layout of a root RelativeLayout, an ImageView and a WebView: mapBindings fills a
 * three-slot array from the root and the id table, the second constructor hands slots 1 and 2 to
 * the base class, and dirtyFlags then records whether a rebind is pending until executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suryapps.video.downloder.R;

/**
 * The login page: a back button over a web view.
 */
public class LoginScreenBinding extends AbstractLoginScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so tagged ids run from 1 to 2.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide which array index the constructor casts, so imBack must stay at
        // 1 and webView at 2.
        sViewsWithIds.put(R.id.imBack, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 1; any nonzero value makes
     * hasPendingBindings report true.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public final RelativeLayout rootLayout;

    public LoginScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 and tagged ids 1 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the layout observes no fields, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (WebView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view once the root's own tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * The layout declares no variables, so there is nothing to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
