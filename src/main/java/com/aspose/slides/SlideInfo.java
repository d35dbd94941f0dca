package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.BuildList;
import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.SlideTimingElement;

/**
 * A per-slide holder for extension collections, timing, build list, level and child relationship
 * items. The setters store values without checks.
 */
public abstract class SlideInfo extends ChartLayoutBase {
    private ExtensionCollection shapes;
    private SlideTimingElement slideContext;
    private long level;
    private ExtensionCollection content;
    /**
     * Filled on load from the slide's extensions and merged back on save for non-legacy output.
     */
    private ExtensionCollection layoutData;
    private BuildList slideProperties;
    /**
     * Never reassigned, so getItems always returns this same live list, and changes made through
     * it persist.
     */
    private List<RelationshipInfo> childItems = new List<RelationshipInfo>();

    /**
     * Creates slide info.
     */
    SlideInfo() {
    }

    /**
     * Gets child items.
     *
     * @return the items.
     */
    public final List<RelationshipInfo> getItems() {
        return childItems;
    }

    /**
     * Gets slide context.
     *
     * @return the slide context.
     */
    public SlideTimingElement getSlideContext() {
        return slideContext;
    }

    /**
     * Sets the level.
     *
     * @param value the level.
     */
    public void setLevel(long value) {
        level = value;
    }

    /**
     * Sets the build list.
     *
     * @param value the build list.
     */
    public void setSlideProperties(BuildList value) {
        slideProperties = value;
    }

    /**
     * Sets slide context.
     *
     * @param value the slide context.
     */
    public void setSlideContext(SlideTimingElement value) {
        slideContext = value;
    }

    /**
     * Sets the master data.
     *
     * @param value the master data.
     */
    public void setMasterData(ExtensionCollection value) {
        // Stored in the field named shapes, which getMasterData returns.
        shapes = value;
    }

    /**
     * Gets the master data.
     *
     * @return the master data.
     */
    public ExtensionCollection getMasterData() {
        return shapes;
    }

    /**
     * Sets the layout data.
     *
     * @param value the layout data.
     */
    public void setLayoutData(ExtensionCollection value)
    {
        layoutData = value;
    }

    /**
     * Gets the build list.
     *
     * @return the build list.
     */
    public BuildList getSlideProperties() {
        return slideProperties;
    }

    /**
     * Sets the content.
     *
     * @param value the content.
     */
    public void setContent(ExtensionCollection value) {
        content = value;
    }

    /**
     * Gets the level.
     *
     * @return the level.
     */
    public long getLevel() {
        return level;
    }

    /**
     * Gets the content.
     *
     * @return the content.
     */
    public ExtensionCollection getContent() {
        return content;
    }

    /**
     * Gets the layout data.
     *
     * @return the layout data.
     */
    public ExtensionCollection getLayoutData()
    {
        return layoutData;
    }
}
