/*
 * Inflates a layout holding a RecyclerView and sets it up as a two-column grid with default item
 * animations. It then hands adapters to that RecyclerView and exposes it to callers.
 */
package com.zalsatec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefreshGridView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    public RefreshGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layout_refreshgridview, this);
        this.recyclerView = (RecyclerView) findViewById(R.id.refesh_gridView);
        // Span count 2: items fill rows of two columns, for example 5 items give three rows with
        // the last half empty.
        this.layoutManager = new GridLayoutManager(context, 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public RecyclerView getGridView() {
        return this.recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter gVar) {
        if (PatchProxy.proxy(new Object[]{gVar}, this, changeQuickRedirect, false, 9151, new Class[]{RecyclerView.Adapter.class}, Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView.setAdapter(gVar);
        // Forces a full rebind right after attaching; gVar must be non-null, since this call would
        // otherwise throw a NullPointerException.
        gVar.notifyDataSetChanged();
    }

    public void setGridView(RecyclerView recyclerView) {
        // Only the field changes: the given RecyclerView gets no grid layout manager or animator
        // from this class, and later setAdapter calls target it.
        this.recyclerView = recyclerView;
    }
}
