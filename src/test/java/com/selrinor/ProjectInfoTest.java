/*
 * Drives the project form end to end: fill types a fixed project with a chosen floor count and
 * submits it. One test checks that an accepted project gets its id, is stored locally as in
 * process, is kept in preferences and opens the category list; the other checks that a refused
 * form shows the backend's message and opens nothing.
 */
package com.selrinor;

import static com.selrinor.AssessmentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selrinor.database.SelriNorDBHelper;
import com.selrinor.util.Constant;
import com.selrinor.util.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectInfoTest {

    /**
     * The floor count is the only parameter, so a caller can leave that one required field empty;
     * the form is returned so the caller can look at what it started or toasted.
     */
    static ProjectInfo fill(String floors) {
        ProjectInfo form = Robolectric.buildActivity(ProjectInfo.class).setup().get();
        ((EditText) form.findViewById(R.id.etProjectName)).setText("Mall B");
        ((EditText) form.findViewById(R.id.etOccupancyType)).setText("Mercantile");
        ((EditText) form.findViewById(R.id.etBuiltUpArea)).setText("5400");
        ((EditText) form.findViewById(R.id.etNoOfFloors)).setText(floors);
        form.findViewById(R.id.btnSubmit).performClick();
        return form;
    }

    @Test
    public void theBackendGivesTheProjectItsIdAndTheCategoriesOpen() throws Exception {
        Backend.start();
        ProjectInfo form = fill("4");
        // The id is read from the started Intent, so the checks below compare the database and
        // preferences against the id the backend handed out.
        Intent intent = next(form);
        String id = intent.getStringExtra("project_id");
        assertEquals(RiskActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("In-process", new SelriNorDBHelper(form).getProjectStatus(id));
        assertEquals(id, Helper.getSharedPref(form).getString(Constant.KEY_PROJECT_ID, null));
    }

    @Test
    public void aRefusedFormShowsTheBackendsMessage() throws Exception {
        Backend.start();
        // The backend checks required fields after trimming, so an empty floor count is refused
        // with "no_of_floors is required".
        ProjectInfo form = fill("");
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no_of_floors is required", ShadowToast.getTextOfLatestToast());
        // A refused form must stay on screen, so no activity may have been started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
