package com.aspose.slides;

/// <summary>
/// Locking attributes for connectors within Powerpoint.
/// </summary>
public class ConnectorLock extends BaseShapeLock implements IConnectorLock {

    /**
     * Mask covering attribute bits 0 to 9, one per lock attribute below. Every getter and setter
     * must use an index inside this mask.
     */
    private static final int LOCK_FLAGS = BaseShapeLock.createMask(
            (byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8, (byte) 9);

    ConnectorLock() {
        super(LOCK_FLAGS);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getAdjustHandlesLocked() {
        // Bit 7 holds the adjust-handles lock.
        return isLocked((byte) 7);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getArrowheadsLocked() {
        // Bit 8 holds the arrowheads lock.
        return isLocked((byte) 8);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getAspectRatioLocked() {
        // Bit 3 holds the aspect-ratio lock.
        return isLocked((byte) 3);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getEditPointsLocked() {
        // Bit 6 holds the edit-points lock.
        return isLocked((byte) 6);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getGroupingLocked() {
        // Bit 0 holds the grouping lock.
        return isLocked((byte) 0);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getPositionMove() {
        // Bit 4 holds the position lock.
        return isLocked((byte) 4);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getRotateLocked() {
        // Bit 2 holds the rotation lock.
        return isLocked((byte) 2);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getSelectLocked() {
        // Bit 1 holds the selection lock.
        return isLocked((byte) 1);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getShapeTypeLocked() {
        // Bit 9 holds the shape-type lock.
        return isLocked((byte) 9);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public boolean getSizeLocked() {
        // Bit 5 holds the size lock. Each setter must write the same bit its getter reads.
        return isLocked((byte) 5);
    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setAdjustHandlesLocked(boolean value) {
        setLocked((byte) 7, value);

    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setArrowheadsLocked(boolean value) {
        setLocked((byte) 8, value);

    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setAspectRatioLocked(boolean value) {
        setLocked((byte) 3, value);

    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setEditPointsLocked(boolean value) {
        setLocked((byte) 6, value);

    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setGroupingLocked(boolean value) {
        setLocked((byte) 0, value);

    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setPositionMove(boolean value) {
        setLocked((byte) 4, value);

    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setRotateLocked(boolean value) {
        setLocked((byte) 2, value);

    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setSelectLocked(boolean value) {
        setLocked((byte) 1, value);

    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setShapeTypeLocked(boolean value) {
        setLocked((byte) 9, value);

    }

    /// <summary>
    /// Specifies that the locking attributes of a connector are locked.
    /// </summary>
    @Override
    public void setSizeLocked(boolean value) {
        setLocked((byte) 5, value);

    }
}
