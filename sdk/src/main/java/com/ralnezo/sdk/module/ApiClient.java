/*
 * Builds a Retrofit API service whose OkHttp client adds device and app identifiers to each
 * request as headers. The constructor builds the service, then fills the identifier fields that
 * the header interceptor sends. Calling createService again swaps in a service for the chosen
 * environment.
 */
package com.ralnezo.sdk.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.ralnezo.sdk.BuildConfig;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.LiveDataCallAdapterFactory;
import com.ralnezo.sdk.service.ApiService;
import com.ralnezo.sdk.util.Utils;
import com.nekolaboratory.EmulatorDetector;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Reassigned on every createService call; anyone holding the earlier instance keeps its old
     * base URL.
     */
    public ApiService service;

    public final String packageName;
    public final String code;
    /**
     * Kept as the text "true" or "false" because header values are strings.
     */
    public final String emulator;
    public final String androidId;
    public final String widevineId;

    @SuppressLint("HardwareIds")
    public ApiClient(Context context, boolean configEnv) {
        // Runs before the identifier fields are set; this works because the interceptor reads
        // those fields each time a request runs, not when the client is built.
        createService(context, configEnv);

        emulator = Boolean.toString(EmulatorDetector.isEmulator(context));
        packageName = context.getPackageName();
        code = String.valueOf(Utils.getAppCode(context));
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        widevineId = Utils.getWidevineId();
    }

    // Builds the API service against the dev or the live base URL.
    public final void createService(Context context, boolean configEnv) {
        // configEnv true picks the dev URL resource and false the live one; otherwise the two
        // builders match, each getting a fresh HTTP client.
        Retrofit retrofit = configEnv ? new Retrofit.Builder().baseUrl(context.getString(R.string.gad_url_dev))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient())
                .build()
                : new Retrofit.Builder().baseUrl(context.getString(R.string.gad_url_live))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient())
                .build();

        service = retrofit.create(ApiService.class);
    }

    // HTTP client that adds the device and app headers to every request.
    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(chain -> {
            // Copies the outgoing request and appends six headers; addHeader adds rather than
            // replaces, so a header the service method already set would be sent twice.
            Request newRequest = chain.request()
                    .newBuilder()
                    .addHeader("gad-package", packageName)
                    .addHeader("gad-code", code)
                    .addHeader("gad-version", BuildConfig.VERSION_NAME)
                    .addHeader("gad-emulator", emulator)
                    .addHeader("gad-aid", androidId)
                    .addHeader("gad-widevine", widevineId)
                    .build();

            return chain.proceed(newRequest);
        });

        // Only read and write timeouts are set, ten seconds each; the connect timeout keeps the
        // OkHttp default.
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);

        return builder.build();
    }
}
