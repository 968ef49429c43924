/*
 * Draws the uploaded result as a pie with a coloured legend, from the map passed in the
 * shortsummarymap extra. onCreate adds the PieView as the layout's first child. Then, for each map
 * entry, it appends the first bean's received score to PieView.values, a colour to PieView.colors,
 * and a legend line in that colour below the pie. PieView.onDraw later turns those two parallel
 * lists into slices, in the order the HashMap iterates its entries.
 */
package com.selrinor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrinor.modal.ShortSummaryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The pie of the uploaded result: one slice for each category, sized by its received score, and
 * beside the pie each category's name and figures in its slice's colour.
 */
public class PieSummary extends AppCompatActivity {

    /**
     * Twelve colours; the index wraps with modulo, so a thirteenth category would reuse the first
     * colour.
     */
    private static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00897B,
            0xFFD81B60, 0xFF3949AB, 0xFF7CB342, 0xFF6D4C41, 0xFF00ACC1, 0xFF546E7A};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pie_summary);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pie Summary");

        HashMap<String, ArrayList<ShortSummaryBean>> shortBaseLineScoreList =
                (HashMap<String, ArrayList<ShortSummaryBean>>) getIntent().getSerializableExtra("shortsummarymap");

        LinearLayout pie_layout = findViewById(R.id.pie_layout);
        PieView pieView = new PieView(this);
        // A height of 240 dp converted to pixels, e.g. 480 px at density 2; the width fills the
        // layout.
        pieView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (240 * getResources().getDisplayMetrics().density)));
        pie_layout.addView(pieView);

        int i = 0;
        for (Map.Entry<String, ArrayList<ShortSummaryBean>> entry : shortBaseLineScoreList.entrySet()) {
            // Only the first bean of each list is read, so each list must hold at least one.
            ShortSummaryBean bean = entry.getValue().get(0);
            int color = COLORS[i++ % COLORS.length];
            // The received score is text and goes through Float.parseFloat, which throws
            // NumberFormatException on non-numeric text. values and colors are appended together,
            // so slice i keeps the colour of legend line i.
            pieView.values.add(Float.parseFloat(bean.getScoreRecived()));
            pieView.colors.add(color);

            TextView tvLegend = new TextView(this);
            tvLegend.setText(entry.getKey() + "\nBaseline " + bean.getBaseLinescore() + "   Received " + bean.getScoreRecived());
            tvLegend.setTextColor(color);
            tvLegend.setPadding(5, 5, 5, 5);
            // With twelve entries the layout ends up with 13 children: the pie and twelve legend
            // lines.
            pie_layout.addView(tvLegend);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    static class PieView extends View {
        final ArrayList<Float> values = new ArrayList<>();
        final ArrayList<Integer> colors = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        PieView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float total = 0;
            for (float value : values) {
                total += value;
            }
            float size = Math.min(getWidth(), getHeight());
            // A centred square keeps the pie round: a 480 by 240 view gives size 240 and the oval
            // (120, 0, 360, 240).
            oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
            // Canvas angles count clockwise from three o'clock, so -90 starts the first slice at
            // twelve o'clock.
            float start = -90;
            for (int i = 0; i < values.size(); i++) {
                // Each slice takes its share of 360 degrees: received scores 30 and 20 give a
                // total of 50 and sweeps of 216 and 144.
                float sweep = 360 * values.get(i) / total;
                paint.setColor(colors.get(i));
                // useCenter true closes each arc through the centre, drawing a wedge rather than
                // an open arc.
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
    }
}
