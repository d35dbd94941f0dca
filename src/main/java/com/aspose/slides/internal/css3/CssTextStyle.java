/*
 * Collects the font and paint settings of SVG text elements, and turns CSS font-family lists into
 * font names that can be drawn. applyElementStyle reads each setting from the element's own
 * attribute, or else from the first matching inline or class style, and stores it in public fields
 * that persist between calls. It calls resolveFontName, which tries generic families, built-in
 * font sources, the document's font map, the font table and stylesheet @font-face rules in turn,
 * and saves downloaded web fonts in a byte cache. isSameStyle, isBold and getStyleFlags only read
 * those fields, so they reflect the most recent applyElementStyle calls.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svgtypes.SvgColor;
import com.aspose.slides.internal.svg.SvgDocument;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.svgrender.ResourceResolver;
import com.aspose.slides.internal.context.StyleAttributes;
import com.aspose.slides.internal.svgcontext.StyleRegistry;
import com.aspose.slides.internal.css.MatchedStyle;
import com.aspose.slides.internal.css.CssRule;
import com.aspose.slides.internal.css.FontFaceRule;
import com.aspose.slides.internal.resources.ResourceUri;
import com.aspose.slides.internal.resources.ResourceStream;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.drawing.FontSpec;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.fontface.FontFace;
import com.aspose.slides.internal.fontface.FontFaceFactory;
import com.aspose.slides.internal.fontface.FontFaceSource;
import com.aspose.slides.internal.fonttable.FontTable;
import com.aspose.slides.internal.fonttable.FontEntry;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.internal.draw.SvgStyleRenderer;
import com.aspose.slides.internal.typography.FontWeight;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.woff.WoffWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class CssTextStyle {
    /**
     * The four collaborators are kept for the instance's lifetime. Lengths are parsed through the
     * first, stylesheets and remote font files are reached through the next two, and the last
     * supplies the font map used to match family names.
     */
    public CssTextStyle(LengthResolver lengthParser, StyleRegistry styleSheets, ResourceResolver resourceLoader, SvgDocument classStyles) {
        this.lengthParser = lengthParser;
        this.styleSheets = styleSheets;
        this.resourceLoader = resourceLoader;
        this.classStyles = classStyles;
    }

    public final String resolveFontName(String fontName) {
        try {
            String[] families = StringUtil.split(StringUtil.trim(fontName), new String[]{","}, 1);

            for (String family : families) {
                // Double quotes become single quotes rather than being stripped, so a quoted
                // family is looked up in its single-quoted form.
                String name = StringUtil.replace(StringUtil.trim(family), '"', '\'');
                // Only indexes 0 to 2 map to a generic family; any other result falls through to
                // the specific lookups below.
                int genericIndex = genericFamilies.indexOf(name);
                if (genericIndex == 0) {
                    return FontSource.serif().getName();
                }

                if (genericIndex == 1) {
                    return FontSource.sansSerif().getName();
                }

                if (genericIndex == 2) {
                    return FontSource.monospace().getName();
                }

                // The name returned comes from the matching source, not from the input, so
                // spelling differences the comparison accepts are normalised.
                for (FontSource fontSource : FontSource.getAll()) {
                    if (StringUtil.equalsIgnoreCase(fontSource.getName(), name, (short) 5)) {
                        return fontSource.getName();
                    }
                }

                // Entries for this family are narrowed by italic, then by small caps, then to the
                // closest weight. The first survivor's family name wins; an empty result moves on
                // to the next listed family.
                if (this.classStyles.getFontMap().containsKey(name)) {
                    List<FontCandidate> candidates = FontCandidate.selectClosest(
                            FontCandidate.filterSmallCaps(
                                    FontCandidate.filterItalic((List) this.classStyles.getFontMap().get_Item(name), this.italic),
                                    this.smallCaps),
                            this.fontWeight);
                    if (candidates.size() > 0) {
                        return candidates.get_Item(0).getFontInfo().getFamilyName();
                    }
                }
            }

            // From here the unsplit input is used. For "Foo, Bar", the table, the probe and the
            // @font-face family all have to match "Foo, Bar" as a whole. getStyleFlags adds italic
            // and bold to the table lookup.
            FontEntry entry = FontTable.getInstance().findFont(fontName, this.getStyleFlags());
            if (entry != null) {
                return entry.getFamilyName();
            }

            // Builds a 10-point font spec purely as a probe. It is accepted only if the name it
            // reports contains the requested string.
            FontSpec fontSpec = new FontSpec(fontName, 10.0F);
            if (StringUtil.indexOf(fontSpec.getName(), fontName, (short) 1) > -1) {
                return fontSpec.getName();
            }

            // A hit means an earlier call already downloaded this family from an @font-face rule.
            if (this.fontCache.containsKey(fontName)) {
                return fontName;
            }

            // Without a stylesheet there are no @font-face rules to search, so the default family
            // is returned.
            if (this.styleSheets.getStyleSheet() == null) {
                return "Times-Roman";
            }

            IGenericEnumerator<CssRule> rules = this.styleSheets.getStyleSheet().getRules().iterator();

            try {
                while (rules.hasNext()) {
                    CssRule rule = rules.next();
                    // rule type 5 is an @font-face rule
                    if (rule.getType() != 5) {
                        continue;
                    }

                    // Only rules whose family equals the whole requested string are considered.
                    // Their sources are tried in order until one succeeds.
                    FontFace fontFace = FontFaceFactory.asFontFace(TypeHelper.cast(rule, FontFaceRule.class));
                    if (!StringUtil.equals(fontFace.getFamily(), fontName)) {
                        continue;
                    }

                    IGenericEnumerator<FontFaceSource> sources = fontFace.getSources().iterator();

                    try {
                        while (sources.hasNext()) {
                            FontFaceSource source = sources.next();

                            try {
                                // A remote source is fetched relative to the element field, which
                                // applyElementStyle sets only when it sees text-decoration.
                                if (!source.isLocal()) {
                                    ResourceStream response = this.resourceLoader.resolve(this.element, new ResourceUri(source.getUrl()));
                                    byte[] buffer;
                                    // The data counts as WOFF if the declared format is "woff", if
                                    // the normalised URL compares equal to ".woff", or if the URL
                                    // contains "x-font-woff". Such data is passed through
                                    // WoffWriter; anything else is cached as read.
                                    if (!StringUtil.isNullOrEmpty(source.getFormat())
                                            && StringUtil.equalsIgnoreCase(source.getFormat(), "woff", (short) 5)
                                            || !StringUtil.isNullOrEmpty(source.getUrl())
                                            && StringUtil.equalsIgnoreCase(PathNormalizer.normalize(source.getUrl()), ".woff", (short) 5)
                                            || !StringUtil.isNullOrEmpty(source.getUrl())
                                            && StringUtil.contains(source.getUrl(), "x-font-woff")) {
                                        WoffWriter woffWriter = new WoffWriter();
                                        MemoryStream output = new MemoryStream();
                                        woffWriter.writeFont(new MemoryStream(response.readAll()), output);
                                        buffer = output.getBuffer();
                                    } else {
                                        buffer = response.readAll();
                                    }

                                    // The bytes are cached under the requested name, so later
                                    // calls return at the cache check and callers can fetch them
                                    // through getFontCache.
                                    this.fontCache.addItem(fontName, buffer);
                                    return fontName;
                                }

                                // A local source's URL is treated as a font name and accepted on
                                // the same containment test as the earlier probe.
                                FontSpec localSpec = new FontSpec(source.getUrl(), 10.0F);
                                if (StringUtil.indexOf(localSpec.getName(), fontName, (short) 1) > -1) {
                                    return localSpec.getName();
                                }
                            } catch (RuntimeException e) {
                                if (!ParserSettings.ignoreErrors) {
                                    throw e;
                                }
                            }
                        }
                    } finally {
                        // Enumerators are disposed only when they implement IDisposable, even on
                        // early return or exception.
                        if (TypeHelper.isInstance(sources, IDisposable.class)) {
                            sources.dispose();
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstance(rules, IDisposable.class)) {
                    rules.dispose();
                }
            }

            // Reached when no rule or source produced a font.
            return "Times-Roman";
        } catch (RuntimeException e) {
            if (!ParserSettings.ignoreErrors) {
                throw e;
            } else {
                return "Arial";
            }
        }
    }

    /**
     * Updates the fields from one element. Each setting is taken from the element's attribute
     * first, or else from the first matched style with a non-empty value. If neither supplies it,
     * the field keeps whatever an earlier call or the initialiser left, so state builds up across
     * calls. The size argument is not read here.
     */
    public final void applyElementStyle(SvgElement element, SizeF2 size) {
        try {
            List<MatchedStyle> properties = new List<>();
            // An inline style attribute takes precedence, and the class attribute is then ignored
            // entirely. With neither present, the list stays empty and only attributes apply.
            if (element.attributes.contains("style")) {
                properties.addItem(new MatchedStyle(CssRule.parseDeclarations(StyleAttributes.parseInline(element.attributes.get("style")))));
            } else if (element.attributes.contains("class")) {
                properties = SvgStyleRenderer.matchStyleRules(this.styleSheets.getStyleSheet(), element.attributes.get("class"), null);
            }

            List.Enumerator<MatchedStyle> enumerator;
            // The family is resolved before italic, weight and variant are read from this element.
            // The font-map filtering therefore sees the values left by earlier calls, or the
            // defaults on a new instance.
            if (element.attributes.contains("font-family")) {
                this.fontFamily = this.resolveFontName(element.attributes.get("font-family"));
            } else {
                enumerator = properties.iterator();

                try {
                    while (enumerator.hasNext()) {
                        MatchedStyle property = enumerator.next();
                        if (!StringUtil.isNullOrEmpty(property.fontFamily())) {
                            this.fontFamily = this.resolveFontName(property.fontFamily());
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }

            if (element.attributes.contains("font-size")) {
                this.fontSize = this.lengthParser.parseLength(element.attributes.get("font-size"), "font-size", element);
            } else {
                enumerator = properties.iterator();

                try {
                    while (enumerator.hasNext()) {
                        MatchedStyle property = enumerator.next();
                        if (!StringUtil.isNullOrEmpty(property.fontSize())) {
                            this.fontSize = this.lengthParser.parseLength(property.fontSize(), "font-size", element);
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }

            if (element.attributes.contains("font-style")) {
                String fontStyle = element.attributes.get("font-style");
                // Italic is only ever switched on. A later element with font-style "normal" does
                // not clear it.
                if (StringUtil.equals(fontStyle, "italic") || StringUtil.equals(fontStyle, "oblique")) {
                    this.italic = true;
                }
            } else {
                enumerator = properties.iterator();

                try {
                    while (enumerator.hasNext()) {
                        MatchedStyle property = enumerator.next();
                        if (!StringUtil.isNullOrEmpty(property.fontStyle())) {
                            String fontStyle = property.fontStyle();
                            if (StringUtil.equals(fontStyle, "italic") || StringUtil.equals(fontStyle, "oblique")) {
                                this.italic = true;
                            }
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }

            if (element.attributes.contains("font-weight")) {
                this.fontWeight = FontWeight.parse(element.attributes.get("font-weight"));
            } else {
                enumerator = properties.iterator();

                try {
                    while (enumerator.hasNext()) {
                        MatchedStyle property = enumerator.next();
                        if (!StringUtil.isNullOrEmpty(property.fontWeight())) {
                            this.fontWeight = FontWeight.parse(property.fontWeight());
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }

            if (element.attributes.contains("font-variant")) {
                // Unlike italic, smallCaps is reassigned either way, so any other font-variant
                // value resets it to false.
                this.smallCaps = StringUtil.equals("small-caps", element.attributes.get("font-variant"));
            } else {
                enumerator = properties.iterator();

                try {
                    while (enumerator.hasNext()) {
                        MatchedStyle property = enumerator.next();
                        if (!StringUtil.isNullOrEmpty(property.fontVariant())) {
                            this.smallCaps = StringUtil.equals("small-caps", property.fontVariant());
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }

            if (element.attributes.contains("letter-spacing")) {
                // Letter and word spacing are parsed with "font-size" passed as the property name
                // to the length resolver.
                this.letterSpacing = this.lengthParser.parseLength(element.attributes.get("letter-spacing"), "font-size", element);
            } else {
                enumerator = properties.iterator();

                try {
                    while (enumerator.hasNext()) {
                        MatchedStyle property = enumerator.next();
                        if (!StringUtil.isNullOrEmpty(property.letterSpacing())) {
                            this.letterSpacing = this.lengthParser.parseLength(property.letterSpacing(), "font-size", element);
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }

            if (element.attributes.contains("word-spacing")) {
                this.wordSpacing = this.lengthParser.parseLength(element.attributes.get("word-spacing"), "font-size", element);
            } else {
                enumerator = properties.iterator();

                try {
                    while (enumerator.hasNext()) {
                        MatchedStyle property = enumerator.next();
                        if (!StringUtil.isNullOrEmpty(property.wordSpacing())) {
                            this.wordSpacing = this.lengthParser.parseLength(property.wordSpacing(), "font-size", element);
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }

            // Only the exact values "sub" and "super" are recognised, and like italic they are
            // never reset to false.
            if (element.attributes.contains("baseline-shift")) {
                if (StringUtil.equals(element.attributes.get("baseline-shift").toString(), "sub")) {
                    this.subscript = true;
                }

                if (StringUtil.equals(element.attributes.get("baseline-shift").toString(), "super")) {
                    this.superscript = true;
                }
            }

            // The three flags need an exact whole-value match. "underline overline" therefore sets
            // all three to false. The element is remembered here for isSameStyle and remote font
            // loading.
            if (element.attributes.contains("text-decoration")) {
                this.element = element;
                this.underline = "underline".equals(element.attributes.get("text-decoration"));
                this.overline = "overline".equals(element.attributes.get("text-decoration"));
                this.lineThrough = "line-through".equals(element.attributes.get("text-decoration"));
            }

            // Only the element's own attribute is read; styles do not supply textLength.
            if (element.attributes.contains("textLength")) {
                this.textLength = this.lengthParser.parseLength(element.attributes.get("textLength"), "textLength", element);
            }

            boolean hasStroke;
            // An attribute of "none" is treated like no attribute, so a stroke from the matched
            // styles can still apply.
            if (element.attributes.contains("stroke") && !"none".equals(element.attributes.get("stroke"))) {
                SvgColor.parse(element.attributes.get("stroke")).getColor().copyTo(this.strokePaint);
                hasStroke = true;
            } else {
                hasStroke = false;
                enumerator = properties.iterator();

                try {
                    while (enumerator.hasNext()) {
                        String stroke = enumerator.next().getStroke();
                        if (!StringUtil.isNullOrEmpty(stroke)) {
                            // A url(...) paint reference still counts as having a stroke, but the
                            // stored colour is left unchanged.
                            if (!StringUtil.startsWith(stroke, "url")) {
                                SvgColor.parse(stroke).getColor().copyTo(this.strokePaint);
                            }

                            hasStroke = true;
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }

            boolean hasFill;
            // Fill follows the same rules as stroke, including the url(...) case.
            if (element.attributes.contains("fill") && !"none".equals(element.attributes.get("fill"))) {
                SvgColor.parse(element.attributes.get("fill")).getColor().copyTo(this.fillPaint);
                hasFill = true;
            } else {
                hasFill = false;
                enumerator = properties.iterator();

                try {
                    while (enumerator.hasNext()) {
                        String fill = enumerator.next().getFill();
                        if (!StringUtil.isNullOrEmpty(fill)) {
                            if (!StringUtil.startsWith(fill, "url")) {
                                SvgColor.parse(fill).getColor().copyTo(this.fillPaint);
                            }

                            hasFill = true;
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }
                }
            }

            // 0: fill and stroke, 1: fill only, 2: stroke only
            if (hasFill && hasStroke) {
                // If neither fill nor stroke is found, no branch runs and paintMode keeps its
                // previous value, which is 0 on a new instance.
                this.paintMode = 0;
            } else if (hasFill && !hasStroke) {
                this.paintMode = 1;
            } else if (!hasFill && hasStroke) {
                this.paintMode = 2;
            }

        } catch (RuntimeException e) {
            // Fields already written before the failure keep their new values when the error is
            // ignored.
            if (!ParserSettings.ignoreErrors) {
                throw e;
            }
        }
    }

    /**
     * Weight alone decides boldness; fontWeight is 0 until a weight has been parsed.
     */
    public final boolean isBold() {
        return FontWeight.isBoldWeight(this.fontWeight);
    }

    /**
     * Two styles render alike only if every listed field matches, including the identity of the
     * remembered element. Floats are compared exactly. textLength, paintMode and fontStyleName are
     * not compared.
     */
    public final boolean isSameStyle(CssTextStyle other) {
        return StringUtil.equals(this.fontFamily, other.fontFamily) && this.subscript == other.subscript && this.superscript == other.superscript && this.fontSize == other.fontSize && this.italic == other.italic && this.fontWeight == other.fontWeight && this.isBold() == other.isBold() && this.smallCaps == other.smallCaps && this.letterSpacing == other.letterSpacing && java.util.Objects.equals(this.strokePaint, other.strokePaint) && java.util.Objects.equals(this.fillPaint, other.fillPaint) && this.underline == other.underline && this.overline == other.overline && this.lineThrough == other.lineThrough && this.element == other.element && this.wordSpacing == other.wordSpacing;
    }

    /**
     * The live dictionary is returned, mapping requested family names to font bytes stored by
     * resolveFontName.
     */
    public final Dictionary<String, byte[]> getFontCache() {
        return this.fontCache;
    }

    // bit 1: italic, bit 0: bold
    public final int getStyleFlags() {
        // Italic bold gives 2 | 1 = 3, bold alone gives 1, and italic alone gives 2.
        int flags = this.italic ? 2 : 0;
        return this.isBold() ? flags | 1 : flags;
    }

    // indexes 0..2 are the generic CSS font families
    private static final NameIndex genericFamilies = new NameIndex("serif", "sans-serif", "monospace");
    private final Dictionary<String, byte[]> fontCache = new Dictionary<>();
    /**
     * Kept when no element or style names a family.
     */
    public String fontFamily = "Times New Roman";
    public boolean subscript = false;
    public boolean superscript = false;
    public float fontSize = 16.001F;
    public int fontWeight;
    public boolean italic;
    public String fontStyleName;
    public boolean smallCaps = false;
    public float textLength = 0.0F;
    public boolean underline;
    public boolean overline;
    public boolean lineThrough;
    public float letterSpacing = 0.0F;
    /**
     * applyElementStyle overwrites these colours through copyTo instead of reassigning the fields.
     */
    public Color strokePaint = Color.getDefault().copy();
    public Color fillPaint = Color.getDefault().copy();
    /**
     * Set only when an element carries text-decoration; also used as the context for remote font
     * requests.
     */
    public SvgElement element;
    public float wordSpacing = 0.001F;
    /**
     * Written only by applyElementStyle, using the codes listed there.
     */
    public int paintMode;
    private final LengthResolver lengthParser;
    private final StyleRegistry styleSheets;
    private final ResourceResolver resourceLoader;
    /**
     * Supplies the font map of family name to candidate fonts that resolveFontName filters.
     */
    private final SvgDocument classStyles;
}
