package com.zalsatec.powermodule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.powermodule.R;

import java.util.List;

/**
 * Members of the member check dialog: the members of a batch of grants that can no longer take a
 * grant, each by name with the reason its status gives (no longer effective or frozen).
 */
public class ImPowerListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImPowerInfo> infos;

    public ImPowerListAdapter(Context context, List<ImPowerInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_member_check_item, parent, false);
        }
        ImPowerInfo info = infos.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.agentName);
        TextView status = convertView.findViewById(R.id.tv_info);
        if (info.freeze || ImPowerInfo.errorStatusOf(info.status) == 2) {
            status.setText(R.string.text_power_member_frozen);
        } else {
            status.setText(R.string.text_power_member_ineffective);
        }
        return convertView;
    }
}
