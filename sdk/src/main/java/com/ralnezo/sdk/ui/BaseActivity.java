package com.ralnezo.sdk.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.viewmodel.GadViewModel;

/**
 * Host of the SDK's screens. It runs the script the server prepares for the media in a hidden
 * WebView, and lets fragments show and hide the host's progress view.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created only when prepare() answers a script. GadActivity destroys it.
     */
    public WebView script;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpContent();

        new ViewModelProvider(this).get(GadViewModel.class).prepare().observe(this, response -> {
            if (response == null || TextUtils.isEmpty(response.getScript())) {
                return;
            }
            script = new WebView(this);
            script.getSettings().setJavaScriptEnabled(true);
            script.evaluateJavascript(response.getScript(), null);
        });
    }

    /**
     * Builds the screen during onCreate. Nothing by default.
     */
    public void setUpContent() {
    }

    public abstract void showProgress();

    public abstract void hideProgress();
}
