package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.QName;

import java.util.LinkedHashMap;

/**
 * Schema components by qualified name (a schema's notations, a type's attribute uses).
 */
public class FacetCollection extends LinkedHashMap<QName, SchemaObject> {
}
