/*
 * Shows rewards in a RecyclerView through data-bound rows. The public rewards field is supplied
 * from outside, and a null value counts as an empty list. onCreateViewHolder inflates a row and
 * attaches the callback once. onBindViewHolder then only sets the reward for the position. Each
 * binding is kept in its holder and on the root view's tag.
 */
package com.ralnezo.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadItemRewardBinding;
import com.ralnezo.sdk.model.Reward;

import java.util.List;

public final class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    public final AdapterCallback callback;
    /**
     * Read on each count and bind, so replacing it needs a notify call before the list reflects
     * it.
     */
    public List<Reward> rewards;

    public RewardAdapter(@NonNull AdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return rewards != null ? rewards.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RewardAdapter.RewardViewHolder holder = (RewardAdapter.RewardViewHolder) viewHolder;
        final Reward reward = rewards.get(position);
        // Only the data changes per bind; the callback attached when the row was created is
        // reused.
        holder.binding.setReward(reward);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GadItemRewardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.gad_item_reward,
                parent,
                false
        );
        // The callback goes onto the binding once per created row, not once per bind.
        binding.setCallback(callback);
        // Storing the binding as the root's tag lets a handler that receives only the view find
        // its binding.
        binding.getRoot().setTag(binding);
        return new RewardAdapter.RewardViewHolder(binding);
    }

    public interface AdapterCallback {
        void onRewardClick(View view, Reward reward);
    }

    /**
     * Keeps the binding so onBindViewHolder can update a recycled row without inflating it again.
     */
    public static final class RewardViewHolder extends RecyclerView.ViewHolder {

        public final GadItemRewardBinding binding;

        public RewardViewHolder(GadItemRewardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
