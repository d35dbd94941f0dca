/*
 * Holds a graphic frame's non-visual properties: optional frame-locking and extension-list
 * children, with no attributes. The reader constructor calls the inherited parseElement, and
 * parseContent walks the child elements until its own end tag. Known children are built from the
 * reader and the rest are skipped. writeContent emits whichever children are present, locks first.
 * Trees built in code use the factory delegates from initDelegates, whose add methods permit one
 * child of each kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.threading.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GraphicFramePrData extends ElementBase {
    /**
     * Index 0 selects graphicFrameLocks and index 1 selects extLst in parseContent; every other
     * name goes to the default branch.
     */
    private static final NameIndex NAME_INDEX = new NameIndex("graphicFrameLocks", "extLst");
    private GraphicalObjectFrameLocking graphicFrameLocks;
    private GraphicalObjectFrameLocking.FrameLockingFactory graphicFrameLocksFactory;
    private ExtensionList2 extLst;

    private GraphicalObjectFrameLocking.FrameLockingSetter graphicFrameLocksSetter;

    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;


    public GraphicFramePrData() {
        init();
    }

    public GraphicFramePrData(XmlReader reader) {
        parseElement(reader);
    }


    /**
     * Throws if a locking child already exists, so the factory can create it only once per
     * instance.
     */
    private GraphicalObjectFrameLocking addGraphicFrameLocks() {
        if (graphicFrameLocks != null)
            throw new Exception("Only one <graphicFrameLocks> element can be added.");
        return graphicFrameLocks = new GraphicalObjectFrameLocking();
    }

    private ExtensionCollection addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionList2();
    }

    /**
     * The cast throws ClassCastException for a collection that is not an ExtensionList2; a null
     * argument clears the field.
     */
    private void setExtLst(ExtensionCollection extension) {
        extLst = (ExtensionList2) extension;
    }

    /**
     * The element defines no attributes, so the reader is left on the element node for the
     * isEmptyElement test.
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
        // Saved so the loop can recognise this element's own end tag.
        String localName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement())
            return;
        boolean wasRead = false;
        // The first clause avoids a second read after a skip has already advanced the reader. The
        // second clause ends the loop at the end tag matching the saved name.
        while ((wasRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getName(), localName))) {
            wasRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (NAME_INDEX.indexOf(reader.getLocalName())) {
                case 0:
                    // Direct assignment bypasses addGraphicFrameLocks, so a repeated child
                    // overwrites the earlier one rather than throwing.
                    graphicFrameLocks = new GraphicalObjectFrameLocking(reader);
                    break;
                case 1:
                    extLst = new ExtensionList2(reader);
                    break;
                default:
                    // wasRead tells the loop that skip has already positioned the reader on the
                    // next node.
                    reader.skip();
                    wasRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String resourceName, OoxmlRelationshipWriter writer, String tagName) {
        // The element has no attributes, so children follow the start tag directly: locks, then
        // extension list, each only when non-null.
        writer.writeStartElement(resourceName, tagName, null);
        if (graphicFrameLocks != null)
            graphicFrameLocks.writeContent("a", writer, "graphicFrameLocks");
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }


    @Override
    protected void initDelegates() {
        // create routes to addGraphicFrameLocks and its one-instance check; getDelegateId returns
        // a fixed identifier string.
        graphicFrameLocksFactory = (GraphicalObjectFrameLocking.FrameLockingFactory) new GraphicalObjectFrameLocking.FrameLockingFactory() {
            @Override
            public GraphicalObjectFrameLocking create() {
                return GraphicFramePrData.this.addGraphicFrameLocks();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.AddGraphicFrameLocksInternal()";
            }
        };

        // Carries only an identifier and changes no field.
        graphicFrameLocksSetter = new GraphicalObjectFrameLocking.FrameLockingSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.SetGraphicFrameLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectFrameLockingElementData)";
            }
        };

        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return GraphicFramePrData.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.AddExtLstInternal()";
            }
        };

        // Forwards to setExtLst, so the ExtensionList2 cast applies.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection extension) {
                GraphicFramePrData.this.setExtLst(extension);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final GraphicalObjectFrameLocking.FrameLockingFactory getGraphicFrameLocksFactory() {
        return this.graphicFrameLocksFactory;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final GraphicalObjectFrameLocking getGraphicFrameLocks() {
        return graphicFrameLocks;
    }

    /**
     * Memberless abstract subclass of DelegateBase; the delegate fields above use types declared
     * on GraphicalObjectFrameLocking and ExtensionCollection instead.
     */
    public abstract static class SetterDelegate extends DelegateBase {
    }

    /**
     * Factory counterpart of SetterDelegate, likewise without members.
     */
    public abstract static class FactoryDelegate extends DelegateBase {
    }
}
