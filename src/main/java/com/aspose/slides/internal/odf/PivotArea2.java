/*
 * Reads one pivot-area XML element into typed fields and writes it back out. Attributes go into
 * the fields, and a nested pivotArea child goes into a PivotArea held in references.
 * readAttributes matches each attribute name against ATTRIBUTE_NAMES, first as written and then
 * through resolveName. parseContent reads the attributes first, then scans the children up to the
 * end tag that closes this element. resetFields sets the defaults that writeContent compares
 * against, so an attribute still holding its default is left out of the output. writeContent ends
 * by writing references as a nested pivotArea element after all the attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PivotArea2 extends ElementBase
{
    /**
     * Pane code from PaneType.parse. It starts as DEFAULT_PANE after reset, and writeContent omits
     * it while it equals that value.
     */
    private int pane;
    private boolean showHeader;
    private boolean label;
    private boolean data;
    private boolean extendable;
    /**
     * This field and the other long counters hold unsigned 32-bit values. The toUInt32 result is
     * masked with 0xFFFFFFFFL, so an int result of -1 is stored as 4294967295 rather than as a
     * negative long.
     */
    private long count;
    /**
     * Axis code from AxisType.parse. Its reset value is 0, and 0 is never written.
     */
    private int axis;
    private long dimension;
    private long start;
    private long min;
    private long max;
    private long activeRow;
    private long activeCol;
    private long previousRow;
    private long previousCol;
    private long click;
    /**
     * Raw r:id text. When it is non-null, writeContent also declares the r prefix for the
     * relationships namespace if the writer has no prefix bound to it yet.
     */
    private String relationshipId;
    /**
     * Nested pivotArea child. onConstructed sets it, and parseContent replaces it whenever it
     * meets a pivotArea element.
     */
    private PivotArea references;

    /**
     * Index order matters. readAttributes uses positions 1 to 17 as attribute cases, and
     * parseContent uses position 0 to recognise the pivotArea child. Reordering the names silently
     * rebinds those cases.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex( 
        "pivotArea",        
        "pane",
        "showHeader",
        "label",
        "data",
        "extendable",
        "count",
        "axis",
        "dimension",
        "start",
        "min",
        "max",
        "activeRow",
        "activeCol",
        "previousRow",
        "previousCol",
        "click",
        "r:id");
    
    /**
     * An attribute whose name matches neither lookup is ignored. A repeated attribute overwrites
     * the earlier value. The closing moveToElement takes the reader from the last attribute back
     * to the element node, so parseContent can test isEmptyElement and read the children.
     */
    private void readAttributes(XmlReader xmlReader)
    {
        
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations carry no field data, so they are skipped before any lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) continue;

            boolean matched = true;

            // The first lookup uses the qualified name as written. For example, an attribute
            // written as r:id hits index 17 directly.
            switch(ATTRIBUTE_NAMES.indexOf(xmlReader.getName()))        
            {
                case 1:
                    this.pane = PaneType.parse(xmlReader.getValue());
                    break;
                case 2:
                    this.showHeader = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    this.label = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    this.data = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 5:
                    this.extendable = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 6:
                    // For example, the text 7 stores 7, and the largest storable value is
                    // 4294967295.
                    this.count = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 7:
                    this.axis = AxisType.parse(xmlReader.getValue());
                    break;
                case 8:
                    this.dimension = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 9:
                    this.start = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 10:
                    this.min = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11:
                    this.max = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 12:
                    this.activeRow = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 13:
                    this.activeCol = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    this.previousRow = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 15:
                    this.previousCol = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 16:
                    this.click = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 17:
                    this.relationshipId = xmlReader.getValue();
                    break;
                default:
                    matched = false;                   
                    break;
            }

            // Only names missing from the table reach the second lookup, so a matched attribute is
            // never applied twice.
            if (matched) continue;      
            
            // retry with the namespace-resolved attribute name
            switch(ATTRIBUTE_NAMES.indexOf(resolveName(xmlReader)))  
            {
                case 1:
                    this.pane = PaneType.parse(xmlReader.getValue());
                    break;
                case 2:
                    this.showHeader = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    this.label = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    this.data = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 5:
                    this.extendable = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 6:
                    this.count = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 7:
                    this.axis = AxisType.parse(xmlReader.getValue());
                    break;
                case 8:
                    this.dimension = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 9:
                    this.start = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 10:
                    this.min = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11:
                    this.max = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 12:
                    this.activeRow = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 13:
                    this.activeCol = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    this.previousRow = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 15:
                    this.previousCol = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 16:
                    this.click = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 17:
                    this.relationshipId = xmlReader.getValue();
                    break;
                default:                                   
                    break;
            }
        }       
       
        xmlReader.moveToElement();
    }
    
    @Override
    protected void onConstructed()
    {
        // Gives references an empty PivotArea, so writeContent has a child object to write even
        // when no pivotArea element was read.
        this.references = new PivotArea();
    }
    
    /**
     * Pane code for topLeft. resetFields assigns it, and writeContent treats it as the default to
     * omit.
     */
    public static final int DEFAULT_PANE = PaneType.parse("topLeft");

    /**
     * Sets the flags to false, the numbers to 0, pane to DEFAULT_PANE and axis to 0, matching the
     * omission tests in writeContent. relationshipId and references are not assigned here.
     */
    @Override
    protected void resetFields()
    {
        this.pane = DEFAULT_PANE;
        this.showHeader = false;
        this.label = false;
        this.data = false;
        this.extendable = false;
        this.count = 0l;
        this.axis = 0;
        // Masking a zero constant still gives 0, so these counters simply start at 0.
        this.dimension = 0l & 0xFFFFFFFFL;
        this.start = 0l & 0xFFFFFFFFL;
        this.min = 0l & 0xFFFFFFFFL;
        this.max = 0l & 0xFFFFFFFFL;
        this.activeRow = 0l & 0xFFFFFFFFL;
        this.activeCol = 0l & 0xFFFFFFFFL;
        this.previousRow = 0l & 0xFFFFFFFFL;
        this.previousCol = 0l & 0xFFFFFFFFL;
        this.click = 0l & 0xFFFFFFFFL;    
    }
  
    @Override
    protected void parseContent(XmlReader xmlReader) 
    {
        boolean flag;
        // The local name is captured before readAttributes moves the reader. The loop below stops
        // at the end tag carrying this same name.
        String startEl = xmlReader.getLocalName();

        readAttributes(xmlReader);

        // An empty element has no children and no separate end tag, so scanning past it would read
        // into the following content.
        if (xmlReader.isEmptyElement())
            return;

        flag = false;

        // a skipped element leaves the reader on the next node, so no read() is needed then
        while (((flag && !xmlReader.isEOF()) || xmlReader.read())
                && ((xmlReader.getNodeType() != XmlNodeKind.EndElement) || !StringHelper.equals(xmlReader.getLocalName(), startEl)))
        {
            // Cleared on every pass, so the next loop test calls read() unless this pass skipped
            // an element.
            flag = false;

            // Text, whitespace, comments and other non-element nodes are passed over.
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;

            // Only the name at index 0, pivotArea, has a case. A child whose name matches an
            // attribute entry, such as pane at index 1, falls to default and is skipped like any
            // unknown element.
            switch(ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName()))
            {
                default:
                    xmlReader.skip();
                    flag = true;
                    break;
                case 0:
                    // Each pivotArea child replaces references, so only the last one read is kept.
                    this.references = new PivotArea(xmlReader); 
                    break;
            }
        }      
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xmlWriter, String nodeName)
    {
        // The caller supplies prefix and nodeName, so the same object can be written under any
        // element name.
        xmlWriter.writeStartElement(prefix, nodeName, null);

        // Each attribute is written only when it differs from its resetFields value. For example,
        // pane topLeft, showHeader false or count 0 produce no attribute.
        if (this.pane != DEFAULT_PANE)          
            xmlWriter.writeUriAttribute("pane", PaneType.toString(this.pane));
        // Inside each boolean test the ternary can only yield 1, so a set flag is written as 1.
        if (this.showHeader)
            xmlWriter.writeUriAttribute("showHeader",  this.showHeader ?  "1" : "0");
        if (this.label)
            xmlWriter.writeUriAttribute("label", this.label ? "1" : "0");
        if (this.data)
            xmlWriter.writeUriAttribute("data", this.data ? "1" : "0");
        if (this.extendable)
            xmlWriter.writeUriAttribute("extendable", this.extendable ? "1" : "0");
        // Numbers are written as decimal text through XmlConvert.toString. The mask keeps the zero
        // test on the low 32 bits.
        if ((this.count & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("count", XmlConvert.toString(this.count));
        if (this.axis != 0)
            xmlWriter.writeUriAttribute("axis", AxisType.format(this.axis));
        if ((this.dimension & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("dimension", XmlConvert.toString(this.dimension));
         if ((this.start & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("start", XmlConvert.toString(this.start));
         if ((this.min & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("min", XmlConvert.toString(this.min));
         if ((this.max & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("max", XmlConvert.toString(this.max));
         if ((this.activeRow & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("activeRow", XmlConvert.toString(this.activeRow));
         if ((this.activeCol & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("activeCol", XmlConvert.toString(this.activeCol));
         if ((this.previousRow & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("previousRow", XmlConvert.toString(this.previousRow));
         if ((this.previousCol & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("previousCol", XmlConvert.toString(this.previousCol));
         if ((this.click & 0xFFFFFFFFL) != 0)
            xmlWriter.writeUriAttribute("click", XmlConvert.toString(this.click));

        if (this.relationshipId != null)
        {
            // The namespace declaration must come before r:id so that the prefix on the attribute
            // resolves.
            if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                xmlWriter.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

            xmlWriter.writeUriAttribute("r:id", this.relationshipId);
        }
        
        // The child is written only after every attribute, because attributes must precede any
        // child content of the element.
        this.references.writeContent("ssml", xmlWriter, "pivotArea");
        xmlWriter.writeEndElement();
    }

    public abstract static class PivotAreaAppender extends Delegate
    {
    }

    public abstract static class PivotAreaHandler extends Delegate
    {
    }

    /**
     * Builds a default instance through init. The XmlReader constructor builds the instance
     * through parseElement instead.
     */
    public PivotArea2()
    {
        init();
    }

    public PivotArea2(XmlReader xmlReader) 
    {
        parseElement(xmlReader);        
    }
    
    @Override
    protected void initDelegates()
    {        
    }
}
