/*
 * Binds the how-to layout that the screen bindings include. A static table ties nine view ids to
 * slots 1 to 9, and the short constructor maps the root into ten slots. The long constructor hands
 * nine of those slots to the base class in the base class's parameter order, not in slot order.
 * Screen bindings call invalidateAll, hasPendingBindings and executeBindings on it from their own
 * matching methods, so its single dirty bit is set and cleared along with theirs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suryapps.video.downloder.R;

/**
 * The included how-to layout. The screen bindings reach it through their include slot and mark
 * and run it together with themselves.
 */
public class HowToLayoutBinding extends AbstractLayoutHowToBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so tagged ids run from 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_how_to_paste, 1);
        sViewsWithIds.put(R.id.tvA, 2);
        sViewsWithIds.put(R.id.arrowA, 3);
        sViewsWithIds.put(R.id.imClipboard, 4);
        sViewsWithIds.put(R.id.text_input_paste, 5);
        sViewsWithIds.put(R.id.tvB, 6);
        sViewsWithIds.put(R.id.arrowB, 7);
        sViewsWithIds.put(R.id.tvC, 8);
        sViewsWithIds.put(R.id.arrowC, 9);
    }
    /**
     * This starts as all ones, but invalidateAll at the end of the constructor overwrites it with
     * 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout rootLayout;

    public HowToLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and tagged ids 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HowToLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers. view_how_to_paste comes
        // first (slot 1), then arrows A, B and C (slots 3, 7 and 9), then imClipboard (4) and
        // text_input_paste (5), then tvA, tvB and tvC (2, 6 and 8). If a slot number changes in
        // the table, the matching index here must change too.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the tag the root carried while its views were mapped, before setRootTag
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock here is the same one invalidateAll and executeBindings hold when they write
        // dirtyFlags.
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
                // The including screen's invalidateAll also calls this method, so each screen
                // invalidation marks this layout dirty as well.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Clearing the flag makes hasPendingBindings report false
            // until the next invalidateAll.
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
        // The constructor passes 0 local fields, so nothing is observed and no change is ever
        // reported.
        return false;
    }
}
