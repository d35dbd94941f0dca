/*
 * Applies frame-locking data to a graphical object's lock through LockSerializer, from either a
 * locking factory or a locking element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.GraphicalObjectFrameLocking;

public class LockHelper {
    public static void setLock(IGraphicalObjectLock graphicalObjectLock
            , GraphicalObjectFrameLocking.FrameLockingFactory locking) {
        // The cast requires the concrete GraphicalObjectLock.
        GraphicalObjectLock l = (GraphicalObjectLock) graphicalObjectLock;
        LockSerializer.applyFactory(l, locking);
    }

    public static void updateLock(IGraphicalObjectLock graphicalObjectLock
            , GraphicalObjectFrameLocking locking) {
        // A null locking element leaves the lock untouched.
        if (locking == null) return;
        LockSerializer.applyLock(graphicalObjectLock, locking);
    }
}
