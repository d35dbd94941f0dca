package com.aspose.slides.internal.schema;

import java.util.ArrayList;

/**
 * The components a schema object holds (a schema's items, a group's members, attributes,
 * constraints), in document order.
 */
public class SchemaObjectList extends ArrayList<SchemaObject> {
}
