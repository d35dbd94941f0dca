/*
 * Backs a ListView of tags. Callers hand it a list through setTags, and getView draws each row
 * with an icon and text colour chosen by isCommonTag, plus a checkbox or a delete button chosen by
 * mode. Rows reuse their child views through a ViewHolder stored as the row view's tag. A delete
 * tap is passed with its row position to the registered OnItemDelListener. Checkbox state is read
 * from a static map of tag names to flags. Each method with a PatchProxy call runs its own body
 * only when the Robust proxy reports the call unsupported.
 */
package com.zalsatec.tagmodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.tagmodule.R;
import com.zalsatec.tagmodule.R;
import com.zalsatec.tagmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 选中状态引用
     */
    private static HashMap<String, Boolean> checkedMap = new HashMap();
    public OnItemDelListener listener;
    private Activity activity;
    /**
     * Row style: 0 shows delete buttons on common tags, 1 shows neither control, and 2 shows
     * checkboxes. For any other value getView changes neither control's visibility, so a recycled
     * row keeps what it had.
     */
    private int mode = 0;
    /**
     * Owned by the adapter; setTags copies the caller's entries into it instead of keeping the
     * caller's list.
     */
    private List<TagEntity> tags = new ArrayList<>();

    public void setListener(OnItemDelListener onItemDelListener) {
        this.listener = onItemDelListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the live internal list, so edits made through it change what the adapter draws.
     */
    public List<TagEntity> getTags() {
        return this.tags;
    }

    public int getMode() {
        return this.mode;
    }

    public TagAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7882, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.tags.size();
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7886, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return getTag(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 7884, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        TagEntity tag = getTag(i);
        ViewHolder viewHolder;
        View rowView = view;
        // A null view means there is no row to recycle, so the layout is inflated once and its
        // children are cached in a ViewHolder.
        if (view == null) {
            viewHolder = new ViewHolder();
            rowView = View.inflate(this.activity, R.layout.layout_tag_item, null);
            viewHolder.deleteButton = (ImageView) rowView.findViewById(R.id.iv_del);
            viewHolder.tagName = (TextView) rowView.findViewById(R.id.tv_tag);
            viewHolder.tagIcon = (ImageView) rowView.findViewById(R.id.iv_tag);
            viewHolder.selectBox = (CheckBox) rowView.findViewById(R.id.cb_select);
            viewHolder.divider = rowView.findViewById(R.id.view_line);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tagName.setText(tag.getName());
        if (tag.isCommonTag()) {
            viewHolder.tagIcon.setImageResource(R.drawable.icon_tag_manage);
            viewHolder.tagName.setTextColor(Color.parseColor("#637282"));
        } else {
            viewHolder.tagIcon.setImageResource(R.drawable.icon_special_tag_manage);
            viewHolder.tagName.setTextColor(Color.parseColor("#4DDEE4"));
        }
        if (this.mode == 2) {
            viewHolder.selectBox.setVisibility(View.VISIBLE);
            // A name missing from the shared map shows as unchecked, so a recycled row does not
            // carry over the previous tag's checkbox state.
            if (getCheckedMap().containsKey(tag.getName())) {
                boolean checked = getCheckedMap().get(tag.getName()).booleanValue();
                viewHolder.selectBox.setChecked(checked);
            } else {
                viewHolder.selectBox.setChecked(false);
            }
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else if (this.mode == 1) {
            viewHolder.selectBox.setVisibility(View.GONE);
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else if (this.mode == 0) {
            viewHolder.selectBox.setVisibility(View.GONE);
            int deleteVisibility = View.GONE;
            // In mode 0 only common tags can be deleted; other tags hide the button.
            if (tag.isCommonTag()) {
                deleteVisibility = View.VISIBLE;
            }
            viewHolder.deleteButton.setVisibility(deleteVisibility);
        }
        // Rebound on every call because the listener captures this row's position i; without this,
        // a recycled view would report its old position. The listener must be set before a tap,
        // because it is used without a null check.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7887, new Class[]{View.class}, Void.TYPE).isSupported) {
                    TagAdapter.this.listener.onItemDel(i);
                }
            }
        });
        // Hides the separator under the last row. With 3 tags, row 2 meets 2 >= 2 and hides it,
        // while rows 0 and 1 show it.
        if (i >= getTags().size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return rowView;
    }

    public void setTags(List<TagEntity> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 7881, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Clearing and then copying replaces the contents; callers must still call
            // notifyDataSetChanged for the list to redraw.
            this.tags.clear();
            this.tags.addAll(list);
        }
    }

    public HashMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Despite its name, this is unrelated to View.getTag: it returns the TagEntity at position i,
     * and an out-of-range i throws from List.get.
     */
    public TagEntity getTag(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7883, new Class[]{Integer.TYPE}, TagEntity.class);
        if (proxy.isSupported) {
            return (TagEntity) proxy.result;
        }
        return this.tags.get(i);
    }

    public class ViewHolder {
        public TextView tagName;
        public ImageView tagIcon;
        public ImageView deleteButton;
        public CheckBox selectBox;
        public View divider;

        ViewHolder() {
        }
    }

    /**
     * Sets every stored flag to false but keeps the keys, so getView later shows each known name
     * as unchecked.
     */
    public void clearChecked() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7885, new Class[0], Void.TYPE).isSupported) {
            for (Map.Entry<String, Boolean> next : checkedMap.entrySet()) {
                next.setValue(false);
            }
        }
    }

    public interface OnItemDelListener {
        void onItemDel(int i);
    }
}
