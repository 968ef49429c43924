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
        Util.headerList = new ArrayList<>();
        Util.bannerlistUrl = new ArrayList<>();
        helpher = new SelriNorDBHelper(RuntimeEnvironment.getApplication());
        JSONArray categories = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend.json")))).getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            helpher.insertDataIntoDB(category.getString("main_cat_id"), category.getString("main_cat_name"),
                    category.getJSONArray("sub_cat_data").toString());
        }
    }

    static DynamicRiskScreen open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicRiskScreen.class)
                .putExtra("title", title).putExtra("project_id", "1");
        DynamicRiskScreen screen = Robolectric.buildActivity(DynamicRiskScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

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
            if (text.startsWith("Score")) {
                texts.add(text);
            }
        }
        return texts;
    }

    static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickShowsAndSavesItsScoreAndNextScoresAFullCategory() {
        DynamicRiskScreen screen = open("Structure");
        pick(spinners(screen).get(1), 1);
        assertTrue(scores(screen).contains("Score 5"));
        assertEquals("5", helpher.getSelectedSubCatData("103", "1").get(0).getScoreData());

        screen.findViewById(R.id.btnNext).performClick();
        assertEquals("Please set all value", ShadowToast.getTextOfLatestToast());

        pick(spinners(screen).get(0), 1);
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals("Fire Detection", ((TextView) screen.findViewById(R.id.sub_cat)).getText().toString());
        FinalScoreBean score = helpher.getFinalScoreData().get(0);
        assertEquals("18 35 35", score.getMaincategory_id() + " " + score.getBaseline() + " " + score.getScorerecived());
    }

    @Test
    public void picksAtEveryLevelAreRestored() {
        DynamicRiskScreen screen = open("Fire Detection");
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
        assertEquals("[Score 4]", scores(again).toString());
        assertEquals("4", helpher.getSelectedSubCatData("104", "1").get(0).getScoreData());
    }

    @Test
    public void nextAfterTheLastCategoryAsksToRefillTheFirstUnfilledOne() {
        DynamicRiskScreen screen = open("Training and Drills");
        pick(spinners(screen).get(0), 1);
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals("PLEASE RE-FILL FROM Site and Access", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void theUpArrowClosesTheScreen() {
        DynamicRiskScreen screen = open("Maintenance");
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}
