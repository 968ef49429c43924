package com.selrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.selrinor.database.SelriNorDBHelper;
import com.selrinor.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    public void aPickShowsAndSavesItsScoreAndNextWantsEveryValue() {
        DynamicRiskScreen screen = open("Structure");
        List<Spinner> spinners = spinners(screen);
        System.out.println("spinners " + spinners.size() + " scores " + scores(screen));
        pick(spinners.get(1), 1);
        System.out.println("spinners " + spinners(screen).size() + " scores " + scores(screen));
        assertEquals("5", helpher.getSelectedSubCatData("103", "1").get(0).getScoreData());

        screen.findViewById(R.id.btnNext).performClick();
        assertEquals("Please set all value", ShadowToast.getTextOfLatestToast());
    }
}
