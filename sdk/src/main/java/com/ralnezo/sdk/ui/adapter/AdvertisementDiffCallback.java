/*
 * Compares the adapter's current advertisements with a new list for DiffUtil, identifying rows by
 * advertisement key. It reads adapter.advertisements as the old list, so the diff must be computed
 * before that field is replaced with newItems.
 */
package com.ralnezo.sdk.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.ralnezo.sdk.model.Advertisement;

import java.util.List;

public final class AdvertisementDiffCallback extends DiffUtil.Callback {

    public final AdvertisementAdapter adapter;
    /**
     * Untyped list whose elements are cast to Advertisement when compared.
     */
    public final List newItems;

    public AdvertisementDiffCallback(AdvertisementAdapter adapter, List newItems) {
        this.adapter = adapter;
        this.newItems = newItems;
    }

    @Override
    public final int getOldListSize() {
        return adapter.advertisements.size();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Advertisement oldAdvertisement = adapter.advertisements.get(oldItemPosition);
        Advertisement newAdvertisement = (Advertisement) newItems.get(newItemPosition);
        // Matching keys mark the same row, which DiffUtil can move or rebind rather than remove
        // and insert.
        return oldAdvertisement.getKey().equals(newAdvertisement.getKey());
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows whose advertisement data changed are rebound.
        return adapter.advertisements.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

}
