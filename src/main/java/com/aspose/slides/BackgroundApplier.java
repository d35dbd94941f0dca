/*
 * Moves slide backgrounds between Background objects and stored shape records in both directions.
 * applyBackground reads a holder's record into its Background, marking it as the slide's own and
 * copying fill, effects and tags. applySlideBackground picks the background to export from a
 * layout slide, the slide itself or a parent slide. It then writes that background's effective
 * fill, optional effects and three fixed property entries into a new record built against the
 * slide context's timing tree.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.drawing.BrushFlags;
import com.aspose.slides.internal.drawing.NumericProperty;
import com.aspose.slides.internal.binaryrecords.PenFlags;
import com.aspose.slides.internal.drawing.ShapeProperties;
import com.aspose.slides.internal.runtime.TypeHelper;

public class BackgroundApplier {

    /**
     * Without shape info there is nothing to read, so the Background is left untouched; otherwise
     * the type is set to OwnBackground before fill and effects are read from the holder.
     */
    static void applyBackground(final BackgroundHolder bkgHolder) {
        final AudioShapeInfo bkg = bkgHolder.getShapeInfo();

        if (bkg == null)
            return;

        final Background background = bkgHolder.getBackground2();
        background.setType(BackgroundType.OwnBackground);
        FillRecordConverter.readFill((FillFormat) background.getFillFormat(), bkgHolder);
        EffectRecordConverter.readEffects(background.getEffectFormat(), bkgHolder);

        // Fill type 2 with gradient shape 3 turns on the fill-styles binding and, when the slide
        // has at least one shape, binds it to the shape at index 0; with no shapes it stays
        // enabled but unbound.
        if (background.getFillFormat().getFillType() == 2 && background.getFillFormat().getGradientFormat().getGradientShape() == 3) {
            final GradientShapeBinding dispatcher = background.getFillStyles();
            dispatcher.setEnabled(true);

            final Integer i = bkgHolder.getParent().getSlide().getShapes().size();
            if (i > 0) {
                dispatcher.setShape(bkgHolder.getParent().getSlide().getShapes().get_Item(0));
            }
        }

        // Tags on the record are written into the custom data of the line styles.
        if (bkg.getTagsRecord() != null) {
            CustomDataTagsHelper.writeTags(background.getLineStyles().getCustomData(), bkg.getTagsRecord().getTags());
        }

        if (background.getFillFormat().getFillType() == 1) {
            if (background.getFillFormat().getSolidFillColor().getColorType() == 3)
            {
                background.getFillFormat().getSolidFillColor().getSchemeColor();
            }
        }
    }

    static void applySlideBackground(final SlideContext slideContext) {
        IBaseSlide slide;
        Background b1 = null;
        Background b2;
        // Only slide type 2 looks beyond the slide. A non-empty background of a previous
        // LayoutSlide is taken directly, skipping the slide's own background. When the cast fails,
        // the parent slide's non-empty background is kept as the fallback b2.
        if (slideContext.getSlideType() == 2) {
            slide = TypeHelper.castAs(slideContext.getPreviousSlide(), LayoutSlide.class);
            if (slide != null) {
                final Background layoutBackground = TypeHelper.castAs(slide.getBackground(), Background.class);
                if (!isEmptyBackground(layoutBackground))
                    b1 = layoutBackground;
                b2 = null;
            } else {
                b2 = TypeHelper.castAs(slideContext.getSlide().getParentSlide().getBackground(), Background.class);
                if (isEmptyBackground(b2))
                    b2 = null;
            }
        } else {
            b2 = null;
        }

        // The slide's own background wins; the fallback is used only when it is empty.
        if (b1 == null) {
            b1 = TypeHelper.castAs(slideContext.getSlide().getBackground(), Background.class);
            if (isEmptyBackground(b1)) {
                if (b2 == null) {
                    // With neither an own nor a fallback background, getTimingDuration(true) is
                    // still called, but no record is built.
                    slideContext.getTimingDuration(true);
                    return;
                }
                b1 = b2;
            }
        }

        final BackgroundExportContext backgroundEffectFormat = new BackgroundEffectFormat(b1, slideContext.getTimingTree());

        final AudioShapeInfo effectContext = backgroundEffectFormat.getTimelineContext();
        effectContext.getItems().add(slideContext.getTimingDuration(true));
        final ShapeProperties hostEffectContext = effectContext.getShapeProperties();

        // When effective data exists and the background is inherited or its own fill is
        // NotDefined, a fresh FillFormat bound to b1 carries the effective fill, so the resolved
        // fill is written instead of an undefined one.
        final IFillFormatEffectiveData effective = b1.getEffective().getFillFormat();
        FillFormat fillFormat;
        if (effective != null && (b1.getType() != BackgroundType.OwnBackground || b1.getFillFormat().getFillType() == FillType.NotDefined)) {
            fillFormat = new FillFormat(b1);
            fillFormat.setEffective(effective);
        } else
            fillFormat = (FillFormat) b1.getFillFormat();

        // A solid effective fill on a type-0 background copies the style color's scheme color
        // unless it is -1. An own picture fill instead copies b1's image data into the written
        // picture.
        if (effective != null && effective.getFillType() == FillType.Solid) {
            if (b1.getType() == 0 && b1.getStyleColor().getSchemeColor() != -1) {
                fillFormat.getSolidFillColor().setSchemeColor(b1.getStyleColor().getSchemeColor());
            }
        } else if (effective != null && effective.getFillType() == FillType.Picture && b1.getType() == BackgroundType.OwnBackground) {
            ((Picture) fillFormat.getPictureFillFormat().getPicture()).getImageReference().setData(((Picture) b1.getFillFormat().getPictureFillFormat().getPicture()).getImageReference().getData());
        }

        FillRecordConverter.writeFill(fillFormat, backgroundEffectFormat);

        // Effects are written only for a background of its own that has some effect.
        if (!b1.getEffectFormat().isNoEffects() && b1.getType() == BackgroundType.OwnBackground) {
            EffectRecordConverter.writeEffects(backgroundEffectFormat);
        }

        // After the fill, pen flags, brush flags and a numeric property are appended in this order
        // to the record's shape properties.
        final PenFlags penFlags = new PenFlags();
        hostEffectContext.getProperties().add(penFlags);
        penFlags.setBit19AndBit3(false);

        final BrushFlags brushFlags = new BrushFlags();
        hostEffectContext.getProperties().add(brushFlags);
        brushFlags.setPrimaryFlag(true);
        brushFlags.setSecondaryFlag(true);

        final NumericProperty bg = new NumericProperty(772, false, 9L);
        hostEffectContext.getProperties().add(bg);
    }

    /**
     * Null and NotDefined both count as empty, so callers treat a missing background like an
     * undefined one.
     */
    private static boolean isEmptyBackground(final Background background) {
        return background == null || background.getType() == BackgroundType.NotDefined;
    }
}
