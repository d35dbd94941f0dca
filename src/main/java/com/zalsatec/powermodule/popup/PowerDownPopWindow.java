package com.zalsatec.powermodule.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsatec.powermodule.R;

/**
 * Drop-down of the grant picker that switches the member list between the organization (teams),
 * the departments (org) and all users. The starting choice is the server's default list (0 teams,
 * 1 departments; any other value departments, as the picker opens then).
 */
public class PowerDownPopWindow extends PopupWindow implements View.OnClickListener {
    private final TextView teamView;
    private final TextView orgView;
    private final TextView userView;
    private OnModeSelectedListener listener;

    public interface OnModeSelectedListener {
        void onOrganizationSelected();

        void onGroupSelected();

        void onUserSelected();
    }

    public PowerDownPopWindow(Activity activity, int defaultDisplayData) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_power_down, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View root = getContentView();
        teamView = root.findViewById(R.id.tv_power_team);
        orgView = root.findViewById(R.id.tv_power_org);
        userView = root.findViewById(R.id.tv_power_user);
        teamView.setOnClickListener(this);
        orgView.setOnClickListener(this);
        userView.setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        select(defaultDisplayData == 0 ? teamView : orgView);
    }

    public void setListener(OnModeSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the choices below the anchor, or closes them when they are showing. */
    public void toggle(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    private void select(TextView chosen) {
        teamView.setSelected(chosen == teamView);
        orgView.setSelected(chosen == orgView);
        userView.setSelected(chosen == userView);
    }

    @Override
    public void onClick(View v) {
        select((TextView) v);
        dismiss();
        if (listener == null) {
            return;
        }
        if (v == teamView) {
            listener.onOrganizationSelected();
        } else if (v == orgView) {
            listener.onGroupSelected();
        } else {
            listener.onUserSelected();
        }
    }
}
