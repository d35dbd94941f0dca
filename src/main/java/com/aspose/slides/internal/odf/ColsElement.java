/*
 * Collects the col children of a cols element in document order and writes them back in that
 * order. parseContent turns each "col" child into a ColElement appended to the cols list, skipping
 * anything else, until the end tag that matches the element's own local name. writeContent writes
 * every stored column with the "ssml" prefix between a start and end element. The list is created
 * only in resetFields, so getCols, parseContent and writeContent all depend on that having run
 * first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColsElement extends ElementBase {
    public static abstract class AppendDelegate extends Delegate {
        public abstract void invoke(ColsElement value);
    }

    public static abstract class AddDelegate extends Delegate {
    }

    /**
     * Single entry: index 0 is "col", and any other child name reaches the default branch and is
     * skipped.
     */
    private static final NameIndex childNames = new NameIndex("col");

    /**
     * Returns the columns in parse order; an element with no col children yields an empty array.
     */
    public final ColElement[] getCols() {
        return cols.toArray(new ColElement[0]);
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    private List<ColElement> cols;
    private ColElement.ColAddCallback addCol;

    @Override
    protected void resetFields() {
        // parseContent adds to this list but never creates it, so without this reset the first col
        // child would meet a null list.
        cols = new List<ColElement>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Kept so only this element's own end tag, not a nested one, ends the loop.
        String suffix = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;
        // set after skip(), which already moved the reader to the next node
        boolean isProcessed = false;
        // When the previous child was skipped the reader already stands on the next node, so
        // read() is called only at end of file; otherwise it moves one node forward.
        while (isProcessed && !xmlReader.isEof() || xmlReader.read())
        {
            isProcessed = false;
            switch (xmlReader.getNodeType()) {
            case 1:
                switch (childNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    ColElement element = new ColElement(xmlReader);
                    // Duplicates are kept; each col child becomes its own entry in order.
                    cols.addItem(element);
                    break;
                }
                default:
                    xmlReader.skip();
                    isProcessed = true;
                    break;
                }
                continue;
            case 15:
                if (StringUtil.areEqual(xmlReader.getLocalName(), suffix)) {
                    return;
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns) {
        writer.writeStartElement(prefix, ns, null);
        {
            // The finally block disposes the enumerator only when it implements IDisposable, and
            // it runs even if writing a column throws.
            List.Enumerator<ColElement> enumerator = cols.iterator();
            try {
                while (enumerator.hasNext()) {
                    ColElement value = enumerator.next();
                    value.writeContent("ssml", writer, "col");
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    public ColsElement() {
        init();
    }

    public ColsElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addCol = new ColElement.ColAddCallback() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColsElementData.AddColInternal()";
            }
        };
        // Like addCol, this delegate only provides an identifier string; no invoke body is defined
        // here.
        appendCol = new ColElement.ColSetCallback() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColsElementData.AppendColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColElementData)";
            }
        };
    }

    private ColElement.ColSetCallback appendCol;
}
