/*
 * Finds which advertisement rows must refresh when the selection changes but the list does not.
 * Both sizes are the adapter's item count and each position matches itself, so only the content
 * check decides. A row differs when its key's membership in adapter.selectedKeys and in the new
 * selectedKeys disagree. The diff must run before adapter.selectedKeys is replaced, since that
 * field holds the old state.
 */
package com.ralnezo.sdk.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class SelectionDiffCallback extends DiffUtil.Callback {

    public final AdvertisementAdapter adapter;
    public final ArrayList selectedKeys;

    public SelectionDiffCallback(AdvertisementAdapter adapter, ArrayList selectedKeys) {
        this.adapter = adapter;
        this.selectedKeys = selectedKeys;
    }

    @Override
    public final int getOldListSize() {
        return adapter.getItemCount();
    }

    @Override
    public final int getNewListSize() {
        return adapter.getItemCount();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Positions map one to one because only the selection changes.
        return true;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Example: a key in the old set but not the new one gives true and false, so the row is
        // reported changed and rebinds with its status container hidden.
        boolean oldContained = adapter.selectedKeys.contains(adapter.advertisements.get(oldItemPosition).getKey());
        boolean newContained = selectedKeys.contains(adapter.advertisements.get(oldItemPosition).getKey());
        return oldContained == newContained;
    }
}
