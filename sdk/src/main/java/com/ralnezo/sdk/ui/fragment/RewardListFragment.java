/*
 * Shows the user's reward list. onCreateView inflates the layout, then onActivityCreated sets up
 * the toolbar and adapter and observes the rewards LiveData from its view model. Each response
 * goes to showRewards, which hides the progress indicator and then either shows an error toast
 * when the response is null or gives the items to the adapter and toggles the empty view.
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
import com.ralnezo.sdk.databinding.GadFragmentRewardListBinding;
import com.ralnezo.sdk.model.RewardListResponse;
import com.ralnezo.sdk.ui.adapter.RewardAdapter;
import com.ralnezo.sdk.viewmodel.GadRewardListViewModel;

public class RewardListFragment extends BaseFragment {

    public GadFragmentRewardListBinding binding;
    public RewardAdapter adapter;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_reward_list, container, false);

        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GadRewardListViewModel viewModel = new ViewModelProvider(this).get(GadRewardListViewModel.class);

        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_close);
        // The close icon goes through the activity's back handling rather than finishing the
        // screen directly.
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        binding.toolbar.setTitleTextColor(Color.WHITE);
        binding.toolbar.setTitle(R.string.reward_list);

        adapter = new RewardAdapter((view, reward) -> {
        });
        binding.rewardList.setAdapter(adapter);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // showRewards never touches a binding whose view is gone.
        viewModel.getRewards().observe(getViewLifecycleOwner(), result -> showRewards(result));
    }

    private void showRewards(RewardListResponse response) {
        hideProgress();
        if (response == null) {
            Toast.makeText(requireContext(), R.string.error_msg_get_rewards, Toast.LENGTH_SHORT).show();
            return;
        }

        adapter.rewards = response.getItems();
        adapter.notifyDataSetChanged();

        // The empty view shows when items are null or empty: zero rewards gives VISIBLE, and three
        // gives GONE.
        binding.empty.setVisibility(response.getItems() != null && response.getItems().size() > 0
                ? View.GONE
                : View.VISIBLE);

    }
}
