/*
 * Makes the first occurrence of a substring in a TextView's text clickable, and hands both clicks
 * and drawing style to the caller's listener. setClickableText wraps the SpanClickListener in a
 * SpanCallback and wraps that in a CallbackClickableSpan. applySpanByText then finds the
 * substring, and applySpan attaches the span, sets the text and enables LinkMovementMethod.
 */
package com.zalsatec.helper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClickableTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callers implement this interface. onDrawState receives the paint each time the span is drawn
     * and decides its colour and underline.
     */
    public interface SpanClickListener {
        void onTextClick();

        void onDrawState(TextPaint textPaint);
    }

    public interface SpanCallback {
        void onSpanClick();

        void onDrawState(TextPaint textPaint);
    }

    /**
     * clickable must occur in text, and listener must be non-null, because both callbacks call it
     * without a check.
     */
    public static void setClickableText(TextView textView, String clickable, CharSequence text, final SpanClickListener listener) {
        if (!PatchProxy.proxy(new Object[]{textView, clickable, text, listener}, null, changeQuickRedirect, true, 2905, new Class[]{TextView.class, String.class, CharSequence.class, SpanClickListener.class}, Void.TYPE).isSupported) {
            applySpanByText(textView, new SpannableString(text), clickable, new CallbackClickableSpan(new SpanCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSpanClick() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2908, new Class[0], Void.TYPE).isSupported) {
                        listener.onTextClick();
                    }
                }

                @Override
                public void onDrawState(TextPaint textPaint) {
                    if (!PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 2909, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                        listener.onDrawState(textPaint);
                    }
                }
            }));
        }
    }

    private static void applySpanByText(TextView textView, SpannableString spannableString, String key, ClickableSpan span) {
        if (!PatchProxy.proxy(new Object[]{textView, spannableString, key, span}, null, changeQuickRedirect, true, 2906, new Class[]{TextView.class, SpannableString.class, String.class, ClickableSpan.class}, Void.TYPE).isSupported) {
            // Only the first match is used. For the text "Read the terms" and the key "terms", the
            // index is 9 and the span covers 9 to 14.
            int index = spannableString.toString().indexOf(key);
            applySpan(textView, spannableString, index, key.length() + index, span);
        }
    }

    private static void applySpan(TextView textView, SpannableString spannableString, int start, int end, ClickableSpan span) {
        if (!PatchProxy.proxy(new Object[]{textView, spannableString, new Integer(start), new Integer(end), span}, null, changeQuickRedirect, true, 2907, new Class[]{TextView.class, SpannableString.class, Integer.TYPE, Integer.TYPE, ClickableSpan.class}, Void.TYPE).isSupported) {
            // Text inserted at either edge does not take the span.
            spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            // Without this movement method, touches on the TextView never reach the span's
            // onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Bridges ClickableSpan to a SpanCallback; the callback must not be null, since both overrides
     * call it without a check.
     */
    public static class CallbackClickableSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SpanCallback callback;

        public CallbackClickableSpan(SpanCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View widget) {
            if (!PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 2910, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.callback.onSpanClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super.updateDrawState is not called, so the default link colour and underline are
            // not applied. Only what the callback sets on ds takes effect.
            if (!PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 2911, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                this.callback.onDrawState(ds);
            }
        }
    }
}
