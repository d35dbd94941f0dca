/*
 * Holds one protected-range entry: a 16-bit password hash, an sqref string, a name and an optional
 * security descriptor, all read from and written to XML attributes. readAttributes looks each name
 * up as written and then through resolveName, and parseContent skips every child element. The hash
 * is parsed from hexadecimal text. It is written back as four uppercase hex digits unless it
 * equals the 0xFFFF default that resetFields sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.UInt16Helper;
import com.aspose.slides.ms.System.Int32Helper;

public class ProtectedRange extends ElementBase
{
    /**
     * Only the low 16 bits take part in the default test and in output. A value of 0xFFFF means no
     * password attribute is written.
     */
    private int passwordHash;
    private String sqref;
    private String name;
    private String securityDescriptor;

    /**
     * Indices 0 to 3 match the cases in readAttributes. No child element name has a case.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex( 
        "password",
        "sqref",
        "name",
        "securityDescriptor");

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix())) continue;

            boolean matched = true;

            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getName()))
            {
                // For example, the text 83AF parses to 0x83AF, which writeContent later writes
                // back as 83AF.
                case 0:
                    // hexadecimal number style
                    this.passwordHash = UInt16Helper.parseWithStyles(xmlReader.getValue(), 515);
                    break;
                case 1:
                    // sqref, name and securityDescriptor are stored as raw text with no parsing.
                    this.sqref = xmlReader.getValue();
                    break;
                case 2:
                    this.name = xmlReader.getValue();
                    break;
                case 3:
                    this.securityDescriptor = xmlReader.getValue();
                    break;
                default:
                    matched = false;                   
                    break;
            }

            // A name matched by the first lookup is not looked up again.
            if (matched) continue;

            // retry with the namespace-resolved attribute name
            switch (ATTRIBUTE_NAMES.indexOf(resolveName(xmlReader)))
            {
                case 0:
                    this.passwordHash = UInt16Helper.parseWithStyles(xmlReader.getValue(), 515);
                    break;
                case 1:
                    this.sqref = xmlReader.getValue();
                    break;
                case 2:
                    this.name = xmlReader.getValue();
                    break;
                case 3:
                    this.securityDescriptor = xmlReader.getValue();
                    break;
                default:          
                    break;
            }
        }   
   
        // Moves back from the last attribute to the element, so the isEmptyElement test in
        // parseContent sees the element.
        xmlReader.moveToElement();
    }
    
    /**
     * Sentinel default. A parsed FFFF is treated the same as an absent attribute and is omitted on
     * write.
     */
    private static final int DEFAULT_PASSWORD_HASH = 0xFFFF;

    @Override
    protected void resetFields() 
    {
        // Only the hash gets a default value. The three strings are not assigned here.
        this.passwordHash = DEFAULT_PASSWORD_HASH; 
    }

    @Override
    protected void parseContent(XmlReader xmlReader) 
    {
        boolean flag;
        String startEl = xmlReader.getLocalName();

        readAttributes(xmlReader);

        // An empty element has no children or end tag to scan for.
        if (xmlReader.isEmptyElement())
            return;

        flag = false;

        // a skipped element leaves the reader on the next node, so no read() is needed then
        while (((flag && !xmlReader.isEOF()) || xmlReader.read())
                && ((xmlReader.getNodeType() != XmlNodeKind.EndElement) || !StringHelper.equals(xmlReader.getLocalName(), startEl)))
        {
            flag = false;

            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;

            // No child name has a case, so every child element is skipped, and flag is set to
            // avoid an extra read().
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

        // For example, a hash of 0xA1 is written as 00A1, because X4 pads to four digits. Both the
        // test and the output use the low 16 bits.
        if ((this.passwordHash & 0xFFFF) != DEFAULT_PASSWORD_HASH)
            xmlWriter.writeUriAttribute("password", Int32Helper.toStringFormat(this.passwordHash & 0xFFFF & 0xFFFF, "X4"));

        // sqref and name are written on every call, while securityDescriptor is written only when
        // set.
        xmlWriter.writeUriAttribute("sqref", this.sqref);
        xmlWriter.writeUriAttribute("name", this.name);

        if (this.securityDescriptor != null)
            xmlWriter.writeUriAttribute("securityDescriptor", this.securityDescriptor);

        xmlWriter.writeEndElement();
    }

    public ProtectedRange()
    {
        init();       
    }

    public ProtectedRange(XmlReader xmlReader)
    {
        parseElement(xmlReader); 
    }

    public abstract static class ProtectedRangeAppender extends Delegate
    {
    }

    public abstract static class ProtectedRangeHandler extends Delegate
    {
    }

    @Override    
    protected void onConstructed()
    {        
    }

    @Override
    protected void initDelegates()
    {        
    }
}
