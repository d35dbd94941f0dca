/*
 * Models a layout element with at most one manualLayout child and one extLst child, read from an
 * XmlReader and written back under the "c" prefix. parseContent picks each child by its position
 * in lookupNames and skips anything else. writeContent emits manualLayout before extLst, whatever
 * order they were read in. initDelegates wraps the private add and set methods in Delegate objects
 * that other code gets through the getters, and each reports a fixed id string. The add methods
 * throw when the child already exists. Parsing assigns directly, so a repeated child in the input
 * replaces the earlier one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LayoutElementData extends ElementBase
{
    public abstract static class ExtLstSetter extends Delegate
    {
        public abstract void setExtLst(LayoutElementData layoutElement);
    }

    public abstract static class ExtLstAdder extends Delegate
    {
        public abstract LayoutElementData create();
    }

    /**
     * Index 0 is manualLayout and index 1 is extLst, matching the switch cases in parseContent.
     * Reordering these names would misroute children.
     */
    private static final NameIndex lookupNames;

    static
    {
        lookupNames = new NameIndex("manualLayout", "extLst");
    }

    private ManualLayoutElement manualLayout;
    private ManualLayoutElement.ManualLayoutAdder manualLayoutAdder;
    private ExtensionListElement extLst;
    private ManualLayoutElement.ManualLayoutSetter manualLayoutSetter;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private ExtensionCollection.ExtensionSetter extLstSetter;

    public LayoutElementData()
    {
        init();
    }

    public LayoutElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Creates and stores an empty manualLayout. The null check makes a second call throw instead
     * of silently discarding the first child.
     */
    private ManualLayoutElement addManualLayout()
    {
        if (manualLayout != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <manualLayout> element can be added.");
        }
        manualLayout = new ManualLayoutElement();
        return manualLayout;
    }

    /**
     * Applies the same single-instance rule as addManualLayout, here to the extension list.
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

    /**
     * Because of the cast, only an ExtensionListElement may be passed; any other
     * ExtensionCollection throws ClassCastException.
     */
    private void setExtLst(ExtensionCollection extLst)
    {
        this.extLst = (ExtensionListElement)extLst;
    }

    private void readChildren(XmlReader reader)
    {
    }

    /**
     * Returns the stored list typed as ExtensionCollection, or null when none was parsed or added.
     */
    public final ExtensionCollection getExtLst()
    {
        return extLst;
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String end = reader.getLocalName();
        readChildren(reader);
        // An empty element has no separate end tag, so without this return the loop would read on
        // into the following siblings.
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skipped element the reader already stands on the next node
        for (boolean more = false; more && !reader.isEof() || reader.read(); )
        {
            // more is cleared on each pass, so only a skip made on the pass just finished can stop
            // the read.
            more = false;
            int nodeType = reader.getNodeType();
            // 15: end element
            if (nodeType == 15 && StringUtil.equals(reader.getLocalName(), end))
            {
                break;
            }
            // 1: element
            if (nodeType != 1)
            {
                continue;
            }
            switch (lookupNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // The child's constructor takes over the reader. Because more stays false, the
                    // next pass calls read to advance from where that constructor stopped.
                    manualLayout = new ManualLayoutElement(reader);
                    break;
                case 1:
                    extLst = new ExtensionListElement(reader);
                    break;
                default:
                    // Unknown children are dropped rather than stored, so they are lost when the
                    // element is written again.
                    reader.skip();
                    more = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String codeTag, OoxmlRelationshipWriter writer, String element)
    {
        writer.writeStartElement(codeTag, element, null);
        if (manualLayout != null)
        {
            // Children always take the "c" prefix, whatever codeTag was given for this element.
            manualLayout.writeContent("c", writer, "manualLayout");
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
        // The adders route to the private add methods, so creating a child through a delegate
        // still obeys the single-instance check.
        manualLayoutAdder = new ManualLayoutElement.ManualLayoutAdder()
        {
            @Override
            public ManualLayoutElement create()
            {
                return addManualLayout();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.AddManualLayoutInternal()";
            }
        };
        manualLayoutSetter = new ManualLayoutElement.ManualLayoutSetter()
        {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.SetManualLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData)";
            }
        };
        extLstAdder = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public ExtensionCollection create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.AddExtLstInternal()";
            }
        };
        // Forwards to setExtLst, so values set through this delegate are subject to the same
        // ExtensionListElement cast.
        extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public void setExtension(ExtensionCollection extension)
            {
                setExtLst(extension);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final ManualLayoutElement.ManualLayoutAdder getManualLayoutAdder()
    {
        return manualLayoutAdder;
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    public final ManualLayoutElement getManualLayout()
    {
        return manualLayout;
    }
}
