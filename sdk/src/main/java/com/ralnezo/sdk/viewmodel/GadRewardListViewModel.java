/*
 * Exposes the reward list as LiveData by forwarding to the inherited repository;
 * RewardListFragment observes it and treats a null value as a failure.
 */
package com.ralnezo.sdk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.ralnezo.sdk.model.RewardListResponse;

public class GadRewardListViewModel extends GadViewModel {

    public GadRewardListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<RewardListResponse> getRewards() {
        return mRepository.getRewards();
    }

}
