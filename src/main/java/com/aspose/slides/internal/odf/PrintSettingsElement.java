/*
 * Holds up to three print-setting children, headerFooter, pageMargins and pageSetup, reads each
 * from XML and writes them back in that order under the cx prefix. parseContent reads no
 * attributes, walks the direct children up to the matching end tag, builds each known child from
 * the reader and skips the rest. A repeated child replaces the one read before it. initDelegates
 * creates add and set delegate objects for the three children; each one overrides only
 * getDelegateId and returns a fixed id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PrintSettingsElement extends ElementBase
{
    /**
     * Index 0 is headerFooter, 1 is pageMargins and 2 is pageSetup. The switch in parseContent
     * depends on this order, so inserting a name shifts which case each child reaches.
     */
    private static final NameIndex childNames = new NameIndex(new String[] { "headerFooter", "pageMargins", "pageSetup" });

    public abstract static class PrintSettingsCreator extends Delegate
    {
    }
    public abstract static class PrintSettingsSetter extends Delegate
    {
    }


    public PrintSettingsElement()
    {
        init();
    }

    public PrintSettingsElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private PageMargins2.MarginSetter setPageMarginsDelegate;

    private PageSetup2.ChildFactory addPageSetupDelegate;

    private PageSetup2.ChildSetter setPageSetupDelegate;
    private HeaderFooter3 headerFooter;

    private PageSetup2 pageSetup;

    private PageMargins2 pageMargins;
    private HeaderFooter3.AddDelegate addHeaderFooterDelegate;
    private HeaderFooter3.SetDelegate setHeaderFooterDelegate;
    private PageMargins2.MarginGetter addPageMarginsDelegate;
    /**
     * The element has no attributes to read here, so the reader never leaves the element node.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        final String tagName = reader.getName();
        readAttributes(reader);
        // An empty element leaves all three children null, and writeContent then writes an empty
        // element.
        if (reader.isEmptyElement()) return;
        outer:
        for (;;)
        {
            // Set only after a skip, so that the next loop test does not read past the node skip()
            // left the reader on. Each outer pass clears it.
            boolean nextRead = false;
            // Stops at an end tag whose qualified name equals the opening tag's name, or at the
            // end of input when read returns false.
            while ((nextRead || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(reader.getName(), tagName)))
            {
                // Any non-element node restarts the outer loop, which clears nextRead so that the
                // next test does a fresh read.
                if (reader.getNodeType() != XmlNodeKind.Element)
                {
                    continue outer;
                }
                // The lookup uses the local name, so a prefixed child such as x:pageSetup still
                // matches index 2.
                int declIndex = childNames.indexOf(reader.getLocalName());
                switch (declIndex)
                {
                    case 0:
                        // The child is built from the reader at its start tag; continue outer then
                        // reads on from wherever that constructor leaves the reader.
                        headerFooter = new HeaderFooter3(reader);
                        continue outer;
                    case 1:
                        pageMargins = new PageMargins2(reader);
                        continue outer;
                    case 2:
                        pageSetup = new PageSetup2(reader);
                        continue outer;
                    default:
                        // Unknown children are discarded with their whole subtree and are not
                        // written back.
                        reader.skip();
                        nextRead = true;
                        break;
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName)
    {
        // The output order is fixed as headerFooter, pageMargins, pageSetup, whatever the input
        // order was. A child that was never read is left out, and each child is written with the
        // cx prefix rather than the caller's prefix.
        writer.writeStartElement(prefix, localName, null);
        if (headerFooter != null)
        {
            headerFooter.writeContent("cx", writer, "headerFooter");
        }
        if (pageMargins != null)
        {
            pageMargins.writeContent("cx", writer, "pageMargins");
        }
        if (pageSetup != null)
        {
            pageSetup.writeContent("cx", writer, "pageSetup");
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
        // Each of these delegates overrides only getDelegateId, so it carries just the fixed id
        // string naming the member it stands for.
        addHeaderFooterDelegate = new HeaderFooter3.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.AddHeaderFooterInternal()";
            }
        };
        setHeaderFooterDelegate = new HeaderFooter3.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.SetHeaderFooterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_HeaderFooterElementData)";
            }
        };
        addPageMarginsDelegate = new PageMargins2.MarginGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.AddPageMarginsInternal()";
            }
        };
        setPageMarginsDelegate = new PageMargins2.MarginSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.SetPageMarginsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PageMarginsElementData)";
            }
        };
        addPageSetupDelegate = new PageSetup2.ChildFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.AddPageSetupInternal()";
            }
        };
        setPageSetupDelegate = new PageSetup2.ChildSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.SetPageSetupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PageSetupElementData)";
            }
        };
    }
}
