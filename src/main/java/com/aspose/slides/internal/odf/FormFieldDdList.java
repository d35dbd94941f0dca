/*
 * Holds a drop-down list form field: an optional result number, an optional default number and any
 * number of list entries. parseContent fills these from the child elements named in childNames. A
 * later result or default replaces an earlier one, every listEntry is kept in document order, and
 * other elements are skipped. writeContent writes them back in a fixed order, result, then
 * default, then the entries, whatever order the input used.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FormFieldDdList extends ElementBase
{
    /**
     * Indexes 0 to 2 are the case numbers in parseContent, so reordering this list changes which
     * field each element fills.
     */
    private static final NameIndex childNames = new NameIndex("result", "default", "listEntry");
    /**
     * Null until a "result" child is read; writeContent leaves the element out while it is null.
     */
    private IntValElement result;
    private IntValElement defaultValue;
    /**
     * Entries in input order, duplicates kept; resetFields creates the list that writeContent
     * iterates.
     */
    private List<ValElement2> listEntries;
    public FormFieldDdList()
    {
        init();
    }

    public FormFieldDdList(XmlReader reader)
    {
        parseElement(reader);
    }

    private IntValElement.ValueItem defaultSetter;
    private ValElement2.ContentDelegate listEntryAdder;
    private ValElement2.SetDelegate listEntryAppender;
    private IntValElement.ValueHolder resultAdder;
    private IntValElement.ValueItem resultSetter;
    private IntValElement.ValueHolder defaultAdder;
    private void readAttributes(XmlReader reader)
    {
    }

    @Override 
    protected void resetFields()
    {
        listEntries = new List<ValElement2>();
    }

    @Override 
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing element leaves result and defaultValue null and listEntries empty.
        if (reader.isEmptyElement())
        {
            return;
        }

        // node types: 1 = element, 15 = end element
        boolean loaded = false;
        // After a skip the reader already stands on the next node; loaded prevents an extra
        // readNext that would pass over that node unseen.
        while ((loaded && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), name)))
        {
            loaded = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Recognised children use continue rather than break, so they bypass the skip below.
            // For example, entries A and B with an unknown <w:x/> between them yield two entries,
            // A then B, and x is skipped.
            switch( childNames.indexOf(reader.getLocalName()))
            {
            case 0:
                {
                    result = new IntValElement(reader);
                    continue;
                }

            case 1:
                {
                    defaultValue = new IntValElement(reader);
                    continue;
                }

            case 2:
                {
                    listEntries.addItem(new ValElement2(reader));
                    continue;
                }

            }

            // skip consumes the unknown element with its subtree and stops on the following node,
            // so loaded tells the loop condition to examine that node first.
            reader.skip();
            loaded = true;
        }
    }

    @Override 
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Absent children are left out entirely rather than written as empty elements.
        if (result != null)
        {
            result.writeContent("w", writer, "result");
        }

        if (defaultValue != null)
        {
            defaultValue.writeContent("w", writer, "default");
        }

        // Each entry is written as "listEntry" with the "w" prefix; the finally block disposes the
        // enumerator even if a write throws.
        List.Enumerator<ValElement2> enumerator = listEntries.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("w", writer, "listEntry");
            }

        }
        finally
        {
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }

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
        resultAdder = new IntValElement.ValueHolder()
                      {
                          @Override
                          public String getDelegateId()
                          {
                              return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AddResultInternal()";
                          }

                      }

                      ;
        resultSetter = new IntValElement.ValueItem()
                       {
                           @Override
                           public String getDelegateId()
                           {
                               return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.SetResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DecimalNumberElementData)";
                           }

                       }

                       ;
        defaultAdder = new IntValElement.ValueHolder()
                        {
                            @Override
                            public String getDelegateId()
                            {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AddDefaultInternal()";
                            }

                        }

                        ;
        defaultSetter = new IntValElement.ValueItem()
                       {
                           @Override
                           public String getDelegateId()
                           {
                               return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.SetDefaultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DecimalNumberElementData)";
                           }

                       }

                       ;
        listEntryAdder = new ValElement2.ContentDelegate()
                         {
                             @Override
                             public String getDelegateId()
                             {
                                 return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AddListEntryInternal()";
                             }

                         }

                         ;
        listEntryAppender = new ValElement2.SetDelegate()
                            {
                                @Override
                                public String getDelegateId()
                                {
                                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AppendListEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
                                }

                            }

                            ;
    }

}
