/*
 * Base class for code that reads or writes the XML of one package part. To read, a subclass calls
 * parse: the part's stream is opened, optionally gets namespace substitution and comment
 * normalization, and is scanned for markup-compatibility ranges. The result is then wrapped in a
 * schema-aware XmlReader that getXmlDocument returns. To write, a subclass calls beginWriting,
 * writes through getXmlWriter, and calls endWriting, which stores the UTF-8 bytes on the package
 * item. Both paths share one flag, so each instance performs exactly one read or one write, and
 * dispose releases the input stream.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.markup.MarkupCompatibility;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.markup.RangeList;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public abstract class PartParser implements IDisposable {
    /**
     * Set by whichever of parse or beginWriting runs first. After that, the other method, or a
     * second call to the same one, throws.
     */
    private boolean parsed = false;
    /**
     * Package item that parse reads from, and that endWriting and finishPackage update.
     */
    private PackageItemBase packageRef;
    /**
     * Each constructor sets only one of relationships and partSource, so the other stays null.
     */
    private RelationshipsSource relationships;
    private PartSource partSource;
    /**
     * Current input stream. In strict mode it is replaced by the normalized copy, and dispose
     * releases it.
     */
    private ByteSource stream;
    private XmlReader xmlDocument;

    /**
     * Collects everything the writer produces until endWriting copies it into the package item.
     */
    private MemoryStream outputBuffer;
    private OoxmlRelationshipWriter xmlWriter;

    protected PartParser(PackageItemBase packageRef, RelationshipsSource relationships) {
        this.packageRef = packageRef;
        this.relationships = relationships;
    }

    protected PartParser(PackageItemBase packageRef, PartSource partSource) {
        this.packageRef = packageRef;
        this.partSource = partSource;
    }

    // Rewrites the raw XML text with the shared namespace substitutions when the owner asks for it.
    private ByteSource applyNamespaceReplacements(ByteSource stream) {
        if (!packageRef.getOwner().requiresNamespaceReplacement())
            return stream;

        // The replacements work on raw characters before any XML parsing, so the whole part is
        // read into text first.
        CharReader reader = new CharReader(stream);
        TextBuilder sb = new TextBuilder(reader.readToEnd());

        // Entries are applied in the dictionary's sorted key order, so when one key's replacement
        // text contains another key, that order decides the final text.
        SortedDictionary.Enumerator enumerator = NamespaceReplacements.entries.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair keyValuePair = enumerator.next();
                sb.replace((String) keyValuePair.getKey(), (String) keyValuePair.getValue());
            }
        } finally {
            // Disposing in finally releases the enumerator even when a replacement throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // The rewritten text is encoded as UTF-8 bytes in memory, and that buffer becomes the
        // stream that is parsed.
        return new MemoryStream(Encoding.getUtf8().getBytes(sb.toString()));
    }

    private TextReader openParseStream(SchemaSet infoSet, boolean strict) {
        // The package stream is opened on each call. Substitution runs before normalization, so
        // the comment pass sees the substituted text.
        stream = applyNamespaceReplacements(getPackage().openStream());
        if (strict) {
            // Whether normalization succeeds or fails, the previous stream is disposed: after the
            // swap on success, and before the rethrow on failure.
            try {
                ByteSource normalizedStream = MarkupCompatibility.normalizeComments(stream);
                stream.dispose();
                stream = normalizedStream;
            } catch (RuntimeException e) {
                stream.dispose();
                throw e;
            }
        }
        // The position is saved before the compatibility scan and restored after it, so the reader
        // built next starts where the scan began and not wherever the scan stopped.
        long position = stream.getPosition();
        RangeList ranges = MarkupCompatibility.parse(stream, false);
        stream.seek(position, 0); // SeekOrigin.Begin

        // The reader receives both the stream and the ranges found by the scan.
        return new com.aspose.slides.internal.markup.XmlReader(stream, ranges);
    }

    /**
     * Hands overrides, localName and ignoreBodies straight to XmlUtil.createXmlReaderCore, always
     * with false as the last argument, and stores the resulting reader for getXmlDocument.
     */
    protected final void parse(SchemaSet infoSet, SortedList<String, String> overrides,
                               String localName, boolean ignoreBodies, boolean strict) {
        if (parsed)
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat
                    ("Parsing must be started once time per instance of PartParser. ",
                            "One instance of PartParser corresponds to one part."));
        // The flag is set before the stream is opened, so if opening fails, a later call on the
        // same instance still throws instead of trying again.
        parsed = true;
        xmlDocument = com.aspose.slides.internal.markup.XmlUtil.createXmlReaderCore
                (openParseStream(infoSet, strict), infoSet, overrides, localName, ignoreBodies, false);
    }

    protected abstract void parseElements(String... elNames);

    /**
     * Null until parse has completed.
     */
    protected final XmlReader getXmlDocument() {
        return xmlDocument;
    }

    /**
     * Null until beginWriting has run.
     */
    protected final OoxmlRelationshipWriter getXmlWriter() {
        return xmlWriter;
    }

    protected PackageItemBase getPackage() {
        return packageRef;
    }

    /**
     * Only flags the package item as dirty; unlike endWriting, it stores no bytes.
     */
    protected void finishPackage() {
        packageRef.setDirty(true);
    }

    protected PartSource getPartSource() {
        return partSource;
    }

    /**
     * Shares the once-only flag with parse, so an instance that has already parsed cannot write,
     * but the exception here is PresentationPartException instead.
     */
    protected void beginWriting() {
        if (parsed)
            throw new PresentationPartException(StringUtil.concat
                    ("Parsing must be started once time per instance of PartParser. ",
                            "One instance of PartParser corresponds to one part."));

        parsed = true;
        outputBuffer = new MemoryStream();
        // The writer targets the in-memory buffer with UTF-8 and the owner's writer context, so
        // nothing reaches the package until endWriting.
        xmlWriter = new OoxmlRelationshipWriter(outputBuffer, Encoding.getUtf8(),
                getPackage().getOwner().getWriterContext());
        xmlWriter.setIndentation(4);
        // Formatting is 1 when the owner asks for indented output and 0 otherwise.
        xmlWriter.setFormatting(getPackage().getOwner().isIndented() ? 1 : 0);
        xmlWriter.setNamespaces(true);
    }

    protected RelationshipsSource getRelationships() {
        return relationships;
    }

    /**
     * Requires an earlier beginWriting; without it xmlWriter is null and this throws
     * NullPointerException. The document is ended, flushed and closed before the buffer is read,
     * so every byte the writer produced is in the array handed to setBytes.
     */
    protected void endWriting() {
        xmlWriter.writeEndDocument();
        xmlWriter.flush();
        xmlWriter.close();

        getPackage().setBytes(outputBuffer.toArray());
    }

    /**
     * Releases only the input stream that parse opened. After a write-only use, stream is null and
     * nothing happens.
     */
    @Override
    public final void dispose() {
        if (stream != null)
            stream.dispose();
    }
}
