package com.zalsatec.model.callback;

/**
 * What a pull-down menu (ChangeSpacePullDownMenu) tells its owner: setDismissIcon when it starts
 * to close, show once it has closed, then the chosen button: onConfirm, onCancel, onRetry or
 * dismiss.
 */
public interface DialogActionCallback {

    void setDismissIcon();

    void show();

    void onConfirm();

    void onCancel();

    void onRetry();

    void dismiss();
}
