/*
 * Displays a fixed multi-sentence description in the spa_layout view and fades it from transparent
 * to opaque over 1200 ms each time the view is built. It uses a string held in an instance field
 * and an AlphaAnimation applied to a TextView looked up by id, the same way the IFE fragment does.
 */
package com.selrinor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.selrinor.R;

public class SPAFragment extends Fragment {

    protected AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f );
    TextView tvspaText;
    String information = "School of Planning and Architecture, Delhi (SPA Delhi) established as Department of Architecture under Delhi Polytechnic in 1941 and renamed as SPA, is a premier higher education institute specializing in education and research in the field of Planning, " +
            "Architecture and project management. It was recognized as \"An Institute of National Importance under an Act of Parliament\" in 2015 as it broadened its horizon by introducing new academic and extension programmes and promoting research" +
            " and consultancy activities. The Building Engineering and Management department, a specialized post-graduation course established in 1979, does regular research and integrates the engineering aspects and management practices for" +
            " building projects.";

    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and empty; newInstance just calls it and passes no arguments.
     */
    public SPAFragment(){
        //Required empty public constructor
    }

    public static SPAFragment newInstance() {
        SPAFragment fragment = new SPAFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.spa_layout, container, false);
        tvspaText=rootView.findViewById(R.id.tvspaText);



        tvspaText.setText(information);
        // Duration and fill-after are set on the same animation object right after starting it;
        // with fill-after true the view holds the end alpha of 1.0 once the fade completes.
        tvspaText.startAnimation(fadeIn);
        fadeIn.setDuration(1200);
        fadeIn.setFillAfter(true);

        return rootView;
    }
}
