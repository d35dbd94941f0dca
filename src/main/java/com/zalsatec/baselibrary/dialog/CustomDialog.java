/*
 * Builds the app's dialog in code, with no layout resource: the Builder's setters only store
 * texts, listeners and a view, and create() turns them into a vertical LinearLayout holding an
 * optional title, the caller's view or the message, and a row of buttons, which becomes the new
 * CustomDialog's content. The stored values are read only inside create(), so setters called
 * afterwards do not change a dialog already made. The one exception is autoDismiss, which the
 * button handlers read at click time and which the Builder and its listeners share.
 */
package com.zalsatec.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's dialog: a title, a message or a view of the caller's, and up to two buttons
 * (negative on the left, positive on the right). A button calls its listener, then closes the
 * dialog unless the listener called Builder.setAutoDismiss(false).
 */
public class CustomDialog extends Dialog {
    /**
     * Filled in by Builder.create() only when that button's text was set, so either may stay null.
     */
    Button positiveButton;
    Button negativeButton;

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * The positive button once created; null when the dialog has none.
     */
    public Button getPositiveButton() {
        return positiveButton;
    }

    /**
     * Each setter returns the Builder for chaining; calling a setter twice keeps the last value.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View contentView;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Shared by every button of every dialog this Builder creates; each click sets it to true
         * before the listener runs, so a false lasts for one click only.
         */
        private boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Context.getText keeps any styling of the string resource, unlike getString.
         */
        public Builder setTitle(int titleId) {
            this.title = context.getText(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.message = context.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * A view shown in place of the message.
         */
        public Builder setView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setContentView(View view) {
            return setView(view);
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        /**
         * Without a text the button is not created at all; a null listener gives a button that
         * only closes the dialog.
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Called from a button's listener with false to keep the dialog open after that click
         * (an entry the listener refused).
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            // Has an effect only while a listener runs: the click handler reads the flag right
            // after the listener returns and resets it on the next click.
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * Converts dp to pixels for the screen density and truncates, e.g. 20 dp at density 2.625
         * is 52.5 and becomes 52 px.
         */
        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }

        /**
         * Width 0 with weight 1 makes two buttons share the row equally and a single one fill it;
         * which is the value handed to the listener.
         */
        private Button addButton(final CustomDialog dialog, LinearLayout row, CharSequence text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoDismiss = true;
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // Dismissing after the listener lets the listener still read the dialog's
                    // views.
                    if (autoDismiss) {
                        dialog.dismiss();
                    }
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return button;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(20), dp(16), dp(20), dp(8));
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView);
            }
            if (contentView != null) {
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise; this case arises when create() runs twice on one Builder or the view
                // was taken from another layout.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                root.addView(contentView);
            } else if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                messageView.setPadding(0, dp(12), 0, dp(12));
                root.addView(messageView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The negative button goes in first so it sits on the left.
            if (negativeText != null) {
                dialog.negativeButton = addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            }
            if (positiveText != null) {
                dialog.positiveButton = addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            }
            // With neither button set, no empty row is added.
            if (buttons.getChildCount() > 0) {
                root.addView(buttons);
            }
            dialog.setContentView(root);
            return dialog;
        }
    }
}
