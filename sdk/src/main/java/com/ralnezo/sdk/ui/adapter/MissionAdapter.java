/*
 * Displays missions in a RecyclerView with one data-bound row per mission. The missions field is
 * set from outside and counts as empty while null. Rows are created with the click listener
 * already bound, and binding only assigns the mission at the given position. The binding is kept
 * both in the holder and on the root view's tag.
 */
package com.ralnezo.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadItemMissionBinding;
import com.ralnezo.sdk.model.Mission;

import java.util.List;

public final class MissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    public final MissionClickListener callback;
    /**
     * Used as is; changes to it show only after the adapter is notified.
     */
    public List<Mission> missions;

    public MissionAdapter(@NonNull MissionClickListener callback) {
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return missions != null ? missions.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        MissionViewHolder holder = (MissionViewHolder) viewHolder;
        final Mission mission = missions.get(position);
        // Assigning the variable lets the layout's expressions refresh the row; the listener set
        // at creation stays as it was.
        holder.binding.setMission(mission);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GadItemMissionBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.gad_item_mission,
                parent,
                false
        );
        // The listener is bound once per inflated row rather than on every bind.
        binding.setCallback(callback);
        // The tag lets code that holds only the root view get its binding back.
        binding.getRoot().setTag(binding);
        return new MissionViewHolder(binding);
    }

    public interface MissionClickListener {
        void onItemClick(View view, Mission mission);
    }

    /**
     * Holds the binding so a reused row can be updated without inflating it again.
     */
    public static final class MissionViewHolder extends RecyclerView.ViewHolder {

        public final GadItemMissionBinding binding;

        public MissionViewHolder(GadItemMissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
