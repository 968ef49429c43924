/*
 * Shows a scrollable list of risk categories, each row an icon and a name, and opens a detail
 * screen for the tapped category. The adapter reads three parallel per-position sources: category
 * names, icon resource ids and "true"/"false" completion strings. onCreateViewHolder inflates a
 * row and its ViewHolder caches the row's views, then onBindViewHolder fills them by position and
 * gives completed rows a green icon border. Tapping any bound row starts DynamicRiskScreen with
 * the category name as "title" and the project id.
 */
package com.selrinor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrinor.DynamicRiskScreen;
import com.selrinor.R;
import com.selrinor.RiskActivity;
import com.selrinor.modal.SelectedScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryNameAdapter extends RecyclerView.Adapter<CategoryNameAdapter.ViewHolder>{

    /**
     * Completion flag per category position, held as the strings "true" or "false" and compared by
     * value.
     */
    ArrayList<String> dataStatus;
    List<String> categorylist;
    /**
     * Drawable resource ids indexed by the same position as categorylist.
     */
    int[] Imagearray;
    Context mContext;
    String strings;
    String project_id;
    ArrayList<SelectedScoreBean> updateAttributeList;

    /**
     * With no statuses given, every category is listed as not done.
     */
    public CategoryNameAdapter(String project_id, int[] IMAGEARRAY, List<String> categorylist, RiskActivity mContext) {

        this.project_id = project_id;
        this.categorylist = categorylist;
        this.mContext = mContext;
        // nCopies gives a fixed-size list, and copying it into an ArrayList makes it mutable; for
        // example, three categories give ["false", "false", "false"].
        this.dataStatus = new ArrayList<>(Collections.nCopies(categorylist.size(), "false"));
        this.Imagearray = IMAGEARRAY;
    }
    public CategoryNameAdapter(String project_id,int[] IMAGEARRAY, List<String> categorylist,ArrayList<String> dataStatus, RiskActivity mContext) {

        this.project_id = project_id;
        this.categorylist = categorylist;
        this.mContext = mContext;
        // The caller's list is kept by reference, so changes to it show on the next bind.
        this.dataStatus = dataStatus;
        this.Imagearray = IMAGEARRAY;
    }
    @Override
    public CategoryNameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CategoryNameAdapter.ViewHolder viewHolder, final int position) {

        // dataStatus must hold an entry for every position below getItemCount, or this get throws.
        String data = dataStatus.get(position);



        // A status other than "true" or "false" binds nothing, so the row keeps whatever it showed
        // when last bound.
        if ("true".equals(data)) {

            // Completed categories get a green border around their icon
            viewHolder.icon_image.setImageResource(Imagearray[position]);
            viewHolder.tvtinfo_text.setText(categorylist.get(position));
            viewHolder.icon_image.setBackgroundResource(R.drawable.circle_border_green);
            // The listener captures this bind's position, so the intent carries the name shown in
            // this row.
            viewHolder.category_name_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, DynamicRiskScreen.class);
                    intent.putExtra("title", categorylist.get(position));
                    intent.putExtra("project_id", project_id);
                    mContext.startActivity(intent);

                }
            });

        } else if ("false".equals(data)){
            viewHolder.icon_image.setImageResource(Imagearray[position]);
            // A recycled row may still carry the green border of a completed category.
            viewHolder.icon_image.setBackgroundResource(0);
            viewHolder.tvtinfo_text.setText(categorylist.get(position));
            viewHolder.category_name_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, DynamicRiskScreen.class);
                    intent.putExtra("title", categorylist.get(position));
                    intent.putExtra("project_id", project_id);
                    mContext.startActivity(intent);

                }
            });
        }



    }

    @Override
    public int getItemCount() {
        // The count comes from categorylist alone, so Imagearray and dataStatus must be at least
        // as long.
        return categorylist.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView tvtinfo_text;
        public ImageView icon_image;
        public LinearLayout category_name_layout;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvtinfo_text = itemLayoutView.findViewById(R.id.info_text);
            icon_image = itemLayoutView.findViewById(R.id.icon_image);
            category_name_layout = itemLayoutView.findViewById(R.id.category_name_layout);

        }
    }
}
