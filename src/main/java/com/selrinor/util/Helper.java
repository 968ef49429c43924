package com.selrinor.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Helper {
	private static SharedPreferences sharedPreferences;
	private static int screenSize=Configuration.SCREENLAYOUT_SIZE_UNDEFINED;
	/**
	 * The first non-null context creates the cached instance, opened in private mode. Until
	 * that happens, this returns null.
	 */
	public static SharedPreferences getSharedPref(Context context) {
		if (context != null && sharedPreferences == null) {
			sharedPreferences = context.getSharedPreferences(Constant.MYPREFRENCES,Context.MODE_PRIVATE);
		}

		return sharedPreferences;
	}
	
	public static int getScreen(Context context){
		// A result of SCREENLAYOUT_SIZE_UNDEFINED is never cached, so an undefined size is
		// recomputed on every call.
		if(screenSize==Configuration.SCREENLAYOUT_SIZE_UNDEFINED){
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

	/**
	 * What a screen does with a backend reply whose code is 200.
	 */
	public interface OnSuccess {
		void onSuccess(JSONObject jobj) throws JSONException;
	}

	/**
	 * Sends a backend request behind the wait dialog, as ShortSummary sends its own: with the
	 * app's timeout, no retry and no cache. A reply with code 200 goes to onSuccess, any other
	 * code shows the backend's message, and a failed request or an unreadable reply shows
	 * getErrorMessage's.
	 */
	public static void request(final Activity activity, int method, String url, final Map<String, String> params,
							   final OnSuccess onSuccess) {
		final ProgressDialog progressDialog = CustomProgressDialog.ctor(activity);
		progressDialog.setCancelable(false);
		progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressDialog.show();
		// One queue for this request, stopped once it is answered.
		final RequestQueue requestQueue = Volley.newRequestQueue(activity);
		StringRequest stringRequest = new StringRequest(method, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				requestQueue.stop();
				if (progressDialog.isShowing())
					progressDialog.dismiss();
				try {
					JSONObject jobj = new JSONObject(response);
					JSONObject metaobj = jobj.getJSONObject("meta");
					if (metaobj.getInt("code") == 200) {
						onSuccess.onSuccess(jobj);
					} else {
						Toast.makeText(activity, metaobj.getString("message"), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(activity, getErrorMessage(new ParseError(e)), Toast.LENGTH_LONG).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				requestQueue.stop();
				if (progressDialog.isShowing())
					progressDialog.dismiss();
				Toast.makeText(activity, getErrorMessage(error), Toast.LENGTH_LONG).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constant.TIME_OUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		stringRequest.setShouldCache(false);
		requestQueue.add(stringRequest);
	}

	/**
	 * The message a failed request shows, mapped from Volley's error as ShortSummary maps it.
	 */
	private static String getErrorMessage(VolleyError error) {
		String message = null;
		if (error instanceof NetworkError || error instanceof AuthFailureError || error instanceof NoConnectionError) {
			message = "Please check your connection!";
		} else if (error instanceof ServerError) {
			message = "The server could not be found. Please try again after some time!!";
		} else if (error instanceof ParseError) {
			message = "Parsing error! Please try again after some time!!";
		} else if (error instanceof TimeoutError) {
			message = "Connection TimeOut! Please check your internet connection.";
		}
		return message;
	}
}
