/*
 * Shows the missions from GadMissionListViewModel in a list backed by MissionAdapter, with a
 * toolbar close button that goes back. Each emission of the missions LiveData goes to
 * showMissions, which hides progress, replaces the adapter's data and toggles an empty-state view.
 */
package com.ralnezo.sdk.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentMissionListBinding;
import com.ralnezo.sdk.model.MissionListResponse;
import com.ralnezo.sdk.ui.adapter.MissionAdapter;
import com.ralnezo.sdk.viewmodel.GadMissionListViewModel;

public class MissionListFragment extends BaseFragment {
    public MissionAdapter missionAdapter;
    public GadFragmentMissionListBinding missionListBinding;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        missionListBinding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_mission_list, container, false);
        return missionListBinding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GadMissionListViewModel viewModel = new ViewModelProvider(this).get(GadMissionListViewModel.class);

        missionListBinding.toolbar.setNavigationIcon(R.drawable.ic_baseline_close);
        missionListBinding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        missionListBinding.toolbar.setTitleTextColor(Color.WHITE);
        missionListBinding.toolbar.setTitle(R.string.mission_list);

        // The item click callback has an empty body, so tapping a mission does nothing here.
        missionAdapter = new MissionAdapter((view, mission) -> {
        });
        missionListBinding.missionList.setAdapter(missionAdapter);

        viewModel.getMissions().observe(getViewLifecycleOwner(), response -> showMissions(response));
    }

    /**
     * A null response only shows an error toast, leaving the adapter's current data and the empty
     * view as they were.
     */
    private void showMissions(MissionListResponse response) {
        hideProgress();

        if (response == null) {
            Toast.makeText(requireContext(), R.string.error_msg_get_missions, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // The adapter's list is replaced directly, so notifyDataSetChanged must follow for the
        // list to redraw.
        missionAdapter.missions = response.getItems();
        missionAdapter.notifyDataSetChanged();
        // The empty view shows when the items are null or empty. For example, an empty list sets
        // it VISIBLE and a list of three missions sets it GONE.
        missionListBinding.empty.setVisibility(response.getItems() == null || response.getItems().size() <= 0 ?
                View.VISIBLE : View.GONE);
    }
}
