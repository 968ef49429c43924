/*
 * Tests the three screens reached after scoring: the short summary's upload, the pie screen, whose
 * slices and legend come from a category-to-score map, and the details list of every score row
 * saved in the database. score builds the one-entry lists that map holds.
 */
package com.selrinor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrinor.database.SelriNorDBHelper;
import com.selrinor.modal.ShortSummaryBean;
import com.selrinor.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * The screens after the assessment: the upload's refusal, the pie and the details.
 */
@RunWith(RobolectricTestRunner.class)
public class SummaryScreensTest {

    /**
     * Each map value is a list; one bean with a baseline and a received score is all one category
     * needs here.
     */
    static ArrayList<ShortSummaryBean> score(String baseline, String received) {
        ShortSummaryBean bean = new ShortSummaryBean();
        bean.setBaseLinescore(baseline);
        bean.setScoreRecived(received);
        return new ArrayList<>(Arrays.asList(bean));
    }

    @Test
    public void anUploadTheBackendRefusesShowsItsMessage() throws Exception {
        Backend.start();
        // Util's lists are static and outlive a test, so they are emptied here and no earlier
        // banners carry over.
        Util.headerList = new ArrayList<>();
        Util.bannerlistUrl = new ArrayList<>();
        // Project "99" is scored only in the local database and was never added through the
        // backend, so the upload is refused with "Unknown project 99".
        new SelriNorDBHelper(RuntimeEnvironment.getApplication()).insertScoreIntoDB("99", "Maintenance", "27", "Service records", "113", "5", "Up to date");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortSummary.class)
                .putExtra("project_id", "99").putExtra("shortsummarymap", new LinkedHashMap<String, ArrayList<ShortSummaryBean>>());
        ShortSummary summary = Robolectric.buildActivity(ShortSummary.class, intent).setup().get();
        // Tapping tvpie sends the saved scores to the backend; the refusal comes back later, hence
        // the wait for a toast.
        summary.findViewById(R.id.tvpie).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unknown project 99", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePieHasASliceAndFiguresForEachCategory() {
        LinkedHashMap<String, ArrayList<ShortSummaryBean>> map = new LinkedHashMap<>();
        map.put("Structure", score("35", "30"));
        map.put("Maintenance", score("10", "10"));
        // A LinkedHashMap keeps insertion order, so Structure comes first and Maintenance second
        // in both the slices and the legend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PieSummary.class).putExtra("shortsummarymap", map);
        PieSummary pie = Robolectric.buildActivity(PieSummary.class, intent).setup().get();
        LinearLayout layout = pie.findViewById(R.id.pie_layout);
        PieSummary.PieView pieView = (PieSummary.PieView) layout.getChildAt(0);
        // Slice values are the received scores, not the baselines: 30 for Structure and 10 for
        // Maintenance.
        assertEquals("[30.0, 10.0]", pieView.values.toString());
        TextView first = (TextView) layout.getChildAt(1);
        TextView second = (TextView) layout.getChildAt(2);
        // The pie view is child 0, so the legend texts sit at children 1 and 2 in map order, each
        // showing the name, then baseline and received.
        assertEquals("Structure\nBaseline 35   Received 30", first.getText().toString());
        assertEquals("Maintenance\nBaseline 10   Received 10", second.getText().toString());
        // The second legend text takes the second slice's colour, so each text matches its slice.
        assertEquals(pieView.colors.get(1).intValue(), second.getCurrentTextColor());
    }

    @Test
    public void theDetailsListEveryScoredItem() {
        SelriNorDBHelper helpher = new SelriNorDBHelper(RuntimeEnvironment.getApplication());
        helpher.insertScoreIntoDB("1", "Structure", "18", "Frame type", "102", "4", "Fire protected");
        helpher.insertScoreIntoDB("1", "Maintenance", "27", "Service records", "113", "2", "Overdue");
        ProjectDetails details = Robolectric.buildActivity(ProjectDetails.class).setup().get();
        ListView list = details.findViewById(R.id.detailsList);
        // Two score rows were saved for project "1", so the list has two items, the first in the
        // form category, item: answer, then score.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Structure\nFrame type: Fire protected\nScore 4", list.getAdapter().getItem(0));
    }
}
