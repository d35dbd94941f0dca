/*
 * Lays out a RecyclerView as five consecutive bands: top views, header views, data items, footer
 * views and at most one bottom view, with getItemCount summing them. getItemViewType maps a
 * position to its band. Extra views use their hashCode as view type, and onCreateViewHolder finds
 * the view again by matching that hash, while data rows go to createItemViewHolder and get click
 * listeners. onBindViewHolder skips the extra-view bands and passes data rows to bindDataItem with
 * a data-relative index. Attaching records the RecyclerView and installs grid span sizes;
 * staggered full-span flags are set as each holder attaches to the window.
 */
package ws.dyt.adapter.section.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ws.dyt.adapter.holder.ItemViewHolder;

/**
 * <p>可以自定义头部底部的列表适配器,</p>
 * <p>无需处理占满行逻辑{@link #setFullSpanForHolder(ItemViewHolder)} 处理了占满行</p>
 * <p>无需处理点击事件{@link #attachClickListeners(ItemViewHolder)}处理了点击事件</p>
 * <p>子类需要实现{@link #createItemViewHolder(ViewGroup, int)}和{@link #onBindItemView(ItemViewHolder, int)}</p>
 * <p>子类需要重写{@link #isFullSpanItem(int)},返回是否占满全屏</p>
 * <p>1.语义化数据逻辑, {@link #getItems()}获取数据列表</p>
 * <p>2.语义化数据逻辑, {@link #getDataCount()}获取数据数量</p>
 * <p>3.语义化数据逻辑, {@link #bindDataItem(ItemViewHolder, int)} 里面重写数据绑定逻辑</p>
 * <p>4.语义化视图数量逻辑, {@link #getHeaderViewCount()}获取头部数量</p>
 * <p>5.语义化视图数量逻辑, {@link #getFooterViewCount()}获取底部数量</p>
 * <p>6.语义化视图数量逻辑, {@link #getBottomViewCount()}获取底部布局数量</p>
 * <p>7.语义化视图数量逻辑, {@link #getTopViewCount()}获取顶部数量</p>
 */

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Headers and footers sit on either side of the data band; each view's hashCode doubles as its
     * view type.
     */
    protected List<View> headerViews = new ArrayList();
    protected List<View> footerViews = new ArrayList();
    protected List<T> items;
    protected Context context;
    protected LayoutInflater layoutInflater;
    /**
     * Set on attach and nulled on detach; span setup and full-span flags do nothing while it is
     * null.
     */
    protected RecyclerView recyclerView;
    /**
     * Precede the headers, so they occupy positions 0 to getTopViewCount()-1.
     */
    private List<View> topViews = new ArrayList();
    /**
     * When set, it always takes the final position, after the footers.
     */
    private View bottomView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;


    public HeaderFooterAdapter(Context context, List<T> items) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // A null list is replaced by a new empty one; a non-null list is kept by reference, so
        // clearViews empties the caller's own list.
        this.items = items == null ? new ArrayList() : items;
    }

    /**
     * Acts only under StaggeredGridLayoutManager and does nothing before attachment. It calls
     * setFullSpan(true) wherever isFullSpanPosition is false, which includes every top, header, footer and
     * bottom row.
     */
    private void setFullSpanForHolder(ItemViewHolder holder) {
        RecyclerView.LayoutManager lm = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        if (!(lm instanceof StaggeredGridLayoutManager)) {
            return;
        }
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        int position = holder.getLayoutPosition();
        // Example: with 1 top, 2 headers and 5 items, position 1 lies outside the data band 3..7,
        // so isFullSpanPosition is false and the row spans every column.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams && !isFullSpanPosition(position)) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    private View getFooterView(int type) {
        return findViewByHash(footerViews, type);
    }

    /**
     * GridLayoutManager的占满规则
     */
    private void setupSpanSizeLookup() {
        RecyclerView.LayoutManager lm = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        if (!(lm instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
        // The lookup already in place is kept and used where isFullSpanPosition is true; all other
        // positions get getSpanCount(). This runs only when a new RecyclerView attaches, so a layout manager
        // set later is not wrapped.
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isFullSpan = isFullSpanPosition(position);
                if (!isFullSpan) {
                    // Example: with a span count of 3, a header row returns 3 and so fills its
                    // whole row.
                    return gridLayoutManager.getSpanCount();
                } else {
                    // These are data rows whose isFullSpanItem is false; they keep the size from
                    // the prior lookup, which is 1 column for GridLayoutManager's default.
                    return spanSizeLookup.getSpanSize(position);
                }
            }
        });
    }

    public final T getItem(int position) {
        // The position is data-relative. An empty list yields null rather than throwing, but an
        // out-of-range index on a non-empty list still throws.
        return isDataEmpty() ? null : items.get(position);
    }

    public final int getFooterViewCount() {
        return footerViews.size();
    }

    public final int getHeaderViewCount() {
        return headerViews.size();
    }

    public final int getBottomViewCount() {
        return bottomView == null ? 0 : 1;
    }

    public final int getTopViewCount() {
        return topViews.size();
    }

    @Deprecated
    protected final boolean isDataEmpty() {
        // Null counts as empty, the same as an empty list; getDataCount, getItem and
        // SectionAdapter's view-type choice all branch on this.
        return items == null || items.isEmpty();
    }

    /**
     * Empties the top, header and footer views and the data list itself; bottomView stays set, so
     * getItemCount can still be 1 afterwards. No notify call is made here.
     */
    public void clearViews() {
        if (topViews != null) {
            topViews.clear();
        }
        if (headerViews != null) {
            headerViews.clear();
        }
        if (items != null) {
            items.clear();
        }
        if (footerViews != null) {
            footerViews.clear();
        }
    }

    private View getHeaderView(int type) {
        return findViewByHash(headerViews, type);
    }

    private View getTopView(int type) {
        return findViewByHash(topViews, type);
    }

    /**
     * Returns true only for a data-band row whose isFullSpanItem is false; such rows keep normal
     * column spans. Every other position, extra views included, returns false and is stretched
     * across the row by both callers.
     */
    private boolean isFullSpanPosition(int position) {
        int topsAndHeaders = getTopViewCount() + getHeaderViewCount();
        int dataCount = getDataCount();
        boolean keepON = position >= 0 &&
                position >= topsAndHeaders &&
                position < topsAndHeaders + dataCount;
        if (!keepON) {
            return keepON;
        }
        // Example: with 2 tops and 1 header, position 5 asks isFullSpanItem(2).
        return !isFullSpanItem(position - topsAndHeaders);
    }

    /**
     * Positions in the extra-view bands return untouched, since their holders wrap prebuilt views;
     * only data rows reach bindDataItem.
     */
    @Override
    public final void onBindViewHolder(final ItemViewHolder holder, int position) {
        int topsCount = getTopViewCount();
        if (topsCount != 0 && position < topsCount) {
            return;
        }
        int headerCount = getHeaderViewCount();
        int topsAndHeaders = headerCount + topsCount;
        if (headerCount != 0 && position < topsAndHeaders) {
            return;
        }
        int footerCount = getFooterViewCount();
        int dataCount = getDataCount();
        if (footerCount != 0 && position >= topsAndHeaders + dataCount &&
                position < topsAndHeaders + dataCount + footerCount) {
            return;
        }
        int bottomsCount = getBottomViewCount();
        // getItemCount() is the total count, so the last bottomsCount positions belong to the bottom view.
        if (bottomsCount != 0 && position >= getItemCount() - bottomsCount) {
            return;
        }
        // Example: with 1 top and 2 headers, position 4 binds data index 1.
        bindDataItem(holder, position - topsAndHeaders);
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 数据逻辑
     * 重写实现列表数量的扩展逻辑
     *
     * @return 数据列表总数
     */
    public int getDataCount() {
        // Overrides must stay in step with items, because getItemCount(), binding, view types and span rules
        // all derive positions from this count.
        return isDataEmpty() ? 0 : items.size();
    }

    /**
     * 总数扩展
     *
     * @return 列表总数
     */
    @Override
    public final int getItemCount() {
        // The band order here matches getItemViewType and onBindViewHolder; counts of 1+2+5+1+1
        // give 10 positions, with the bottom view at 9.
        return getTopViewCount() + getHeaderViewCount() + getDataCount() + getFooterViewCount() + getBottomViewCount();
    }

    /**
     * Only data-row holders reach this method, because onCreateViewHolder returns early for extra
     * views. Both listeners go on holder.v and route through the overridable onItemClick and
     * onItemLongClick, so subclasses such as SwipeAdapter can intercept them.
     */
    protected void attachClickListeners(final ItemViewHolder holder) {
        if (holder == null) {
            return;
        }
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(holder, v);
            }
        });
        holder.v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick(holder, v);
            }
        });
    }

    protected void onItemClick(ItemViewHolder holder, View v) {
        if (onItemClickListener == null) {
            return;
        }
        int topsAndHeaders = getHeaderViewCount() + getTopViewCount();
        // Subtracting tops and headers gives a data index: adapter position 4 with 1 top and 2
        // headers reports 1. A holder without a position yields NO_POSITION (-1), which becomes a
        // negative index.
        onItemClickListener.onItemClick(v, holder.getAdapterPosition() - topsAndHeaders);
    }

    /**
     * 根据位置返回视图类型, 顶部、头部、底部视图以其hashCode作为类型
     *
     * @param position 列表中的位置
     * @return 视图类型
     */
    @Override
    public final int getItemViewType(int position) {
        int topsCount = getTopViewCount();
        int headerCount = getHeaderViewCount();
        int footerCount = getFooterViewCount();
        int dataCount = getDataCount();
        int topsAndHeaders = headerCount + topsCount;
        // The data band is checked first, and getContentViewType receives a data-relative index.
        if (position >= topsAndHeaders && position < topsAndHeaders + dataCount) {
            int _p = position - topsAndHeaders;
            return getContentViewType(_p);
        }
        if (topsCount > 0 && position < topsCount) {
            // Types are looked up again by hash in onCreateViewHolder, so if two extra views share
            // a hash, the first match wins, searching tops, then headers, then footers.
            return topViews.get(position).hashCode();
        }
        if (headerCount > 0 && position >= topsCount && position < topsAndHeaders) {
            return headerViews.get(position - topsCount).hashCode();
        }
        if (footerCount > 0 && position >= topsAndHeaders + dataCount &&
                position < topsAndHeaders + dataCount + footerCount) {
            return footerViews.get(position - (topsAndHeaders + dataCount)).hashCode();
        }
        int bottomsCount = getBottomViewCount();
        if (bottomsCount > 0 && position >= getItemCount() - bottomsCount) {
            return bottomView.hashCode();
        }
        // Reached only for positions outside every band; RecyclerView's default type is 0.
        return super.getItemViewType(position);
    }

    @Override
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored: the base implementation calls the two-argument onBindViewHolder,
        // so a partial update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 标识需要占满整行的位置
     *
     * @param position 当前位置
     * @return {@code true}满屏
     */
    public abstract boolean isFullSpanItem(int position);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Re-attaching the same RecyclerView returns early, so the span lookup is not wrapped a
        // second time.
        if (this.recyclerView == recyclerView) {
            return;
        }
        this.recyclerView = recyclerView;
        recyclerView.getLayoutManager();
        // The order matters: the field must be stored first, because setupSpanSizeLookup reads the
        // layout manager through it.
        setupSpanSizeLookup();
    }

    /**
     * 子类不再需要重写头部类型逻辑
     * 重写子列表布局类型逻辑
     */
    protected int getContentViewType(int position) {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Lookup order is tops, headers, footers, then the bottom view; the first view whose
        // hashCode equals viewType is used.
        View topView = getTopView(viewType);
        if (topView != null) {
            // Holders for extra views get no click listeners.
            return new ItemViewHolder(topView);
        }
        View headerView = getHeaderView(viewType);
        if (headerView != null) {
            return new ItemViewHolder(headerView);
        }
        View footerView = getFooterView(viewType);
        if (footerView != null) {
            return new ItemViewHolder(footerView);
        }
        View bottomView = this.bottomView;
        if (bottomView != null && viewType == bottomView.hashCode()) {
            return new ItemViewHolder(bottomView);
        }
        // Any viewType that matches no extra view is treated as a data type. A null holder from
        // the subclass skips listener setup and is returned as is.
        final ItemViewHolder holder = createItemViewHolder(parent, viewType);
        attachClickListeners(holder);
        return holder;
    }

    public abstract ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected boolean onItemLongClick(ItemViewHolder holder, View v) {
        if (onItemLongClickListener == null) {
            return false;
        }
        int topsAndHeaders = getHeaderViewCount() + getTopViewCount();
        // Returns true whenever a listener is set, consuming the long click; without a listener it
        // returns false.
        onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition() - topsAndHeaders);
        return true;
    }

    /**
     * Subclasses may override this to intercept binding; the default forwards the data-relative
     * position to onBindItemView.
     */
    protected void bindDataItem(ItemViewHolder holder, int position) {
        onBindItemView(holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        super.onDetachedFromRecyclerView(view);
        // Nulling the field disables span and full-span work until the next attach, and lets a
        // later attach of the same RecyclerView run setup again.
        recyclerView = null;
        // Detaching therefore also empties every view list and the data list.
        clearViews();
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Full-span flags are applied per holder at attach time, because
        // StaggeredGridLayoutManager reads them from each item's layout params.
        setFullSpanForHolder(holder);
    }

    /**
     * Returns the live list, not a copy; changes made through it need a notify call on this
     * adapter.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 重写绑定列表数据方法
     */
    public abstract void onBindItemView(ItemViewHolder holder, int position);

    /**
     * The position passed is data-relative, with tops and headers already subtracted.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * 辅助方法
     * 通过视图的hash值找到列表中的视图
     *
     * @param views 需要找的列表
     * @param hash  对象的hash
     */
    private View findViewByHash(List<View> views, int hash) {
        if (views == null) {
            return null;
        }
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Matches on hashCode alone, returning the first view in list order that has the given
            // value.
            if (view.hashCode() == hash) {
                return view;
            }
        }
        return null;
    }
}
