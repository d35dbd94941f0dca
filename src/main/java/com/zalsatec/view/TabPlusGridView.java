/*
 * Shows a title above a grid of tab entries: a RecyclerView with a GridLayoutManager displays
 * TabPlusInfo items through a TabPlusAdapter. The column count is fixed at 4 on devices that
 * report a phone radio and is otherwise worked out from the screen width. Item clicks go from the
 * adapter to this view, which registers itself as the adapter's listener, and are forwarded
 * unchanged to the OnTabClickListener set on it. setData and setGuestureMode push state into the
 * adapter and then force a full rebind. Most methods first check PatchProxy and skip their body
 * when the call is reported as supported.
 */
package com.zalsatec.view;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.R;
import com.zalsatec.model.TabPlusInfo;
import com.zalsatec.view.adapters.TabPlusAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class TabPlusGridView extends LinearLayout implements TabPlusAdapter.OnTabClickListener {
    private TextView titleView;
    private RecyclerView gridView;
    private TabPlusAdapter gridAdapter;
    private OnTabClickListener tabClickListener;
    private List<TabPlusInfo> tabPlusInfos = new ArrayList();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each constructor calls initView after super, so every way of creating the view builds the
     * grid.
     */
    public TabPlusGridView(Context context) {
        super(context);
        initView(context);
    }

    public TabPlusGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabPlusGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public TabPlusGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9209, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflates into this view, so tv_title and rv_plus must exist in that layout for the
        // lookups below.
        inflate(context, R.layout.item_tab_plus_ui, this);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.gridView = (RecyclerView) findViewById(R.id.rv_plus);
        // Passed to GridLayoutManager as its span count, which for its default vertical
        // orientation is the number of columns.
        int rowCount = 4;
        if (!isPhoneDevice(context)) {
            // devices without telephony get one column per 170 pixels of screen width
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // For example, a 1280-pixel-wide screen gets 1280 / 170 = 7 columns, with the
            // remainder dropped.
            rowCount = dm.widthPixels / 170;
        }
        this.gridView.setLayoutManager(new GridLayoutManager(context, rowCount));
        this.gridAdapter = new TabPlusAdapter(context);
        this.gridView.setAdapter(this.gridAdapter);
        // Registering this view as the adapter's listener is what routes item clicks into
        // onTabClick below.
        this.gridAdapter.setListener(this);
    }

    @Override // com.zalsatec.view.adapters.TabPlusAdapter.OnTabClickListener
    public void onTabClick(int position, int groupPosition) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), new Integer(groupPosition)}, this, changeQuickRedirect, false, 9212, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Both values pass through unchanged; setOnTabClickListener must already have been
            // called before any item click arrives, since the field is used directly.
            this.tabClickListener.onTabClick(position, groupPosition);
        }
    }

    public void setData(List<TabPlusInfo> infos) {
        if (!PatchProxy.proxy(new Object[]{infos}, this, changeQuickRedirect, false, 9210, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The list goes to the adapter as given, and notifyDataSetChanged then rebinds every
            // visible item instead of applying item-level changes.
            this.gridAdapter.setTabs(infos);
            this.gridAdapter.notifyDataSetChanged();
        }
    }

    public void setGuestureMode(boolean able) {
        // For the proxy call the boolean is boxed as a byte, 1 for true and 0 for false. The flag
        // itself is passed unchanged to the adapter's setDisabled, followed by a full rebind.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(able ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9213, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.gridAdapter.setDisabled(able);
            this.gridAdapter.notifyDataSetChanged();
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setTitle(String title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 9211, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.titleView.setText(title);
        }
    }

    /**
     * Returns true when TelephonyManager reports any phone type other than PHONE_TYPE_NONE, such
     * as GSM or CDMA.
     */
    public boolean isPhoneDevice(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9214, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Any device with no phone radio takes the width-based column count.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * position and tabId carry whatever the adapter reported as position and groupPosition.
     */
    public interface OnTabClickListener {
        void onTabClick(int position, int tabId);
    }
}
