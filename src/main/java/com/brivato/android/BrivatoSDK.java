/*
 * Sets up a process-wide singleton that prepares the app's storage folders, loads the native CAD
 * library, starts the JNI loop wrapper and keeps user settings as strings in the "config" shared
 * preferences. The constructor runs its steps in a fixed order: it stores the context and key,
 * creates the Fonts and System folders and copies asset files into System, loads the native
 * library and starts the loop wrapper, then reads the saved settings back. The JNI getters go
 * through that loop wrapper, so they need a finished constructor. Toasts are posted to the main
 * looper and share one static view across calls.
 */
package com.brivato.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.debugTools.debugTool;
import com.rensabex.JNIMethodCall;
import com.stone.tools.GstarFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BrivatoSDK {

	private static BrivatoSDK mInstanceSDK; // BrivatoSDK对象
	public BrivatoCadJniLoopWrap m_LoopWrap; // Loop循环线程调用类
	private static final String TAG = BrivatoSDK.class.getSimpleName(); // Debug

	private static Context mContext; // 上下文对象
	public final static int RENCENT_FILE_COUNT = 15; // 最近记录进入的文档记录
	/**
	 * Not filled anywhere in this class.
	 */
	public List<String> m_RecentFileList = new ArrayList<String>();
	public boolean mIsPurchased = false;

	public static String m_ThirdPackageName = "";

	/**
	 * Only the first call builds the instance; later calls return it and ignore the context passed
	 * in.
	 */
	public synchronized static BrivatoSDK getInstance(Context context) {
		if (mInstanceSDK == null) {
			mInstanceSDK = new BrivatoSDK(context, mcKey.getMcKey());
		}
		return mInstanceSDK;
	}

	public synchronized static BrivatoSDK getInstance(Context context,
			String thirdPackageName, int[] keyCode) {
		// The package name is overwritten on every call, even when the instance already exists, so
		// the last caller's value wins.
		m_ThirdPackageName = thirdPackageName;
		if (mInstanceSDK == null) {
			// The key code is used only if this call creates the instance; a key passed after that
			// has no effect.
			mInstanceSDK = new BrivatoSDK(context, keyCode);
		}
		return mInstanceSDK;
	}

	public synchronized static BrivatoSDK getInstance(Context context,
			int[] keyCode) {
		// Clears any package name set through the overload above, whether or not the instance
		// already exists.
		m_ThirdPackageName = null;
		if (mInstanceSDK == null) {
			mInstanceSDK = new BrivatoSDK(context, keyCode);
		}
		return mInstanceSDK;
	}

	public BrivatoSDK(Context context, int[] keyCode) {
		// Sets the singleton before the setup below, so getInstance returns this object even if it
		// is built directly rather than through getInstance.
		mInstanceSDK = this;
		this.mKeyCode = keyCode;
		// Must be set before createAppFolder, because the path and preference helpers read
		// mContext.
		BrivatoSDK.mContext = context;
		// Runs before the native library loads, so the System folder and its asset files exist
		// before the loop wrapper starts.
		createAppFolder();
		initNativeFile();
		getConfigInfo();
	}

	private int[] mKeyCode = null;

	private Handler m_HandlerToast = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	private void initNativeFile() {
		try {
			System.loadLibrary("gstarcadmc"); // 加载默认的native库
		} catch (Exception e) {
			exit();
		}
		// 实例化启动JNI相关的线程通道模式
		m_LoopWrap = new BrivatoCadJniLoopWrap(mContext, mKeyCode);
		// Starting the loop wrapper is what makes getJNIMethodCall and getJNIInstance usable.
		m_LoopWrap.start();
	}

	public void exit() {
		try {
			System.exit(0);
			// 杀死该应用进程
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String defaultFonts = "/Fonts/";
	private String defaultSystem = "/System/";

	// 获取Fonts文件夹路径
	public String getAppFontsPath() {
		String dir = "";
		SharedPreferences sharedPreferences = getConfigSharedPreferences();
		// A saved path is used only if it is non-empty and exists on disk; otherwise the default
		// folder under the app root is used.
		dir = sharedPreferences.getString("JNIFontPath", "");
		if (TextUtils.isEmpty(dir) || !GstarFileUtils.isFileExist(dir))
			dir = getAppRootPath() + defaultFonts;

		if (!GstarFileUtils.isFileExist(dir))
			GstarFileUtils.createDir(dir);
		// The root already ends with "/", so the default path has a doubled slash, such as
		// "/root//Fonts/"; getRealPath collapses it to "/root/Fonts/".
		return getRealPath(dir);
	}

	// 获取System文件夹路径
	public String getAppSystemPath() {
		String dir = "";
		// Unlike the Fonts path, this folder has no saved setting and is always placed under the
		// app root.
		dir = getAppRootPath() + defaultSystem;
		if (!GstarFileUtils.isFileExist(dir))
			GstarFileUtils.createDir(dir);
		return getRealPath(dir);
	}

	// 获取应用主目录路径
	public String getAppRootPath() {
		String dir = "";
		dir = GstarFileUtils.getAvailableFilesPathAndroidData(mContext, true);
		if (!GstarFileUtils.isFileExist(dir))
			GstarFileUtils.createDir(dir);
		return getRealPath(dir);
	}

	// 标准化路径, 以/结尾
	public String getRealPath(String dir) {
		File file = new File(dir);
		String strResult = file.getPath();
		// File.getPath drops a trailing slash and collapses repeated separators, so "/a/b//"
		// becomes "/a/b" and then "/a/b/" here; every path returned ends with exactly one slash.
		strResult = strResult + "/";
		return strResult;
	}

	// 拷贝资源文件到指定目录
	public void createAppFolder() {
		long start = System.currentTimeMillis();
		// 确保Fonts目录存在
		getAppFontsPath();

		String copyPath = getAppSystemPath();
		
		// 拷贝字体及配置文件到应用的System目录中
		GstarFileUtils.copyAssetsFile2Dir(mContext, "AllInOneBig.shx", copyPath);
		GstarFileUtils.copyAssetsFile2Dir(mContext, "AllInOneUni.shx", copyPath);
		GstarFileUtils.copyAssetsFile2Dir(mContext, "bigfont.map", copyPath);
		GstarFileUtils.copyAssetsFile2Dir(mContext, "chinesekey.xml", copyPath);
		GstarFileUtils.copyAssetsFile2Dir(mContext, "codepage.dat", copyPath);
		GstarFileUtils.copyAssetsFile2Dir(mContext, "knot.png", copyPath);
		GstarFileUtils.copyAssetsFile2Dir(mContext, "language.xml", copyPath);
		GstarFileUtils.copyAssetsFile2Dir(mContext, "menuBar.xml", copyPath);
		GstarFileUtils.copyAssetsFile2Dir(mContext, "new.dwg", copyPath);

		long end = System.currentTimeMillis();
		debugTool.i(TAG, "createAppFolder,\u8017\u65f6=" + (end - start));

	}

	public void setBackgroundColor(int color) {
		setConfigInfo("bgcolor", String.valueOf(color));
	}

	public int getBackgroundColor() {
		// Each setting is stored as a string and parsed on read, so a stored value that is not an
		// integer makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(getConfigSharedPreferences().getString(
				"bgcolor", "0"));
	}

	public int getMaxEntityNum() {
		return Integer.parseInt(getConfigSharedPreferences().getString(
				"sscount", "2"));
	}

	public void setMaxEntityNum(int i) {
		setConfigInfo("sscount", String.valueOf(i));
	}

	public int getMagnifierPosition() {
		return Integer.parseInt(getConfigSharedPreferences().getString("magpos",
				"0"));
	}

	public void setMagnifierPosition(int position) {
		setConfigInfo("magpos", String.valueOf(position));
	}

	public int getMagnifierSize() {
		return Integer.parseInt(getConfigSharedPreferences().getString(
				"magsize", "1"));
	}

	public void setMagnifierSize(int size) {
		setConfigInfo("magsize", String.valueOf(size));
	}

	public int getSingleMove() {
		return Integer.parseInt(getConfigSharedPreferences().getString(
				"singleMove", "1"));
	}

	public void setSingleMove(int theSingleMove) {
		setConfigInfo("singleMove", String.valueOf(theSingleMove));
	}

	public int getVersions() {
		return Integer.parseInt(getConfigSharedPreferences().getString(
				"dwgver", "3"));
	}

	public void setVersions(int theVersions) {
		setConfigInfo("dwgver", String.valueOf(theVersions));
	}

	public int getFontsShow() {
		return Integer.parseInt(getConfigSharedPreferences().getString(
				"fontsShow", "0"));
	}

	public void setFontsShow(int theFontsShow) {
		setConfigInfo("fontsShow", String.valueOf(theFontsShow));
	}

	public int getKeepScreenOn() {
		return Integer.parseInt(getConfigSharedPreferences().getString(
				"KeepScreenOn", "0"));
	}

	public void setKeepScreenOn(int theKeepScreenOn) {
		setConfigInfo("KeepScreenOn", String.valueOf(theKeepScreenOn));
	}

	// 设置Fonts路径
	public void setAppFontsPath(String path) {
		SharedPreferences sharedPreferences = getConfigSharedPreferences();
		// commit writes synchronously before the native side is given the new font path.
		sharedPreferences.edit().putString("JNIFontPath", path).commit();
		getJNIMethodCall().SetMcFontPath(path);
	}

	public void setConfigInfo(String key, String value) {
		getConfigSharedPreferences().edit().putString(key, value).commit();
	}

	public SharedPreferences getConfigSharedPreferences() {
		// Every setting goes to the one preferences file named "config".
		return mContext.getSharedPreferences("config", 32768);
	}

	// 读取各项配置
	public void getConfigInfo() {
		// The results are not kept; each getter parses its stored value, so a malformed value
		// throws here during construction.
		getBackgroundColor();
		getMaxEntityNum();
		getMagnifierPosition();
		getMagnifierSize();
		getVersions();
		getSingleMove();
		getFontsShow();
		getKeepScreenOn();
	}

	private String[] arrayFileType_Dwg = { ".dwg", ".dws", ".dwt", ".dxf",
			".ocf" };

	public boolean isSupportFileType_Dwg(String filePath) {
		boolean isSupport = false;
		if (!TextUtils.isEmpty(filePath)) {
			String strCheck = filePath.trim().toLowerCase();
			// A bare extension with no dot gets one added, so "dxf" becomes ".dxf" and matches;
			// "Plan.DWG" is lowercased to "plan.dwg" and matches by its ending.
			if (strCheck.indexOf(".") < 0) {
				strCheck = ".";
				strCheck += filePath.trim().toLowerCase();
			}

			for (int i = 0; i < arrayFileType_Dwg.length; i++) {
				if (strCheck.equals(arrayFileType_Dwg[i])
						|| strCheck.endsWith(arrayFileType_Dwg[i])) {
					isSupport = true;
					break;
				}
			}
		}
		return isSupport;
	}

	private String[] arrayFileType_Font = { ".ttf", ".ttc", ".shx", ".sht",
			".fon" };

	public boolean isSupportFileType_Font(String filePath) {
		boolean isSupport = false;
		if (!TextUtils.isEmpty(filePath)) {
			String strCheck = filePath.trim().toLowerCase();
			// Same rule as the drawing check: "ttf" becomes ".ttf", and "Song.TTF" matches because
			// it ends with ".ttf".
			if (strCheck.indexOf(".") < 0) {
				strCheck = ".";
				strCheck += filePath.trim().toLowerCase();
			}

			for (int i = 0; i < arrayFileType_Font.length; i++) {
				if (strCheck.equals(arrayFileType_Font[i])
						|| strCheck.endsWith(arrayFileType_Font[i])) {
					isSupport = true;
					break;
				}
			}
		}
		return isSupport;
	}

	public String getJNIDWGFileIcon(String fullname) {
		BrivatoCADJniWrap m_jni = getJNIMethodCall();
		// The native reader returns a path to a thumbnail image for the drawing.
		String bitmapFullPath = m_jni.PreReadThumbnailPic(fullname);
		if (!GstarFileUtils.isFileExist(bitmapFullPath))
			bitmapFullPath = "";
		return bitmapFullPath;
	}

	private static Toast toastPublic;
	private static TextView textViewToast;

	public void showToastPublic(String msgs) {
		showToastPublic(msgs, 2000);
	}

	public void showToastPublicBottom(String msgs) {
		showToastPublic(msgs, 2000, Gravity.BOTTOM);
	}

	public void showToastPublic(String msgs, int toastLong) {
		showToastPublic(msgs, toastLong, Gravity.CENTER);
	}

	public void showToastPublic(String msgs, int toastLong, int gravity) {
		if (msgs == null || "".equals(msgs))
			return;
		// A new handler bound to the main looper is made on each call, so this method can be
		// called from any thread and the toast is still built and shown on the UI thread.
		Handler m_HandlerToast = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					String msgs = (String) msg.obj;
					// The view and toast are built once and kept in static fields, so later calls
					// only change the text.
					if (toastPublic == null) {
						textViewToast = new TextView(mContext);
						String drawableName = "R.drawable.roundcorner_background";
						textViewToast.setBackgroundResource(BrivatoMResource
								.getIdByName(mContext, drawableName));
						textViewToast.setPadding(30, 30, 30, 30);
						textViewToast.layout(30, 30, 30, 30);
						textViewToast.setGravity(Gravity.CENTER);
						textViewToast.setTextSize(20);
						textViewToast.setTextColor(Color.WHITE);
						textViewToast.setLineSpacing(1.5f, 1.0f);

						toastPublic = new Toast(mContext);
						toastPublic.setView(textViewToast);
						// The gravity is set only when the toast is first built and only for
						// CENTER; later calls with another gravity do not change where it appears.
						if (Gravity.CENTER == gravity)
							toastPublic.setGravity(gravity, 0, 0);
					}
					textViewToast.setText(msgs);
					toastPublic.setDuration(Toast.LENGTH_SHORT);
					toastPublic.show();
					break;
				case 2:
					if (toastPublic != null)
						toastPublic.cancel();
					break;
				default:
					break;
				}
			}
		};
		// Message 1 shows the text at once; message 2, sent below, cancels the toast after
		// toastLong milliseconds, 2000 by default.
		Message messageBegin = new Message();
		messageBegin.obj = msgs;
		messageBegin.what = 1;
		m_HandlerToast.sendMessage(messageBegin);
		Message message = new Message();
		message.obj = msgs;
		message.what = 2;
		m_HandlerToast.sendMessageDelayed(message, toastLong);
	}

	public static void cancelToastPublic() {
		if (toastPublic != null)
			toastPublic.cancel();
		// Clearing both fields makes the next showToastPublic build a new view and toast.
		toastPublic = null;
		textViewToast = null;
	}

	public BrivatoCADJniWrap getJNIMethodCall() {
		return m_LoopWrap.getCADJniWrap();
	}

	public JNIMethodCall getJNIInstance() {
		return m_LoopWrap.getCADJniInstance();
	}

}
