/*
 * Lists advertisements in a RecyclerView with data-bound rows. Rows whose key is in selectedKeys
 * show their status container. Both lists are public fields set from outside. getItemCount treats
 * a null list as empty, but binding reads selectedKeys directly, so it must be set before any row
 * is bound. Each binding gets the click listener once, when its row is created.
 */
package com.ralnezo.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadItemAdvertisementBinding;
import com.ralnezo.sdk.model.Advertisement;

import java.util.ArrayList;
import java.util.List;

public final class AdvertisementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    public final AdvertisementClickListener callback;
    /**
     * Raw list tested with contains against Advertisement.getKey(), so its elements must be equal
     * to those keys.
     */
    public ArrayList selectedKeys;
    /**
     * Replaced from outside; both diff callbacks read it as the current, old list.
     */
    public List<Advertisement> advertisements;

    public AdvertisementAdapter(@NonNull AdvertisementClickListener callback) {
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return advertisements != null ? advertisements.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        AdvertisementViewHolder holder = (AdvertisementViewHolder) viewHolder;
        // Visibility is recomputed on every bind because holders are reused across positions and
        // would otherwise keep a stale state.
        final Advertisement advertisement = advertisements.get(position);
        holder.binding.setAdvertisement(advertisement);
        holder.binding.statusContainer.setVisibility(
                selectedKeys.contains(advertisement.getKey()) ? View.VISIBLE : View.GONE
        );

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        GadItemAdvertisementBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.gad_item_advertisement, parent, false);
        // The listener is attached once per created row rather than on every bind.
        binding.setCallback(callback);
        // Tagging the root with its binding lets code that has only the view get the binding back.
        binding.getRoot().setTag(binding);
        return new AdvertisementViewHolder(binding);
    }

    public interface AdvertisementClickListener {
        void onItemClick(View view, Advertisement advertisement);
    }

    public static final class AdvertisementViewHolder extends RecyclerView.ViewHolder {
        public final GadItemAdvertisementBinding binding;

        public AdvertisementViewHolder(GadItemAdvertisementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
