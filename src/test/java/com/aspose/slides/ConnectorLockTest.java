/*
 * Tests how ConnectorLockHelper writes ConnectorLock settings to a ConnectorLocking element's
 * no-flags and reads them back, and that a BaseShapeLock ignores indexes outside its mask.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import com.aspose.slides.internal.odf.NonVisualConnectorProperties;
import com.aspose.slides.internal.odf.ConnectorLocking;
import org.junit.Test;

public class ConnectorLockTest
{
    @Test
    public void writeSetsTheMatchingNoFlags()
    {
        ConnectorLock lock = new ConnectorLock();
        lock.setPositionMove(true);
        lock.setShapeTypeLocked(true);
        NonVisualConnectorProperties props = new NonVisualConnectorProperties();
        // Writes through the adder from getCxnLocksAdder; flags not set on the lock, such as
        // noResize, stay false.
        ConnectorLockHelper.attachLock(lock, props.getCxnLocksAdder());
        ConnectorLocking e = props.getCxnLocks();
        assertTrue(e.isNoMove());
        assertTrue(e.isNoChangeShapeType());
        assertFalse(e.isNoResize());
    }

    @Test
    public void readCopiesTheNoFlagsAndNullKeepsTheLock()
    {
        ConnectorLock lock = new ConnectorLock();
        lock.setGroupingLocked(true);
        // A null element leaves the lock as it was.
        ConnectorLockHelper.attachLockIfPresent(lock, null);
        assertTrue(lock.getGroupingLocked());
        ConnectorLocking e = new ConnectorLocking();
        e.setNoChangeArrowheads(true);
        // A present element replaces the lock's flags, so grouping, which e does not set, now
        // reads false.
        ConnectorLockHelper.attachLockIfPresent(lock, e);
        assertTrue(lock.getArrowheadsLocked());
        assertFalse(lock.getGroupingLocked());
    }

    @Test
    public void indexOutsideTheMaskNeverReadsLocked()
    {
        // A mask made from 0 covers no index, so setting index 1 does not change what isLocked
        // returns.
        BaseShapeLock lock = new BaseShapeLock(BaseShapeLock.createMask((byte) 0));
        lock.setLocked((byte) 1, true);
        assertFalse(lock.isLocked((byte) 1));
    }
}
