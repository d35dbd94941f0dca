/*
 * Models an SVG "use" element and expands it into a small tree that stands in for the element it
 * references. resolveUse finds the target through an IdResolver using the id taken from the href.
 * It builds an outer g holding an inner replacement g, which carries the use element's remaining
 * attributes and then receives the target. A symbol target becomes a new svg sized by the use
 * element's x, y, width and height. An svg root target gets those values written onto it, and any
 * other target is moved with a translate transform. The outer g takes this element's parent, and
 * an id already registered for this element is remapped to the replacement.
 */
package com.aspose.slides.internal.svgelements;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgdom.ElementFactory;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.StyleDictionary;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgdom.UrlReference;
import com.aspose.slides.internal.svgrender.IdResolver;
import com.aspose.slides.internal.svgtypes.AspectRatio;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class UseElement extends PaintableElement {
    public UseElement () {
        tagName = "use";
    }

    public final SvgLength getX() {
        return SvgLength.parseOrDefault(attributes.getValue("x"), SvgLength.fromNumber(0.0F));
    }

    public final void setX(SvgLength value) {
        attributes.setValue("x", value.toString());
    }

    public final SvgLength getY() {
        return SvgLength.parseOrDefault(attributes.getValue("y"), SvgLength.fromNumber(0.0F));
    }

    public final void setY(SvgLength value) {
        attributes.setValue("y", value.toString());
    }

    /**
     * Width and height default to 100%, while x and y default to 0. The symbol branch writes these
     * defaults out explicitly.
     */
    public final SvgLength getWidth() {
        return SvgLength.parseOrDefault(attributes.getValue("width"), SvgLength.fromPercent(100.0F));
    }

    public final void setWidth(SvgLength value) {
        attributes.setValue("width", value.toString());
    }

    public final SvgLength getHeight() {
        return SvgLength.parseOrDefault(attributes.getValue("height"), SvgLength.fromPercent(100.0F));
    }

    public final void setHeight(SvgLength value) {
        attributes.setValue("height", value.toString());
    }

    public final String getHref() {
        return attributes.getValueForKey("xlink:href");
    }

    public final void setHref(String value) {
        attributes.setValue("xlink:href", value);
    }

    public final void setPreserveAspectRatio (AspectRatio value) {
        attributes.setValue("preserveAspectRatio", value.toString());
    }

    public final SvgElement resolveUse(IdResolver idResolver) {
        // resolver is the outer g that is returned on success; replacement is the inner g that
        // receives the copied attributes and the target.
        SvgElement resolver = ElementFactory.create("g");
        SvgElement replacement = ElementFactory.create("g");

        SvgElement target = idResolver.resolve(UrlReference.extractId(getHref()));

        // An unresolved id returns only an empty replacement g, with no parent and no outer
        // wrapper.
        if (target == null)
            return replacement;

        // attributes that belong to the use element itself and are not copied
        List<String> lStr = new List<String>();
        lStr.addItem("id");
        lStr.addItem("x");
        lStr.addItem("y");
        lStr.addItem("width");
        lStr.addItem("height");
        lStr.addItem("xlink:href");

        // Every attribute outside the excluded list, such as presentation styles or a transform,
        // is copied onto the replacement, so it applies to the whole expanded content.
        IGenericEnumerator<KeyValuePair<String, String>> attributeEnumerator = this.attributes.iterator();
        try {
            while (attributeEnumerator.hasNext()) {
                KeyValuePair<String, String> attribute = attributeEnumerator.next();
                if (!lStr.containsItem(attribute.getKey()))
                    replacement.attributes.putValue(attribute.getKey(), attribute.getValue());
            }
        }
        finally {
            if (TypeHelper.implementsType(attributeEnumerator, IDisposable.class))
                attributeEnumerator.dispose();
        }

        // All attributes of the symbol, viewBox and preserveAspectRatio among them, are copied to
        // a fresh svg element first. The use element's x, y, width and height are written
        // afterwards, so they overwrite any attributes of the same name.
        if (TypeHelper.isType(target, SymbolElement.class)) {
            SvgElement svg = ElementFactory.create("svg");

            IGenericEnumerator<KeyValuePair<String, String>> symbolAttributeEnumerator = target.attributes.iterator();
            try {
                while (symbolAttributeEnumerator.hasNext()) {
                    KeyValuePair<String, String> symbolAttribute = symbolAttributeEnumerator.next();
                    svg.attributes.setValue(symbolAttribute.getKey(), symbolAttribute.getValue());
                }
            }
            finally {
                if (TypeHelper.implementsType(symbolAttributeEnumerator, IDisposable.class))
                    symbolAttributeEnumerator.dispose();
            }
            svg.attributes.setValue("x", getX().toString());
            svg.attributes.setValue("y", getY().toString());
            svg.attributes.setValue("width", getWidth().toString());
            svg.attributes.setValue("height", getHeight().toString());

            // The symbol's own child objects are placed at the same keys in the new svg and their
            // parent is pointed at it. Nothing here removes them from the symbol's collection.
            IGenericEnumerator<KeyValuePair<Integer, SvgElement>> childEnumerator = target.getChildren().iterator();
            try {
                while (childEnumerator.hasNext()) {
                    KeyValuePair<Integer, SvgElement> tchild = childEnumerator.next();
                    svg.getChildren().putAt(tchild.getKey().intValue(), tchild.getValue());
                    tchild.getValue().parent = svg;
                }
            }
            finally {
                if (TypeHelper.implementsType(childEnumerator, IDisposable.class))
                    childEnumerator.dispose();
            }

            // The generated svg becomes the first child of the replacement, and its parent link is
            // set to match.
            replacement.getChildren().insertAt(0, svg);

            svg.parent = replacement;
        }
        else {
            // An svg target is changed in place: the use element's geometry overwrites the
            // target's own x, y, width and height attributes.
            if (TypeHelper.isType(target, SvgRootElement.class)) {
                target.attributes.setValue("x", getX().toString());
                target.attributes.setValue("y", getY().toString());
                target.attributes.setValue("width", getWidth().toString());
                target.attributes.setValue("height", getHeight().toString());
            }
            else {
                // The translate is built from the text form of the use element's x and y lengths.
                String transform = StringUtil.format("translate({0}, {1})", getX(), getY());

                // A transform copied from the use element is kept, and the translate is appended
                // after it, separated by a space.
                if (StringUtil.isNullOrEmpty(replacement.attributes.getValue("transform")))
                    replacement.attributes.putValue("transform", transform);
                else {
                    StyleDictionary replacementAttributes = replacement.attributes;
                    replacementAttributes.setValue("transform", StringUtil.concat(replacementAttributes.getValue("transform"), " ", transform));
                }
            }

            // The target element itself is moved under the replacement, and its parent is
            // reassigned.
            replacement.getChildren().insertAt(0, target);
            target.parent = replacement;
        }

        // The outer g takes this element's parent as its parent, but this method does not insert
        // it into that parent's children.
        replacement.parent = resolver;
        resolver.parent = parent;

        resolver.getChildren().insertAt(0, replacement);

        // The id entry is switched to the replacement only when the use element has an id and the
        // resolver already maps it, so lookups by that id reach the expanded content.
        if (!StringUtil.isNullOrEmpty(getId()) && idResolver.getElementsById().containsKey(getId()))
            idResolver.getElementsById().set_Item(getId(), replacement);

        return resolver;
    }
}
