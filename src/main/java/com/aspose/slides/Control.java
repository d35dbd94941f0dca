package com.aspose.slides;

import com.aspose.slides.internal.rendering.DrawingSettings;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.SingleUtil;

import java.util.UUID;

/// <summary>
/// Represents a control.
/// </summary>
public class Control implements IControl, ParentContainer {
    /// <summary>
    /// Holds array of byte.
    /// </summary>
    private byte[] activeXBinary;
    /// <summary>
    /// Retrieving persistence of control
    /// </summary>
    private int persistence;
    /// <summary>
    /// It is used to apply to control only once.
    /// </summary>
    private boolean flag;
    /// <summary>
    /// Name of control.
    /// </summary>
    private String name;

    /// <summary>
    /// Represents control frame.
    /// </summary>
    private IShapeFrame frame;
    /// <summary>
    /// Holds class id.
    /// </summary>
    private Guid classIdHolder = Guid.EMPTY.copyValue();
    /// <summary>
    /// Holds the collection of a control.
    /// </summary>
    private final ControlCollection collection;
    /// <summary>
    /// Holds control data.
    /// </summary>
    private final ControlGeometry shapeData;
    /// <summary>
    /// Holds control data.
    /// </summary>
    private final OleObjectInfo controlData;
    /// <summary>
    /// Holds the picture format
    /// </summary>
    private final IPictureFillFormat substitutePictureFormat;
    /// <summary>
    /// Contains list of all properties of a control.
    /// </summary>
    private final ControlPropertiesCollection properties;

    /// <summary>
    /// Initializes an instance with its parent collection.
    /// </summary>
    /// <param name="collection">Parent collection.</param>
    Control(ControlCollection collection) {
        // The frame is not set here. Callers must call setFrame before writeToSlide, which
        // dereferences it.
        this.collection = collection;
        this.shapeData = new ControlGeometry();
        this.controlData = new OleObjectInfo();
        this.substitutePictureFormat = new PictureFillFormat(this);
        // The substitute picture fill mode is fixed when the control is built.
        substitutePictureFormat.setPictureFillMode(1);
        this.properties = new ControlPropertiesCollection();
        // A new control starts with the flag cleared and persistence 0, so getProperties returns
        // the property collection.
        this.setFlag(false);
    }

    /// <summary>
    /// Gets control data
    /// </summary>
    final ControlGeometry getShapeData() {
        return this.shapeData;
    }

    final void setPersistence(int value) {
        persistence = value;
    }

    final void writeToSlide(TextRenderer r, RenderContext2 ctx) {
        IShapeFrame frame = this.frame;
        // Nothing is drawn when any frame coordinate or size is NaN.
        if (SingleUtil.isNaN(frame.getX()) || SingleUtil.isNaN(frame.getY()) || SingleUtil.isNaN(frame.getWidth()) || SingleUtil.isNaN(frame.getHeight()))
            return;
        // The transform is set before filling, so the rectangle below is drawn under the frame's
        // transform.
        r.setTransform(Shape.getFrameTransform(frame));
        PortionContext px = new PortionContext(frame, new DrawingSettings(), null, getSlide(), ctx);

        // The frame must be a ShapeFrame here, or the cast throws.
        r.fillRectangle(((ShapeFrame) frame).isVisible().getRect().toFloatRect(), null, new FillFormatHelper(px, getSubstitutePictureFormat()));
    }

    void setClassIdHolder(Guid value) {
        // Copies the value into the existing holder instead of replacing the reference held by
        // this control.
        value.assignTo(this.classIdHolder);
    }

    final void setFlag(boolean value) {
        this.flag = value;
    }

    final void setActiveXBinary(byte[] value) {
        this.activeXBinary = value;
    }

    /// <summary>
    /// Data in which Clsid data is stored.
    /// </summary>
    Guid getClassIdHolder() {
        return this.classIdHolder;
    }

    /// <summary>
    /// Gets data binary of this ActiveX control.
    /// </summary>
    @Override
    public final byte[] getActiveXControlBinary() {
        return this.activeXBinary;
    }

    /// <summary>
    /// Gets Class ID data of the control.
    /// </summary>
    @Override
    public final UUID getClassId() {
        return Guid.toUUID(getClassIdHolder());
    }

    /// <summary>
    /// Gets control frame.
    /// </summary>
    @Override
    public final IShapeFrame getFrame() {
        return this.frame;
    }

    /// <summary>
    /// Gets control name, if control is named or <c>null</c> otherwise.
    /// </summary>
    @Override
    public final String getName() {
        return this.name;
    }

    /// <summary>
    /// Holds the persistence of this control.
    /// </summary>
    @Override
    public final int getPersistence() {
        return this.persistence;
    }

    /// <summary>
    /// Gets definition of a control.
    /// </summary>
    @Override
    public final IPresentation getPresentation() {
        return this.collection.slide.getPresentation();
    }

    /// <summary>
    /// Gets property collection which are specific
    /// for current control type
    /// </summary>
    @Override
    public final IControlPropertiesCollection getProperties() {
        // Properties are exposed only when persistence is 0. Any other persistence value yields
        // null.
        return this.getPersistence() == 0 ? this.properties : null;
    }

    /// <summary>
    /// Gets  control's parent slide.
    /// </summary>
    @Override
    public final IBaseSlide getSlide() {
        return this.collection.slide;
    }

    /// <summary>
    /// Gets substitute image representation of this control.
    /// </summary>
    @Override
    public final IPictureFillFormat getSubstitutePictureFormat() {
        return this.substitutePictureFormat;
    }

    /// <summary>
    /// Gets the control data.
    /// </summary>
    final OleObjectInfo getControlData() {
        return this.controlData;
    }

    /// <summary>
    /// Gets the flag with which it defines whether the control is written once or not.
    /// </summary>
    final boolean isFlag() {
        return this.flag;
    }

    /// <summary>
    /// Sets class id data of the control.
    /// </summary>
    public final void setClassId(UUID classId) {
        // Converted to the internal Guid form and copied into the holder.
        setClassIdHolder(Guid.fromUUID(classId));
    }

    /// <summary>
    /// Sets control frame.
    /// </summary>
    @Override
    public final void setFrame(IShapeFrame value) {
        this.frame = value;
    }

    /// <summary>
    /// Sets Name of the control.
    /// </summary>
    @Override
    public final void setName(String value) {
        this.name = value;
    }

    /// <summary>
    /// Gets a parent object for a Control.
    /// </summary>
    @Override
    public final ParentContainer getParent_Immediate() {
        return this.collection;
    }
}
