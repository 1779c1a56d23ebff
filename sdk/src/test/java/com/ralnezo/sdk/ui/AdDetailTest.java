/*
 * Drives the ad detail dialog with Robolectric against the ad server started by GadTestSupport,
 * checking what each kind of join leads to. Each test opens a GadDialogActivity through open,
 * either with an ad already set as the repository's current advertisement or with args that carry
 * a key to fetch. It then clicks the detail fragment's join button and checks the intents started,
 * the latest toast, whether the activity finishes, and the repository's local lists. Helpers fetch
 * ads, find the fragment by its tag, consume the next started intent and capture the toast that a
 * step raises, so each step sees only its own effects.
 */
package com.ralnezo.sdk.ui;

import static com.ralnezo.sdk.GadTestSupport.await;
import static com.ralnezo.sdk.GadTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.GadTestSupport;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.Reward;
import com.ralnezo.sdk.repo.GadRepository;
import com.ralnezo.sdk.ui.fragment.AdDetailFragment;
import com.ralnezo.stubs.AdServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The ad detail screen (GadDialogActivity + AdDetailFragment) and its join flows against the ad
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDetailTest {

    /**
     * Set again for each test by setUp; app serves string lookups and the package manager shadow
     * that install changes.
     */
    private Application app;
    private GadRepository repo;

    @Before
    public void setUp() {
        // The host is set up before the repository is read, so repo is the same instance that open
        // and the screens reach through Gad.
        app = GadTestSupport.setUpHost();
        repo = Gad.getRepository();
    }

    /** Opened as the list does (current ad set), or by the host with args (ad null). */
    static GadDialogActivity open(Advertisement ad, Bundle args) {
        // With args the current ad is set to null, so the screen must resolve the ad from the
        // args' key instead of reusing an ad left by an earlier open.
        Gad.getRepository().setCurrentAdvertisement(ad);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GadDialogActivity.class);
        if (args != null) {
            // Args travel as a nested Bundle under the "args" extra, not as separate extras.
            intent.putExtra("args", args);
        }
        // setup() runs the activity through create, start and resume, so the detail fragment is
        // attached before callers look it up.
        return Robolectric.buildActivity(GadDialogActivity.class, intent).setup().get();
    }

    /**
     * With api true the screen joins by itself once the ad arrives and closes at the end; with
     * false it waits for a join click.
     */
    static Bundle args(String key, boolean api) {
        Bundle b = new Bundle();
        b.putString("adKey", key);
        b.putBoolean("api", api);
        return b;
    }

    static Advertisement fetch(String key) {
        // Blocks until the repository answers and unwraps the ad, so tests start from the server's
        // current copy.
        return await(Gad.getRepository().getAdvertisement(key)).getAdvertisement();
    }

    static AdDetailFragment detail(GadDialogActivity a) {
        // The fragment is registered under the tag "GadDetailActivity"; any other tag would make
        // this return null and the callers fail.
        return (AdDetailFragment) a.getSupportFragmentManager().findFragmentByTag("GadDetailActivity");
    }

    static void join(GadDialogActivity a) {
        detail(a).adDetailBinding.join.performClick();
    }

    /** Waits for the next activity the screen starts. */
    static Intent started(GadDialogActivity a) {
        // Peeks until an intent is queued, then consumes it, so the next call waits for the
        // following start rather than seeing this one again.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String toastAfter(Runnable r) {
        // Reset first so a toast from an earlier step cannot satisfy the wait; the result is the
        // latest toast once one exists after r runs.
        ShadowToast.reset();
        r.run();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(int id) {
        return app.getString(id);
    }

    /**
     * Registers pkg with the shadow package manager; launcher true also adds a Main activity
     * answering MAIN and LAUNCHER, while false leaves an installed app with nothing to launch.
     */
    private void install(String pkg, boolean launcher) throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        if (launcher) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    @Test
    public void detailShowsTheAdOpensItsImageAndCloses() {
        GadDialogActivity a = open(fetch("ad-install"), null);
        AdDetailFragment f = detail(a);
        // The ad reaches the fragment asynchronously, so the title is read only after it is set.
        waitUntil(() -> f.advertisement != null);
        assertEquals("Example Game 설치", ((TextView) f.adDetailBinding.top.getRoot().findViewById(R.id.title)).getText().toString());

        f.adDetailBinding.image.performClick();
        assertEquals(View.VISIBLE, a.binding.fullSizeImage.getVisibility());
        // Back first hides the full-size image instead of closing the screen; the looper is idled
        // so the dispatched back runs before the visibility check.
        a.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, a.binding.fullSizeImage.getVisibility());
        assertFalse(a.isFinishing());
        // Only the close button finishes the activity here.
        f.adDetailBinding.close.performClick();
        assertTrue(a.isFinishing());

        // By key, the ad is fetched; an unknown key shows the server's message.
        GadDialogActivity b = open(null, args("ad-launch", false));
        // With a key in args the fragment fetches the ad itself and shows the fragment container
        // once it arrives.
        waitUntil(() -> detail(b).advertisement != null);
        assertEquals("ad-launch", detail(b).advertisement.getKey());
        assertEquals(View.VISIBLE, b.binding.fragment.getVisibility());
        // An unknown key shows the server's message as a toast.
        assertEquals("광고를 찾을 수 없습니다.", toastAfter(() -> open(null, args("nope", false))));
    }

    @Test
    public void installJoinOpensTheStoreThenTheLaunchedAppEarnsTheReward() throws Exception {
        GadDialogActivity a = open(fetch("ad-install"), null);
        join(a);
        // The first join opens the store page for the ad's package and turns the button into the
        // reward-confirm action.
        Intent store = started(a);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.game", store.getDataString());
        assertEquals(text(R.string.reward_confirm), detail(a).adDetailBinding.join.getText().toString());

        // Confirming before the package is installed only raises the not-found toast.
        assertEquals(text(R.string.error_msg_package_not_found), toastAfter(() -> join(a)));
        install("com.example.game", true);
        // Idling after the install lets the screen react to the new package before the button is
        // checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(detail(a).adDetailBinding.join.isEnabled());
        // Confirming now launches the app, closes the screen with the completion toast and records
        // a reward on the server.
        join(a);
        assertEquals("com.example.game", started(a).getComponent().getPackageName());
        waitUntil(a::isFinishing);
        assertEquals(text(R.string.msg_ad_complete), ShadowToast.getTextOfLatestToast());
        // The first reward is expected to be the one this join earned.
        Reward reward = await(repo.getRewards()).getItems().get(0);
        assertEquals("ad-install", reward.getAdvertisement().getKey());
    }

    @Test
    public void appLaunchNeedsAnInstalledPackageAndAnAppInstalledBeforeJoiningCompletesLocally() throws Exception {
        GadDialogActivity a = open(fetch("ad-launch"), null);
        join(a);
        assertEquals("market://details?id=com.example.shop", started(a).getDataString());
        assertEquals(text(R.string.error_msg_package_not_found), toastAfter(() -> join(a)));
        Advertisement noApp = fetch("ad-launch");
        // A copy with no app set makes confirm fail with the empty-package message rather than the
        // not-found one.
        noApp.setApp(null);
        GadDialogActivity b = open(noApp, null);
        join(b);
        started(b);
        assertEquals(text(R.string.error_msg_empty_package), toastAfter(() -> join(b)));
        // Neither failed confirm starts anything or closes its screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(shadowOf(b).getNextStartedActivity());
        assertFalse(a.isFinishing() || b.isFinishing());

        // Installed before the join: completed locally, closed, the server not asked.
        install("com.example.game", true);
        GadDialogActivity c = open(fetch("ad-install"), null);
        assertEquals("이미 설치된 어플리케이션 입니다.", toastAfter(() -> join(c)));
        assertTrue(c.isFinishing());
        // The key lands in the local complete list without any request to the server.
        assertTrue(repo.getLocalCompleteList().getValue().contains("ad-install"));
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void anInstalledAppWithNoLauncherActivityStillRequestsCompletion() throws Exception {
        GadDialogActivity a = open(fetch("ad-launch"), null);
        join(a);
        started(a);
        // Installed without a launcher activity: the join still completes and closes the screen,
        // yet nothing is launched.
        install("com.example.shop", false);
        join(a);
        waitUntil(a::isFinishing);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(text(R.string.msg_ad_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missionAndOtherOfferJoinsOpenTheirUris() {
        // The account set here is passed to the mission URL as its email query parameter.
        repo.setAccount("user@example.com");
        GadDialogActivity a = open(fetch("ad-mission"), null);
        join(a);
        Uri mission = started(a).getData();
        assertEquals("/mission/ad-mission", mission.getPath());
        assertEquals("user@example.com", mission.getQueryParameter("email"));

        GadDialogActivity b = open(fetch("ad-action"), null);
        join(b);
        Uri offer = started(b).getData();
        assertEquals("/offer/ad-action", offer.getPath());
        // Offer URLs carry the media, ad key, user id and ad id as gad_ prefixed query parameters.
        assertEquals(GadTestSupport.MEDIA, offer.getQueryParameter("gad_media"));
        assertEquals("ad-action", offer.getQueryParameter("gad_adKey"));
        assertEquals(GadTestSupport.USER, offer.getQueryParameter("gad_uid"));
        assertEquals(repo.getAdid(), offer.getQueryParameter("gad_adid"));
        // Opening an external URI leaves both screens open outside api mode.
        assertFalse(a.isFinishing() || b.isFinishing());
    }

    @Test
    public void apiModeJoinsAsSoonAsTheAdArrivesAndFinishesAtEveryEnd() {
        for (String key : new String[]{"ad-install", "ad-mission", "ad-action"}) {
            GadDialogActivity a = open(null, args(key, true));
            Intent opened = started(a);
            // startsWith because the opened URI may add query parameters to the ad's URL.
            assertTrue(opened.getDataString().startsWith(fetch(key).getUrl()));
            waitUntil(a::isFinishing);
        }
        // Once the mission is submitted, api mode ends with the toast for a mission under
        // verification instead of opening the URL.
        submitMission();
        GadDialogActivity a = open(null, args("ad-mission", true));
        waitUntil(a::isFinishing);
        assertEquals("이미 제출한 미션이 검수 중입니다.", ShadowToast.getTextOfLatestToast());
    }

    private void submitMission() {
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3});
        MultipartBody.Part[] parts = {MultipartBody.Part.createFormData("upload", "image0", image)};
        // A code of 0 is the answer for an accepted submission.
        assertEquals(0, await(repo.submitMission("ad-mission", "user@example.com", "memo", parts)).getCode());
    }

    @Test
    public void serverAnswers22And24AndJoinStatus1() {
        // 22: another user completed the ad on this device.
        repo.init(app, GadTestSupport.MEDIA, "user-2", false);
        // The join is checked and completed under a second user id, so the server holds the
        // completion while the test user's local history is then cleared.
        await(repo.checkJoin("ad-action", "f1", "f2"));
        assertEquals(0, await(repo.requestComplete("ad-action", "f")).getCode());
        repo.init(app, GadTestSupport.MEDIA, GadTestSupport.USER, false);
        repo.clearLocalHistory();
        GadDialogActivity a = open(fetch("ad-action"), null);
        assertEquals("이미 참여한 광고입니다.", toastAfter(() -> join(a)));
        assertTrue(a.isFinishing());
        assertTrue(repo.getLocalCompleteList().getValue().contains("ad-action"));

        // 24: a submitted mission awaits verification (local progress lost meanwhile).
        submitMission();
        // Local mission progress is dropped, so the entry asserted below can only come from the
        // server's answer 24.
        repo.resetMissionProgress("ad-mission");
        GadDialogActivity b = open(fetch("ad-mission"), null);
        assertEquals("이미 제출한 미션이 검수 중입니다.", toastAfter(() -> join(b)));
        assertTrue(repo.getLocalMissionList().getValue().contains("ad-mission"));
        // Answer 24 keeps the screen open and starts nothing.
        assertFalse(b.isFinishing());
        assertNull(shadowOf(b).getNextStartedActivity());

        // Join status 1: the user already got the reward.
        await(repo.checkJoin("ad-cps", "f1", "f2"));
        // Checking and completing under the test user gives the ad join status 1 for the next
        // join.
        await(repo.requestComplete("ad-cps", "f"));
        GadDialogActivity c = open(fetch("ad-cps"), null);
        assertEquals(text(R.string.error_msg_already_joined), toastAfter(() -> join(c)));
        assertTrue(c.isFinishing());
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void failedJoinShowsAToastAndStays() {
        GadDialogActivity a = open(fetch("ad-action"), null);
        // With the server stopped the join request fails; finally restarts it on the same port so
        // later steps and tests reach it again.
        GadTestSupport.server.stop();
        try {
            assertEquals(text(R.string.error_msg_ad_join), toastAfter(() -> join(a)));
        } finally {
            GadTestSupport.server = AdServer.start(GadTestSupport.PORT);
        }
        // The ad is fetched while the registered media is still set, before the re-init to an
        // unknown media.
        Advertisement ad = fetch("ad-action");
        repo.init(app, "unknown-media", GadTestSupport.USER, false);
        GadDialogActivity b = open(ad, null);
        // With an unknown media the server refuses the join with its own message.
        assertEquals("등록되지 않은 매체입니다.", toastAfter(() -> join(b)));
        assertFalse(a.isFinishing() || b.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
