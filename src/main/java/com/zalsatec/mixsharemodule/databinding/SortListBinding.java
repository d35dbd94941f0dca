/*
 * Holds the title bar and the file RecyclerView of the file order screen as public final fields; a
 * subclass finds both views and passes them, with the binding component, root and local field
 * count, to the protected constructor.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zalsatec.commonview.TitleBar;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the file order screen of a multi-file share.
 */
public abstract class SortListBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final RecyclerView rcSortFiles;

    protected SortListBinding(Object bindingComponent, View root, int localFieldCount, TitleBar titleBar, RecyclerView rcSortFiles) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.rcSortFiles = rcSortFiles;
    }
}
