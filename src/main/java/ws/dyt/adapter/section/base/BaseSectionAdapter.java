/*
 * Passes the context and a raw, untyped item list straight to HeaderFooterAdapter and adds no
 * behavior.
 */
package ws.dyt.adapter.section.base;

import android.content.Context;

import java.util.List;

/**
 * <p>1.语义化数据逻辑, {@link #isDataEmpty()} 表示列表没有数据</p>
 */
public abstract class BaseSectionAdapter extends HeaderFooterAdapter {
    public BaseSectionAdapter(Context context, List items) {
        super(context, items);
    }
}
