/*
 * Shows a three-column table comparing each category's baseline score with the score received,
 * read from the local database, and ends it with a total row. Tapping tvpie flattens every stored
 * score row into one pipe-separated string and posts it with the user and project ids; a 200 reply
 * opens PieSummary with the map this screen was started with. Tapping tvpiedetails rebuilds the
 * same string and opens ProjectDetails. The string lives in a static field that getScoreFromDB
 * fills and the request's getParams reads, so it must be rebuilt before each upload.
 */
package com.selrinor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.selrinor.database.SelriNorDBHelper;
import com.selrinor.modal.FinalScoreBean;
import com.selrinor.modal.ScoreDBBean;
import com.selrinor.modal.ShortSummaryBean;
import com.selrinor.util.Constant;
import com.selrinor.util.CustomProgressDialog;
import com.selrinor.util.Helper;
import com.selrinor.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortSummary extends AppCompatActivity implements View.OnClickListener {

    /**
     * Category-keyed score lists that are only passed on to PieSummary after an upload succeeds.
     * onCreate replaces this initial empty map with the "shortsummarymap" extra, so it is null if
     * the launching intent lacks that extra.
     */
    HashMap<String, ArrayList<ShortSummaryBean>> shortBaseLineScoreList = new LinkedHashMap<String, ArrayList<ShortSummaryBean>>();
    private SharedPreferences sharedPreferences;
    String user_id;
    private LinearLayout score_layout;
    private TableLayout tableLayoutscore;
    private SelriNorDBHelper helpher;
    private ViewPager lowerAdsPager;
    List<String> categoryNameList;
    List<ScoreDBBean> scoreList;
    /**
     * Static, so every instance of this screen shares it. getScoreFromDB resets and refills it,
     * and the upload's getParams reads it when Volley builds the request body.
     */
    static String allScoreData = "";
    TextView tvpie;
    TextView tvpiedetails;
    String project_id;
    ArrayList<FinalScoreBean> finalScoreBeen = new ArrayList<>();
    String alldata;

    int totalScoreRecived = 0;
    int totalScoredBaseline = 0;

    /**
     * Running sums of the rows shown in the table, added up in onCreate and printed in the total
     * row. They start at zero with each new instance, so they hold the totals of one build only.
     */
    int newtotalScoreRecived = 0;
    int newtotalScoredBaseline = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_summary);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Summary Report");
        sharedPreferences = Helper.getSharedPref(ShortSummary.this);

        // The id is stored as an int and sent as text, so a missing preference becomes "0".
        user_id = String.valueOf(sharedPreferences.getInt("user_id", 0));
        // Null when the launching intent has no "project_id" extra; it is still sent as the
        // project_id parameter on upload.
        project_id = getIntent().getStringExtra("project_id");

        tvpie = findViewById(R.id.tvpie);
        tvpie.setOnClickListener(this);

        tvpiedetails = findViewById(R.id.tvpiedetails);
        tvpiedetails.setOnClickListener(this);

        lowerAdsPager = findViewById(R.id.lowerAdsPager);
        Util.init(lowerAdsPager, ShortSummary.this);
        helpher = new SelriNorDBHelper(ShortSummary.this);
        categoryNameList = new ArrayList<String>();
        scoreList = new ArrayList<ScoreDBBean>();

        Intent intent = getIntent();
        // Unchecked cast: the extra must have been put as a HashMap of ShortSummaryBean lists, or
        // this throws ClassCastException.
        shortBaseLineScoreList = (HashMap<String, ArrayList<ShortSummaryBean>>) intent.getSerializableExtra("shortsummarymap");


        // Names are matched to score rows by position, so name i labels score row i. The name list
        // must hold at least as many entries as the score list.
        categoryNameList = helpher.getCategoryname();
        LinearLayout layout = findViewById(R.id.score_layout);

        TableLayout tableLayoutscore = findViewById(R.id.tableLayoutscore);

        // Header row for the table; the three cells below each take width 0 and weight 1, so they
        // split the row into equal thirds.
        TableRow trHeader = new TableRow(this);
        TableLayout.LayoutParams llp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 5, 0, 5);
        trHeader.setLayoutParams(llp);
        // Each setLayoutParams replaces the one before it, so the margins set on llp are not kept.
        // addView at the end of the header also passes its own TableLayout params.
        trHeader.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        TextView tvTitle1 = new TextView(this);
        tvTitle1.setText("COMPONENTS");
        TableLayout.LayoutParams tableRowParams2 =
                new TableLayout.LayoutParams
                        (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        tableRowParams2.setMargins(5, 0, 0, 0);
        tvTitle1.setLayoutParams(tableRowParams2);
        tvTitle1.setBackgroundColor(getResources().getColor(R.color.title));
        tvTitle1.setTextColor(getResources().getColor(R.color.white));
        tvTitle1.setGravity(Gravity.CENTER);
        tvTitle1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Width 0 with weight 1 lets TableRow share the width evenly; it replaces the TableLayout
        // params set a few lines above.
        tvTitle1.setLayoutParams(new TableRow.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT, 1));
        tvTitle1.setPadding(5, 5, 5, 5);
        trHeader.addView(tvTitle1);

        TextView tvTitle2 = new TextView(this);
        tvTitle2.setText("BASELINE SCORE");
        TableLayout.LayoutParams tableRowParams1 =
                new TableLayout.LayoutParams
                        (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        tableRowParams1.setMargins(5, 0, 0, 0);
        tvTitle2.setLayoutParams(tableRowParams1);
        tvTitle2.setTextColor(getResources().getColor(R.color.white));
        tvTitle2.setBackgroundColor(getResources().getColor(R.color.title));
        tvTitle2.setGravity(Gravity.CENTER);
        tvTitle2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tvTitle2.setLayoutParams(new TableRow.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT, 1));
        tvTitle2.setPadding(5, 5, 5, 5);
        trHeader.addView(tvTitle2);

        TextView tvTitle3 = new TextView(this);
        tvTitle3.setText("SCORE RECEIVED");
        TableLayout.LayoutParams tableRowParams =
                new TableLayout.LayoutParams
                        (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        tableRowParams.setMargins(5, 0, 0, 0);
        tvTitle3.setLayoutParams(tableRowParams);
        tvTitle3.setTextColor(getResources().getColor(R.color.white));
        tvTitle3.setGravity(Gravity.CENTER);
        tvTitle3.setBackgroundColor(getResources().getColor(R.color.title));
        tvTitle3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tvTitle3.setLayoutParams(new TableRow.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT, 1));
        tvTitle3.setPadding(5, 5, 5, 5);
        trHeader.addView(tvTitle3);

        tableLayoutscore.addView(trHeader, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        ArrayList<String> arraList = new ArrayList<>();


        // Each row carries baseline and received scores as strings; both are parsed as ints below,
        // so any non-numeric value throws NumberFormatException.
        ArrayList<FinalScoreBean> newScoreList = helpher.getFinalScoreData();


        // If either list is empty, only the header is shown and no total row is added.
        if ((newScoreList.size() > 0) && (categoryNameList.size() > 0)) {
            for (int i = 0; i < newScoreList.size(); i++) {

                // Example: rows (baseline 10, received 7) and (baseline 5, received 6) give totals
                // of 15 baseline and 13 received.
                newtotalScoreRecived = newtotalScoreRecived + (Integer.parseInt(newScoreList.get(i).getScorerecived()));
                newtotalScoredBaseline = newtotalScoredBaseline + (Integer.parseInt(newScoreList.get(i).getBaseline()));

                TableRow tr = new TableRow(ShortSummary.this);
                tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT));

                TextView tvTitle = new TextView(ShortSummary.this);
                tvTitle.setText(categoryNameList.get(i));
                tvTitle.setTextColor(Color.BLACK);
                tvTitle.setGravity(Gravity.CENTER);
                TableLayout.LayoutParams llp1 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                llp1.setMargins(5, 5, 0, 0);
                tvTitle.setLayoutParams(llp1);
                // Width 0 with weight 1 puts this cell in the first third and fills the row's
                // height; it replaces the params from llp1.
                tvTitle.setLayoutParams(new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.MATCH_PARENT, 1));
                tvTitle.setPadding(5, 5, 5, 5);
                tr.addView(tvTitle);

                TextView tvBaseLineScore = new TextView(ShortSummary.this);
                tvBaseLineScore.setText(newScoreList.get(i).getBaseline());
                tvBaseLineScore.setGravity(Gravity.CENTER);

                LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                llp2.setMargins(5, 5, 0, 0);
                tvBaseLineScore.setLayoutParams(llp2);
                // As with the title cell, only this last set of params takes effect, so the
                // margins on llp2 are dropped.
                tvBaseLineScore.setLayoutParams(new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.MATCH_PARENT, 1));

                tvBaseLineScore.setPadding(5, 5, 5, 5);
                tr.addView(tvBaseLineScore);

                // White text on a red or green background chosen by the comparison below.
                TextView tvScoredRecived = new TextView(ShortSummary.this);
                tvScoredRecived.setText(newScoreList.get(i).getScorerecived());
                tvScoredRecived.setTextColor(Color.WHITE);
                tvScoredRecived.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                llp3.setMargins(5, 15, 0, 0);
                tvScoredRecived.setLayoutParams(llp3);
                // Only these TableRow params are kept, so the 15-pixel top margin on llp3 does not
                // apply.
                tvScoredRecived.setLayoutParams(new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.MATCH_PARENT, 1));
                tvScoredRecived.setPadding(5, 5, 5, 5);
                tr.addView(tvScoredRecived);


                // Rows alternate grey/white; the received score is red when below the baseline
                if (i % 2 == 0) {
                    tr.setBackgroundColor(getResources().getColor(R.color.grey));
                    // Only a strictly lower received score is red. Baseline 10 with received 7
                    // gives 10 > 7 and a light red cell; with received 10 the test fails and the
                    // cell is green.
                    if (Integer.parseInt(newScoreList.get(i).getBaseline()) > (Integer.parseInt(newScoreList.get(i).getScorerecived()))) {
                        tvScoredRecived.setBackgroundColor(getResources().getColor(R.color.lightred));
                    } else {
                        tvScoredRecived.setBackgroundColor(getResources().getColor(R.color.green));
                    }
                } else {
                    tr.setBackgroundColor(getResources().getColor(R.color.white));
                    if (Integer.parseInt(newScoreList.get(i).getBaseline()) > (Integer.parseInt(newScoreList.get(i)
                            .getScorerecived()))) {
                        tvScoredRecived.setBackgroundColor(getResources().getColor(R.color.lightred));
                    } else {
                        tvScoredRecived.setBackgroundColor(getResources().getColor(R.color.green));
                    }
                }
                // Rows are appended in score-list order, under the header and above the total row.
                tableLayoutscore.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
            }

            // Total row, added once after every score row; it uses the button color on all three
            // cells.
            TableRow trResult = new TableRow(ShortSummary.this);
            LinearLayout.LayoutParams trllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            trllp.setMargins(0, 5, 0, 0);
            trResult.setLayoutParams(trllp);
            trResult.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.FILL_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));

            TextView tvTotal = new TextView(ShortSummary.this);
            tvTotal.setText("TOTAL");
            tvTotal.setBackgroundColor(getResources().getColor(R.color.button));
            tvTotal.setTextColor(getResources().getColor(R.color.white));
            tvTotal.setGravity(Gravity.CENTER);
            tvTotal.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvTotal.setLayoutParams(new TableRow.LayoutParams(0,
                    TableRow.LayoutParams.WRAP_CONTENT, 1));
            tvTotal.setPadding(5, 5, 5, 5);
            trResult.addView(tvTotal);

            TextView tvBaseLine = new TextView(ShortSummary.this);
            // The sum built in the loop, for example 15 for baselines 10 and 5.
            tvBaseLine.setText(String.valueOf(newtotalScoredBaseline));
            tvBaseLine.setTextColor(getResources().getColor(R.color.button));
            tvBaseLine.setGravity(Gravity.CENTER);
            tvBaseLine.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvBaseLine.setBackgroundColor(getResources().getColor(R.color.button));
            tvBaseLine.setTextColor(getResources().getColor(R.color.white));
            tvBaseLine.setLayoutParams(new TableRow.LayoutParams(0,
                    TableRow.LayoutParams.WRAP_CONTENT, 1));
            tvBaseLine.setPadding(5, 5, 5, 5);
            trResult.addView(tvBaseLine);

            TextView tvScoredRecieved = new TextView(ShortSummary.this);
            tvScoredRecieved.setText(String.valueOf(newtotalScoreRecived));
            tvScoredRecieved.setBackgroundColor(getResources().getColor(R.color.button));
            tvScoredRecieved.setTextColor(getResources().getColor(R.color.white));
            tvScoredRecieved.setGravity(Gravity.CENTER);
            tvScoredRecieved.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvScoredRecieved.setLayoutParams(new TableRow.LayoutParams(0,
                    TableRow.LayoutParams.WRAP_CONTENT, 1));
            tvScoredRecieved.setPadding(5, 5, 5, 5);
            trResult.addView(tvScoredRecieved);

            tableLayoutscore.addView(trResult, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
        }


    }

    @Override
    public void onClick(View v) {
        // Order matters: getScoreFromDB must refill allScoreData before setAllScore queues the
        // request, because getParams reads the field.
        if (v.getId() == R.id.tvpie) {


            getScoreFromDB();
            setAllScore();


        }

        if (v.getId() == R.id.tvpiedetails) {

            // Leaves the rebuilt string in the shared static field before ProjectDetails starts;
            // this intent carries no extras.
            getScoreFromDB();

            Intent intent = new Intent(ShortSummary.this, ProjectDetails.class);

            startActivity(intent);

        }
    }

    /**
     * Reads every stored score row and joins its main category id, first sub-category id, score
     * and spinner name. Example: rows (3, 12, 4, Yes) and (3, 13, 2, No) give
     * "3,12,4,Yes|3,13,2,No|". Every entry ends with '|', including the last. With no rows the
     * result stays empty.
     */
    private void getScoreFromDB() {
        scoreList = helpher.getScoreDataFromDB();
        // Cleared first so repeated taps do not append to the previous string.
        allScoreData = "";

        if (scoreList.size() > 0) {

            for (int i = 0; i < scoreList.size(); i++) {

                String mainCategoryId = scoreList.get(i).getMaincategory_id();

                String firstSubCatId = scoreList.get(i).getFirst_sub_cat_id();

                String score = scoreList.get(i).getScore();
                String spinnerName = scoreList.get(i).getSpinnerName();

                // Entries are "category,subcategory,score,spinner" separated by '|'
                allScoreData += mainCategoryId + "," + firstSubCatId + "," + score + "," + spinnerName + "|";


            }

        }

    }

    /**
     * Posts the flattened scores with the user id, project id and auth pair behind a modal
     * progress dialog, then opens PieSummary on a 200 reply or shows a toast otherwise.
     */
    private void setAllScore() {

        sharedPreferences = Helper.getSharedPref(ShortSummary.this);
        // This local shadows the field, and getParams below captures it, so the request sends the
        // id freshly read from preferences.
        String user_id = String.valueOf(sharedPreferences.getInt("user_id", 0));

        // Not cancelable, so the user cannot dismiss it; it closes only when the response or error
        // callback runs.
        final ProgressDialog progressDialog = CustomProgressDialog.ctor(ShortSummary.this);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
        // One queue for this upload, stopped once it is answered.
        final RequestQueue requestQueue = Volley.newRequestQueue(ShortSummary.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.ALL_SCORE_DATA_URL,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stops the single-use queue as soon as the reply arrives; the error path
                        // does the same.
                        requestQueue.stop();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        try {
                            // The reply is expected to look like
                            // {"meta":{"code":..,"message":..}}. A missing key or malformed body
                            // raises JSONException and shows the parsing toast.
                            JSONObject jobj = new JSONObject(response);
                            JSONObject metaobj = jobj.getJSONObject("meta");
                            int code = metaobj.getInt("code");
                            String message = metaobj.getString("message");
                            // Any code other than 200 shows the server's message and stays on this
                            // screen.
                            if (code == 200) {

                                Intent intent = new Intent(ShortSummary.this, PieSummary.class);
                                // Forwards the map received in onCreate unchanged.
                                intent.putExtra("shortsummarymap", shortBaseLineScoreList);
                                startActivity(intent);
                            } else {
                                Toast.makeText(ShortSummary.this, message, Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ShortSummary.this, "Parsing error! Please try again after some time!!", Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Maps the Volley error type to a user message; Network, AuthFailure and
                // NoConnection errors share the connection message.
                String message = null;
                if (error instanceof NetworkError) {
                    message = "Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Toast.makeText(ShortSummary.this,
                        message, Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                params.put("project_id", project_id);
                // The pipe-separated string from getScoreFromDB, for example
                // "3,12,4,Yes|3,13,2,No|".
                params.put("project_full_data", allScoreData);
                // The auth key and value pair comes from Constant and is sent as an ordinary form
                // field.
                params.put(Constant.AUTH_KEY, Constant.AUTH_VALUE);
                return params;
            }

        };

        // The timeout is Constant.TIME_OUT milliseconds with 0 retries, so the upload is tried
        // once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constant.TIME_OUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so every tap sends a fresh POST.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Posts the user id to the project status endpoint. On a 200 reply it walks the data array and
     * starts Home once per entry; any other code starts ProjectInfo.
     */
    private void getProjectStatus() {
        final ProgressDialog progressDialog = CustomProgressDialog.ctor(ShortSummary.this);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.GET_PROJECTS_STATUS,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        try {
                            JSONObject jobj = new JSONObject(response);
                            JSONObject metaobj = jobj.getJSONObject("meta");
                            int code = metaobj.getInt("code");
                            String message = metaobj.getString("message");
                            if (code == 200) {
                                JSONArray data_array = jobj.getJSONArray("data");
                                for (int i = 0; i < data_array.length(); i++) {
                                    JSONObject jobj_obj = data_array.getJSONObject(i);
                                    // Overwrites the user_id field with the server's value for
                                    // each entry, so the last entry wins.
                                    user_id = jobj_obj.getString("user_id");
                                    String project_id = jobj_obj.getString("project_id");
                                    String project_name = jobj_obj.getString("project_name");
                                    String occupancy_type = jobj_obj.getString("occupancy_type");
                                    String build_up_area = jobj_obj.getString("built_up_area");
                                    String number_of_floor = jobj_obj.getString("no_of_floors");
                                    String status = jobj_obj.getString("status");
                                    // Stores the entry's project id in the field, since the local
                                    // of the same name shadows it.
                                    ShortSummary.this.project_id = project_id;
                                    if (status.equals("In-process")) {
                                        Intent intent = new Intent(ShortSummary.this, Home.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(ShortSummary.this, Home.class);
                                        startActivity(intent);
                                    }

                                }

                            } else {

                                Intent intent = new Intent(ShortSummary.this, ProjectInfo.class);
                                startActivity(intent);

                            }

                        } catch (JSONException e) {
                            // A malformed reply only prints the stack trace; no toast is shown and
                            // no screen is started.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Same error-to-message mapping as the upload request above.
                String message = null;
                if (error instanceof NetworkError) {
                    message = "Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Toast.makeText(ShortSummary.this,
                        message, Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Reads the user_id field when the request is built; it does not re-read
                // preferences here.
                params.put("user_id", user_id);
                params.put(Constant.AUTH_KEY, Constant.AUTH_VALUE);
                return params;
            }

        };

        // A new queue is created for each call.
        RequestQueue requestQueue = Volley.newRequestQueue(ShortSummary.this);

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constant.TIME_OUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the home menu; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;

        switch (item.getItemId()) {


            // The toolbar's up arrow closes this screen and returns to the previous one on the
            // back stack.
            case android.R.id.home:

                finish();

                break;

            default:
                // Other items go to the default handling, and its result is returned.
                retValue = super.onOptionsItemSelected(item);
                break;
        }

        return retValue;

    }
}
