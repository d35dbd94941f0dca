/*
 * Holds the two optional color children of a colors element, reading them from an XmlReader and
 * writing them back through an OoxmlRelationshipWriter. parseContent walks the element's children
 * and builds an IndexedColors for "indexedColors" and a MruColorsElement for "mruColors". It skips
 * any other child and stops at the end tag that carries the same local name it started on.
 * writeContent then emits a start element, whichever of the two children are non-null in that
 * fixed order, and the end element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorsElement extends ElementBase {
    public static abstract class SetDelegate extends Delegate {
        public abstract void invoke(ColorsElement value);
    }

    public static abstract class AddDelegate extends Delegate {
    }

    /**
     * Position in this index is the switch key in parseContent: 0 selects indexedColors, 1 selects
     * mruColors, and any other result falls to the default branch and is skipped.
     */
    private static final NameIndex childNames = new NameIndex("indexedColors", "mruColors");

    private void readAttributes(XmlReader xmlReader) {
    }

    private IndexedColors indexedColors;
    private IndexedColors.AddRgbColorDelegate addIndexedColors;

    private MruColorsElement mruColors;

    @Override
    protected void resetFields() {}

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Parsing needs the reader on this element's start tag: the name is kept so the loop can
        // tell its own closing tag from the end tags of nested children.
        String suffix = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag to read, so parsing stops after
        // the attributes.
        if (xmlReader.isEmptyElement()) return;
        // set after skip(), which already moved the reader to the next node
        boolean isProcessed = false;
        // After a skip, read() runs only if the reader is at end of file, where it returns false
        // and ends the loop; in every other case read() advances one node.
        while (isProcessed && !xmlReader.isEof() || xmlReader.read())
        {
            isProcessed = false;
            switch (xmlReader.getNodeType()) {
            // Node type 1 is an element start in the XmlNodeType numbering.
            case 1:
                switch (childNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    // A second indexedColors child replaces the first, so only the last one parsed
                    // is kept and written.
                    indexedColors = new IndexedColors(xmlReader);
                    break;
                }
                case 1: {
                    mruColors = new MruColorsElement(xmlReader);
                    break;
                }
                default:
                    xmlReader.skip();
                    isProcessed = true;
                    break;
                }
                // Jumps past the end-tag check, because the child was consumed by its constructor
                // or by skip(), and isProcessed decides whether the next loop test reads again.
                continue;
            // Node type 15 is an end element; an end tag with a different local name is ignored
            // and the loop keeps reading.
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
        // The third argument reaches writeStartElement as its second argument, so each child is
        // written under the "ssml" prefix with its element name passed in that position.
        if (indexedColors != null) indexedColors.writeContent("ssml", writer, "indexedColors");
        if (mruColors != null) mruColors.writeContent("ssml", writer, "mruColors");
        writer.writeEndElement();
    }

    public ColorsElement() {
        init();
    }

    public ColorsElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate here only supplies an identifier string through getDelegateId;
        // none overrides an invoke method.
        addIndexedColors = new IndexedColors.AddRgbColorDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.AddIndexedColorsInternal()";
            }
        };
        setIndexedColors = new IndexedColors.AppendRgbColorDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.SetIndexedColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexedColorsElementData)";
            }
        };
        addMruColors = new MruColorsElement.AddDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.AddMruColorsInternal()";
            }
        };
        setMruColors = new MruColorsElement.AppendDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.SetMruColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MRUColorsElementData)";
            }
        };
    }

    private IndexedColors.AppendRgbColorDelegate setIndexedColors;
    private MruColorsElement.AddDelegate addMruColors;
    private MruColorsElement.AppendDelegate setMruColors;
}
