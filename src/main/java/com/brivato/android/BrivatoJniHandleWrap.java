/*
 * A Handler whose jnilock field tracks a request through PENDING, EXECUTING and then FINISHED or
 * CANCELD, so a sending thread can block until the CAD loop thread has handled it. jnisendMessage
 * picks one of three paths: run at once when already on that thread, go through the loop's own
 * queue while a RunUILoop is active, or use a normal Handler send and wait.
 */
package com.brivato.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.debugTools.debugTool;

public abstract class BrivatoJniHandleWrap extends Handler {

	private final static String TAG = BrivatoJniHandleWrap.class.getSimpleName();

	final static int PENDING = 1;

	final static int EXECUTING = 2;

	final static int FINISHED = 3;

	final static int CANCELD = 4;

	final static int QUITLOOP = 123456;

	Message mMsg;

	int jnilock = PENDING;

	public BrivatoJniHandleWrap(Looper looper) {

		super(looper);

		 debugTool.i(TAG, "JniHandleWrap");

	}

	abstract void handleMessageWrap(Message msg);

	@Override
	public void handleMessage(Message msg) {
		 debugTool.i(TAG, "handleMessage1");
		synchronized (this) {
			jnilock = EXECUTING;
		}
		handleMessageWrap(msg);
		synchronized (this) {
			jnilock = FINISHED;
			notify();
		}
		 debugTool.i(TAG, "handleMessage2");
	}

	public boolean jnisendMessage(Message msg) {

		 debugTool.i(TAG, "jnisendMessage");

		// The cast requires that the looper's thread is a BrivatoCadJniLoopWrap.
		BrivatoCadJniLoopWrap cadloop = (BrivatoCadJniLoopWrap) this.getLooper()
				.getThread();

		if (Thread.currentThread() == cadloop) {

			// is on CAD thread

			this.dispatchMessage(msg);

			debugTool.i(TAG, "jnisendMessage1");

			return true;

		}

		if (cadloop.isRunLooping()) {

			// is sending handlemessage

			mMsg = msg;

			cadloop.SendMessage(this);
			debugTool.i(TAG, "jnisendMessage2");

			return true;

		}

		// send message

		jnilock = PENDING;

		mMsg = msg;

		// Registering this handle lets RunUILoop mark it CANCELD; the previous handle is restored
		// afterwards.
		BrivatoJniHandleWrap preHandle = cadloop.SetUIHandle(this);

		boolean ret = super.sendMessage(msg);

		mMsg = null;

		// If sendMessage returned false, the caller does not wait.
		if (jnilock != FINISHED && jnilock != CANCELD && ret) {

			synchronized (this) {

				do {

					try {

						wait(1000);

					} catch (InterruptedException e) {

					}

				} while (jnilock != FINISHED && jnilock != CANCELD);

			}

		}

		cadloop.SetUIHandle(preHandle);

		 debugTool.i(TAG, "jnisendMessage3");

		return ret;

	}

}
