/*
 * Prepares placeholder data for binary slide records. Given shape record contexts and animation
 * states, it resolves placeholder keys, shape flags and text types. updatePlaceholderData fills a
 * shape's placeholder values from its PlaceholderRef, taking the key from the slide's type table
 * or from a parent placeholder. updatePlaceholderText runs a fixed sequence: notes-master
 * header/footer flags, then header/footer settings, then a version check, then attaching a text
 * frame chosen by slide kind. Several steps clear the shared createPlaceholder flag on the
 * animation state, which stops the later ones. The display decision is cached on the write
 * context, so each context computes it once.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.binaryrecords.TextTypeConverter;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;

public class PlaceholderHelper {
    /**
     * Returns a placeholder only when the record's slide has kind 4, the record carries a shape ID
     * atom and a placeholder ref, and any given parent sits on a MasterSlide. The match is the
     * placeholder shape on the record's base slide whose shape ID equals the atom's value;
     * otherwise it returns null.
     */
    private static Placeholder findPlaceholder(ShapeRecordContext record, ShapeRecordContext parentRecord) {
        if (record.getSlide().getKind() != 4) {
            return null;
        }

        com.aspose.slides.internal.binaryrecords.ShapeIdAtom chartRecord = record.getData().getContainer().getShapeIdAtom();
        if (chartRecord == null) {
            return null;
        }

        if (record.getHandler().getPlaceholderRef() == null) {
            return null;
        }

        if (parentRecord != null && TypeHelper.castOrNull(parentRecord.getSlide().getBaseSlide(), MasterSlide.class) == null) {
            return null;
        }

        List.Enumerator<Shape> enumerator = SlideHolder.getPlaceholders(((Slide) record.getSlide().getBaseSlide()).getShapesInternal()).iterator();
        try {
            while (enumerator.hasNext()) {
                Shape shape = enumerator.next();

                Placeholder placeholder = TypeHelper.castOrNull(shape.getPlaceholder(), Placeholder.class);
                if (placeholder == null) {
                    continue;
                }

                if (shape.getShapeIdValue() != chartRecord.getValue()) {
                    continue;
                }

                return placeholder;
            }
        } finally {
            if (TypeHelper.implementsInterface(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        return null;
    }

    /**
     * Attaches the shape's text frame at the given text index, but only for AutoShapes; other
     * shapes are left untouched. While ChartWriteContext.rebuildPending is set, the attached text
     * frame state is also marked updated.
     */
    private static void applyTextAnchor(int textAlignmentPoint, ShapeAnimationState shapeAnimationState) {
        final AutoShape as = TypeHelper.castOrNull(shapeAnimationState.getShape(), AutoShape.class);
        if (as == null) {
            return;
        }

        shapeAnimationState.attachTextFrame(as.getTextFrame(), textAlignmentPoint);
        if (ChartWriteContext.rebuildPending) {
            shapeAnimationState.getTextFrameState().setUpdated(true);
        }
    }

    /**
     * Ensures the container has a record 511 flags record, creating and adding one if needed. The
     * bit pair ends up true unless the text type is 13, in which case it stays false.
     */
    static void applyVisibilityFlag(PlaceholderState placeholderState) {
        final com.aspose.slides.internal.binaryrecords.ShapeContainerRecord containerRecord = placeholderState.getShapeState().getShapeContainer();
        com.aspose.slides.internal.binaryrecords.ShapeFlagsRecord spFlagsRecord =
                TypeHelper.castOrNull(containerRecord.getProperties().getRecord(511),
                        com.aspose.slides.internal.binaryrecords.ShapeFlagsRecord.class);
        if (spFlagsRecord == null) {
            final com.aspose.slides.internal.binaryrecords.ShapePropertiesRecord shapeRecordSet = containerRecord.getProperties();
            spFlagsRecord = new com.aspose.slides.internal.binaryrecords.ShapeFlagsRecord();

            shapeRecordSet.addRecord(spFlagsRecord);
        }

        spFlagsRecord.setBit16AndBit0(false);

        if (placeholderState.getTextType() == 13) {
            return;
        }

        spFlagsRecord.setBit16AndBit0(true);
    }

    /**
     * Fills a shape's placeholder values from its PlaceholderRef. It returns early for no ref or
     * type 0, and throws NullReferenceException when there is a ref but no target shape.
     */
    static void updatePlaceholderData(ShapeRecordContext record) {
        final byte[] versionBytes = record.getSlide().getDocument().getVersionInfo();
        final PlaceholderRef placeholderRef = record.getHandler().getPlaceholderRef();
        if (placeholderRef == null) {
            return;
        }

        final Shape shape = TypeHelper.castOrNull(record.getHandler().getTargetShape(), Shape.class);
        if (shape == null) {
            throw new NullReferenceException("No target shape for placeholder!");
        }

        final int placeholderType = placeholderRef.getType();
        if (placeholderType == 0) {
            return;
        }

        // Single-element arrays act as output parameters that decodePlaceholderType fills with the
        // ID and size bytes.
        byte[] placeholderId = new byte[] {0};
        byte[] placeholderSize = new byte[] {0};

        GeometryHelper.decodePlaceholderType(placeholderType, placeholderId, placeholderSize);

        final byte placeholderIdByte = (byte)placeholderId[0];
        final byte placeholderSizeByte = (byte)placeholderSize[0];

        // For refs with source 1, the key becomes the index of the slide's placeholder registered
        // under the decoded ID, when such an entry exists.
        if (placeholderRef.getSource() == 1) {
            final IGenericDictionary<Byte, Placeholder> placeholders = record.getSlide().getPlaceholdersByType();
            if (placeholders != null && placeholders.containsKey(placeholderIdByte)) {
                placeholderRef.setKey(placeholders.get_Item(placeholderIdByte).getIndex());
            }
        }

        // The parent step runs after the source-1 lookup, so a parent with a placeholder ref
        // overrides that key. It uses the matching master placeholder's index when findPlaceholder
        // finds one, or else the parent's own key.
        final ShapeRecordContext parentRecord = record.getParent();
        if (parentRecord != null && parentRecord.getHandler().getPlaceholderRef() != null) {

            final Placeholder parentPlaceholder = findPlaceholder(record, parentRecord);

            placeholderRef.setKey(parentPlaceholder != null ? parentPlaceholder.getIndex() : parentRecord.getHandler().getPlaceholderRef().getKey());
        }

        // Values are stored only when the version info has at least 21 bytes and byte 10 is 100 or
        // 3; otherwise the shape is left unchanged even though the key was updated.
        if (versionBytes.length >= 8 + 10 + 3 &&
                ((int)(versionBytes[10] & 0xFF) == 100 || (int)(versionBytes[10] & 0xFF) == 3)) {
            shape.setPlaceholderValues(placeholderSizeByte, placeholderRef.getFlags(), placeholderIdByte, placeholderRef.getKey(), false);
        }
    }

    /**
     * Processes each placeholder state at most once per handler; states with no placeholder data,
     * or whose handler is already processed, are skipped.
     */
    static void updatePlaceholderText(ShapeAnimationState shapeAnimationState) {
        final byte[] versionBytes = shapeAnimationState.getHandler().getOwner().getVersionInfo();

        final PlaceholderState placeholderState = shapeAnimationState.getPlaceholderState();
        if (placeholderState == null) {
            return;
        }

        if (shapeAnimationState.getHandler().isProcessed()) {
            return;
        }

        // These two calls may clear createPlaceholder, so they must run before the flag is read.
        applyNotesMasterFlags(shapeAnimationState);

        applyPlaceholderFormat(shapeAnimationState);

        boolean createPlaceHolder = shapeAnimationState.isCreatePlaceholder();
        if (!createPlaceHolder) {
            return;
        }

        // Uses the same version rule as updatePlaceholderData, but inverted: fewer than 21 bytes,
        // or a byte 10 other than 100 and 3, stops here.
        if (versionBytes.length < 8 + 10 + 3 ||
                ((int)(versionBytes[10] & 0xFF) != 100 &&
                (int)(versionBytes[10] & 0xFF) != 3)) {
            return;
        }

        initPlaceholderText(placeholderState);

        // initPlaceholderText sets kind 1 for header/footer-type placeholders on slides and notes
        // slides, and those return here. Only kind 0 continues.
        if (placeholderState.getKind() != 0) {
            return;
        }

        final Shape shape = shapeAnimationState.getShape();

        final AutoShape paAs = TypeHelper.castOrNull(shape, AutoShape.class);

        final Placeholder placeholder = (Placeholder)shape.getPlaceholder();

        placeholderState.setKind(0);

        // On template slides, kinds 0, 2 and 3 use the plain text type, 5 and 7 the alternate one,
        // and 6 the notes one. Any other kind keeps the current text type.
        if (shapeAnimationState.getHandler().isTemplateSlide()) {
            switch (shapeAnimationState.getHandler().getSlideKind()) {
                case 0:
                case 2:
                case 3:
                    placeholderState.setTextType(GeometryHelper.toTextType(placeholder.getType()));
                    break;
                case 5:
                    placeholderState.setTextType(GeometryHelper.toAlternateTextType(placeholder.getType()));
                    break;
                case 6:
                    placeholderState.setTextType(GeometryHelper.toNotesTextType(placeholder.getType()));
                    break;
                case 7:
                    placeholderState.setTextType(GeometryHelper.toAlternateTextType(placeholder.getType()));
                    break;
            }

            // A non-text placeholder goes on to the final attach only if it is an AutoShape.
            if (!isTextPlaceholder(placeholder)) {
                if (paAs == null) {
                    return;
                }
            } else {
                // Text placeholders get a fresh frame copied from the shape's frame and attached,
                // so record groups added below belong to that copy.
                final TextFrame textFrame = new TextFrame(paAs);

                if (paAs != null && paAs.getTextFrame() != null) {
                    textFrame.copyFrom((TextFrame) paAs.getTextFrame());
                }

                shapeAnimationState.attachTextFrame(textFrame, TextTypeConverter.toIndex(placeholderState.getTextType(), placeholderState.getTextLevel()));

                // When the first portion of the first paragraph holds a field, a record type
                // matching placeholder types 4–7 is added. The default branch is reached only for
                // a type outside 4–7, which isTextPlaceholder has already excluded.
                if (textFrame.getParagraphs().getCount() > 0 && textFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0 &&
                        textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getField() != null) {
                    final com.aspose.slides.internal.binaryrecords.TextRecordGroup prl = shapeAnimationState.getTextFrameState().getTextContainer().getRecordGroup();

                    com.aspose.slides.internal.binaryrecords.PlaceholderFieldRecord style = null;

                    switch (placeholder.getType()) {
                        case 4:
                            style = new com.aspose.slides.internal.binaryrecords.DatePlaceholderRecord(prl);
                            break;
                        case 5:
                            style = new com.aspose.slides.internal.binaryrecords.SlideNumberPlaceholderRecord(prl);
                            break;
                        case 6:
                            style = new com.aspose.slides.internal.binaryrecords.FooterPlaceholderRecord(prl);
                            break;
                        case 7:
                            style = new com.aspose.slides.internal.binaryrecords.HeaderPlaceholderRecord(prl);
                            break;
                        default:
                            Debug.fail("");
                    }

                    if (style != null) {
                        // The frame text is forced to "*" when it is empty or lacks "*"; text that
                        // already contains "*" is kept.
                        if (StringUtil.isNullOrEmpty(textFrame.getTextInternal()) ||
                                !StringUtil.contains(textFrame.getTextInternal(), "*")) {
                            textFrame.setTextInternal("*");
                        }

                        prl.getRecords().add(style);
                    }
                }

                return;
            }
        } else if (TypeHelper.isInstance(shape.getSlide(), ISlide.class)) {
            placeholderState.setTextType(GeometryHelper.toTextTypeWithOrientation(shape.getPlaceholder().getType(), shape.getPlaceholder().getOrientation()));

            applyTextAnchor(TextTypeConverter.toIndex(placeholderState.getTextType(), placeholderState.getTextLevel()), shapeAnimationState);
            return;
        } else if ((TypeHelper.isInstance(shape.getSlide(), INotesSlide.class) || TypeHelper.isInstance(shape.getSlide(), com.aspose.slides.IMasterNotesSlide.class))) {
            final int textType = GeometryHelper.toNotesTextType(shape.getPlaceholder().getType());

            // Notes text type 0 means the placeholder has no notes text slot, so creation is
            // turned off.
            if (textType == 0) {
                shapeAnimationState.setCreatePlaceholder(false);

                return;
            }

            placeholderState.setTextType(textType);

            if (paAs == null) {
                return;
            }

            // Notes placeholders reach the final attach only if they are AutoShapes with non-empty
            // text.
            if (paAs.getTextFrame() == null || StringUtil.isNullOrEmpty(paAs.getTextFrame().getText())) {
                return;
            }
        } else {
            return;
        }

        shapeAnimationState.attachTextFrame(paAs.getTextFrame(), TextTypeConverter.toIndex(placeholderState.getTextType(), placeholderState.getTextLevel()));
    }

    /**
     * Returns true only when the shape's first child is an AutoShape and either that child has a
     * field portion or the parent shape's own text is null or empty. A null shape or one with no
     * children gives false.
     */
    private static boolean hasNonEmptyChildText(AutoShape autoShape) {
        boolean result = false;

        if (autoShape != null) {
            final Shape[] shapeChildren = autoShape.getChildShapes();
            if (shapeChildren.length > 0) {
                final AutoShape childAutoShape = TypeHelper.castOrNull(shapeChildren[0], AutoShape.class);
                if (childAutoShape != null && (childAutoShape.hasFieldPortion() || StringUtil.isNullOrEmpty(autoShape.getTextFrame().getText()))) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Only placeholder types 4, 5, 6 and 7 count here; null gives false.
     */
    static boolean isTextPlaceholder(IPlaceholder placeholder) {
        if (placeholder == null) return false;

        switch (placeholder.getType()) {
            case 4:
            case 5:
            case 6:
            case 7:
                return true;
        }

        return false;
    }

    /**
     * Decides, once per write context, whether header/footer settings apply; non-Slide slides
     * always get false and nothing is cached. A cached value is returned as is. When either
     * preserve option is set, the answer is true.
     */
    private static boolean resolveDisplayFlag(ShapeWriteContext handler) {
        final Slide slide = (Slide)TypeHelper.castOrNull(handler.getSlide(), Slide.class);
        if (slide == null) {
            return false;
        }

        if (handler.getFlagHolder().hasValue()) {
            return (Boolean)handler.getFlagHolder().getValue();
        }

        if (handler.getOwner().isHeaderFooterPreserved() || handler.getOwner().isNotesHeaderFooterPreserved()) {
            handler.setFlag(new Nullable<Boolean>(true));

            return true;
        }

        boolean result = false;

        // Otherwise the answer is true only when the type-6 shape passes hasNonEmptyChildText and
        // the type-4 shape passes it too or has a field portion. For example, a missing type-6
        // shape always gives false.
        final AutoShape headerShape = TypeHelper.castOrNull(slide.findPlaceholderShape((byte) 6), AutoShape.class);
        final AutoShape dateShape = TypeHelper.castOrNull(slide.findPlaceholderShape((byte) 4), AutoShape.class);

        final boolean nonEmptyHeader = hasNonEmptyChildText(headerShape);
        if (nonEmptyHeader && (hasNonEmptyChildText(dateShape) || (dateShape != null && dateShape.hasFieldPortion()))) {
            result = true;
        }

        handler.setFlag(new Nullable<Boolean>(result));

        return result;
    }

    /**
     * When the display flag holds, writes header/footer settings into the slide binding context
     * and turns off placeholder creation for types 4, 5 and 6. Type 7 and other types are left
     * unchanged.
     */
    private static void applyPlaceholderFormat(ShapeAnimationState shapeAnimationState) {
        final ShapeWriteContext handler = shapeAnimationState.getHandler();
        if (!resolveDisplayFlag(handler)) {
            return;
        }

        Shape shape = shapeAnimationState.getShape();

        switch (shape.getPlaceholder().getType()) {
            case 4:
                final com.aspose.slides.internal.binaryrecords.HeadersFootersRecord fieldStyleWriter = ((com.aspose.slides.internal.binaryrecords.SlideBindingContext)handler.getBindingContext()).getSettings();

                fieldStyleWriter.getProperties().setHasDate(true);

                // A date shape without a field portion is treated as a user date and stores its
                // text as the default value. A field-based date stores a format ID masked to its
                // low byte, from the first portion's field type and language.
                final boolean isFooter = !((AutoShape)shape).hasFieldPortion();

                fieldStyleWriter.getProperties().setHasUserDate(isFooter);

                final ITextFrame itf = ((AutoShape)shape).getTextFrame();
                if (isFooter) {
                    fieldStyleWriter.setDefaultValue(((TextFrame)itf).getTextInternal());
                } else {
                    final IPortion portion = itf.getParagraphs().get_Item(0).getPortions().get_Item(0);
                    fieldStyleWriter.getProperties().setFormatId((short) (GeometryHelper.getFieldFormatId(portion.getField().getType().getInternalString(), PlaceholderStyleWriter.fromLanguageId(portion.getPortionFormat().getLanguageId()).getLcid()) & 0xff));
                }

                shapeAnimationState.setCreatePlaceholder(false);

                break;
            case 5:
                final com.aspose.slides.internal.binaryrecords.HeadersFootersRecord slideNumberStyleWriter = ((com.aspose.slides.internal.binaryrecords.SlideBindingContext)handler.getBindingContext()).getSettings();

                slideNumberStyleWriter.getProperties().setHasSlideNumber(true);

                shapeAnimationState.setCreatePlaceholder(false);

                break;
            case 6:
                final com.aspose.slides.internal.binaryrecords.HeadersFootersRecord textStyleWriter = ((com.aspose.slides.internal.binaryrecords.SlideBindingContext)handler.getBindingContext()).getSettings();

                textStyleWriter.getProperties().setHasFooter(true);
                textStyleWriter.setType(((TextFrame)((AutoShape)shape).getTextFrame()).getTextInternal());

                shapeAnimationState.setCreatePlaceholder(false);

                break;
        }
    }

    /**
     * Applies only to AutoShapes with a text frame on slides or notes slides. For placeholder
     * types 4–7, it sets kind 1, the text type and indent level 0, applies the state defaults,
     * then attaches the frame at the resulting text index.
     */
    private static void initPlaceholderText(PlaceholderState placeholderState) {
        final AutoShape autoShape = TypeHelper.castOrNull(placeholderState.getShapeState().getShape(), AutoShape.class);
        if (autoShape == null) {
            return;
        }

        if (!TypeHelper.isInstance(autoShape.getSlide(), ISlide.class) && !TypeHelper.isInstance(autoShape.getSlide(), INotesSlide.class)) {
            return;
        }

        if (autoShape.getTextFrame() == null) {
            return;
        }

        IPlaceholder placeholder = autoShape.getPlaceholder();
        if (isTextPlaceholder(placeholder)) {
            placeholderState.setKind(1);
            placeholderState.setTextType(GeometryHelper.toTextType(placeholder.getType()));

            placeholderState.setIndentLevel(0);
            placeholderState.applyDefaults();

            applyTextAnchor(TextTypeConverter.toIndex(placeholderState.getTextType(), placeholderState.getTextLevel()), placeholderState.getShapeState());
        }
    }

    /**
     * Acts only for slide kind 6 when the master notes slide has header/footer data. For types 4–7
     * it clears createPlaceholder when the matching date, slide number, footer or header setting
     * is set. It never sets the flag back to true, and other types leave it untouched.
     */
    private static void applyNotesMasterFlags(ShapeAnimationState shapeAnimationState) {
        if (shapeAnimationState.getHandler().getSlideKind() != 6) {
            return;
        }

        final MasterNotesSlide master = TypeHelper.castOrNull(shapeAnimationState.getHandler().getOwner().getPresentation().getMasterNotesSlideManager().getMasterNotesSlide(),
                MasterNotesSlide.class);

        if (master != null) {
            final com.aspose.slides.internal.odf.HeaderFooter headerFooter = master.getMasterNotesData().getHeaderFooter();
            if (headerFooter != null) {

                boolean createPlaceHolder = shapeAnimationState.isCreatePlaceholder();

                switch (shapeAnimationState.getShape().getPlaceholder().getType()) {
                    case 4:
                        createPlaceHolder = createPlaceHolder & !headerFooter.isDateTimeSet();
                        break;

                    case 5:
                        createPlaceHolder = createPlaceHolder & !headerFooter.isSlideNumberSet();
                        break;

                    case 6:
                        createPlaceHolder = createPlaceHolder & !headerFooter.isFooterSet();
                        break;

                    case 7:
                        createPlaceHolder = createPlaceHolder & !headerFooter.isHeaderSet();
                        break;

                    default:
                        return;
                }

                shapeAnimationState.setCreatePlaceholder(createPlaceHolder);
            }
        }
    }

    /**
     * A wider set than isTextPlaceholder, adding types 0, 1 and 14 to 4–7; null gives false.
     */
    static boolean isTextLikePlaceholder(IPlaceholder placeholder) {
        if (placeholder == null) return false;

        switch (placeholder.getType()) {
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 14:
                return true;
        }

        return false;
    }
}
