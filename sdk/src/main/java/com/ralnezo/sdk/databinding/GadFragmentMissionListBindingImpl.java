/*
 * Connects the mission list layout's views to their binding fields. The layout has no variables or
 * expressions, so rebinding only sets and clears a dirty flag. mapBindings fills a 10-slot array
 * from the ids in sViewsWithIds, and the private constructor casts those slots into the superclass
 * fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock.
 */
package com.ralnezo.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.google.android.material.appbar.MaterialToolbar;

@SuppressWarnings("unchecked")
public class GadFragmentMissionListBindingImpl extends GadFragmentMissionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the nine ids take slots 1 to 9. That is why
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.header_date, 3);
        sViewsWithIds.put(R.id.header_campaign, 4);
        sViewsWithIds.put(R.id.header_cost, 5);
        sViewsWithIds.put(R.id.mission_list, 6);
        sViewsWithIds.put(R.id.empty, 7);
        sViewsWithIds.put(R.id.mission_duration, 8);
        sViewsWithIds.put(R.id.space, 9);
    }

    /**
     * Begins at -1 so the binding reads as pending until the constructor's invalidateAll resets
     * it.
     */
    private long mDirtyFlags = -1L;

    public GadFragmentMissionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GadFragmentMissionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. For example, content
        // is slot 2, empty is slot 7, and the root ConstraintLayout is slot 0.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[9]
            , (MaterialToolbar) bindings[1]
            );
        this.root.setTag(null);
        // Stores this binding on the root view after its layout tag is cleared, so a later bind on
        // that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets. Any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to push into views, executing only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
