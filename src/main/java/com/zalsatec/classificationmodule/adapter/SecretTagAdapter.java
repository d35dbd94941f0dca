/*
 * Shows a list of SecretTag rows in a RecyclerView, each with its name and a check icon that is
 * visible only on the one selected row. setTags loads the rows and setSelectedPosition moves the
 * mark. Tapping a row selects it and then calls the registered listener with the row index and
 * tag. RecyclerView's onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and
 * bindItemView. Most methods first ask the Robust PatchProxy whether a loaded patch replaces them,
 * and if so they return the patch's result instead of running their body.
 */
package com.zalsatec.classificationmodule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.classificationmodule.R;
import com.zalsatec.classificationmodule.model.SecretTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SecretTagAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter's own list. setTags copies elements into it, so later changes to the caller's
     * list are not seen until setTags is called again.
     */
    private List<SecretTag> tags = new ArrayList();
    /**
     * Index of the marked row, or -1 for none.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int i, SecretTag secretTag);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView selectedIcon;

        public ViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.tv_classification_name);
            this.selectedIcon = (ImageView) view.findViewById(R.id.iv_selected);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3524, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.tags.size();
    }

    public void setTags(List<SecretTag> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3519, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first means a null argument leaves an empty list, so getItemCount returns 0.
        // The selected index is not touched here, so after a reload the row now at that index
        // still shows the icon.
        this.tags.clear();
        if (list != null) {
            this.tags.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3520, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // notifyItemChanged is called for the previous position and then the new one, skipping -1.
        // Selecting 3 twice notifies row 3 twice, and no range check is made against the tag count.
        int previousPosition = this.selectedPosition;
        this.selectedPosition = i;
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }
        int currentPosition = this.selectedPosition;
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition);
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 3522, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_classification_selection, viewGroup, false));
    }

    public void bindItemView(ViewHolder viewHolder, final int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 3523, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws if i is outside the list; RecyclerView binds only positions below getItemCount.
        final SecretTag secretTag = this.tags.get(i);
        viewHolder.titleText.setText(secretTag.getName());
        // GONE, so unselected rows keep no space for the icon.
        viewHolder.selectedIcon.setVisibility(i == this.selectedPosition ? View.VISIBLE : View.GONE);
        // The index i and the tag are fixed when the row is bound, and setTags and
        // setSelectedPosition both cause rebinding, so they match the last bind. Example: with row
        // 1 marked, tapping row 4 marks row 4, redraws rows 1 and 4, then calls the listener with
        // 4 and its tag.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3527, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                SecretTagAdapter.this.setSelectedPosition(i);
                if (SecretTagAdapter.this.listener != null) {
                    SecretTagAdapter.this.listener.onItemClick(i, secretTag);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 3526, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return createItemViewHolder(viewGroup, i);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 3525, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds for holders made by createItemViewHolder.
        bindItemView((ViewHolder) holder, i);
    }
}
