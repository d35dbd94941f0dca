package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Notes slides and the notes master, read with the pml-slide schema like the other slide kinds.
 */
public abstract class NotesPartBase extends OpcPartBase {
    public static final String[] schemaNames = new String[]{"pml-slide.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public SchemaSet getSchema() {
        return schemaSet;
    }
}
