/*
 * Exposes the mission list as LiveData by forwarding to the inherited repository; it keeps no
 * state of its own.
 */
package com.ralnezo.sdk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.ralnezo.sdk.model.MissionListResponse;

public class GadMissionListViewModel extends GadViewModel {

    public GadMissionListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<MissionListResponse> getMissions() {
        return mRepository.getMissions();
    }

}
