/*
 * Feeds a list view with ImPowerInfo rows. getView inflates a row or reuses one, then picks either
 * a type icon or a one-letter avatar by agentType, fills in the name and, for users, the e-mail,
 * and hides both status markers. The rows come from setItems, and the remove marker depends on the
 * mode fixed at construction.
 */
package com.zalsatec.powermodule.view.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.powermodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Members picked on the add screen: each with its avatar (a team or department icon, else the
 * name's first letter), its name and, for a user, the e-mail address; mode 1 (the add screen's
 * list) marks each row as removable on tap.
 */
public class ImPowerInfoAdapter extends BaseAdapter {
    private final Context context;
    private final int mode;
    /**
     * Starts as an empty list, so getCount is 0 until setItems is called.
     */
    private List<ImPowerInfo> items = new ArrayList<>();

    public ImPowerInfoAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it show on the next redraw.
     * It must not be null, since getCount calls size on it.
     */
    public void setItems(List<ImPowerInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_impower_item, parent, false);
        }
        ImPowerInfo info = items.get(position);
        TextView avatar = convertView.findViewById(R.id.image_user);
        ImageView icon = convertView.findViewById(R.id.iv_user);
        // Both branches set the visibility of both the icon and the avatar, so a reused row of the
        // other kind shows only one of them. "team" gets the team icon and "org" the group icon;
        // any other type, null included, gets the letter avatar.
        if ("team".equals(info.agentType) || "org".equals(info.agentType)) {
            avatar.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource("team".equals(info.agentType) ? R.drawable.icon_destion_team : R.drawable.icon_destion_group);
        } else {
            avatar.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            // A null or empty name gives a blank avatar; a name such as "Alice" gives "A". A new
            // oval background is made each time the row is bound.
            avatar.setText(info.agentName == null || info.agentName.isEmpty() ? "" : String.valueOf(info.agentName.charAt(0)));
            GradientDrawable oval = new OvalDrawable();
            oval.setColor(context.getResources().getColor(R.color.dialog_blue_pressed));
            avatar.setBackground(oval);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.agentName);
        ((TextView) convertView.findViewById(R.id.tv_privilege_type)).setText("user".equals(info.agentType) ? info.email : "");
        convertView.findViewById(R.id.ll_status_fail).setVisibility(View.GONE);
        convertView.findViewById(R.id.ll_status_freeze).setVisibility(View.GONE);
        // Mode 1 shows the remove marker; any other mode hides it.
        convertView.findViewById(R.id.iv_remove).setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
