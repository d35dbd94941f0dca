/*
 * File entry for grid lists that keeps a path, a time string, a lastModified string, a section
 * number, a checked flag and a video flag. It uses the path and isChecked fields inherited from
 * PreviewFileInfo.
 */
package com.zalsatec.uploadmodule.model;

import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.meituan.robust.ChangeQuickRedirect;

public class GridItem extends PreviewFileInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = -3698565772089437592L;
    /**
     * Kept as text; GridItemDateComparator sorts items by comparing these strings.
     */
    private String lastModified;
    private int section;
    private String time;
    private boolean isVedio;

    /**
     * The section is not set here and stays 0 until setSection is called; the checked state is not
     * touched.
     */
    public GridItem(String path, String time, boolean isVedio, boolean isVideo, String lastModified) {
        this.path = path;
        this.time = time;
        this.isVedio = isVedio;
        this.lastModified = lastModified;
    }

    @Override
    public String getLastModified() {
        return this.lastModified;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public int getSection() {
        return this.section;
    }

    @Override
    public String getTime() {
        return this.time;
    }

    @Override
    public boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public boolean isVedio() {
        return this.isVedio;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setSection(int section) {
        this.section = section;
    }

    @Override
    public void setTime(String time) {
        this.time = time;
    }
}
