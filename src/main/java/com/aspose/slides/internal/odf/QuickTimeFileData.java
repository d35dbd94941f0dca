/*
 * Models a QuickTime file reference: an r:link attribute kept as text and an optional extension
 * list. parseContent reads the attribute, then parses an extLst child and skips every other child.
 * writeContent declares the relationships namespace if the writer has no prefix for it, then
 * writes r:link and the list. initDelegates builds a factory that creates the list once and a
 * setter that assigns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class QuickTimeFileData extends ElementBase
{
    public QuickTimeFileData()
    {
        init();
    }

    /**
     * Position 0 is the extLst element and position 1 the r:link attribute under its literal
     * prefix; the EXTLST_ index constants must keep these positions.
     */
    private static final NameIndex extLstNames = new NameIndex("extLst", "r:link");

    public QuickTimeFileData(XmlReader reader)
    {
        parseElement(reader);
    }

    
    /**
     * Casts to ExtensionList2, so a collection of any other subclass makes the cast throw
     * ClassCastException; null clears the list.
     */
    private void setExtLst(ExtensionCollection value)
    {
        this.extLst = (ExtensionList2)value;
    }

    /**
     * Throws if a list already exists, whether that list came from parsing or from an earlier
     * call.
     */
    private ExtensionCollection createExtLst()
    {
        if (this.extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        this.extLst = new ExtensionList2();
        return this.extLst;
    }

    /**
     * The raw name matches r:link only when the document uses the prefix r; otherwise the lookup
     * is retried with resolveName(reader). The value is kept as given, with no check.
     */
    private void readAttributes(final XmlReader reader)
    {
        boolean known;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            known = true;

            switch (extLstNames.indexOf(reader.getName()))
            {
                case EXTLST_RELLINK_INDEX:
                {
                    this.relLink = reader.getValue();
                    break;
                }

                default:
                {
                    known = false;
                }

                break;
            }

            if (!known)
            {
                switch (extLstNames.indexOf(resolveName(reader)))
                {
                    case EXTLST_RELLINK_INDEX:
                        this.relLink =
                            reader.getValue();
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    /**
     * An extLst child is parsed through ExtensionList2's reader constructor and replaces any
     * earlier list without the createExtLst check. The loop ends at the end tag whose local name
     * matches the element's own.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String lastElementName = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read is needed then
        boolean isNextRead = false;
        while ((isNextRead && !reader.isEOF()) || reader.read())
        {
            isNextRead = false;
            switch (reader.getNodeType())
            {
                case 1: // element start
                {
                    switch (extLstNames.indexOf(reader.getLocalName()))
                    {
                        case EXTLST_EXTLST_INDEX:
                            this.extLst = new ExtensionList2(reader);
                            break;
                        default:
                            isNextRead = true;
                            reader.skip();
                            break;
                    }

                    break;
                }
                case 15: // element end
                {
                    if (StringUtil.areEqual(reader.getLocalName(), lastElementName))
                        return;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter relationshipWriter, String localName)
    {
        relationshipWriter.writeStartElement(prefix, localName, null);

        // The r prefix in r:link needs its namespace in scope, so the namespace is declared on
        // this element only when the writer cannot already find a prefix for that URI.
        if (relationshipWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            relationshipWriter.writeQualifiedAttribute("xmlns", "r", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        relationshipWriter.writeUriAttribute("r:link", relLink);


        if (this.extLst != null)
        {
            extLst.writeContent("a", relationshipWriter, "extLst");
        }


        relationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {

    }

    /**
     * The factory's create goes to createExtLst and keeps the one-list rule; the setter goes to
     * setExtLst and inherits its cast.
     */
    @Override
    protected void initDelegates()
    {
        extLstFactory = new ExtensionCollection.ExtensionFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_QuickTimeFileElementData" +
                    ".AddExtLstInternal()";
            }

            @Override
            public ExtensionCollection create()
            {
                return QuickTimeFileData.this.createExtLst();
            }
        };

        extLstSetter = new ExtensionCollection.ExtensionSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_QuickTimeFileElementData" +
                    ".SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                    ".BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection extension)
            {
                setExtLst(extension);
            }
        };
    }

    private static final int EXTLST_EXTLST_INDEX = 0;
    private static final int EXTLST_RELLINK_INDEX = 1;

    /**
     * Text of the r:link attribute, written back unchanged.
     */
    private String relLink;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionList2 extLst;
    private ExtensionCollection.ExtensionSetter extLstSetter;
}
