/*
 * Shared base for slide-like parts, whose single schema set is loaded from the slide schema when
 * the class is initialized and which subclasses cannot replace, because getSchema is final.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public abstract class SlidePartBase extends OpcPartBase {
    public static final String[] schemaNames = new String[]{"pml-slide.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public final SchemaSet getSchema() {
        return schemaSet;
    }

}
