/*
 * Pages banner images. Each page is an ImageView made when the pager asks for it; its bitmap
 * arrives later through a Volley ImageRequest on one queue shared by every page, and a tap opens
 * the matching link with ACTION_VIEW. Both lists are the caller's own, held by reference.
 */
package com.selrinor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * One page for each banner image address in headerList. A tap on a page opens the link at the
 * same position in bannerlistUrl.
 */
public class LowerBannerAdapter extends PagerAdapter {

    Context mContext;
    ArrayList<String> headerList;
    ArrayList<String> bannerlistUrl;
    RequestQueue requestQueue;

    public LowerBannerAdapter(Context mContext, ArrayList<String> headerList, ArrayList<String> bannerlistUrl) {
        this.mContext = mContext;
        this.headerList = headerList;
        this.bannerlistUrl = bannerlistUrl;
        requestQueue = Volley.newRequestQueue(mContext);
    }

    @Override
    public int getCount() {
        // The page count comes from headerList alone, so bannerlistUrl needs an entry at every one
        // of its positions.
        return headerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A maximum width and height of 0 decode the image at full size; with a null error
        // listener, a failed load leaves the page blank.
        requestQueue.add(new ImageRequest(headerList.get(position), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                imageView.setImageBitmap(response);
            }
        }, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.ARGB_8888, null));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the page is made, so the tap opens the link at that
                // index.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerlistUrl.get(position))));
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView returned by instantiateItem, which isViewFromObject matches by
        // identity.
        container.removeView((View) object);
    }
}
