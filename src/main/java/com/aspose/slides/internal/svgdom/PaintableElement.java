/*
 * Adds typed accessors for painting properties on top of an element's attribute dictionary.
 * Getters read the raw attribute string, fall back to a fixed default when the key is absent, then
 * parse or trim the result. Setters format a typed value as a string and write it through
 * StyleDictionary.setValue, so passing null to a string setter removes the attribute.
 * ElementFactory also uses this class for every tag it does not list.
 */
package com.aspose.slides.internal.svgdom;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.svgenums.PointerEventsValues;
import com.aspose.slides.internal.svgenums.ShapeRenderingValues;
import com.aspose.slides.internal.svgenums.TextRenderings;
import com.aspose.slides.internal.svgrender.StringChecks;
import com.aspose.slides.internal.svgtypes.LengthList;
import com.aspose.slides.internal.svgtypes.StrokeLineCap;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgNumber;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;

public class PaintableElement extends SvgElement {
    public PaintableElement() {
    }

    /**
     * Sets only the tag name. The implicit no-argument parent constructor still runs and installs
     * the default styles and an empty child list.
     */
    public PaintableElement(String tagName) {
        super.tagName = tagName;
    }

    public PaintableElement(String tagName, StyleDictionary attributes, SvgElement parent) {
        super(tagName, attributes, parent);
    }

    public final void setStrokeOpacity(float value) {
        this.attributes.setValue("stroke-opacity", SvgNumber.format(value));
    }

    public final void setStrokeLinecap(int value) {
        // The line cap is stored as text; getStrokeLinecap parses it back, with "butt" as the
        // default.
        this.attributes.setValue("stroke-linecap", StrokeLineCap.formatLineCap(value));
    }

    public final String getMarkerStart() {
        // Reads only the marker-start attribute, not the inline style, and yields "none" when it
        // is absent.
        return StringExtensions.trim(attributes.getFirstValueOrDefault(new String[] { "marker-start" }, "none"));
    }

    public final void setStrokeWidth(SvgLength value) {
        this.attributes.setValue("stroke-width", value.toString());
    }

    public final float getEffectiveFillOpacity() {
        // Multiplies this element's clamped opacity by its fill-opacity clamped to 0..1, with
        // absent values counting as 1. For example, opacity 0.5 and fill-opacity 2 give 0.5 * 1 =
        // 0.5.
        float localOpacity = SvgNumber.parse(attributes.getValueOrDefault("fill-opacity", "1"), 1.0f);
        return getEffectiveOpacity() * MathUtil.min(1.0f, MathUtil.max(0.0f, localOpacity));
    }

    public final void setFillOpacity(float value) {
        this.attributes.setValue("fill-opacity", SvgNumber.format(value));
    }

    public final void setPointerEvents(int value) {
        this.attributes.setValue("pointer-events", PointerEventsValues.format(value));
    }

    public final LengthList getStrokeDashArray() {
        return LengthList.parse(attributes.getValueOrDefault("stroke-dasharray", "none"));
    }


    public final String getStroke() {
        return StringExtensions.trim(attributes.getValueOrDefault("stroke", "none"));
    }

    public final void setStrokeDashArray(LengthList value) {
        this.attributes.setValue("stroke-dasharray", value.toString());
    }

    public final void setClass(String value) {
        this.attributes.setValue("class", value);
    }

    public final float getEffectiveStrokeOpacity() {
        // Follows the same rule as the fill variant but uses stroke-opacity. For example, opacity
        // 0.8 with stroke-opacity 0.5 gives 0.4.
        float localOpacity = SvgNumber.parse(attributes.getValueOrDefault("stroke-opacity", "1"), 1.0f);
        return getEffectiveOpacity() * MathUtil.min(1.0f, MathUtil.max(0.0f, localOpacity));
    }

    // Defaults to 1 when a stroke is set, otherwise to 0.
    public final SvgLength getStrokeWidth() {
        // One stroke check drives both the string default and the fallback length passed to
        // parseOrDefault, so the two can never disagree.
        return SvgLength.parseOrDefault(
                attributes.getValueOrDefault("stroke-width", StringChecks.isPresent(getStroke()) ? "1" : "0"),
                SvgLength.fromNumber(StringChecks.isPresent(getStroke()) ? 1.0f : 0.0f));
    }

    public final void setShapeRendering(int value) {
        this.attributes.setValue("shape-rendering", ShapeRenderingValues.format(value));
    }

    public final String getMarkerMid() {
        return StringExtensions.trim(attributes.getFirstValueOrDefault(new String[] { "marker-mid" }, "none"));
    }

    public void setStrokeReference(String value) {
        throw new NotImplementedException();
    }

    public final void setMarkerStart(String value) {
        this.attributes.setValue("marker-start", value);
    }

    public final String getFill() {
        return StringExtensions.trim(attributes.getValueOrDefault("fill", "black"));
    }

    public final int getStrokeLinecap() {
        return StrokeLineCap.parseLineCap(attributes.getValueOrDefault("stroke-linecap", "butt"));
    }

    public final String getMarkerEnd() {
        return StringExtensions.trim(attributes.getFirstValueOrDefault(new String[] { "marker-end" }, "none"));
    }

    public final String getClassName() {
        return this.attributes.getValue("class");
    }

    public final void setTextRendering(int value) {
        this.attributes.setValue("text-rendering", TextRenderings.format(value));
    }

    public final void setMarkerEnd(String value) {
        this.attributes.setValue("marker-end", value);
    }

    public final void setStroke(String value) {
        this.attributes.setValue("stroke", value);
    }

    public final String getXmlBase() {
        return this.attributes.getValueOrDefault("xml:base", "");
    }

    public final boolean isOverflowClipped() {
        // When overflow is absent, getOverflow returns "hidden", so an element without the
        // attribute counts as clipped.
        String value = getOverflow();

        return StringExtensions.equals("hidden", value, (short) 3)
                || StringExtensions.equals("scroll", value, (short) 3);
    }

    /**
     * This method is not final, so a subclass can change the default that isOverflowClipped relies
     * on.
     */
    public String getOverflow() {
        return this.attributes.getValueOrDefault("overflow", "hidden");
    }

    public final void setFill(String value) {
        this.attributes.setValue("fill", value);
    }

    public final float getEffectiveOpacity() {
        // Reads only this element's own opacity attribute, clamped to 0..1. For example, "1.7"
        // gives 1 and "-0.2" gives 0.
        return MathUtil.min(1.0f,
                MathUtil.max(0.0f, SvgNumber.parse(this.attributes.getValueOrDefault("opacity", "1"), 1.0f)));
    }

    public final SvgLength getStrokeDashOffset() {
        return SvgLength
                .parseOrDefault(attributes.getValueOrDefault("stroke-dashoffset", "0"), SvgLength.fromNumber(0.0f));
    }

    public final String getStyle() {
        return attributes.getValue("style");
    }

    public final boolean hasFill() {
        // An absent fill reads as "black", so only an explicit none makes this false.
        return !StringExtensions.equals("none", getFill(), (short) 3);
    }
}
