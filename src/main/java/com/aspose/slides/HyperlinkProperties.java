/*
 * Holds the settable attributes of one hyperlink and ties them to that hyperlink for parent
 * lookup. The attributes are address, target frame, tooltip, history, highlight-click, stop-sound
 * and colour source. Equality is checked against a Hyperlink object and leaves out the address. A
 * shared INSTANCE, built by the private constructor, carries only defaults and has no hyperlink
 * attached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class HyperlinkProperties implements IVersionedComponent {

    private String address;
    private String targetFrame;
    private Hyperlink hyperlink;
    private String tooltip;
    private boolean history;
    private boolean highlightClick;
    private boolean stopSoundOnClick;
    private boolean dirty;
    private int colorSource;
    private IPresentationComponent parentComponent;

    /**
     * Shared default holder, whose hyperlink field stays null.
     */
    static final HyperlinkProperties INSTANCE = new HyperlinkProperties();

    private HyperlinkProperties() {
        resetFields();
    }

    public HyperlinkProperties(Hyperlink link) {
        resetFields();
        hyperlink = link;
    }

    /**
     * Defaults are: history on, highlight and stop-sound off, colour source 0, all strings null,
     * and not dirty.
     */
    private void resetFields() {
        targetFrame = null;
        tooltip = null;
        history = true;
        highlightClick = false;
        stopSoundOnClick = false;
        colorSource = 0;
        address = null;
        dirty = false;
    }

    /**
     * The address is not compared, so two links that differ only in address still match.
     */
    private boolean matchesHyperlink(Hyperlink link) {
        return (com.aspose.slides.ms.System.StringUtil.equals(getTargetFrame(), link.getTargetFrame())
                && com.aspose.slides.ms.System.StringUtil.equals(getTooltip(), link.getTooltip())
                && getHistory() == link.getHistory()
                && getHighlightClick() == link.getHighlightClick()
                && getStopSoundOnClick() == link.getStopSoundOnClick()
                && getColorSource() == link.getColorSource());
    }

    public final boolean isDirty() {
        return dirty;
    }

    public final String getAddress() {
        return address;
    }

    public final String getTargetFrame() {
        return targetFrame;
    }

    public final void setColorSource(int value) {
        colorSource = value;
    }

    public final void setTargetFrame(String value) {
        targetFrame = value;
    }

    public final void setHistory(boolean value) {
        history = value;
    }

    @Override
    public boolean equals(Object o) {
        Hyperlink link;
        // Only a Hyperlink argument can compare equal. Another HyperlinkProperties, or null, gives
        // false.
        if ((link = TypeHelper.as(o, Hyperlink.class)) != null) {
            return matchesHyperlink(link);
        } else {
            return false;
        }
    }

    public final void setAddress(String value) {
        address = value;
    }

    public final void setStopSoundOnClick(boolean value) {
        stopSoundOnClick = value;
    }

    public final boolean getHistory() {
        return history;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // Resolves the parent lazily from the hyperlink on the first call and caches it. The
        // one-element array lets resolveParent hand its result back. If resolution leaves it null,
        // the lookup runs again on the next call.
        if (parentComponent == null) {
            IPresentationComponent[] s = new IPresentationComponent[] { parentComponent };
            ComponentResolver.resolveParent(IPresentationComponent.class, hyperlink, s);
            parentComponent = s[0];
        }
        return parentComponent;
    }

    @Override
    public final IImmediateParent getParent_Immediate() {
        // Delegates straight to the owning hyperlink.
        return hyperlink.getParent_Immediate();
    }

    @Override
    public final long getVersion() {
        // The version is fixed at 1 however many setters have run.
        return 1;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public final String getTooltip() {
        return tooltip;
    }

    public final void setTooltip(String value) {
        tooltip = value;
    }

    public final void setHighlightClick(boolean value) {
        highlightClick = value;
    }

    public final void markDirty(boolean removeLink) {
        // Once set, the flag stays true; only resetFields during construction clears it.
        dirty = true;
    }

    public final boolean getHighlightClick() {
        return highlightClick;
    }

    public final boolean getStopSoundOnClick() {
        return stopSoundOnClick;
    }

    public final int getColorSource() {
        return colorSource;
    }
}
