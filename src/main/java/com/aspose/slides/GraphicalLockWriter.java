package com.aspose.slides;

/**
 A helper class for writing locks to shape data.
 */
public class GraphicalLockWriter
{
    /**
     Writes locks to the shape data based on the provided implementation of the IGraphicalObjectLock interface.

     @param shapeData The data of a shape.
     @param lock The IGraphicalObjectLock implementation containing the lock information.
     */
    public static void writeLocks(com.aspose.slides.internal.odf.LineDataBase shapeData, IGraphicalObjectLock lock)
    {
        // Uses the "lock" container from the factory. The extension type is always 2, and each
        // lock flag is written as 1 when locked and 2 otherwise.
        com.aspose.slides.internal.odf.ShapeProperties2 lockContainer = (com.aspose.slides.internal.odf.ShapeProperties2)shapeData.getFactory().create("lock").getValue();
        lockContainer.setExtType(2);
        lockContainer.setAspectRatio(lock.getAspectRatioLocked() ? 1 : 2);
        lockContainer.setPosition(lock.getPositionLocked() ? 1 : 2);
        lockContainer.setSelection(lock.getSelectLocked() ? 1 : 2);
        lockContainer.setGrouping(lock.getGroupingLocked() ? 1 : 2);
    }
}
