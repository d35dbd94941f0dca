/*
 * A dedicated HandlerThread that owns an offscreen EGL pbuffer context and a queue of
 * BrivatoJniHandleWrap requests. Once its looper is ready, onLooperPrepared sets up EGL on this
 * thread and creates the JNIMethodCall and BrivatoCADJniWrap objects. Other threads add requests
 * with PostMessage (to the tail, without waiting) or SendMessage (to the head, blocking until
 * done). RunUILoop drains that queue in a loop that can be nested and ends when it takes the
 * sentinel added by QuitUILoop. m_LoopDepths and m_CurrentUIHandle are guarded by this object's
 * monitor and tell BrivatoJniHandleWrap which sending path to use.
 */
package com.brivato.android;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.debugTools.debugTool;
import com.rensabex.JNIMethodCall;

import java.util.Vector;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class BrivatoCadJniLoopWrap extends HandlerThread {

	private static String TAG = BrivatoCadJniLoopWrap.class.getSimpleName();

	public Context mContext;

	/**
	 * Request queue guarded by this object's monitor; index 0 is taken first.
	 */
	public Vector<BrivatoJniHandleWrap> m_JniHandleWraps;

	private BrivatoCADJniWrap cadJniWrap;

	public JNIMethodCall m_JNIMethodCall;
	
	private int[] mKeyCode = null;

	/**
	 * Handle whose jnisendMessage is currently blocked on a plain Handler send; RunUILoop cancels
	 * it on entry.
	 */
	BrivatoJniHandleWrap m_CurrentUIHandle = null;

	/**
	 * Number of RunUILoop calls now running; a nested call raises it above 1.
	 */
	private int m_LoopDepths = 0;

	private EGL10 egl;

	private EGLDisplay eglDisplay = null;

	private EGLSurface eglSurface = null;

	private EGLContext eglContext = null;

	public BrivatoCadJniLoopWrap(Context context,int[] keyCode) {

		super("cadJni");
		mKeyCode = keyCode;
		
		debugTool.i(TAG, "CadJniLoopWrap constructor1");

		mContext = context;

		m_JniHandleWraps = new Vector<BrivatoJniHandleWrap>();

		m_LoopDepths = 0;

		debugTool.i(TAG, "CadJniLoopWrap constructor2");

	}

	/**
	 * Does nothing while eglSurface is null. Otherwise it unbinds the context before destroying
	 * the context and the surface, because a current surface should not be destroyed while it is
	 * bound.
	 */
	private void destroyEGL() {

		if (eglSurface != null) {

			egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE,

					EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

			egl.eglDestroyContext(eglDisplay, eglContext);

			egl.eglDestroySurface(eglDisplay, eglSurface);

			eglSurface = null;

			eglContext = null;

			egl = null;

		}

	}

	/**
	 * Runs display, initialize, choose config, context, 512x512 pbuffer and make-current in that
	 * order. Any failing step calls destroyEGL and returns false.
	 */
	private boolean initEGL() {

		debugTool.i(TAG, "initEGL start");

		egl = (EGL10) EGLContext.getEGL();

		debugTool.i(TAG, "CadJniLoopWrap getEGLok");

		eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

		debugTool.i(TAG, "CadJniLoopWrap eglGetDisplayok");

		if (EGL10.EGL_NO_DISPLAY == eglDisplay) {

			debugTool.i(TAG, "initEGL failed1");

			destroyEGL();

			return false;

		}

		// Get EGL server version info

		int[] version = new int[2];

		// On success, version[0] and version[1] receive the EGL major and minor numbers.
		if (!egl.eglInitialize(eglDisplay, version)) {

			destroyEGL();

			debugTool.i(TAG, "initEGL failed2");

			return false;

		}

		debugTool.i(TAG, "EGL version = " + version[0] + "." + version[1]);

		// Choose Config

	

		int[] configSpec = { EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,

				EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8,

				EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE

		};

		

		// Asks for at most one config with 8-bit RGB, a 16-bit depth buffer and pbuffer support;
		// num[0] of 0 means none matched.
		EGLConfig[] configs = new EGLConfig[1];

		int[] num = new int[1];

		if (!egl.eglChooseConfig(eglDisplay, configSpec, configs, 1, num)

				|| num[0] <= 0) {

			destroyEGL();

			debugTool.i(TAG, "initEGL failed3");

			return false;

		}

		EGLConfig eglConfig = configs[0];

		debugTool.i(TAG, "initEGL eglConfigok");

		eglContext = egl.eglCreateContext(eglDisplay, eglConfig,

				EGL10.EGL_NO_CONTEXT, null);

		debugTool.i(TAG, "initEGL eglCreateContextok");

		if (EGL10.EGL_NO_CONTEXT == eglContext) {

			destroyEGL();

			debugTool.i(TAG, "initEGL failed4");

			return false;

		}

		// EGL_LARGEST_PBUFFER 1 lets EGL return the largest available pbuffer if 512x512 cannot be
		// allocated.
		int[] surfaceAttr = { EGL10.EGL_WIDTH, 512, EGL10.EGL_HEIGHT, 512,

		EGL10.EGL_LARGEST_PBUFFER, 1, EGL10.EGL_NONE };

		eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig,

				surfaceAttr);

		if (EGL10.EGL_NO_SURFACE == eglSurface) {

			destroyEGL();

			debugTool.i(TAG, "initEGL failed5");

			return false;

		}

		// Make Current

		if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface,

				eglContext)) {

			destroyEGL();

			debugTool.i(TAG, "initEGL failed6");

			return false;

		}

		debugTool.i(TAG, "initEGL stop");

		return true;

	}

	/**
	 * Marks the request PENDING, adds it at the tail and wakes a RunUILoop waiting on this
	 * monitor. The caller returns without waiting for the request to run.
	 */
	void PostMessage(BrivatoJniHandleWrap jniHandleWrap) {

		debugTool.i(TAG, "PostMessage1");

		synchronized (this) {

			jniHandleWrap.jnilock = BrivatoJniHandleWrap.PENDING;

			m_JniHandleWraps.add(jniHandleWrap);

			notify();

		}

		debugTool.i(TAG, "PostMessage2");

	}

	/**
	 * The sentinel is a message whose arg1 is QUITLOOP and whose target is null. Because it is
	 * posted at the tail, requests already queued run first, and only the running loop that takes
	 * it off the queue ends.
	 */
	public void QuitUILoop() {

		debugTool.i(TAG, "QuitUILoop1");

		BrivatoJniHandleWrap jniHandleWrap = new BrivatoJniHandleWrap(getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {

			}

		};

		Message msg = jniHandleWrap.obtainMessage();
		msg.arg1 = BrivatoJniHandleWrap.QUITLOOP;

		// obtainMessage set this handler as the target; clearing it makes the getTarget() == null
		// test in RunUILoop match.
		msg.setTarget(null);

		jniHandleWrap.mMsg = msg;

		PostMessage(jniHandleWrap);

		debugTool.i(TAG, "QuitUILoop2");

	}

	/**
	 * Cancels any handle registered by SetUIHandle so its sender stops waiting, then raises the
	 * depth. Each turn takes the head request, marks it EXECUTING, runs it on the calling thread,
	 * then marks it FINISHED and notifies the sender. If the queue is empty it waits up to one
	 * second on this monitor.
	 */
	public void RunUILoop() {

		debugTool.i(TAG, "RunUILoop1");

		boolean bLoop = true;

		synchronized (this) {

			if (m_CurrentUIHandle != null) {

				// Lock order here is this object first, then the handle.
				synchronized (m_CurrentUIHandle) {

					m_CurrentUIHandle.jnilock = BrivatoJniHandleWrap.CANCELD;

					m_CurrentUIHandle.notifyAll();
				}

			}

			m_LoopDepths++;

		}

		while (bLoop) {

			BrivatoJniHandleWrap jniHandleWrap = getAndRemoveFirstMessage();

			if (jniHandleWrap != null) {

				Message Msg;

				synchronized (jniHandleWrap) {

					jniHandleWrap.jnilock = BrivatoJniHandleWrap.EXECUTING;

					Msg = jniHandleWrap.mMsg;

				}

				if (Msg != null) {

					if (Msg.getTarget() == null && Msg.arg1 == BrivatoJniHandleWrap.QUITLOOP) {

						bLoop = false;

						synchronized (jniHandleWrap) {

							jniHandleWrap.jnilock = BrivatoJniHandleWrap.FINISHED;

							jniHandleWrap.notify();

						}

					} else {

						// Runs synchronously on this loop's thread. Setting FINISHED here also
						// covers messages that dispatchMessage routes to a callback instead of
						// handleMessage.
						jniHandleWrap.dispatchMessage(Msg);

						synchronized (jniHandleWrap) {

							jniHandleWrap.jnilock = BrivatoJniHandleWrap.FINISHED;

							jniHandleWrap.notify();

						}

					}

				}

			}

			else {

				synchronized (this) {

					try {

						// The one-second limit makes the queue be checked again even if no notify
						// arrives.
						wait(1000);

					} catch (InterruptedException e) {

					}

				}

			}

		}

		synchronized (this) {

			m_LoopDepths--;

		}

		debugTool.i(TAG, "RunUILoop2");

	}

	/**
	 * Inserting at index 0 makes this request run before any queued posts. The caller then blocks
	 * in one-second waits until the request is FINISHED or CANCELD.
	 */
	void SendMessage(BrivatoJniHandleWrap jniHandleWrap) {

		debugTool.i(TAG, "SendMessage1");

		synchronized (this) {

			jniHandleWrap.jnilock = BrivatoJniHandleWrap.PENDING;

			m_JniHandleWraps.insertElementAt(jniHandleWrap, 0);

			notify();

		}

		do {

			synchronized (jniHandleWrap) {

				try {

					jniHandleWrap.wait(1000);

				} catch (InterruptedException e) {

				}

			}

		} while (jniHandleWrap.jnilock != BrivatoJniHandleWrap.FINISHED
				&& jniHandleWrap.jnilock != BrivatoJniHandleWrap.CANCELD);

		debugTool.i(TAG, "SendMessage2");

	}

	/**
	 * Returns the previous handle so the caller can restore it afterwards, which keeps nested
	 * sends in stack order.
	 */
	synchronized BrivatoJniHandleWrap SetUIHandle(
			BrivatoJniHandleWrap jniHandleWrap) {

		debugTool.i(TAG, "SetUIHandle1");

		BrivatoJniHandleWrap preHandleWrap;

		preHandleWrap = m_CurrentUIHandle;

		m_CurrentUIHandle = jniHandleWrap;

		debugTool.i(TAG, "SetUIHandle2");

		return preHandleWrap;

	}

	/**
	 * Returns null when the queue is empty.
	 */
	BrivatoJniHandleWrap getAndRemoveFirstMessage() {

		debugTool.i(TAG, "getAndRemoveFirstMessage1");

		synchronized (this) {

			if (m_JniHandleWraps.size() > 0) {

				BrivatoJniHandleWrap handleWrap = m_JniHandleWraps.elementAt(0);

				m_JniHandleWraps.remove(0);

				debugTool.i(TAG, "getAndRemoveFirstMessage2");

				return handleWrap;

			}

		}

		debugTool.i(TAG, "getAndRemoveFirstMessage3");

		return null;

	}

	/**
	 * Created on first use if onLooperPrepared has not already created it.
	 */
	public JNIMethodCall getCADJniInstance() {

		if (m_JNIMethodCall == null)

			m_JNIMethodCall = new JNIMethodCall(mContext, this,mKeyCode);

		return m_JNIMethodCall;

	}

	public BrivatoCADJniWrap getCADJniWrap() {

		if (cadJniWrap == null)
			cadJniWrap = new BrivatoCADJniWrap(mContext, this,
					getCADJniInstance());

		return cadJniWrap;

	}

	synchronized boolean isRunLooping() {

		debugTool.i(TAG, "isRunLooping");

		return m_LoopDepths > 0;

	}

	/**
	 * Runs on this thread once its looper exists, so the EGL context becomes current here.
	 * Exceptions from initEGL are swallowed and its result is not checked, so the JNI objects are
	 * still created if EGL setup fails.
	 */
	@Override
	protected void onLooperPrepared() {

		debugTool.i(TAG, "onLooperPrepared1");

		// Guard so that a call from resize_surface does not create the JNI objects again.
		if (m_JNIMethodCall == null) {

			debugTool.i(TAG, "onLooperPrepared2");

			try {
				initEGL();
			} catch (Exception e) {
			}

			m_JNIMethodCall = new JNIMethodCall(mContext, this,mKeyCode);

			cadJniWrap = new BrivatoCADJniWrap(mContext, this, m_JNIMethodCall);

			debugTool.i(TAG, "onLooperPrepared3");

		}

		debugTool.i(TAG, "onLooperPrepared4");

	}

	/**
	 * Rebuilds the pbuffer at the requested size. Sizes below 1 are raised to 1, so (0, 600) gives
	 * a 1x600 surface. It returns false on the main thread or if any EGL step fails.
	 */
	boolean resize_surface(int width, int height) {

		debugTool.i(TAG, "surface start");

		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {

			debugTool.i(TAG, "surface failed1");

			return false;

		}

		if (egl == null) {

			onLooperPrepared();

			if (egl == null && !initEGL()) {

				debugTool.i(TAG, "surface failed1");

				return false;

			}

		}

		// Unbinds first so the current surface can be destroyed and replaced.
		egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE,

				EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

		int[] configSpec = { EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,

				EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8,

				EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE

		};

		EGLConfig[] configs = new EGLConfig[1];

		int[] num = new int[1];

		if (!egl.eglChooseConfig(eglDisplay, configSpec, configs, 1, num)

				|| num[0] <= 0) {

			destroyEGL();

			debugTool.i(TAG, "surface failed2");

			return false;

		}

		EGLConfig eglConfig = configs[0];

		int[] surfaceAttr = { EGL10.EGL_WIDTH, width < 1 ? 1 : width,

		EGL10.EGL_HEIGHT, height < 1 ? 1 : height,

		EGL10.EGL_LARGEST_PBUFFER, 1, EGL10.EGL_NONE };

		// The old surface is destroyed before the new one is created.
		egl.eglDestroySurface(eglDisplay, eglSurface);

		eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig,

				surfaceAttr);

		if (EGL10.EGL_NO_SURFACE == eglSurface) {

			destroyEGL();

			debugTool.i(TAG, "surface failed3");

			return false;

		}

		// Make Current

		if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface,

				eglContext)) {

			destroyEGL();

			debugTool.i(TAG, "surface failed4");

			return false;

		}

		debugTool.i(TAG, "surface stop");

		return true;

	}

}
