/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.aspose.slides.internal.records;

public abstract class RecordBase {
}
