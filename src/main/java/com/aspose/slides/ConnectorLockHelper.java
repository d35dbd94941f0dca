package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorLocking;

/**
 * Utility class for transferring connector lock settings between connectors and elements.
 */
public class ConnectorLockHelper {

    /**
     * Transfers the connector lock settings using the given element factory.
     *
     * @param lock Lock settings of the connector.
     * @param target Factory of the lock element.
     */
    public static void attachLock(IConnectorLock lock, ConnectorLocking.ExtLstFactory target) {
        // Casts to the concrete ConnectorLock, so any other IConnectorLock implementation throws
        // ClassCastException.
        ConnectorLockSerializer.writeLock((ConnectorLock) lock, target);
    }

    /**
     * Transfers the lock settings of the given element; does nothing if the element is null.
     *
     * @param lock Lock settings of the connector.
     * @param target Lock element, may be null.
     */
    public static void attachLockIfPresent(IConnectorLock lock, ConnectorLocking target) {
        if (target == null) return;
        // Settings flow from the element into lock, the opposite direction to attachLock.
        ConnectorLockSerializer.readLock(lock, target);
    }
}
