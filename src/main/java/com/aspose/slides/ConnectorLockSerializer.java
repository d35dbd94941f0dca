/*
 * Copies ten connector lock flags between a lock object and a lock element. writeLock has the
 * factory create the element and fills each flag from the lock, and readLock sets each lock flag
 * from an existing element. Both methods use the same ten flag pairs, so a new lock flag has to be
 * added to both.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorLocking;

/**
 * Maps each connector lock to the matching "no..." flag of the lock element.
 */
class ConnectorLockSerializer
{
	static void writeLock(ConnectorLock lock, ConnectorLocking.ExtLstFactory factory)
	{
		ConnectorLocking e = factory.create();
		e.setNoGrouping(lock.getGroupingLocked());
		e.setNoSelect(lock.getSelectLocked());
		e.setNoRot(lock.getRotateLocked());
		e.setNoChangeAspect(lock.getAspectRatioLocked());
		// Position is read through getPositionMove rather than a ...Locked getter, and it pairs
		// with noMove in both directions.
		e.setNoMove(lock.getPositionMove());
		e.setNoResize(lock.getSizeLocked());
		e.setNoEditPoints(lock.getEditPointsLocked());
		e.setNoAdjustHandles(lock.getAdjustHandlesLocked());
		e.setNoChangeArrowheads(lock.getArrowheadsLocked());
		e.setNoChangeShapeType(lock.getShapeTypeLocked());
	}

	static void readLock(IConnectorLock lock, ConnectorLocking e)
	{
		lock.setGroupingLocked(e.isNoGrouping());
		lock.setSelectLocked(e.isNoSelect());
		lock.setRotateLocked(e.isNoRot());
		lock.setAspectRatioLocked(e.isNoChangeAspect());
		lock.setPositionMove(e.isNoMove());
		lock.setSizeLocked(e.isNoResize());
		lock.setEditPointsLocked(e.isNoEditPoints());
		lock.setAdjustHandlesLocked(e.isNoAdjustHandles());
		lock.setArrowheadsLocked(e.isNoChangeArrowheads());
		lock.setShapeTypeLocked(e.isNoChangeShapeType());
	}
}
