/*
 * Collects the oleObject children of a container element into a list of OleObject2 and writes each
 * one back under the ssml prefix. The element has no attributes of its own, so readAttributes does
 * nothing. Parsing is one loop that hands each matching child to OleObject2's reader constructor
 * and skips everything else. initDelegates builds two delegates that carry only delegate ids.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OleObjects extends ElementBase {

    /**
     * Holds the child element name, and index 0 is the only match parseContent acts on.
     */
    private static final NameIndex attributeTable = new NameIndex("oleObject");

    private List<OleObject2> oleObjects;
    private OleObject2.OleObjectAppender appendOleObjectFactory;
    private OleObject2.OleObjectFactory addOleObjectFactory;

    public OleObjects() {
        init();
    }

    public OleObjects(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * The element defines no attributes, so this method is empty and the reader stays on the
     * element, as parseContent expects.
     */
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // A fresh list is made on each reset; parseContent appends to it, so it must exist before
        // parsing.
        oleObjects = new List<OleObject2>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // A matched child is parsed by OleObject2, and the outer loop then reads past its end tag.
        // Other elements are skipped whole, and parsing stops at this element's end tag or at end
        // of input.
        outerloop:
        while (true) {
            // after skip() the reader already stands on the next node, so it is read again only at the end
            for (boolean afterSkip = false; (afterSkip && !reader.isEof() || reader.read()) &&
                    (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), elementName)); afterSkip = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outerloop;
                }
                if (attributeTable.indexOf(reader.getLocalName()) == 0) {
                    // The reader constructor consumes the whole oleObject subtree, including its
                    // attributes, before control returns here.
                    OleObject2 oleObject = new OleObject2(reader);
                    oleObjects.addItem(oleObject);
                    continue outerloop;
                }
                reader.skip();
            }
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String localName){
        writer.writeStartElement(prefix, localName, null);
        // Each stored object is written under the fixed name oleObject. The enumerator is disposed
        // in finally when it implements IDisposable, even if a write throws.
        List.Enumerator<OleObject2> enumerator = oleObjects.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("ssml", writer, "oleObject");
            }
        } finally {
            if (Operators.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Unlike the NumFmts factory, this one overrides only getDelegateId, because
        // OleObjectFactory declares no create method.
        addOleObjectFactory = new OleObject2.OleObjectFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleObjectsElementData.AddOleObjectInternal()";
            }
        };
        appendOleObjectFactory = new OleObject2.OleObjectAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleObjectsElementData.AppendOleObjectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OleObjectElementData)";
            }
        };
    }

    /**
     * Callback shape for code that takes a whole OleObjects container through append.
     */
    public static abstract class OleObjectsAppender extends Delegate {
        public abstract void append(OleObjects oleObjects);
    }

    public static abstract class OleObjectsFactory extends Delegate {
    }
}
