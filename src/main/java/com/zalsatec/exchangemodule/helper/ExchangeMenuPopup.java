package com.zalsatec.exchangemodule.helper;

import android.app.Activity;
import android.app.AlertDialog;

import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.exchangemodule.R;

/**
 * The exchange space's "more" menu (title bar's right icon): starts a new exchange on the
 * exchange module's routed launch screen.
 */
public class ExchangeMenuPopup {
    private static ExchangeMenuPopup instance;

    public static synchronized ExchangeMenuPopup getInstance() {
        if (instance == null) {
            instance = new ExchangeMenuPopup();
        }
        return instance;
    }

    public void show(final Activity activity) {
        String[] items = {activity.getString(R.string.exchange_menu_new)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) ->
                        ActivityRouter.navigateToPath("/exchangemodule/ExchangeManualActivity", null, activity))
                .show();
    }
}
