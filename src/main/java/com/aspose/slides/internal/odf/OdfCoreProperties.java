/*
 * Reads and writes a metadata element that holds a creator string, a date string and any number of
 * paragraph children. parseContent gathers the text of the creator and date children and appends
 * each p child to a list as a ParagraphElement. writeContent emits creator and date as dc text
 * nodes, followed by the paragraphs as text:p in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfCoreProperties extends ElementBase {
    /**
     * Indexes 0, 1 and 2 select the creator, date and paragraph branches in parseContent.
     */
    private static final NameIndex metaNames = new NameIndex(new String[]{"creator", "date", 
    	"p"});

    private String creator;
    private List<ParagraphElement> paragraphs;
    private String date;
    private ParagraphElement.AddParagraphDelegate addParagraphDelegate;
    private ParagraphElement.AppendParagraphDelegate appendParagraphDelegate;

    public OdfCoreProperties() {
        init();
    }

    public OdfCoreProperties(XmlReader __reader) {
        parseElement(__reader);
    }

    private void skipUnknown(XmlReader r) {
    }

    @Override
    protected void resetFields() {
        // The list must exist before parseContent adds paragraphs or writeContent iterates them,
        // and this is the only place in the class that creates it.
        paragraphs = new List<>();
    }

    @Override
    protected void parseContent(XmlReader r) {
        String endElement = r.getName();
        skipUnknown(r);
        if (r.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;

        do {
            // after skip() the reader already stands on the next node
            if (!(skipRead && !r.isEnd() || r.read())) {
                break;
            }
            skipRead = false;
            // 15: end element
            if (r.nodeType() == 15
                && StringUtil.equals(r.getName(), endElement)) {
                break;
            }
            // 1: element
            if (r.nodeType() != 1) {
                continue;
            }
            // Matched by local name. A repeated creator or date overwrites the earlier text, while
            // repeated p children all accumulate in document order.
            int index = metaNames.indexOf(r.getLocalName());
            switch (index) {
                case 0: {
                    // For a non-empty element, reading continues node by node and each readText
                    // result is appended until the reader stands on an end tag, so text split
                    // across several nodes ends up as one string.
                    creator = r.readText();
                    if (r.isEmptyElement()) {
                        continue;
                    }
                    while (r.nodeType() != 15) {
                        r.read();
                        creator = StringUtil.concat(creator, r.readText());
                    }
                    break;
                }
                case 1: {
                    date = r.readText();
                    if (r.isEmptyElement()) {
                        continue;
                    }
                    while (r.nodeType() != 15) {
                        r.read();
                        date = StringUtil.concat(date, r.readText());
                    }
                    break;
                }
                case 2: {
                    ParagraphElement paragraphsItem = new ParagraphElement(r);
                    paragraphs.addItem(paragraphsItem);
                    continue;
                }
                default: {
                    r.skip();
                    skipRead = true;
                    continue;
                }
            }
        } while (true);
    }

    @Override
    public void writeContent(String __ns, OoxmlRelationshipWriter w, String __name) {
        w.writeStartElement(__ns, __name, null);
        // Creator and date are always written before any paragraph, whatever order they were read
        // in.
        writeTextNode("dc", w, "creator", this.creator, false);
        writeTextNode("dc", w, "date", this.date, false);
        List.Enumerator<ParagraphElement> enumerator = paragraphs.iterator();
        try {
            while (enumerator.hasNext()) {
                ParagraphElement item = enumerator.next();
                item.writeContent("text", w, "p");
            }
        } finally {
            // The enumerator is disposed only if it implements IDisposable, and the finally block
            // runs even when writing a paragraph throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addParagraphDelegate = new ParagraphElement.AddParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChangeInfoElementData.AddPInternal()";
            }
        };
        appendParagraphDelegate = new ParagraphElement.AppendParagraphDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChangeInfoElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }
}
