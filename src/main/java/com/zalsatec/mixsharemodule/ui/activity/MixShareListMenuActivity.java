/*
 * Builds the operation menu for one share item passed in the intent, choosing entries from the
 * item's expired and status values and handing them to the base menu activity to display.
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.os.Bundle;

import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.controller.MixShareUtils;
import com.zalsatec.mixsharemodule.model.MixShareItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MixShareListMenuActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 6413, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            MixShareItem mixShareItem = (MixShareItem) getIntent().getParcelableExtra("box_intent_pull_down_menu_data");
            // The header icon is chosen from both flags together by MixShareUtils.getStatusIcon.
            int statusIcon = MixShareUtils.getStatusIcon(mixShareItem.expired, mixShareItem.status);
            setFileName(mixShareItem.name, statusIcon);
            // Copy and stop-or-restart appear only when expired equals 1, and status 1 selects
            // stop over restart. Example: expired 1 and status 1 give copy, stop, modify, delete;
            // expired 0 gives modify and delete.
            if (mixShareItem.expired == 1) {
                this.mDatas.add(newMenuItem(getResources().getString(R.string.mixshare_menu_copy), R.drawable.icon_file_list_copy, 400290));
                if (mixShareItem.status == 1) {
                    this.mDatas.add(newMenuItem(getResources().getString(R.string.mixshare_menu_stop), R.drawable.icon_file_list_stop_mixshare, 400310));
                } else {
                    this.mDatas.add(newMenuItem(getResources().getString(R.string.mixshare_menu_restart), R.drawable.icon_file_list_restart_mixshare, 400320));
                }
            }
            // Modify and delete are added for every item, after any conditional entries, so they
            // always end the list.
            this.mDatas.add(newMenuItem(getResources().getString(R.string.mixshare_menu_modify), R.drawable.icon_file_list_modify_mixshare, 400300));
            this.mDatas.add(newMenuItem(getResources().getString(R.string.mixshare_menu_delete), R.drawable.icon_file_list_delete, 400330));
            displayMenu();
        }
    }
}
