/*
 * Base node of an SVG document tree. Each element has a tag name, a parent link, an attribute
 * dictionary, three extra string dictionaries and an ElementList of children that points back to
 * it. Construction records default styles for stroke-width and fill. normalizeStyles later copies
 * those defaults into the attributes, plus an implied stroke-width of 1 for stroked elements,
 * unless the attributes or inline style already set them. deepCopy rebuilds a subtree through
 * ElementFactory, so each copy keeps its concrete class.
 */
package com.aspose.slides.internal.svgdom;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgelements.DefsElement;
import com.aspose.slides.internal.svgenums.FillRules;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class SvgElement {

    private ElementList children;

    /**
     * ElementList sets this when the element is added to a parent's children, and isInDefs walks
     * it upward.
     */
    public SvgElement parent = null;

    public StyleDictionary attributes = new StyleDictionary();

    /**
     * normalizeStyles merges these into the attributes. In this class, styleOverrides and
     * presentationHints are only carried along by deepCopy.
     */
    public Dictionary<String, String> defaultStyles = new Dictionary<String, String>();

    public Dictionary<String, String> styleOverrides = new Dictionary<String, String>();

    public Dictionary<String, String> presentationHints = new Dictionary<String, String>();

    public String tagName = StringExtensions.Empty;

    public int zOrder = -1;


    public SvgElement() {
        this.initDefaults();
        // Children are created after the defaults and bound to this element as their owner.
        this.children = new ElementList(this);
    }

    public SvgElement(String tagName, StyleDictionary attributes, SvgElement parent) {
        this.tagName = tagName;
        this.parent = parent;
        // The given dictionary is stored by reference, so changes made through either holder are
        // visible to both.
        this.attributes = attributes;
        this.initDefaults();
        this.children = new ElementList(this);
    }

    private void initDefaults() {
        defaultStyles.addItem("stroke-width", "0");
        defaultStyles.addItem("fill", "black");
    }

    // Splits the inline "style" attribute into property/value pairs.
    private static Dictionary<String, String> parseStyle(SvgElement elem) {
        // Returns an empty map when there is no style attribute. For example, "fill: red;
        // stroke:blue" gives {fill: red, stroke: blue}.
        Dictionary<String, String> result = new Dictionary<String, String>();
        if (!elem.attributes.hasKey("style")) {
            return result;
        }

        for (String property : StringExtensions.split(elem.attributes.getValue("style").toString(), new String[] {
                ";" }, 1)) {
            String[] components = StringExtensions.split(property, new String[] { ":" }, 1);
            // Segments without a colon, such as an empty trailing one, are skipped.
            if (components.length < 2) {
                continue;
            }

            result.addItem(StringExtensions.trim(components[0]), StringExtensions.trim(components[1]));
        }

        return result;
    }

    public final void setId(String value) {
        this.attributes.setValue("id", value);
    }

    public final void setClipPath(String value) {
        this.attributes.setValue("clip-path", value);
    }

    public final void setTransform(String value) {
        this.attributes.setValue("transform", value);
    }

    public final void addChild(SvgElement element) {
        this.children.append(element);
    }

    public int getClipRule() {
        return FillRules.parse(attributes.getValueOrDefault("clip-rule", "nonzero"));
    }

    public final void normalizeStyles() {
        Dictionary<String, String> style = SvgElement.parseStyle(this);

        // This runs before the defaults loop, so the implied width of 1 is already present and the
        // default of 0 is then skipped.
        if ((attributes.hasKey("stroke") || style.containsKey("stroke"))
                && !attributes.hasKey("stroke-width") && !style.containsKey("stroke-width")) {
            attributes.putValue("stroke-width", "1");
        }

        // A second call adds nothing, because every default key is then present.
        Dictionary.Enumerator enumerator = defaultStyles.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<String, String> pair = (KeyValuePair<String, String>) enumerator.next();
                // A key set in either the attributes or the inline style counts as present, so
                // defaults never hide style properties. For example, style "fill:red" keeps fill
                // out of the attributes, while an element with neither gets fill black and
                // stroke-width 0.
                boolean contains = attributes.hasKey(pair.getKey())
                        || attributes.hasKey("style") && style.containsKey(pair.getKey());
                if (!contains) {
                    attributes.putValue(pair.getKey(), pair.getValue());
                }
            }
        } finally {
            if (TypeHelper.isOfType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    public boolean hasChildren() {
        return children.size() > 0;
    }

    public int getFillRule() {
        return FillRules.parse(attributes.getValueOrDefault("fill-rule", "nonzero"));
    }

    public final String getTransform() {
        return attributes.getValue("transform");
    }

    public final boolean hasTransform() {
        return attributes.hasKey("transform");
    }

    public SvgElement deepCopy() {
        // The factory picks the subclass from the tag name, and that subclass's constructor may
        // already add entries. Each copy loop below keeps those entries and fills in only the
        // missing keys.
        SvgElement result = ElementFactory.create(tagName);

        IGenericEnumerator<KeyValuePair<String, String>> attributeEnumerator = attributes.iterator();
        try {
            while (attributeEnumerator.hasNext()) {
                KeyValuePair<String, String> pair = attributeEnumerator.next();
                if (!result.attributes.hasKey(pair.getKey())) {
                    result.attributes.putValue(pair.getKey(), pair.getValue());
                }
            }
        } finally {
            if (TypeHelper.isOfType(attributeEnumerator, IDisposable.class)) {
                attributeEnumerator.dispose();
            }
        }

        Dictionary.Enumerator defaultsEnumerator = defaultStyles.iterator();
        try {
            while (defaultsEnumerator.hasNext()) {
                KeyValuePair<String, String> pair = (KeyValuePair<String, String>) defaultsEnumerator.next();
                if (!result.defaultStyles.containsKey(pair.getKey())) {
                    result.defaultStyles.addItem(pair.getKey(), pair.getValue());
                }
            }
        } finally {
            if (TypeHelper.isOfType(defaultsEnumerator, IDisposable.class)) {
                defaultsEnumerator.dispose();
            }
        }

        Dictionary.Enumerator overridesEnumerator = styleOverrides.iterator();
        try {
            while (overridesEnumerator.hasNext()) {
                KeyValuePair<String, String> pair = (KeyValuePair<String, String>) overridesEnumerator.next();
                if (!result.styleOverrides.containsKey(pair.getKey())) {
                    result.styleOverrides.addItem(pair.getKey(), pair.getValue());
                }
            }
        } finally {
            if (TypeHelper.isOfType(overridesEnumerator, IDisposable.class)) {
                overridesEnumerator.dispose();
            }
        }

        Dictionary.Enumerator hintsEnumerator = presentationHints.iterator();
        try {
            while (hintsEnumerator.hasNext()) {
                KeyValuePair<String, String> pair = (KeyValuePair<String, String>) hintsEnumerator.next();
                if (!result.presentationHints.containsKey(pair.getKey())) {
                    result.presentationHints.addItem(pair.getKey(), pair.getValue());
                }
            }
        } finally {
            if (TypeHelper.isOfType(hintsEnumerator, IDisposable.class)) {
                hintsEnumerator.dispose();
            }
        }

        // The copy points to the same parent but is not added to that parent's children list.
        result.parent = this.parent;

        IGenericEnumerator<KeyValuePair<Integer, SvgElement>> childEnumerator = this.children.iterator();
        try {
            while (childEnumerator.hasNext()) {
                KeyValuePair<Integer, SvgElement> pair = childEnumerator.next();
                // The recursion copies the whole subtree, and putAt reuses the original keys, so
                // child positions are preserved.
                SvgElement element = pair.getValue().deepCopy();
                element.parent = result;
                result.getChildren().putAt(pair.getKey().intValue(), element);
            }
        } finally {
            if (TypeHelper.isOfType(childEnumerator, IDisposable.class)) {
                childEnumerator.dispose();
            }
        }

        return result;
    }

    public final String getId() {
        return this.attributes.getValue("id");
    }

    // True when this element or one of its ancestors is a <defs> element.
    public final boolean isInDefs() {
        // Recurses up the parent chain and stops at a node whose parent is null. For example, a
        // path inside a group inside defs returns true.
        return TypeHelper.isInstance(this, DefsElement.class) ? true
                : this.parent != null && this.parent.isInDefs();
    }

    public SvgElement getParent() {
        return parent;
    }

    public final ElementList getChildren() {
        return children;
    }
}
