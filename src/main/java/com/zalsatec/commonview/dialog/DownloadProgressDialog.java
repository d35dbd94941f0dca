package com.zalsatec.commonview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.commonview.R;

/**
 * Progress of the transfer a preview waits for: name, bar and percentage of the task, its error
 * with a retry button when it failed, and a cancel button.
 */
public class DownloadProgressDialog extends Dialog {
    private final TextView nameText;
    private final ProgressBar progressBar;
    private final TextView percentText;
    private final TextView errorText;
    private final View retryButton;
    private final View cancelButton;

    public DownloadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_transfer_progress);
        setCanceledOnTouchOutside(false);
        nameText = findViewById(R.id.tv_transfer_name);
        progressBar = findViewById(R.id.pb_transfer);
        percentText = findViewById(R.id.tv_transfer_percent);
        errorText = findViewById(R.id.tv_transfer_error);
        retryButton = findViewById(R.id.btn_transfer_retry);
        cancelButton = findViewById(R.id.btn_transfer_cancel);
        progressBar.setMax(100);
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    /**
     * Shows the task's progress; a task with an error shows it and offers a retry.
     */
    public void updateTask(TaskInfo task) {
        String name = !TextUtils.isEmpty(task.upload_name) ? task.upload_name : task.remote_path;
        nameText.setText(name);
        int percent = task.length > 0 ? (int) Math.min(100, task.position * 100 / task.length) : 0;
        progressBar.setProgress(percent);
        percentText.setText(percent + "%");
        boolean failed = !TextUtils.isEmpty(task.error);
        errorText.setText(failed ? task.error : "");
        errorText.setVisibility(failed ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    /**
     * Back to the start: no progress, no error.
     */
    public void reset() {
        nameText.setText("");
        progressBar.setProgress(0);
        percentText.setText("0%");
        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * The transfer failed with message: shown under the bar, with the retry button.
     */
    public void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
    }
}
