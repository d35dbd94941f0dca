/*
 * Wraps a ComponentContainer owner and lazily builds, caches and removes the slide component it
 * stands for. The component is created on first request by adding an empty object of the kind
 * selected by the owner's state code. Placeholder path data and the placeholder position are read
 * lazily from the owner's binary record. The font list is also cached lazily. Shape access, parent
 * lookups and record access all go through the owner, so the owner must be set before any of these
 * are used.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public class BackgroundHolderBase {
    private PlaceholderRef pathData;
    protected ISlideComponent component;
    private PresentationComponentHolder componentAccessor;
    private IFontData[] fontCache;
    /**
     * Starts at -1 and is set only by loadComponentIndex, which only getPathData triggers;
     * getIndex therefore returns -1 until getPathData has run and found a placeholder atom.
     */
    private int index;
    protected ComponentContainer owner;

    BackgroundHolderBase(ComponentContainer container) {
        index = -1;
        this.owner = container;
    }

    /**
     * Does nothing when the owner holds no record, so both path data and index stay unset. Path
     * data is loaded before the client data check, so a record without placeholder info can still
     * yield a path.
     */
    private void loadComponentIndex() {
        com.aspose.slides.internal.binaryrecords.AudioShapeInfo shapeRecord = getRecord();
        if (shapeRecord == null) return;
        loadPathData();
        com.aspose.slides.internal.binaryrecords.ClientData animProps = shapeRecord
            .getClientData();
        if (animProps == null) return;
        if (!animProps.getPlaceholderInfo().hasPlaceholder()) return;
        index = animProps.getPlaceholderInfo().getPlaceholderAtom().getPosition();
    }

    /**
     * Called only after loadComponentIndex has confirmed the record is non-null. The checks run in
     * a fixed order and each present path overwrites the previous one: custom beats text, and text
     * beats geometry.
     */
    private void loadPathData() {
        com.aspose.slides.internal.binaryrecords.PathDataSource placeholderData = getRecord()
            .getPathDataSource();
        if (placeholderData == null) return;
        if (placeholderData.getGeometryPath() != null) {
            pathData = new PlaceholderRef(placeholderData
                .getGeometryPath());
        }
        if (placeholderData.getTextPath() != null) {
            pathData = new PlaceholderRef(placeholderData
                .getTextPath());
        }
        if (placeholderData.getCustomPath() != null) {
            pathData = new PlaceholderRef(placeholderData
                .getCustomPath());
        }
    }

    final ShapeCollection getShapes() {
        return owner.getShapes();
    }

    final ComponentContainer getParentGroup() {
        return this.owner.getParent();
    }

    void onRelease() {

    }

    final ComponentContainer getOwner() {
        return owner;
    }

    final PlaceholderRef getPathData() {
        // If the record has no path at all, pathData stays null and every later call repeats the
        // whole load.
        if (pathData == null) loadComponentIndex();
        return pathData;
    }

    /**
     * The old component is taken out of the owner's shapes before the new one is stored, so the
     * collection never keeps a stale entry for this holder.
     */
    final void setComponent(ISlideComponent value) {
        removeComponent();
        component = value;
    }

    /**
     * Maps the owner's state code to the matching empty-object factory on the owner's shape
     * collection, and stores the result as this holder's component.
     */
    final void resolveComponent() {
        switch (owner.getState()) {
            case 1:
                component = getShapes().addEmptyAutoShape();
                break;
            case 2:
                component = getShapes().addEmptyShape();
                break;
            case 3:
                component = getShapes().addEmptyConnector();
                break;
            case 4:
                component = getShapes().addEmptyPictureFrame();
                break;
            case 8:
                component = getShapes().addEmptyOleObjectFrame();
                break;
            case 15:
                // Unlike the other cases, this one adds the object to the parent slide's controls
                // collection rather than to the shape collection.
                ControlCollection controlsColl = (ControlCollection) getParentContainer()
                    .getSlideObject().getControls();
                component = controlsColl.addEmptyControl();
                break;
            case 11:
                component = getShapes().addEmptyChart("");
                break;
            case 13:
                component = getShapes().addEmptySmartArt();
                break;
            case 10:
                component = getShapes().addEmptyTable(null);
                break;
            case 14:
                component = getShapes().addEmptyInk();
                break;
            case 12:
                component = getShapes().addEmptyAudioFrame();
                break;
            case 9:
                component = getShapes().addEmptyVideoFrame();
                break;
            case 7:
                component = getShapes().addEmptyGroupShape();
                break;
            default:
                // An unrecognised state still adds and stores an empty shape before
                // NotImplementedException is thrown, so the shape remains in the collection
                // afterwards.
                this.component = getShapes().addEmptyShape();
                throw new NotImplementedException();
        }
    }

    final PresentationComponentHolder getComponentAccessor() {
        if (componentAccessor == null) componentAccessor = new PresentationComponentHolder(this);
        return componentAccessor;
    }

    ISlideComponent getComponent() {
        if (component == null) resolveComponent();
        return component;
    }

    void removeComponent() {
        // Casts the component to IShape for removal. The field is not cleared here; setComponent
        // overwrites it right after.
        if (component != null) getShapes().remove((IShape) component);
    }

    final com.aspose.slides.internal.binaryrecords.AudioShapeInfo getRecord() {
        // A ClassCastException is thrown if the owner's data is some other record type.
        return (com.aspose.slides.internal.binaryrecords.AudioShapeInfo) owner.getData();
    }

    final int getIndex() {
        return index;
    }

    final int getRecordType() {
        return owner.getState();
    }

    final SlideContainer getParentContainer() {
        return owner.getSlide();
    }

    final IFontData[] getFonts2() {
        // Calling this creates the component if none exists yet. The font list is fetched once
        // from the component's presentation and is not refreshed later.
        if (fontCache == null) fontCache = getComponent().getPresentation().getFontsManager().getFonts();
        return fontCache;
    }

    final GroupShapeContext getTextBody() {
        return owner.getRecord();
    }
}
