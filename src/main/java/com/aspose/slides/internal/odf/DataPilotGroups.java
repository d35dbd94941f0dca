/*
 * Reads and writes a data pilot groups element. The reader constructor calls the inherited
 * parseElement, and parseContent stores the source-field, start, end, step and grouped-by
 * attributes in fields, adds each data-pilot-group child to a list and skips any other child.
 * writeContent writes the same state back: attributes first, then every collected group in list
 * order. resetFields sets step to NaN, grouped-by to 0 and the list to a fresh empty one. The two
 * delegate fields are assigned in initDelegates and carry only fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataPilotGroups extends ElementBase
{
    /**
     * The no-argument form starts from the inherited init. The reader form instead fills the
     * fields from the element under the reader.
     */
    public DataPilotGroups()
    {
        init();
    }

    public DataPilotGroups(XmlReader reader)
    {
        this.parseElement(reader);
    }

    /**
     * Index 0 is the child element name, matched after its prefix is stripped. Indices 1 to 7 are
     * the attribute names tested by both switches in readAttributes, so reordering entries changes
     * which field each case fills.
     */
    private static final NameIndex attributeNames = new NameIndex("data-pilot-group", "table:source-field-name", "table:date-start", "table:start", "table:date-end", "table:end", "table:step", "table:grouped-by");

    /**
     * Walks every attribute of the current element. Each name is looked up first by its local part
     * and, when that gives no known index, again through the inherited resolveName. Both switches
     * must map each index to the same field.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            // Namespace declarations carry no data for this element and are not stored.
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 1:
                    this.sourceFieldName = reader.readAttributeValue();
                    break;
                case 2:
                    this.dateStart = reader.readAttributeValue();
                    break;
                case 3:
                    this.start = reader.readAttributeValue();
                    break;
                case 4:
                    this.dateEnd = reader.readAttributeValue();
                    break;
                case 5:
                    this.end = reader.readAttributeValue();
                    break;
                case 6:
                    // step is parsed as a double through the inherited parseDouble. grouped-by
                    // becomes an int code through DurationUnit.parseUnit, and formatUnit turns it
                    // back into text on write.
                    this.step = parseDouble(reader.readAttributeValue());
                    break;
                case 7:
                    this.groupedBy = DurationUnit.parseUnit(reader.readAttributeValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 1:
                        this.sourceFieldName = reader.readAttributeValue();
                        break;
                    case 2:
                        this.dateStart = reader.readAttributeValue();
                        break;
                    case 3:
                        this.start = reader.readAttributeValue();
                        break;
                    case 4:
                        this.dateEnd = reader.readAttributeValue();
                        break;
                    case 5:
                        this.end = reader.readAttributeValue();
                        break;
                    case 6:
                        this.step = parseDouble(reader.readAttributeValue());
                        break;
                    case 7:
                        this.groupedBy = DurationUnit.parseUnit(reader.readAttributeValue());
                        break;
                }
            }
        }
        // Moves the reader off its last attribute back onto the element, so parseContent's
        // empty-element check and child loop start from the element node.
        reader.moveToElement();
    }


    /**
     * Unit code for table:grouped-by, reset to 0 by resetFields.
     */
    private int groupedBy;
    /**
     * NaN until a table:step attribute is read.
     */
    private double step;
    private String sourceFieldName;
    /**
     * The four bound strings keep their text unparsed and stay null when absent. writeContent
     * omits exactly the ones that are null.
     */
    private String start;
    private String dateStart;
    private String end;
    private String dateEnd;

    /**
     * Groups in document order. resetFields replaces the list with a fresh empty one, so entries
     * from an earlier parse do not survive a reset.
     */
    private List<DataPilotGroup> groups;
    private DataPilotGroup.AddDelegate addGroupDelegate;
    private DataPilotGroup.SetDelegate appendGroupDelegate;

    @Override
    protected void resetFields()
    {
        this.groupedBy = 0;
        // NaN marks a step that was not read.
        this.step = Double.NaN;
        this.groups = new List<DataPilotGroup>();
    }

    /**
     * Delegate for adding data pilot groups.
     */
    public static abstract class AddDelegate extends Delegate
    {
    }

    /**
     * Delegate for setting data pilot groups.
     */
    public static abstract class SetDelegate extends Delegate
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is taken before readAttributes moves the reader, so the loop can recognise this
        // element's own end tag by it.
        String rootName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for, so parsing ends after
        // its attributes.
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
                    // Drops any prefix, so "table:data-pilot-group" becomes "data-pilot-group"
                    // (index 0). A name without a colon gives indexOf -1, and substring(0) keeps
                    // it whole.
                    localName = localName.substring(localName.indexOf(':') + 1);
                    attrIndex = attributeNames.indexOf(localName);
                    switch (attrIndex)
                    {
                        case 0:
                            // The group is built on the same reader and appended in document
                            // order, which writeContent later replays. readed stays false here, so
                            // the loop calls readNext next.
                            DataPilotGroup tmp = new DataPilotGroup(reader);
                            this.groups.addItem(tmp);
                            break;
                        default:
                            // Unknown children are skipped with their whole subtree and are not
                            // written back.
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
        // Attributes must follow the start tag and precede the group children, which fixes the
        // order of the writes below.
        writer.writeStartElement(prefix, rootName, null);
        // source-field-name is written unconditionally, unlike the four optional bounds that
        // follow.
        writer.writeUriAttribute("table:source-field-name", this.sourceFieldName);
        if (this.dateStart != null)
        {
            writer.writeUriAttribute("table:date-start", this.dateStart);
        }
        if (this.start != null)
        {
            writer.writeUriAttribute("table:start", this.start);
        }
        if (this.dateEnd != null)
        {
            writer.writeUriAttribute("table:date-end", this.dateEnd);
        }
        if (this.end != null)
        {
            writer.writeUriAttribute("table:end", this.end);
        }
        // step and grouped-by are always written. A step that was never read goes out as the
        // formatted NaN.
        writer.writeUriAttribute("table:step", XmlConvert.formatDouble(this.step));
        writer.writeUriAttribute("table:grouped-by", DurationUnit.formatUnit(this.groupedBy));
        List.Enumerator<DataPilotGroup> enumerator = this.groups.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Each group is written as table:data-pilot-group whatever prefix was passed in
                // for this element.
                enumerator.next().writeContent("table", writer, "data-pilot-group");
            }
        }
        finally
        {
            // The finally block disposes the enumerator when it is IDisposable, even if a group's
            // write throws.
            if (Operators.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        // Closes this element after all the groups, so the groups are nested inside it.
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {

    }

    @Override
    protected void initDelegates()
    {
        // Each delegate is an anonymous subclass whose only behaviour is returning a fixed
        // identifier string.
        addGroupDelegate = new DataPilotGroup.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData.AddDataPilotGroupInternal()";
            }
        };
        appendGroupDelegate = new DataPilotGroup.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData.AppendDataPilotGroupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupElementData)";
            }
        };
    }

}
