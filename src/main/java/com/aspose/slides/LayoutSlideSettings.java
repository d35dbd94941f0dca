/*
 * Holds the layout-level flags and data that LayoutSlideApplier copies into the saved layout; the
 * accessors do no validation.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.HeaderFooter;

public class LayoutSlideSettings extends SlideInfo {
    /**
     * Defaults to true, so master shapes show unless a caller clears it.
     */
    private boolean showMasterShapes = true;
    /**
     * Starts empty rather than null.
     */
    private String title = "";
    /**
     * Created eagerly and has no setter, so callers change header/footer settings through the
     * returned instance.
     */
    private HeaderFooter headerFooter = new HeaderFooter();
    private boolean followMasterBackground;
    private boolean showFooters;
    /**
     * Null until setShapeTree is called; the applier passes on whatever value is held.
     */
    private ExtensionCollection shapeTree;

    /**
     * Package-private, so only code in this package creates settings.
     */
    LayoutSlideSettings() {
    }

    public final boolean getShowMasterShapes() {
        return this.showMasterShapes;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String value) {
        this.title = value;
    }

    public final void setShowMasterShapes(boolean value) {
        this.showMasterShapes = value;
    }

    public final boolean getFollowMasterBackground() {
        return this.followMasterBackground;
    }

    public final void setShowFooters(boolean value) {
        this.showFooters = value;
    }

    public final HeaderFooter getHeaderFooter() {
        return this.headerFooter;
    }

    public final void setFollowMasterBackground(boolean value) {
        this.followMasterBackground = value;
    }

    public final void setShapeTree(ExtensionCollection value) {
        this.shapeTree = value;
    }

    public final boolean getShowFooters() {
        return this.showFooters;
    }

    public final ExtensionCollection getShapeTree() {
        return this.shapeTree;
    }
}
