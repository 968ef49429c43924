/*
 * Shows the categories of one project, each with an icon and a done flag. onCreate sends a GET to
 * CATEGORY_URL; its callback stores each category and its sub category JSON through
 * insertDataIntoDB, then redraws. onResume redraws on every return. Because onResume runs right
 * after onCreate, the first list shows whatever the database held before the answer arrives, and
 * the callback then replaces it. project_id, taken from the starting intent, limits the done check
 * to that project's saved rows.
 */
package com.selrinor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.android.volley.Request;
import com.selrinor.adapter.CategoryNameAdapter;
import com.selrinor.database.SelriNorDBHelper;
import com.selrinor.modal.CategoryBean;
import com.selrinor.modal.SelectedScoreBean;
import com.selrinor.util.Constant;
import com.selrinor.util.Helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The category list of a project. The categories come from the backend into the database, and
 * the list always shows what the database holds.
 */
public class RiskActivity extends AppCompatActivity {

    /**
     * Icons go by position and wrap, so the thirteenth category would get category_1 again.
     */
    private static final int[] IMAGEARRAY = {R.drawable.category_1, R.drawable.category_2, R.drawable.category_3,
            R.drawable.category_4, R.drawable.category_5, R.drawable.category_6, R.drawable.category_7,
            R.drawable.category_8, R.drawable.category_9, R.drawable.category_10, R.drawable.category_11,
            R.drawable.category_12};
    private RecyclerView categoryList;
    private SelriNorDBHelper helpher;
    String project_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Risk Categories");
        project_id = getIntent().getStringExtra("project_id");
        helpher = new SelriNorDBHelper(RiskActivity.this);

        categoryList = findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new LinearLayoutManager(RiskActivity.this));
        getCategories();
    }

    /**
     * Read again on every return, so a category finished in DynamicRiskScreen shows as done.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showCategories();
    }

    private void getCategories() {
        Helper.request(RiskActivity.this, Request.Method.GET, Constant.CATEGORY_URL, null, new Helper.OnSuccess() {
            @Override
            public void onSuccess(JSONObject jobj) throws JSONException {
                JSONArray data_array = jobj.getJSONArray("data");
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject category = data_array.getJSONObject(i);
                    // The sub categories are kept as JSON text; getString and getJSONArray throw
                    // JSONException when a key is missing.
                    helpher.insertDataIntoDB(category.getString("main_cat_id"), category.getString("main_cat_name"),
                            category.getJSONArray("sub_cat_data").toString());
                }
                showCategories();
            }
        });
    }

    /**
     * A category is done ("true") when it has saved rows for this project and every one of them
     * has a score, the rule DynamicRiskScreen.dataStatus reads.
     */
    private void showCategories() {
        // Names and beans come from two separate queries, and the adapter pairs names with images
        // and status by index, so both must list the categories in the same order.
        List<String> categoryNameList = helpher.getCategoryname();
        List<CategoryBean> categoryAllList = helpher.getDataValue();
        ArrayList<String> dataStatus = new ArrayList<>();
        int[] images = new int[categoryAllList.size()];
        for (int i = 0; i < categoryAllList.size(); i++) {
            ArrayList<SelectedScoreBean> updateAttribute = helpher.getSelectedData(categoryAllList.get(i).getMain_cat_id(), project_id);
            // Starting from size > 0 marks a category with no saved rows as not done; any null or
            // empty score then clears the flag. Scores "5", "" and "3" give false.
            boolean done = updateAttribute.size() > 0;
            for (int k = 0; k < updateAttribute.size(); k++) {
                String score = updateAttribute.get(k).getScore();
                if (score == null || score.isEmpty()) {
                    done = false;
                }
            }
            // Stored as the text "true" or "false", the form the adapter receives.
            dataStatus.add(String.valueOf(done));
            images[i] = IMAGEARRAY[i % IMAGEARRAY.length];
        }
        // A new adapter is built on every call instead of updating the old one, so the list always
        // reflects the latest query results.
        categoryList.setAdapter(new CategoryNameAdapter(project_id, images, categoryNameList, dataStatus, RiskActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
