/*
 * Models one sort condition element whose data is held entirely in attributes: direction, what to
 * sort by, the range, an optional custom list, a format index, and an icon set with an icon index.
 * readAttributes fills the fields, parseContent skips every child element, and writeContent emits
 * each attribute only when it differs from the value set by resetFields. ref is the exception: it
 * is always written. Enumerated attributes are stored as ints and converted by name through
 * SortByType and IconSetType, in both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;

public class SortCondition extends ElementBase
{
    /**
     * These defaults come from fromName lookups. resetFields sets the fields to them, and
     * writeContent compares against them to decide whether to omit sortBy and iconSet.
     */
    public static final int defaultSortBy = SortByType.fromName("value");

    public static final int defaultIconSet = IconSetType.
        fromName("3Arrows");

    private static final NameIndex attributeNames = new NameIndex(
        "descending",
        "sortBy",
        "ref",
        "customList",
        "dxfId",
        "iconSet",
        "iconId"
    );

    /**
     * dxfId and iconId use 0xffffffffL as their unset marker, so a parsed 4294967295 is written
     * back as absent.
     */
    private long dxfId;

    private int iconSet;

    private long iconId;

    private boolean descending;

    private int sortBy;

    private String ref;

    private String customList;

    public SortCondition()
    {
        init();
    }

    public SortCondition(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean hasSetAtt = true;

            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    //descending
                    descending = NameValidator.parseBoolean(
                        reader.getAttributeValue()
                    );
                    break;
                case 1:
                    //sortBy
                    sortBy = SortByType.fromName(reader.getAttributeValue());
                    break;
                case 2:
                    //ref
                    ref = reader.getAttributeValue();
                    break;
                case 3:
                    //customList
                    customList = reader.getAttributeValue();
                    break;
                case 4:
                    //dxfId
                    dxfId = NameValidator.parseUnsignedInt(
                        reader.getAttributeValue()
                    ) & 0xffffffffL;
                    break;
                case 5:
                    //iconSet
                    iconSet = IconSetType.fromName(reader.getAttributeValue());
                    break;
                case 6:
                    //iconId
                    iconId = NameValidator.parseUnsignedInt(
                        reader.getAttributeValue()
                    ) & 0xffffffffL;
                    break;

                default:
                    hasSetAtt = false;
                    break;
            }

            if (hasSetAtt)
            {
                continue;
            }


            // This fallback pass uses the name from resolveName with the same cases as the
            // local-name pass; an attribute that matches neither pass is dropped.
            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 0:
                    //descending
                    descending = NameValidator.parseBoolean(
                        reader.getAttributeValue()
                    );
                    break;
                case 1:
                    //sortBy
                    sortBy = SortByType.fromName(reader.getAttributeValue());
                    break;
                case 2:
                    //ref
                    ref = reader.getAttributeValue();
                    break;
                case 3:
                    //customList
                    customList = reader.getAttributeValue();
                    break;
                case 4:
                    //dxfId
                    dxfId = NameValidator.parseUnsignedInt(
                        reader.getAttributeValue()
                    ) & 0xffffffffL;
                    break;
                case 5:
                    //iconSet
                    iconSet = IconSetType.fromName(reader.getAttributeValue());
                    break;
                case 6:
                    //iconId
                    iconId = NameValidator.parseUnsignedInt(
                        reader.getAttributeValue()
                    ) & 0xffffffffL;
                    break;

            }
        }

        // Moves the reader back from the attributes to the element, so the isEmptyElement test
        // that follows applies to the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        descending = false;
        sortBy = defaultSortBy;
        dxfId = 0xffffffffL;
        iconSet = defaultIconSet;
        iconId = 0xffffffffL;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String startElName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipReadNext = false;

        // after a skip the reader already stands on the next node; 15 is an end element
        while (((skipReadNext && !reader.isEof()) || reader.readNext())
            && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil
                .equals(reader.getName(), startElName)))
        {
            skipReadNext = false;

            switch (reader.getNodeType())
            {
                case 1: //element
                    // Whatever index the lookup returns, only the default branch exists, so every
                    // child is skipped whole and the condition keeps nothing but its attributes.
                    switch (attributeNames.indexOf(reader.getName()))
                    {
                        default:
                            reader.skip();
                            // After skip the reader already stands on the next node; the flag
                            // stops the loop from calling readNext and passing over it.
                            skipReadNext = true;
                            break;
                    }

                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace, OoxmlRelationshipWriter writer,
        String name
    )
    {
        writer.writeStartElement(namespace, name, null);

        // descending is written only when true, and then as 1.
        if (this.descending != false)

        {
            writer.writeUriAttribute("descending", this.descending ? "1" : "0");
        }

        // sortBy is written by name only when it differs from the value default; for example, a
        // sortBy read as value is omitted again.
        if (this.sortBy != defaultSortBy)

        {
            writer.writeUriAttribute("sortBy", SortByType.toName(this.sortBy));
        }

        {
            // ref sits in a block with no condition, so it is emitted on every write.
            writer.writeUriAttribute("ref", this.ref);
        }

        // customList is written whenever it was set by readAttributes.
        if (this.customList != null)

        {
            writer.writeUriAttribute("customList", this.customList);
        }

        // The low 32 bits are compared with the marker: a dxfId of 3 is written, while 0xffffffffL
        // is not.
        if ((this.dxfId & 0xffffffffL) != 0xffffffffL)

        {
            writer.writeUriAttribute("dxfId",
                                     NameValidator.formatUnsignedInt(
                                         this.dxfId
                                     )
            );
        }

        // iconSet is omitted when it still equals the 3Arrows default.
        if (this.iconSet != defaultIconSet)

        {
            writer.writeUriAttribute("iconSet", IconSetType.
                toName(this.iconSet));
        }

        if ((this.iconId & 0xffffffffL) != 0xffffffffL)

        {
            writer.writeUriAttribute("iconId",
                                     NameValidator.formatUnsignedInt(
                                         this.iconId
                                     )
            );
        }


        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates() { }

    public abstract static class SortConditionAppender
        extends com.aspose.slides.ms.System.Delegate
    {

    }

    public abstract static class SortConditionAdder
        extends com.aspose.slides.ms.System.Delegate
    {

    }
}
