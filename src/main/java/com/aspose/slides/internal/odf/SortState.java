/*
 * Represents a sort state element: a range with flags for column-wise and case-sensitive sorting,
 * a sort method, an ordered list of SortCondition children, and an optional extension list.
 * readAttributes fills the flags, the method and ref. parseContent builds each sortCondition child
 * from the reader and keeps the last extLst. writeContent writes the attributes that are not
 * defaults, then the conditions in order, then extLst. Defaults are compared with the values set
 * by resetFields, so default attributes read from a document are omitted when it is written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SortState extends ElementBase
{
    /**
     * Looked up by name once; resetFields assigns it and writeContent compares against it.
     */
    public static final int defaultSortMethod =
        SortMethodType.fromName("none");

    /**
     * Indices 0 and 1 are child element names used by parseContent; indices 2 to 5 are attribute
     * names used by readAttributes.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "sortCondition",
        "extLst",
        "columnSort",
        "caseSensitive",
        "sortMethod",
        "ref"
    );
    /**
     * These delegate fields are built in initDelegates. Only extLstAppender has behaviour, which
     * forwards to setExtLst; the others return identifiers.
     */
    private SortCondition.SortConditionAdder sortConditionsAdder;
    private SortCondition.SortConditionAppender sortConditionsAppender;
    private ExtensionListElementData.ExtensionListAdder extLstAdder;
    private boolean caseSensitive;
    private ExtensionListElementData.ExtensionListSetter extLstAppender;
    private boolean columnSort;

    private ExtensionListElementData extLst;

    private int sortMethod;

    private String ref;

    private List<SortCondition> sortConditions;

    public SortState()
    {
        init();
    }

    private void setExtLst(ExtensionListElementData value) {
        extLst = value;
    }

    public SortState(XmlReader reader)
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

            // The attribute's local name is tried first. A miss falls through to the resolveName
            // pass below, and a miss there discards the attribute.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 2:
                    //columnSort
                    columnSort = NameValidator.parseBoolean(
                        reader.getAttributeValue()
                    );
                    break;
                case 3:
                    //caseSensitive
                    caseSensitive = NameValidator.parseBoolean(
                        reader.getAttributeValue()
                    );
                    break;
                case 4:
                    //sortMethod
                    sortMethod = SortMethodType.fromName(reader.getAttributeValue());
                    break;
                case 5:
                    //ref
                    ref = reader.getAttributeValue();
                    break;

                default:
                    hasSetAtt = false;
                    break;
            }

            if (hasSetAtt)
            {
                continue;
            }


            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 2:
                    //columnSort
                    columnSort = NameValidator.parseBoolean(
                        reader.getAttributeValue()
                    );
                    break;
                case 3:
                    //caseSensitive
                    caseSensitive = NameValidator.parseBoolean(
                        reader.getAttributeValue()
                    );
                    break;
                case 4:
                    //sortMethod
                    sortMethod = SortMethodType.fromName(reader.getAttributeValue());
                    break;
                case 5:
                    //ref
                    ref = reader.getAttributeValue();
                    break;

            }
        }

        // Returns the reader to the element node before parseContent tests isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        columnSort = false;
        caseSensitive = false;
        sortMethod = defaultSortMethod;

        // The condition list is created fresh here. parseContent appends to it and writeContent
        // iterates over it, so both depend on a list existing.
        sortConditions = new List<SortCondition>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String startElName = reader.getName();

        readAttributes(reader);
        // A self-closing element keeps only its attributes, and the condition list stays empty.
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
                    // Children are matched by local name, so a prefixed sortCondition or extLst is
                    // still recognised.
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0: //sortCondition
                            {
                                // Each condition reads its own attributes from this position and
                                // skips any children of its own.
                                SortCondition item = new SortCondition(
                                    reader
                                );
                                sortConditions.addItem(item);
                                break;
                            }

                        case 1: //extLst
                            {
                                // A repeated extLst replaces the previous one, so only the last
                                // one is kept.
                                extLst = new ExtensionListElementData(
                                    reader
                                );
                                break;
                            }

                        default:
                            // Unknown children are skipped together with their subtrees; the flag
                            // keeps the loop from reading past the node that the skip lands on.
                            reader.skip();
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

        // Both boolean flags are written only when true, and then as 1.
        if (this.columnSort != false)

        {
            writer.writeUriAttribute("columnSort",
                                     this.columnSort ? "1" : "0"
            );
        }

        if (this.caseSensitive != false)

        {
            writer.writeUriAttribute("caseSensitive",
                                     this.caseSensitive ? "1" : "0"
            );
        }

        // sortMethod is written by name only when it differs from the none default.
        if (this.sortMethod != defaultSortMethod)

        {
            writer.writeUriAttribute("sortMethod",
                                     SortMethodType.toName(this.sortMethod)
            );
        }

        {
            // ref has no default check and is emitted on every write.
            writer.writeUriAttribute("ref", this.ref);
        }

        List.Enumerator<SortCondition> enumerator = sortConditions.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Conditions are written under the fixed ssml prefix as sortCondition elements, in
                // the order they were appended.
                enumerator.next().writeContent("ssml", writer, "sortCondition");
            }
        }
        finally
        {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block ensures this even when a child write throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        if (extLst != null)
        {
            // extLst is always written last, after every condition, whatever order the two were
            // read in.
            extLst.writeContent("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates()
    {
        // The two Adder and Appender delegates for conditions carry only identifier strings and no
        // apply logic.
        sortConditionsAdder = new SortCondition.SortConditionAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.AddSortConditionInternal()";
            }
        };

        sortConditionsAppender = new SortCondition.SortConditionAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.AppendSortConditionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortConditionElementData)";
            }
        };

        extLstAdder = new ExtensionListElementData.ExtensionListAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.AddExtLstInternal()";
            }
        };

        extLstAppender = new ExtensionListElementData.ExtensionListSetter()
        {
            @Override
            public void invoke(ExtensionListElementData item)
            {
                // This replaces extLst through setExtLst, which has the same effect as reading an
                // extLst child.
                setExtLst(item);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }

    public abstract static class SortStateAdder
        extends com.aspose.slides.ms.System.Delegate
    {

    }

    public abstract static class SortStateAppender
        extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void apply(SortState item);
    }
}
