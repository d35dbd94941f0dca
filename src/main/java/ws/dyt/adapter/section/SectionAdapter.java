/*
 * Routes content view types. With no data, the base default type is used. Otherwise
 * resolveViewType decides, and by default it returns the subclass's getDataViewType.
 */
package ws.dyt.adapter.section;

import android.content.Context;

import java.util.List;

import ws.dyt.adapter.section.base.BaseSectionAdapter;

public abstract class SectionAdapter<T> extends BaseSectionAdapter {
    public SectionAdapter(Context context, List<T> items) {
        super(context, items);
    }

    @Override
    public final int getContentViewType(int position) {
        if (isDataEmpty()) {
            /* 没有数据时使用默认类型 */
            return super.getContentViewType(position);
        }
        return resolveViewType(position);
    }

    protected int resolveViewType(int position) {
        return getDataViewType(position);
    }

    /**
     * The position is relative to the first data row, because getItemViewType subtracts the top
     * and header counts before asking.
     */
    public abstract int getDataViewType(int position);
}
