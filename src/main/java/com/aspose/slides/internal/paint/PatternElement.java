/*
 * Models an SVG pattern element whose geometry, units, view box and transform fall back, attribute
 * by attribute, to a template pattern named by xlink:href. The template starts out null, so the
 * getters defer only after resolveHref or setTemplate has set it. Each getter reads its own
 * attribute first and asks the template only when that attribute is absent, so values can pass
 * down a whole chain. createPatternContent turns the resulting patternTransform into a matrix.
 */
package com.aspose.slides.internal.paint;

import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.ViewBox;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.svg.SvgDocument;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svgdom.UrlReference;
import com.aspose.slides.internal.units.SvgUnits;
import com.aspose.slides.internal.runtime.TypeHelper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class PatternElement extends PaintableElement {
    public PatternElement() {
        tagName = "pattern";
    }

    /**
     * Pattern that supplies the attributes this one lacks; null until resolveHref or setTemplate
     * sets it.
     */
    private PatternElement template = null;

    /**
     * Like the other attribute getters, this defers to the template, recursing through its own
     * template, only when y is absent. Otherwise it parses the value with a default of 0.
     */
    public final SvgLength getY() {
        if (!attributes.hasKey("y") && getTemplate() != null)
            return getTemplate().getY();
        return SvgLength.parseOrDefault(attributes.getValue("y"), SvgLength.fromNumber(0));
    }

    public final SvgLength getWidth() {
        if (!attributes.hasKey("width") && getTemplate() != null)
            return getTemplate().getWidth();
        return SvgLength.parseOrDefault(attributes.getValue("width"), SvgLength.fromNumber(0));
    }

    /**
     * Starts from an identity matrix and multiplies in the parsed patternTransform, own or
     * inherited, when one exists. With no transform the identity is returned.
     */
    public final Matrix createPatternContent(LengthResolver length, SizeF2 viewSize) {
        Matrix content = new Matrix();
        if (getPatternTransform() != null) {
            final TransformParser transformExp = new TransformParser(length);
            final Matrix transform = transformExp.parse(getPatternTransform(), viewSize);
            content.multiply(transform, 0);
        }
        return content;
    }

    /** True when the pattern has content of its own (otherwise it takes its template's). */
    public final boolean isResolved() {
        return hasChildren();
    }

    public final void resolveHref(SvgDocument context) {
        // The identity-based set compares patterns by object reference rather than by equality, so
        // the chain walk notices when it reaches the very same element again.
        resolveHrefChain(context, Collections.newSetFromMap(new IdentityHashMap<PatternElement, Boolean>()));
    }

    /**
     * Marks this pattern, looks up the element named by xlink:href and recurses into it. A target
     * that is not a pattern, or one already on the chain, leaves the template null and ends the
     * walk. For A referring to B referring to A, B gets no template. Without an href the existing
     * template is kept.
     */
    private void resolveHrefChain(SvgDocument context, Set<PatternElement> visited) {
        visited.add(this);
        if (attributes.hasKey("xlink:href")) {
            PatternElement referenced = TypeHelper.castOrNull(context.getElementById(UrlReference.extractId(attributes.getValue("xlink:href"))), PatternElement.class);
            if (referenced != null && visited.contains(referenced))
                referenced = null;
            setTemplate(referenced);
            if (getTemplate() != null)
                getTemplate().resolveHrefChain(context, visited);
        }
    }

    public final void setTemplate(PatternElement template) {
        this.template = template;
    }

    public final void setPatternTransform(String value) {
        attributes.setValue("patternTransform", value);
    }

    public final SvgLength getHeight() {
        if (!attributes.hasKey("height") && getTemplate() != null)
            return getTemplate().getHeight();
        return SvgLength.parseOrDefault(attributes.getValue("height"), SvgLength.fromNumber(0));
    }

    /**
     * The template is asked only when viewBox is missing here; otherwise this element's own value
     * is parsed.
     */
    public final ViewBox getViewBox() {
        if (!attributes.hasKey("viewBox") && getTemplate() != null)
            return getTemplate().getViewBox();
        return ViewBox.parse(attributes.getValue("viewBox"));
    }

    public final void setY(SvgLength value) {
        attributes.setValue("y", value.toString());
    }

    public final void setX(SvgLength value) {
        attributes.setValue("x", value.toString());
    }

    public final void setWidth(SvgLength value) {
        attributes.setValue("width", value.toString());
    }

    public final void setPatternUnits(int value) {
        attributes.setValue("patternUnits", SvgUnits.format(value));
    }

    public final void setHeight(SvgLength value) {
        attributes.setValue("height", value.toString());
    }

    /**
     * Returns the raw transform text, own or inherited; createPatternContent checks it for null
     * before parsing.
     */
    public final String getPatternTransform() {
        if (!attributes.hasKey("patternTransform") && getTemplate() != null)
            return getTemplate().getPatternTransform();
        return attributes.getValue("patternTransform");
    }

    public final PatternElement getTemplate() {
        return template;
    }

    /**
     * Defaults to objectBoundingBox when neither this pattern nor any pattern along its template
     * chain sets patternUnits.
     */
    public final int getPatternUnits() {
        if (!attributes.hasKey("patternUnits") && getTemplate() != null)
            return getTemplate().getPatternUnits();

        return SvgUnits.parse(attributes.getValueOrDefault("patternUnits", "objectBoundingBox"));
    }

    /**
     * Defaults to userSpaceOnUse, unlike patternUnits.
     */
    public final int getPatternContentUnits() {
        if (!attributes.hasKey("patternContentUnits") && getTemplate() != null)
            return getTemplate().getPatternContentUnits();

        return SvgUnits.parse(attributes.getValueOrDefault("patternContentUnits", "userSpaceOnUse"));
    }

    public final SvgLength getX() {
        if (!attributes.hasKey("x") && getTemplate() != null)
            return getTemplate().getX();

        return SvgLength.parseOrDefault(attributes.getValue("x"), SvgLength.fromNumber(0));
    }
}
