package com.aspose.slides.internal.opc;

/**
 * Content type of a part that holds data of its own format rather than markup; PresentationPartSet
 * keeps such a part as its data part.
 */
public abstract class DataPart extends MediaTypeBase {
}
