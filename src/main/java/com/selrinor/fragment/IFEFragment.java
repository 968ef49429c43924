/*
 * Shows a fixed paragraph of text in the ife_layout view and fades it in over 1.2 seconds each
 * time the fragment's view is created. The text and the animation are held in instance fields, and
 * onCreateView wires them to the inflated TextView.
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

public class IFEFragment extends Fragment {

    /**
     * One animation object per fragment instance, reused each time onCreateView runs again for the
     * same fragment.
     */
    protected AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f );
    TextView tvifeText;
    String info = "The Institution of Fire Engineers (India) was established on the recommendations of the standing Fire " +
            "Advisory Council constituted by the Chiefs of Fire Services in India and headed by DG, NDRF & CD, " +
            "Ministry of Home Affairs, Govt. of India.";

    public IFEFragment(){
        //Required empty public constructor
    }

    public static IFEFragment newInstance() {
        IFEFragment fragment = new IFEFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.ife_layout, container, false);
        tvifeText=rootView.findViewById(R.id.tvifeText);


        tvifeText.setText(info);

        tvifeText.startAnimation(fadeIn);
        fadeIn.setDuration(1200);
        // Keeps the final alpha of 1.0 applied after the fade ends.
        fadeIn.setFillAfter(true);
        return rootView;
    }
}
