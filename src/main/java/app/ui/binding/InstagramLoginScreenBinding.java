/*
 * Binds the login screen layout, which contains one included layout, to InstagramLoginBaseBinding.
 * mapBindings fills 25 slots: slot 0 holds the root, slot 1 the LinearLayout that holds the
 * include, slot 2 the included binding, and slots 3 to 24 the views found by id. The constructor
 * passes those slots to the base class, registers the included binding as a child, and then calls
 * invalidateAll(). invalidateAll(), hasPendingBindings() and executeBindings() each act on this
 * object's mDirtyFlags under its lock and then on howToLayout, so the included layout is marked,
 * checked and bound together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.suryapps.video.downloder.R;

public class InstagramLoginScreenBinding extends InstagramLoginBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 25 binding slots. In setIncludes, the first argument (1) is the slot of the
        // view holding the include, which the constructor keeps as contentLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The {2} puts the include in slot 2, which the constructor casts to AbstractLayoutHowToBinding.
        sIncludes.setIncludes(1, new String[]{"layout_how_to"}, new int[]{2}, new int[]{R.layout.layout_how_to});
        // The ids start at slot 3 because slots 0 to 2 hold the root, the include's parent and the
        // include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RLTopLayout, 3);
        sViewsWithIds.put(R.id.imBack, 4);
        sViewsWithIds.put(R.id.imInfo, 5);
        sViewsWithIds.put(R.id.LLOpenInstagram, 6);
        sViewsWithIds.put(R.id.TVTitle, 7);
        sViewsWithIds.put(R.id.tvAppName, 8);
        sViewsWithIds.put(R.id.RLLoginInstagram, 9);
        sViewsWithIds.put(R.id.SwitchLogin, 10);
        sViewsWithIds.put(R.id.tvLoginInstagram, 11);
        sViewsWithIds.put(R.id.lnr_main, 12);
        sViewsWithIds.put(R.id.RLEdittextLayout, 13);
        sViewsWithIds.put(R.id.et_text, 14);
        sViewsWithIds.put(R.id.RLDownloadLayout, 15);
        sViewsWithIds.put(R.id.tv_paste, 16);
        sViewsWithIds.put(R.id.login_btn1, 17);
        sViewsWithIds.put(R.id.tvViewStories, 18);
        sViewsWithIds.put(R.id.tvLogin, 19);
        sViewsWithIds.put(R.id.native_adplaceholder, 20);
        sViewsWithIds.put(R.id.RVUserList, 21);
        sViewsWithIds.put(R.id.pr_loading_bar, 22);
        sViewsWithIds.put(R.id.RVStories, 23);
        sViewsWithIds.put(R.id.banner_container, 24);
    }

    /**
     * -1 has every bit set. invalidateAll() in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public InstagramLoginScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 25-slot array and hands it to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    @NonNull
	public final RelativeLayout rootLayout;
    /**
     * Slot 1, the parent view of the included layout.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Each slot is cast to the type of its base-constructor parameter, in that constructor's
     * order. localFieldCount is 1 here, while the other screens pass 0.
     */
    public InstagramLoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (LLOpenInstagram) becomes openInstagramButton. Slots 7 (TVTitle) and 4 and 5 are
        // cast to ImageView, so other view types there throw ClassCastException.
        super(bindingComponent, root, 1
, (RelativeLayout) bindings[6]
, (LinearLayout) bindings[15]
, (RelativeLayout) bindings[9]
, (RelativeLayout) bindings[13]
, (RelativeLayout) bindings[3]
, (RecyclerView) bindings[23]
, (RecyclerView) bindings[21]
, (Switch) bindings[10]
, (ImageView) bindings[7]
, (LinearLayout) bindings[24]
, (EditText) bindings[14]
, (ImageView) bindings[4]
, (ImageView) bindings[5]
, (AbstractLayoutHowToBinding) bindings[2]
, (LinearLayout) bindings[12]
, (TextView) bindings[17]
, (CardView) bindings[20]
, (ProgressBar) bindings[22]
, (TextView) bindings[8]
, (TextView) bindings[19]
, (TextView) bindings[11]
, (TextView) bindings[16]
, (TextView) bindings[18]
);
        // Links howToLayout to this binding as a child. This must follow super, which assigns the
        // field.
        setContainedBinding(howToLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // Slots 0 and 1 are not in sViewsWithIds, so mapBindings found them by tag, and both tags
        // are cleared here.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() must stay after super, because it calls howToLayout.invalidateAll() and
        // that field is assigned there.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags. So even after executeBindings() sets those flags
        // to 0, the result stays true while howToLayout still has work.
        if (howToLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
            // Only ever compared with zero, so any nonzero value marks work as pending.
            mDirtyFlags = 0x2L;
        }
        // Marks the included layout dirty before the single requestRebind() call for this binding.
        howToLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // This binding's flags are cleared first, then any pending bindings of the included layout
        // run now.
        ViewDataBinding.executeBindingsOn(howToLayout);
    }

    /**
     * The layout declares no variables, so there is nothing to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every field, so no field change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
