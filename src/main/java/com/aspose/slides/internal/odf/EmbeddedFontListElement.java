/*
 * Models a list of embeddedFont entries. Parsing creates an EmbeddedFontListEntry from each
 * embeddedFont child and skips all other children. Code can instead add empty entries through the
 * factory returned by getAddEmbeddedFontDelegate, which calls addEmbeddedFont. Both paths append
 * to embeddedFonts, which resetFields creates. writeContent emits the entries in order inside
 * elemName, each as a child named "embeddedFont" with "p" as the first argument.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EmbeddedFontListElement extends ElementBase {
    public static abstract class AddEmbeddedFontDelegate extends Delegate {
        public abstract EmbeddedFontListElement create();
    }

    public static abstract class AppendEmbeddedFontDelegate extends Delegate {
    }

    /**
     * Holds a single name, so indexOf returns 0 for embeddedFont and every other name falls to the
     * skip branch.
     */
    private static final NameIndex embeddedFontKey = new NameIndex("embeddedFont");

    private List<EmbeddedFontListEntry> embeddedFonts;

    /**
     * Set in initDelegates: the factory forwards to addEmbeddedFont, while the setter carries only
     * an identifier string.
     */
    private EmbeddedFontListEntry.EntrySetter appendEmbeddedFontDelegate;
    private EmbeddedFontListEntry.EntryFactory addEmbeddedFontDelegate;

    public EmbeddedFontListElement() {
        init();
    }

    public EmbeddedFontListElement(XmlReader rdr) {
        parseElement(rdr);
    }

    @Override
    protected void onConstructed() {
    }

    private void readAttributes(XmlReader rdr) {
    }

    /**
     * Appends a new, empty entry and returns it for the caller to fill; repeated calls add
     * separate entries.
     */
    private EmbeddedFontListEntry addEmbeddedFont() {
        EmbeddedFontListEntry child = new EmbeddedFontListEntry();
        embeddedFonts.addItem(child);
        return child;
    }

    @Override
    protected void resetFields() {
        embeddedFonts = new List<EmbeddedFontListEntry>();
    }

    @Override
    protected void parseContent(XmlReader rdr) {
        String elemName = rdr.getLocalName();
        readAttributes(rdr);
        if (rdr.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After a skip the reader is already on the next node, so no extra read is done unless the
        // input has ended.
        while (((skipped && !rdr.isEof()) || rdr.read())
                && (rdr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(rdr.getLocalName(), elemName))) {
            skipped = false;
            if (rdr.getNodeType() != XmlNodeKind.Element) continue;
            int anIndex = embeddedFontKey.indexOf(rdr.getLocalName());
            switch (anIndex) {
                case 0: {
                    // Every occurrence is kept, so two embeddedFont children yield two entries, in
                    // document order.
                    EmbeddedFontListEntry emb = new EmbeddedFontListEntry(rdr);
                    embeddedFonts.addItem(emb);
                }
                break;
                default:
                    rdr.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter wtr, String elemName) {
        wtr.writeStartElement(nsUri, elemName, null);
        // The finally block disposes the enumerator even when writing an entry throws.
        List.Enumerator<EmbeddedFontListEntry> enumerator = embeddedFonts.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("p", wtr, "embeddedFont");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // An empty list still produces the start and end tags of the element.
        wtr.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        addEmbeddedFontDelegate = new EmbeddedFontListEntry.EntryFactory() {
            public EmbeddedFontListEntry create() {
                return addEmbeddedFont();
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData.AddEmbeddedFontInternal()";
            }
        };

        appendEmbeddedFontDelegate = new EmbeddedFontListEntry.EntrySetter() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData.AppendEmbeddedFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData)";
            }
        };
    }

    public final EmbeddedFontListEntry.EntryFactory getAddEmbeddedFontDelegate() {
        return addEmbeddedFontDelegate;
    }

    /**
     * Returns the entries in insertion order, or an empty array when none exist.
     */
    public final EmbeddedFontListEntry[] getEmbeddedFontArray() {
        return embeddedFonts.toArray(new EmbeddedFontListEntry[0]);
    }
}
