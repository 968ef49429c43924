/*
 * Walks the user through an ordered list of categories read from the local database and builds one
 * form per category. In the form, each sub category gets a first spinner parsed from JSON, and a
 * choice can open a second and then a third spinner. Picking an item with no lower level shows its
 * score, records it in commonAttributeScoreMap under the sub category name, and writes a score row
 * and a selection row through the database helper. The Next button accepts the page only when
 * every sub category of the current category has a non-empty score. It then calls calculateScore
 * to total and store a baseline and a received score, and loads the next category through setTitle
 * and getLayout. After the last category, dataStatus checks the saved rows and may open a dialog
 * that starts ShortSummary with the collected totals.
 */
package com.selrinor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.selrinor.database.SelriNorDBHelper;
import com.selrinor.modal.CategoryBean;
import com.selrinor.modal.CommonAttributeBean;
import com.selrinor.modal.MainCategoryBean;
import com.selrinor.modal.SelectedScoreBean;
import com.selrinor.modal.ShortSummaryBean;
import com.selrinor.modal.SpinnerData;
import com.selrinor.util.Helper;
import com.selrinor.util.Util;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicRiskScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * The second-level listener reads this value. While it is 0, that listener uses the position
     * the spinner reports; any other value replaces that position. The only assignment in this
     * class sets it to 0, just before a reused second spinner is preselected.
     */
    int newposition;
    /**
     * title is the name of the category on screen. getLayout uses it as the key to load sub
     * categories, and calculateScore uses it as the key to store totals. project_id comes from the
     * starting intent and goes into each database read and write of selections and scores.
     */
    String score, title, cat_name, cat_firstSpin, main_Cat, project_id;
    SharedPreferences sharedPreferences;
    /**
     * A single helper created in onCreate serves each database call made by this activity, so it
     * must exist before the category lists are loaded.
     */
    private SelriNorDBHelper helpher;
    /**
     * dataStatus appends true for each saved row with a non-empty score. Nothing here clears the
     * list, so it keeps growing across calls.
     */
    ArrayList<Boolean> strings = new ArrayList<>();
    /**
     * dataStatus overwrites this with the first sub category name of the row that stopped its
     * scan.
     */
    String name = String.valueOf(new ArrayList());
    Button btnNext, btnPrev;
    /**
     * Held in a field so the dialog's own button listener can dismiss it after starting the
     * summary screen.
     */
    AlertDialog alertDialog;
    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; the App Indexing calls
     * in those two methods use it while it is connected.
     */
    private GoogleApiClient client;
    ArrayList<MainCategoryBean> currentSubCatList = new ArrayList<>();
    /**
     * Shows the current category name; setTitle writes it, so this lookup must happen before
     * setTitle runs.
     */
    TextView subcat_Title;
    ArrayList<SelectedScoreBean> selectedScoreBeen = new ArrayList<>();
    /**
     * Recreated by each getLayout call that finds sub category data. It stacks the title and
     * spinner block of each sub category, and the listeners log its child count.
     */
    LinearLayout parent_second_layout, next_layout, main_layout;
    /**
     * Shared across loop iterations in getLayout, so each iteration sets it before the first
     * spinner is preselected from it.
     */
    String FirstSpin_Name, SecSpin_Namedd;
    /**
     * One-based position of the current category in categoryList, or 0 before any match. Listeners
     * read categoryAllList.get(titlePosition - 1) as the current category, so the two lists are
     * taken to line up index for index. nextLayout reads categoryList.get(titlePosition) as the
     * next category.
     */
    int titlePosition = 0;
    private ViewPager lowerAdsPager;
    /**
     * Category names in the order the screens are shown; its size decides when nextLayout stops
     * loading forms and calls dataStatus.
     */
    List<String> categoryList;
    /**
     * Category records that supply the main category name and id written with each score row and
     * used as the keys in dataStatus.
     */
    List<CategoryBean> categoryAllList;
    /**
     * getLayout declares a local list with the same name, so its listeners read that local, not
     * this field.
     */
    ArrayList<SpinnerData> spinnerDatas = new ArrayList<>();
    String nameAfter, string, string2, string3, main_cat_id;
    /**
     * Maps a sub category name to its common attributes, whose values calculateScore uses as
     * weights. getLayout fills it, and a later sub category with the same name replaces the
     * earlier entry.
     */
    HashMap<String, ArrayList<CommonAttributeBean>> commonAttributeMap
            = new HashMap<>();
    HashMap<String, ArrayList<SelectedScoreBean>> updateDataList
            = new HashMap<>();
    /**
     * Maps a sub category name to the score text of its latest leaf choice. onClick counts these
     * entries to allow moving on, and calculateScore parses them. Picking the "Select" placeholder
     * stores an empty string here.
     */
    HashMap<String, String> commonAttributeScoreMap
            = new HashMap<>();
    /**
     * Maps a category title to a one-element list of totals. LinkedHashMap keeps categories in the
     * order they were first scored, and a repeated put for the same title keeps its original
     * place.
     */
    HashMap<String, ArrayList<ShortSummaryBean>> shortBaseLineScoreList
            = new LinkedHashMap<>();
    Dialog dialog;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in order: the helper and both category lists are loaded first, then
        // the views, then the intent extras. setTitle needs categoryList and subcat_Title, and
        // getLayout needs title and project_id.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dynamic_risk_screen);
        helpher = new SelriNorDBHelper(this);
        categoryList = helpher.getCategoryname();
        categoryAllList = helpher.getDataValue();

        subcat_Title = findViewById(R.id.sub_cat);
        next_layout = findViewById(R.id.next_layout);
        main_layout = findViewById(R.id.main_layout);
        lowerAdsPager = findViewById(R.id.lowerAdsPager);
        btnNext = findViewById(R.id.btnNext);
        // The ad pager is handed to Util.init together with this activity.
        Util.init(lowerAdsPager, this);
        sharedPreferences = Helper.getSharedPref(this);
        getIntent();
        this.title = getIntent().getStringExtra("title");
        project_id = getIntent().getStringExtra("project_id");
        // Because title is a String, this call resolves to the class's own setTitle(String)
        // overload rather than Activity.setTitle(CharSequence). It sets titlePosition and the
        // header text, not the window title.
        setTitle(title);

        // Builds the first form. The listeners it installs read titlePosition, so setTitle must
        // already have run.
        getLayout();
        btnNext.setOnClickListener(this);

        // The client is only built here; onStart connects it, and onStart runs after onCreate
        // returns.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Scans the whole list and sets titlePosition to the index of each match plus one, so with
     * duplicate names the last match wins. For example, with ["A", "B", "C"] and "B",
     * titlePosition becomes 2. With no match, titlePosition and the header stay as they were, and
     * from 0 the listeners would ask categoryAllList for index -1.
     */
    public void setTitle(String title) {
        if (categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                if (categoryList.get(i).equals(title)) {
                    titlePosition = i + 1;
                    Toolbar toolbar = findViewById(R.id.toolbar);
                    // The toolbar is installed again on every match; the up arrow it enables is
                    // handled by onOptionsItemSelected, which finishes the activity.
                    setSupportActionBar(toolbar);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    subcat_Title.setText(title);
                }

            }
        }
    }

    public void getLayout() {
        // A new list for each call, captured by every listener created below. Listeners from an
        // earlier form therefore keep the sub categories of their own category.
        final ArrayList<MainCategoryBean> mainSubCatList = new ArrayList<>();
        final ArrayList<SpinnerData> spinnerDataNew = new ArrayList<>();

        // onClick and calculateScore read this field, so it must point at the sub categories of
        // the category currently shown, also when that category has none.
        currentSubCatList = mainSubCatList;

        // Root of the form. It stays empty when the category has no sub category data, and
        // main_layout then shows nothing. Since currentSubCatList is also empty, onClick's count
        // of 0 equals its size of 0, so Next moves on at once.
        final LinearLayout form_layout = new LinearLayout(this);
        form_layout.setTag(20);
        form_layout.setOrientation(LinearLayout.HORIZONTAL);
        form_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Sub categories are looked up by category name, not by id.
        String data = this.helpher.getsubCategoryData(title);

        // The text "null" is treated like no data. An array that is entirely empty still passes
        // this check but yields no sub categories.
        if (!data.isEmpty() && !data.equals("null") && data != null) {

            try {
                // Each element must hold a "cat" object with sub_cat_id and sub_cat_name;
                // getString throws when either is missing. The two attribute fields use optString
                // and become "" when absent.
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    JSONObject cat = dataObj.getJSONObject("cat");
                    String sub_cat_id = cat.getString("sub_cat_id");
                    String sub_cat_name = cat.getString("sub_cat_name");
                    String common_attribute = cat.optString("common_attribute");
                    String custom_attribute = cat.optString("custom_attribute");

                    MainCategoryBean bean = new MainCategoryBean();
                    bean.setSub_cat_id(sub_cat_id);
                    bean.setSub_cat_name(sub_cat_name);
                    bean.setCommon_attribute(common_attribute);
                    bean.setCustom_attribute(custom_attribute);
                    mainSubCatList.add(bean);


                }


            } catch (JSONException e) {
                // A parse error stops the loop but keeps the beans added before it, so the form
                // shows only the sub categories that parsed.
                e.printStackTrace();
            }

            parent_second_layout = new LinearLayout(this);
            parent_second_layout.setOrientation(LinearLayout.VERTICAL);
            parent_second_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            parent_second_layout.setGravity(Gravity.RIGHT);
            parent_second_layout.setTag(0);
            form_layout.getChildCount();

            // ======= FIRST SPINNER
            if (mainSubCatList.size() > 0) {
                // Each pass builds one sub category block: a title, a first spinner, and the
                // listener chain that adds the lower levels.
                for (int i2 = 0; i2 < mainSubCatList.size(); i2++) {
                    // custom_attributeList and attributeList are filled in step. A spinner
                    // position therefore indexes both the shown label and the bean holding its id,
                    // score and child data.
                    final ArrayList<CommonAttributeBean> custom_attributeList = new ArrayList<>();
                    final ArrayList<String> attributeList = new ArrayList<>();
                    TextView tvTitle = new TextView(this);
                    // The view id is the numeric sub_cat_id. A non-numeric id throws
                    // NumberFormatException, and nothing in this method catches it.
                    tvTitle.setId(Integer.parseInt(mainSubCatList.get(i2).getSub_cat_id()));
                    tvTitle.setText(mainSubCatList.get(i2).getSub_cat_name());
                    tvTitle.setBackgroundResource(R.color.lightparant);
                    tvTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tvTitle.setGravity(Gravity.LEFT);
                    tvTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    tvTitle.setPadding(5, 5, 5, 5);
                    parent_second_layout.addView(tvTitle);
                    final String sub_cat_id = mainSubCatList.get(i2).getSub_cat_id();
                    String custom_attribute = mainSubCatList.get(i2).getCustom_attribute();
                    String common_attribute = mainSubCatList.get(i2).getCommon_attribute();
                    // Saved selections of this sub category for this project; the first row
                    // preselects the spinners below.
                    final ArrayList<SpinnerData> spinnerDatas = helpher.getSelectedSubCatData(sub_cat_id, project_id);


                    //===== COMMON ATTRIBUTE
                    try {
                        final ArrayList<CommonAttributeBean> common_attributeList = new ArrayList<>();
                        JSONArray Jcommon_attribute = new JSONArray(common_attribute);
                        for (int j = 0; j < Jcommon_attribute.length(); j++) {
                            JSONObject common_attributeObj = Jcommon_attribute.getJSONObject(j);
                            // All three keys are required. A missing key throws, and the map entry
                            // below is then never written, so a partly bad array adds nothing.
                            String common_attribute_id = common_attributeObj.getString("common_attribute_id");
                            String common_attribute_name = common_attributeObj.getString("common_attribute_name");
                            String common_attribute_value = common_attributeObj.getString("common_attribute_value");

                            CommonAttributeBean bean = new CommonAttributeBean();
                            bean.setCommon_attribute_id(common_attribute_id);
                            bean.setCommon_attribute_name(common_attribute_name);
                            bean.setCommon_attribute_value(common_attribute_value);
                            common_attributeList.add(bean);


                        }
                        commonAttributeMap.put(mainSubCatList.get(i2).getSub_cat_name(), common_attributeList);

                        // The "Select" placeholder always sits at index 0 with an empty value and
                        // empty child data. Selecting it therefore takes the leaf path with an
                        // empty score, which onClick treats as unset.
                        CommonAttributeBean bean = new CommonAttributeBean();
                        bean.setCommon_attribute_id("");
                        bean.setCommon_attribute_name("Select");
                        bean.setCommon_attribute_value("");
                        bean.setCustom_attr_sub_cat_data("");

                        custom_attributeList.add(bean);
                        attributeList.add("Select");

                        // A missing custom attribute field gives "", which fails to parse here.
                        // The list then holds only the "Select" placeholder.
                        JSONArray Jcustom_attribute = new JSONArray(custom_attribute);
                        for (int k = 0; k < Jcustom_attribute.length(); k++) {
                            JSONObject custom_attributeObj = Jcustom_attribute.getJSONObject(k);
                            String custom_attribute_id = custom_attributeObj.getString("custom_attribute_id");
                            String custom_attribute_name = custom_attributeObj.getString("custom_attribute_name");
                            String custom_attribute_value = custom_attributeObj.getString("custom_attribute_value");
                            // optString turns a nested array into its JSON text and a JSON null
                            // into the text "null". The listener later parses the text or treats
                            // "null" as having no lower level.
                            final String custom_attr_sub_cat_data = custom_attributeObj.optString("custom_attr_sub_cat_data");

                            CommonAttributeBean bean1 = new CommonAttributeBean();
                            bean1.setCommon_attribute_id(custom_attribute_id);
                            bean1.setCommon_attribute_name(custom_attribute_name);
                            bean1.setCommon_attribute_value(custom_attribute_value);
                            bean1.setCustom_attr_sub_cat_data(custom_attr_sub_cat_data);

                            custom_attributeList.add(bean1);
                            attributeList.add(custom_attribute_name);


                        }
                    } catch (Exception e) {
                    }

                    if (spinnerDatas.size() > 0) {
                        // Only the first saved row is used to preselect the first spinner.
                        FirstSpin_Name = spinnerDatas.get(0).getFirstSpin_Name();

                    } else {
                        // A sub category with no saved row starts at "Select", not at the pick
                        // of the one before it.
                        FirstSpin_Name = "";

                        SpinnerData spinnerData = new SpinnerData();
                        spinnerData.setFirstSpin_Name("");
                        spinnerData.setSecname("");
                        spinnerData.setsThirdSpin_Name("");
                        spinnerDataNew.add(spinnerData);
                    }
                    // This copy is final so the anonymous listeners can capture it.
                    final int finalI = i2;
                    // Per sub category container that the listeners search by tag. Each
                    // first-level selection appends a new third_layout to it, so tagged views from
                    // earlier selections stay inside it and are reused.
                    LinearLayout parent_spinner_layout = new LinearLayout(this);
                    parent_spinner_layout.setTag(21);
                    parent_spinner_layout.setOrientation(LinearLayout.VERTICAL);
                    parent_spinner_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    final Spinner spnCat = new Spinner(this);
                    spnCat.setBackgroundResource(R.drawable.parant_spin);
                    if (custom_attributeList.size() > 0) {

                        // Labels come from attributeList, so a position maps straight back to
                        // custom_attributeList.
                        final ArrayAdapter<String> firstCaListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, attributeList);
                        firstCaListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spnCat.setAdapter(firstCaListAdapter);
                        // getIndex returns 0, the placeholder, when the saved name is missing or
                        // empty. The listener is attached below, and Android normally reports a
                        // spinner's initial selection once it is laid out, so a saved pick
                        // rebuilds its lower levels and rewrites its rows.
                        spnCat.setSelection(getIndex(spnCat, FirstSpin_Name));
                        firstCaListAdapter.notifyDataSetChanged();


                    }


                    parent_spinner_layout.addView(spnCat);
                    // View tags inside parent_spinner_layout: 1 = first score, 3 = second spinner,
                    // 4 = third spinner, 5 = second score, 6 = third score
                    spnCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                            // pos is captured by the nested listeners. They use it to write the
                            // first-level name and id alongside deeper picks.
                            int pos = position;

                            String SecSpin_Name = "", sThirdSpin_Name = "";
                            // The saved second- and third-level names are read from the first
                            // saved row and later used to preselect reused lower spinners.
                            if (spinnerDatas.size() > 0) {
                                SecSpin_Name = spinnerDatas.get(0).getSecSpin_Name();
                                sThirdSpin_Name = spinnerDatas.get(0).getsThirdSpin_Name();

                                SpinnerData spinnerData = new SpinnerData();
                                spinnerData.setSecname(SecSpin_Name);
                                spinnerData.setsThirdSpin_Name(sThirdSpin_Name);
                                spinnerDataNew.add(spinnerData);

                            } else {
                                SpinnerData spinnerData = new SpinnerData();
                                spinnerData.setFirstSpin_Name("");
                                spinnerData.setSecname("");
                                spinnerData.setsThirdSpin_Name("");
                                spinnerDataNew.add(spinnerData);

                            }


                            // ADD VIEW AFTER  (SECOND SPINNER)
                            final String array = custom_attributeList.get(pos).getCustom_attr_sub_cat_data();
                            String value = custom_attributeList.get(pos).getCommon_attribute_value();
                            final String data = custom_attributeList.get(pos).getCommon_attribute_name();
                            // A fresh container for each selection; it is appended to
                            // parent_spinner_layout at the end of this callback.
                            final LinearLayout third_layout = new LinearLayout(DynamicRiskScreen.this);
                            third_layout.setOrientation(LinearLayout.VERTICAL);
                            third_layout.setTag(22);
                            third_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            third_layout.setGravity(Gravity.RIGHT);
                            final ArrayList<CommonAttributeBean> custom_second_attributeList = new ArrayList<>();
                            final ArrayList<String> second_attributeList = new ArrayList<>();

                            // "null" comes from a JSON null and "" from a missing field or the
                            // placeholder; both mean there is no second level.
                            if (array.equalsIgnoreCase("null") || array.isEmpty() || array == null) {

                                Log.e("TAG ", "VALUE " + parent_second_layout.getChildCount() + "\t" + parent_spinner_layout.getChildCount());

                                // Lower-level views left by an earlier non-leaf choice are hidden,
                                // not removed, so later non-leaf choices can find and reuse them
                                // by tag.
                                if (parent_spinner_layout.findViewWithTag(3) != null) {
                                    Spinner spn_secndCat = parent_spinner_layout.findViewWithTag(3);
                                    spn_secndCat.setVisibility(View.GONE);
                                }
                                if (parent_spinner_layout.findViewWithTag(5) != null) {
                                    TextView tv = parent_spinner_layout.findViewWithTag(5);
                                    tv.setVisibility(View.GONE);
                                }
                                if (parent_spinner_layout.findViewWithTag(4) != null) {
                                    Spinner spn_secndCat = parent_spinner_layout.findViewWithTag(4);
                                    spn_secndCat.setVisibility(View.GONE);

                                }
                                if (parent_spinner_layout.findViewWithTag(6) != null) {
                                    TextView tv = parent_spinner_layout.findViewWithTag(6);
                                    tv.setVisibility(View.GONE);
                                }
                                // A score view with tag 1 already exists from an earlier leaf
                                // choice, so it is updated and shown again instead of adding a
                                // second one.
                                if (parent_spinner_layout.findViewWithTag(1) != null) {
                                    TextView tv = parent_spinner_layout.findViewWithTag(1);
                                    // Green marks a real score; an empty or "null" value, such as
                                    // the placeholder's, uses the dark color.
                                    if (!value.equals("") && !value.equals("null") && value != null) {
                                        tv.setBackgroundColor(getResources().getColor(R.color.green));
                                    } else {
                                        tv.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                    }
                                    tv.setText("Score " + value);

                                    tv.setVisibility(View.VISIBLE);

                                    third_layout.removeView(tv);
                                    // This entry is what onClick counts and calculateScore parses
                                    // for this sub category.
                                    commonAttributeScoreMap.put(mainSubCatList.get(finalI).getSub_cat_name(), value);

                                    // The score row carries the current main category from
                                    // categoryAllList at titlePosition - 1, the sub category, the
                                    // score and the chosen item's name.
                                    helpher.insertScoreIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                            mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), value, custom_attributeList.get(pos).getCommon_attribute_name());
                                    // The selection row stores only the first level; second- and
                                    // third-level names and ids are empty because this choice is a
                                    // leaf.
                                    helpher.insertUpdateDataIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                            mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(),
                                            data, custom_attributeList.get(pos).getCommon_attribute_id(), "", "", "", "", value);
                                } else {
                                    // First leaf choice for this sub category: a new score view
                                    // with tag 1 is created so later choices can find and reuse
                                    // it.
                                    TextView tvTitle = new TextView(DynamicRiskScreen.this);
                                    if (!value.equals("") && !value.equals("null") && value != null) {
                                        tvTitle.setBackgroundColor(getResources().getColor(R.color.green));
                                    } else {
                                        tvTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                    }
                                    tvTitle.setText("Score " + value);
                                    tvTitle.setVisibility(View.VISIBLE);
                                    tvTitle.setTextColor(Color.WHITE);
                                    tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                                    tvTitle.setGravity(Gravity.RIGHT);
                                    tvTitle.setTag(1);
                                    tvTitle.setPadding(5, 5, 5, 5);
                                    third_layout.addView(tvTitle);
                                    commonAttributeScoreMap.put(mainSubCatList.get(finalI).getSub_cat_name(), value);

                                    helpher.insertScoreIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                            mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), value, custom_attributeList.get(pos).getCommon_attribute_name());

                                    helpher.insertUpdateDataIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                            mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), custom_attributeList.get(pos).getCommon_attribute_name(),
                                            custom_attributeList.get(pos).getCommon_attribute_id(), "", "", "", "", value);

                                }

                            } else {

                                // The child array lists second-level items. Each needs all five
                                // keys, and a missing key ends the loop but keeps the items read
                                // so far.
                                try {
                                    JSONArray Jcustom_attribute = new JSONArray(array);
                                    custom_second_attributeList.clear();
                                    second_attributeList.clear();

                                    // The second list also starts with the "Select" placeholder,
                                    // so its empty child data leads to the second-level leaf path.
                                    CommonAttributeBean bean = new CommonAttributeBean();
                                    bean.setCommon_attribute_id("");
                                    bean.setCommon_attribute_name("Select");
                                    bean.setCommon_attribute_value("");
                                    bean.setCustom_attr_sub_cat_data("");

                                    custom_second_attributeList.add(bean);
                                    second_attributeList.add("Select");
                                    for (int k = 0; k < Jcustom_attribute.length(); k++) {
                                        JSONObject custom_attributeObj = Jcustom_attribute.getJSONObject(k);
                                        String custom_attr_id = custom_attributeObj.getString("custom_attr_id");
                                        String custom_attr_name = custom_attributeObj.getString("custom_attr_name");
                                        String custom_attr_sub_cat_value = custom_attributeObj.getString("custom_attr_sub_cat_value");
                                        // getString returns a nested array as JSON text; this text
                                        // becomes the third-level data.
                                        String custom_attr_sub_cat_data = custom_attributeObj.getString("custom_attr_sub_cat_child_data");
                                        String custom_parant_attr_id = custom_attributeObj.getString("custom_attr_parent_id");


                                        CommonAttributeBean bean1 = new CommonAttributeBean();
                                        bean1.setCommon_attribute_id(custom_attr_id);
                                        bean1.setCommon_attribute_name(custom_attr_name);
                                        bean1.setCommon_attribute_value(custom_attr_sub_cat_value);
                                        bean1.setCustom_attr_sub_cat_data(custom_attr_sub_cat_data);
                                        bean1.setCustom_parant_attr_sub_cat_data(custom_parant_attr_id);

                                        custom_second_attributeList.add(bean1);
                                        second_attributeList.add(custom_attr_name);

                                    }
                                } catch (Exception e) {
                                }

                                Log.e("SECOND SPINNER ", "VALUE " + parent_second_layout.getChildCount() + "\t" + parent_spinner_layout.getChildCount());
                                // A new spinner is built on every non-leaf choice but is only
                                // added below when no tag 3 spinner exists yet.
                                final Spinner spn_secndCat = new Spinner(DynamicRiskScreen.this);
                                spn_secndCat.setBackgroundResource(R.drawable.spinner_draw);


                                spn_secndCat.setVisibility(View.VISIBLE);

                                // Reuse path: the second spinner from an earlier choice is shown
                                // again and given the lists of this first-level choice.
                                if (parent_spinner_layout.findViewWithTag(3) != null) {

                                    // The first-level score view is hidden because this choice has
                                    // a lower level and no score of its own.
                                    if (parent_spinner_layout.findViewWithTag(1) != null) {
                                        TextView tv = parent_spinner_layout.findViewWithTag(1);
                                        if (!value.equals("") && !value.equals("null") && value != null) {
                                            tv.setBackgroundColor(getResources().getColor(R.color.green));
                                        } else {
                                            tv.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                        }
                                        tv.setText("Score " + value);

                                        tv.setVisibility(View.GONE);
                                    }
                                    Spinner spn = parent_spinner_layout.findViewWithTag(3);
                                    spn.setVisibility(View.VISIBLE);
                                    third_layout.removeAllViews();
                                    if (custom_second_attributeList.size() > 0) {

                                        final ArrayAdapter<String> second_CaListAdapter = new ArrayAdapter<String>(DynamicRiskScreen.this, android.R.layout.simple_list_item_1, second_attributeList);
                                        second_CaListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        second_CaListAdapter.notifyDataSetChanged();
                                        spn.setAdapter(second_CaListAdapter);
                                        second_CaListAdapter.notifyDataSetChanged();

                                        newposition=0;
                                        // The saved second-level name may not belong to this
                                        // first-level choice; getIndex then falls back to 0, the
                                        // placeholder.
                                        spn.setSelection(getIndex(spn, SecSpin_Name));

                                        second_CaListAdapter.notifyDataSetChanged();

                                    }

                                } else {
                                    if (parent_spinner_layout.findViewWithTag(1) != null) {
                                        TextView tv = parent_spinner_layout.findViewWithTag(1);
                                        if (!value.equals("") && !value.equals("null") && value != null) {
                                            tv.setBackgroundColor(getResources().getColor(R.color.green));
                                        } else {
                                            tv.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                        }
                                        tv.setText("Score " + value);

                                        tv.setVisibility(View.GONE);

                                        third_layout.removeView(tv);

                                        parent_spinner_layout.removeView(tv);
                                    }
                                    // Tagging this spinner 3 lets later first-level choices in
                                    // this sub category find it and reuse it.
                                    spn_secndCat.setTag(3);
                                    if (custom_second_attributeList.size() > 0) {
                                        final ArrayAdapter<String> second_CaListAdapter = new ArrayAdapter<String>(DynamicRiskScreen.this, android.R.layout.simple_list_item_1, second_attributeList);
                                        second_CaListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                        spn_secndCat.setAdapter(second_CaListAdapter);
                                        second_CaListAdapter.notifyDataSetChanged();


                                    }
                                    third_layout.addView(spn_secndCat);

                                }
                                // Copied into a final local so the second-level listener can
                                // capture it.
                                final String finalSThirdSpin_Name = sThirdSpin_Name;
                                // The listener goes on the second spinner that is shown: a reused
                                // one takes the lists of the current first-level choice.
                                Spinner shown_secndCat = parent_spinner_layout.findViewWithTag(3) != null ? parent_spinner_layout.findViewWithTag(3) : spn_secndCat;
                                // A listener is set on each non-leaf choice, and it replaces the
                                // previous one, so the spinner always reads the current second
                                // list.
                                shown_secndCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                                        int secpos;
                                        if (newposition==0){
                                            secpos=position;
                                        }else {
                                            secpos=newposition;
                                            position=newposition;
                                        }
                                        // New lists on each second-level selection; the
                                        // third-level listener captures them.
                                        final ArrayList<CommonAttributeBean> custom_third_attributeList = new ArrayList<>();
                                        final ArrayList<String> third_attributeList = new ArrayList<>();

                                        // The second-level item's child data decides whether a
                                        // third spinner is needed, just as at the first level.
                                        final String array = custom_second_attributeList.get(position).getCustom_attr_sub_cat_data();
                                        String value = custom_second_attributeList.get(position).getCommon_attribute_value();
                                        // A fresh container appended to parent_spinner_layout at
                                        // the end of this callback; the third-level listener
                                        // appends its score containers to it.
                                        LinearLayout second_spinner_layout = new LinearLayout(DynamicRiskScreen.this);
                                        second_spinner_layout.setOrientation(LinearLayout.VERTICAL);
                                        second_spinner_layout.setTag(26);
                                        second_spinner_layout.setVisibility(View.VISIBLE);
                                        second_spinner_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        second_spinner_layout.setGravity(Gravity.RIGHT);
                                        // A second-level leaf: a third spinner or third score from
                                        // an earlier choice is hidden.
                                        if (array.equalsIgnoreCase("null") || array.isEmpty() || array == null) {

                                            Log.e("TAG ", "VALUE " + parent_second_layout.getChildCount() + "\t" + parent_spinner_layout.getChildCount());
                                            if (parent_spinner_layout.findViewWithTag(6) != null) {
                                                TextView tv = parent_spinner_layout.findViewWithTag(6);
                                                tv.setVisibility(View.GONE);
                                            }
                                            if (parent_spinner_layout.findViewWithTag(4) != null) {
                                                Spinner spn_secndCat = parent_spinner_layout.findViewWithTag(4);
                                                spn_secndCat.setVisibility(View.GONE);

                                            }


                                            // A tag 5 score view already exists, so it is updated
                                            // and shown again instead of creating a second one.
                                            if (parent_spinner_layout.findViewWithTag(5) != null) {
                                                TextView tv = parent_spinner_layout.findViewWithTag(5);
                                                tv.setVisibility(View.VISIBLE);
                                                if (!value.equals("") && !value.equals("null") && value != null) {
                                                    tv.setBackgroundColor(getResources().getColor(R.color.green));
                                                } else {
                                                    tv.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                                }
                                                tv.setText("Score " + value);
                                                second_spinner_layout.removeView(tv);
                                                // The second-level score replaces whatever was
                                                // stored for this sub category.
                                                commonAttributeScoreMap.put(mainSubCatList.get(finalI).getSub_cat_name(), value);
                                                // The score row names the second-level item as the
                                                // choice.
                                                helpher.insertScoreIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                                        mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), value, custom_second_attributeList.get(secpos).getCommon_attribute_name());

                                                // The first-level name is stored with the second-level
                                                // pick so the update row carries both levels.
                                                // The third-level name and id are empty because this
                                                // second-level choice is a leaf.
                                                helpher.insertUpdateDataIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                                        mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), custom_attributeList.get(pos).getCommon_attribute_name(), custom_attributeList.get(pos).getCommon_attribute_id(),
                                                        custom_second_attributeList.get(secpos).getCommon_attribute_name(), custom_second_attributeList.get(secpos).getCommon_attribute_id(), "", "", value);


                                            } else {
                                                // First second-level leaf for this sub category: a
                                                // new score view with tag 5 is added.
                                                TextView tvTitle = new TextView(DynamicRiskScreen.this);
                                                if (!value.equals("") && !value.equals("null") && value != null) {
                                                    tvTitle.setBackgroundColor(getResources().getColor(R.color.green));
                                                } else {
                                                    tvTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                                }
                                                tvTitle.setText("Score " + value);
                                                tvTitle.setVisibility(View.VISIBLE);
                                                tvTitle.setTextColor(Color.WHITE);
                                                tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                                                tvTitle.setGravity(Gravity.RIGHT);
                                                tvTitle.setTag(5);
                                                tvTitle.setPadding(5, 5, 5, 5);
                                                second_spinner_layout.addView(tvTitle);
                                                commonAttributeScoreMap.put(mainSubCatList.get(finalI).getSub_cat_name(), value);
                                                helpher.insertScoreIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                                        mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), value, custom_second_attributeList.get(secpos).getCommon_attribute_name());
                                                helpher.insertUpdateDataIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                                        mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), custom_attributeList.get(pos).getCommon_attribute_name(), custom_attributeList.get(pos).getCommon_attribute_id(),
                                                        custom_second_attributeList.get(secpos).getCommon_attribute_name(), custom_second_attributeList.get(secpos).getCommon_attribute_id(), "", "", value);

                                            }
                                        } else {
                                            try {

                                                // Third-level items need their own child id, name
                                                // and value keys. No deeper data is read, so every
                                                // third-level item is a leaf.
                                                JSONArray Jcustom_attribute = new JSONArray(array);
                                                custom_third_attributeList.clear();
                                                third_attributeList.clear();

                                                // The third list also starts with the "Select"
                                                // placeholder, whose empty value shows as the dark
                                                // score.
                                                CommonAttributeBean bean3 = new CommonAttributeBean();
                                                bean3.setCommon_attribute_id("");
                                                bean3.setCommon_attribute_name("Select");
                                                bean3.setCommon_attribute_value("");
                                                bean3.setCustom_attr_sub_cat_data("");

                                                custom_third_attributeList.add(bean3);
                                                third_attributeList.add("Select");
                                                for (int k = 0; k < Jcustom_attribute.length(); k++) {
                                                    JSONObject custom_attributeObj = Jcustom_attribute.getJSONObject(k);
                                                    String custom_attr_id = custom_attributeObj.getString("custom_attr_sub_cat_child_id");
                                                    String custom_attr_name = custom_attributeObj.getString("custom_attr_sub_cat_child_name");
                                                    String custom_attr_sub_cat_value = custom_attributeObj.getString("custom_attr_sub_cat_child_value");

                                                    CommonAttributeBean bean1 = new CommonAttributeBean();
                                                    bean1.setCommon_attribute_id(custom_attr_id);
                                                    bean1.setCommon_attribute_name(custom_attr_name);
                                                    bean1.setCommon_attribute_value(custom_attr_sub_cat_value);
                                                    custom_third_attributeList.add(bean1);
                                                    third_attributeList.add(custom_attr_name);

                                                }
                                            } catch (Exception e) {
                                            }


                                            Log.e("Third SPINNER ", "VALUE " + parent_second_layout.getChildCount() + "\t" + parent_spinner_layout.getChildCount());
                                            // Built on every non-leaf second-level choice but only
                                            // added below when no tag 4 spinner exists.
                                            final Spinner spn_thirdCat = new Spinner(DynamicRiskScreen.this);
                                            spn_thirdCat.setBackgroundResource(R.drawable.third_spin);
                                            spn_thirdCat.setTag(4);


                                            spn_thirdCat.setVisibility(View.VISIBLE);
                                            // The second-level score is hidden because this
                                            // second-level choice has a lower level.
                                            if (parent_spinner_layout.findViewWithTag(5) != null) {
                                                TextView tv = parent_spinner_layout.findViewWithTag(5);
                                                tv.setVisibility(View.GONE);
                                            }

                                            // Reuse path: the existing third spinner gets this
                                            // choice's list and is preselected from the saved
                                            // third-level name, or from 0 when that name is
                                            // absent.
                                            if (parent_spinner_layout.findViewWithTag(4) != null) {
                                                Spinner spn_third = parent_spinner_layout.findViewWithTag(4);
                                                spn_third.setVisibility(View.VISIBLE);
                                                if (custom_third_attributeList.size() > 0) {
                                                    final ArrayAdapter<String> third_CaListAdapter = new ArrayAdapter<String>(DynamicRiskScreen.this, android.R.layout.simple_list_item_1, third_attributeList);
                                                    third_CaListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                    third_CaListAdapter.notifyDataSetChanged();
                                                    spn_third.setAdapter(third_CaListAdapter);
                                                    third_CaListAdapter.notifyDataSetChanged();

                                                    spn_third.setSelection(getIndex(spn_third, finalSThirdSpin_Name));
                                                    third_CaListAdapter.notifyDataSetChanged();
                                                }
                                            } else {

                                                if (custom_third_attributeList.size() > 0) {
                                                    final ArrayAdapter<String> third_CaListAdapter = new ArrayAdapter<String>(DynamicRiskScreen.this, android.R.layout.simple_list_item_1, third_attributeList);
                                                    third_CaListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                                    spn_thirdCat.setAdapter(third_CaListAdapter);
                                                    third_CaListAdapter.notifyDataSetChanged();
                                                }

                                                // The new third spinner lives inside this call's
                                                // second_spinner_layout, which is then appended to
                                                // parent_spinner_layout.
                                                second_spinner_layout.addView(spn_thirdCat);
                                            }
                                            // As for the second spinner, a reused third spinner
                                            // takes the lists of the current second-level choice.
                                            Spinner shown_thirdCat = parent_spinner_layout.findViewWithTag(4) != null ? parent_spinner_layout.findViewWithTag(4) : spn_thirdCat;
                                            // Replacing the listener on each call keeps the
                                            // captured third list and second position current.
                                            shown_thirdCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                                    // Every third-level item is a leaf, so its value is
                                                    // always shown as the score.
                                                    String value = custom_third_attributeList.get(position).getCommon_attribute_value();
                                                    // A new container for each third-level selection,
                                                    // appended to second_spinner_layout at the end of
                                                    // this callback.
                                                    LinearLayout third_spinner_layout_value = new LinearLayout(DynamicRiskScreen.this);
                                                    third_spinner_layout_value.setOrientation(LinearLayout.VERTICAL);
                                                    third_spinner_layout_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                    third_spinner_layout_value.setGravity(Gravity.RIGHT);
                                                    // findViewWithTag on parent_spinner_layout searches
                                                    // all of its descendants and returns the first tag 6
                                                    // view in tree order, which may sit under an earlier
                                                    // second_spinner_layout. The check looks there too,
                                                    // so one third-level score is kept and updated.
                                                    if (parent_spinner_layout.findViewWithTag(6) != null) {
                                                        TextView tv = parent_spinner_layout.findViewWithTag(6);
                                                        if (!value.equals("") && !value.equals("null") && value != null) {
                                                            tv.setBackgroundColor(getResources().getColor(R.color.green));
                                                        } else {
                                                            tv.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                                        }
                                                        tv.setText("Score " + value);
                                                        tv.setVisibility(View.VISIBLE);

                                                        third_spinner_layout_value.removeView(tv);

                                                        parent_spinner_layout.removeView(tv);
                                                        // The third-level score replaces any score stored
                                                        // earlier for this sub category.
                                                        commonAttributeScoreMap.put(mainSubCatList.get(finalI).getSub_cat_name(), value);

                                                        helpher.insertScoreIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                                                mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), value, custom_third_attributeList.get(position).getCommon_attribute_name());
                                                        // The selection row records all three levels: the
                                                        // first-level name and id, the second-level name and
                                                        // id, and the third-level name and id, followed by
                                                        // the score.
                                                        helpher.insertUpdateDataIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                                                mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), data, custom_attributeList.get(pos).getCommon_attribute_id(),
                                                                custom_second_attributeList.get(secpos).getCommon_attribute_name(), custom_second_attributeList.get(secpos).getCommon_attribute_id(),
                                                                custom_third_attributeList.get(position).getCommon_attribute_name(), custom_third_attributeList.get(position).getCommon_attribute_id(), value);
                                                    } else {
                                                        // First third-level choice for this sub category: a
                                                        // new score view with tag 6 is added.
                                                        TextView tvTitle = new TextView(DynamicRiskScreen.this);
                                                        if (!value.equals("") && !value.equals("null") && value != null) {
                                                            tvTitle.setBackgroundColor(getResources().getColor(R.color.green));
                                                        } else {
                                                            tvTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                                        }
                                                        tvTitle.setText("Score " + value);
                                                        tvTitle.setTextColor(Color.WHITE);
                                                        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                                                        tvTitle.setGravity(Gravity.RIGHT);
                                                        tvTitle.setTag(6);
                                                        tvTitle.setVisibility(View.VISIBLE);
                                                        tvTitle.setPadding(5, 5, 5, 5);
                                                        third_spinner_layout_value.addView(tvTitle);

                                                        commonAttributeScoreMap.put(mainSubCatList.get(finalI).getSub_cat_name(), value);
                                                        helpher.insertScoreIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                                                mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), value, custom_third_attributeList.get(position).getCommon_attribute_name());
                                                        helpher.insertUpdateDataIntoDB(project_id, categoryAllList.get(titlePosition - 1).getMain_cat_name(), categoryAllList.get(titlePosition - 1).getMain_cat_id(),
                                                                mainSubCatList.get(finalI).getSub_cat_name(), mainSubCatList.get(finalI).getSub_cat_id(), custom_attributeList.get(pos).getCommon_attribute_name(), custom_attributeList.get(pos).getCommon_attribute_id(),
                                                                custom_second_attributeList.get(secpos).getCommon_attribute_name(), custom_second_attributeList.get(secpos).getCommon_attribute_id(),
                                                                custom_third_attributeList.get(position).getCommon_attribute_name(), custom_third_attributeList.get(position).getCommon_attribute_id(), value);

                                                    }
                                                    second_spinner_layout.addView(third_spinner_layout_value);
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> adapterView) {

                                                }
                                            });
                                        }
                                        parent_spinner_layout.addView(second_spinner_layout);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            }


                            // Appended after every first-level selection, even when it is left
                            // empty.
                            parent_spinner_layout.addView(third_layout);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // Each sub category block sits under its title in the vertical list.
                    parent_second_layout.addView(parent_spinner_layout);

                }
            }


            form_layout.addView(parent_second_layout);
        }

        // Clearing first keeps only the current category's form on screen.
        main_layout.removeAllViews();
        main_layout.addView(form_layout);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Gives the same answer as list.contains: true when any element equals testString.
     */
    private boolean containsString(String testString, ArrayList<String> list) {
        if (list.contains(testString)) {
            return true;
        }

        return false;
    }

    /**
     * Returns the last position whose item equals myString, or 0 when none does. For example, with
     * items ["Select", "Low", "High", "Low"], "Low" gives 3 and "Medium" gives 0. A spinner
     * without an adapter has a count of 0, so the result is 0.
     */
    private int getIndex(Spinner spinner, String myString) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(myString)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closing the activity drops the form on screen, but rows already written through
                // the helper stay saved.
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view) {
        // Counts the sub categories of the current category that have a non-empty stored score.
        // For example, with three sub categories scored "2", "" and missing, the count is 1, which
        // is not 3, so the toast appears instead of the next page.
        if (view.getId() == R.id.btnNext) {
            int count_Value = 0;
            for (int i = 0; i < currentSubCatList.size(); i++) {
                String value = commonAttributeScoreMap.get(currentSubCatList.get(i).getSub_cat_name());
                if (value != null && !value.equals("")) {
                    count_Value = count_Value + 1;

                }

            }
            if (currentSubCatList.size() == count_Value) {
                nextLayout();
            } else {
                Toast.makeText(this, "Please set all value", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void nextLayout() {
        if (categoryAllList.size() > titlePosition) {
            // main_cat_id is the id of the category being left, and titlePosition is one-based. On
            // the last category only titlePosition 12 assigns main_cat_id. Any other value keeps the
            // id from the previous call.
            main_cat_id = categoryAllList.get(titlePosition - 1).getMain_cat_id();

        } else {
            if (titlePosition == 12) {
                main_cat_id = "28";
            }

        }
        // The score must be calculated before getLayout runs. getLayout replaces currentSubCatList
        // and the current title, and both describe the category that was just finished.
        calculateScore();

        // titlePosition is one-based, so it is also the zero-based index of the next category. For
        // example, with five categories and titlePosition 2, the next title is
        // categoryList.get(2), the third one. When titlePosition equals the size, the last
        // category has been finished.
        if (categoryList.size() > titlePosition) {
            Log.e("TAG DAT", categoryList.get(titlePosition));
            main_layout.removeAllViews();
            main_layout.invalidate();

            // title must change before getLayout because getLayout loads sub categories by title;
            // setTitle then updates titlePosition for the new listeners.
            title = categoryList.get(titlePosition);
            setTitle(categoryList.get(titlePosition));
            getLayout();

        } else {
            dataStatus();

        }

    }

    /**
     * Runs after the last category. For each main category in turn it reads the saved rows and
     * stops scanning that category at the first row with an empty score. satusdata counts
     * categories that have any rows, and the status dialog is shown when it reaches 12. A category
     * with no rows ends the whole loop with a toast naming that category.
     */
    private void dataStatus() {
        // Counts categories that have at least one saved row, whatever their scores.
        int satusdata = 0;
        if (categoryAllList.size() > 0) {
            Boolean scored = false;
            for (int i = 0; i < categoryAllList.size(); i++) {
                // Rows for each main category come back per project, in categoryAllList order.
                ArrayList<SelectedScoreBean> updateAttribute = helpher.getSelectedData(categoryAllList.get(i).getMain_cat_id(), project_id);
                if (updateAttribute.size() > 0) {
                    for (int k = 0; k < updateAttribute.size(); k++) {
                        String score = updateAttribute.get(k).getScore();
                        // The first empty score ends the scan of this category only; the outer
                        // loop still moves on and still counts it below.
                        if (score.isEmpty()) {
                            scored = false;
                            name = updateAttribute.get(k).getFirst_sub_cat_name();

                            break;
                        } else {
                            scored = true;
                            strings.add(scored);
                        }
                    }
                    satusdata++;
                    // The dialog opens only when the count is exactly 12. With more than 12 such
                    // categories it opens once, and the loop keeps going.
                    if (satusdata == 12) {
                        showProjectStatus();
                    }


                } else {
                    // The first category without rows stops the whole check, so later categories
                    // are not examined.
                    String emptynames = categoryAllList.get(i).getMain_cat_name();
                    Toast.makeText(this, "PLEASE RE-FILL FROM " + emptynames, Toast.LENGTH_LONG).show();
                    break;

                }


            }


        }
    }

    private void showProjectStatus() {
        // A new dialog is built on each call and replaces the one held in the field.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Project Status");
        alertDialog.setMessage("You have complete your project");
        alertDialog.setIcon(R.drawable.tick);
        // This two-argument setButton places the positive button.
        alertDialog.setButton("View Summary", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(DynamicRiskScreen.this, ShortSummary.class);

                intent.putExtra("project_id", project_id);

                // The map is passed through putExtra's Serializable overload, so its contents are
                // serialized when the summary activity starts.
                intent.putExtra("shortsummarymap", shortBaseLineScoreList);
                startActivity(intent);
                // Only the dialog is dismissed; this activity stays in the back stack under the
                // summary screen.
                alertDialog.dismiss();

            }
        });

        alertDialog.show();
    }

    /**
     * Totals the category that was just finished from currentSubCatList, commonAttributeMap and
     * commonAttributeScoreMap. It saves the rounded baseline and received score, and adds them to
     * shortBaseLineScoreList under the current title.
     */
    private void calculateScore() {

        Double common_total = 0.0;
        Double Total_score = 0.0;

        ArrayList<ShortSummaryBean> shortsummaryList = new ArrayList<>();
        shortsummaryList.clear();
        for (int i = 0; i < currentSubCatList.size(); i++) {
            // Both lookups use the sub category name as the key, so they read the entries
            // getLayout and the listeners stored for that name.
            ArrayList<CommonAttributeBean> commonAttributeList = commonAttributeMap.get(currentSubCatList.get(i).getSub_cat_name());
            Double sub_total = 0.0;
            Double score_total = 0.0;


            // Double.valueOf needs the stored score to be numeric text; onClick's check only rules
            // out missing and empty scores.
            Double score_sub_total = Double.valueOf(commonAttributeScoreMap.get(currentSubCatList.get(i).getSub_cat_name()));
            // Each common attribute value is a weight. sub_total is the sum of the weights, and
            // score_total is that sum times the chosen score.
            for (int j = 0; j < commonAttributeList.size(); j++) {

                sub_total = sub_total + Double.valueOf(commonAttributeList.get(j).getCommon_attribute_value());
                score_total = score_total + (Double.valueOf(commonAttributeList.get(j).getCommon_attribute_value()) * score_sub_total);


            }

            // The baseline adds sub_total times 5, which equals score_total when the chosen score
            // is 5. For example, weights 1 and 2 with score 3 give a baseline of 15 and a received
            // score of 9. A second sub category with weight 0.5 and score 4 adds 2.5 and 2, for
            // totals of 17.5 and 11.
            common_total = common_total + (sub_total *5) ;
            Total_score = Total_score + score_total;
            if (Math.round(sub_total * 5) < Math.round(score_total)) {
            }


        }

        ShortSummaryBean bean = new ShortSummaryBean();
        // Math.round gives the nearest whole number, so totals of 17.5 and 11 are stored as "18"
        // and "11".
        bean.setBaseLinescore(String.valueOf(Math.round(common_total)));
        bean.setScoreRecived(String.valueOf(Math.round(Total_score)));

        shortsummaryList.add(bean);

        // main_cat_id was set by nextLayout just before this call.
        helpher.insertFinalScoreDB(project_id, main_cat_id, String.valueOf(Math.round(common_total)), String.valueOf(Math.round(Total_score)));
        // A repeated category title replaces its earlier totals but keeps its first place in the
        // map's order.
        shortBaseLineScoreList.put(this.title, shortsummaryList);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * A new Action is built on every call, so onStart and onStop each pass their own instance,
     * with the same name, URL and type.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("DynamicRiskScreen Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client connects before the indexing start call, which uses it.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // The steps run in the reverse order of onStart: the view action is ended while the client
        // is still connected, and then the client is disconnected.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
