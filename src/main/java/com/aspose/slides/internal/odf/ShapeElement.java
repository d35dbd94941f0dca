/*
 * Models a shape with a required non-visual part and shape properties, an optional style, text
 * body and extension list, and a useBgFill flag. Building from an XmlReader runs parseContent,
 * which reads the flag and passes each recognised child to its own reader constructor.
 * writeContent emits the flag, the two required parts and whichever optional parts are present,
 * all under the p prefix. onConstructed creates empty required parts, which writeContent writes
 * unconditionally. Hooks from initDelegates let callers add a style, text body or extension list
 * once, or replace the text body and extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShapeElement extends PropertyAccessor {
    /**
     * Indices 0 to 4 are child element names for parseContent and index 5 is the useBgFill
     * attribute for readAttributes; both depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "nvSpPr", "spPr", "style", "txBody", "extLst", "useBgFill");

    private StyleReferences.Factory styleAdder;
    private StyleReferences.Setter styleSetter;
    private TextBodyData.TextBodyFactory txBodyAdder;
    private boolean useBgFill;
    private TextBodyData.TextBodyVisitor txBodySetter;
    private ShapeProperties spPr;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private NonVisualShapeElement nvSpPr;
    private StyleReferences style;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private TextBodyData txBody;
    private ExtensionListModify extLst;

    public ShapeElement() {
        init();
    }

    public ShapeElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * The argument must be an ExtensionListModify, otherwise the cast throws ClassCastException.
     */
    private void setExtLst(ExtensionCollection extensionCollection) {
        extLst = (ExtensionListModify) extensionCollection;
    }

    private void setTxBody(TextBodyData textBodyData) {
        txBody = textBodyData;
    }

    /**
     * Reached through styleAdder, and a second add throws. addTxBody and addExtLst keep the same
     * rule, while the setters replace without checking.
     */
    private StyleReferences addStyle() {
        if (style != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        }

        style = new StyleReferences();
        return style;
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean attributeIsConsumed = false;
            // The written name is tried first and the name from resolveName second; any other
            // attribute is ignored. After the loop, moveToElement puts the reader back on the
            // element.
            if (attributeNames.indexOf(xmlReader.getName()) == 5) {
                useBgFill = NameValidator.toBoolean(xmlReader.getValue());
                attributeIsConsumed = true;
            }
            if (attributeIsConsumed) {
                continue;
            }
            String resolvedName = resolveName(xmlReader);
            if (attributeNames.indexOf(resolvedName) == 5) {
                useBgFill = NameValidator.toBoolean(xmlReader.getValue());
            }
        }
        xmlReader.moveToElement();
    }

    private TextBodyData addTxBody() {
        if (txBody != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
        }

        txBody = new TextBodyData();
        return txBody;
    }

    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListModify();
        return extLst;
    }

    @Override
    public StyleReferences.Factory getStyleFactory() {
        return styleAdder;
    }

    @Override
    public TextBodyData getTxBody() {
        return txBody;
    }

    @Override
    public TextBodyData.TextBodyFactory getTxBodyFactory() {
        return txBodyAdder;
    }

    @Override
    protected void resetFields() {
        // False is also the value writeContent leaves out, so a missing attribute and a false flag
        // round-trip the same way.
        useBgFill = false;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children or end tag, so returning here keeps the reader
        // from consuming the parent's nodes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof()) || xmlReader.read()) {
            skipped = false;
            if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(xmlReader.getLocalName(), elementName)) {
                return;
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Each child is parsed by its own constructor, and a repeat replaces the earlier one.
            // Unknown elements are skipped with their subtree, leaving the reader on the next
            // node, which is why the next pass skips read.
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    nvSpPr = new NonVisualShapeElement(xmlReader);
                    break;
                case 1:
                    spPr = new ShapeProperties(xmlReader);
                    break;
                case 2:
                    style = new StyleReferences(xmlReader);
                    break;
                case 3:
                    txBody = new TextBodyData(xmlReader);
                    break;
                case 4:
                    extLst = new ExtensionListModify(xmlReader);
                    break;
                default:
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Passing null when p already maps to the presentationml namespace avoids a second
        // declaration; otherwise the URI goes to the writer.
        writer.writeStartElement(prefix, elementName, "p".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main"))
            ? null
            : "http://schemas.openxmlformats.org/presentationml/2006/main");

        boolean useBgFill = this.useBgFill;
        if (useBgFill) {
            // The value here is always "1" because a false flag is not written.
            writer.writeAttribute("useBgFill", useBgFill ? "1" : "0");
        }

        // nvSpPr and spPr are written unconditionally, which is why onConstructed fills them.
        // style, txBody and extLst follow only when present, in the table's order.
        nvSpPr.writeContent("p", writer, "nvSpPr");
        spPr.writeContent("p", writer, "spPr");

        StyleReferences style = this.style;
        if (style != null) {
            style.writeContent("p", writer, "style");
        }

        TextBodyData txBody = this.txBody;
        if (txBody != null) {
            txBody.writeContent("p", writer, "txBody");
        }

        ExtensionListModify extLst = this.extLst;
        if (extLst != null) {
            extLst.writeContent("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    public void setUseBgFill(boolean value) {
        useBgFill = value;
    }

    @Override
    public ExtensionCollection getExtLst() {
        return extLst;
    }

    @Override
    protected void onConstructed() {
        // Empty required parts let an element made with the no-argument constructor be written
        // without setting them first.
        nvSpPr = new NonVisualShapeElement();
        spPr = new ShapeProperties();
    }

    @Override
    public ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    @Override
    protected void initDelegates() {

        this.styleAdder = new StyleReferences.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddStyleInternal()";
            }

            @Override
            public StyleReferences create() {
                return ShapeElement.this.addStyle();
            }
        };

        this.styleSetter = new StyleReferences.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };

        this.txBodyAdder = new TextBodyData.TextBodyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddTxBodyInternal()";
            }

            @Override
            public TextBodyData create() {
                return ShapeElement.this.addTxBody();
            }
        };

        this.txBodySetter = new TextBodyData.TextBodyVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBodyData value) {
                ShapeElement.this.setTxBody(value);
            }


        };

        this.extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create() {
                return ShapeElement.this.addExtLst();
            }
        };

        this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection extensionCollection) {
                ShapeElement.this.setExtLst(extensionCollection);
            }
        };
    }

    /**
     * Returns the NonVisualShapeElement under its base type, so callers reach only what
     * BaseNonVisualElement declares.
     */
    @Override
    public BaseNonVisualElement getNvSpPr() {
        return nvSpPr;
    }

    @Override
    public boolean isUseBgFill() {
        return useBgFill;
    }

    @Override
    public ShapeProperties getSpPr() {
        return spPr;
    }

    @Override
    public StyleReferences getStyle() {
        return style;
    }

    /**
     * The owner's hook for this element (Factory).
     */
    public abstract static class Factory extends com.aspose.slides.ms.System.Delegate {
        public abstract ShapeElement create();
    }

    /**
     * The owner's hook for this element (Setter).
     */
    public abstract static class Setter extends com.aspose.slides.ms.System.Delegate {
    }
}
