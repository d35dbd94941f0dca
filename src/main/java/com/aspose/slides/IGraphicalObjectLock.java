/*
 * Read-only view of four lock flags: aspect, position, selection and grouping.
 */
package com.aspose.slides;

public interface IGraphicalObjectLock
{
	boolean getAspectRatioLocked();
	boolean getPositionLocked();
	boolean getSelectLocked();
	boolean getGroupingLocked();
}
