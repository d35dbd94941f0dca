package com.aspose.slides.ms.System.Xml;

/**
 * The pooled entry kinds of the writer pools: WriterDoFactory makes name entries,
 * WriterIfFactory value entries.
 */
final class EntryPools
{
    static final class NameEntry
    {
    }

    static final class ValueEntry
    {
    }
}
