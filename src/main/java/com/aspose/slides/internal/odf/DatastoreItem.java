/*
 * Reads and writes a datastore item element: an itemID GUID attribute plus at most one schemaRefs
 * child holding schema references. parseContent reads ds:itemID into itemId, builds schemaRefs
 * from a schemaRefs child and skips any other child. writeContent always uses the "ds" prefix and
 * the customXml namespace, writes the id as an uppercased GUID in braces, and then writes the
 * child if one is set. The factory delegate built in initDelegates creates the child through
 * addSchemaRefs, which refuses a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.exceptions.Exception;

public class DatastoreItem extends ElementBase
{
    public DatastoreItem() {init();}

    public DatastoreItem(XmlReader source)
    {
        parseElement(source);

    }

    /**
     * Position 0 holds the child element name schemaRefs, which parseContent matches against local
     * names. Position 1 holds the attribute name ds:itemID, which readAttributes matches.
     */
    private static final NameIndex itemIdAttr = new NameIndex("schemaRefs", "ds:itemID");

    /**
     * Throws Exception if a child is already set, so repeated calls through the factory delegate
     * yield at most one child. On success the new child is stored and returned.
     */
    private SchemaRefs addSchemaRefs()
    {
        if (schemaRefs != null)
        {
            throw new Exception("Only one <schemaRefs> element can be added.");
        }
        schemaRefs = new SchemaRefs();
        return schemaRefs;
    }

    @Override
    protected void initDelegates()
    {
        // The anonymous factory only forwards to addSchemaRefs, so every create call on it is
        // subject to the one-child rule.
        addSchemaRefsDelegate = new SchemaRefs.SchemaRefFactory()
        {
            @Override
            public SchemaRefs create()
            {
                return addSchemaRefs();
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".ds_CT_DatastoreItemElementData.AddSchemaRefsInternal()";
            }
        };
        setSchemaRefsDelegate = new SchemaRefs.SchemaRefAppender()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreItemElementData" +
                        ".SetSchemaRefsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".ds_CT_DatastoreSchemaRefsElementData)";
            }
        };
    }

    @Override
    protected void onConstructed()
    {


    }

    private void readAttributes(XmlReader source)
    {
        while (source.moveToNextAttribute())
        {
            if ("xmlns".equals(source.getPrefix()))
                continue;
            boolean isParsed = false;
            // The qualified name is matched first, and resolveName is tried only when that misses.
            // The value is parsed by the Guid constructor into a new Guid, which replaces the
            // field's object.
            if (itemIdAttr.indexOf(source.getName()) == 1)
            {
                itemId = new Guid(source.getValue());
                isParsed = true;
            }
            if (isParsed)
                continue;
            if (itemIdAttr.indexOf(resolveName(source)) == 1)
            {
                itemId = new Guid(source.getValue());
            }
        }
        source.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Overwrites the existing itemId object in place instead of assigning a new one.
        Guid.EMPTY.copyTo(itemId);
    }

    @Override
    protected void parseContent(XmlReader source)
    {
        String endTagName = source.getLocalName();
        readAttributes(source);
        if (source.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !source.isEof() || source.read()) &&
               (source.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(source.getLocalName(), endTagName)))
        {
            skipped = false;
            switch (source.getNodeType())
            {
                case 1:
                    // The SchemaRefs constructor reads the child from the reader. A later
                    // schemaRefs child replaces an earlier one without going through the check in
                    // addSchemaRefs.
                    if (itemIdAttr.indexOf(source.getLocalName()) == 0)
                    {
                        schemaRefs = new SchemaRefs(source);
                        continue;
                    }
                    else
                    {
                        source.skip(); // unknown element
                        skipped = true;
                        continue;
                    }
                default:
                    continue;
            }
        }
    }

    public final SchemaRefs.SchemaRefFactory getAddSchemaRefsDelegate()
    {
        return addSchemaRefsDelegate;
    }

    private SchemaRefs.SchemaRefAppender setSchemaRefsDelegate;

    /**
     * Starts as a new Guid so that setItemId and resetFields have an object to copy into.
     */
    private Guid itemId = new Guid();

    private SchemaRefs schemaRefs;

    private SchemaRefs.SchemaRefFactory addSchemaRefsDelegate;

    public final void setItemId(Guid value)
    {
        // Copies into the held itemId through copyTo rather than storing value itself.
        value.copyTo(itemId);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        // The prefix argument is not used here: the element is always written as ds with the
        // customXml namespace URI.
        writer.writeStartElement(
            "ds", name,
            "http://schemas.openxmlformats.org/officeDocument/2006/customXml");
        // The formatted text of a copy of itemId is uppercased and wrapped in braces, so a
        // formatted value x is written as "{" + uppercase x + "}".
        writer.writeUriAttribute(
            "ds:itemID", StringUtil.concat("{", StringUtil.toUpper(
                NameValidator.formatGuid(itemId.copy())), "}"));
        SchemaRefs subElement = schemaRefs;
        if (subElement != null)
            subElement.writeContent("ds", writer, "schemaRefs");
        writer.writeEndElement();
    }

    public final SchemaRefs getSchemaRefs()
    {
        return schemaRefs;
    }

    /**
     * Returns the held Guid object itself, not a copy.
     */
    public final Guid getItemId()
    {
        return itemId;
    }
}
