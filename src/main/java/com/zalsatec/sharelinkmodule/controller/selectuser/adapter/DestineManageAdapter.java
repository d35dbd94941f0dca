/*
 * Backs an AdapterView list of AssignModel targets and draws each row as an org icon, a team icon,
 * or a circled initial beside the name. The caller supplies the rows with setItems and the
 * selection with setCheckedMap. getView reads both on every bind and ticks a row's checkbox when
 * its targetName is a key in the map. getCount, getItem and getView first call PatchProxy.proxy
 * and return its result when isSupported is true; otherwise they run the local logic. Rows are
 * recycled through the AssignViewHolder tag, so each bind sets the visibility and state of every
 * view it uses.
 */
package com.zalsatec.sharelinkmodule.controller.selectuser.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.link.AssignModel;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.sharelinkmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DestineManageAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Selection keyed by targetName. getView checks only whether a key is present and never reads
     * the Boolean value. setCheckedMap swaps in the caller's map object, so the caller and the
     * adapter share one map.
     */
    private HashMap<String, Boolean> checkedMap = new HashMap<>();
    /**
     * Starts empty, so getCount is 0 until setItems runs. setItems keeps the caller's list
     * reference rather than copying it, so later changes to that list are seen by the next
     * getCount and getView.
     */
    private List<AssignModel> items = new ArrayList();
    /**
     * When true, every row's checkbox is GONE; otherwise every row's checkbox is VISIBLE.
     */
    private boolean hideCheck = false;

    public DestineManageAdapter(Context context, boolean hideCheck) {
        this.context = context;
        this.hideCheck = hideCheck;
    }

    public void setItems(List<AssignModel> items) {
        this.items = items;
    }

    @Override
    // android.widget.Adapter
    public int getCount() {
        // When the proxy reports isSupported, its Integer result replaces the list size.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7789, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.items.size();
    }

    @Override
    // android.widget.Adapter
    public Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7790, new Class[]{Integer.TYPE}, Object.class);
        return proxy.isSupported ? proxy.result : this.items.get(i);
    }

    @Override
    // android.widget.Adapter
    public long getItemId(int i) {
        // Positions double as ids, so an id identifies a slot and not an AssignModel once setItems
        // replaces the list.
        return (long) i;
    }

    @Override
    // android.widget.Adapter
    public View getView(final int i, View view, ViewGroup viewGroup) {
        AssignViewHolder assignViewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 7791, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // getItem also goes through the proxy, so a supported proxied getItem decides which model
        // this row binds.
        AssignModel assignModel = (AssignModel) getItem(i);
        // A null convertView means there is no row to recycle: inflate the layout, find its views
        // once and store them in the tag. Otherwise reuse the tagged holder.
        if (view == null) {
            assignViewHolder = new AssignViewHolder();
            view = View.inflate(this.context, R.layout.item_select_user, null);
            assignViewHolder.nameText = (TextView) view.findViewById(R.id.userinfo);
            assignViewHolder.insideLayout = (LinearLayout) view.findViewById(R.id.ll_inside);
            assignViewHolder.initial = (TextView) view.findViewById(R.id.image_user);
            assignViewHolder.iconView = (ImageView) view.findViewById(R.id.iv_user);
            assignViewHolder.checkBox = (CheckBox) view.findViewById(R.id.cb_file_check);
            view.setTag(assignViewHolder);
        }else{
            assignViewHolder = (AssignViewHolder) view.getTag();
        }
        if (hideCheck) {
            assignViewHolder.checkBox.setVisibility(View.GONE);
        } else {
            assignViewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        // Types 1 and 2 get fixed org and team icons; these are the values DestineModel.toAssign
        // gives org and team agents. Any other type, including 3 for users and 1000 or 1001 from
        // toAssignList, gets a circled initial.
        if (assignModel.targetType == 1) {
            assignViewHolder.initial.setVisibility(View.GONE);
            assignViewHolder.iconView.setVisibility(View.VISIBLE);
            assignViewHolder.iconView.setImageResource(R.drawable.icon_destion_org);
            assignViewHolder.nameText.setText(assignModel.targetName);
        } else if (assignModel.targetType == 2) {
            assignViewHolder.initial.setVisibility(View.GONE);
            assignViewHolder.iconView.setVisibility(View.VISIBLE);
            assignViewHolder.iconView.setImageResource(R.drawable.icon_destion_team);
            assignViewHolder.nameText.setText(assignModel.targetName);
        } else {
            String initialLetter = "";
            assignViewHolder.initial.setVisibility(View.VISIBLE);
            assignViewHolder.iconView.setVisibility(View.GONE);
            if (assignModel.targetName.length() > 1) {
                // Takes the first character of the name, e.g. "Sales" gives "S".
                initialLetter = assignModel.targetName.substring(0, 1);
            }
            assignViewHolder.initial.setText(initialLetter);
            // A new oval is built on each bind. Its fill is set only on API 23 (M) and above,
            // where Context.getColor exists.
            GradientDrawable ovalDrawable = new OvalDrawable();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ovalDrawable.setColor(this.context.getColor(R.color.header_background_color));
            }
            assignViewHolder.initial.setBackground(ovalDrawable);
            assignViewHolder.nameText.setText(assignModel.targetName);
            // 1000 marks a mobile-number target
            if (assignModel.targetType == 1000) {
                assignViewHolder.nameText.setText(AppUtil.maskSensitiveText(assignModel.targetName));
            }
        }
        // Types 1, 2 and 3 show the inside layout and cap the name at 205 dp; all other types hide
        // it and allow 280 dp. For example, a team row (2) gets 205 dp, converted to pixels for
        // this context by ScreenUtils.
        if (assignModel.targetType == 1 || assignModel.targetType == 2 || assignModel.targetType == 3) {
            assignViewHolder.insideLayout.setVisibility(View.VISIBLE);
            assignViewHolder.nameText.setMaxWidth(ScreenUtils.dpToPxWithContext(this.context, 205));
        } else {
            assignViewHolder.insideLayout.setVisibility(View.GONE);
            assignViewHolder.nameText.setMaxWidth(ScreenUtils.dpToPxWithContext(this.context, 280));
        }
        // Selection is matched by targetName, so two targets with the same name share one checked
        // state. Both outcomes are set explicitly because the CheckBox may come from a recycled
        // row.
        if (getCheckedMap().containsKey(assignModel.targetName)) {
            assignViewHolder.checkBox.setChecked(true);
        } else {
            assignViewHolder.checkBox.setChecked(false);
        }
        return view;
    }

    /**
     * Returns the live map, not a copy, so callers that add or remove keys change what the next
     * getView shows.
     */
    public HashMap<String, Boolean> getCheckedMap() {
        return this.checkedMap;
    }

    public void setCheckedMap(HashMap<String, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }
}
