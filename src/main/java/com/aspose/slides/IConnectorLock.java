/*
 * Read-write boolean flags for the ways a connector can be locked;
 * ConnectorLockSerializer.readLock sets all ten from a lock element. The position flag is named
 * PositionMove rather than following the ...Locked pattern.
 */
package com.aspose.slides;

public interface IConnectorLock
{
	boolean getAdjustHandlesLocked();
	void setAdjustHandlesLocked(boolean value);
	boolean getArrowheadsLocked();
	void setArrowheadsLocked(boolean value);
	boolean getAspectRatioLocked();
	void setAspectRatioLocked(boolean value);
	boolean getEditPointsLocked();
	void setEditPointsLocked(boolean value);
	boolean getGroupingLocked();
	void setGroupingLocked(boolean value);
	boolean getPositionMove();
	void setPositionMove(boolean value);
	boolean getRotateLocked();
	void setRotateLocked(boolean value);
	boolean getSelectLocked();
	void setSelectLocked(boolean value);
	boolean getShapeTypeLocked();
	void setShapeTypeLocked(boolean value);
	boolean getSizeLocked();
	void setSizeLocked(boolean value);
}
