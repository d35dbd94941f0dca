package com.zalsatec.baselibrary.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes.
 */
public class SoftKeyboardWatcher {

    /** Hears the keyboard come and go, with its height in pixels (the last height when it goes). */
    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    /**
     * Watches the activity's window: when the visible part of its content shrinks by more than a quarter of the
     * window, the keyboard is taken as shown; when it grows back, as hidden. Each change is told once.
     */
    public static void register(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;
            private int keyboardHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int rootHeight = root.getRootView().getHeight();
                int covered = rootHeight - visible.bottom;
                if (!shown && covered > rootHeight / 4) {
                    shown = true;
                    keyboardHeight = covered;
                    listener.onKeyboardShown(keyboardHeight);
                } else if (shown && covered <= rootHeight / 4) {
                    shown = false;
                    listener.onKeyboardHidden(keyboardHeight);
                }
            }
        });
    }
}
