/*
 * Help-desk screen with a close toolbar and three tabs, backed by a pager whose pages are the
 * inquiry, mission list and reward list fragments. onActivityCreated styles the toolbar, builds
 * the inner adapter on the child fragment manager and links the tab layout to the pager, so the
 * tab labels come from getPageTitle.
 */
package com.ralnezo.sdk.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentHelpDeskBinding;

public class HelpDeskFragment extends Fragment {
    public GadFragmentHelpDeskBinding helpDeskBinding;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        helpDeskBinding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_help_desk, container, false);
        return helpDeskBinding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        helpDeskBinding.toolbar.setNavigationIcon(R.drawable.ic_baseline_close);
        helpDeskBinding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        helpDeskBinding.toolbar.setTitle(R.string.help_desk);
        helpDeskBinding.toolbar.setTitleTextColor(Color.WHITE);
        HelpDeskPagerAdapter pagerAdapter = new HelpDeskPagerAdapter(getChildFragmentManager());
        // With three pages, a limit of 2 keeps both other pages alive from any position, so
        // switching tabs does not recreate them.
        helpDeskBinding.pager.setOffscreenPageLimit(2);
        helpDeskBinding.pager.setAdapter(pagerAdapter);
        helpDeskBinding.tab.setupWithViewPager(helpDeskBinding.pager);
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps offscreen pages at STARTED, so only the visible
     * tab is resumed.
     */
    public final class HelpDeskPagerAdapter extends FragmentStatePagerAdapter {
        public HelpDeskPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Nullable
        @Override
        public final CharSequence getPageTitle(int position) {
            // Positions map 0 to inquiry, 1 to mission list and any other value, in practice 2, to
            // reward list, in the same order as getItem.
            return position == 0 ? getString(R.string.inquiry) : position == 1 ? getString(R.string.mission_list) : getString(R.string.reward_list);
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            return position == 0 ? new InquiryFragment() : position == 1 ? new MissionListFragment() : new RewardListFragment();
        }

        @Override
        public final int getCount() {
            return 3;
        }
    }
}
