/*
 * Immutable pairing of a named item with a from-name and a to-name, with helpers that pick the
 * name in effect and print the pair.
 */
package com.aspose.slides;

/**
 *     Pair of item, from-name, to-name.
 */
public class NamePair {
    public NamePair(com.aspose.slides.internal.names.NamedItem source, String from, String to) {
        this.source = source;
        this.from = from;
        this.to = to;
    }

    public final com.aspose.slides.internal.names.NamedItem getSource() {
        return this.source;
    }

    public final String getTo() {
        return this.to;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getEffectiveName() {
        // Falls back to the from-name when the to-name is null, so a pair ("Old", null) yields
        // "Old".
        return getTo() == null ? getFrom() : getTo();
    }

    @Override
    public String toString() {
        // Equal names print once, for example "Total", while different ones print as "Old => New".
        return com.aspose.slides.ms.System.StringUtil.equals(getFrom(), getTo()) ? getFrom() :
                com.aspose.slides.ms.System.StringUtil.format("{0} => {1}", getFrom(),
                        getTo());
    }

    private final com.aspose.slides.internal.names.NamedItem source;
    private final String from;
    private final String to;
}
