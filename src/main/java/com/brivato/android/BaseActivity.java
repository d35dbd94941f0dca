/*
 * Gives activities shared helpers for memory info, checking whether the app is in the foreground,
 * reading orientation, detecting tablets and switching the system auto-rotate setting. onCreate
 * records the auto-rotate value that openOrClose later checks and restores, and onStop/onResume
 * keep isActive in step with whether the app's process is in the foreground.
 */
package com.brivato.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.Locale;

/**
 * Activity base class. Each onCreate stores the newest instance in baseinstance, keeps the
 * rotation setting in beforeFlag and works out isTablet.
 */
public class BaseActivity extends Activity {

	private static final String TAG = BaseActivity.class.getSimpleName();

	public static BaseActivity baseinstance = null;

	

	private String APP_CACAHE_DIRNAME = "/gstarcadcache";

	private String WEBVIEW_CACAHE_DIRNAME = "/webviewCacheChromium";

	private String WEBVIEW_CACAHE_DIRNAME2 = "/webviewCacheChromiumStaging";

	

	protected boolean isTablet = false;

	/**
	 * Read once when the instance is built, so a later change of locale is not reflected here.
	 */
	protected String mLanguage = Locale.getDefault().getLanguage();
	protected ProgressDialog mSaveDialog = null;

	private int beforeFlag = 0; // default

	private boolean isActive = true;

	/**
	 * Fills a new MemoryInfo from the ActivityManager, giving a snapshot of memory at the moment
	 * of the call.
	 */
	public MemoryInfo displayBriefMemory() {

		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		MemoryInfo info = new MemoryInfo();

		activityManager.getMemoryInfo(info);

		return info;

	}

	/**
	 * True only if a running process has the same name as the package and FOREGROUND importance. A
	 * null list, no match, a VISIBLE-only process or any exception all give false.
	 */
	public boolean isAppOnForeground() {

		try {

			ActivityManager activityManager = (ActivityManager) getApplicationContext()

					.getSystemService(Context.ACTIVITY_SERVICE);

			String packageName = getApplicationContext().getPackageName();

			List<RunningAppProcessInfo> appProcesses = activityManager

					.getRunningAppProcesses();

			if (appProcesses == null)

				return false;

			for (RunningAppProcessInfo appProcess : appProcesses) {

				if (appProcess.processName.equals(packageName)

						&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

					return true;

				}

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return false;

	}

	

	/**
	 * Only ORIENTATION_LANDSCAPE gives true; portrait and any other orientation value give false.
	 */
	public boolean isScreenChange() {

		Configuration mConfiguration = this.getResources().getConfiguration();

		int ori = mConfiguration.orientation; // 获取屏幕方向

		if (ori == Configuration.ORIENTATION_LANDSCAPE) {// 横屏

			return true;

		} else { // 竖屏

			return false;

		}

	}

	public boolean isLargeScreen(Context activity_context) {

		// Keeps only the size bits of screenLayout, so LARGE and XLARGE pass and SMALL or NORMAL
		// fail.
		return (activity_context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

	}

	public boolean hasPhoneRadio(Context activity_context) {

		TelephonyManager telephone = (TelephonyManager) activity_context

				.getSystemService(Context.TELEPHONY_SERVICE);

		// PHONE_TYPE_NONE means the device has no telephony radio.
		return telephone.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;

	}

	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		baseinstance = this;

		// Reads 0 when the setting is missing, which makes openOrClose do nothing later.
		beforeFlag = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

		// Both tests must hold, so a large-screen device with a phone radio is not counted as a
		// tablet.
		if (isLargeScreen(this) && !hasPhoneRadio(this)) {

			isTablet = true;

		} 

	}

	@Override
	protected void onResume() {

		super.onResume();

		if (!isActive) {

			isActive = true;

		}

	}

	@Override
	protected void onStop() {

		super.onStop();

		// isActive goes false only when the app has really left the foreground, not when one
		// activity stops while another of the same app is shown.
		if (!isAppOnForeground()) {

			isActive = false;

		}

	}

	/**
	 * flag = 1;// open ,flag = 0; // close
	 * 
	 * */

	public void openOrClose(int flag) {

		// If auto-rotate was off when onCreate ran, the setting is never changed.
		if (beforeFlag == 0) {
			return;
		}
		int nowFlag = android.provider.Settings.System.getInt(
				getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 0);
		// Example with beforeFlag 1: flag 0 while the setting is 1 writes 0; flag 1 while it is
		// already 1 writes beforeFlag back; flag 0 while it is already 0 writes nothing.
		if (flag != nowFlag) {
			android.provider.Settings.System.putInt(getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, flag);
		} else if(flag == 1){
			android.provider.Settings.System.putInt(getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, beforeFlag);
		}

	}


}
