/*
 * Wraps a HeaderAdapter for a sticky-header grid. Item calls go straight to the source, while the
 * items' header ids are grouped into sections that each record their first item position and item
 * count. Sections are built in the constructor and rebuilt by SourceObserver whenever the source
 * reports a change, before this adapter passes the notification on. The source produces the header
 * view for the first item of each section.
 */
package com.zalsatec.uploadmodule.view.adapter.stickygridheaders;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickyGridAdapter extends BaseAdapter implements StickyGridHeadersAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HeaderAdapter source;
    /**
     * Sections are kept in the order of the first item carrying each header id, and the whole
     * array is replaced on every rebuild.
     */
    private Section[] sections;

    /**
     * Keeps sections in step with the source. The rebuild must come before the notify so that
     * observers querying sections see the new groups.
     */
    public final class SourceObserver extends DataSetObserver {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SourceObserver() {
        }

        public void onChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8662, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            StickyGridAdapter.this.sections = StickyGridAdapter.this.buildSections(StickyGridAdapter.this.source);
            StickyGridAdapter.this.notifyDataSetChanged();
        }

        public void onInvalidated() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8663, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            StickyGridAdapter.this.sections = StickyGridAdapter.this.buildSections(StickyGridAdapter.this.source);
            StickyGridAdapter.this.notifyDataSetInvalidated();
        }
    }

    /**
     * One group, where position is the index of its first item and count is how many items share
     * its header id.
     */
    public class Section {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int count;
        private int position;

        public Section(int position) {
            this.position = position;
            this.count = 0;
        }

        public int getPosition() {
            return this.position;
        }

        public int getCount() {
            return this.count;
        }

        public void increment() {
            this.count++;
        }
    }

    /**
     * source must not be null. The observer is registered first, then sections are built from the
     * source's current contents.
     */
    public StickyGridAdapter(HeaderAdapter source) {
        this.source = source;
        source.registerDataSetObserver(new SourceObserver());
        this.sections = buildSections(source);
    }

    public int getSectionCount() {
        return this.sections.length;
    }

    public int getCountForSection(int section) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(section)}, this, changeQuickRedirect, false, 8653, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // section must be in [0, getSectionCount()), else the array access throws.
        return this.sections[section].getCount();
    }

    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(section), convertView, parent}, this, changeQuickRedirect, false, 8654, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The source builds the header from the section's first item position, e.g. a section
        // starting at item 4 asks the source for the header of position 4.
        return this.source.getHeaderView(this.sections[section].getPosition(), convertView, parent);
    }

    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8652, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Item count and item data are the source's own and are not changed by sections.
        return this.source.getCount();
    }

    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8655, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return this.source.getItem(position);
    }

    public long getItemId(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8656, new Class[]{Integer.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return this.source.getItemId(position);
    }

    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8657, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.source.getItemViewType(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 8658, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.source.getView(position, convertView, parent);
    }

    public int getViewTypeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8659, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.source.getViewTypeCount();
    }

    public boolean hasStableIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8660, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.source.hasStableIds();
    }

    public Section[] buildSections(HeaderAdapter adapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 8661, new Class[]{HeaderAdapter.class}, Section[].class);
        if (result.isSupported) {
            return (Section[]) result.result;
        }
        // The map finds an existing section by header id, and the list keeps sections in creation
        // order for the returned array.
        Map<Long, Section> sectionMap = new HashMap<>();
        List<Section> sectionList = new ArrayList<>();
        // Trace: header ids 5, 5, 7, 5 give Section(0) with count 3 and Section(2) with count 1.
        // The fourth item joins the first section even though it does not sit next to it.
        for (int i = 0; i < adapter.getCount(); i++) {
            long headerId = adapter.getHeaderId(i);
            Section section = sectionMap.get(Long.valueOf(headerId));
            if (section == null) {
                section = new Section(i);
                sectionList.add(section);
            }
            section.increment();
            sectionMap.put(Long.valueOf(headerId), section);
        }
        // An empty source yields an empty array, so getSectionCount returns 0.
        return sectionList.toArray(new Section[0]);
    }
}
