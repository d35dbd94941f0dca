package com.zalsatec.helper;

import com.zalsatec.basecontroller.activity.BaseActivity;

/**
 * Something the app does on a screen with a piece of text (for example what the user copied):
 * handleAction runs handleResult when canHandle accepts the text.
 */
public interface ActivityActionHandler {

    void handleAction(BaseActivity activity, String action);

    boolean canHandle(BaseActivity activity, String action);

    void handleResult(BaseActivity activity, String action);
}
