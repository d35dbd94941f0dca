/*
 * Persists app-wide settings and session values in one private SharedPreferences file, and hands
 * out a shared instance through getInstance. Each typed getter reads a fixed key and returns a
 * fixed default when the key is absent: false, 0, an empty string, or the device clock for the
 * server time. Each setter writes its key with a synchronous commit, so the value is on disk when
 * the call returns. The generic key/value methods reach the same file, so any key passed to them
 * can read or overwrite one of the named settings, and clearData wipes them all at once.
 */
package com.brivato.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreferences extends ConstantSharedPreferences {

	private SharedPreferences app = null;

	private static AppSharedPreferences instance;

	/**
	 * The instance is created on the first call and reused afterwards, so the Context passed to
	 * later calls is ignored; the constructor stays public, and any extra instance reads and
	 * writes the same file.
	 */
	static public AppSharedPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new AppSharedPreferences(context);
		}
		return instance;
	}

	public AppSharedPreferences(Context context) {
		// Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
		app = context.getSharedPreferences("app_brivato_data", 0);
	}

	public void clearData() {
		// Removes every key in the file, including login, token and flag values, so every getter
		// afterwards returns its default.
		SharedPreferences.Editor editor = app.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * 该项主要设置app 状态 初始化或者从后台切到前台
	 */
	public void setAppBackgroundToForeground(boolean backgroundToForeground) {
		// commit writes to storage before returning, so calling these setters on the main thread
		// blocks it for the duration of the write.
		app.edit().putBoolean("app_foreground", backgroundToForeground).commit();
	}

	/**
	 * 是否从后台切到前台的标志
	 */
	public boolean getAppBackgroundToForeground() {
		return app.getBoolean("app_foreground", false);
	}

	public boolean getAppRunFirst() {
		return app.getBoolean("AppRunFirst", false);
	}

	/**
	 * Unlike the other setters, this one returns the commit result, which is true only when the
	 * write reached storage.
	 */
	public boolean setAppRunFirst(boolean runFirst) {
		SharedPreferences.Editor editor = app.edit();
		editor.putBoolean("AppRunFirst", runFirst);
		return editor.commit();
	}

	public int getVersionFlag() {
		return app.getInt("version_flag", 0);
	}

	public void setVersionFlag(int flag) {
		app.edit().putInt("version_flag", flag).commit();
	}

	public boolean getLoginStatus() {
		return app.getBoolean("login_status", false);
	}

	public void setLoginStatus(boolean status) {
		app.edit().putBoolean("login_status", status).commit();
	}

	public int getAppVersionCode() {
		return app.getInt("app_version_code", 0);
	}

	public void setAppVersionCode(int versionCode) {
		app.edit().putInt("app_version_code", versionCode).commit();
	}

	public boolean getVersionUpgrade() {
		return app.getBoolean("version_upgrade", false);
	}

	public void setVersionUpgrade(boolean upgrade) {
		app.edit().putBoolean("version_upgrade", upgrade).commit();
	}

	/**
	 * 取保存的最后一次的登陆用户名
	 */
	public String getLoginName() {
		return app.getString("login_name", "");
	}

	/**
	 * 保存登陆用户名
	 */
	public void setLoginName(String loginName) {
		app.edit().putString("login_name", loginName).commit();
	}

	/**
	 * 取保存的登陆密码
	 */
	public String getLoginPwd() {
		return app.getString("login_pwd", "");
	}

	/**
	 * 保存登陆密码
	 */
	public void setLoginPwd(String loginPwd) {
		app.edit().putString("login_pwd", loginPwd).commit();
	}

	/**
	 * 自动登陆
	 */
	public boolean getAutoLogin() {
		return app.getBoolean("AutoLogin", false);
	}

	/**
	 * 自动登录
	 */
	public void setAutoLogin(boolean isAutoLogin) {
		app.edit().putBoolean("AutoLogin", isAutoLogin).commit();
	}

	/**
	 * 返回保存的服务器时间
	 */
	public long getServerTimeStampNow() {
		// If no server time was ever saved, the current device time in milliseconds is returned
		// instead, so callers never get 0 from an empty file.
		return app.getLong("server_time", System.currentTimeMillis());
	}

	/**
	 * 设置服务器时间戳
	 */
	public void setServerTimeStampNow(long serverTime) {
		app.edit().putLong("server_time", serverTime).commit();
	}

	/**
	 * 获取用户图片信息
	 */
	public String getUserIcon() {
		return app.getString("user_icon", "");
	}

	/**
	 * 设置用户图片信息
	 */
	public void setUserIcon(String icon) {
		app.edit().putString("user_icon", icon).commit();
	}

	/**
	 * 获取用户名称
	 */
	public String getUserName() {
		return app.getString("user_name", "");
	}

	/**
	 * 设置用户名称
	 */
	public void setUserName(String name) {
		app.edit().putString("user_name", name).commit();
	}

	/**
	 * 获取用户昵称
	 */
	public String getNickName() {
		return app.getString("user_name_nick", "");
	}

	/**
	 * 设置用户昵称
	 */
	public void setNickName(String nickName) {
		app.edit().putString("user_name_nick", nickName).commit();
	}

	/**
	 * 获取用户ID
	 */
	public String getUserId() {
		return app.getString("user_id", "");
	}

	/**
	 * 设置用户ID
	 */
	public void setUserId(String userId) {
		app.edit().putString("user_id", userId).commit();
	}

	/**
	 * 获取用户Token
	 */
	public String getUserToken() {
		return app.getString("user_token", "");
	}

	/**
	 * 设置用户Token
	 */
	public void setUserToken(String Token) {
		app.edit().putString("user_token", Token).commit();
	}

	/**
	 * 获取顾客ID
	 */
	public String getCustomerId() {
		return app.getString("customer_id", "");
	}

	/**
	 * 设置顾客ID
	 */
	public void setCustomerId(String userId) {
		app.edit().putString("customer_id", userId).commit();
	}

	/**
	 * 获取顾客Token
	 */
	public String getCustomerToken() {
		return app.getString("customer_token", "");
	}

	/**
	 * 设置顾客Token
	 */
	public void setCustomerToken(String Token) {
		app.edit().putString("customer_token", Token).commit();
	}

	/**
	 * 云绘图缩略图
	 */
	public int getCloudDrawingThumbnail() {
		return app.getInt("CloudDrawingThumbnail", 0);
	}

	/**
	 * 云绘图缩略图
	 */
	public void setCloudDrawingThumbnail(int mode) {
		app.edit().putInt("CloudDrawingThumbnail", mode).commit();
	}

	/**
	 * 获取根据key获取String值
	 */
	public String getStringValue(String key, String defValue) {
		// Reading a key that was stored with another type makes SharedPreferences throw
		// ClassCastException; this holds for all the generic getters below.
		return app.getString(key, defValue);
	}

	/**
	 * 设置根据key存放值
	 */
	public void setStringValue(String key, String value) {
		app.edit().putString(key, value).commit();
	}

	/**
	 * 获取根据key获取Int值
	 */
	public int getIntValue(String key, int defValue) {
		return app.getInt(key, defValue);
	}

	/**
	 * 设置根据key存放值
	 */
	public void setIntValue(String key, int value) {
		app.edit().putInt(key, value).commit();
	}

	/**
	 * 获取根据key获取boolean值
	 */
	public boolean getBooleanValue(String key, boolean defValue) {
		return app.getBoolean(key, defValue);
	}

	/**
	 * 设置根据key存放值
	 */
	public void setBooleanValue(String key, boolean value) {
		app.edit().putBoolean(key, value).commit();
	}

	/**
	 * 获取根据key获取Float值
	 */
	public Float getFloatValue(String key, Float defValue) {
		// defValue is unboxed to a float before the call, so passing null throws
		// NullPointerException even when the key exists.
		return app.getFloat(key, defValue);
	}

	/**
	 * 设置根据key存放值
	 */
	public void setFloatValue(String key, Float value) {
		// value is unboxed to a float, so null throws NullPointerException before anything is
		// written.
		app.edit().putFloat(key, value).commit();
	}

	/**
	 * 获取根据key获取Long值
	 */
	public Long getLongValue(String key, long defValue) {
		// The default is a primitive here, and the stored long is boxed into the returned Long.
		return app.getLong(key, defValue);
	}

	/**
	 * 设置根据key存放值
	 */
	public void setLongValue(String key, Long value) {
		// A null value throws NullPointerException while it is being unboxed.
		app.edit().putLong(key, value).commit();
	}

	public boolean getIsCreateShortCut(String key) {
		// Only one shortcut name and flag pair is stored. The flag is returned only when key
		// matches the saved name, ignoring case; for example, after saving ("Drawing", true),
		// "drawing" gives true and "Other" gives false. A null key throws NullPointerException.
		boolean isCreate = false;

		// 快捷方式名称与标志分开存放，同一个key不能同时存String和boolean
		String shortString = app.getString("IS_CREATE_SHORTCUT_NAME", "");
		if (key.equalsIgnoreCase(shortString)) {
			isCreate = app.getBoolean("IS_CREATE_SHORTCUT", false);
		}

		return isCreate;
	}

	public void saveIsCreateShortCut(String key, boolean value) {
		// Overwrites the previous name and flag, so saving a second shortcut makes queries for the
		// first one return false; the name and the flag are committed separately.
		app.edit().putString("IS_CREATE_SHORTCUT_NAME", key).commit();
		app.edit().putBoolean("IS_CREATE_SHORTCUT", value).commit();
	}
	public void setOpenFileMode(int mode) {
		app.edit().putInt("OpenMode", mode).commit();
	}
	
	public int getOpenFileMode() {
		// The open mode defaults to 0 when it was never set.
		return app.getInt("OpenMode", 0);
	}
	
	public void setGuideShow(boolean isGuideShow) {
		app.edit().putBoolean("GuideShow", isGuideShow).commit();
	}

	public boolean getGuideShow() {
		return app.getBoolean("GuideShow", false);
	}
	
	public void setOpenFileModeDialog(boolean isOpenFileModeDialog) {
		app.edit().putBoolean("OpenModeShow", isOpenFileModeDialog)
				.commit();
	}

	public boolean getOpenFileModeDialog() {
		return app.getBoolean("OpenModeShow", false);
	}
}
