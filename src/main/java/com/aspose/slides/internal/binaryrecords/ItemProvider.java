/*
 * Gives access to a style atom and three text records by position; ListItemContainer and
 * ListTimeContainer implement it.
 */
package com.aspose.slides.internal.binaryrecords;

public interface ItemProvider
{
	public abstract TextRecord getFirstItem();

	public abstract TextRecord getSecondItem();

	public abstract TextRecord getThirdItem();

	public abstract StyleAtom getStyle();
}
