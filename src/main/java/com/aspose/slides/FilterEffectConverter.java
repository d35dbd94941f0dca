/*
 * Converts animation filter effects to and from ODF animate-effect behaviors. Loading copies the
 * behavior's transition into the effect's reveal value and its PrLst value into the effect's
 * FilterEffectSettings, then splits the filter string into a numeric type and subtype. Saving
 * creates an "animEffect" node and rebuilds the filter string from those numbers. The two static
 * sorted lists serve as name tables in both directions: names are found by value and numbers by
 * key. A string written by saveFilterEffect, such as "wipe(left)" for type 18 and subtype 13,
 * parses back to the same pair.
 */
package com.aspose.slides;

public class FilterEffectConverter {
    /**
     * Keys 0 to 18 are contiguous and added in order, so a name's index in this list equals its
     * key; key 0 maps to the empty string.
     */
    private static final com.aspose.slides.Collections.Generic.SortedList<Integer, String> typeNames = new com.aspose.slides.Collections.Generic.SortedList<Integer, String>();
    /**
     * Same layout as typeNames with keys 0 to 26; subtype 0 stands for no subtype and is never
     * written in parentheses.
     */
    private static final com.aspose.slides.Collections.Generic.SortedList<Integer, String> subtypeNames = new com.aspose.slides.Collections.Generic.SortedList<Integer, String>();

    static {
        typeNames.addItem(0, ("").toString());
        typeNames.addItem(1, ("barn").toString());
        typeNames.addItem(2, ("blinds").toString());
        typeNames.addItem(3, ("box").toString());
        typeNames.addItem(4, ("checkerboard").toString());
        typeNames.addItem(5, ("circle").toString());
        typeNames.addItem(6, ("diamond").toString());
        typeNames.addItem(7, ("dissolve").toString());
        typeNames.addItem(8, ("fade").toString());
        typeNames.addItem(9, ("image").toString());
        typeNames.addItem(10, ("pixelate").toString());
        typeNames.addItem(11, ("plus").toString());
        typeNames.addItem(12, ("randombar").toString());
        typeNames.addItem(13, ("slide").toString());
        typeNames.addItem(14, ("stretch").toString());
        typeNames.addItem(15, ("strips").toString());
        typeNames.addItem(16, ("wedge").toString());
        typeNames.addItem(17, ("wheel").toString());
        typeNames.addItem(18, ("wipe").toString());
        subtypeNames.addItem(0, ("").toString());
        subtypeNames.addItem(1, ("across").toString());
        subtypeNames.addItem(2, ("down").toString());
        subtypeNames.addItem(3, ("downLeft").toString());
        subtypeNames.addItem(4, ("downRight").toString());
        subtypeNames.addItem(5, ("fromBottom").toString());
        subtypeNames.addItem(6, ("fromLeft").toString());
        subtypeNames.addItem(7, ("fromRight").toString());
        subtypeNames.addItem(8, ("fromTop").toString());
        subtypeNames.addItem(9, ("horizontal").toString());
        subtypeNames.addItem(10, ("in").toString());
        subtypeNames.addItem(11, ("inHorizontal").toString());
        subtypeNames.addItem(12, ("inVertical").toString());
        subtypeNames.addItem(13, ("left").toString());
        subtypeNames.addItem(14, ("out").toString());
        subtypeNames.addItem(15, ("outHorizontal").toString());
        subtypeNames.addItem(16, ("outVertical").toString());
        subtypeNames.addItem(17, ("right").toString());
        subtypeNames.addItem(18, ("1").toString());
        subtypeNames.addItem(19, ("2").toString());
        subtypeNames.addItem(20, ("3").toString());
        subtypeNames.addItem(21, ("4").toString());
        subtypeNames.addItem(22, ("8").toString());
        subtypeNames.addItem(23, ("up").toString());
        subtypeNames.addItem(24, ("upLeft").toString());
        subtypeNames.addItem(25, ("upRight").toString());
        subtypeNames.addItem(26, ("vertical").toString());
    }

    // Filter strings have the form "type" or "type(subtype)".
    private static int parseType(String filter) {
        // A null filter yields type 0, the same key the empty name has.
        if (filter == null)
            return 0;
        filter = com.aspose.slides.ms.System.StringUtil.trim(filter);
        // Everything from the first '(' on belongs to the subtype and is dropped here, so
        // "wipe(left)" becomes "wipe".
        int flag = com.aspose.slides.ms.System.StringUtil.indexOf(filter, '(');
        if (flag != -1)
            filter = com.aspose.slides.ms.System.StringUtil.substring(filter, 0, flag);
        // Looks up the name's position and returns the key stored there; with contiguous keys this
        // equals the index, e.g. "wipe" sits at index 18 and returns 18.
        return (int)typeNames.getKeys().get_Item(typeNames.indexOfValue(filter));
    }

    public static void loadFilterEffect(IFilterEffect effect, com.aspose.slides.internal.odf.AnimateEffectBehavior behavior) {
        // The cast means only FilterEffect instances are accepted; any other IFilterEffect
        // implementation throws ClassCastException here.
        com.aspose.slides.FilterEffectSettings settings = ((com.aspose.slides.FilterEffect)effect).getFilterSettings();
        effect.setReveal(behavior.getTransition());
        settings.setFilterName(behavior.getPrLst());
        // Type and subtype are parsed independently from the same raw filter string.
        effect.setType(parseType(behavior.getFilter()));
        effect.setSubtype(parseSubtype(behavior.getFilter()));
    }

    public static void saveFilterEffect(IFilterEffect effect, com.aspose.slides.internal.odf.AnimationChildNode.NamedValueFactory factory, com.aspose.slides.internal.odf.CommonBehavior[] commonBehaviors) {
        com.aspose.slides.FilterEffectSettings settings = ((com.aspose.slides.FilterEffect)effect).getFilterSettings();
        // The factory is asked for an "animEffect" node, and its extended value is filled in as
        // the AnimateEffectBehavior.
        com.aspose.slides.internal.odf.AnimateEffectBehavior behavior = (com.aspose.slides.internal.odf.AnimateEffectBehavior)factory.create("animEffect").getValueAsExtends();
        // The caller must supply commonBehaviors with at least one slot; slot 0 receives the
        // common behavior of the newly created node.
        commonBehaviors[0] = behavior.getBehavior();
        // The reveal value is narrowed to a byte, so only values within the byte range are kept
        // unchanged.
        behavior.setTransition((byte)effect.getReveal());
        behavior.setPrLst(settings.getFilterName());
        // Subtype 0 writes the bare type name, otherwise "type(subtype)" is written; e.g. type 2
        // with subtype 9 gives "blinds(horizontal)".
        behavior.setFilter(effect.getSubtype() == 0 ? typeNames.get_Item(effect.getType()) : com.aspose.slides.ms.System.StringUtil.concat(typeNames.get_Item(effect.getType()), '(', subtypeNames.get_Item(effect.getSubtype()), ')'));
    }

    private static int parseSubtype(String filter) {
        // Null input and a filter without '(' both give subtype 0.
        if (filter == null)
            return 0;
        filter = com.aspose.slides.ms.System.StringUtil.trim(filter);
        int begin = com.aspose.slides.ms.System.StringUtil.indexOf(filter, '(');
        if (begin == -1)
            return 0;
        // Takes the text between '(' and the first ')': for "wipe(left)" begin is 4 and ')' is at
        // 9, so the span starts at 5 and is 9 - 4 - 1 = 4 characters long, giving "left".
        filter = com.aspose.slides.ms.System.StringUtil.substring(filter, begin + 1, com.aspose.slides.ms.System.StringUtil.indexOf(filter, ')') - begin - 1);
        // A literal "null" inside the parentheses is treated as no subtype.
        if ("null".equals(filter))
            return 0;
        // As with types, the name's index equals its key, e.g. "left" returns 13.
        return (int)subtypeNames.getKeys().get_Item(subtypeNames.indexOfValue(filter));
    }
}
