/*
 * Models one data pilot level: an optional table:show-empty flag plus up to five child elements
 * (subtotals, members, display info, sort info, layout info). Each child is parsed into its own
 * field by a dedicated class built on the reader. writeContent emits the flag only when it was
 * set, then every present child in one fixed order, whatever order they had in the source. A
 * single NameIndex serves both roles: entries 0 to 4 name child elements and entry 5 names the
 * attribute. initDelegates pairs an add and a set delegate with each child kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotLevel extends ElementBase
{
    public DataPilotLevel()
    {
        init();
    }

    public DataPilotLevel(XmlReader reader)
    {
        this.parseElement(reader);
    }

    /**
     * Entries 0 to 4 are matched against child element names in parseContent, and entry 5 against
     * attribute names in readAttributes. Moving an entry breaks the case numbers in both methods.
     */
    private static final NameIndex attributeNames = new NameIndex("table:data-pilot-subtotals", "table:data-pilot-members", "table:data-pilot-display-info", "table:data-pilot-sort-info", "table:data-pilot-layout-info", "table:show-empty");

    /**
     * Only index 5, show-empty, is stored. Any other attribute falls through both lookups and is
     * ignored, and xmlns declarations are passed over first.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 5:
                    this.showEmpty = parseBoolean(reader.readAttributeValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 5:
                        this.showEmpty = parseBoolean(reader.readAttributeValue());
                        break;
                }
            }
        }
        // Returns the reader from its attributes to the element before parseContent inspects it.
        reader.moveToElement();
    }


    /**
     * Three states: -1 when the attribute is absent (set by resetFields), 1 for true, and any
     * other value written as false.
     */
    private byte showEmpty;
    /**
     * Each child field stays null when its element is absent, and writeContent then leaves that
     * child out.
     */
    private DataPilotSubtotals subtotals;
    private DataPilotMembers members;
    private DataPilotDisplayInfo displayInfo;
    private SortCondition2 sortInfo;
    private DataPilotLayoutInfo layoutInfo;

    /**
     * One add/set pair per child kind; initDelegates assigns all ten.
     */
    private DataPilotSubtotals.AddSubtotalDelegate addSubtotalsDelegate;
    private DataPilotSubtotals.AppendSubtotalDelegate setSubtotalsDelegate;
    private DataPilotMembers.AddMemberDelegate addMembersDelegate;
    private DataPilotMembers.AppendMemberDelegate setMembersDelegate;
    private DataPilotDisplayInfo.AddDelegate addDisplayInfoDelegate;
    private DataPilotDisplayInfo.SetDelegate setDisplayInfoDelegate;
    private SortCondition2.AddHandler addSortInfoDelegate;
    private SortCondition2.SetHandler setSortInfoDelegate;
    private DataPilotLayoutInfo.AddHandler addLayoutInfoDelegate;
    private DataPilotLayoutInfo.SetHandler setLayoutInfoDelegate;

    @Override
    protected void resetFields()
    {
        // -1 is the absent marker that writeContent checks.
        this.showEmpty = -1;
    }

    /**
     * Delegate for adding a data pilot level.
     */
    public static abstract class AddHandler extends Delegate
    {
    }

    /**
     * Delegate for setting a data pilot level.
     */
    public static abstract class SetHandler extends Delegate
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured before readAttributes so the loop can stop on this element's own end tag.
        String rootName = reader.getName();
        readAttributes(reader);
        // A self-closing level has no children to read.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean readed = false;
        // Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
        while ((readed && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.isEqual(reader.getName(), rootName)))
        {
            readed = false;
            String localName;

            switch (reader.getNodeType())
            {
                case 1:
                    int attrIndex;
                    localName = reader.getName();
                    // The lookup uses the qualified name, which is compared against the
                    // table-prefixed entries of attributeNames.
                    attrIndex = attributeNames.indexOf(localName);
                    switch (attrIndex)
                    {
                        case 0:
                            // A repeated child replaces the earlier object, so only the last
                            // element of each kind is kept.
                            this.subtotals = new DataPilotSubtotals(reader);
                            break;
                        case 1:
                            this.members = new DataPilotMembers(reader);
                            break;
                        case 2:
                            this.displayInfo = new DataPilotDisplayInfo(reader);
                            break;
                        case 3:
                            // The sort info element is held as a SortCondition2 and written back
                            // under the name data-pilot-sort-info.
                            this.sortInfo = new SortCondition2(reader);
                            break;
                        case 4:
                            this.layoutInfo = new DataPilotLayoutInfo(reader);
                            break;
                        default:
                            // Unrecognised children are skipped with their subtree. This includes
                            // a child named like entry 5, because the switch only handles 0 to 4.
                            reader.skip();
                            readed = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String rootName)
    {
        writer.writeStartElement(prefix, rootName, null);
        // An absent show-empty is not written. A stored 1 becomes "true", and any other stored
        // value becomes "false".
        if (this.showEmpty != -1)
        {
            writer.writeUriAttribute("table:show-empty", this.showEmpty == 1 ? "true" : "false");
        }
        // Children follow the attribute in a fixed order: subtotals, members, display info, sort
        // info, layout info. Each is written with the table prefix and its own element name.
        if (this.subtotals != null)
        {
            this.subtotals.writeContent("table", writer, "data-pilot-subtotals");
        }
        if (this.members != null)
        {
            this.members.writeContent("table", writer, "data-pilot-members");
        }
        if (this.displayInfo != null)
        {
            this.displayInfo.writeContent("table", writer, "data-pilot-display-info");
        }
        if (this.sortInfo != null)
        {
            this.sortInfo.writeContent("table", writer, "data-pilot-sort-info");
        }
        if (this.layoutInfo != null)
        {
            this.layoutInfo.writeContent("table", writer, "data-pilot-layout-info");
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
        // Each delegate is an anonymous subclass that only returns a fixed identifier string. The
        // add and set delegates for one child kind differ only in that string.
        addSubtotalsDelegate = new DataPilotSubtotals.AddSubtotalDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotSubtotalsInternal()";
            }
        };
        setSubtotalsDelegate = new DataPilotSubtotals.AppendSubtotalDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotSubtotalsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalsElementData)";
            }
        };
        addMembersDelegate = new DataPilotMembers.AddMemberDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotMembersInternal()";
            }
        };
        setMembersDelegate = new DataPilotMembers.AppendMemberDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotMembersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotMembersElementData)";
            }
        };
        addDisplayInfoDelegate = new DataPilotDisplayInfo.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotDisplayInfoInternal()";
            }
        };
        setDisplayInfoDelegate = new DataPilotDisplayInfo.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotDisplayInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotDisplayInfoElementData)";
            }
        };
        addSortInfoDelegate = new SortCondition2.AddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotSortInfoInternal()";
            }
        };
        setSortInfoDelegate = new SortCondition2.SetHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotSortInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSortInfoElementData)";
            }
        };
        addLayoutInfoDelegate = new DataPilotLayoutInfo.AddHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotLayoutInfoInternal()";
            }
        };
        setLayoutInfoDelegate = new DataPilotLayoutInfo.SetHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotLayoutInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLayoutInfoElementData)";
            }
        };
    }
}
