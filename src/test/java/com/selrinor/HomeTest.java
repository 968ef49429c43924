/*
 * Checks the launcher screen against the backend: banners and the two institution texts load, the
 * start button opens the project form or resumes a kept project, and the banner timer stops when
 * the screen is destroyed. Preferences are cleared and the running threads are noted before the
 * activity is built, so only state and threads from this run are counted.
 */
package com.selrinor;

import static com.selrinor.AssessmentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrinor.util.Constant;
import com.selrinor.util.Helper;
import com.selrinor.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsBannersAndInfoAndOpensTheFormOrTheKeptProject() throws Exception {
        Backend.start();
        // With no project id kept, the first click on the start button must open the project form
        // rather than resume a project.
        Helper.getSharedPref(RuntimeEnvironment.getApplication()).edit().clear().commit();
        // Taken before the activity exists, so the timer thread that Home creates can be told
        // apart from threads left by earlier tests.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        // Banners arrive from the backend after setup returns, so the checks below wait until both
        // headers are in Util's static lists.
        Backend.waitFor(() -> Util.headerList.size() == 2);
        assertEquals("https://www.example.org/fire-safety", Util.bannerlistUrl.get(0));
        // The pager's first child is the first banner page; its image is also loaded later, hence
        // the second wait.
        ImageView banner = (ImageView) ((ViewPager) home.findViewById(R.id.lowerAdsPager)).getChildAt(0);
        Backend.waitFor(() -> banner.getDrawable() != null);
        assertNotNull(banner.getDrawable());
        assertEquals(true, ((TextView) home.findViewById(R.id.tvifeText)).getText().toString().startsWith("The Institution of Fire Engineers"));
        assertEquals(true, ((TextView) home.findViewById(R.id.tvspaText)).getText().toString().startsWith("School of Planning and Architecture"));

        home.findViewById(R.id.btnStart).performClick();
        // next(home) gives the Intent the screen started, so each click is checked on the screen
        // it opened.
        assertEquals(ProjectInfo.class.getName(), next(home).getComponent().getClassName());

        // Keeping project id "7" changes what the same button does: it now passes that id on as
        // the project_id extra.
        Helper.getSharedPref(home).edit().putString(Constant.KEY_PROJECT_ID, "7").commit();
        home.findViewById(R.id.btnStart).performClick();
        assertEquals("7", next(home).getStringExtra("project_id"));

        // The banners' timer ends with the screen.
        List<Thread> timers = new ArrayList<>();
        // java.util.Timer names its thread "Timer-" plus a number by default, so new threads with
        // that prefix are the screen's timers.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && !before.contains(thread)) {
                timers.add(thread);
            }
        }
        // Exactly one new timer is expected; the join below then gives it up to two seconds to end
        // after destroy.
        assertEquals(1, timers.size());
        controller.destroy();
        timers.get(0).join(2000);
        assertFalse(timers.get(0).isAlive());
    }
}
