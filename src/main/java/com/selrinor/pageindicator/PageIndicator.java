package com.selrinor.pageindicator;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Extends the page change listener so the indicator receives page events from the ViewPager it is
 * attached to.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * Makes the PageIndicator interact with the ViewPager
	 * 
	 * @param view
	 */
	public void setViewPager(ViewPager view);

	/**
	 * Makes the PageIndicator interact with the ViewPager
	 * 
	 * @param view
	 * @param initialPosition
	 */
	public void setViewPager(ViewPager view, int initialPosition);

	/**
	 * Set the current page of both the ViewPager and indicator.
	 * 
	 */
	public void setCurrentItem(int item);

	/**
	 * Set a page change listener which will receive forwarded events.
	 * 
	 * @param listener
	 */
	public void setOnPageChangeListener(OnPageChangeListener listener);

	/**
	 * Notify the indicator that the fragment list has changed.
	 */
	public void notifyDataSetChanged();
}
