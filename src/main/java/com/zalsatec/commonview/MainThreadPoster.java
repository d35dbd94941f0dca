/*
 * Queues a Runnable on one shared static Handler, which later runs it from handleMessage; the what
 * code 1000 is the only marker linking sender and handler.
 */
package com.zalsatec.commonview;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainThreadPoster {
    // Robust hot-patch redirect; when a patch supports a method, the original body is skipped
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * initializes this class, and posted runnables run there.
     */
    private static final Handler handler = new RunnableHandler();

    // Runs the runnable on the handler's thread after a 16 ms delay
    public static void postToMainThread(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 3854, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        Message message = new Message();
        message.what = 1000;
        message.obj = runnable;
        handler.sendMessageDelayed(message, 16);
    }

    public static class RunnableHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RunnableHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3856, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }

            // Messages with another what code, and null runnables passed to postToMainThread, are
            // dropped without running anything.
            if (msg.what == 1000 && msg.obj != null) {
                ((Runnable) msg.obj).run();
            }
        }
    }
}
