/*
 * Collects a new project's name, occupancy type, built-up area and floor count, and posts them to
 * PROJECT_URL. On success the callback stores the returned id as an In-process project in the
 * database and writes it to shared preferences under KEY_PROJECT_ID. It then opens RiskActivity
 * with that id and finishes. Because Home reads that same preference key, later launches go past
 * this form straight to the category list.
 */
package com.selrinor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.selrinor.database.SelriNorDBHelper;
import com.selrinor.util.Constant;
import com.selrinor.util.Helper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The new project form. The backend gives the project its id, which is kept in the database and
 * in shared preferences before the category list opens.
 */
public class ProjectInfo extends AppCompatActivity implements View.OnClickListener {

    EditText etProjectName, etOccupancyType, etBuiltUpArea, etNoOfFloors;
    Button btnSubmit;
    private SharedPreferences sharedPreferences;
    private SelriNorDBHelper helpher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Project Info");
        sharedPreferences = Helper.getSharedPref(ProjectInfo.this);
        helpher = new SelriNorDBHelper(ProjectInfo.this);

        etProjectName = findViewById(R.id.etProjectName);
        etOccupancyType = findViewById(R.id.etOccupancyType);
        etBuiltUpArea = findViewById(R.id.etBuiltUpArea);
        etNoOfFloors = findViewById(R.id.etNoOfFloors);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button registers this listener, and only its id starts the request.
        if (v.getId() == R.id.btnSubmit) {
            addProject();
        }
    }

    private void addProject() {
        // Each value is trimmed and sent as text as it stands, empty values included.
        final String project_name = etProjectName.getText().toString().trim();
        final String occupancy_type = etOccupancyType.getText().toString().trim();
        final String built_up_area = etBuiltUpArea.getText().toString().trim();
        final String no_of_floors = etNoOfFloors.getText().toString().trim();

        Map<String, String> params = new HashMap<String, String>();
        // The user id is stored as an int; 0 is sent when none is stored.
        params.put(Constant.KEY_USER_ID, String.valueOf(sharedPreferences.getInt("user_id", 0)));
        params.put(Constant.KEY_PROJECTNAME, project_name);
        params.put(Constant.KEY_OCCUPANCY_TYPE, occupancy_type);
        params.put(Constant.KEY_BUILT_UP_AREA, built_up_area);
        params.put(Constant.KEY_NUMBER_OF_FLOORS, no_of_floors);
        // The auth pair travels with the form fields in the same POST parameters.
        params.put(Constant.AUTH_KEY, Constant.AUTH_VALUE);
        Helper.request(ProjectInfo.this, Request.Method.POST, Constant.PROJECT_URL, params, new Helper.OnSuccess() {
            @Override
            public void onSuccess(JSONObject jobj) throws JSONException {
                // The id is read as an int from the data object; a missing key throws
                // JSONException out of onSuccess, and nothing below it runs.
                int project_id = jobj.getJSONObject("data").getInt(Constant.KEY_PROJECT_ID);
                helpher.insertprojectIntoDB(project_id, project_name, occupancy_type, built_up_area, no_of_floors, "In-process");
                // apply writes to disk in the background, but the new value is visible at once to
                // the next read of these preferences, such as the one behind Home's start button.
                sharedPreferences.edit().putString(Constant.KEY_PROJECT_ID, String.valueOf(project_id)).apply();

                Intent intent = new Intent(ProjectInfo.this, RiskActivity.class);
                intent.putExtra("project_id", String.valueOf(project_id));
                startActivity(intent);
                // Finishing takes the form off the back stack, so Back from the category list
                // returns to Home instead of the filled form.
                finish();
            }
        });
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
