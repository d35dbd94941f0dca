/*
 * Maps one XML element carrying five boolean flags to fields and back. readAttributes matches each
 * attribute by its written name, then by its resolveName form. parseContent reads the attributes
 * and then skips every child element, since the table has no child cases. writeContent emits only
 * the flags that differ from the resetFields defaults: false for the first four, and true for
 * gridLinesSet.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PrintOptions extends ElementBase
{
    private boolean horizontalCentered;
    private boolean verticalCentered;
    private boolean headings;
    private boolean gridLines;
    /**
     * Unlike the other four flags, this one defaults to true, so only an explicit false value is
     * ever written.
     */
    private boolean gridLinesSet;

    /**
     * Positions 0 to 4 match the switch cases in readAttributes. parseContent has no case at all,
     * so every child element is skipped.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex( 
        "horizontalCentered",
        "verticalCentered",
        "headings",
        "gridLines",
        "gridLinesSet");

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations are skipped before lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) continue;

            boolean matched = true;

            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getName()))
            {
                case 0:
                    // XmlConvert.toBoolean takes XML boolean text, so both 1 and true set the
                    // flag.
                    this.horizontalCentered = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 1:
                    this.verticalCentered = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    this.headings = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    this.gridLines = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    this.gridLinesSet = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    matched = false;                  
                    break;
            }

            // A name found by the first lookup is not looked up again.
            if (matched) continue;

            // retry with the namespace-resolved attribute name
            switch (ATTRIBUTE_NAMES.indexOf(resolveName(xmlReader)))
            {
                case 0:
                    this.horizontalCentered = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 1:
                    this.verticalCentered = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    this.headings = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    this.gridLines = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    this.gridLinesSet = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:          
                    break;
            }
        }   

        // Takes the reader from the last attribute back to the element, so the isEmptyElement
        // check in parseContent sees the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() 
    {
        this.horizontalCentered = false;
        this.verticalCentered = false;
        this.headings = false;
        this.gridLines = false;
        // This default matches the omission test in writeContent. For example, reading
        // gridLinesSet="1" and writing again produces no gridLinesSet attribute.
        this.gridLinesSet = true;    
    }

    @Override
    protected void parseContent(XmlReader xmlReader) 
    {
        // Captured before the attributes are read, so the loop can find the matching end tag.
        String startEl = xmlReader.getLocalName();

        this.readAttributes(xmlReader);
	
        if (xmlReader.isEmptyElement())
            return;
	
        boolean flag = false;
	
        // a skipped element leaves the reader on the next node, so no read() is needed then
        while (((flag && !xmlReader.isEOF()) || xmlReader.read())
                && ((xmlReader.getNodeType() != XmlNodeKind.EndElement) || !StringHelper.equals(xmlReader.getLocalName(), startEl)))
        {
            // Cleared each pass, so read() is called next unless a skip just moved the reader
            // forward.
            flag = false;
	    
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;
	    
            // Every child falls to default. skip() moves past the whole subtree, and flag tells
            // the loop test not to call read() again.
            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName()))
            {
                default:
                    xmlReader.skip();
                    flag = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xmlWriter, String nodeName)
    {
        xmlWriter.writeStartElement(prefix, nodeName, null);

        // For the first four flags the ternary can only give 1 here. For example, headings true
        // writes headings="1".
        if (this.horizontalCentered)
            xmlWriter.writeUriAttribute("horizontalCentered", this.horizontalCentered ? "1" : "0");
        if (this.verticalCentered != false)
            xmlWriter.writeUriAttribute("verticalCentered", this.verticalCentered ? "1" : "0");
        if (this.headings != false)
            xmlWriter.writeUriAttribute("headings", this.headings ? "1" : "0");
        if (this.gridLines != false)
            xmlWriter.writeUriAttribute("gridLines", this.gridLines ? "1" : "0");
        // Written only when gridLinesSet is false, producing gridLinesSet="0".
        if (this.gridLinesSet != true)
            xmlWriter.writeUriAttribute("gridLinesSet", this.gridLinesSet ? "1" : "0");
       
        xmlWriter.writeEndElement();
    }


    public PrintOptions()
    {
        init();
    }

    public PrintOptions(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    public abstract static class PrintOptionsVisitor extends Delegate
    {
        public abstract void visit(PrintOptions node);
    }

    @Override
    protected void onConstructed() 
    {        
    }

    @Override
    protected void initDelegates()
    {        
    }

    public abstract static class PrintOptionsHandler extends Delegate
    {
        
    }
}
