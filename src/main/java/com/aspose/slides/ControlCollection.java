package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Guid;

/// <summary>
/// Represents a collection of controls.
/// </summary>
public class ControlCollection implements IControlCollection, ParentContainer {

    /// <summary>
    /// Contains collection of controls.
    /// </summary>
    private final List<IControl> controls = new List<IControl>();

    /// <summary>
    /// The slide of this collectin.
    /// </summary>
    BaseSlide slide;
    /// <summary>
    /// initializes collection instance.
    /// </summary>
    /// <param name="slide">the slide that contains this collection.</param>
    ControlCollection(BaseSlide slide) {
        this.slide = slide;
    }

    /**
     * Builds a control with a fixed class id, name and default property set.
     */
    private Control createWindowsMediaPlayer() {
        Control control = new Control(this);

        Guid classId = new Guid("6BF52A52-394A-11D3-B153-00C04F79FAA6");
        control.setClassIdHolder(classId);
        control.setName("WindowsMediaPlayer");

        // getProperties is non-null here only because a new control still has persistence 0.
        // Setting persistence earlier would make these calls fail.
        control.getProperties().add("URL", "");
        control.getProperties().add("rate", "1");
        control.getProperties().add("balance", "0");
        control.getProperties().add("currentPosition", "0");
        control.getProperties().add("defaultFrame", "");
        control.getProperties().add("playCount", "1");
        control.getProperties().add("autoStart", "-1");
        control.getProperties().add("currentMarker", "0");
        control.getProperties().add("invokeURLs", "-1");
        control.getProperties().add("baseURL", "");
        control.getProperties().add("volume", "50");
        control.getProperties().add("mute", "0");
        control.getProperties().add("uiMode", "full");
        control.getProperties().add("stretchToFit", "0");
        control.getProperties().add("windowlessVideo", "0");
        control.getProperties().add("enabled", "-1");
        control.getProperties().add("enableContextMenu", "-1");
        control.getProperties().add("fullScreen", "0");
        control.getProperties().add("SAMIStyle", "");
        control.getProperties().add("SAMILang", "");
        control.getProperties().add("SAMIFilename", "");
        control.getProperties().add("captioningID", "");
        control.getProperties().add("enableErrorDialogs", "0");
        // _cx and _cy are added like the other defaults, as string values.
        control.getProperties().add("_cx", "15663");
        control.getProperties().add("_cy", "11642");

        return control;
    }

    /// <summary>
    /// Adds a control to the collection.
    /// </summary>
    /// <param name="type">Control type.</param>
    /// <param name="x">X coordinate of the control's top left corner.</param>
    /// <param name="y">Y coordinate of the control's top left corner.</param>
    /// <param name="width">Control width.</param>
    /// <param name="height">Control height.</param>
    /// <returns>A <see cref="Control"/> instance.</returns>
    @Override
    public final IControl addControl(int type, float x, float y, float width, float height) {
        IControl control;

        // Only the Windows Media Player control type (0) is supported.
        if (type == 0) {
            control = createWindowsMediaPlayer();
        } else {
            throw new PptxException("Support of this control type is not implemented for PPTX yet.");
        }

        if (control != null) {
            // The frame is set before the control is added, so controls added through this method
            // always have a frame.
            control.setFrame(new ShapeFrame(x, y, width, height, (byte) 0, (byte) 0, 0f));
            controls.addItem(control);
        }

        return control;
    }

    /// <summary>
    /// Clears collection.
    /// </summary>
    @Override
    public final void clear() {
        controls.clear();
    }

    /// <summary>
    /// Copies elements to the specified array of type <see cref="IControl"/>
    /// starting at the specified index position.
    /// </summary>
    /// <param name="array">An array of type <see cref="IControl"/>.</param>
    /// <param name="arrayIndex">Index to start from.</param>
    @Override
    public final void copyTo(ArrayBase array, int arrayIndex) {
        controls.copyTo(array, arrayIndex);
    }

    /// <summary>
    /// Creates empty control in collection.
    /// </summary>
    /// <returns>Result control.</returns>
    final IControl addEmptyControl() {
        // This control gets no frame, name or class id. The caller must fill them in before it is
        // drawn.
        Control control = new Control(this);
        controls.addItem(control);
        return control;
    }



    /// <summary>
    /// Gets a value indicating whether access to the collection is
    /// synchronized (thread-safe).
    /// </summary>
    @Override
    public final boolean isSynchronized() {
        return false;
    }

    /// <summary>
    /// Gets an object that can be used to synchronize access to the <see cref="ControlCollection"/>.
    /// </summary>
    @Override
    public final Object getSyncRoot() {
        return this;
    }

    /// <summary>
    /// Gets control item from this collection.
    /// </summary>
    /// <param name="index">Control index.</param>
    /// <returns>Control item instance.</returns>
    @Override
    public final IControl get_Item(int index) {
        return controls.get_Item(index);
    }

    /// <summary>
    /// Returns an enumerator that can iterate through a collection.
    /// </summary>
    /// <returns>An <see cref="IEnumerator"/> that can be used to iterate
    /// through the collection.</returns>
    @Override
    public final IGenericEnumerator<IControl> iterator() {
        return controls.iterator();
    }

    @Override
    public final IGenericEnumerator<IControl> iteratorJava() {
        return controls.iteratorJava();
    }

    /// <summary>
    /// Removes <see cref="IControl"/> from this collection.
    /// </summary>
    /// <param name="control">Control to be removed.</param>
    @Override
    public final void remove(IControl control) {
        // Only removes the list entry. The removed control keeps its reference to this collection.
        controls.removeItem(control);
    }

    /// <summary>
    /// Removes <see cref="IControl"/> from this collection.
    /// </summary>
    /// <param name="index">Control index.</param>
    @Override
    public final void removeAt(int index) {
        // Out-of-range index behaviour comes from the underlying list.
        controls.removeAt(index);
    }

    /// <summary>
    /// Gets a size of collection.
    /// </summary>
    @Override
    public final int size() {
        return controls.size();
    }

    /// <summary>
    /// Gets a parent object for a Control item.
    /// </summary>
    @Override
    public final ParentContainer getParent_Immediate() {
        return slide;
    }
}
