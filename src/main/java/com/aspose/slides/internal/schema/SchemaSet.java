package com.aspose.slides.internal.schema;

/**
 * A set of XML schemas that a reader validates part XML against. Content types hand it to
 * XmlUtil.createXmlReader; the schema loader builds it from the schema contexts it parses.
 */
public class SchemaSet {
}
