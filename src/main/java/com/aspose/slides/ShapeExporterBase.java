package com.aspose.slides;

/**
 * Base of ComponentHolder; it declares no members.
 */
public abstract class ShapeExporterBase {
}
