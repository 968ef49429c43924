package com.selrinor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

public class Helper {
	private static SharedPreferences sharedPreferences;
	private static int screenSize=0;
	/**
	 * The first non-null context creates the cached instance, opened with mode 0 (private). Until
	 * that happens, this returns null.
	 */
	public static SharedPreferences getSharedPref(Context context) {
		if (context != null && sharedPreferences == null) {
			sharedPreferences = context.getSharedPreferences(Constant.MYPREFRENCES,0);
		}

		return sharedPreferences;
	}
	
	public static int getScreen(Context context){
		// A result of 0 (SCREENLAYOUT_SIZE_UNDEFINED) is never cached, so an undefined size is
		// recomputed on every call.
		if(screenSize==0){
			screenSize= getScreenSize(context);
		}
		return screenSize;
	}

	private static int getScreenSize(Context applicationContext) {
		int screenLayout = applicationContext.getResources().getConfiguration().screenLayout;
		int screenSize = Configuration.SCREENLAYOUT_SIZE_SMALL;
		// Only the size bits are compared. Any value other than small, normal, large or xlarge
		// yields UNDEFINED.
		if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_LARGE)
			screenSize=Configuration.SCREENLAYOUT_SIZE_LARGE;
		else if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_XLARGE)
			screenSize=Configuration.SCREENLAYOUT_SIZE_XLARGE;
		else
		if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_SMALL)
			screenSize=Configuration.SCREENLAYOUT_SIZE_SMALL;
		else
		if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL)
			screenSize=Configuration.SCREENLAYOUT_SIZE_NORMAL;
		else{
			screenSize=Configuration.SCREENLAYOUT_SIZE_UNDEFINED;
		}
		return screenSize;
	}
}
