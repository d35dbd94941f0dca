/*
 * Holds the settings of a text-input form field as four optional children: a type, a default
 * string, a maximum length number and a format string. parseContent reads each known child element
 * into its field, lets a later duplicate replace an earlier one, and skips unknown elements.
 * writeContent writes the non-null fields back in the fixed order type, default, maxLength,
 * format, each with the "w" prefix. initDelegates creates an add handler and a set handler for
 * each of the four children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextInputElement extends ElementBase
{
    /**
     * Positions 0 to 3 are the case numbers in parseContent; "default" at index 1 fills the
     * defaultValue field.
     */
    private static final NameIndex childNames = new NameIndex("type", "default", "maxLength", "format");
    /**
     * Each of these fields stays null when its child is absent from the input, and writeContent
     * then leaves it out.
     */
    private IntValueElement type;
    private ValElement2 defaultValue;
    private IntValElement maxLength;
    private ValElement2 format;
    public TextInputElement()
    {
        init();
    }

    public TextInputElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private IntValueElement.ValueHandler typeAdder;
    private IntValueElement.ChildHandler typeSetter;
    private ValElement2.ContentDelegate defaultAdder;
    private ValElement2.AddDelegate defaultSetter;
    private IntValElement.ValueHolder maxLengthAdder;
    private IntValElement.ValueItem maxLengthSetter;
    private ValElement2.ContentDelegate formatAdder;
    private ValElement2.AddDelegate formatSetter;
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * No defaults are needed: the four fields start null, which writeContent treats as absent.
     */
    @Override 
    protected void resetFields()
    {
    }

    @Override 
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children, so all four fields stay null.
        if (reader.isEmptyElement())
        {
            return;
        }

        // node types: 1 = element, 15 = end element
        boolean loaded = false;
        // loaded is true only right after a skip, when the reader already stands on the next node;
        // testing that node directly keeps readNext from stepping past it.
        while ((loaded && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), name)))
        {
            loaded = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Known children use continue, so they bypass the skip below. Each assignment
            // overwrites the field, so two maxLength children with values 10 and 20 leave only the
            // second, and only 20 is written.
            switch( childNames.indexOf(reader.getLocalName()))
            {
            case 0:
                {
                    type = new IntValueElement(reader);
                    continue;
                }

            case 1:
                {
                    defaultValue = new ValElement2(reader);
                    continue;
                }

            case 2:
                {
                    maxLength = new IntValElement(reader);
                    continue;
                }

            case 3:
                {
                    format = new ValElement2(reader);
                    continue;
                }

            }

            // Unknown elements are consumed with their subtree; skip stops on the following node,
            // so loaded makes the loop examine it before reading further.
            reader.skip();
            loaded = true;
        }
    }

    @Override 
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // The outer element uses the caller's prefix and name; the children below always use "w".
        writer.writeStartElement(prefix, name, null);
        // The output order is fixed regardless of input order: an input with format before type is
        // written with type first.
        if (type != null)
        {
            type.writeContent("w", writer, "type");
        }

        if (defaultValue != null)
        {
            defaultValue.writeContent("w", writer, "default");
        }

        if (maxLength != null)
        {
            maxLength.writeContent("w", writer, "maxLength");
        }

        if (format != null)
        {
            format.writeContent("w", writer, "format");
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
        // Each handler's only method returns its identifier string from getDelegateId.
        typeAdder = new IntValueElement.ValueHandler()
                    {
                        @Override
                        public String getDelegateId()
                        {
                            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.AddTypeInternal()";
                        }

                    }

                    ;
        typeSetter = new IntValueElement.ChildHandler()
                     {
                         @Override
                         public String getDelegateId()
                         {
                             return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.SetTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextTypeElementData)";
                         }

                     }

                     ;
        defaultAdder = new ValElement2.ContentDelegate()
                       {
                           @Override
                           public String getDelegateId()
                           {
                               return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.AddDefaultInternal()";
                           }

                       }

                       ;
        defaultSetter = new ValElement2.AddDelegate()
                        {
                            @Override
                            public String getDelegateId()
                            {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.SetDefaultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
                            }

                        }

                        ;
        maxLengthAdder = new IntValElement.ValueHolder()
                         {
                             @Override
                             public String getDelegateId()
                             {
                                 return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.AddMaxLengthInternal()";
                             }

                         }

                         ;
        maxLengthSetter = new IntValElement.ValueItem()
                          {
                              @Override
                              public String getDelegateId()
                              {
                                  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.SetMaxLengthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DecimalNumberElementData)";
                              }

                          }

                          ;
        formatAdder = new ValElement2.ContentDelegate()
                      {
                          @Override
                          public String getDelegateId()
                          {
                              return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.AddFormatInternal()";
                          }

                      }

                      ;
        formatSetter = new ValElement2.AddDelegate()
                       {
                           @Override
                           public String getDelegateId()
                           {
                               return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFTextInputElementData.SetFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
                           }

                       }

                       ;
    }

}
