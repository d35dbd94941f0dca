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

/**
 * Extension list element: a list of ext elements.
 */
public class ExtensionListElement2 extends ElementBase {

    /**
     * ext is the only recognised child, and its index 0 is the case handled in parseContent.
     */
    private final static NameIndex childNames =
            new NameIndex("ext");
    private List<ExtensionElement2> extensions;

    /**
     * Constructs this element with all attributes default.
     */
    public ExtensionListElement2() {
        init();
    }

    /**
     * Constructs this element, reading all the attributes and child nodes from reader specified.
     *
     * @param reader the XmlReader to read all data from.
     */
    public ExtensionListElement2(XmlReader reader) {
        parseElement(reader);
    }

    private ExtensionElement2.ExtensionFactory extFactory;

    private ExtensionElement2.ExtensionSetterBase extSetter;

    @Override
    protected void resetFields() {
        // This list must exist before parseContent or writeContent uses it. ext elements are
        // appended in document order and duplicates are kept.
        extensions = new List<>();
    }

    @Override
    protected void onConstructed() {
    }

    // this element has no attributes to read
    private void readChildren(XmlReader reader) {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getName();
        readChildren(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.namesEqual(reader.getName(), endName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: {  // ext
                    ExtensionElement2 ext = new ExtensionElement2(reader);
                    extensions.addItem(ext);
                    continue;
                }
                default: {
                    // Children other than ext are dropped along with their subtree and are not
                    // written back.
                    reader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }

    /**
     * Writes its content into OoxmlRelationshipWriter writer in usual course.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // Every ext is written with the cx prefix in the order it was read, whatever prefix this
        // element itself is given.
        writer.writeStartElement(prefix, name, null);
        List.Enumerator<ExtensionElement2> enumerator = extensions.iterator();
        try {
            while (enumerator.hasNext()) {
                ExtensionElement2 ext = enumerator.next();
                ext.writeContent("cx", writer, "ext");
            }
        } finally {
            // The enumerator is disposed even if writing an ext throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) enumerator.dispose();
        }

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        extFactory = new ExtensionElement2.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData.AddExtInternal()";
            }
        };

        extSetter = new ExtensionElement2.ExtensionSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData." +
                        "AppendExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionElementData)";
            }
        };
    }

    /**
     * Base class for delegates that create an ExtensionListElement2.
     */
    static public abstract class ExtensionListFactory extends Delegate {
    }

    /**
     * Base class for delegates that set an ExtensionListElement2.
     */
    static public abstract class ExtensionListSetter extends Delegate {

        public abstract void apply(ExtensionListElement2 value);
    }
}
