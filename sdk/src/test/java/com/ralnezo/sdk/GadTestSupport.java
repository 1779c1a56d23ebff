package com.ralnezo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.ralnezo.stubs.AdServer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * What a host does before it shows the SDK (start of the ad server stand-in, an ANDROID_ID for the
 * device, Gad.getRepository().init), and waiting on the main looper for the answers.
 */
public final class GadTestSupport {

    public static final String MEDIA = "demo-media";
    public static final String USER = "user-1";
    public static final int PORT = 18765;

    public static AdServer server;

    public static Application setUpHost() {
        server = AdServer.start(PORT);
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Gad.getRepository().setUserInfo(null, 0);
        Gad.getRepository().setCurrentAdvertisement(null);
        Gad.getRepository().init(app, MEDIA, USER, false);
        return app;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The first value the LiveData gives (null included).
     */
    public static <T> T await(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        boolean[] set = {false};
        data.observeForever(v -> {
            if (!set[0]) {
                value.set(v);
                set[0] = true;
            }
        });
        waitUntil(() -> set[0]);
        return value.get();
    }
}
