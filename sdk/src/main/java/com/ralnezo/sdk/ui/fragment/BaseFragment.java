/*
 * Base fragment that passes progress show and hide requests to the host activity when that
 * activity is a BaseActivity. Both helpers return true only when the request was passed on; a
 * detached fragment makes requireActivity throw, which is caught and gives false. onDestroy always
 * hides progress.
 */
package com.ralnezo.sdk.ui.fragment;

import androidx.fragment.app.Fragment;

import com.ralnezo.sdk.ui.BaseActivity;

public abstract class BaseFragment extends Fragment {

    public boolean showProgress() {
        try {
            if (requireActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).showProgress();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean hideProgress() {
        try {
            if (requireActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).hideProgress();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

}
