/*
 * Abstract base for header-aware adapters over preview files. Subclasses supply the item and
 * header views and read from the public items list.
 */
package com.zalsatec.uploadmodule.view.adapter.stickygridheaders;

import android.widget.BaseAdapter;

import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public abstract class PreviewFileAdapter extends BaseAdapter implements HeaderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<? extends PreviewFileInfo> items;
}
