package com.zalsatec.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.SystemCompatUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.transmission.internal.TransmissionService;

import server.ReplacementServer;

/**
 * Runs the app under Robolectric the way a user starts it: the replacement server on 127.0.0.1,
 * the server address set in the app, the launcher activity of the manifest started, and every
 * activity it opens followed. Used by the start command (AppRun) and the feature tests.
 */
public class AppDriver {
	public final ReplacementServer server;
	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
	/** For each screen settle followed: the screen that opened it, and the request code it was opened with. */
	private final Map<Activity, Activity> openedFrom = new HashMap<>();
	private final Map<Activity, Integer> requestCodes = new HashMap<>();
	/** For each screen, the finished screens it opened for a result, whose results it gets when it shows again. */
	private final Map<Activity, List<Activity>> pendingResults = new HashMap<>();
	/** The finished screens that have left. */
	private final List<Activity> left = new ArrayList<>();

	public AppDriver(int port, File dataDir) throws IOException {
		server = ReplacementServer.start(port, dataDir, new File("stubs/server/users.txt"));
		// the app is a new process with this test's data folder: FileProvider reads its roots anew
		// (the sandbox keeps the ones an earlier test's app read, in that test's folder)
		try {
			java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
			roots.setAccessible(true);
			((Map<?, ?>) roots.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// the host's half of the app's bindService of its transfer service (TransmissionManager):
		// the system would hand the bound service's binder to the app's connection
		TransmissionService transfers = Robolectric.buildService(TransmissionService.class).create().get();
		ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), TransmissionService.class);
		IBinder binder = transfers.onBind(new Intent().setComponent(name));
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, binder);
		// as the system does: an unbind (a screen's teardown) tells the connection nothing
		shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
		// the application bound it while starting, before the host could say which service answers:
		// a connection still waiting gets the binder now; one already told "no service" gets it as
		// the system's would once the service is up
		shadowOf(Looper.getMainLooper()).idle();
		for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
			if (connection instanceof TransmissionManager && !((TransmissionManager) connection).isConnected()) {
				connection.onServiceConnected(name, binder);
			}
		}
	}

	/**
	 * A fresh install as a user meets it: the launcher started, the agreement accepted; returns
	 * the screen shown next (with no server address yet, the server entry screen).
	 */
	public Activity freshStart() throws Exception {
		return acceptAgreement(launch());
	}

	/** Taps the agreement's accept button on the started launcher; returns the screen shown next. */
	public Activity acceptAgreement(Activity start) throws Exception {
		View accept = withText(topView(start), start.getString(com.zalsatec.R.string.start_agreement_accept));
		if (accept == null) {
			throw new IllegalStateException("no agreement dialog: " + texts(topView(start)));
		}
		accept.performClick();
		return settle(start, 1500);
	}

	/**
	 * From the server entry screen (ErweimaActivity): "Enter the server address", the address
	 * typed, back to save; returns the screen shown next (the login form once the server answers).
	 */
	public Activity enterServerAddress(Activity entry, String address) throws Exception {
		entry.findViewById(com.zalsatec.R.id.manual_operation).performClick();
		Activity settings = settle(entry, 500);
		((EditText) settings.findViewById(com.zalsatec.R.id.edt_service_Address_Att)).setText(address);
		settings.findViewById(com.zalsatec.R.id.back).performClick();
		return settle(settings, 1500);
	}

	/** Types the account and password into the login form and taps Log in; returns the screen shown. */
	public Activity logIn(Activity form, String user, String password) throws Exception {
		((com.zalsatec.commonview.AccountEditText) form.findViewById(com.zalsatec.R.id.edit_default_login_user)).setText(user);
		((com.zalsatec.commonview.AccountEditText) form.findViewById(com.zalsatec.R.id.edit_default_login_password)).setText(password);
		form.findViewById(com.zalsatec.R.id.btn_default_login).performClick();
		return until(form, MainActivity.class, 5000);
	}

	/**
	 * A user's whole way in on a fresh install: agreement, this server's address, the login form;
	 * returns the main screen.
	 */
	public Activity signIn(String user, String password) throws Exception {
		Activity form = enterServerAddress(freshStart(), server.getBaseUrl());
		Activity main = logIn(form, user, password);
		if (!(main instanceof MainActivity)) {
			throw new IllegalStateException("login did not reach the main screen: " + main.getClass().getName() + " " + texts(topView(main)));
		}
		return main;
	}

	/** Runs the app, following the screens it opens, until one of the given type shows or the time is up. */
	public Activity until(Activity current, Class<? extends Activity> type, long waitMillis) throws Exception {
		long end = System.currentTimeMillis() + waitMillis;
		while (System.currentTimeMillis() < end && !type.isInstance(current)) {
			current = settle(current, 100);
		}
		return current;
	}

	/** The first TextView under root that shows exactly this text, or null. */
	public static View withText(View root, String text) {
		if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = withText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Starts the manifest's launcher activity. */
	public Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent == null) {
			throw new IllegalStateException("the manifest declares no launcher activity");
		}
		return start(intent);
	}

	/**
	 * Starts the activity on top of the screens shown, as the system does: the one resumed is
	 * paused, the new one created, started and resumed; then the ones it covers are stopped (all
	 * but those under a translucent or floating one, which stay paused; one that finished is
	 * stopped in any case and leaves at the next settle).
	 */
	@SuppressWarnings("unchecked")
	public Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		List<ActivityController<? extends Activity>> shown = new ArrayList<>();
		for (ActivityController<? extends Activity> c : controllers) {
			if (!c.get().isDestroyed() && !isStopped(c.get())) {
				shown.add(c);
				if (c.get().isResumed()) {
					c.pause();
				}
			}
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		boolean covers = !SystemCompatUtils.isTranslucentOrFloating(controller.get());
		for (ActivityController<? extends Activity> c : shown) {
			if (covers || c.get().isFinishing()) {
				c.stop();
			}
		}
		return controller.get();
	}

	private static boolean isStopped(Activity activity) {
		return ReflectionHelpers.<Boolean>getField(activity, "mStopped");
	}

	/**
	 * Brings a screen to the front as the system does: paused first when it is resumed and has
	 * something to be handed; restarted and started when it was stopped; then the results of the
	 * screens it opened for one that have finished, the new intent if any, and resumed.
	 */
	private void show(ActivityController<? extends Activity> controller, Intent intent) {
		Activity activity = controller.get();
		List<Activity> results = pendingResults.remove(activity);
		if (activity.isResumed() && intent == null && results == null) {
			return;
		}
		if (activity.isResumed()) {
			controller.pause();
		}
		if (isStopped(activity)) {
			controller.restart();
		}
		for (Activity finished : results == null ? new ArrayList<Activity>() : results) {
			shadowOf(activity).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), delivered(shadowOf(finished).getResultIntent(), activity));
		}
		if (intent != null) {
			controller.newIntent(intent);
		}
		controller.resume();
	}

	/**
	 * A result's data as the system hands it over: written to a parcel and read back for the
	 * receiver, so the finished screen's objects are not shared with it.
	 */
	private static Intent delivered(Intent data, Activity receiver) {
		if (data == null) {
			return null;
		}
		Parcel parcel = Parcel.obtain();
		try {
			data.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			Intent copy = Intent.CREATOR.createFromParcel(parcel);
			copy.setExtrasClassLoader(receiver.getClassLoader());
			return copy;
		} finally {
			parcel.recycle();
		}
	}

	/**
	 * The screens that finished leave as the system takes them off: the one shown is paused, the
	 * screen left on top comes back (with the results it waits for), then each finished one is
	 * stopped and destroyed.
	 */
	private void leaveFinished() {
		List<ActivityController<? extends Activity>> finished = new ArrayList<>();
		boolean wasShown = false;
		for (ActivityController<? extends Activity> c : controllers) {
			if (c.get().isFinishing() && !c.get().isDestroyed() && !left.contains(c.get())) {
				finished.add(c);
				wasShown |= !isStopped(c.get());
				if (c.get().isResumed()) {
					c.pause();
				}
				Activity opener = openedFrom.get(c.get());
				if (opener != null && requestCodes.get(c.get()) >= 0 && !opener.isDestroyed()) {
					pendingResults.computeIfAbsent(opener, k -> new ArrayList<>()).add(c.get());
					requestCodes.put(c.get(), -1);
				}
			}
		}
		if (finished.isEmpty()) {
			return;
		}
		for (int i = controllers.size() - 1; i >= 0; i--) {
			Activity top = controllers.get(i).get();
			if (!top.isFinishing() && !top.isDestroyed()) {
				if (wasShown || top.isResumed()) {
					show(controllers.get(i), null);
				}
				break;
			}
		}
		for (ActivityController<? extends Activity> c : finished) {
			c.stop();
			left.add(c.get());
			// the main screen ends the process when it is destroyed with the exit flag set (the
			// user left the app); a test's process goes on, so it stays stopped until stop()
			if (!(c.get() instanceof MainActivity && PreferenceStore.getInstance().getIsExitAppWhenFinishMain())) {
				c.destroy();
			}
		}
	}

	/**
	 * Lets the main looper and the app's background requests run for up to waitMillis, following
	 * each activity the current one starts; returns the activity shown last.
	 */
	public Activity settle(Activity current, long waitMillis) throws Exception {
		long end = System.currentTimeMillis() + waitMillis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(current).getNextStartedActivity();
			if (next == null) {
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			if (next != null && next.getComponent() != null) {
				Activity running = deliverToRunning(next);
				if (running != null) {
					current = running;
					end = System.currentTimeMillis() + waitMillis;
					continue;
				}
				IntentForResult forResult = shadowOf(current).peekNextStartedActivityForResult();
				Activity opener = current;
				current = start(next);
				openedFrom.put(current, opener);
				requestCodes.put(current, forResult != null && forResult.intent == next ? forResult.requestCode : -1);
				end = System.currentTimeMillis() + waitMillis;
				continue;
			}
			leaveFinished();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
			leaveFinished();
		}
		return current;
	}

	/**
	 * An intent for a single-task activity that runs goes to that activity, as the system hands it
	 * over: the screens above it finish (the one shown is paused), it comes back to the front with
	 * onNewIntent (a stopped one restarted and started first, as Android 10 and later do), and the
	 * finished ones leave. Returns that activity, or null when a new one is to be built.
	 */
	private Activity deliverToRunning(Intent intent) throws Exception {
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
		for (int i = controllers.size() - 1; i >= 0 && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
			Activity running = controllers.get(i).get();
			if (running.getClass().getName().equals(info.name) && !running.isFinishing() && !running.isDestroyed()) {
				for (ActivityController<? extends Activity> above : controllers.subList(i + 1, controllers.size())) {
					if (above.get().isDestroyed()) {
						continue;
					}
					above.get().finish();
					if (above.get().isResumed()) {
						above.pause();
					}
				}
				show(controllers.get(i), intent);
				leaveFinished();
				return running;
			}
		}
		return null;
	}

	/**
	 * The system's permission request, answered as a user who allows: the permissions the screen
	 * asked for are granted, and the answer goes to what asked as the system delivers it (the
	 * request's result, which the activity hands to the fragment that asked); returns the screen
	 * shown next.
	 */
	public Activity allowPermissions(Activity asker, long waitMillis) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult asked = shadowOf(asker).peekNextStartedActivityForResult();
		int[] granted;
		if (asked != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction())) {
			shadowOf(asker).getNextStartedActivityForResult();
			String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
			granted = new int[names.length]; // each PERMISSION_GRANTED (0)
			shadowOf(asker).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
					.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
		} else {
			throw new IllegalStateException("no permission asked: " + texts(topView(asker)));
		}
		return settle(asker, waitMillis);
	}

	/**
	 * After a screen the user left has finished: it leaves, the screen under it comes back, its
	 * result going to the screen that opened it for one (onActivityResult, as the system delivers
	 * it); returns the screen shown then (the opener, unless that finished too) once it has settled.
	 */
	public Activity back(Activity finished, long waitMillis) throws Exception {
		if (openedFrom.get(finished) == null) {
			throw new IllegalStateException(finished.getClass().getName() + " was not opened from a followed screen");
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (!finished.isFinishing()) {
			throw new IllegalStateException(finished.getClass().getName() + " has not finished");
		}
		Activity shown = top().get();
		leaveFinished();
		return settle(shown, waitMillis);
	}

	/** The screen on top: the last one started that has not finished. */
	private ActivityController<? extends Activity> top() {
		for (int i = controllers.size() - 1; i >= 0; i--) {
			if (!controllers.get(i).get().isFinishing() && !controllers.get(i).get().isDestroyed()) {
				return controllers.get(i);
			}
		}
		throw new IllegalStateException("no screen left");
	}

	/** The view on top: the latest dialog still showing, else the activity's window. */
	public static View topView(Activity activity) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
			return dialog.getWindow().getDecorView();
		}
		return activity.getWindow().getDecorView();
	}

	/** The texts a user sees, top to bottom. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				out.add(text.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** Draws the view as laid out on a 1080x1920 screen into a PNG file. */
	public static void screenshot(View root, File png) throws IOException {
		int width = root.getWidth() > 0 ? root.getWidth() : 1080;
		int height = root.getHeight() > 0 ? root.getHeight() : 1920;
		if (root.getWidth() == 0) {
			root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, width, height);
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		root.draw(canvas);
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Brings a screen of the app back to the front, as Android does once the screens above it close. */
	public void resume(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		leaveFinished();
		for (ActivityController<? extends Activity> c : controllers.subList(controllers.indexOf(controllerOf(activity)) + 1, controllers.size())) {
			if (!c.get().isFinishing()) {
				throw new IllegalStateException(c.get().getClass().getName() + " still shows above " + activity.getClass().getName());
			}
		}
		show(controllerOf(activity), null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ActivityController<? extends Activity> controllerOf(Activity activity) {
		for (ActivityController<? extends Activity> c : controllers) {
			if (c.get() == activity) {
				return c;
			}
		}
		throw new IllegalStateException(activity.getClass().getName() + " was not started by the driver");
	}

	public void stop() {
		// the main screen ends the process when it is destroyed (the user left the app); a test's
		// teardown is not that
		PreferenceStore.getInstance().setIsExitAppWhenFinishMain(false);
		// the next test's app is a new process, which starts logged out (AppStart reads this)
		ContextBase.isLogin = false;
		for (ActivityController<? extends Activity> c : controllers) {
			try {
				if (c.get().isResumed()) {
					c.pause();
				}
				if (!c.get().isDestroyed()) {
					c.stop().destroy();
				}
			} catch (RuntimeException e) {
				// a screen that fails to tear down does not keep the others up
			}
		}
		// the process ends: its transfer manager lets go of the service (a screen's teardown may
		// have taken it again after the main screen released it), so the next test's app binds anew
		TransmissionManager.getInstance().release(true);
		server.stop();
	}
}
