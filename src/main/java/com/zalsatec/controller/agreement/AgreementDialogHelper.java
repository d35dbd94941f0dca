/*
 * Builds the agreement consent dialog through Dialogs.createCustomDialog and turns the
 * user-agreement and privacy-policy phrases in its body text into tappable links.
 * showAgreementDialog hands the dialog an AgreementViewBinder, which fills the dialog's view when
 * onViewClick is called. The binder wraps each phrase in a LinkSpan via setLinkSpanByText, and a
 * tap on a LinkSpan reaches openAgreementActivity through its SpanActionListener, which opens
 * UserAgreementActivity with type 1 for privacy or 2 for the user agreement. Every method first
 * passes its arguments to Robust's PatchProxy and returns the patch's result instead of running
 * its own body when that result reports isSupported.
 */
package com.zalsatec.controller.agreement;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.controller.activity.UserAgreementActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AgreementDialogHelper {

    /**
     * Redirect hook that PatchProxy consults before each method body of this class runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the outcome of the dialog's buttons; showAgreementDialog sets which button reaches
     * which method.
     */
    public interface DialogCallback {
        void onPositive();
        void onNegative();
    }

    /**
     * msgResen becomes the title text resource and fileContent the linkified body text, and
     * AgreementViewBinder applies both once the view exists; dialogType is passed to
     * Dialogs.createCustomDialog unchanged.
     */
    public CustomDialog.Builder showAgreementDialog(Context context, int dialogType, int msgResen, String fileContent, DialogCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dialogType), new Integer(msgResen), fileContent, callback}, this, changeQuickRedirect, false, 5432, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, DialogCallback.class}, CustomDialog.Builder.class);
        if (result.isSupported) {
            return (CustomDialog.Builder) result.result;
        }
        return Dialogs.createCustomDialog(context, false, R.string.next_page, true, dialogType, R.string.exit, R.layout.custom_layout_agreement, R.color.primary_red, false,
                new AgreementViewBinder(this, fileContent, msgResen, context),
                new Dialogs.ConfirmCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The dialog's positive button is forwarded to the callback's onNegative, and
                    // its negative button, below, to onPositive; a null callback makes both do
                    // nothing.
                    @Override // com.zalsatec.baselibrary.util.common.Dialogs.ConfirmCallback
                    public void onPositive() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5443, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (callback != null) {
                            callback.onNegative();
                        }
                    }

                    @Override // com.zalsatec.baselibrary.util.common.Dialogs.ConfirmCallback
                    public void onNegative() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5444, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (callback != null) {
                            callback.onPositive();
                        }
                    }
                });
    }

    /**
     * Holds the values captured by showAgreementDialog until onViewClick runs; the view passed in
     * must contain dialog_agreement_title and page1_link.
     */
    public class AgreementViewBinder implements Dialogs.ViewCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        final AgreementDialogHelper helper;
        final String text;
        final int messageResId;
        final Context context;

        AgreementViewBinder(AgreementDialogHelper helper, String str, int i, Context context) {
            this.helper = helper;
            this.text = str;
            this.messageResId = i;
            this.context = context;
        }

        @Override // com.zalsatec.baselibrary.util.common.Dialogs.ViewCallback
        public void onViewClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5438, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Both link calls share this one SpannableString, so the second setText shows both
            // spans; a fresh copy per call would keep only the user-agreement link.
            SpannableString span = new SpannableString(this.text);
            ((TextView) view.findViewById(R.id.dialog_agreement_title)).setText(this.messageResId);
            TextView page1Link = (TextView) view.findViewById(R.id.page1_link);
            // A transparent highlight stops LinkMovementMethod from painting a colored background
            // behind a link while it is pressed.
            page1Link.setHighlightColor(this.context.getResources().getColor(android.R.color.transparent));
            String userPootocolText = this.context.getResources().getString(R.string.user_agreement);
            String privacyText = this.context.getResources().getString(R.string.privacy_protocol);
            // The privacy link is added first and the user-agreement link second; each phrase must
            // occur in the body text, and only its first occurrence becomes a link.
            this.helper.setLinkSpanByText(page1Link, span, privacyText, this.helper.new LinkSpan(new PrivacyLinkListener(this)));
            this.helper.setLinkSpanByText(page1Link, span, userPootocolText, this.helper.new LinkSpan(new UserLinkListener(this)));
        }

        /**
         * Opens the privacy document with type 1 and tints its link gray_949; UserLinkListener
         * does the same with type 2.
         */
        public class PrivacyLinkListener implements SpanActionListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            final AgreementViewBinder binder;

            PrivacyLinkListener(AgreementViewBinder binder) {
                this.binder = binder;
            }

            @Override // com.zalsatec.controller.agreement.AgreementDialogHelper.SpanActionListener
            public void onLinkClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5439, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                this.binder.helper.openAgreementActivity(this.binder.context, 1);
            }

            @Override // com.zalsatec.controller.agreement.AgreementDialogHelper.SpanActionListener
            public void onLinkStyle(TextPaint style) {
                if (PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 5440, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                style.setColor(this.binder.context.getResources().getColor(R.color.gray_949));
            }
        }

        public class UserLinkListener implements SpanActionListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            final AgreementViewBinder binder;

            UserLinkListener(AgreementViewBinder binder) {
                this.binder = binder;
            }

            @Override // com.zalsatec.controller.agreement.AgreementDialogHelper.SpanActionListener
            public void onLinkClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5441, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                this.binder.helper.openAgreementActivity(this.binder.context, 2);
            }

            @Override // com.zalsatec.controller.agreement.AgreementDialogHelper.SpanActionListener
            public void onLinkStyle(TextPaint style) {
                if (PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 5442, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                style.setColor(this.binder.context.getResources().getColor(R.color.gray_949));
            }
        }
    }

    /**
     * Links the first occurrence of text in span. Example: in the body "Read the User Agreement",
     * the phrase "User Agreement" gives start 9 and end 23. If the phrase is absent, indexOf
     * yields -1 and setSpan rejects the negative start with an exception.
     */
    final void setLinkSpanByText(TextView view, SpannableString span, String text, ClickableSpan clickableSpan) {
        if (PatchProxy.proxy(new Object[]{view, span, text, clickableSpan}, this, changeQuickRedirect, false, 5433, new Class[]{TextView.class, SpannableString.class, String.class, ClickableSpan.class}, Void.TYPE).isSupported) {
            return;
        }
        int pointStart = span.toString().indexOf(text);
        applyLinkSpan(view, span, pointStart, pointStart + text.length(), clickableSpan);
    }

    /**
     * Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The ClickableSpan receives taps only once
     * LinkMovementMethod is installed; without it the span is drawn but clicks are ignored.
     */
    private void applyLinkSpan(TextView view, SpannableString span, int start, int end, ClickableSpan clickableSpan) {
        if (PatchProxy.proxy(new Object[]{view, span, new Integer(start), new Integer(end), clickableSpan}, this, changeQuickRedirect, false, 5434, new Class[]{TextView.class, SpannableString.class, Integer.TYPE, Integer.TYPE, ClickableSpan.class}, Void.TYPE).isSupported) {
            return;
        }
        span.setSpan(clickableSpan, start, end, 33);
        view.setText(span);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The type travels as the int extra box_intent_agreement_type. No FLAG_ACTIVITY_NEW_TASK is
     * added, and Android rejects such a start from a non-Activity context, so callers are expected
     * to pass an Activity.
     */
    final void openAgreementActivity(Context context, int type) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(type)}, this, changeQuickRedirect, false, 5435, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra("box_intent_agreement_type", type);
        context.startActivity(intent);
    }

    /**
     * Lets each LinkSpan hand both its click action and its paint styling to a single listener.
     */
    public interface SpanActionListener {
        void onLinkClick();
        void onLinkStyle(TextPaint textPaint);
    }

    public class LinkSpan extends ClickableSpan {

        public static ChangeQuickRedirect changeQuickRedirect;
        private SpanActionListener listener;

        public LinkSpan(SpanActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5445, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            this.listener.onLinkClick();
        }

        /**
         * super.updateDrawState is not called, so ClickableSpan's default link color and underline
         * are skipped and the link looks only as the listener styles it.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5446, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                return;
            }
            this.listener.onLinkStyle(ds);
        }
    }
}
