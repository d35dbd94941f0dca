/*
 * Base for content types of XML parts, adding the schema, prefix-to-namespace map and required
 * flag passed along when a reader is set up for such a part. Subclasses supply getSchema; by
 * default no namespace map is given and reading is not required.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.schema.SchemaSet;

public abstract class PartContentType extends MediaTypeBase
{

    public static SchemaSet loadSchema(String[] names)
    {
        return null;
    }

    public abstract SchemaSet getSchema();

    public SortedList<String, String> getNamespaces()
    {
        return null;
    }

    public boolean isRequired()
    {
        return false;
    }
}
