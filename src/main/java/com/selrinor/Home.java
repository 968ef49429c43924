/*
 * Sets up the launcher: a two-page info pager, a banner pager fed by the backend, and a start
 * button. onCreate empties the shared banner lists in Util, then getBanners sends its GET. The
 * success callback appends each banner's image address and link to those lists at the same index,
 * and only then passes lowerAdsPager to Util.init. The start button picks its next screen from the
 * project id kept in shared preferences, which ProjectInfo writes once the backend has assigned
 * one.
 */
package com.selrinor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.android.volley.Request;
import com.selrinor.fragment.IFEFragment;
import com.selrinor.fragment.SPAFragment;
import com.selrinor.util.Constant;
import com.selrinor.util.Helper;
import com.selrinor.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: the two info pages, the banners from the backend and the way into the assessment.
 */
public class Home extends AppCompatActivity implements View.OnClickListener {

    private ViewPager lowerAdsPager;
    ViewPager infoPager;
    Button btnStart;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sharedPreferences = Helper.getSharedPref(Home.this);

        infoPager = findViewById(R.id.infoPager);
        // Position 0 gives IFEFragment and every other position gives SPAFragment; with getCount
        // fixed at 2, the pager only asks for positions 0 and 1.
        infoPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return IFEFragment.newInstance();
                }
                return SPAFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(this);
        lowerAdsPager = findViewById(R.id.lowerAdsPager);

        // The other screens start their banner pager from these lists, so they are never left
        // null, even when the backend cannot be reached.
        Util.headerList = new ArrayList<>();
        Util.bannerlistUrl = new ArrayList<>();
        // The request runs asynchronously, so onCreate returns with both lists still empty; they
        // fill only when the answer arrives.
        getBanners();
    }

    private void getBanners() {
        Helper.request(Home.this, Request.Method.GET, Constant.BANNER_URL, null, new Helper.OnSuccess() {
            @Override
            public void onSuccess(JSONObject jobj) throws JSONException {
                // Each entry needs both banner_image and banner_url: getString throws
                // JSONException on a missing key, and onSuccess passes it on. Both lists grow
                // together, so index i of headerList and of bannerlistUrl describe the same
                // banner, the pairing LowerBannerAdapter relies on.
                JSONArray data_array = jobj.getJSONArray("data");
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject banner = data_array.getJSONObject(i);
                    Util.headerList.add(banner.getString("banner_image"));
                    Util.bannerlistUrl.add(banner.getString("banner_url"));
                }
                // Called once after the loop, so the pager is given every banner; an empty data
                // array gives it two empty lists.
                Util.init(lowerAdsPager, Home.this);
            }
        });
    }

    /**
     * A project kept from an earlier visit goes straight to its categories; otherwise the project
     * form comes first.
     */
    @Override
    public void onClick(View v) {
        // A null default marks a device with no project yet. The id is kept and passed on as text,
        // the same form ProjectInfo uses.
        String project_id = sharedPreferences.getString(Constant.KEY_PROJECT_ID, null);
        if (project_id != null) {
            Intent intent = new Intent(Home.this, RiskActivity.class);
            intent.putExtra("project_id", project_id);
            startActivity(intent);
        } else {
            startActivity(new Intent(Home.this, ProjectInfo.class));
        }
    }
}
