/*
 * Lists every stored score row in a plain ListView, reading them once from
 * SelriNorDBHelper.getScoreDataFromDB in onCreate; rows saved later show only when the screen is
 * opened again, and the up arrow closes it.
 */
package com.selrinor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selrinor.database.SelriNorDBHelper;
import com.selrinor.modal.ScoreDBBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every scored item as ShortSummary gathers them: category, sub category, option picked and score.
 */
public class ProjectDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Project Details");

        List<ScoreDBBean> scoreList = new SelriNorDBHelper(ProjectDetails.this).getScoreDataFromDB();
        ArrayList<String> rows = new ArrayList<>();
        for (ScoreDBBean bean : scoreList) {
            // Three lines per row: main category, then sub category and the option picked, then
            // the score.
            rows.add(bean.getMaincategory() + "\n" + bean.getFirst_sub_cat_name() + ": " + bean.getSpinnerName()
                    + "\nScore " + bean.getScore());
        }
        ListView detailsList = findViewById(R.id.detailsList);
        // simple_list_item_1 shows each string in one TextView, line breaks included.
        detailsList.setAdapter(new ArrayAdapter<String>(ProjectDetails.this, android.R.layout.simple_list_item_1, rows));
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
