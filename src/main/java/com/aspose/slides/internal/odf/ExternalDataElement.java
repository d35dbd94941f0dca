/*
 * Models an element that points to external data through a relationship id in its r:id attribute
 * and may hold one autoUpdate child as a BooleanElement2. Parsing sets relId from the attribute,
 * builds autoUpdate from a matching child element and skips every other child. Writing binds the
 * prefix r to the relationships namespace when the writer has no prefix for it, then writes r:id
 * and, when present, the autoUpdate child. initDelegates creates a factory that refuses a second
 * autoUpdate and a setter that replaces it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ExternalDataElement extends ElementBase 
{
    /**
     * Entry 0, "autoUpdate", is matched against child element names, and entry 1, "r:id", against
     * attribute names; the checks below depend on this order.
     */
    private static final NameIndex attrNames;
    private String relId;
    private BooleanElement2.BooleanFactory autoUpdateFactory;
    private BooleanElement2 autoUpdate;
    private BooleanElement2.BooleanElementSetter autoUpdateSetter;
    
    public ExternalDataElement() 
    {
        init();
    }
    
    public ExternalDataElement(XmlReader reader) 
    {
        parseElement(reader);
    }
    
    /**
     * Throws when autoUpdate is already set, so the factory can create only one. Parsing and the
     * setter delegate assign the field directly and do not go through this check.
     */
    private BooleanElement2 addAutoUpdate() 
    {
        if (this.autoUpdate != null) 
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <autoUpdate> element can be added.");
        }
        return this.autoUpdate = new BooleanElement2();
    }
    
    private void setAutoUpdate(final BooleanElement2 value) 
    {
        this.autoUpdate = value;
    }
    
    /**
     * Ignores xmlns-prefixed attributes, then matches r:id by its raw qualified name, and by the
     * name from resolveName only when the raw name fails. The value is stored as it is, with no
     * parsing, and a repeated r:id overwrites the earlier one.
     */
    private void readAttributes(XmlReader reader) 
    {
        while (reader.moveToNextAttribute()) 
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean valid;
            if (ExternalDataElement.attrNames.indexOf(reader.getName()) != 1) 
            {
                valid = false;
            }
            else 
            {
                this.relId = reader.getValue();
                valid = true;
            }
            if (!valid && ExternalDataElement.attrNames.indexOf(this.resolveName(reader)) == 1) 
            {
                this.relId = reader.getValue();
            }
        }
        // Returns the reader to the element so the isEmptyElement check and the child loop start
        // from it.
        reader.moveToElement();
    }
    
    @Override
    protected void resetFields() 
    {
    }
    
    @Override
    protected void parseContent(XmlReader reader) 
    {
        final String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) 
        {
            return;
        }
        // Node type 1 is an element, 15 an end element; after skip() the reader already stands on the next node
        boolean readNext = true;
        while ((!readNext && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))) 
        {
            readNext = true;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            // A second autoUpdate child replaces the first here instead of throwing, unlike
            // addAutoUpdate.
            if (ExternalDataElement.attrNames.indexOf(reader.getLocalName()) == 0) 
            {
                this.autoUpdate = new BooleanElement2(reader);
                continue;
            }
            // Any other child is skipped whole, together with its descendants; readNext is cleared
            // because skip already leaves the reader on the next node.
            reader.skip();
            readNext = false;
        }
    }
    
    public final void setRelId(final String value) 
    {
        this.relId = value;
    }
    
    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName) 
    {
        writer.writeStartElement(prefix, localName, null);
        // Writes the xmlns:r declaration only when the writer has no prefix bound to the
        // relationships namespace, so it does not repeat a declaration that is already in scope.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) 
        {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // r:id is written on every call, whether or not relId was set.
        writer.writeUriAttribute("r:id", this.relId);
        final BooleanElement2 autoUpdate = this.autoUpdate;
        if (autoUpdate != null) 
        {
            // Written as c:autoUpdate under the fixed prefix "c", only when an autoUpdate is
            // present.
            autoUpdate.writeContent("c", writer, "autoUpdate");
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
        // The factory and setter are anonymous delegates bound to this instance; the string each
        // one returns is only an identifier for the delegate.
        this.autoUpdateFactory = new BooleanElement2.BooleanFactory() {
            @Override
            public BooleanElement2 create() {
                return ExternalDataElement.this.addAutoUpdate();
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExternalDataElementData.AddAutoUpdateInternal()";
            }
        };
        this.autoUpdateSetter = new BooleanElement2.BooleanElementSetter() {
            @Override
            public void set(final BooleanElement2 value) {
                ExternalDataElement.this.setAutoUpdate(value);
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExternalDataElementData.SetAutoUpdateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
    }
    
    public final BooleanElement2.BooleanFactory getAutoUpdateFactory() {
        return this.autoUpdateFactory;
    }
    
    public final String getRelId() {
        return this.relId;
    }
    
    public final BooleanElement2 getAutoUpdate() {
        return this.autoUpdate;
    }
    
    static {
        attrNames = new NameIndex("autoUpdate", "r:id");
    }
    
    public abstract static class AutoUpdateSetter extends Delegate
    {
        public abstract void apply(ExternalDataElement data);
    }
    
    public abstract static class ExternalDataFactory extends Delegate
    {
        public abstract ExternalDataElement create();
    }
}
