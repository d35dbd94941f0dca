package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Master kinds other than the slide master (the handout master), read with the pml-slide schema.
 */
public abstract class BasePart extends OpcPartBase {
    public static final String[] schemaNames = new String[]{"pml-slide.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public SchemaSet getSchema() {
        return schemaSet;
    }
}
