/*
 * Shows a bottom-anchored dialog that lists strings, with an optional title and cancel button, and
 * reports the user's choice through OnActionSheetListener. show inflates the layout, binds the
 * list through ActionSheetAdapter and wires the click handlers. It then stretches the view to the
 * screen width and shows the dialog. The adapter reads rows from the caller's list by position, so
 * the index passed to onItemSelected is the index into that list. Both click handlers call the
 * listener before they dismiss the dialog.
 */
package com.zalsatec.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ActionSheet {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Dismissing the dialog by any route other than the two click handlers, such as the back key,
     * calls neither method.
     */
    public interface OnActionSheetListener {
        void onCancel();

        void onItemSelected(int position);
    }

    /**
     * actionList supplies the rows in order. If title is null or empty, the title is hidden; if
     * cancelText is null or empty, the layout's own cancel label is kept. The boolean goes to the
     * patch check as a byte, 1 for true.
     */
    public static void show(Context context, List<String> actionList, String title, boolean showCancel, String cancelText, final OnActionSheetListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, actionList, title, showCancel ? (byte) 1 : (byte) 0, cancelText, listener}, null, changeQuickRedirect, true, 2795, new Class[]{Context.class, List.class, String.class, Boolean.TYPE, String.class, OnActionSheetListener.class}, Void.TYPE).isSupported) {
            final Dialog dialog = new Dialog(context, R.style.ActionSheetBottom);
            // The view is inflated with no parent, so it has no layout params until setContentView
            // attaches it. The width change below depends on that order.
            View view = LayoutInflater.from(context).inflate(R.layout.action_sheet_bottom, null);
            dialog.setContentView(view);
            TextView titleText = (TextView) view.findViewById(R.id.tv_title);
            ListView listView = (ListView) view.findViewById(R.id.lv_list);
            TextView btCancel = (TextView) view.findViewById(R.id.tv_cancel);
            ActionSheetAdapter adapter = new ActionSheetAdapter(context, actionList);
            listView.setAdapter(adapter);
            if (!TextUtils.isEmpty(title)) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
            } else {
                titleText.setVisibility(View.GONE);
            }
            if (showCancel) {
                btCancel.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(cancelText)) {
                    btCancel.setText(cancelText);
                }
            } else {
                btCancel.setVisibility(View.GONE);
            }
            // The listener is attached even when the button is hidden, but a GONE view receives no
            // clicks.
            btCancel.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2796, new Class[]{View.class}, Void.TYPE).isSupported && listener != null) {
                        listener.onCancel();
                        dialog.dismiss();
                    }
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes actionList directly; for a list of three strings, the rows
                    // report 0, 1 and 2.
                    if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2797, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported || listener == null) {
                        return;
                    }
                    listener.onItemSelected(position);
                    dialog.dismiss();
                }
            });
            // Setting the width to widthPixels makes the sheet span the whole screen, for example
            // 1080 on a display 1080 pixels wide.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(lp);
            // Pins the sheet to the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation2);
            dialog.show();
        }
    }

    /**
     * Backs the sheet's ListView with the caller's string list. It holds that same list object
     * rather than a copy and recycles row views through ViewHolder tags.
     */
    public static class ActionSheetAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private List<String> items;

        /**
         * Caches the row's TextView so that recycled rows skip findViewById.
         */
        public class ViewHolder {
            public TextView label;

            ViewHolder() {
            }
        }

        public ActionSheetAdapter(Context ctx, List<String> stringList) {
            this.context = ctx;
            this.items = stringList;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2798, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return this.items.size();
        }

        /**
         * For a position outside the list this throws IndexOutOfBoundsException, as List.get does;
         * getItem and getView both go through here.
         */
        public String getItemText(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2799, new Class[]{Integer.TYPE}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return this.items.get(position);
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2801, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return getItemText(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they do not stay stable if the list changes.
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            ViewGroup viewGroup = parent;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, viewGroup}, this, changeQuickRedirect, false, 2800, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            String label = getItemText(position);
            // A null convertView means there is no row to recycle, so a new row is inflated and
            // its holder is stored as the tag. Otherwise the holder from the earlier inflation is
            // reused.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(this.context, R.layout.action_sheet_bottom_item, null);
                holder.label = (TextView) view.findViewById(R.id.tv_item);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            holder.label.setText(label);
            return view;
        }
    }
}
