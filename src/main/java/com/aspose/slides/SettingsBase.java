package com.aspose.slides;

/**
 * Common timing settings of an animation behavior that AnimationSequenceConverter copies to and
 * from the behavior's common time node (override, time filter, fill and runtime context id).
 */
public abstract class SettingsBase {
    private byte override;
    private String tmFilter;
    private byte fill;
    private String contextId;

    public final void setOverride(byte value) { override = value; }
    public final byte getOverrideFlag() { return override; }
    public final void setTmFilter(String value) { tmFilter = value; }
    public final String getTmFilter() { return tmFilter; }
    public final void setFill(byte value) { fill = value; }
    public final byte getFillValue() { return fill; }
    public final void setContextId(String value) { contextId = value; }
    public final String getContextId() { return contextId; }
}
