package com.zalsatec.commonview.listener;

/**
 * Told the account name typed or picked in an account box.
 */
public interface OnUsernameChangeListener {
    void onUsernameChanged(String username);
}
