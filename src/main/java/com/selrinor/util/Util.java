package com.selrinor.util;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selrinor.adapter.LowerBannerAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Util {
	private static int NUM_PAGES = 0;
	private static int currentPage = 0;
	public static ArrayList<String> headerList=null;
	public static ArrayList<String> footerList=null;
	public static ArrayList<String> bannerList=null;
	public static ArrayList<String> bannerlistUrl = null;
	/**
	 * headerList must be set before this call, or size() throws. Each call starts another timer,
	 * which ends when its pager leaves the window, as its screen is destroyed.
	 */
	public static void init(final ViewPager lowerAdsPager,Context mContext) {

		lowerAdsPager.setAdapter(new LowerBannerAdapter(mContext, headerList, bannerlistUrl));

		NUM_PAGES = headerList.size();
		
		// Auto start of viewpager
		final Handler handler = new Handler();
		final Runnable Update = new Runnable() {
			public void run() {
				// Wraps back to the first page after the last one.
				if (currentPage == NUM_PAGES) {
					currentPage = 0;
				}
				lowerAdsPager.setCurrentItem(currentPage++, true);
			}
		};
		final Timer swipeTimer = new Timer();
		// The first tick fires immediately, then one fires every 3000 ms.
		swipeTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The timer runs on its own thread. Posting moves the page change onto the
				// handler's thread, which is the thread that called init.
				handler.post(Update);
			}
		}, 0, 3000);
		lowerAdsPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View view) {

			}

			@Override
			public void onViewDetachedFromWindow(View view) {
				swipeTimer.cancel();
			}
		});

		// Keep the auto-scroll position in sync with manual swipes
		lowerAdsPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrolled(int pos, float arg1, int arg2) {
				// A manual swipe moves the auto-scroll position, so the next tick goes on to the
				// page after the one shown.
				currentPage = pos + 1;

			}

			@Override
			public void onPageScrollStateChanged(int pos) {

			}
		});
	}
}
