/*
 * Reads and writes an element with an optional accPr child and an e child, held in accPrData and
 * effectData. parseContent walks the reader's children up to the matching end tag. It builds a
 * MathAccentProperties or MathArgument for each recognised name and skips the rest. writeContent
 * emits the start tag, then accPr only when set, then e, then the end tag. The setter delegate
 * built in initDelegates lets outside code store an accPr value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data of the CT_AccElementData complex type: an optional accPr child
 * and a required e child.
 */
public class AccElementData extends ElementBase
{
    /**
     * Order matters: position 0 selects the accPr case and position 1 the e case in the
     * parseContent switch.
     */
    private static final NameIndex elementNames = new NameIndex("accPr", "e");
    private com.aspose.slides.internal.odf.MathAccentProperties accPrData;
    private com.aspose.slides.internal.odf.MathArgument effectData;
    
    public AccElementData()
    {
        init();
    }
    public AccElementData(com.aspose.slides.ms.System.Xml.XmlReader rd)
    {
        parseElement(rd);
    }
    
    @Override
    protected void onConstructed()
    {
        // Gives e a default empty argument, so writeContent, which uses effectData without a null
        // check, has something to write when no e child was parsed.
        effectData = new MathArgument();
    }
    
    /**
     * Returns the delegate that stores its argument in accPrData; it stays null until
     * initDelegates has run.
     */
    public final MathAccentProperties.Setter getSetAccPrDelegate()
    {
        return setAccPrDelegate;
    }
    
    private com.aspose.slides.internal.odf.MathAccentProperties.Adder addAccPrDelegate;
    private com.aspose.slides.internal.odf.MathAccentProperties.Setter setAccPrDelegate;
    
    @Override
    protected void initDelegates()
    {
        this.addAccPrDelegate = new com.aspose.slides.internal.odf.MathAccentProperties.Adder()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccElementData.AddAccPrInternal()";
                }
            };
        this.setAccPrDelegate = new MathAccentProperties.Setter()
            {
                @Override
                public void invoke(MathAccentProperties t4)
                {
                    // Routes the delegate call to the private setter so outside code can replace
                    // accPrData.
                    setAccPrData(t4);
                }
            
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccElementData.SetAccPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData)";
                }
            };
    }
    
    /**
     * Optional accPr child; null when absent.
     */
    public final com.aspose.slides.internal.odf.MathAccentProperties getAccPrData()
    {
        return this.accPrData;
    }
    
    /**
     * Required e child.
     */
    public final com.aspose.slides.internal.odf.MathArgument getEffectData()
    {
        return this.effectData;
    }
    private void setAccPrData(com.aspose.slides.internal.odf.MathAccentProperties v)
    {
        this.accPrData = v;
    }
    @Override
    protected void resetFields()
    {
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader rd)
    {
    }
    
    /**
     * Parses the child elements of this element.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader rd)
    {
        // The name is captured before the reader moves on, because the loop stops only at an end
        // element with this same local name.
        String endName = rd.getLocalName();
        readAttributes(rd);
        // A self-closing element has no children, so the fields keep their current values.
        if (rd.isEmptyElement())
        {
            return;
        }
    
        // performedRead is set after skip() has already moved the reader on;
        // node type 15 is an end element, 1 a start element.
        boolean performedRead = false;
        // When skip() has already advanced the reader, performedRead short-circuits read(), so the
        // node it landed on is examined rather than passed over.
        while ((performedRead || rd.read()) && !rd.isEOF()
                && (rd.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(rd.getLocalName(), endName)))
        {
            // Text, whitespace and other non-element nodes are ignored.
            if (rd.getNodeType() != XmlNodeKind.Element)
            {
                performedRead = false;
                continue;
            }
            switch (com.aspose.slides.internal.odf.AccElementData.elementNames.indexOf(rd.getLocalName()))
            {
                case 0:
                {
                    // A repeated accPr child replaces the earlier one, so the last occurrence
                    // wins.
                    this.accPrData = new MathAccentProperties(rd);
                    performedRead = false;
                    break;
                }
                case 1:
                {
                    this.effectData = new MathArgument(rd);
                    performedRead = false;
                    break;
                }
                default:
                {
                    // Unrecognised child elements are skipped together with their content.
                    rd.skip();
                    performedRead = true;
                    break;
                }
            }
        }
    }
    
    /**
     * Writes this element and its children to an OoxmlRelationshipWriter.
     */
    @Override
    public void writeContent(String prefix,
                         com.aspose.slides.internal.markup.OoxmlRelationshipWriter wr,
                         String name)
    {
        wr.writeStartElement(prefix, name, (String)(null));
        // accPr is optional, so it is written only when present.
        if (null != this.accPrData)
        {
            this.accPrData.writeContent("m", wr, "accPr");
        }
        // e is always written with the fixed m prefix, whatever prefix was passed for this
        // element.
        this.effectData.writeContent("m", wr, "e");
        wr.writeEndElement();
    }
}
