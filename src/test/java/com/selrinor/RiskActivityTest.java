/*
 * Tests the category list for project "3": categories are fetched from the backend, a tapped row
 * opens its form, rows get a border only when the category is finished, and with the backend down
 * the categories stored in the database are listed with a connection message. open builds the
 * screen and row forces the list to lay out before a row's holder is read, so later rows can be
 * checked.
 */
package com.selrinor;

import static com.selrinor.AssessmentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrinor.adapter.CategoryNameAdapter;
import com.selrinor.database.SelriNorDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RiskActivityTest {

    /**
     * setup runs the activity through create, start and resume, so the category request has been
     * sent when this returns.
     */
    static ActivityController<RiskActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiskActivity.class).putExtra("project_id", "3");
        return Robolectric.buildActivity(RiskActivity.class, intent).setup();
    }

    /**
     * Under Robolectric the list has no size until measured and laid out; a 4000-pixel height lets
     * the first rows be laid out so findViewHolderForAdapterPosition returns a holder instead of
     * null.
     */
    static RecyclerView.ViewHolder row(RiskActivity risk, int position) {
        RecyclerView list = risk.findViewById(R.id.categoryList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theCategoriesFromTheBackendAreListedAndOpenTheirForm() throws Exception {
        Backend.start();
        ActivityController<RiskActivity> controller = open();
        RiskActivity risk = controller.get();
        RecyclerView list = risk.findViewById(R.id.categoryList);
        // The backend's category data gives 12 categories; waiting on the count makes sure the
        // adapter was filled from the reply.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Structure", ((TextView) row(risk, 1).itemView.findViewById(R.id.info_text)).getText());

        row(risk, 1).itemView.performClick();
        Intent intent = next(risk);
        assertEquals(DynamicRiskScreen.class.getName(), intent.getComponent().getClassName());
        // Title and project id are joined so one check covers both extras: "Structure" plus "3".
        assertEquals("Structure 3", intent.getStringExtra("title") + " " + intent.getStringExtra("project_id"));

        // A category is done when all its saved rows have a score.
        SelriNorDBHelper helpher = new SelriNorDBHelper(risk);
        // "Site and Access" gets one row with score "5", so it is done; "Structure" gets one
        // scored row and one left at "Select" with no score, so it is not; position 2 has no saved
        // rows.
        helpher.insertUpdateDataIntoDB("3", "Site and Access", "17", "Fire tender access", "101", "Clear all round", "1", "", "", "", "", "5");
        helpher.insertUpdateDataIntoDB("3", "Structure", "18", "Frame type", "102", "RCC frame", "1", "", "", "", "", "5");
        helpher.insertUpdateDataIntoDB("3", "Structure", "18", "Fire resistance", "103", "Select", "", "", "", "", "", "");
        // The statuses are expected only after a pause and resume, so the screen reads the saved
        // rows again on resume.
        controller.pause().resume();
        assertNotNull(row(risk, 0).itemView.findViewById(R.id.icon_image).getBackground());
        assertNull(row(risk, 1).itemView.findViewById(R.id.icon_image).getBackground());
        assertNull(row(risk, 2).itemView.findViewById(R.id.icon_image).getBackground());

        // A done row that is bound again for a category not done loses its border.
        RecyclerView.ViewHolder reused = row(risk, 0);
        // The holder at position 0 shows a border; binding position 1 into it checks that binding
        // clears the border rather than leaving the old one.
        list.getAdapter().bindViewHolder(reused, 1);
        assertNull(reused.itemView.findViewById(R.id.icon_image).getBackground());

        // The adapter made without statuses lists its categories as not done.
        list.setAdapter(new CategoryNameAdapter("3", new int[]{R.drawable.category_1}, Arrays.asList("Site and Access"), risk));
        assertEquals("Site and Access", ((TextView) row(risk, 0).itemView.findViewById(R.id.info_text)).getText());
        assertNull(row(risk, 0).itemView.findViewById(R.id.icon_image).getBackground());
    }

    @Test
    public void withNoBackendTheMessageShowsAndTheStoredCategoriesAreListed() throws Exception {
        // Stored before the screen opens, so it is the only category the offline fallback can
        // list.
        new SelriNorDBHelper(RuntimeEnvironment.getApplication()).insertDataIntoDB("17", "Site and Access", "[]");
        Backend.start();
        // Starting then stopping leaves no backend, so the category request fails.
        Backend.stop();
        try {
            RiskActivity risk = open().get();
            Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Please check your connection!", ShadowToast.getTextOfLatestToast());
            assertEquals("Site and Access", ((TextView) row(risk, 0).itemView.findViewById(R.id.info_text)).getText());
        } finally {
            // Restarted in finally so later tests find a backend even when an assert above fails.
            Backend.start();
        }
    }
}
