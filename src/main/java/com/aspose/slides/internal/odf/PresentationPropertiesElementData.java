/*
 * Models a presentation properties element with up to six optional children, htmlPubPr, webPr,
 * prnPr, showPr, clrMru and extLst, and reads no attributes of its own. parseContent looks up each
 * child element's local name in CHILD_NAMES and hands the reader to the matching type's
 * constructor, skipping unknown elements. writeContent writes the non-null children back in that
 * same order inside a p-prefixed PresentationML element. initDelegates builds an adder and a
 * setter delegate for each child, each with a string identifier; the extLst pair calls addExtLst
 * and setExtLst, and getExtLstAdder exposes that adder.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
* Element data of the presentation properties complex type.
*/
public class PresentationPropertiesElementData extends ElementBase
{
    /**
     * Positions 0 to 5 are the case labels of the switch in parseContent, and writeContent emits
     * the children in the same order, so changing this list means changing both methods to match.
     */
    private static final NameIndex CHILD_NAMES;

    /**
     * One adder and one setter delegate per child, all assigned in initDelegates; each returns its
     * own identifier string from getDelegateId.
     */
    private HtmlPublishProperties.ExtLstAdder htmlPubPrAdder;
    
    private HtmlPublishProperties.ExtLstSetter htmlPubPrSetter;
    
    private WebPropertiesElement.Factory webPrAdder;
    
    private WebPropertiesElement.Setter webPrSetter;
    
    private PrintPropertiesElement.ExtLstAdder prnPrAdder;
    
    private PrintPropertiesElement.ExtLstSetter prnPrSetter;
    
    private ShowPropertiesElementData.PenColorFactory showPrAdder;
    
    private ShowPropertiesElementData.PenColorSetter showPrSetter;
    
    private ColorMruData.ColorMruSupplier clrMruAdder;
    
    private ColorMruData.ColorMruDelegateBase clrMruSetter;
    
    /**
     * This pair forwards to addExtLst and setExtLst, so adding through the factory is subject to
     * the one-list rule.
     */
    private ExtensionCollection.ExtensionFactory extLstAdder;
    
    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * Each child stays null until it is parsed or set, and a null child is not written; a repeated
     * child element in the input replaces the earlier object.
     */
    private HtmlPublishProperties htmlPubPr;

    private WebPropertiesElement webPr;

    private PrintPropertiesElement prnPr;

    private ShowPropertiesElementData showPr;

    private ColorMruData clrMru;

    /**
     * Both parseContent and addExtLst create this type.
     */
    private ExtensionList extLst;

    /**
     * A collection that is not an ExtensionList fails the cast with a ClassCastException; null
     * removes the list, so extLst is no longer written.
     */
    private void setExtLst(ExtensionCollection ext)
    {
        extLst = (ExtensionList)ext;
    }

    /**
     * Stores the new list and returns that same instance, so the caller fills the list written by
     * writeContent; a second call while a list is held throws.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        return extLst = new ExtensionList();
    }

    /**
     * No attributes are read, and the reader is never moved onto an attribute, so it stays on the
     * element for the isEmptyElement check.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void initDelegates()
    {
        htmlPubPrAdder = new HtmlPublishProperties.ExtLstAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddHtmlPubPrInternal()";
            }
        };
        htmlPubPrSetter = new HtmlPublishProperties.ExtLstSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetHtmlPubPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HtmlPublishPropertiesElementData)";
            }
        };
        webPrAdder = new WebPropertiesElement.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddWebPrInternal()";
            }

        };
        webPrSetter = new WebPropertiesElement.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetWebPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_WebPropertiesElementData)";
            }
        };
        prnPrAdder = new PrintPropertiesElement.ExtLstAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddPrnPrInternal()";
            }

        };
        prnPrSetter = new PrintPropertiesElement.ExtLstSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetPrnPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PrintPropertiesElementData)";
            }
        };
        showPrAdder = new ShowPropertiesElementData.PenColorFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddShowPrInternal()";
            }
        };
        showPrSetter = new ShowPropertiesElementData.PenColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetShowPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData)";
            }
        };
        clrMruAdder = new ColorMruData.ColorMruSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddClrMruInternal()";
            }
        };
        clrMruSetter = new ColorMruData.ColorMruDelegateBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetClrMruInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMRUElementData)";
            }
        };
        // create goes through addExtLst, so calling it again while a list is held throws.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddExtLstInternal()";
            }
        };
        // setExtension replaces or clears the list through setExtLst, with no single-list check.
        extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public void setExtension(ExtensionCollection ext)
            {
                setExtLst(ext);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void onConstructed() 
    {
    }

    @Override
    protected void resetFields()
    {
    }

    public PresentationPropertiesElementData()
    {
        init();
    }

    /**
     * Builds from the reader instead of calling init(); parseContent expects the reader on the
     * start tag, because it uses that node's local name as the end tag to stop at.
     */
    public PresentationPropertiesElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The start tag's local name is kept so the loop stops at the matching end tag, not at the
        // end tag of a nested child.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // the parent's content.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skip the reader already stands on the next node, so it is not read again.
        boolean skipped = false;
        // Node type 1 is an element, 15 an end element.
        while ((skipped && !reader.isEOF() || reader.read())
                && !(reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), tagName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                // Local names only are compared, so a child matches regardless of its prefix; a
                // name not in CHILD_NAMES falls to default.
                int stringIndex = CHILD_NAMES.indexOf(reader.getLocalName());
                switch (stringIndex)
                {
                    case 0:
                        htmlPubPr = new HtmlPublishProperties(reader);
                        break;
                    case 1:
                        webPr = new WebPropertiesElement(reader);
                        break;
                    case 2:
                        prnPr = new PrintPropertiesElement(reader);
                        break;
                    case 3:
                        showPr = new ShowPropertiesElementData(reader);
                        break;
                    case 4:
                        clrMru = new ColorMruData(reader);
                        break;
                    case 5:
                        extLst = new ExtensionList(reader);
                        break;
                    default:
                        // skip passes over the unknown child's whole subtree and leaves the reader
                        // on the following node, which the loop condition then examines without
                        // reading again.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName)
    {
        // The element is always opened with prefix p in the PresentationML namespace.
        writer.writeStartElement("p", tagName, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // lookupPrefix returns null when the relationships namespace is not yet bound in scope, so
        // xmlns:r is declared here only then; when an outer element already binds it, no duplicate
        // declaration is written. The same holds for the DrawingML a prefix below.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        // Children are written in the fixed CHILD_NAMES order, each with the p prefix, whatever
        // order they were read or set in.
        if ((this.htmlPubPr != null))
            htmlPubPr.writeContent("p", writer, "htmlPubPr");

        if ((this.webPr != null))
            webPr.writeContent("p", writer, "webPr");

        if ((this.prnPr != null))
            prnPr.writeContent("p", writer, "prnPr");

        if ((this.showPr != null))
            showPr.writeContent("p", writer, "showPr");

        if ((this.clrMru != null))
            clrMru.writeContent("p", writer, "clrMru");

        if ((this.extLst != null))
            extLst.writeContent("p", writer, "extLst");

        writer.writeEndElement();
    }

    public final ExtensionCollection getExtLst()
    {
        return extLst;
    }

    /**
     * Exposes the factory whose create calls addExtLst, so it can add the extension list only
     * while none is held.
     */
    public final ExtensionCollection.ExtensionFactory getExtLstAdder()
    {
        return extLstAdder;
    }

    static
    {
        {
            // The order of these names gives the case numbers 0 to 5 used in parseContent.
            CHILD_NAMES = new NameIndex("htmlPubPr", "webPr", "prnPr", "showPr", "clrMru", "extLst");
        }
    }
}
