/*
 * Shows a bottom operation menu with one item that opens the exchange space. onCreate builds the
 * item list and then displays it, and tapping the item navigates and then closes the menu.
 */
package com.zalsatec.exchangemodule.controller;

import android.os.Bundle;

import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.zalsatec.exchangemodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MineBottomActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void initButtons() {
        // When a Robust patch is active for this method, the proxy reports isSupported and the
        // body below is skipped; the same guard opens every method here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onClick never reads which item was tapped, so the id given here does not change where a
        // tap leads.
        MenuItem exchange = newMenuItem(getResources().getString(R.string.exchange_title), R.mipmap.mine_bd_icon, 400220);

        mDatas.add(exchange);
    }

    @Override
    public void onClick(MenuItem data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5655, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
            return;
        }
        Navigator.openExchangeSpace(this);
        // Leaves the menu through the back-press path once navigation has been started.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5653, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // mDatas must be filled before displayMenu renders the menu.
        initButtons();
        displayMenu();
    }
}
