/*
 * Gathers in one place the backend endpoint URLs, the request parameter names, the network timeout
 * and the name of the preferences file that the rest of the app shares. Each endpoint is GlobalUrl
 * with one action parameter appended. Helper.request uses TIME_OUT to bound its requests, and
 * Helper.getSharedPref opens its file under MYPREFRENCES.
 */
package com.selrinor.util;

public class Constant {

	/**
	 * Ends with "?" so that callers can append query parameters directly. The system property
	 * selrinor.backend points the app at another backend, such as the stand-in server on this
	 * machine.
	 */
	public static final String GlobalUrl = System.getProperty("selrinor.backend", "https://app-backend.example/api.php?");
	/**
	 * These URLs are built once, when the class is first loaded, so the selrinor.backend property
	 * must be set before any constant here is first read; setting it later changes none of them.
	 */
	public static final String ALL_SCORE_DATA_URL = GlobalUrl + "action=addScoreValue";
	public static final String GET_PROJECTS_STATUS = GlobalUrl + "action=checkProjectStatus";
	public static final String FINAL_SUBMIT = GlobalUrl + "action=finalSubmit";
	public static final String GET_PROJECTS = GlobalUrl + "action=getProjects";
	public static final String PROJECT_URL = GlobalUrl + "action=addProject";
	public static final String BANNER_URL = GlobalUrl + "action=getBanners";
	public static final String CONTACT_FORM = GlobalUrl + "action=contactForm";
	
	public static final String AUTH_KEY = "auth_key";
	public static final String AUTH_VALUE = "YOUR_AUTH_VALUE";

	public static final String CATEGORY_URL = GlobalUrl + "action=getAllMainAndSubCat";
	public static final String EMAIL = "contact@app-backend.example";
	public static final String PASSWORD = "YOUR_PASSWORD";

	public static final String USER_LOGIN_URL = GlobalUrl + "action=userLogin";
	public static final String USER_OTP_URL = GlobalUrl + "action=verifyOTP";
	public static final String USER_REGISTER_URL = GlobalUrl + "action=userRegister";
	public static final String USER_CHANGE_URL = GlobalUrl + "action=changePassword";
	public static final String USER_FORGOT_URL = GlobalUrl + "action=forgotPassword";
	public static final String USER_RESET_PASSWORD = GlobalUrl + "action=resetPassword";
	public static final String GET_USER_DATA = GlobalUrl + "action=getUserProfileData";
	public static final String UPDATE_USER_DATA = GlobalUrl + "action=updateUserProfile";


	/**
	 * In milliseconds, so 120000 is two minutes; Helper.request makes one attempt with zero
	 * retries, so a request that is not answered within this time fails.
	 */
	public static final int TIME_OUT = 120000;
	public static final String GET_ADS_URL_new = GlobalUrl + "action=getAd";

	/* ------- AdFor ------ */
	public static final String KEY_ADS = "ad_for";

	public static final String KEY_NAME = "name";
	public static final String KEY_PROJECT_ID = "project_id";
	public static final String KEY_PROJECT_NAME = "project_name";
	public static final String KEY_EMAIL = "email";
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_PHONE = "phone";
	public static final String KEY_OTP = "otp";
	public static final String KEY_USER_ID = "user_id";
	/**
	 * Holds the same value as KEY_PROJECT_NAME, so either one sends the same project_name
	 * parameter.
	 */
	public static final String KEY_PROJECTNAME = "project_name";
	public static final String KEY_OCCUPANCY_TYPE = "occupancy_type";
	public static final String KEY_NUMBER_OF_FLOORS = "no_of_floors";
	public static final String KEY_BUILT_UP_AREA = "built_up_area";
	public static final String KEY_PROJECT_DATA = "project_full_data";
	public static final String KEY_LOGIN_TYPE = "login_type";
	public static final String KEY_CHECKED_LOGIN = "isLogin";

	/**
	 * The name of the private SharedPreferences file that Helper.getSharedPref opens and then
	 * caches.
	 */
	public static final String MYPREFRENCES = "selrinor";

}
