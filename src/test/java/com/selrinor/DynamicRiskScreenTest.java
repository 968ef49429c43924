/*
 * Tests DynamicRiskScreen on a database filled before each test with the categories from
 * stubs/backend.json, plus the POWER category that openPower adds. open starts the screen for a
 * category title under project "1". The helpers views, spinners and scores read back what it
 * shows, walking only visible views depth-first, so spinners of hidden levels are left out. pick
 * sets a spinner and idles the main looper so the screen's selection listener runs before the next
 * assertion. The tests cover scoring, saving and restoring picks at three levels, changed choices,
 * categories without sub categories, score updates and the end of the category list.
 */
package com.selrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.selrinor.database.SelriNorDBHelper;
import com.selrinor.modal.FinalScoreBean;
import com.selrinor.modal.ScoreDBBean;
import com.selrinor.modal.SelectedScoreBean;
import com.selrinor.modal.SpinnerData;
import com.selrinor.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DynamicRiskScreenTest {

    SelriNorDBHelper helpher;

    @Before
    public void setUp() throws Exception {
        // Home never runs here, so the shared banner lists are set empty for any screen that
        // builds a banner pager from them.
        Util.headerList = new ArrayList<>();
        Util.bannerlistUrl = new ArrayList<>();
        helpher = new SelriNorDBHelper(RuntimeEnvironment.getApplication());
        // The file's categories array has the same main_cat_id, main_cat_name and sub_cat_data
        // fields that RiskActivity reads from the backend's data array.
        JSONArray categories = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend.json")))).getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            helpher.insertDataIntoDB(category.getString("main_cat_id"), category.getString("main_cat_name"),
                    category.getJSONArray("sub_cat_data").toString());
        }
    }

    // A category of these tests' own: Grid opens a second level whose two choices each open a
    // third, Generator a second level of leaves, and Backup supply repeats the first-level names.
    static final String POWER = ("[{'cat':{'sub_cat_id':'201','sub_cat_name':'Main supply',"
            + "'common_attribute':[{'common_attribute_id':'1','common_attribute_name':'Weight','common_attribute_value':'1'}],'custom_attribute':["
            + "{'custom_attribute_id':'1','custom_attribute_name':'Grid','custom_attribute_value':'','custom_attr_sub_cat_data':["
            + "{'custom_attr_id':'21','custom_attr_name':'Metered','custom_attr_sub_cat_value':'','custom_attr_parent_id':'1','custom_attr_sub_cat_child_data':["
            + "{'custom_attr_sub_cat_child_id':'211','custom_attr_sub_cat_child_name':'Smart meter','custom_attr_sub_cat_child_value':'3'}]},"
            + "{'custom_attr_id':'22','custom_attr_name':'Unmetered','custom_attr_sub_cat_value':'','custom_attr_parent_id':'1','custom_attr_sub_cat_child_data':["
            + "{'custom_attr_sub_cat_child_id':'221','custom_attr_sub_cat_child_name':'Tapped','custom_attr_sub_cat_child_value':'1'},"
            + "{'custom_attr_sub_cat_child_id':'222','custom_attr_sub_cat_child_name':'Shared','custom_attr_sub_cat_child_value':'5'}]}]},"
            + "{'custom_attribute_id':'2','custom_attribute_name':'Generator','custom_attribute_value':'','custom_attr_sub_cat_data':["
            + "{'custom_attr_id':'23','custom_attr_name':'Diesel','custom_attr_sub_cat_value':'2','custom_attr_parent_id':'2','custom_attr_sub_cat_child_data':''},"
            + "{'custom_attr_id':'24','custom_attr_name':'Gas','custom_attr_sub_cat_value':'1','custom_attr_parent_id':'2','custom_attr_sub_cat_child_data':''}]}]}},"
            + "{'cat':{'sub_cat_id':'202','sub_cat_name':'Backup supply',"
            + "'common_attribute':[{'common_attribute_id':'1','common_attribute_name':'Weight','common_attribute_value':'1'}],'custom_attribute':["
            + "{'custom_attribute_id':'1','custom_attribute_name':'Grid','custom_attribute_value':'4'},"
            + "{'custom_attribute_id':'2','custom_attribute_name':'Generator','custom_attribute_value':'2'}]}}]").replace('\'', '"');

    DynamicRiskScreen openPower() {
        // Inserts category 29 first, since the screen is given only a title and a project id.
        helpher.insertDataIntoDB("29", "Power Supply", POWER);
        return open("Power Supply");
    }

    static DynamicRiskScreen open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicRiskScreen.class)
                .putExtra("title", title).putExtra("project_id", "1");
        DynamicRiskScreen screen = Robolectric.buildActivity(DynamicRiskScreen.class, intent).setup().get();
        // Runs work posted during setup before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * An invisible group is skipped along with all its children; the order is depth-first, so
     * index 0 is the first spinner on the form.
     */
    static void views(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    static List<Spinner> spinners(DynamicRiskScreen screen) {
        List<View> found = new ArrayList<>();
        views(screen.findViewById(R.id.main_layout), Spinner.class, found);
        List<Spinner> spinners = new ArrayList<>();
        for (View view : found) {
            spinners.add((Spinner) view);
        }
        return spinners;
    }

    static List<String> scores(DynamicRiskScreen screen) {
        List<View> found = new ArrayList<>();
        views(screen.findViewById(R.id.main_layout), TextView.class, found);
        List<String> texts = new ArrayList<>();
        for (View view : found) {
            String text = ((TextView) view).getText().toString();
            // Only texts that start with "Score" are kept, e.g. "Score 5".
            if (text.startsWith("Score")) {
                texts.add(text);
            }
        }
        return texts;
    }

    static void pick(Spinner spinner, int position) {
        // The listener call is delivered on the main looper, so idling makes it run before pick
        // returns.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickShowsAndSavesItsScoreAndNextScoresAFullCategory() {
        DynamicRiskScreen screen = open("Structure");
        // Picking the second spinner alone already shows and saves its score, 5 for sub category
        // 103, while the first stays at Select.
        pick(spinners(screen).get(1), 1);
        assertTrue(scores(screen).contains("Score 5"));
        assertEquals("5", helpher.getSelectedSubCatData("103", "1").get(0).getScoreData());

        screen.findViewById(R.id.btnNext).performClick();
        // With one spinner still at Select, Next stays on Structure and shows a toast.
        assertEquals("Please set all value", ShadowToast.getTextOfLatestToast());

        pick(spinners(screen).get(0), 1);
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals("Fire Detection", ((TextView) screen.findViewById(R.id.sub_cat)).getText().toString());
        FinalScoreBean score = helpher.getFinalScoreData().get(0);
        // Baseline and received are both 35 when every sub category is filled with position 1.
        assertEquals("18 35 35", score.getMaincategory_id() + " " + score.getBaseline() + " " + score.getScorerecived());
    }

    @Test
    public void picksAtEveryLevelAreRestored() {
        DynamicRiskScreen screen = open("Fire Detection");
        // Conventional, then Zoned, then Up to four zones fill three levels; finish ends the
        // screen before a new one reads the saved picks.
        pick(spinners(screen).get(0), 2);
        pick(spinners(screen).get(1), 1);
        pick(spinners(screen).get(2), 1);
        screen.finish();

        DynamicRiskScreen again = open("Fire Detection");
        List<String> picked = new ArrayList<>();
        for (Spinner spinner : spinners(again)) {
            picked.add(spinner.getSelectedItem().toString());
        }
        assertEquals("[Conventional, Zoned, Up to four zones]", picked.toString());
        // One score line, 4, for the three restored levels.
        assertEquals("[Score 4]", scores(again).toString());
        assertEquals("4", helpher.getSelectedSubCatData("104", "1").get(0).getScoreData());
    }

    @Test
    public void aChangedChoiceReachesTheSecondAndThirdSpinnersShown() {
        DynamicRiskScreen screen = openPower();
        View form = screen.findViewById(R.id.main_layout);
        // Grid is picked, which shows a second-level spinner at tag 3; choosing Metered and then
        // Unmetered there replaces the third level, whose first option at tag 4 is Tapped with
        // value 1.
        pick(spinners(screen).get(0), 1);
        pick(form.findViewWithTag(3), 1);
        pick(form.findViewWithTag(3), 2);
        pick(form.findViewWithTag(4), 1);
        SpinnerData saved = helpher.getSelectedSubCatData("201", "1").get(0);
        assertEquals("Unmetered Tapped 1", saved.getSecSpin_Name() + " " + saved.getsThirdSpin_Name() + " " + saved.getScoreData());

        // Switching the first level to Generator replaces the lower spinners; tag 3 position 2 is
        // then Gas, value 1, and the saved row names Generator and Gas.
        pick(spinners(screen).get(0), 2);
        pick(form.findViewWithTag(3), 2);
        SelectedScoreBean row = helpher.getSelectedData("29", "1").stream().filter(r -> r.getFirst_sub_cat_id().equals("201")).findFirst().get();
        assertEquals("Generator Gas 1", row.getFirstspinner_name() + " " + row.getSecondspinner_name() + " " + row.getScore());
    }

    @Test
    public void aSubCategoryWithNoSavedPickStartsAtSelect() {
        // A saved pick exists only for Main supply, sub category 201.
        helpher.insertUpdateDataIntoDB("1", "Power Supply", "29", "Main supply", "201", "Generator", "2", "Gas", "24", "", "", "1");
        DynamicRiskScreen screen = openPower();
        // Main supply comes back as Generator, while Backup supply, the third visible spinner,
        // starts at Select and has a row with an empty score.
        assertEquals("Generator Select", spinners(screen).get(0).getSelectedItem() + " " + spinners(screen).get(2).getSelectedItem());
        assertEquals("", helpher.getSelectedSubCatData("202", "1").get(0).getScoreData());
    }

    @Test
    public void aCategoryWithNoSubCategoriesScoresNothing() {
        // Maintenance is stored with the text "null" for its sub categories.
        helpher.insertDataIntoDB("27", "Maintenance", "null");
        DynamicRiskScreen screen = open("Hazardous Materials");
        pick(spinners(screen).get(0), 1);
        // Next leaves Hazardous Materials for Maintenance, and Next again, with nothing to fill,
        // goes on to Training and Drills.
        screen.findViewById(R.id.btnNext).performClick();
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals("Training and Drills", ((TextView) screen.findViewById(R.id.sub_cat)).getText().toString());
        FinalScoreBean score = helpher.getFinalScoreData().get(1);
        // The second final score row belongs to category 27, with baseline and received both 0.
        assertEquals("27 0 0", score.getMaincategory_id() + " " + score.getBaseline() + " " + score.getScorerecived());
    }

    @Test
    public void updateScoreValueChangesTheRowOfItsSubCategoryOnly() {
        helpher.insertScoreIntoDB("1", "Structure", "18", "Frame type", "102", "5", "RCC frame");
        helpher.insertScoreIntoDB("1", "Structure", "18", "Fire resistance", "103", "5", "Two hours or more");
        // Only the row with sub category id 102 takes the new score 4; 103 keeps 5.
        helpher.updateScoreValue("Structure", "18", "Frame type", "102", "Fire protected", "521", "", "", "4");
        List<String> scores = new ArrayList<>();
        for (ScoreDBBean row : helpher.getScoreDataFromDB()) {
            scores.add(row.getFirst_sub_cat_id() + " " + row.getScore());
        }
        assertEquals("[102 4, 103 5]", scores.toString());
    }

    @Test
    public void nextAfterTheLastCategoryAsksToRefillTheFirstUnfilledOne() {
        DynamicRiskScreen screen = open("Training and Drills");
        // Training and Drills is the last category; with earlier ones unfilled, Next names the
        // first of them instead of showing the status dialog.
        pick(spinners(screen).get(0), 1);
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals("PLEASE RE-FILL FROM Site and Access", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void theUpArrowClosesTheScreen() {
        DynamicRiskScreen screen = open("Maintenance");
        // The home item id is the one the up arrow sends.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}
