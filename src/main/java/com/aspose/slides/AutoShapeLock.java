package com.aspose.slides;

/// <summary>
/// Class that represents the protection properties applied to shape.
/// </summary>
public class AutoShapeLock extends BaseShapeLock implements IAutoShapeLock {

    /**
     * One index per lock kind, matching the accessors below: 0 grouping, 1 select, 2 rotate, 3
     * aspect ratio, 4 position, 5 size, 6 edit points, 7 adjust handles, 8 arrowheads, 9 shape
     * type, 10 text. A getter and its setter must use the same index.
     */
    private static final int lockFlags = BaseShapeLock.createMask(
            (byte) 0,
            (byte) 1,
            (byte) 2,
            (byte) 3,
            (byte) 4,
            (byte) 5,
            (byte) 6,
            (byte) 7,
            (byte) 8,
            (byte) 9,
            (byte) 10);
    
    /**
     * The base lock is created with the mask of all eleven indices.
     */
    AutoShapeLock() {
        super(lockFlags);
    }

    /// <summary>
    /// Indicates that the object or group of objects cannot be adjusted using
    /// adjustment handles.
    /// </summary>
    @Override
    public boolean getAdjustHandlesLocked()
    {
        return (isLocked((byte) 7));
    }

    /// <summary>
    /// Indicates that the arrowheads of the shape are locked from being edited by the user.
    /// </summary>
    @Override
    public boolean getArrowheadsLocked()
    {
        return (isLocked((byte) 8));
    }

    /// <summary>
    /// Indicates that the object or group of objects cannot be reshaped.
    /// </summary>
    @Override
    public boolean getAspectRatioLocked()
    {
        // Reads index 3, the same one setAspectRatioLocked writes.
        return (isLocked((byte) 3));
    }

    /// <summary>
    /// Indicates that the object or group of objects cannot have its vertices
    /// edited.
    /// </summary>
    @Override
    public boolean getEditPointsLocked()
    {
        return (isLocked((byte) 6));
    }

    /// <summary>
    /// Indicates that the object or group of objects cannot be grouped or ungrouped.
    /// </summary>
    @Override
    public boolean getGroupingLocked()
    {
        return ((isLocked((byte) 0)));
    }

    /// <summary>
    /// Indicates that the object or group of objects cannot be moved.
    /// </summary>
    @Override
    public boolean getPositionLocked()
    {
        return (isLocked((byte) 4));
    }

    /// <summary>
    /// Indicates that the object or group of objects cannot be rotated.
    /// </summary>
    @Override
    public boolean getRotateLocked()
    {
        return ((isLocked((byte) 2)));
    }

    /// <summary>
    /// Indicates that the object or group of objects cannot be selected.
    /// </summary>
    @Override
    public boolean getSelectLocked()
    {
        return (isLocked((byte) 1));
    }

    /// <summary>
    /// Indicates that the object or group of objects cannot change shape type.
    /// </summary>
	@Override
	public boolean getShapeTypeLocked()
	{
	    return isLocked((byte) 9);
	}

    /// <summary>
    /// Indicates that the object or group of objects cannot be resized.
    /// </summary>
    @Override
    public boolean getSizeLocked()
    {
        return (isLocked((byte) 5));
    }

    /**
     * Reads index 10, the same one setTextLocked writes.
     */
    @Override
    public boolean getTextLocked() {
        return (isLocked((byte) 10));
    }

    /// <summary>
    /// Set to <c>True</c> to prevent the user from adjusting the object or group.
    /// </summary>
    @Override
    public void setAdjustHandlesLocked(boolean value) {
        setLocked( (byte) 7, value);
    }

    /// <summary>
    /// Indicates that the arrowheads of the shape are locked from being edited by the user.
    /// </summary>
    @Override
    public void setArrowheadsLocked(boolean value) {
        setLocked( (byte) 8, value);
    }

    /// <summary>
    /// Set to <c>True</c> to prevent the user from changing the aspect ratio of the object or group.
    /// </summary>
    @Override
    public void setAspectRatioLocked( boolean value) {
        setLocked( (byte) 3, value );
    }

    /// <summary>
    /// Set to <c>True</c> to prevent editing of the shape's vertices.
    /// </summary>
    @Override
    public void setEditPointsLocked(boolean value) {
        setLocked((byte) 6, value);
    }

    /// <summary>
    /// Set to <c>True</c> to prevent the user from grouping or ungrouping the object or group.
    /// </summary>
    @Override
    public void setGroupingLocked(boolean value) {
        setLocked((byte) 0, value);
    }

    /// <summary>
    /// Set to <c>True</c> to prevent the user from changing the position of the object or group.
    /// </summary>
    @Override
    public void setPositionLocked(boolean value) {
        setLocked( (byte) 4, value);
    }

    /// <summary>
    /// Set to <c>True</c> to prevent the user from rotating the object or group.
    /// </summary>
    @Override
    public void setRotateLocked( boolean value)
    {
        setLocked( (byte) 2, value );
    }

    /// <summary>
    /// Set to <c>True</c> to prevent the user from selecting the object or group.
    /// </summary>
    @Override
    public void setSelectLocked(boolean value) {
        setLocked( (byte) 1, value);
    }

    /// <summary>
    /// Set to <c>True</c> to prevent the user from changing the shape type of the object or group.
    /// </summary>
	@Override
	public void setShapeTypeLocked(boolean value)
	{
	    setLocked( (byte) 9, value);
	}

    /// <summary>
    /// Set to <c>True</c> to prevent the user from changing the size of the object or group.
    /// </summary>
    @Override
    public void setSizeLocked( boolean value) {
        setLocked( (byte) 5, value);
    }

    /**
     * Writes index 10, which getTextLocked reads back.
     */
    @Override
    public void setTextLocked(boolean value) {
        setLocked( (byte) 10, value);
    }

}
