/*
 * Holds the ordered schemaRef children of a schemaRefs element in schemaRefList. Entries arrive
 * either from parsing, where each schemaRef child is built from the reader and appended, or from
 * create calls on the factory delegate. toArray returns them as an array, and writeContent writes
 * them in list order with the "ds" prefix. The list is created only in resetFields, so that method
 * must have run before any parse, add or write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SchemaRefs extends ElementBase
{
    public SchemaRefs() {init();}

    public SchemaRefs(XmlReader source) { parseElement(source); }

    private static final NameIndex schemaRefAttr = new NameIndex("schemaRef");

    private void readAttributes(XmlReader source)
    {
        // the element has no attributes to read
    }

    /**
     * No limit applies here, unlike the single child in DatastoreItem. Each call appends a new
     * empty SchemaRef at the end, so two calls give two entries.
     */
    private SchemaRef addSchemaRef()
    {
        SchemaRef newElement = new SchemaRef();
        schemaRefList.addItem(newElement);
        return newElement;
    }

    @Override
    protected void onConstructed()
    {


    }

    @Override
    protected void initDelegates()
    {
        // getAddSchemaRefDelegate returns this factory, and each create call on it adds to this
        // instance's list.
        addSchemaRefDelegate = new SchemaRef.UriFactory()
        {
            @Override
            public SchemaRef create()
            {
                return addSchemaRef();
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".ds_CT_DatastoreSchemaRefsElementData.AddSchemaRefInternal()";
            }
        };
        appendSchemaRefDelegate = new SchemaRef.UriAppender()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".ds_CT_DatastoreSchemaRefsElementData.AppendSchemaRefInternal(Aspose.Slides" +
                        ".PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefElementData)";
            }
        };
    }

    @Override
    protected void resetFields()
    {
        // Replaces the list with a new empty one, discarding any entries held before.
        schemaRefList = new List();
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
                    // Only schemaRef children are kept, in document order. For example, three
                    // schemaRef children give three entries, and any other child is skipped.
                    if (schemaRefAttr.indexOf(source.getLocalName()) == 0)
                    {
                        SchemaRef newElement = new SchemaRef(source);
                        schemaRefList.addItem(newElement);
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

    /**
     * The array follows list order, so entries come out in the order they were parsed or added.
     */
    public final SchemaRef[] toArray()
    {
        return schemaRefList.toArray(new SchemaRef[] { });
    }

    private SchemaRef.UriFactory addSchemaRefDelegate;

    private SchemaRef.UriAppender appendSchemaRefDelegate;

    private List<SchemaRef> schemaRefList;


    public static abstract class SchemaRefAppender
        extends Delegate
    {
    }

    /**
     * DatastoreItem implements create to return its single SchemaRefs through addSchemaRefs.
     */
    public static abstract class SchemaRefFactory
        extends Delegate
    {
        public abstract SchemaRefs create();
    }

    public final SchemaRef.UriFactory getAddSchemaRefDelegate()
    {
        return addSchemaRefDelegate;
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The finally block disposes the enumerator even if a child's writeContent throws, and
        // does so only when the enumerator can be cast to IDisposable.
        List.Enumerator<SchemaRef> enumerator = schemaRefList.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                SchemaRef element = enumerator.next();
                // Every child is written under the fixed "ds" prefix with the element name
                // schemaRef, whatever prefix this element itself uses.
                element.writeContent("ds", writer, "schemaRef");
            }
        }
        finally
        {
            if (TypeHelper.canCast(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }
}
