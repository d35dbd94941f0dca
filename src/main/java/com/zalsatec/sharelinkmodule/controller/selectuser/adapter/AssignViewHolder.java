/*
 * Caches a select-user row's views; DestineManageAdapter keeps it as the row's tag so recycled
 * rows skip findViewById.
 */
package com.zalsatec.sharelinkmodule.controller.selectuser.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AssignViewHolder {
    CheckBox checkBox;
    LinearLayout insideLayout;
    TextView initial;
    TextView nameText;
    ImageView iconView;

    AssignViewHolder() {
    }
}
