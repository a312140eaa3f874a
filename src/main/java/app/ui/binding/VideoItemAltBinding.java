/*
 * Binds a video list item layout. The one-argument constructor gets a five-slot array from
 * mapBindings(), the CardView in slot 0 and the views of sViewsWithIds in slots 1 to 4, which the
 * array constructor casts into the superclass. invalidateAll(), executeBindings() and
 * hasPendingBindings() share dirtyFlags under the object's lock.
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

public class VideoItemAltBinding extends AbstractVideoItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.pc is slot 2, so bindings[2] becomes the ivQuality argument, and tv_fileName at
        // slot 4 is passed as tvFileName.
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.pc, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.tv_fileName, 4);
    }
    public long dirtyFlags = 0xffffffffffffffffL;
    public final CardView cardView;

    public VideoItemAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VideoItemAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the card's tag, then setRootTag() attaches this binding to the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * True while any flag bit is set; the flag is read under the same lock the other flag methods
     * write under.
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
     * Only resets dirtyFlags to 0, so hasPendingBindings() returns false until the next
     * invalidateAll().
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
     * Returns false for every field id; the constructor registers zero local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
