/*
 * Entry screen for log management. A radio group picks the global Logger level among debug, warn
 * and error, and a button opens SettingLoganActivity. On creation the group is set to match
 * Logger.getLevel. Checking a button, whether in code or by tap, goes through the listener and
 * writes that level back to Logger.
 */
package com.valdenex.logan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StartLoganActivity extends BaseActivity {

    /**
     * Robust hot-patch hook checked first in each method and listener below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Button getLogButton = null;

    private ImageView backView = null;

    /**
     * Its checked button and Logger's level are kept in step both ways, by initLevel and by the
     * change listener.
     */
    private RadioGroup levelGroup = null;

    private void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48, new Class[0], Void.TYPE).isSupported) {
            levelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (!PatchProxy.proxy(new Object[]{group, Integer.valueOf(checkedId)}, this, changeQuickRedirect, false, 50, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Each radio id maps to one Logger level. Any other id, such as the -1
                        // RadioGroup passes when the selection is cleared, falls back to debug.
                        if (checkedId == R.id.rb_debug) {
                            Logger.setLevel(Logger.Level.D);
                        } else if (checkedId == R.id.rb_warn) {
                            Logger.setLevel(Logger.Level.W);
                        } else if (checkedId == R.id.rb_error) {
                            Logger.setLevel(Logger.Level.E);
                        } else {
                            Logger.setLevel(Logger.Level.D);
                        }
                    }
                }
            });
            getLogButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 51, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent(StartLoganActivity.this, SettingLoganActivity.class);
                        // Opens the settings screen on top without finishing this one, so back
                        // returns here.
                        startActivity(intent);
                    }
                }
            });
            backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 52, new Class[]{View.class}, Void.TYPE).isSupported) {
                        StartLoganActivity.this.finish();
                    }
                }
            });
        }
    }

    private void findViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49, new Class[0], Void.TYPE).isSupported) {
            getLogButton = findViewById(R.id.getLog);
            backView = findViewById(R.id.back);
            levelGroup = findViewById(R.id.radioGroup);
            // The shared header's title is set here along with the view lookups.
            TextView titleView = (TextView) findViewById(R.id.activity_title);
            titleView.setText(R.string.logan_manage);
        }
    }

    private void initLevel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47, new Class[0], Void.TYPE).isSupported) {
            Logger.Level level = Logger.getLevel();
            // Uses the same mapping as the listener, in reverse, from level to button.
            if (level == Logger.Level.D) {
                levelGroup.check(R.id.rb_debug);
            } else if (level == Logger.Level.W) {
                levelGroup.check(R.id.rb_warn);
            } else if (level == Logger.Level.E) {
                levelGroup.check(R.id.rb_error);
            } else {
                levelGroup.check(R.id.rb_debug);
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 46, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.start_logan);
            // findViews finds the views the other two steps use. initListeners registers the
            // listener before initLevel checks a button, so that check can itself call
            // Logger.setLevel. A level other than D, W or E can therefore be reset to debug.
            findViews();
            initListeners();
            initLevel();
        }
    }
}
