/*
 * Builds and shows the app's dialogs on CustomDialog.Builder. Each public method sets a title, a
 * message or a content view and the buttons, then passes the builder to show. show creates the
 * dialog, sets whether the back key and an outside touch may close it, colours the positive button
 * and shows it. The positive, negative and known factories turn a callback into a button listener
 * that does nothing when the callback is null. Several entry points delegate to others:
 * showConfirmDialog adapts a ConfirmListener to showConfirmWithButtons, and both showKnownDialog
 * overloads go to showTextDialog.
 */
package com.zalsatec.baselibrary.util.common;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.baselibrary.dialog.CustomDialog;

/**
 * The app's standard dialogs, built on CustomDialog. Titles, messages and button labels are
 * string resources or text; a title resource of 0 means no title. Button clicks close the dialog
 * and go to the callback.
 */
public class Dialogs {

    /**
     * The single action of the sign-out notice's button.
     */
    public interface ActionCallback {
        void onAction();
    }

    /**
     * Receives the tick box state when OK is pressed in showPrivilegeDialog.
     */
    public interface CheckCallback {
        void onChecked(boolean checked);
    }

    /**
     * The two outcomes of the confirm dialogs; positive and negative wrap these methods and skip a
     * null callback.
     */
    public interface ConfirmCallback {
        void onPositive();

        void onNegative();
    }

    /**
     * The same two outcomes under other names: showConfirmDialog maps onPositive to onConfirm and
     * onNegative to onCancel.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Receives the trimmed text of the input field.
     */
    public interface InputCallback {
        void onInput(String input);
    }

    /**
     * Receives the click on the single OK button of showTextDialog and the methods that delegate
     * to it.
     */
    public interface KnownCallback {
        void onKnown();
    }

    /**
     * The choices of showThreeButtonDialog, whose click handlers call the listener without a null
     * check, so a listener must be passed.
     */
    public interface ThreeButtonListener {
        void onCreateLink();

        void onEditLink();

        void onCancel();
    }

    /**
     * Receives the inflated layout of createCustomDialog before the builder is made, so the caller
     * can find and fill its views.
     */
    public interface ViewCallback {
        void onViewClick(View view);
    }

    private Dialogs() {
    }

    /**
     * Listener that forwards a button click to onPositive; with a null callback the click does
     * nothing here.
     */
    private static DialogInterface.OnClickListener positive(final ConfirmCallback callback) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onPositive();
                }
            }
        };
    }

    /**
     * Listener that forwards a button click to onNegative; with a null callback the click does
     * nothing here.
     */
    private static DialogInterface.OnClickListener negative(final ConfirmCallback callback) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onNegative();
                }
            }
        };
    }

    /**
     * Listener that forwards the single OK click to onKnown; with a null callback the click does
     * nothing here.
     */
    private static DialogInterface.OnClickListener known(final KnownCallback callback) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onKnown();
                }
            }
        };
    }

    /**
     * One flag controls both the back key and outside touches. The dialog is returned so that
     * showThreeButtonDialog can dismiss it from its own click handlers.
     */
    private static CustomDialog show(CustomDialog.Builder builder, Context context, int positiveColorRes, boolean cancelable) {
        CustomDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The colour is set after create, because the button is read from the built dialog. It is
        // skipped for a colour of 0 or when there is no positive button, as in
        // showThreeButtonDialog, whose only button is the negative one.
        if (positiveColorRes != 0 && dialog.getPositiveButton() != null) {
            dialog.getPositiveButton().setTextColor(context.getResources().getColor(positiveColorRes));
        }
        dialog.show();
        return dialog;
    }

    /**
     * Title and message with OK and Cancel.
     */
    public static void showConfirm(Context context, int titleRes, int messageRes, ConfirmCallback callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // A title resource of 0 means no title is set.
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.setMessage(messageRes);
        builder.setPositiveButton(android.R.string.ok, positive(callback));
        builder.setNegativeButton(android.R.string.cancel, negative(callback));
        // Cancelable, so the back key and an outside touch may close it.
        show(builder, context, 0, true);
    }

    /**
     * As showConfirm with the positive label and its colour given.
     */
    public static void showConfirmWithButtons(Context context, int titleRes, int positiveRes, int messageRes, int positiveColorRes, ConfirmCallback callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.setMessage(messageRes);
        builder.setPositiveButton(positiveRes, positive(callback));
        builder.setNegativeButton(android.R.string.cancel, negative(callback));
        // A positiveColorRes of 0 leaves the button in the colour CustomDialog gives it.
        show(builder, context, positiveColorRes, true);
    }

    public static void showConfirmWithCancel(Context context, int titleRes, int positiveRes, int messageRes, ConfirmCallback callback) {
        // The same dialog with the default positive colour.
        showConfirmWithButtons(context, titleRes, positiveRes, messageRes, 0, callback);
    }

    /**
     * A message with the given positive label and Cancel, without a title.
     */
    public static void showInfoDialog(Context context, int positiveRes, String message, ConfirmCallback callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // The message is passed as text, not as a resource, and no title is set.
        builder.setMessage(message);
        builder.setPositiveButton(positiveRes, positive(callback));
        builder.setNegativeButton(android.R.string.cancel, negative(callback));
        show(builder, context, 0, true);
    }

    /**
     * A message with OK and Cancel.
     */
    public static void showConfirmText(Context context, String message, ConfirmCallback callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, positive(callback));
        builder.setNegativeButton(android.R.string.cancel, negative(callback));
        show(builder, context, 0, true);
    }

    /**
     * Both labels given (negative, positive), an optional title; cancelable says whether back or
     * a touch outside closes it.
     */
    public static void showConfirmWithResources(Context context, boolean cancelable, int negativeRes, int positiveRes, int titleRes,
                                                int messageRes, int positiveColorRes, ConfirmCallback callback) {
        // Resolves the message resource to text so that both entry points share one builder path.
        showConfirmWithMessage(context, cancelable, negativeRes, positiveRes, titleRes, context.getString(messageRes), positiveColorRes, callback);
    }

    public static void showConfirmWithMessage(Context context, boolean cancelable, int negativeRes, int positiveRes, int titleRes,
                                              String message, int positiveColorRes, ConfirmCallback callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.setMessage(message);
        builder.setNegativeButton(negativeRes, negative(callback));
        builder.setPositiveButton(positiveRes, positive(callback));
        // Unlike the other confirm dialogs, the caller decides whether it can be cancelled.
        show(builder, context, positiveColorRes, cancelable);
    }

    public static void showConfirmDialog(Context context, int titleRes, int positiveRes, int messageRes, final ConfirmListener listener) {
        // With a null listener, both buttons reach a callback that calls nothing.
        showConfirmWithButtons(context, titleRes, positiveRes, messageRes, 0, new ConfirmCallback() {
            @Override
            public void onPositive() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onNegative() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * A title and message with one button; the back key does not close it.
     */
    public static void showMessageDialog(Context context, int positiveRes, int titleRes, int messageRes, int positiveColorRes, ConfirmCallback callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.setMessage(messageRes);
        builder.setPositiveButton(positiveRes, positive(callback));
        // Not cancelable: the back key and outside touches are turned off.
        show(builder, context, positiveColorRes, false);
    }

    /**
     * A message with one "OK" button.
     */
    public static void showKnownDialog(Context context, String message, KnownCallback callback) {
        // A null title makes showTextDialog set no title.
        showTextDialog(context, null, message, callback);
    }

    public static void showKnownDialog(Context context, String title, String message, KnownCallback callback) {
        showTextDialog(context, title, message, callback);
    }

    public static void showTextDialog(Context context, String title, String message, KnownCallback callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // Only null suppresses the title; an empty string is still set.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, known(callback));
        // Not cancelable, so the single OK button is the way to go on.
        show(builder, context, 0, false);
    }

    /**
     * Tells the user another device signed them out; the one button goes on, the dialog cannot be
     * dismissed otherwise.
     */
    public static void showKickOfflineDialog(Context context, String message, final ActionCallback callback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(message);
        // Written inline rather than with known because the callback type is ActionCallback.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onAction();
                }
            }
        });
        // false stops the back key and outside touches from closing it.
        show(builder, context, 0, false);
    }

    /**
     * A message with a box the user can tick; the box's state goes to the callback on OK.
     */
    public static void showPrivilegeDialog(Context context, String message, final CheckCallback callback) {
        // The message and the tick box are stacked vertically and given to the builder as its
        // content view, in place of a message.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(message);
        final CheckBox check = new CheckBox(context);
        check.setText(android.R.string.ok);
        content.addView(text);
        content.addView(check);
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setView(content);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    // The box is read when the button is clicked, so the callback gets the state
                    // the user left it in.
                    callback.onChecked(check.isChecked());
                }
            }
        });
        // Not cancelable, like the other single-button dialogs.
        show(builder, context, 0, false);
    }

    /**
     * Three choices stacked as title, message and the labels edit, create and cancel.
     */
    public static void showThreeButtonDialog(Context context, String title, String message, String editText, String createText,
                                             String cancelText, final ThreeButtonListener listener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(title);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        content.addView(messageView);
        builder.setView(content);
        // A one-slot array lets the row click handlers, which are made before the dialog exists,
        // reach the dialog. It is filled from show's return value at the end, and the dialog is
        // only on screen after show.
        final CustomDialog[] shown = new CustomDialog[1];
        TextView edit = new TextView(context);
        edit.setText(editText);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then reports the choice.
                shown[0].dismiss();
                listener.onEditLink();
            }
        });
        TextView create = new TextView(context);
        create.setText(createText);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown[0].dismiss();
                listener.onCreateLink();
            }
        });
        // The edit row comes above the create row, below the message.
        content.addView(edit);
        content.addView(create);
        // Cancel is the builder's only button, and it reports onCancel.
        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        });
        // Cancelable, so the back key or an outside touch also closes it.
        shown[0] = show(builder, context, 0, true);
    }

    /**
     * An input field with the hint given; OK hands over the trimmed text.
     */
    public static void showCreateFolderDialog(Context context, int hintRes, final InputCallback callback) {
        final EditText input = new EditText(context);
        input.setHint(hintRes);
        input.setSingleLine(true);
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setView(input);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trims the text, so "  a  " gives "a". Here an empty result still reaches the
                // callback, unlike in showCreateTagDialog.
                callback.onInput(input.getText().toString().trim());
            }
        });
        // Cancel has no listener of its own.
        builder.setNegativeButton(android.R.string.cancel, null);
        show(builder, context, 0, true);
    }

    /**
     * A titled input of at most maxLength characters; an empty input shows the empty-text toast
     * instead of reaching the callback.
     */
    public static void showCreateTagDialog(final Context context, int titleRes, int hintRes, final int emptyRes, int maxLength,
                                           final InputCallback callback) {
        final EditText input = new EditText(context);
        input.setHint(hintRes);
        input.setSingleLine(true);
        // LengthFilter stops typing at maxLength characters and cuts pasted text to fit.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(titleRes);
        builder.setView(input);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = input.getText().toString().trim();
                // Text made only of whitespace counts as empty once trimmed.
                if (TextUtils.isEmpty(text)) {
                    // Shows the emptyRes toast; the callback is not called for this click.
                    Toast.makeText(context, emptyRes, Toast.LENGTH_SHORT).show();
                    return;
                }
                callback.onInput(text);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        show(builder, context, 0, true);
    }

    /**
     * A dialog around a layout of the caller's, which viewCallback fills once inflated. With
     * hasTitle, titleRes is its title and positiveRes labels the positive button; without, the
     * layout carries its own title and titleRes labels the positive button (the agreement passes
     * Exit there). The negative button shows only when hasNegative is set. Returns the builder of
     * the dialog it showed.
     */
    public static CustomDialog.Builder createCustomDialog(Context context, boolean hasTitle, int positiveRes, boolean hasNegative,
                                                          int negativeRes, int titleRes, int layoutRes, int positiveColorRes,
                                                          boolean cancelable, ViewCallback viewCallback, ConfirmCallback callback) {
        // Inflated without a parent, so the layout_ attributes of the layout's root are not
        // resolved against a container.
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        if (viewCallback != null) {
            // Called before the builder exists, so the callback can only prepare the views.
            viewCallback.onViewClick(view);
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (hasTitle) {
            builder.setTitle(titleRes);
        }
        builder.setView(view);
        // For example, hasTitle false with titleRes set to Exit gives a dialog without a title
        // whose positive button reads Exit.
        builder.setPositiveButton(hasTitle ? positiveRes : titleRes, positive(callback));
        if (hasNegative) {
            builder.setNegativeButton(negativeRes, negative(callback));
        }
        show(builder, context, positiveColorRes, cancelable);
        // Returns the builder, not the dialog that was shown.
        return builder;
    }
}
