/*
 * Reads and writes the datastore item of a custom XML properties part, which carries a custom XML
 * part's class id and the schema namespaces it refers to. Each method wraps its work in the base
 * serializer's begin and end calls around the reader or writer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.odf.DatastoreItem;
import com.aspose.slides.internal.odf.SchemaRef;

public class CustomXmlPartSerializer extends BaseSerializer
{
    public CustomXmlPartSerializer(PackagePart2 part, PartRegistry registry)
    {
        super(part, registry);
    }

    public CustomXmlPartSerializer(PackagePart2 part, PresentationResources resources) {
        super(part, resources);
    }
    
    final void readDatastoreItem(ICustomXmlPart customXmlPart)
    {
        beginRead();
        
        // The whole part is scanned, so if several datastoreItem elements appear, the values of
        // the last one stay on the part.
        while (getReader().read())
        {
            // 1 is an element node
            if (getReader().getNodeType() == 1 &&
                "datastoreItem".equals(getReader().getLocalName()))
            {
                List<String> namespaces = new List<String>();
                DatastoreItem datastoreItem = new DatastoreItem(getReader());
                // A missing schema reference list leaves the namespace array empty rather than
                // null.
                if (datastoreItem.getSchemaRefs() != null && datastoreItem.getSchemaRefs().getItems() != null)
                {
                    for (SchemaRef schemaRef : datastoreItem.getSchemaRefs().getItems())
                    {
                        namespaces.addItem(schemaRef.getUri());
                    }
                }
                
                ((CustomXmlPart)customXmlPart).setClassIdHolder(datastoreItem.getItemId().getValue());
                ((CustomXmlPart)customXmlPart).setNamespaceSchemas(namespaces.<String>toArray(new String[0]));
            }
        }
        
        endRead();
    }
    
    final void writeDatastoreItem(ICustomXmlPart customXmlPart)
    {
        beginWrite();
        
        DatastoreItem datastoreItem = new DatastoreItem();
        datastoreItem.copyItemIdTo(((CustomXmlPart)customXmlPart).getClassIdHolder().getValue());
        
        // The schema reference container is created even when there are no namespaces, so an empty
        // list is still written.
        if (datastoreItem.getSchemaRefs() == null)
        {
            datastoreItem.getAddSchemaRefsDelegate().create();
        }
        
        for (String namespace : customXmlPart.getNamespaceSchemas())
        {
            datastoreItem.getSchemaRefs().getAddDelegate().create().setUri(namespace);
        }
        
        // The root element is written under the local name datastoreItem, which is the name the
        // reader looks for.
        datastoreItem.writeContent(null, getWriter(), "datastoreItem");
        endWrite();
    }
}
