/*
 * A horizontal RecyclerView that shows a Stack of RemoteFile entries as a breadcrumb trail, with
 * the first-pushed entry on the left. setData hands the caller's stack to the adapter without
 * copying it, and refresh redraws the trail. Tapping any crumb except the last pops every entry
 * above it from that same stack, redraws the trail, and reports the tapped file to the
 * OnPositionChangeListener. Most methods first call PatchProxy.proxy and return early when it
 * reports the call as supported.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baselibrary.model.RemoteFile;
import com.zalsatec.baselibrary.util.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Stack;

public class BreadCrumbsView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initView, which every constructor calls, so it is non-null after construction.
     */
    private BreadCrumbsAdapter adapter;
    private Context context;
    /**
     * May stay null; taps then still pop the stack but notify no one.
     */
    private OnPositionChangeListener positionChangeListener;

    public BreadCrumbsView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only swaps the data; the list is not redrawn until refresh is called.
     */
    public void setData(Stack<RemoteFile> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3803, new Class[]{Stack.class}, Void.TYPE).isSupported) {
            return;
        }

        adapter.setData(data);
    }

    public void setPostionChangeListener(OnPositionChangeListener listener) {
        this.positionChangeListener = listener;
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3802, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal orientation lays the crumbs out left to right in stack order.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);//X横向
        adapter = new BreadCrumbsAdapter();
        setAdapter(adapter);
    }

    public BreadCrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BreadCrumbsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public interface OnPositionChangeListener {
        /**
         * Receives the tapped crumb after every entry above it has been popped, so it is the new
         * top of the stack.
         */
        public void onPositionChanged(RemoteFile file);
    }

    public class BreadCrumbsAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stack.get(0) is the first entry pushed, so position 0 is the root end of the trail and
         * the last position is the top of the stack.
         */
        public Stack<RemoteFile> crumbs = new Stack<RemoteFile>();//面包屑路径信息

        BreadCrumbsAdapter() {
        }

        public void setData(Stack<RemoteFile> data) {
            // Keeps the caller's Stack object, so pops made on a click also change the caller's
            // stack.
            crumbs = data;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3809, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            CrumbViewHolder crumbHolder = (CrumbViewHolder) holder;
            bindCrumb(crumbHolder, position);
        }

        public void bindCrumb(CrumbViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3807, new Class[]{CrumbViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            RemoteFile file = crumbs.get(position);
            // The first crumb has no leading icon; every later crumb shows one before its title.
            if (position == 0) {
                holder.iconView.setVisibility(View.GONE);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
            }
            // The title is whatever AppUtil.getFileNameFromPath returns for the file's path.
            holder.titleView.setText(AppUtil.getFileNameFromPath(file.path));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 3810, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            return proxy.isSupported ? ((RecyclerView.ViewHolder ) proxy.result) : createCrumbViewHolder(parent, viewType);
        }

        public CrumbViewHolder createCrumbViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 3806, new Class[]{ViewGroup.class, Integer.TYPE}, CrumbViewHolder.class);
            if (proxy.isSupported) {
                return (CrumbViewHolder) proxy.result;
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bread_crumb_item, parent, false);
            final CrumbViewHolder holder = new CrumbViewHolder(view);
            // The click handler reads the holder's adapter position at click time, not at creation
            // time, because RecyclerView reuses holders for different positions.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3811, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // When holder.getAdapterPosition() equals the last index, nothing is popped and the listener is
                    // not told.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION || holder.getAdapterPosition() == crumbs.size() - 1) {
                        return;
                    }
                    RemoteFile clickedFile = crumbs.get(holder.getAdapterPosition());
                    // Entries above the clicked one are popped until it is on top. For example,
                    // [root,a,b,c] with holder.getAdapterPosition() of 1 pops c and b, leaving [root,a], and the
                    // listener gets a.
                    while (crumbs.size() != holder.getAdapterPosition() + 1) { // 弹出点击位置之后的路径
                        crumbs.pop();
                    }
                    // A full redraw is needed because several items may have been removed at once;
                    // the listener is called only after the trail is redrawn.
                    notifyDataSetChanged();
                    if (positionChangeListener != null)
                        positionChangeListener.onPositionChanged(clickedFile);
                }
            });
            return holder;
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3808, new Class[0], Integer.TYPE);
            // Counts the current stack, so items popped in the click handler stop counting at
            // once.
            return proxy.isSupported ? (Integer) proxy.result : crumbs.size();
        }

    }


    public class CrumbViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both views are looked up once in the constructor from the recycler_bread_crumb_item
         * layout and reused on each bind.
         */
        private final ImageView iconView;
        private final TextView titleView;

        public CrumbViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
