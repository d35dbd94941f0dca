/*
 * Rewrites an SVG picture so that its fill and stroke come from theme-colour CSS classes and
 * shared paint attributes. getResultImage first runs collectMsStyles. That pass parses the SVG and
 * reads theme class names from its style sheet into the fill and stroke format objects. It then
 * walks the visible shapes to see whether they agree on colour, opacity, stroke width and dash
 * pattern; a disagreement turns the value into NaN, -1 or an empty colour so that it is left out
 * later. If either format is still set, convert parses the content again, strips attributes that
 * descendants repeat from an ancestor, inserts a generated style element, writes the shared paint
 * values onto visible elements and returns a new SvgImage. The fill and stroke formats are the
 * only state carried between the two passes; the style collections are rebuilt on every parse.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.fn.ColorValue;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.EnumNames;
import com.aspose.slides.ms.System.EnumParser;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class SvgMsStyleConverter {

    /**
     * The switch in checkNode relies on this order: indexOf gives 0 to 8 for these nine tags, and
     * any other tag falls to its default branch.
     */
    private static final com.aspose.slides.internal.util.NameIndex shapeTags = new com.aspose.slides.internal.util.NameIndex("text",
            "tspan", "rect", "circle", "ellipse", "line", "polyline", "polygon", "path");
    /**
     * The stroke and fill formats hold the values agreed across all shapes checked so far;
     * collectMsStyles fills them and buildCss and applyMsStyle read them.
     */
    private PictureFrameLineFormat strokeStyle;
    private com.aspose.slides.internal.mi.ClassStyleMap classStyles;
    /**
     * styleSheet, classStyles, elementStyles and classRules are replaced by parseDocument on each
     * parse, so they describe the most recently parsed tree.
     */
    private com.aspose.slides.internal.mi.StyleSheet styleSheet;
    private Dictionary<String, IGenericDictionary<String, String>> elementStyles;
    private com.aspose.slides.internal.mi.ClassRuleList classRules;
    private PictureFrameColorFormat fillStyle;
    private SvgImage svgImage;

    /**
     * Throws ArgumentException unless the frame's picture holds an SVG image; both formats wrap
     * the same frame.
     */
    public SvgMsStyleConverter(IPictureFrame frame, ISvgImage image) {
        boolean noPicture = frame.getPictureFormat().getPicture().getImage() == null
                || frame.getPictureFormat().getPicture().getImage().getSvgImage() == null;
        if (noPicture) {
            throw new ArgumentException("PictureFrameFormat must represent SVG image.");
        }

        // The cast means image must be an SvgImage instance, otherwise a ClassCastException is
        // thrown.
        this.svgImage = (SvgImage) image;
        this.setFillStyle(new PictureFrameColorFormat(frame));
        this.setStrokeStyle(new PictureFrameLineFormat(frame));
    }

    /**
     * Folds one shape's paint attributes into the running fill and stroke state; applying it to
     * the shapes one after another leaves a value only if they all agree.
     */
    private void applyPaintProperties(com.aspose.slides.internal.svgdom.SvgElement element) {
        com.aspose.slides.internal.svgdom.StyleDictionary attributes = element.attributes;

        // Resolve 0 vs {} for properties
        if (!DoubleUtil.isNaN(this.getStrokeStyle().getLineWidth())) {
            // The width is held as a double but compared as a float; the double marker set in
            // checkNodeStyles narrows to exactly the float marker that resolveStyleValue tests
            // for.
            this.getStrokeStyle().setLineWidth(this.resolveStyleValue((float) this.getStrokeStyle().getLineWidth(),
                    attributes.getValue("stroke-width")));
        }
        if (!SingleUtil.isNaN(this.getStrokeStyle().getTint())) {
            this.getStrokeStyle().setTint(
                    this.resolveStyleValue(this.getStrokeStyle().getTint(), attributes.getValue("stroke-opacity")));
        }
        if (!SingleUtil.isNaN(this.getFillStyle().getTint())) {
            this.getFillStyle().setTint(
                    this.resolveStyleValue(this.getFillStyle().getTint(), attributes.getValue("fill-opacity")));
        }

        // Resolve with [fill]
        if (!this.getFillStyle().isUnset() && this.getFillStyle().getColorType() == 1
                && this.getFillStyle().getSchemeColor() == -1) {
            // Parsed on every shape so that it can be compared with the colour adopted from
            // earlier shapes.
            Nullable<ColorValue> newFillColor = this.parseColor(attributes.getValue("fill")).duplicate();
            // The first shape seen while the colour is still empty supplies the colour; an absent
            // value is stored as empty.
            if (ColorValue.isEqualTo(this.getFillStyle().buildColor(), ColorValue.empty)
                    && Nullable.isNotEqual(newFillColor, null)) {
                Nullable<ColorValue> fnColorValue = newFillColor.duplicate();
                Nullable<ColorValue> c = !fnColorValue.hasValue()
                        ? new Nullable<ColorValue>(ColorValue.empty.copy())
                        : fnColorValue;

                this.getFillStyle().applyColor(c.getValue().copy());
            } else if (Nullable.isNotEqual(
                    new Nullable<ColorValue>(this.getFillStyle().buildColor().copy()),
                    newFillColor)) {
                // Two shapes disagree, so the colour is cleared and the type set to -1; the
                // condition above then fails for every later shape and applyMsStyle writes no
                // colour from it.
                this.getFillStyle().applyColor(ColorValue.empty.copy());
                this.getFillStyle().setColorType((byte) (-1));
            }
        }

        // Same adopt-or-clear rule as for fill, applied to the stroke attribute.
        if (!this.getStrokeStyle().isUnset() && this.getStrokeStyle().getColorType() == 1
                && this.getStrokeStyle().getSchemeColor() == -1) {
            Nullable<ColorValue> newLineColor = this.parseColor(attributes.getValue("stroke")).duplicate();
            if (ColorValue.isEqualTo(this.getStrokeStyle().buildColor(), ColorValue.empty)
                    && Nullable.isNotEqual(newLineColor, null)) {
                Nullable<ColorValue> fnColorValue = newLineColor.duplicate();
                Nullable<ColorValue> c = !fnColorValue.hasValue()
                        ? new Nullable<ColorValue>(ColorValue.empty.copy())
                        : fnColorValue;

                this.getStrokeStyle().applyColor(c.getValue().copy());
            } else if (Nullable.isNotEqual(
                    new Nullable<ColorValue>(this.getStrokeStyle().buildColor().copy()),
                    newLineColor)) {
                this.getStrokeStyle().applyColor(ColorValue.empty.copy());
                this.getStrokeStyle().setColorType((byte) (-1));
            }
        }

        // Resolve stroke-style
        if (this.getStrokeStyle().getLineStyle() != (-1)) {
            byte newPattern = this.getDashPattern(element);
            if (this.getStrokeStyle().getLineStyle() == 0) {
                this.getStrokeStyle().setLineStyle(newPattern);
            } else if (this.getStrokeStyle().getLineStyle() != newPattern) {
                this.getStrokeStyle().setLineStyle((byte) (-1));
            }
        }
    }

    /**
     * Turns stroke-dasharray into a pattern key by expressing each dash in units of the current
     * stroke width. Returns -1 when the attribute is null or empty.
     */
    private byte getDashPattern(com.aspose.slides.internal.svgdom.SvgElement element) {
        byte lineStyle = -1;
        com.aspose.slides.internal.svgdom.StyleDictionary attributes = element.attributes;
        String dashArray = attributes.getValue("stroke-dasharray");
        attributes.getValue("stroke-linecap");
        if (!StringUtil.isNullOrEmpty(dashArray)) {
            // Entries may be separated by spaces or commas.
            String[] dashParts = StringUtil.split(dashArray, new char[] { ' ', ',' }, (short) 1);
            int[] oDash = new int[dashParts.length];

            for (int i = 0; i < dashParts.length; i++) {
                // A part that fails to parse leaves 0 in fDash, so it counts as a zero-length
                // dash.
                float[] fDash = { 0F };
                SingleUtil.tryParseSingle(dashParts[i], 32,
                        CultureHelper.getInvariantCulture(),
                        fDash);
                // Example: dasharray "6 2" with line width 2 gives 3 and 1 after half-even
                // rounding, so {3, 1} is looked up.
                oDash[i] = TypeHelper
                        .convert(
                                MathUtil.roundHalfEven(fDash[0] / (float) this.getStrokeStyle().getLineWidth()),
                                14);
            }

            // The key comes from DashPatternFormatter; applyMsStyle later turns it back into a
            // dash array with formatDashArray.
            lineStyle = DashPatternFormatter.findPatternKey(oDash);
        }

        return lineStyle;
    }

    /**
     * Merges one shape's numeric attribute into the agreed value. If existingValue is the unset
     * marker (-Float.MAX_VALUE), the parsed value is adopted. Otherwise a different value,
     * including NaN from a missing or unparsable attribute, gives NaN and equal values are kept.
     * Example: widths "2", "2", "3" give 2, 2 and then NaN. Callers skip NaN values, so a conflict
     * is final.
     */
    private float resolveStyleValue(float existingValue, String newValue) {
        float ov = this.parseNumber(newValue);
        if (existingValue == (-3.4028235E38F)) {
            return ov;
        }

        return existingValue != ov ? Float.NaN : existingValue;
    }

    /**
     * Each call resets the four style collections and returns a new tree, so changes made to one
     * parsed tree never reach a tree parsed later.
     */
    private com.aspose.slides.internal.svgdom.ChildFinder parseDocument(String content) {
        this.styleSheet = new com.aspose.slides.internal.mi.StyleSheet();
        this.classStyles = new com.aspose.slides.internal.mi.ClassStyleMap();
        this.elementStyles = new Dictionary<>();
        this.classRules = new com.aspose.slides.internal.mi.ClassRuleList();
        com.aspose.slides.internal.svgdom.ChildFinder doc = com.aspose.slides.internal.svg2.SvgParser
                .parse(content);
        com.aspose.slides.internal.svgdom.SvgElement element = doc
                .container;
        // The class styles, element styles and class rules are all taken from the image's style
        // sheet text and gathered into the fields just created.
        com.aspose.slides.internal.mi.SvgStyleHelper.setStylesApplied(element, false);
        com.aspose.slides.internal.mi.SvgStyleHelper.applyClassStyles(element, this.classStyles,
                svgImage.getStyleSheetText());
        com.aspose.slides.internal.mi.SvgStyleHelper
                .applyElementStyles(element, false, this.elementStyles);
        com.aspose.slides.internal.mi.SvgStyleHelper
                .applyClassRules(element, svgImage.getStyleSheetText(), this.classRules);
        return doc;
    }

    private void setFillStyle(PictureFrameColorFormat value) {
        this.fillStyle = value;
    }

    /**
     * Reads a theme class name of the form .MsftOfcThm_<name>_lumMod_<n>_lumOff_<n> followed by
     * Fill or Stroke into pfStyle. index is where Fill or Stroke starts.
     */
    private void parseMsStyle(PictureFrameColorFormat pfStyle, String msProperty, int index) {
        // index - 1 drops the underscore before Fill or Stroke. For ".MsftOfcThm_X_lumMod_75_Fill"
        // this leaves ".MsftOfcThm_X_lumMod_75".
        String extract = StringUtil.substring(msProperty, 0, index - 1);
        String[] tokens = StringUtil.split(extract, new char[] { '_' }, (short) 1);
        // Tokens are read as key/value pairs, so an odd count cannot be paired and throws
        // SvgException.
        if (tokens.length % 2 > 0) {
            throw new com.aspose.slides.internal.svgdom.SvgException(0, "Invalid SvgMsStyle",
                    msProperty);
        }

        float parsedValue = 0.0F;
        for (int i = 0; i < tokens.length; i += 2) {
            if (".MsftOfcThm".equals(tokens[i])) {
                // Cut Main string suffix
                String schemeColorName = StringUtil.replace(tokens[i + 1], "Main", "");
                long schemeColorId = EnumParser.parse(
                        TypeHelper.toEnumType(SchemeColor.class),
                        schemeColorName);
                pfStyle.setSchemeColor(Long.valueOf(schemeColorId).intValue());
            } else if ("lumMod".equals(tokens[i])) {
                float[] parsed = { parsedValue };
                boolean success = SingleUtil.tryParseSingleDefault(tokens[i + 1], parsed);
                parsedValue = parsed[0];
                if (success) {
                    // Percentages become fractions: lumMod 75 is stored as 0.75. A value that
                    // fails to parse leaves the setting unchanged.
                    pfStyle.setLumMod(parsedValue / 100.0F);
                }

            } else if ("lumOff".equals(tokens[i])) {
                float[] parsed = { parsedValue };
                boolean success = SingleUtil.tryParseSingleDefault(tokens[i + 1], parsed);
                parsedValue = parsed[0];
                if (success) {
                    // The lumOff value is stored through setSatMod; buildCss writes SatMod back
                    // under the lumOff key, so the class name round-trips.
                    pfStyle.setSatMod(parsedValue / 100.0F);
                }

            }

        }

        // Marks the format as a colour to resolve; applyPaintProperties checks this type before
        // comparing colours.
        pfStyle.setColorType((byte) 1);
    }

    private void setStrokeStyle(PictureFrameLineFormat value) {
        this.strokeStyle = value;
    }

    /**
     * Strips from every descendant any attribute that repeats one of this element's own
     * attributes.
     */
    private void removeAllProps(com.aspose.slides.internal.svgdom.SvgElement element) {
        removeMatchingProps(element, element.attributes);
    }

    /**
     * props is passed unchanged through the recursion, so descendants at every depth are compared
     * with the same ancestor's attributes.
     */
    private void removeMatchingProps(com.aspose.slides.internal.svgdom.SvgElement element,
            IGenericDictionary<String, String> props) {
        for (int i = 0; i < element.getChildren().size(); i++) {
            com.aspose.slides.internal.svgdom.SvgElement child = element.getChildren().get(i);

            IGenericEnumerator<KeyValuePair<String, String>> enumerator = props.iterator();
            try {
                while (enumerator.hasNext()) {
                    KeyValuePair<String, String> parentProp = enumerator.next();
                    // An identical value on the child adds nothing to what props already gives, so
                    // it is removed.
                    if (child.attributes.hasKey(parentProp.getKey())) {
                        if (StringUtil.isSameValue(child.attributes.getValue(parentProp.getKey()),
                                parentProp.getValue())) {
                            child.attributes.removeEntry(parentProp.getKey());
                        } else if ("transform".equals(parentProp.getKey())
                                && StringUtil.containsValue(child.attributes.getValue("transform"),
                                        props.get_Item("transform"))) {
                                    // A child transform that contains the ancestor's transform
                                    // loses as many leading characters as the ancestor's transform
                                    // has. Example: ancestor "translate(1,2)" and child
                                    // "translate(1,2) scale(2)" leave "scale(2)".
                                    String temp = StringUtil.trim(StringUtil.remove(
                                            child.attributes.getValue("transform"),
                                            0, props.get_Item("transform").length()));
                                    if (StringUtil.isNullOrEmpty(temp)) {
                                        child.attributes.removeEntry("transform");
                                        i--;
                                    } else {
                                        child.attributes.setValue("transform", temp);
                                    }
                                }
                    }
                }
            } finally {
                // Disposes the enumerator only when it implements IDisposable, even if the loop
                // throws.
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

            // Runs after the child's own attributes are pruned, then continues down its subtree.
            removeMatchingProps(child, props);
        }
    }

    /**
     * Depth-first, pre-order walk. Only children that isVisibleElement accepts are visited or
     * descended into.
     */
    private void visitVisibleNodes(com.aspose.slides.internal.svgdom.SvgElement element, NodeVisitor visitor) {
        for (int i = 0; i < element.getChildren().size(); i++) {
            com.aspose.slides.internal.svgdom.SvgElement child = element.getChildren().get(i);
            if (com.aspose.slides.internal.mi.SvgStyleHelper.isVisibleElement(child)) {
                String visibility = child.attributes.getValue("visibility");

                // Hidden or collapsed visibility, or display none, skips the element and its whole
                // subtree, because continue comes before the recursive call.
                if (StringUtil.regionMatches("hidden", visibility, (short) 3)
                        || StringUtil.regionMatches("collapse", visibility, (short) 3)
                        || StringUtil.regionMatches("none",
                                child.attributes.getValue("display"), (short) 3)) {
                    continue;
                }

                // The visitor runs on the parent before its children, so changes it makes to the
                // parent are in place when the children are visited.
                visitor.visit(child);
                visitVisibleNodes(child, visitor);
            }
        }
    }

    /**
     * Places the generated CSS as the first child of the element that findChildShape returns.
     */
    private void setStyleAttribute(com.aspose.slides.internal.svgdom.ChildFinder doc, String content) {
        com.aspose.slides.internal.svgdom.SvgElement element = doc
                .findChildShape();
        for (int i = 0; i < element.getChildren().size(); i++) {
            com.aspose.slides.internal.svgdom.SvgElement child = element
                    .getChildren().get(i);
            // Only the first style child with no attributes is removed; break stops the search
            // after it.
            if ("style".equals(child.tagName) && child.attributes.size() == 0) {
                element.getChildren().removeAt(i);
                break;
            }
        }

        // With empty CSS no style element is added, so the removal above is the only change.
        if (!StringUtil.isNullOrEmpty(content)) {
            com.aspose.slides.internal.svgdom.SvgElement el = new com.aspose.slides.internal.svgdom.SvgElement("style",
                    new com.aspose.slides.internal.svgdom.StyleDictionary(), doc.container);
            el.setContent(new com.aspose.slides.internal.my.StyleContent(
                    content));
            element.getChildren().insert(0, el);
        }
    }

    /**
     * Returns NaN for null, empty or unparsable input; resolveStyleValue treats that NaN as a
     * disagreement.
     */
    private float parseNumber(String value) {
        if (!StringUtil.isNullOrEmpty(value)) {
            float[] parsed = { 0F };
            // Commas become dots and parsing uses the invariant culture, so "1,5" reads as 1.5.
            if (SingleUtil.tryParseSingle(StringUtil.replaceChar(value, ',', '.'),
                    32,
                    CultureHelper.getInvariantCulture(),
                    parsed)) {
                return parsed[0];
            }
        }

        return Float.NaN;
    }

    /**
     * Resets the running state and then checks every visible shape under element.
     */
    private void checkNodeStyles(com.aspose.slides.internal.svgdom.SvgElement element) {
        this.mergeStyles(element);
        // These marker values tell resolveStyleValue that nothing has been seen yet. They must be
        // set before the walk, otherwise the first shape would be compared with stale values
        // instead of being adopted.
        this.getStrokeStyle().setLineWidth((-3.4028234663852886E38));
        this.getFillStyle().setTint((-3.4028235E38F));
        this.getStrokeStyle().setTint((-3.4028235E38F));
        // Colour type 1 and line style 0 are the starting states that applyPaintProperties needs
        // in order to adopt the first shape's colour and dash pattern.
        this.getFillStyle().setColorType((byte) 1);
        this.getStrokeStyle().setColorType((byte) 1);
        this.getStrokeStyle().setLineStyle((byte) 0);
        // Only elements whose tag is in shapeTags change the state; checkNode ignores the others.
        visitVisibleNodes(element, new NodeVisitor() {
            @Override
            public void visit(com.aspose.slides.internal.svgdom.SvgElement node) {
                SvgMsStyleConverter.this.checkNode(node);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.DOM.Util.SvgMsStyleConverter.CheckNode(Aspose.Svg.Model.SvgNode)";
            }
        });
    }

    /**
     * Drops the first character, parses the rest as an integer with the given number style, and
     * builds an opaque colour (alpha 255) from it. Null, empty or unparsable input gives a
     * Nullable without a value.
     */
    private Nullable<ColorValue> parseColor(String s) {
        if (!StringUtil.isNullOrEmpty(s)) {
            int[] parsed = { 0 };
            boolean success = Int32Helper.tryParse(StringUtil.substringFrom(s, 1), 515,
                    CultureHelper.getInvariantCulture(),
                    parsed);
            int c = parsed[0];
            if (success) {
                return new Nullable<ColorValue>(
                        ColorValue.withAlpha(255, ColorValue.fromIndex(c).copy())
                                .copy());
            }
        }

        return new Nullable<ColorValue>();
    }

    /**
     * Writes the agreed paint values as attributes; values that ended as NaN or -1 are left out.
     */
    private void applyMsStyle(com.aspose.slides.internal.svgdom.SvgElement element) {
        if (element == null) {
            return;
        }

        // The root svg element is never given paint attributes.
        if ("svg".equals(element.tagName)) {
            return;
        }

        if (!this.getFillStyle().isUnset()) {
            element.attributes.setValue("fill", this.getFillStyle().toHexString());
            if (!SingleUtil.isNaN(this.getFillStyle().getTint())) {
                element.attributes.setValue("fill-opacity",
                        SingleUtil.toStringWithProvider(
                                this.getFillStyle().getTint(),
                                CultureHelper.getInvariantCulture()));
            }
        }

        if (!this.getStrokeStyle().isUnset()) {
            element.attributes.setValue("stroke", this.getStrokeStyle().toHexString());
            if (!SingleUtil.isNaN(this.getStrokeStyle().getTint())) {
                element.attributes.setValue("stroke-opacity",
                        SingleUtil.toStringWithProvider(
                                this.getStrokeStyle().getTint(),
                                CultureHelper.getInvariantCulture()));
            }
            if (!DoubleUtil.isNaN(this.getStrokeStyle().getLineWidth())) {
                element.attributes.setValue("stroke-width",
                        DoubleUtil.toStringCulture(
                                this.getStrokeStyle().getLineWidth(),
                                CultureHelper.getInvariantCulture()));
            }

            // Dash attributes are written only for a pattern that was agreed and found; -1
            // (conflict or none found) and 0 (no shape seen) are skipped.
            if (this.getStrokeStyle().getLineStyle() != (-1)
                    && this.getStrokeStyle().getLineStyle() != 0) {
                // The old cap is removed before the dash array is written, so patterns other than
                // 1 and 2 carry no stale linecap.
                element.attributes.removeEntry("stroke-linecap");

                element.attributes.setValue("stroke-dasharray",
                        DashPatternFormatter.formatDashArray(this.getStrokeStyle().getLineStyle(),
                                this.getStrokeStyle().getLineWidth()));

                // Pattern 1 needs a round cap and pattern 2 a square cap; the dash array is built
                // from the same pattern and stroke width.
                if (this.getStrokeStyle().getLineStyle() == 1) {
                    element.attributes.setValue("stroke-linecap", "round");
                }

                if (this.getStrokeStyle().getLineStyle() == 2) {
                    element.attributes.setValue("stroke-linecap", "square");
                }
            }
        }
    }

    /**
     * For each class style that also has element styles, copies those attributes onto the class
     * style's element and prunes the same values from its descendants; then removes invisible use
     * elements under elem.
     */
    private void mergeStyles(com.aspose.slides.internal.svgdom.SvgElement elem) {
        Dictionary.Enumerator enumerator = this.classStyles.getEntries()
                .iterator();

        try {
            while (enumerator.hasNext()) {
                KeyValuePair classStyle = (KeyValuePair) enumerator.next();
                // The element-style dictionary is keyed the same way as the class-style entries;
                // entries with no match are left as they are.
                if (((Dictionary) this.elementStyles).containsKey(classStyle.getKey())) {
                    IGenericDictionary<String, String> attrs = (IGenericDictionary) ((Dictionary) this.elementStyles)
                            .get_Item(
                                    classStyle.getKey());
                    IGenericEnumerator<KeyValuePair<String, String>> attrEnumerator = attrs.iterator();
                    try {
                        while (attrEnumerator.hasNext()) {
                            KeyValuePair<String, String> attribute = attrEnumerator.next();
                            // Existing keys are overwritten and new ones added, so the
                            // element-style values win.
                            if (((com.aspose.slides.internal.svgdom.SvgElement) classStyle.getValue()).attributes.hasKey(attribute
                                    .getKey())) {
                                ((com.aspose.slides.internal.svgdom.SvgElement) classStyle.getValue()).attributes.setValue(attribute.getKey(),
                                        attribute.getValue());
                            } else {
                                ((com.aspose.slides.internal.svgdom.SvgElement) classStyle.getValue()).attributes.putValue(attribute.getKey(),
                                        attribute.getValue());
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(attrEnumerator, IDisposable.class)) {
                            attrEnumerator.dispose();
                        }
                    }

                    // Runs after the copy, so descendants lose attributes that now only repeat the
                    // merged values.
                    removeMatchingProps((com.aspose.slides.internal.svgdom.SvgElement) classStyle.getValue(),
                            attrs);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Runs after the class-style merge.
        removeUseElements(elem);
    }

    /**
     * First pass: reads theme classes and works out the shared paint values, leaving the result in
     * the fill and stroke formats.
     */
    private void collectMsStyles() {
        com.aspose.slides.internal.svgdom.SvgElement root = this.parseDocument(svgImage.getSvgContent())
                .container;
        // Class-rule selectors are added to styleSheet so that the scan below finds theme class
        // names declared as rules as well.
        if (this.classRules.getRules() != null) {
            IGenericEnumerator<com.aspose.slides.internal.css.ClassRule> ruleEnumerator = this.classRules.getRules()
                    .getItems().iterator();
            try {
                while (ruleEnumerator.hasNext()) {
                    com.aspose.slides.internal.css.ClassRule clRule = ruleEnumerator.next();
                    this.styleSheet.addRule(clRule.getSelector());
                }
            } finally {
                if (TypeHelper.isInstanceOf(ruleEnumerator, IDisposable.class)) {
                    ruleEnumerator.dispose();
                }
            }

        }

        Dictionary.Enumerator enumerator = this.styleSheet.getEntries().iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair ruleEntry = (KeyValuePair) enumerator.next();
                // A selector counts only if it contains the theme marker; Fill or Stroke then
                // picks the format that receives it.
                int msIndex = StringUtil.indexOf((String) ruleEntry.getKey(), ".MsftOfcThm");
                int fillIndex = StringUtil.indexOf((String) ruleEntry.getKey(), "Fill");
                // fillIndex marks where the scheme and modifier part ends, and parseMsStyle cuts
                // there.
                if (msIndex >= 0 && fillIndex >= 0) {
                    this.parseMsStyle(this.getFillStyle(), (String) ruleEntry.getKey(), fillIndex);
                }

                // One selector containing both Fill and Stroke is parsed into both formats, the
                // second time cut at Stroke.
                int lineIndex = StringUtil.indexOf((String) ruleEntry.getKey(), "Stroke");
                if (msIndex >= 0 && lineIndex >= 0) {
                    this.parseMsStyle(
                            this.getStrokeStyle(),
                            (String) ruleEntry.getKey(),
                            lineIndex);
                }
            }

        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // Runs after the theme classes are parsed; it resets the numeric markers and the colour
        // type but keeps the scheme colour and modifiers that were read.
        this.checkNodeStyles(root);
    }

    /**
     * Removes invisible use elements at every depth.
     */
    private void removeUseElements(com.aspose.slides.internal.svgdom.SvgElement element) {
        for (int i = 0; i < element.getChildren().size(); i++) {
            com.aspose.slides.internal.svgdom.SvgElement child = element.getChildren().get(i);
            if (!com.aspose.slides.internal.mi.SvgStyleHelper.isVisibleElement(child) && "use".equals(child.tagName)) {
                element.getChildren().removeAt(i);
                // Steps back so that the element that moved into slot i is not skipped.
                i--;
            }

            removeUseElements(child);
        }

    }

    /**
     * Rebuilds a theme class rule for each format that holds a scheme colour, in the same name
     * format parseMsStyle reads.
     */
    private String buildCss() {
        TextBuilder styleText = new TextBuilder();
        // Only a colour of type 1 with a scheme colour set produces a rule; a conflict (type -1)
        // or no theme colour (scheme -1) produces nothing.
        if (this.getFillStyle().getColorType() == 1
                && this.getFillStyle().getSchemeColor() != -1) {
            styleText.append(StringUtil.concat(".MsftOfcThm", "_",
                    EnumNames.getName(SchemeColor.class,
                            this.getFillStyle().getSchemeColor()),
                    "_"));

            if (!SingleUtil.isNaN(this.getFillStyle().getLumMod())) {
                // Fractions go back to percentages with half-even rounding: 0.75 becomes
                // lumMod_75.
                styleText.append(StringUtil.concat("lumMod", "_",
                        Int32Helper.toString(TypeHelper
                                .convert(
                                        MathUtil
                                                .roundHalfEven(this.getFillStyle().getLumMod() * 100.0F),
                                        14)),
                        "_"));
            }

            if (!SingleUtil.isNaN(this.getFillStyle().getSatMod())) {
                // Written under lumOff from SatMod, matching the way parseMsStyle stores lumOff.
                styleText.append(StringUtil.concat("lumOff", "_",
                        Int32Helper.toString(TypeHelper
                                .convert(
                                        MathUtil
                                                .roundHalfEven(this.getFillStyle().getSatMod() * 100.0F),
                                        14)),
                        "_"));
            }

            // Example result: ".MsftOfcThm_X_lumMod_75_Fill {\n fill:<hex>;\n}\n", with the hex
            // string taken from the fill format.
            styleText.append(StringUtil.concat("Fill", " {\n fill:", this.getFillStyle().toHexString(),
                    ";\n}\n"));
        }

        // Same rule layout for stroke, ending in Stroke and a stroke declaration.
        if (this.getStrokeStyle().getColorType() == 1
                && this.getStrokeStyle().getSchemeColor() != -1) {
            styleText.append(StringUtil.concat(".MsftOfcThm", "_",
                    EnumNames.getName(SchemeColor.class,
                            this.getStrokeStyle().getSchemeColor()),
                    "_"));
            if (!SingleUtil.isNaN(this.getStrokeStyle().getLumMod())) {
                styleText.append(StringUtil.concat("lumMod", "_",
                        Int32Helper.toString(
                                TypeHelper.convert(MathUtil
                                        .roundHalfEven(this.getStrokeStyle().getLumMod() * 100.0F), 14)),
                        "_"));
            }

            if (!SingleUtil.isNaN(this.getStrokeStyle().getSatMod())) {
                styleText.append(StringUtil.concat("lumOff", "_",
                        Int32Helper.toString(
                                TypeHelper.convert(MathUtil
                                        .roundHalfEven(this.getStrokeStyle().getSatMod() * 100.0F), 14)),
                        "_"));
            }

            styleText.append(StringUtil.concat("Stroke", " {\n stroke:",
                    this.getStrokeStyle().toHexString(), ";\n}\n"));
        }

        return styleText.toString();
    }

    private void checkNode(com.aspose.slides.internal.svgdom.SvgElement node) {
        if (node == null) {
            return;
        }

        // Check shape tags
        switch (shapeTags.indexOf(node.tagName)) {
            // Each tag listed in shapeTags takes part in paint resolution; any other element is
            // skipped.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                this.applyPaintProperties(node);
                break;
            default:
                break;
        }
    }

    final PictureFrameColorFormat getFillStyle() {
        return this.fillStyle;
    }

    /**
     * Must run collectMsStyles first, because convert and its isUnset checks depend on the state
     * that pass computes.
     */
    final ISvgImage getResultImage() {
        this.collectMsStyles();
        // When both formats are unset the original image is returned unchanged.
        return !this.getStrokeStyle().isUnset()
                || !this.getFillStyle().isUnset() ? this.convert()
                : svgImage;
    }

    final PictureFrameLineFormat getStrokeStyle() {
        return this.strokeStyle;
    }

    /**
     * Builds the rewritten image from the current fill and stroke state; the source image is left
     * untouched.
     */
    public final ISvgImage convert() {
        // Built before parsing, since it depends only on the format state.
        String css = this.buildCss();
        // A new parse gives a tree untouched by the changes collectMsStyles made to its own tree.
        com.aspose.slides.internal.svgdom.ChildFinder doc = this.parseDocument(svgImage.getSvgContent());
        com.aspose.slides.internal.svgdom.SvgElement root = doc
                .container;
        // Pruning runs before any new attributes are written, so the values added by applyMsStyle
        // are never removed.
        visitVisibleNodes(root, new NodeVisitor() {
            @Override
            public void visit(com.aspose.slides.internal.svgdom.SvgElement node) {
                SvgMsStyleConverter.this.removeAllProps(node);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.DOM.Util.SvgMsStyleConverter.RemoveAllPropsFromChildren(Aspose.Svg.Model.SvgNode)";
            }
        });
        // The generated CSS goes in after pruning, so the new style element is not walked by the
        // first visitor.
        this.setStyleAttribute(doc, css);
        // Explicit attributes are written only when at least one format is still set.
        if (!this.getStrokeStyle().isUnset() || !this.getFillStyle().isUnset()) {
            visitVisibleNodes(root, new NodeVisitor() {
                @Override
                public void visit(com.aspose.slides.internal.svgdom.SvgElement node) {
                    SvgMsStyleConverter.this.applyMsStyle(node);
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.DOM.Util.SvgMsStyleConverter.ApplyNewMsStyle(Aspose.Svg.Model.SvgNode)";
                }
            });
        }

        // The output keeps the source image's external resource resolver and base URI, so relative
        // references resolve as before.
        return new SvgImage(
                com.aspose.slides.internal.svg2.SvgWriter
                        .toXmlDocument(doc),
                svgImage.getExternalResourceResolver(),
                svgImage.getBaseUri());
    }
}
