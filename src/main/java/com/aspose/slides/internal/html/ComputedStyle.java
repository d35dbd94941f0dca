package com.aspose.slides.internal.html;

import com.aspose.slides.internal.css.Length;
import com.aspose.slides.internal.css4.CssEnum;
import com.aspose.slides.internal.dom.Node;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The style of an HTML element as the layout reads it: the tag's default display, then the
 * presentational attributes width and dir, then the declarations of the inline style attribute.
 */
public class ComputedStyle {
    /** The display keywords in code order (CSS 2). */
    private static final List<String> DISPLAYS = Arrays.asList("inline", "block", "list-item", "run-in", "compact",
            "marker", "table", "inline-table", "table-row-group", "table-header-group", "table-footer-group",
            "table-row", "table-column-group", "table-column", "table-cell", "table-caption", "none");
    private static final Map<String, String> TAG_DISPLAYS = new HashMap<>();

    static {
        for (String tag : ("html body div p h1 h2 h3 h4 h5 h6 ul ol dl dt dd pre blockquote form hr address center "
                + "fieldset").split(" ")) {
            TAG_DISPLAYS.put(tag, "block");
        }
        for (String pair : ("table:table caption:table-caption thead:table-header-group tbody:table-row-group "
                + "tfoot:table-footer-group tr:table-row td:table-cell th:table-cell col:table-column "
                + "colgroup:table-column-group li:list-item head:none script:none style:none title:none meta:none "
                + "link:none").split(" ")) {
            TAG_DISPLAYS.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
        }
    }

    private final HtmlElement element;
    private final Map<String, String> declarations = new HashMap<>();

    public ComputedStyle(HtmlElement element) {
        this.element = element;
        String style = element.getAttribute("style");
        if (style != null) {
            for (String declaration : style.split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0) {
                    declarations.put(declaration.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            declaration.substring(colon + 1).trim().toLowerCase(Locale.ROOT));
                }
            }
        }
    }

    private String get(String property, String fallback) {
        String value = declarations.get(property);
        return value == null ? fallback : value;
    }

    /** An unknown keyword in the style attribute leaves the tag's default. */
    public Display getDisplay() {
        String byTag = TAG_DISPLAYS.get(element.getTagName().toLowerCase(Locale.ROOT));
        int code = DISPLAYS.indexOf(byTag == null ? "inline" : byTag);
        int styled = DISPLAYS.indexOf(get("display", ""));
        return new Display(styled < 0 ? code : styled);
    }

    public Width getWidth() {
        return new Width(Length.parse(get("width", element.getAttribute("width"))));
    }

    /** 0 fixed, 1 auto (the initial value). */
    public int getTableLayout() {
        return "fixed".equals(get("table-layout", "auto")) ? 0 : 1;
    }

    /** 0 top (the initial value), 1 bottom. */
    public int getCaptionSide() {
        return "bottom".equals(get("caption-side", "top")) ? 1 : 0;
    }

    /** 0 ltr, 1 rtl; inherited from the parent element when the element sets none. */
    public int getDirection() {
        String direction = get("direction", element.getAttribute("dir"));
        if (direction == null) {
            Node parent = element.getParent();
            return parent instanceof HtmlElement ? ((HtmlElement) parent).getStyle().getDirection() : 0;
        }
        return "rtl".equalsIgnoreCase(direction) ? 1 : 0;
    }

    /**
     * The element's language: its lang attribute, else the nearest ancestor's (inherited as the
     * HTML lang attribute is); null when no element up to the root sets one.
     */
    public LanguageInfo getLanguageInfo() {
        String lang = element.getAttribute("lang");
        if (lang == null) {
            Node parent = element.getParent();
            return parent instanceof HtmlElement ? ((HtmlElement) parent).getStyle().getLanguageInfo() : new LanguageInfo(null);
        }
        return new LanguageInfo(lang);
    }

    /** A language tag such as en-US, as given. */
    public static final class LanguageInfo {
        private final String language;

        LanguageInfo(String language) {
            this.language = language;
        }

        public String getLanguage() {
            return language;
        }
    }

    /** A display keyword; getValue is its code. */
    public static final class Display extends CssEnum {
        Display(int code) {
            super(DISPLAYS.get(code), code);
        }

        public int getValue() {
            return getCode();
        }
    }

    /** A width: a length, or auto when there is none. */
    public static final class Width {
        private final Length length;

        Width(Length length) {
            this.length = length;
        }

        public boolean isAuto() {
            return length == null;
        }

        public Length getLength() {
            return length;
        }

        @Override
        public String toString() {
            return length == null ? "auto" : length.toString();
        }
    }
}
