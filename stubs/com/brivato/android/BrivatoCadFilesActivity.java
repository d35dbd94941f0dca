/* Stand-in for the CAD SDK's viewer screen (com.brivato.android.BrivatoCadFilesActivity), not served by
 * any registry. The SDK's screen draws through its native engine, which the app does not ship; this
 * holds only the state its views read: the open screen, whether the drawing has loaded and the
 * command tips line. */
package com.brivato.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class BrivatoCadFilesActivity extends Activity {
    /** The screen now open, or null. */
    public static BrivatoCadFilesActivity instance;

    /** True once the engine has loaded the drawing given in the "fileName" extra. */
    public boolean isloadOk;

    /** The tips line of the command now running; null when no command runs. */
    private String tipsMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public String getTipsMessageValue() {
        return tipsMessage;
    }

    /** Hides the toolbar view given; this screen has no toolbar of its own to hide on null. */
    public void hideToolbar(View toolbar) {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /** Ends the running command: its tips line goes. */
    public void comdEndDo() {
        tipsMessage = null;
    }
}
