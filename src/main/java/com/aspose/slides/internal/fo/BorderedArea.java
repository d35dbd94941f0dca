package com.aspose.slides.internal.fo;

/**
 * A table element with collapsing borders: before and after edges as normal/leading/rest triples,
 * start and end edges as single borders.
 */
public class BorderedArea
{
	public BorderTriple beforeBorders;
	public BorderTriple afterBorders;
	public BorderSpec startBorder;
	public BorderSpec endBorder;
}
