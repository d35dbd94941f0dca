/*
 * Models an element whose "val" attribute is converted to and from an int by GroupingEnum, with
 * the default taken from parsing "standard". Parsing sets the value from val and skips all child
 * elements. Writing leaves val out when the value equals that default, so an element at its
 * default is written as an empty tag. The static block computes standardDefault once; resetFields
 * and writeContent both use it, which keeps the default and the omission rule in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StandardModeElement extends ElementBase 
{
    /**
     * Public so other code can compare with the default; it is set once, in the static block, by
     * GroupingEnum.parse.
     */
    public static final int standardDefault;
    private static final NameIndex valAttr;
    private int value;
    
    public StandardModeElement() 
    {
        this.init();
    }
    
    public StandardModeElement(final XmlReader reader) 
    {
        this.parseElement(reader);
    }
    
    /**
     * Ignores xmlns-prefixed attributes and tries the raw qualified name before the name from
     * resolveName, so either form of val is passed to GroupingEnum.parse. A repeated val
     * overwrites the earlier one.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean valid = true;
            if (StandardModeElement.valAttr.indexOf(xmlReader.getName()) != 0) {
                valid = false;
            }
            else {
                this.value = GroupingEnum.parse(xmlReader.getValue());
            }
            if (!valid && StandardModeElement.valAttr.indexOf(this.resolveName(xmlReader)) == 0) {
                this.value = GroupingEnum.parse(xmlReader.getValue());
            }
        }
        // Puts the reader back on the element so the isEmptyElement check in parseContent looks at
        // the element, not its last attribute.
        xmlReader.moveToElement();
    }
    
    @Override
    protected void resetFields() {
        // The value is always restored from the shared default, not from a literal, so changing
        // the static block changes both resetting and omission.
        this.value = StandardModeElement.standardDefault;
    }
    
    public final void setValue(final int value) {
        this.value = value;
    }
    
    @Override
    protected void parseContent(final XmlReader reader) {
        final String name = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing tag has no content and no end tag, so the method returns before the child
        // loop.
        if (reader.isEmptyElement()) {
            return;
        }
        // Node type 1 is an element, 15 an end element; after skip() the reader already stands on the next node
        boolean readNext = true;
        // Each child element is skipped whole and readNext is cleared so the next node is not read
        // past. The loop stops on the end tag whose local name matches this element's, or when
        // read returns false.
        while ((!readNext && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) {
            readNext = true;
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            StandardModeElement.valAttr.indexOf(reader.getLocalName());
            reader.skip();
            readNext = false;
        }
    }
    
    @Override
    public void writeContent(final String emitterName, final OoxmlRelationshipWriter context, final String name) {
        context.writeStartElement(emitterName, name, null);
        final int value = this.value;
        // The whole int is compared with no masking, because GroupingEnum values are not
        // truncated; only an exact match with standardDefault leaves val out.
        if (value != StandardModeElement.standardDefault) {
            context.writeUriAttribute("val", GroupingEnum.format(value));
        }
        context.writeEndElement();
    }
    
    @Override
    protected void onConstructed() {
    }
    
    @Override
    protected void initDelegates() {
    }
    
    public final int getValue() {
        return this.value;
    }
    
    static {
        // standardDefault must be set before any instance runs resetFields, and the static
        // initializer ensures this because it runs before the first constructor.
        standardDefault = GroupingEnum.parse("standard");
        valAttr = new NameIndex("val");
    }
    
    public abstract static class ValueBase extends Delegate
    {
    }
    
    public abstract static class ValueFactory extends Delegate
    {
        public abstract StandardModeElement create();
    }
}
