/*
 * Hands a group shape lock to GroupShapeLockSerializer, either under a parent element creator or
 * into existing locking data; a null lock or null data skips the write.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.GroupLockingData;

public class GroupShapeLockHelper {

    public static void applyGroupShapeLock(final IGroupShapeLock groupShapeLock, final GroupLockingData.ElementCreator parent) {
        if (groupShapeLock == null) return;
        // The cast requires the concrete GroupShapeLock type behind the interface.
        GroupShapeLockSerializer.write((GroupShapeLock) groupShapeLock, parent);
    }

    public static void applyGroupShapeLockData(final IGroupShapeLock groupShapeLock, final GroupLockingData groupLockingData) {
        if (groupLockingData == null) return;
        GroupShapeLockSerializer.writeData(groupShapeLock, groupLockingData);
    }

}
