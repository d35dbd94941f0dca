/*
 * Holds a group shape's non-visual properties as an optional group-locking child and an optional
 * extension list. It reads them from XML and writes them back in a fixed order. The reader
 * constructor calls the inherited parseElement, and the parseContent override builds each child
 * directly from the stream. The no-argument constructor starts empty; code that builds a tree adds
 * children through the factory delegates made in initDelegates. The add methods behind those
 * delegates allow one child of each kind, while parsing simply assigns the fields. writeContent
 * emits the children under the "a" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CNvGrpSpPrElementData extends ElementBase {
    /**
     * Maps child local names to their positions: 0 selects grpSpLocks and 1 selects extLst in
     * parseContent, and every other name is handled by the default branch.
     */
    private static final NameIndex NAME_INDEX = new NameIndex("grpSpLocks", "extLst");
    private GroupLockingData grpSpLocks;
    private GroupLockingData.ElementCreator grpSpLocksFactory;
    private ExtensionList2 extLst;
    private GroupLockingData.ExtLstSetter grpSpLocksSetter;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public CNvGrpSpPrElementData() {
        init();
    }

    public CNvGrpSpPrElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates the group-locking child for a tree built in code and throws if one already exists,
     * so a factory call succeeds at most once per instance.
     */
    private GroupLockingData addGrpSpLocks() {
        if (grpSpLocks != null)
            throw new Exception("Only one <grpSpLocks> element can be added.");
        return grpSpLocks = new GroupLockingData();
    }

    /**
     * Same one-instance rule for the extension list: a second call throws instead of replacing the
     * existing list.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionList2();
    }

    /**
     * Replaces the extension list with the given collection; the cast throws ClassCastException
     * unless it is an ExtensionList2, and a null argument clears the field.
     */
    private void setExtLst(ExtensionCollection extension) {
        extLst = (ExtensionList2) extension;
    }

    /**
     * The element defines no attributes, so nothing is read and the reader stays on the element
     * node.
     */
    private void readAttributes(XmlReader reader) {
    }


    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved before descending so the loop can recognise this element's own end tag.
        String localName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement())
            return;
        boolean wasRead = false;
        // After a skip the reader already sits on the next node, so read is not called again
        // unless at EOF. The loop stops at the end tag whose name equals the saved name, or when
        // read returns false.
        while ((wasRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), localName))) {
            wasRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (NAME_INDEX.indexOf(reader.getLocalName())) {
                case 0:
                    // Parsing assigns directly rather than through addGrpSpLocks, so a second
                    // grpSpLocks child replaces the first instead of throwing.
                    grpSpLocks = new GroupLockingData(reader);
                    break;
                case 1:
                    extLst = new ExtensionList2(reader);
                    break;
                default:
                    // Unknown children are skipped whole; wasRead records that skip has already
                    // advanced the reader, so the next iteration must not read again.
                    reader.skip();
                    wasRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String resourceName, OoxmlRelationshipWriter writer, String tagName) {
        // Children go out in schema order, locks before the extension list, each only when
        // present; with neither, the element is written empty.
        writer.writeStartElement(resourceName, tagName, null);
        if (grpSpLocks != null)
            grpSpLocks.writeContent("a", writer, "grpSpLocks");
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }


    @Override
    protected void initDelegates() {
        // create routes to addGrpSpLocks, so the one-instance check applies; getDelegateId returns
        // a fixed identifier string.
        grpSpLocksFactory = new GroupLockingData.ElementCreator() {
            @Override
            public GroupLockingData create() {
                return CNvGrpSpPrElementData.this.addGrpSpLocks();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.AddGrpSpLocksInternal()";
            }
        };

        // Carries only an identifier; it has no method here that touches grpSpLocks.
        grpSpLocksSetter = new GroupLockingData.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.SetGrpSpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData)";
            }
        };

        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return CNvGrpSpPrElementData.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.AddExtLstInternal()";
            }
        };

        // Forwards to setExtLst, so the same ExtensionList2 cast applies.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extension) {
                CNvGrpSpPrElementData.this.setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }


    public final GroupLockingData.ElementCreator getGrpSpLocksFactory() {
        return grpSpLocksFactory;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final GroupLockingData getGrpSpLocks() {
        return grpSpLocks;
    }
}
