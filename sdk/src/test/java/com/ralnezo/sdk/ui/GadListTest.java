/*
 * Exercises GadActivity's ad list with Robolectric against the ad server: row text, filtering by
 * types and blocks args, target and hidden ads, done markers, history loading, failure toasts with
 * pull-to-refresh, and the banner and footer links. open starts the activity with nested args and
 * waits for the progress view to go GONE, then returns the list fragment found by its tag. row
 * scrolls the RecyclerView to an ad's position and waits for its view holder so its binding can be
 * read or clicked. Started activities are read from the application's shadow.
 */
package com.ralnezo.sdk.ui;

import static com.ralnezo.sdk.GadTestSupport.await;
import static com.ralnezo.sdk.GadTestSupport.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.GadTestSupport;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadItemAdvertisementBinding;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.repo.GadRepository;
import com.ralnezo.sdk.ui.adapter.AdvertisementAdapter;
import com.ralnezo.sdk.ui.fragment.AdMissionFragment;
import com.ralnezo.sdk.ui.fragment.GadListFragment;
import com.ralnezo.stubs.AdServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * GadActivity's default screen, the ad list, as a user browses it against the ad server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GadListTest {

    private Application app;
    private GadRepository repo;

    @Before
    public void setUp() {
        app = GadTestSupport.setUpHost();
        repo = Gad.getRepository();
    }

    private GadActivity start(Intent intent) {
        return Robolectric.buildActivity(GadActivity.class, intent).setup().get();
    }

    /** Opens the list with the given args and waits for the server's answer. */
    private GadListFragment open(Bundle args) {
        Intent intent = new Intent(app, GadActivity.class);
        if (args != null) {
            intent.putExtra("args", args);
        }
        GadActivity activity = start(intent);
        // Progress going GONE marks the end of the list request, whether it succeeded or failed.
        waitUntil(() -> activity.binding.progress.getVisibility() == View.GONE);
        return (GadListFragment) activity.getSupportFragmentManager().findFragmentByTag("GadListFragment");
    }

    private static List<String> keys(List<Advertisement> ads) {
        return ads.stream().map(Advertisement::getKey).collect(Collectors.toList());
    }

    private static GadItemAdvertisementBinding row(GadListFragment f, String key) {
        // The key must be in the adapter's list; otherwise i is -1 and no holder ever appears.
        int i = keys(f.adapter.advertisements).indexOf(key);
        RecyclerView list = f.adListBinding.adList;
        list.scrollToPosition(i);
        // Scrolling only requests a layout, so the holder exists only after the RecyclerView lays
        // out, hence the wait.
        waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return ((AdvertisementAdapter.AdvertisementViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
    }

    private static Bundle args(String name, Object value) {
        Bundle args = new Bundle();
        // An int[] is stored as an int array, as types needs; any other value is cast to String[],
        // as blocks needs, and another type throws ClassCastException.
        if (value instanceof int[]) {
            args.putIntArray(name, (int[]) value);
        } else {
            args.putStringArray(name, (String[]) value);
        }
        return args;
    }

    /** The next started activity's class name (the detail for a tap on an ad). */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void userSeesPointsWithUnitAndTapsAnAdToOpenItsDetail() {
        GadListFragment f = open(null);
        GadItemAdvertisementBinding row = row(f, "ad-install");
        assertEquals("Example Game 설치", row.title.getText().toString());
        assertEquals("설치 후 실행하세요.", row.mission.getText().toString());
        // Points are shown with a space and the P unit.
        assertEquals("100 P", row.point.getText().toString());

        // Tapping the header sets the current advertisement and starts the detail dialog.
        row.header.performClick();
        assertEquals(GadDialogActivity.class.getName(), next());
        assertEquals("ad-install", repo.getCurrentAdvertisement().getValue().getKey());
    }

    @Test
    public void typeFilterFromArgsReachesTheRequestAndAnEmptyAnswerShowsDescEmpty() {
        GadListFragment f = open(args("types", new int[]{1, 2}));
        // The types reach the server as the repeated allow field, as strings.
        assertEquals(asList("1", "2"), GadTestSupport.server.lastFields("advertisements").get("allow"));
        // ad-install-target is type 1 too, but its target does not admit a user without info.
        assertEquals(asList("ad-install", "ad-launch"), keys(f.adapter.advertisements));
        assertEquals(View.GONE, f.adListBinding.descEmpty.getVisibility());

        f = open(args("blocks", new String[]{"ad-install", "ad-cps"}));
        // blocks drops the listed keys; the rest keep the server's order.
        assertEquals(asList("ad-participation", "ad-launch", "ad-mission", "ad-action"), keys(f.adapter.advertisements));

        // A type no ad has leaves the adapter empty and shows descEmpty.
        f = open(args("types", new int[]{9}));
        assertEquals(0, f.adapter.getItemCount());
        assertEquals(View.VISIBLE, f.adListBinding.descEmpty.getVisibility());
    }

    @Test
    public void targetAndHiddenAdsAreLeftOutUntilTheHelpDeskClearsTheHiddenList() {
        // With user info set, ad-install-target's target admits the user while ad-survey stays
        // out.
        repo.setUserInfo("M", 25);
        GadListFragment f = open(null);
        assertTrue(keys(f.adapter.advertisements).contains("ad-install-target"));
        assertFalse(keys(f.adapter.advertisements).contains("ad-survey"));

        // A reloaded ad that keeps its key but changes its data is bound again.
        row(f, "ad-launch");
        List<Advertisement> reloaded = new ArrayList<>(f.advertisements);
        int i = keys(reloaded).indexOf("ad-launch");
        // A Gson round trip gives a new object with the same key, whose title is then changed.
        reloaded.set(i, new Gson().fromJson(new Gson().toJson(reloaded.get(i)), Advertisement.class));
        reloaded.get(i).setTitle("Example Shop 실행 (2배)");
        f.advertisements = reloaded;
        row(f, "ad-install").hide.performClick();
        // Hiding removes the row from the current adapter without reopening the list.
        waitUntil(() -> !keys(f.adapter.advertisements).contains("ad-install"));
        assertEquals("Example Shop 실행 (2배)", row(f, "ad-launch").title.getText().toString());
        // A new list leaves the hidden ad out too, so the hidden list outlives the fragment.
        assertFalse(keys(open(null).adapter.advertisements).contains("ad-install"));

        start(new Intent(app, GadActivity.class).putExtra("destination", "GadHelpDeskFragment"))
                .findViewById(R.id.clear_hide).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> keys(f.adapter.advertisements).contains("ad-install"));
        assertTrue(keys(open(null).adapter.advertisements).contains("ad-install"));
    }

    @Test
    public void doneMarkersAppearAsSoonAsTheCompleteOrParticipationListChanges() {
        GadListFragment f = open(null);
        assertEquals(View.GONE, row(f, "ad-install").statusContainer.getVisibility());

        repo.completeLocally("ad-install");
        repo.addParticipation("ad-launch");
        // The condition holds at once; the call only lets pending work from the two updates run
        // before the rows are read.
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, row(f, "ad-install").statusContainer.getVisibility());
        assertEquals(View.VISIBLE, row(f, "ad-launch").statusContainer.getVisibility());
        assertEquals(View.GONE, row(f, "ad-cps").statusContainer.getVisibility());
    }

    @Test
    public void historyIsLoadedOnceAndItsEntriesBecomeDoneParticipations() {
        // The server keeps the device's history of joined ads.
        await(repo.checkJoin("ad-cps", null, null));
        GadListFragment f = open(null);
        // hasHistory turns true once the list's load has fetched the history.
        waitUntil(repo::hasHistory);
        assertTrue(repo.getLocalParticipationList().getValue().contains("ad-cps"));
        assertEquals(View.VISIBLE, row(f, "ad-cps").statusContainer.getVisibility());

        await(repo.checkJoin("ad-action", null, null));
        open(null);
        // After a 300 ms pause the ad joined later is still missing, since reopening the list does
        // not fetch history again.
        long start = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - start > 300);
        assertFalse(repo.getLocalParticipationList().getValue().contains("ad-action"));
    }

    @Test
    public void failedAnswersShowAToastAndPullToRefreshReloads() throws Exception {
        // An unknown media leaves the list empty and shows the server's message.
        repo.init(app, "no-such-media", GadTestSupport.USER, false);
        assertEquals(0, open(null).adapter.getItemCount());
        assertEquals("등록되지 않은 매체입니다.", ShadowToast.getTextOfLatestToast());

        repo.init(app, GadTestSupport.MEDIA, GadTestSupport.USER, false);
        // With the server stopped the request fails with the SDK's own message; finally restarts
        // it on the same port.
        GadTestSupport.server.stop();
        GadListFragment f;
        try {
            f = open(null);
            assertEquals(app.getString(R.string.error_msg_get_advertisements), ShadowToast.getTextOfLatestToast());
        } finally {
            GadTestSupport.server = AdServer.start(GadTestSupport.PORT);
        }

        // f is copied into a final local because the lambda below needs an effectively final
        // variable, which f, assigned inside try, is not.
        GadListFragment list = f;
        SwipeRefreshLayout swipe = list.adListBinding.swipe;
        swipe.setRefreshing(true);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener; calling
        // onRefresh directly stands for a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Six is the full list: the four left at the blocks check plus the two blocked ads.
        waitUntil(() -> list.adapter.getItemCount() == 6);
        // The refresh indicator is cleared once the reload completes.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void bannerPagesAdsWithImagesAndTapsOpenTheirScreens() {
        GadListFragment f = open(null);
        // Only listed ads with a detail image: ad-survey has one but its target leaves it out.
        assertEquals(asList("ad-participation", "ad-install", "ad-launch", "ad-mission"), keys(f.bannerAdapter.advertisements));
        // The first banner page is ad-participation, and tapping it opens its detail as a row tap
        // does.
        f.adListBinding.viewpager.getChildAt(0).performClick();
        assertEquals(GadDialogActivity.class.getName(), next());
        assertEquals("ad-participation", repo.getCurrentAdvertisement().getValue().getKey());

        // Help opens GadActivity at the help desk, while policy and home page open their URLs with
        // ACTION_VIEW.
        f.adListBinding.help.performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(GadActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("GadHelpDeskFragment", help.getStringExtra("destination"));
        f.adListBinding.policy.performClick();
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(app.getString(R.string.policy_url), policy.getDataString());
        f.adListBinding.homePage.performClick();
        assertEquals(app.getString(R.string.home_page_url), shadowOf(app).getNextStartedActivity().getDataString());

        // A mission ad the user has joined opens the mission screen in place of the list.
        await(repo.checkJoin("ad-mission", null, null));
        row(f, "ad-mission").header.performClick();
        // Lets the fragment transaction from the tap commit before the container is checked.
        waitUntil(() -> true);
        assertTrue(f.requireActivity().getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof AdMissionFragment);
        // The mission screen goes on the back stack, so back returns to the list, and no activity
        // is started.
        assertEquals(1, f.requireActivity().getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
