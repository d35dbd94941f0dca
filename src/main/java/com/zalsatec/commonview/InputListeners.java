package com.zalsatec.commonview;

/**
 * Listeners of the account input box.
 */
public class InputListeners {

    /**
     * Asked to fill in the saved password once an account name has been picked.
     */
    public interface OnUsernameChangeListener {
        void fillPassword(String username);
    }
}
