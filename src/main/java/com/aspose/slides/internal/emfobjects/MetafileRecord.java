package com.aspose.slides.internal.emfobjects;

/**
 * Base of the EMF object records of this package (transform, font tables, brush, log font, record
 * list): each record is a value compared and hashed by its own fields.
 */
public abstract class MetafileRecord {
}
