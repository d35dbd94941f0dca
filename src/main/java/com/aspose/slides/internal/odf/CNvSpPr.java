/*
 * Holds an ordinary shape's non-visual properties: a txBox flag read from the attributes, plus
 * optional shape-locking and extension-list children. parseContent reads the attributes first,
 * then child elements up to its own end tag, building known children from the reader and skipping
 * the rest. writeContent emits txBox only when true, then the children with locks before
 * extensions. Trees built in code use the factory delegates from initDelegates, whose add methods
 * refuse a second child of the same kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CNvSpPr extends ElementBase {
    /**
     * Indices 0 and 1 are child element names for parseContent, and index 2 is the txBox attribute
     * for readAttributes. A child element named txBox therefore reaches the default branch and is
     * skipped.
     */
    private static final NameIndex NAME_INDEX = new NameIndex("spLocks", "extLst", "txBox");
    private ExtensionCollection.ExtensionSetter extLstSetter;
    /**
     * resetFields sets this to false, and writeContent writes it only when true.
     */
    private boolean txBox;
    private ExtensionList2 extLst;
    private ShapeLockingElementData spLocks;
    private ShapeLockingElementData.Creator spLocksFactory;
    private ShapeLockingElementData.Setter spLocksSetter;
    private ExtensionCollection.ExtensionFactory extLstFactory;

    public CNvSpPr() {
        init();
    }

    public CNvSpPr(XmlReader reader) {
        parseElement(reader);
    }


    /**
     * Throws if a shape-locking child already exists, so the factory succeeds at most once per
     * instance.
     */
    private ShapeLockingElementData addSpLocks() {
        if (spLocks != null)
            throw new Exception("Only one <spLocks> element can be added.");
        return spLocks = new ShapeLockingElementData();
    }

    /**
     * The cast throws ClassCastException for any ExtensionCollection that is not an
     * ExtensionList2; a null argument clears the field.
     */
    private void setExtLst(ExtensionCollection extension) {
        extLst = (ExtensionList2) extension;
    }

    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionList2();
    }

    /**
     * Namespace declarations are passed over. Each other attribute is matched by local name first
     * and then, only on a miss, by the name from resolveName.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Stays 1 when the first switch matched and drops to 0 to trigger the second lookup.
            int nameIndex = 1;
            switch (NAME_INDEX.indexOf(reader.getLocalName())) {
                case 2:
                    // txBox is the only attribute recognised; anything else falls through to the
                    // retry.
                    txBox = NameValidator.parseBoolean(reader.getValue());
                    break;
                default:
                    nameIndex = 0;
                    break;
            }
            if (nameIndex != 0)
                continue;
            // Local name not recognised: retry with the resolved name
            switch (NAME_INDEX.indexOf(resolveName(reader))) {
                case 2:
                    txBox = NameValidator.parseBoolean(reader.getValue());
                    break;
            }
        }
        // Moves the reader back to the element so parseContent's isEmptyElement test sees the
        // element rather than its last attribute.
        reader.moveToElement();
    }


    public final ShapeLockingElementData getSpLocks() {
        return spLocks;
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    @Override
    protected void resetFields() {
        txBox = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved so the loop can stop at this element's own end tag.
        String localName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean wasRead = false;
        // After a skip the reader already sits on the next node, so read is not called again
        // unless at EOF.
        while ((wasRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), localName))) {
            wasRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (NAME_INDEX.indexOf(reader.getLocalName())) {
                case 0:
                    // Direct assignment bypasses addSpLocks, so a repeated spLocks child replaces
                    // the earlier one.
                    spLocks = new ShapeLockingElementData(reader);
                    break;
                case 1:
                    extLst = new ExtensionList2(reader);
                    break;
                default:
                    // wasRead marks that skip already moved the reader forward.
                    reader.skip();
                    wasRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String resourceName, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(resourceName, tagName, null);
        // Emitted only when true, hence always as 1; a false flag leaves the attribute absent.
        if (txBox)
            writer.writeUriAttribute("txBox", txBox ? "1" : "0");
        if (spLocks != null)
            spLocks.writeContent("a", writer, "spLocks");
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
        writer.writeEndElement();
    }


    public final void setTxBox(boolean value) {
        txBox = value;
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // create routes to addSpLocks and its one-instance check; getDelegateId returns a fixed
        // identifier string.
        spLocksFactory = new ShapeLockingElementData.Creator() {
            @Override
            public ShapeLockingElementData create() {
                return CNvSpPr.this.addSpLocks();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.AddSpLocksInternal()";
            }
        };
        // Carries only an identifier and changes no field.
        spLocksSetter = new ShapeLockingElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.SetSpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeLockingElementData)";
            }

        };
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return CNvSpPr.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.AddExtLstInternal()";
            }
        };
        // Forwards to setExtLst and its ExtensionList2 cast.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extension) {
                CNvSpPr.this.setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final ShapeLockingElementData.Creator getSpLocksFactory() {
        return spLocksFactory;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final boolean isTxBox() {
        return txBox;
    }
}
