/*
 * Lists DestineModel search results and lays out each row by its agentType string. "user" rows get
 * a circled first letter plus optional email and phone lines; "team" and "org" rows get a fixed
 * icon with the name only. setItems copies the entries into the adapter's own list, and getView
 * binds each row through a SearchViewHolder stored in the view tag. getCount, getItem, setItems
 * and getView first call PatchProxy.proxy and return its result when isSupported is true.
 */
package com.zalsatec.sharelinkmodule.controller.selectuser.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.controller.selectuser.model.DestineModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SearchUserAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The list is created in the constructor and never reassigned; setItems refills it in place.
     */
    private List<DestineModel> items;

    public SearchUserAdapter(Context context) {
        this.items = new ArrayList();
        this.context = context;
    }

    /**
     * Caches one search row's views. As an inner class, each instance holds a reference to its
     * adapter.
     */
    public class SearchViewHolder {
        TextView emailText;
        TextView initial;
        TextView nameText;
        ImageView iconView;
        TextView phoneText;

        SearchViewHolder() {
        }
    }

    public void setItems(List<DestineModel> items) {
        // A supported proxy result skips the refill, so the previous entries stay.
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 7785, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing then adding copies the elements, so later edits to the caller's list do not
        // reach this adapter.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    // android.widget.Adapter
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7786, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.items.size();
    }

    @Override
    // android.widget.Adapter
    public Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7787, new Class[]{Integer.TYPE}, Object.class);
        return proxy.isSupported ? proxy.result : this.items.get(i);
    }

    @Override
    // android.widget.Adapter
    public long getItemId(int i) {
        // Position serves as the id.
        return (long) i;
    }

    @Override
    // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        SearchViewHolder searchViewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 7788, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The cast needs getItem to yield a DestineModel, which holds for entries added through
        // setItems.
        DestineModel destineModel = (DestineModel) getItem(i);
        // Inflate and look up views only when there is no recycled row; otherwise reuse the holder
        // from the tag.
        if (view == null) {
            searchViewHolder = new SearchViewHolder();
            view = View.inflate(this.context, R.layout.item_destine_user_search, null);
            searchViewHolder.initial = (TextView) view.findViewById(R.id.image_user);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_inside);
            searchViewHolder.nameText = (TextView) view.findViewById(R.id.userinfo);
            searchViewHolder.emailText = (TextView) view.findViewById(R.id.tv_email);
            searchViewHolder.phoneText = (TextView) view.findViewById(R.id.tv_phone);
            searchViewHolder.iconView = (ImageView) view.findViewById(R.id.iv_user);
            view.setTag(searchViewHolder);
        }else{
            searchViewHolder = (SearchViewHolder) view.getTag();
        }
        // TextUtils.equals accepts a null agentType. A null or unrecognised type matches no
        // branch.
        if (TextUtils.equals(destineModel.getAgentType(), "user")) {
            searchViewHolder.initial.setVisibility(View.VISIBLE);
            searchViewHolder.iconView.setVisibility(View.GONE);
            // The initial is the name's first char, e.g. "Sales" gives "S". An empty or null name
            // gives "" instead of reaching charAt(0).
            searchViewHolder.initial.setText(TextUtils.isEmpty(destineModel.getName()) ? "" : destineModel.getName().charAt(0) + "");
            GradientDrawable ovalDrawable = new OvalDrawable();
            // Uses Resources.getColor with no API-level check, unlike the Context.getColor path in
            // DestineManageAdapter.
            ovalDrawable.setColor(this.context.getResources().getColor(R.color.header_background_color));
            searchViewHolder.initial.setBackground(ovalDrawable);
            searchViewHolder.nameText.setText(destineModel.getName());
            // The email and phone lines are hidden when empty, so a recycled row does not keep
            // another user's text.
            if (!TextUtils.isEmpty(destineModel.getEmail())) {
                searchViewHolder.emailText.setVisibility(View.VISIBLE);
                searchViewHolder.emailText.setText(destineModel.getEmail());
            } else {
                searchViewHolder.emailText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(destineModel.getMobile())) {
                searchViewHolder.phoneText.setVisibility(View.VISIBLE);
                searchViewHolder.phoneText.setText(destineModel.getMobile());
            } else {
                searchViewHolder.phoneText.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(destineModel.getAgentType(), "team")) {
            // Team rows hide every user-only view because the recycled row may have been a user
            // row.
            searchViewHolder.emailText.setVisibility(View.GONE);
            searchViewHolder.phoneText.setVisibility(View.GONE);
            searchViewHolder.initial.setVisibility(View.GONE);
            searchViewHolder.iconView.setVisibility(View.VISIBLE);
            searchViewHolder.iconView.setImageResource(R.drawable.icon_destion_team);
            searchViewHolder.nameText.setText(destineModel.getName());
        } else if (TextUtils.equals(destineModel.getAgentType(), "org")) {
            // Same as the team branch except for the org icon.
            searchViewHolder.emailText.setVisibility(View.GONE);
            searchViewHolder.phoneText.setVisibility(View.GONE);
            searchViewHolder.initial.setVisibility(View.GONE);
            searchViewHolder.iconView.setVisibility(View.VISIBLE);
            searchViewHolder.iconView.setImageResource(R.drawable.icon_destion_org);
            searchViewHolder.nameText.setText(destineModel.getName());
        }
        return view;
    }
}
