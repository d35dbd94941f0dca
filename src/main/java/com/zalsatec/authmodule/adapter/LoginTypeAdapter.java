/*
 * Shows a list of LoginTypeEntity rows in a RecyclerView, each with an icon and a name, and
 * reports taps to an optional listener. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to createLoginTypeViewHolder and bindViewHolder. bindViewHolder
 * draws the icon from an inline base64 image when the entity has an icon URL, and otherwise from a
 * drawable chosen by getLoginTypeIcon. Each method first asks PatchProxy whether the call is taken
 * over; if it is, the method returns the proxy's result and skips its own body. The list is held
 * by reference, so its contents at call time drive both getItemCount and binding.
 */
package com.zalsatec.authmodule.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.model.LoginTypeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class LoginTypeAdapter extends RecyclerView.Adapter {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call made by this class's own
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set through setListener and read at bind time, so only rows bound after it is set get a
     * click handler.
     */
    private OnItemClickListener listener;
    private Context context;
    /**
     * Overwritten on every createLoginTypeViewHolder call, so it only refers to the most recently
     * inflated row.
     */
    private View itemView;
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up here; a null
     * list throws in getItemCount and bindViewHolder.
     */
    private ArrayList<LoginTypeEntity> loginTypes;
    /**
     * Looks up the icon and name views once per inflated row, so binding does not search the
     * layout again.
     */
    public class LoginTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public LoginTypeViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.tv_login_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_login_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public LoginTypeAdapter(Context context, ArrayList<LoginTypeEntity> loginTypes) {
        this.context = context;
        this.loginTypes = loginTypes;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 449, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds because createLoginTypeViewHolder is the only place this adapter creates
        // holders.
        bindViewHolder((LoginTypeAdapter.LoginTypeViewHolder) holder, position);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 450, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (RecyclerView.ViewHolder) patchProxyResult.result;
        }
        return createLoginTypeViewHolder(parent, viewType);
    }
    public void bindViewHolder(LoginTypeViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 446, new Class[]{LoginTypeViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position must lie in 0..size-1 of loginTypes; ArrayList.get throws outside that range.
        LoginTypeEntity entity = loginTypes.get(position);
        String url = entity.getIconUrl();
        if (!TextUtils.isEmpty(url)) {
            // the icon may arrive inline as a base64 PNG data URI
            byte[] bytes = Base64.decode(url.replace("data:image/png;base64,",""), Base64.DEFAULT);
            Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            holder.iconView.setImageBitmap(bm);
        } else {
            // Reached when the URL is null or empty; the icon then depends only on the entity's
            // login type string.
            int loginIcon = getLoginTypeIcon(entity.getLoginType());
            if (loginIcon != -1) {
                holder.iconView.setImageResource(loginIcon);
            }
        }
        holder.nameView.setText(entity.getLoginTypeName());
        // No click handler is attached while listener is null.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 451, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Reads the position at click time rather than the bound one, so it follows
                    // item moves; RecyclerView reports NO_POSITION (-1) once the row is no longer
                    // in the adapter.
                    int pos = holder.getAdapterPosition();
                    listener.onItemClick(v, pos);
                }
            });
        }
    }
    public LoginTypeViewHolder createLoginTypeViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 445, new Class[]{ViewGroup.class, Integer.TYPE}, LoginTypeViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (LoginTypeViewHolder) patchProxyResult.result;
        }
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_more_login_type, parent, false);
        return new LoginTypeViewHolder(itemView);
    }
    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 447, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return loginTypes.size();
    }
    public int getLoginTypeIcon(String loginType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{loginType}, this, changeQuickRedirect, false, 448, new Class[]{String.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int loginIcon;
        // A null loginType throws NullPointerException, as a switch on a null String does. Any
        // value not listed, such as "unknown", falls to the default and gets ld_login_third.
        switch (loginType) {
            case "filez_account":
                loginIcon = R.drawable.ld_login_filez_count;
                break;
            case "filez_mobile":
                loginIcon = R.drawable.ld_login_more_quick_phone;
                break;
            case "filez_International_mobile":
                loginIcon = R.drawable.ld_login_more_international;
                break;
            case "auth":
                loginIcon = R.drawable.ld_login_more_enterprise;
                break;
            case "corp_wx":
                loginIcon = R.drawable.ld_login_more_wework;
                break;
            case "feishu":
                loginIcon = R.drawable.ld_login_more_feishu;
                break;
            case "dingding":
                loginIcon = R.drawable.ld_login_more_dingtalk;
                break;
            default:
                loginIcon = R.drawable.ld_login_third;
        }
        return loginIcon;
    }
}
