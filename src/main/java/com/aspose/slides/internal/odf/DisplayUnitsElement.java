/*
 * Models a chart display-units element: either a custom double unit (custUnit) or a built-in
 * integer unit (builtInUnit), plus an optional units label and extension list. The chosen unit is
 * kept in one AnimationChildNode whose name records which child it came from. writeContent looks
 * that name up again to cast the stored value back to DoubleValue or IntValueElementData. Parsing
 * fills the fields straight from the reader. The factory and setter delegates built in
 * initDelegates, and exposed by the getters, route creation through add methods that allow each
 * child only once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DisplayUnitsElement extends ElementBase
{
    /**
     * The first two names double as the display-unit choice: addDisplayUnit and writeContent
     * accept only indexes 0 and 1, and parseContent's switch follows all four positions, so
     * reordering shifts every case.
     */
    private static final NameIndex childElementNames =
        new NameIndex("custUnit", "builtInUnit", "dispUnitsLbl", "extLst");

    public final AnimationChildNode getDisplayUnit() { return displayUnit; }

    /**
     * Holds whichever of custUnit or builtInUnit was read or added; its name becomes the element
     * name on output.
     */
    private AnimationChildNode displayUnit;

    public final DispUnitsLabel getDispUnitsLbl() { return dispUnitsLbl; }

    public final ExtensionCollection getExtLst() { return extLst; }

    private ExtensionListElement extLst;

    private DispUnitsLabel dispUnitsLbl;

    public DisplayUnitsElement()
    {
        init();
    }

    public DisplayUnitsElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private AnimationChildNode.NamedValueFactory displayUnitFactory;

    private DispUnitsLabel.DispUnitsLabelFactory dispUnitsLblFactory;

    private DispUnitsLabel.DispUnitsLabelHandler dispUnitsLblSetter;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * Delegate base types for code that creates or assigns a DisplayUnitsElement; only the factory
     * declares an abstract method.
     */
    public abstract static class DisplayUnitsFactory extends Delegate
    {
        public abstract DisplayUnitsElement create();
    }

    public abstract static class DisplayUnitsSetter extends Delegate
    {
    }

    /**
     * Called through displayUnitFactory with the child element name. custUnit yields an empty
     * DoubleValue and builtInUnit an empty IntValueElementData, each wrapped under that name. A
     * second call throws. Any other name, including dispUnitsLbl and extLst at indexes 2 and 3,
     * reaches the default and throws.
     */
    private AnimationChildNode addDisplayUnit(String elementName)
    {
        if (displayUnit != null)
        {
            throw new com.aspose.slides.exceptions.Exception("DisplayUnit already is initialized.");
        }
        int idx = childElementNames.indexOf(elementName);
        switch (idx)
        {
            case 0:
                displayUnit = new AnimationChildNode("custUnit", new DoubleValue());
                break;
            case 1:
                displayUnit = new AnimationChildNode("builtInUnit", new IntValueElementData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concatAll("Wrong element: ", elementName));
        }
        return displayUnit;
    }

    private void setExtLst(ExtensionCollection value)
    {
        extLst = (ExtensionListElement)value;
    }

    /**
     * Gives dispUnitsLblFactory a units label and refuses a second one.
     */
    private DispUnitsLabel addDispUnitsLbl()
    {
        if (dispUnitsLbl != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <dispUnitsLbl> element can be added.");
        }
        dispUnitsLbl = new DispUnitsLabel();
        return dispUnitsLbl;
    }

    private void readAttributes(XmlReader reader)
    {
    }

    private ExtensionCollection.ExtensionFactory extLstFactory;

    /**
     * The same one-only rule applies to the extension list created through extLstFactory.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElement();
        return extLst;
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Remembering the full name lets the loop end at this element's closing tag even when
        // children share local names with other elements.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // After reader.skip() the reader already sits on the next node, so firstNode makes the
        // loop test that node before any further read().
        boolean firstNode = false;
        while ((firstNode && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), elementName))
            {
                break;
            }
            firstNode = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            int idx = childElementNames.indexOf(reader.getLocalName());
            switch (idx)
            {
                case 0:
                    // Both unit cases assign the same field, so when a document holds custUnit and
                    // builtInUnit, the one read last is kept; the once-only check of
                    // addDisplayUnit is not involved here.
                    displayUnit = new AnimationChildNode("custUnit", new DoubleValue(reader));
                    break;
                case 1:
                    displayUnit = new AnimationChildNode("builtInUnit", new IntValueElementData(reader));
                    break;
                case 2:
                    dispUnitsLbl = new DispUnitsLabel(reader);
                    break;
                case 3:
                    extLst = new ExtensionListElement(reader);
                    break;

                default:
                    reader.skip();
                    firstNode = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsprefix, OoxmlRelationshipWriter writer, String elementName)
    {
        // Output order is unit, label, extension list, each written only when set, all with the c
        // prefix.
        writer.writeStartElement(nsprefix, elementName, null);

        if (displayUnit != null)
        {
            // The stored name picks the cast: custUnit writes a DoubleValue and builtInUnit an
            // IntValueElementData, and a name matching neither case writes no unit element.
            int idx = childElementNames.indexOf(displayUnit.getName());
            switch (idx)
            {
                case 0:
                    ((DoubleValue)displayUnit.getValue()).writeContent("c", writer, displayUnit.getName());
                    break;
                case 1:
                    ((IntValueElementData)displayUnit.getValue()).writeContent("c", writer, displayUnit.getName());
                    break;
            }
        }

        if (dispUnitsLbl != null)
        {
            dispUnitsLbl.writeContent("c", writer, "dispUnitsLbl");
        }

        if (extLst != null)
        {
            extLst.writeContent("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each factory forwards to its add method, so creation through these delegates obeys the
        // once-only checks, while dispUnitsLblSetter carries only an id.
        displayUnitFactory = new AnimationChildNode.NamedValueFactory()
        {
            public AnimationChildNode create(String name)
            {
                return addDisplayUnit(name);
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddDisplayUnitInternal(System.String)";
            }
        };

        dispUnitsLblFactory = new DispUnitsLabel.DispUnitsLabelFactory()
        {
            public DispUnitsLabel create()
            {
                return addDispUnitsLbl();
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddDispUnitsLblInternal()";
            }
        };

        dispUnitsLblSetter = new DispUnitsLabel.DispUnitsLabelHandler()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.SetDispUnitsLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData)";
            }
        };

        extLstFactory = new ExtensionCollection.ExtensionFactory()
        {
            public ExtensionCollection create()
            {
                return addExtLst();
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            public void setExtension(ExtensionCollection value)
            {
                setExtLst(value);
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * These getters return the delegates assigned in initDelegates; the fields remain null until
     * that method has run.
     */
    public final DispUnitsLabel.DispUnitsLabelFactory getDispUnitsLblFactory()
    {
        return dispUnitsLblFactory;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    public final AnimationChildNode.NamedValueFactory getDisplayUnitFactory()
    {
        return displayUnitFactory;
    }
}
