/*
 * Binds a download item layout that, unlike DownloadItemBinding's, has an RLM view. The
 * one-argument constructor gets a six-slot array from mapBindings(), the CardView in slot 0 and
 * the views of sViewsWithIds in slots 1 to 5, and the array constructor casts them into the
 * superclass. invalidateAll(), executeBindings() and hasPendingBindings() share dirtyFlags under
 * the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.suryapps.video.downloder.R;

import androidx.databinding.DataBindingComponent;

public class DownloadItemMessageBinding extends AbstractDownloadItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // From RLM on, slots are one higher than in DownloadItemBinding: pcw is 3 here, not 2, so
        // bindings[3] is the ivQuality argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.RLM, 2);
        sViewsWithIds.put(R.id.pcw, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.tv_download, 5);
    }
    public long dirtyFlags = 0xffffffffffffffffL;
    public final CardView cardView;

    public DownloadItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DownloadItemMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (TextView) bindings[5]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the card's tag before setRootTag() attaches this binding to the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * True while any bit is set. The flag is read under the lock used by invalidateAll() and
     * executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all flags with 0x1, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only resets dirtyFlags to 0, so hasPendingBindings() reports false until invalidateAll()
     * runs again.
     */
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

    /**
     * Returns false for every field id; the constructor registers no local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
