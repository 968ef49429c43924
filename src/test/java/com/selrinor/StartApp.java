/*
 * Runs the launcher against the backend and prints what it shows: the backend property, the banner
 * headers, then every visible non-empty text on the screen, found by walking the view tree.
 */
package com.selrinor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrinor.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Hosts the README's start command, out of the plain test run: the stand-in backend, then the
 * launcher, then the texts that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Waits only until at least one banner header has arrived, which is enough to print the
        // list.
        Backend.waitFor(() -> !Util.headerList.isEmpty());
        System.out.println("Backend: " + System.getProperty(Backend.KEY) + "\nBanners: " + Util.headerList);
        print(home.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first, printing each visible TextView with text; an invisible view is
     * skipped together with all its children.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
