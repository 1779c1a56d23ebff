/*
 * Robolectric tests of the help desk, reached by starting GadActivity with the destination extra
 * "GadHelpDeskFragment". Its three tabbed pages (inquiry, missions, rewards) live in the help desk
 * fragment's child fragment manager, not the activity's. Each test first puts server state in
 * place through the repository (checkJoin, requestComplete, hideAdvertisement) and only then calls
 * open(), and the assertions rely on the pages showing that state. open() builds and shows the
 * activity, and findPages() collects the pages and waits until their view models and adapters are
 * ready; after a recreate, findPages() must run again because the old page instances are gone.
 */
package com.ralnezo.sdk.ui;

import static com.ralnezo.sdk.GadTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.repo.GadRepository;
import com.ralnezo.sdk.ui.fragment.InquiryFragment;
import com.ralnezo.sdk.ui.fragment.MissionListFragment;
import com.ralnezo.sdk.ui.fragment.RewardListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class HelpDeskTest {
    /**
     * The activity and page fields are filled by open() and findPages() and stay null until then.
     */
    Application app;
    GadRepository repo;
    ActivityController<GadActivity> controller;
    GadActivity activity;
    InquiryFragment inquiry;
    MissionListFragment missions;
    RewardListFragment rewards;

    @Before
    public void setUp() {
        app = setUpHost();
        repo = Gad.getRepository();
        // The account e-mail set here is later expected both in the sent inquiry and in the
        // confirmation dialog.
        repo.setAccount("me@example.com");
    }

    void open() {
        // setup() drives the activity through create, start and resume, so the help desk fragment
        // exists when findPages() looks for it by tag.
        controller = Robolectric.buildActivity(GadActivity.class,
                new Intent(app, GadActivity.class).putExtra("destination", "GadHelpDeskFragment")).setup();
        findPages();
    }

    /** The pages live in the help desk's own fragment manager. */
    void findPages() {
        activity = controller.get();
        FragmentManager pages = activity.getSupportFragmentManager().findFragmentByTag("GadHelpDeskFragment")
                .getChildFragmentManager();
        // Waiting for all three pages keeps the loop below from missing one that is attached
        // later.
        waitUntil(() -> pages.getFragments().size() == 3);
        // Pages are matched by type, so their order in the manager does not matter.
        for (Fragment f : pages.getFragments()) {
            if (f instanceof InquiryFragment) inquiry = (InquiryFragment) f;
            if (f instanceof MissionListFragment) missions = (MissionListFragment) f;
            if (f instanceof RewardListFragment) rewards = (RewardListFragment) f;
        }
        // The view model and adapters are set after a page is attached; the tests touch them right
        // away, so they are awaited here.
        waitUntil(() -> inquiry.viewModel != null && missions.missionAdapter != null && rewards.adapter != null);
    }

    /** Chooses item i in the question spinner as a tap in its drop-down does. */
    void choose(int i) {
        MaterialSpinner spinner = inquiry.binding.spinnerQuestion;
        // The drop-down list leaves out the selected item, so the items after it move up one
        // place: with item 1 selected, choose(2) clicks position 1 and choose(0) clicks position
        // 0; with item 0 selected, choose(1) clicks position 0.
        int position = i > spinner.getSelectedIndex() ? i - 1 : i;
        // The click uses a null view and the position as id, which is enough for the list's
        // item-click listener to report the choice.
        spinner.getListView().performItemClick(null, position, position);
    }

    String text(View view) {
        return ((TextView) view).getText().toString();
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void helpDeskSendsInquiryAndListsRewards() throws Exception {
        // A join followed by a completion leaves one reward for ad-install before the help desk
        // opens.
        await(repo.checkJoin("ad-install", null, null));
        await(repo.requestComplete("ad-install", null));
        open();
        TabLayout tabs = activity.findViewById(R.id.tab);
        // Tabs must be in this order: inquiry, mission history, reward history.
        assertEquals(3, tabs.getTabCount());
        assertEquals("문의하기", tabs.getTabAt(0).getText().toString());
        assertEquals("미션 내역", tabs.getTabAt(1).getText().toString());
        assertEquals("적립 내역", tabs.getTabAt(2).getText().toString());

        // Rows are laid out asynchronously, so the test waits for the first one.
        waitUntil(() -> rewards.binding.rewardList.getChildCount() > 0);
        View row = rewards.binding.rewardList.getChildAt(0);
        assertEquals("Example Game 설치", text(row.findViewById(R.id.campaign)));
        // Only the start of the cost is checked: the 100 points, then a space and the unit.
        assertTrue(text(row.findViewById(R.id.cost)).startsWith("100 "));
        assertFalse(text(row.findViewById(R.id.date)).isEmpty());
        assertEquals(View.GONE, rewards.binding.empty.getVisibility());
        // There are no missions in this test, so the mission page shows its empty text while the
        // reward page does not.
        assertEquals(View.VISIBLE, missions.missionListBinding.empty.getVisibility());

        // Questions arrive asynchronously; with three loaded, item 2 is the joined ad's campaign
        // and items 0 and 1 are fixed questions.
        waitUntil(() -> inquiry.questions.size() == 3);
        choose(2);
        assertEquals("Example Game 설치", inquiry.binding.spinnerQuestion.getText().toString());
        // Choosing the ad question opens free text and the send button and hides the fixed answer
        // text.
        assertEquals(View.VISIBLE, inquiry.binding.edit.getVisibility());
        assertEquals(View.VISIBLE, inquiry.binding.inquire.getVisibility());
        assertEquals(View.GONE, inquiry.binding.description.getVisibility());

        inquiry.binding.upload.performClick();
        // The upload button starts an ACTION_PICK for a result; the test answers it with the file
        // URI of a small PNG written to the cache directory.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(app.getCacheDir(), "inquiry-screenshot-2024.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The label shortens the picked file's 27-character name to its first 14 and last 7
        // characters with "..." between them.
        assertEquals("첨부: inquiry-screen...024.png", text(inquiry.binding.upload));

        inquiry.binding.edit.setText("설치했는데 적립이 안 됐어요");
        inquiry.binding.inquire.performClick();
        // The confirmation dialog is the sign that the send has finished, so the server's inquiry
        // list is read only after it appears.
        waitUntil(() -> dialog() != null);
        List<JsonObject> sent = server.inquiries();
        assertEquals(1, sent.size());
        assertEquals("ad-install", sent.get(0).get("advertisement").getAsString());
        assertEquals("설치했는데 적립이 안 됐어요", sent.get(0).get("message").getAsString());
        assertEquals("me@example.com", sent.get(0).get("email").getAsString());
        // The upload part arrives under the file name "image", not the picked file's name.
        assertEquals(List.of("image"), server.lastFields("inquiry").get("upload"));
        assertTrue(text(dialog().findViewById(android.R.id.message)).contains("me@example.com"));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog closes the whole help desk activity.
        waitUntil(activity::isFinishing);
    }

    @Test
    public void inquiryAnswersFixedQuestionsAndChecksInput() {
        await(repo.checkJoin("ad-install", null, null));
        // ad-cps is hidden so that the hidden-list check below has exactly one entry to clear.
        repo.hideAdvertisement("ad-cps");
        open();
        inquiry.binding.upload.performClick();
        // An upload tap before any question is chosen only shows a toast.
        assertEquals(app.getString(R.string.help_msg_select_ad), ShadowToast.getTextOfLatestToast());

        waitUntil(() -> inquiry.questions.size() == 3);
        choose(1);
        assertEquals(app.getString(R.string.help_answer_already_joined), text(inquiry.binding.description));
        // Fixed questions show a canned answer and hide the send button.
        assertEquals(View.GONE, inquiry.binding.inquire.getVisibility());
        choose(0);
        assertEquals(app.getString(R.string.help_answer_already_reward), text(inquiry.binding.description));
        inquiry.binding.upload.performClick();
        // With a fixed question chosen, the upload button starts no picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        choose(2);
        inquiry.binding.inquire.performClick();
        // Sending empty text is refused with a hint toast, and the button is not left disabled.
        assertEquals(app.getString(R.string.hint_input_text), ShadowToast.getTextOfLatestToast());
        assertTrue(inquiry.binding.inquire.isEnabled());

        inquiry.binding.clearHide.performClick();
        // Clearing the hidden list asks first; the list still holds ad-cps until the positive
        // button is pressed.
        assertEquals(app.getString(R.string.question_clear_hidden_list), text(dialog().findViewById(android.R.id.message)));
        assertEquals(List.of("ad-cps"), repo.getHiddenList().getValue());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> repo.getHiddenList().getValue().isEmpty());
        waitUntil(() -> true);
        // Neither the refused send nor the other steps reached the server.
        assertTrue(server.inquiries().isEmpty());
    }

    @Test
    public void recreatingTheHelpDeskLeavesNoStalePages() {
        open();
        // recreate() destroys the old activity and its pages, so the fields must be filled again
        // from the new one.
        controller.recreate();
        findPages();
        // The activity's own manager holds only the help desk fragment after recreation, so no old
        // top-level fragment is left beside it.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        // With no rewards recorded, the recreated reward page settles on its empty text.
        waitUntil(() -> rewards.binding.empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void listsShowEmptyTextAndFailuresShowToasts() {
        open();
        waitUntil(() -> missions.missionListBinding.empty.getVisibility() == View.VISIBLE
                && rewards.binding.empty.getVisibility() == View.VISIBLE);
        // An empty answer is not an error: no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());

        server.stop(); // the next setUpHost starts it again
        open();
        // With the server stopped, each of the three loads (missions, rewards, joins) shows its
        // own error toast; the order they appear in does not matter.
        waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.error_msg_get_missions))
                && ShadowToast.showedToast(app.getString(R.string.error_msg_get_rewards))
                && ShadowToast.showedToast(app.getString(R.string.error_msg_get_joins)));
    }
}
