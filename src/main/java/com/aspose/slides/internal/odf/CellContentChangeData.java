/*
 * Holds one tracked change to a table cell's content, read from XML and written back. Parsing
 * reads three attributes from the element, then walks its children, building a CellReference,
 * OdfCoreProperties, Dependencies, Deletions or ChangeTrackTableCell for each recognised local
 * name and skipping the rest. writeContent emits the attributes first, then the children in a
 * fixed order. It omits the acceptance state when it equals PENDING and omits dependencies and
 * deletions when they are null. onConstructed supplies defaults for the three children that
 * writeContent writes without null checks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellContentChangeData extends ElementBase
{
    /**
     * Parsed form of "pending"; resetFields makes it the default, and writeContent omits the
     * acceptance-state attribute while the value still equals it.
     */
    public static final int PENDING = ApprovalState.parseState("pending");

    /**
     * One table serves both kinds of name, and a name's position is its case number. Entries 0 to
     * 4 are child element local names matched in parseContent, and 5 to 7 are attributes matched
     * in readAttributes, so inserting or reordering entries shifts every case label.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("cell-address",
            "change-info", "dependencies", "deletions", "previous", "table:id",
            "table:acceptance-state", "table:rejecting-change-id");

    private Dependencies.AddHandler addDependenciesDelegate;

    private String tableId;

    private Deletions.AddHandler addDeletionsDelegate;

    private CellReference cellAddress;

    private OdfCoreProperties changeInfo;

    private Dependencies dependencies;

    private Deletions deletions;

    private ChangeTrackTableCell previous;

    private int acceptanceState;

    private String rejectingChangeId;

    private Deletions.SetHandler setDeletionsDelegate;

    private Dependencies.SetHandler setDependenciesDelegate;
    

    public CellContentChangeData()
    {
        init();
    }

    public CellContentChangeData(XmlReader reader)
    {
        parseElement(reader);
    }
    

    /**
     * Each attribute is looked up first by its local name. If that finds none of entries 5 to 7,
     * it is looked up again by the name resolveName returns, so either form can set a field.
     * Namespace declarations (prefix xmlns) and unmatched attributes are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 5:
                    tableId = reader.getValue();
                    break;

                case 6:
                    acceptanceState = ApprovalState.parseState(reader.getValue());
                    break;

                case 7:
                    rejectingChangeId = reader.getValue();
                    break;

                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
                {
                    case 5:
                        tableId = reader.getValue();
                        break;

                    case 6:
                        acceptanceState = ApprovalState.parseState(reader.getValue());
                        break;

                    case 7:
                        rejectingChangeId = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from its last attribute to the element itself, which parseContent
        // needs before it asks isEmptyElement and reads on into the children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        acceptanceState = PENDING;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Kept so the loop can stop at this element's own end tag once the reader has moved on
        // among the children.
        String _elementName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag of its own, so the loop is not
        // entered.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean _handled = false;

        // After reader.skip() the reader already rests on the node after the skipped subtree, so
        // _handled lets the next pass examine that node without calling read() and stepping past
        // it; read() is still called when reader.isHandled() returns true.
        while ((_handled && !reader.isHandled()) || reader.read())
        {
            _handled = false;
            // stop at the closing tag of this element
            if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.strEquals(reader.getName(), _elementName))
            {
                break;
            }

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // A later child with the same local name replaces the earlier object, so only the last
            // occurrence of each is kept.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    cellAddress = new CellReference(reader);
                    break;

                case 1:
                    changeInfo = new OdfCoreProperties(reader);
                    break;

                case 2:
                    dependencies = new Dependencies(reader);
                    break;

                case 3:
                    deletions = new Deletions(reader);
                    break;

                case 4:
                    previous = new ChangeTrackTableCell(reader);
                    break;

                default:
                    reader.skip();
                    _handled = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Attributes must be written before any child element, which is why they come ahead of the
        // nested writeContent calls.
        writer.writeUriAttribute("table:id", tableId);
        if (acceptanceState != PENDING)
        {
            writer.writeUriAttribute("table:acceptance-state", ApprovalState.formatState(acceptanceState));
        }
        if (rejectingChangeId != null)
        {
            writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);
        }

        // cellAddress, changeInfo and previous are written without null checks, relying on either
        // parsed values or the defaults from onConstructed.
        cellAddress.writeContent("table", writer, "cell-address");

        changeInfo.writeContent("office", writer, "change-info");

        if (dependencies != null)
        {
            dependencies.writeContent("table", writer, "dependencies");
        }

        if (deletions != null)
        {
            deletions.writeContent("table", writer, "deletions");
        }

        previous.writeContent("table", writer, "previous");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
        // Defaults so that writeContent always has these three elements to emit.
        cellAddress = new CellReference();
        changeInfo = new OdfCoreProperties();
        previous = new ChangeTrackTableCell();
    }

    /**
     * Assigns the four handler fields; the only behaviour of each anonymous handler is to return a
     * fixed identifier string from getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        addDependenciesDelegate = new Dependencies.AddHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.AddDependenciesInternal()";
            }
        };

        setDependenciesDelegate = new Dependencies.SetHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
            }
        };

        addDeletionsDelegate = new Deletions.AddHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.AddDeletionsInternal()";
            }
        };

        setDeletionsDelegate = new Deletions.SetHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
            }
        };
    }
}
