package com.zalsatec.commonview.listener;

/**
 * Told the password typed in a password box.
 */
public interface OnPasswordChangeListener {
    void onPasswordChange(String password);
}
