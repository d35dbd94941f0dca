/*
 * Lists publish flows as ProcessEntity rows, and the checked flag lives on each entity, so the
 * single selection survives row recycling. setProcesses fills the list and checks the first flow,
 * setSingleChecked moves the check, and getView draws the check icon from the flag. Detail taps go
 * to whatever listener is set at the moment of the tap.
 */
package com.zalsatec.filepublishmodule.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.filepublishmodule.R;
import com.zalsatec.filepublishmodule.model.ProcessEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The publish flows a user may start, one checked at a time (the first until another is tapped);
 * each row's detail button hands its flow to the OnDetailClickListener.
 */
public class ProcessAdapter extends BaseAdapter {

    public interface OnDetailClickListener {
        void onDetailBtnClick(ProcessEntity process);
    }

    private final Context context;
    private final List<ProcessEntity> processes = new ArrayList<>();
    private OnDetailClickListener detailListener;

    public ProcessAdapter(Context context) {
        this.context = context;
    }

    public void setDetailListener(OnDetailClickListener listener) {
        this.detailListener = listener;
    }

    /** Replaces the rows; the first flow is the checked one. */
    public void setProcesses(List<ProcessEntity> list) {
        processes.clear();
        processes.addAll(list);
        // On an empty list the loop does nothing and no flow is checked.
        setSingleChecked(0);
    }

    /** Checks the flow at position and unchecks every other. */
    public void setSingleChecked(int position) {
        for (int i = 0; i < processes.size(); i++) {
            // A position outside the list, such as -1, leaves every flow unchecked. With three
            // flows and position 1, the flags become false, true, false.
            processes.get(i).setChecked(i == position);
        }
    }

    @Override
    public int getCount() {
        return processes.size();
    }

    @Override
    public ProcessEntity getItem(int position) {
        return processes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the flow's own id, not its position.
        return processes.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_publish_process, parent, false);
        }
        final ProcessEntity process = processes.get(position);
        ((TextView) convertView.findViewById(R.id.tv_process_name)).setText(process.getName());
        ((ImageView) convertView.findViewById(R.id.iv_process_check)).setImageResource(
                process.isChecked() ? R.drawable.icon_process_checked : R.drawable.icon_process_unchecked);
        // A new click listener is bound on each call, so a recycled row's button hands over the
        // flow it now shows, not the one it was first made for.
        convertView.findViewById(R.id.iv_process_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailListener != null) {
                    detailListener.onDetailBtnClick(process);
                }
            }
        });
        return convertView;
    }
}
