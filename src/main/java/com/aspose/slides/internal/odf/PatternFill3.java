/*
 * Holds a pattern fill: an optional preset pattern code kept as a byte, plus optional foreground
 * and background colours, each a ColorElementData. It is filled either from an XmlReader or by
 * code. From a reader, parseContent takes the prst attribute through readAttributes and then the
 * fgClr and bgClr child elements. From code, it uses setPatternType and the adder delegates built
 * in initDelegates. writeContent sends the same data back out as one element in the DrawingML
 * namespace, with prst as an attribute and the colours as "a"-prefixed children. A pattern code of
 * 0 means no preset: resetFields sets it, and writeContent then leaves prst out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PatternFill3 extends ElementBase
{
    /**
     * One lookup table serves both attributes and children. Indexes 0 and 1 are matched as child
     * element names in parseContent, and index 2 only as the prst attribute in readAttributes.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex(new java.lang.String[]{ "fgClr", "bgClr", "prst" });

    public PatternFill3()
    {
        init();
    }

    public PatternFill3(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        parseElement(__reader);
    }

    /**
     * Reached only through the fgClrAdder delegate. It creates the colour and refuses a second
     * one, while parseContent assigns the field directly without this check.
     */
    private ColorElementData addFgClr()
    {
        if (fgClr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <fgClr> element can be added.");
        }
        return fgClr = new ColorElementData();
    }

    /**
     * Reached only through the bgClrAdder delegate, with the same once-only rule as addFgClr.
     */
    private ColorElementData addBgClr()
    {
        if (bgClr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <bgClr> element can be added.");
        }
        return bgClr = new ColorElementData();
    }

    /**
     * Each attribute is matched first by its name as read. Only when that gives no known index is
     * the name passed through resolveName and matched once more, so prst is found either way.
     * Attributes with the xmlns prefix are namespace declarations and are passed over.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        for (; __reader.moveToNextAttribute(); )
        {
            if ("xmlns".equals(__reader.getPrefix()))
            {
                continue;
            }
            boolean loop7__ = false;
            // The do-while body runs once; leaving it with loop7__ set is what sends an unmatched
            // name to the second switch.
            do
            {
                switch (childNames.indexOf(__reader.getName()))
                {
                    case 2:
                    {
                        patternType = PatternFillType2.parsePatternType(__reader.getValue());
                        break;
                    }
                    default:
                    {
                        loop7__ = true;
                        break;
                    }
                }
                break;
            }
            while (!loop7__);
            if (loop7__)
            {
                switch (childNames.indexOf(resolveName(__reader)))
                {
                    case 2:
                    {
                        patternType = PatternFillType2.parsePatternType(__reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }

                }

            }
        }
        // Returns the reader from the last attribute to the element node, which parseContent needs
        // before asking isEmptyElement and reading on.
        __reader.moveToElement();
    }

    private ColorElementData fgClr;

    public final ColorElementData getFgClr()
    {
        return fgClr;
    }

    private ColorElementData bgClr;

    public final ColorElementData getBgClr()
    {
        return bgClr;
    }

    @Override
    protected void resetFields()
    {
        patternType = 0;
    }

    /**
     * Reads child nodes until the end tag whose local name matches the one saved at entry; for an
     * empty element it stops after the attributes. A repeated fgClr or bgClr child replaces the
     * earlier one, and any other element is skipped with its content.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        java.lang.String elementName = __reader.getLocalName();
        readAttributes(__reader);
        if (__reader.isEmptyElement())
        {
            return;
        }
        // after skip() the reader already stands on the next node, so it is only read again at the end of input
        boolean skipped = false;
        while ((skipped && !__reader.isEof() || __reader.read())
                && (__reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(__reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (__reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            switch (childNames.indexOf(__reader.getLocalName()))
            {
                case 0:
                {
                    fgClr = new ColorElementData(__reader);
                    break;
                }
                case 1:
                {
                    bgClr = new ColorElementData(__reader);
                    break;
                }
                default:
                {
                    __reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(java.lang.String namespacePrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String localName)
    {
        // The namespace URI is passed only when lookupPrefix does not give "a" for the DrawingML
        // namespace; otherwise null is passed along with the caller's prefix.
        writer.writeStartElement(namespacePrefix, localName, ("a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (patternType != 0)
        {
            writer.writeAttribute("prst", PatternFillType2.formatPatternType(patternType));
        }
        // Colours follow the attributes and always use the "a" prefix, whatever prefix this
        // element itself was given.
        if (fgClr != null)
        {
            fgClr.writeContent("a", writer, "fgClr");
        }
        if (bgClr != null)
        {
            bgClr.writeContent("a", writer, "bgClr");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Wraps addFgClr and addBgClr in ColorAdder delegates so other code can create the colours
     * through the once-only checks. Each delegate also carries a fixed id string returned by
     * getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        this.fgClrAdder = new ColorElementData.ColorAdder()
        {
            @Override
            public final ColorElementData addColor()
            {
                return addFgClr();
            }

            @Override
            public final java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.AddFgClrInternal()";
            }

        };
        this.fgClrSetter = new ColorElementData.ColorSetter()
        {
            @Override
            public final java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.SetFgClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }

        };
        this.bgClrAdder = new ColorElementData.ColorAdder()
        {
            @Override
            public final ColorElementData addColor()
            {
                return addBgClr();
            }

            @Override
            public final java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.AddBgClrInternal()";
            }

        };
        this.bgClrSetter = new ColorElementData.ColorSetter()
        {
            @Override
            public final java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.SetBgClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }

        };
    }

    private ColorElementData.ColorAdder bgClrAdder;

    private ColorElementData.ColorSetter bgClrSetter;

    private ColorElementData.ColorAdder fgClrAdder;

    private ColorElementData.ColorSetter fgClrSetter;

    public final ColorElementData.ColorAdder getFgClrAdder()
    {
        return fgClrAdder;
    }

    public final ColorElementData.ColorAdder getBgClrAdder()
    {
        return bgClrAdder;
    }

    private byte patternType;

    public final byte getPatternType()
    {
        return patternType;
    }

    public final void setPatternType(byte __value)
    {
        patternType = __value;
    }

}
