/*
 * Collects a written opinion for one approval action in a popup. actionType is set before the
 * popup binds, and bindViews then uses it to decide whether the agree or the refuse button shows
 * and which cached draft goes back into the input. The text watcher updates the character count on
 * every edit and stores the draft under the current action type. So a draft typed under one action
 * reappears when the popup is bound again with that action. Each button hands the input text to
 * the listener, when one is set, and then dismisses the popup.
 */
package com.zalsatec.approvalmodule.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.databinding.PopupApprovalFeedbackBinding;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baseview.BasePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 审批弹框弹框
 */

public class ApprovalFeedbackPopup extends BasePopupWindow<PopupApprovalFeedbackBinding> {
    /**
     * bindViews compares this to "AGREE" and "REFUSE"; any other value leaves both buttons at the
     * visibility the layout gives them.
     */
    private String actionType;
    private FeedbackListener listener;
    /**
     * Drafts are keyed by action type, e.g. "AGREE" maps to the last text typed while the agree
     * action was shown. The map lives as long as this popup object, so drafts survive dismiss and
     * reshow.
     */
    private HashMap<String, String> inputCache = new HashMap<>();

    public ApprovalFeedbackPopup(BaseActivity activity) {
        super(activity);
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_approval_feedback;
    }

    @Override
    public void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.agreeButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 413, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    // The input text is passed as it is, possibly empty, and dismiss follows even
                    // when no listener is set.
                    listener.onAgree(binding.feedbackInput.getText().toString());
                }
                dismiss();
            }
        });

        binding.refuseButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 414, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onRefuse(binding.feedbackInput.getText().toString());
                }
                dismiss();
            }
        });

        binding.feedbackInput.addTextChangedListener(new TextWatcher() {

            public static ChangeQuickRedirect changeQuickRedirect;
            // Holds the latest text from onTextChanged. afterTextChanged reads it, because
            // TextWatcher calls onTextChanged before afterTextChanged for the same edit.
            private CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                text = sequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 415, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The count is the length of the whole field, e.g. typing "ok" shows 2.
                binding.wordCountText.setText(String.valueOf(text.length()));
                // With a null or empty actionType, nothing is cached, and bindViews finds
                // nothing to restore.
                if (!TextUtils.isEmpty(actionType)) {
                    inputCache.put(actionType, text.toString());
                }
            }
        });
    }

    @Override
    public void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The window resizes for the soft keyboard, so the layout shrinks to fit above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (TextUtils.equals(actionType, "AGREE")) {
            binding.agreeButton.setVisibility(View.VISIBLE);
            binding.refuseButton.setVisibility(View.GONE);
        } else if (TextUtils.equals(actionType, "REFUSE")) {
            binding.refuseButton.setVisibility(View.VISIBLE);
            binding.agreeButton.setVisibility(View.GONE);
        }
        // Only a non-empty draft overwrites the field. setText also fires the watcher, which
        // stores the same text again and refreshes the count.
        String cachedText = inputCache.get(actionType);
        if (!TextUtils.isEmpty(cachedText)) {
            binding.feedbackInput.setText(cachedText);
        }
    }

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the input text at click time; which one fires depends on the button
     * bindViews left visible.
     */
    public interface FeedbackListener {
        void onAgree(String s);

        void onRefuse(String s);
    }

    @Override
    public float getBackgroundAlpha() {
        return 0.55f;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
