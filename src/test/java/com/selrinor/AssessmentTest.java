/*
 * Runs the whole assessment through real activities against a local backend that Backend starts.
 * The path covers Home, the project form, the category list, all twelve categories in
 * DynamicRiskScreen, the status dialog, ShortSummary, PieSummary and ProjectDetails, and ends with
 * a request made while the backend is down. Each screen is started from the intent the previous
 * one fired, taken by next, so the steps must run in this order. Backend.waitFor pumps the main
 * looper between steps so Volley's answers reach the activities.
 */
package com.selrinor;

import static com.selrinor.DynamicRiskScreenTest.pick;
import static com.selrinor.DynamicRiskScreenTest.spinners;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.selrinor.util.Helper;
import com.selrinor.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole assessment against the stand-in backend, from the launcher to the uploaded result.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    /**
     * Waits for the next started activity, then consumes it, so the following call sees the one
     * after.
     */
    static Intent next(Activity activity) throws Exception {
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Joins a row's cell texts, e.g. "Structure | 35 | 30"; every child must be a TextView.
     */
    static String row(TableRow row) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            cells.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return String.join(" | ", cells);
    }

    @Test
    public void aProjectIsAssessedScoredAndUploaded() throws Exception {
        Backend.start();
        // With no stored project id, the start button leads to ProjectInfo rather than
        // RiskActivity.
        Helper.getSharedPref(RuntimeEnvironment.getApplication()).edit().clear().commit();

        Home home = start(Home.class, null);
        // The backend serves two banners; waiting for them keeps the banner callback from landing
        // in a later step.
        Backend.waitFor(() -> Util.headerList.size() == 2);
        home.findViewById(R.id.btnStart).performClick();
        ProjectInfo projectInfo = start(ProjectInfo.class, next(home));
        ((EditText) projectInfo.findViewById(R.id.etProjectName)).setText("Tower A");
        ((EditText) projectInfo.findViewById(R.id.etOccupancyType)).setText("Residential");
        ((EditText) projectInfo.findViewById(R.id.etBuiltUpArea)).setText("1200");
        ((EditText) projectInfo.findViewById(R.id.etNoOfFloors)).setText("9");
        projectInfo.findViewById(R.id.btnSubmit).performClick();

        RiskActivity risk = start(RiskActivity.class, next(projectInfo));
        String projectId = risk.getIntent().getStringExtra("project_id");
        RecyclerView categories = risk.findViewById(R.id.categoryList);
        Backend.waitFor(() -> categories.getAdapter().getItemCount() == 12);
        // Without a layout pass the RecyclerView has no view holders; measuring it and laying it
        // out 4000 px tall binds position 0 so it can be clicked.
        categories.measure(0, 0);
        categories.layout(0, 0, 480, 4000);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Steel frame opens a second level, Conventional a second and a third.
        Map<String, List<Integer>> picks = new HashMap<>();
        picks.put("Structure", new ArrayList<>(Arrays.asList(2, 1)));
        picks.put("Fire Detection", new ArrayList<>(Arrays.asList(2, 1, 1)));
        DynamicRiskScreen screen = start(DynamicRiskScreen.class, next(risk));
        for (int category = 0; category < 12; category++) {
            String title = ((TextView) screen.findViewById(R.id.sub_cat)).getText().toString();
            // Each list gives spinner positions in the order unfilled spinners appear; once it
            // runs out, and for every other category, position 1 is picked.
            List<Integer> order = picks.getOrDefault(title, new ArrayList<>());
            // The scan restarts after each pick because a pick can reveal the spinners of a deeper
            // level.
            for (Spinner spinner = unset(screen); spinner != null; spinner = unset(screen)) {
                pick(spinner, order.isEmpty() ? 1 : order.remove(0));
            }
            // Next saves the category and opens the next one; after the twelfth it shows the
            // Project Status dialog.
            screen.findViewById(R.id.btnNext).performClick();
        }
        AlertDialog status = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Project Status", shadowOf(status).getTitle().toString());
        status.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        ShortSummary summary = start(ShortSummary.class, next(screen));
        TableLayout table = summary.findViewById(R.id.tableLayoutscore);
        assertEquals(14, table.getChildCount());
        // Columns read name, baseline and received: Steel frame and Conventional give 30 of 35 and
        // 20 of 25.
        assertEquals("Structure | 35 | 30", row((TableRow) table.getChildAt(2)));
        assertEquals("Fire Detection | 25 | 20", row((TableRow) table.getChildAt(3)));
        assertEquals("TOTAL | 230 | 220", row((TableRow) table.getChildAt(13)));

        summary.findViewById(R.id.tvpie).performClick();
        PieSummary pie = start(PieSummary.class, next(summary));
        // The pie view plus one legend line for each of the twelve categories.
        assertEquals(13, ((android.view.ViewGroup) pie.findViewById(R.id.pie_layout)).getChildCount());
        List<String[]> uploaded = Backend.server.getScores(projectId);
        assertEquals(14, uploaded.size());
        // Sub category 104 with score 4 and the option Up to four zones, as picked for Fire
        // Detection.
        assertEquals("[19, 104, 4, Up to four zones]", Arrays.toString(uploaded.get(3)));

        summary.findViewById(R.id.tvpiedetails).performClick();
        ProjectDetails details = start(ProjectDetails.class, next(summary));
        assertEquals(14, ((ListView) details.findViewById(R.id.detailsList)).getAdapter().getCount());

        // The finally block restarts the backend on the same port, kept in the system property, so
        // later tests can reach it.
        Backend.stop();
        try {
            summary.findViewById(R.id.tvpie).performClick();
            Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Please check your connection!", ShadowToast.getTextOfLatestToast());
        } finally {
            Backend.start();
        }
    }

    /**
     * Returns the first visible spinner still at position 0, the unselected entry, in depth-first
     * order; returns null once all are set.
     */
    static Spinner unset(DynamicRiskScreen screen) {
        for (Spinner spinner : spinners(screen)) {
            if (spinner.getSelectedItemPosition() == 0) {
                return spinner;
            }
        }
        return null;
    }
}
