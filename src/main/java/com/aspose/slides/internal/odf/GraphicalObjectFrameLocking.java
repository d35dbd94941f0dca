/*
 * Models a graphic frame's locking settings as six boolean flags plus an optional extension list.
 * Attributes set the flags. A child named extLst is parsed into an ExtensionList2, and every other
 * child is skipped. writeContent emits only the flags that are true, followed by the extension
 * list. A list can also be assigned through the setter delegate built in initDelegates, and
 * setExtLst requires an ExtensionList2.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GraphicalObjectFrameLocking extends ElementBase
{
    public GraphicalObjectFrameLocking()
    {
        init();
    }

    public GraphicalObjectFrameLocking(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Each attribute is matched first by its full name and, if that misses, by the name
     * resolveName gives. Names matching neither are ignored, not rejected.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean parsed = true;
            // Index 0 is "extLst", a child element name sharing this table, so it has no case here
            // and an attribute of that name is ignored. Indexes 1 to 6 are the flags; for example
            // noMove gives index 5, whose case converts the value with NameValidator.toBoolean.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    noGrp = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 2:
                    noDrilldown = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 3:
                    noSelect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 4:
                    noChangeAspect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 5:
                    noMove = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 6:
                    noResize = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            // A match on the full name skips the second lookup for this attribute.
            if (parsed)
            {
                continue;
            }
            // retry with the attribute name as resolved by the base class
            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 1:
                    noGrp = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 2:
                    noDrilldown = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 3:
                    noSelect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 4:
                    noChangeAspect = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 5:
                    noMove = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
                case 6:
                    noResize = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader to the element node so that parseContent's isEmptyElement check
        // applies to the element, not to its last attribute.
        reader.moveToElement();
    }

    /**
     * Unlike GraphicalObjectData's add methods, this clears nothing else; it only refuses a second
     * extension list.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        return (extLst = new ExtensionList2());
    }

    /**
     * Assigned in initDelegates to route creation through addExtLst.
     */
    private ExtensionCollection.ExtensionFactory extLstFactory;


    private ExtensionCollection.ExtensionSetter extLstSetter;


    /**
     * Shared by child parsing (index 0) and attribute parsing (indexes 1 to 6), so the case labels
     * in both places depend on this order.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex(
        new String[] { "extLst", "noGrp", "noDrilldown", "noSelect", "noChangeAspect", "noMove", "noResize" });


    private boolean noGrp;
    private boolean noSelect;
    private boolean noDrilldown;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;

    
    public final boolean getNoSelect()
    {
        return noSelect;
    }


    public final boolean getNoChangeAspect()
    {
        return noChangeAspect;
    }

    public final boolean getNoMove()
    {
        return noMove;
    }


    private ExtensionList2 extLst;

    
    @Override
    protected void resetFields()
    {
        // All six flags default to false. Since writeContent omits false flags, an object left in
        // this state writes no locking attributes at all.
        noGrp = false;
        noDrilldown = false;
        noSelect = false;
        noChangeAspect = false;
        noMove = false;
        noResize = false;
    }


    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean isEndTag = false;
        // After a skip, isEndTag makes the loop examine the node the reader landed on without
        // another read. At end of input, read() runs, returns false and ends the loop.
        while((isEndTag && !reader.isEof()) || (reader.read()))
        {
            if ((reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), startName)))
                break;
            isEndTag = false;
            switch (reader.getNodeType())
            {
                // Only node type 1 is examined; all other nodes fall through the switch and are
                // passed over.
                case 1:
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        // A child named extLst becomes an ExtensionList2. This path bypasses
                        // addExtLst, so a second one replaces the first instead of throwing.
                        case 0:
                            extLst = new ExtensionList2(reader);
                            break;
                        default:
                            reader.skip();
                            // skip() leaves the reader on the following node, so it must not be read again
                            isEndTag = true;
                            break;
                    }
                    break;
            }
        }
    }

    
    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlns)
    {
        // The namespace argument is null when the writer already maps prefix "a" to the DrawingML
        // main namespace; otherwise that namespace is passed.
        writer.writeStartElement(localName, xmlns, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        // Each flag is written only when true, so the written value is always "1" and false flags
        // produce no attribute.
        if (noGrp)
            writer.writeUriAttribute("noGrp", noGrp ? "1" : "0");
        if (noDrilldown)
            writer.writeUriAttribute("noDrilldown", noDrilldown ? "1" : "0");
        if (noSelect)
            writer.writeUriAttribute("noSelect", noSelect ? "1" : "0");
        if (noChangeAspect)
            writer.writeUriAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
        if (noMove)
            writer.writeUriAttribute("noMove", noMove ? "1" : "0");
        if (noResize)
            writer.writeUriAttribute("noResize", noResize ? "1" : "0");
        ExtensionList2 extLst_local = extLst;
        
        // The extension list follows all attributes and is written under prefix "a".
        if (extLst_local != null)
            extLst_local.writeContent("a", writer, "extLst");
            
        writer.writeEndElement();
    }

    
    public final boolean getNoResize()
    {
        return noResize;
    }


    
    @Override
    protected void onConstructed()
    {
    }


    
    public final ExtensionCollection getExtLst()
    {
        return extLst;
    }


    
    @Override
    protected void initDelegates()
    {
        extLstFactory = new ExtensionCollection.ExtensionFactory() {
        @Override
        public ExtensionCollection create()
        {
            return addExtLst();
        }
    
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectFrameLockingElementData.AddExtLstInternal()";
        }
        };
    
        // This setter delegate, exposed through getExtLstSetter, passes a collection to setExtLst,
        // while the factory delegate stays private.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
    
        @Override
        public void setExtension(ExtensionCollection value)
        {
            setExtLst(value);
        }
    
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectFrameLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
        }
        };
    }

    
    public final void setNoGrp(boolean value)
    {
        noGrp = value;
    }

    public final void setNoResize(boolean value)
    {
        noResize = value;
    }

    
    public final void setNoSelect(boolean value)
    {
        noSelect = value;
    }

    
    /**
     * The cast needs an ExtensionList2; any other ExtensionCollection type throws
     * ClassCastException, and null removes the list.
     */
    private void setExtLst(ExtensionCollection value)
    {
        extLst = (ExtensionList2) value;
    }

    
    public final boolean getNoDrilldown()
    {
        return noDrilldown;
    }


    
    public final ExtensionCollection.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    
    public final boolean getNoGrp()
    {
        return noGrp;
    }

    public final void setNoDrilldown(boolean value)
    {
        noDrilldown = value;
    }


    public final void setNoChangeAspect(boolean value)
    {
        noChangeAspect = value;
    }


    public final void setNoMove(boolean value)
    {
        noMove = value;
    }


    /**
     * Delegate types for assigning or creating a GraphicalObjectFrameLocking; the setter type
     * declares no method of its own.
     */
    public abstract static class FrameLockingSetter extends com.aspose.slides.internal.threading.DelegateBase
    {
    }

    public abstract static class FrameLockingFactory extends com.aspose.slides.internal.threading.DelegateBase
    {
        public abstract GraphicalObjectFrameLocking create();
    }
}
