/*
 * Inquiry-screen view model that forwards to the repository inherited from GadViewModel. One call
 * fetches the join list to choose from, and the other submits an ad key, message and multipart
 * image as an inquiry.
 */
package com.ralnezo.sdk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.ralnezo.sdk.model.Inquiry;
import com.ralnezo.sdk.model.JoinListResponse;

import okhttp3.MultipartBody;

public class GadInquiryViewModel extends GadViewModel {

    public GadInquiryViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<JoinListResponse> getJoinList() {
        return mRepository.getJoinList();
    }

    public LiveData<Inquiry> inquire(String adKey, String message, MultipartBody.Part image) {
        return mRepository.inquire(adKey, message, image);
    }

}
