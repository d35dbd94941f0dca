/*
 * Walks a parsed SVG tree to get it ready for rendering. prepareTree tags text nodes and
 * normalizes styles, loadResources gathers SVG fonts into the document's font map, indexElements
 * fills the id index and expands use elements, and collectStyles feeds style element text into one
 * style sheet. Each pass first flattens the tree with all, so changes made while looping do not
 * change which elements are visited. isRenderable and passesConditions decide, element by element,
 * whether it is drawn.
 */
package com.aspose.slides.internal.svgcontext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.FontCandidate;
import com.aspose.slides.internal.svg.SvgDocument;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgelements.UseElement;
import com.aspose.slides.internal.svgfonts.FontElement;
import com.aspose.slides.internal.svgfonts.FontFaceElement;
import com.aspose.slides.internal.svgfonts.GlyphElement;
import com.aspose.slides.internal.svgfonts.HKernElement;
import com.aspose.slides.internal.svgfonts.MissingGlyphElement;
import com.aspose.slides.internal.svgrender.ResourceResolver;
import com.aspose.slides.internal.svgtext.SvgTextNode;
import java.util.Arrays;
import java.util.Locale;

/**
 * Steps that prepare a parsed SVG tree for rendering, and the tests deciding what is drawn.
 */
public final class SvgTreeUtils {
    // Elements that only define things other elements use, or carry no drawing.
    private static final List<String> NOT_RENDERED = new List<String>(Arrays.asList("defs", "symbol", "clipPath", "marker", "pattern",
            "linearGradient", "radialGradient", "stop", "font", "font-face", "glyph", "missing-glyph", "hkern", "vkern", "style",
            "title", "desc", "metadata", "mask", "filter"));

    private SvgTreeUtils() {
    }

    /**
     * Appends root, then its descendants depth-first with each parent before its children, into
     * the given list and returns that list.
     */
    private static List<SvgElement> all(SvgElement root, List<SvgElement> into) {
        into.addItem(root);
        for (int i = 0; i < root.getChildren().size(); i++) {
            all(root.getChildren().getAt(i), into);
        }
        return into;
    }

    /** Character data becomes rawText nodes; with normalize, elements also take their default styles. */
    public static void prepareTree(SvgElement root, boolean normalize) {
        // A text node without a tag name is tagged rawText and skips normalization. Every other
        // element is normalized only when normalize is true.
        for (SvgElement element : all(root, new List<SvgElement>())) {
            if (element instanceof SvgTextNode && element.tagName.isEmpty()) {
                element.tagName = "rawText";
            } else if (normalize) {
                element.normalizeStyles();
            }
        }
    }

    /** Registers each SVG font (a font element with its face, glyphs and kerning) by family name. */
    public static void loadResources(SvgElement root, SvgDocument document, ResourceResolver resolver) {
        for (SvgElement element : all(root, new List<SvgElement>())) {
            if (element instanceof FontElement) {
                FontCandidate font = new FontCandidate();
                font.setLayoutOptions((FontElement) element);
                for (int i = 0; i < element.getChildren().size(); i++) {
                    SvgElement child = element.getChildren().getAt(i);
                    // MissingGlyphElement extends GlyphElement, so it is tested first; otherwise
                    // the missing glyph would be added as an ordinary glyph.
                    if (child instanceof FontFaceElement) {
                        font.setFontInfo((FontFaceElement) child);
                    } else if (child instanceof MissingGlyphElement) {
                        font.setCharset((MissingGlyphElement) child);
                    } else if (child instanceof GlyphElement) {
                        font.glyphs.addItem((GlyphElement) child);
                    } else if (child instanceof HKernElement) {
                        font.kerningPairs.addItem((HKernElement) child);
                    }
                }
                // A font without a face, or whose face has no font-family, is built but never
                // registered. Fonts that share a family go into one list in document order.
                String family = font.getFontInfo() == null ? null : font.getFontInfo().getFamilyName();
                if (family != null) {
                    if (!document.getFontMap().containsKey(family)) {
                        document.getFontMap().addItem(family, new List<FontCandidate>());
                    }
                    document.getFontMap().get_Item(family).addItem(font);
                }
            }
        }
    }

    /** Indexes every element with an id, then replaces each use element by what it refers to. */
    public static void indexElements(SvgElement root, SvgDocument document) {
        // The flat list is taken once, before any use is replaced, so content that resolveUse
        // inserts is not indexed or visited by this call.
        List<SvgElement> elements = all(root, new List<SvgElement>());
        for (SvgElement element : elements) {
            // A later element with the same id overwrites an earlier one in the index.
            if (element.getId() != null && !element.getId().isEmpty()) {
                document.getElementsById().set_Item(element.getId(), element);
            }
        }
        for (SvgElement element : elements) {
            // A use element with no parent, such as the root, stays in place.
            if (element instanceof UseElement && element.parent != null) {
                SvgElement parent = element.parent;
                for (int i = 0; i < parent.getChildren().size(); i++) {
                    // Matches by reference and replaces only the first match.
                    if (parent.getChildren().getAt(i) == element) {
                        parent.getChildren().replaceAt(i, ((UseElement) element).resolveUse(document));
                        break;
                    }
                }
            }
        }
    }

    /** Adds the CSS of every style element to the registry's style sheet. */
    public static void collectStyles(SvgElement root, ResourceResolver resolver, StyleRegistry registry) {
        for (SvgElement element : all(root, new List<SvgElement>())) {
            // Only direct text-node children of a style element are joined; deeper text is
            // skipped.
            if ("style".equals(element.tagName)) {
                StringBuilder css = new StringBuilder();
                for (int i = 0; i < element.getChildren().size(); i++) {
                    if (element.getChildren().getAt(i) instanceof SvgTextNode) {
                        css.append(((SvgTextNode) element.getChildren().getAt(i)).text);
                    }
                }
                registry.getStyleSheet().addRules(css.toString());
            }
        }
    }

    public static boolean isRenderable(SvgElement element) {
        // The tag name is compared case-sensitively, so any tag not listed, including an unknown
        // one, counts as renderable.
        return !NOT_RENDERED.containsItem(element.tagName);
    }

    /**
     * The conditional attributes: every required feature is supported, no extension is, and
     * systemLanguage must name the device's language (or a dialect of it).
     */
    public static boolean passesConditions(SvgElement element) {
        // Only an empty requiredFeatures list fails; a non-empty one passes without checking each
        // feature.
        if (element.attributes.hasKey("requiredFeatures") && element.attributes.getValue("requiredFeatures").trim().isEmpty()) {
            return false;
        }
        // Any requiredExtensions attribute fails, even an empty one.
        if (element.attributes.hasKey("requiredExtensions")) {
            return false;
        }
        if (element.attributes.hasKey("systemLanguage")) {
            // With default language en, the tags "en" and "EN-us" match but "eng" does not; an
            // empty list matches nothing.
            String language = Locale.getDefault().getLanguage();
            for (String tag : element.attributes.getValue("systemLanguage").split(",")) {
                if (tag.trim().equalsIgnoreCase(language) || tag.trim().toLowerCase().startsWith(language.toLowerCase() + "-")) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
