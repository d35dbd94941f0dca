/*
 * Serializes one presentation shape into a drawing part held by a holder part, and chooses the
 * output element from that part's media type. For an AutoShape, writeShape backs up its text,
 * portion, paragraph and field formats and then blanks them. Where needed it replaces fill and
 * line with their effective values and detaches the shape style, then writes the shape and puts
 * the saved values back on both the normal and the exception path. Tables and SmartArt are wrapped
 * in a graphic frame without that backup. Before a shape is written, assignPartNames gives each
 * master, layout and slide that lacks one a part name in the shared registry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class DrsShapeExporter extends BaseSerializer
{
    /**
     * Lookup of the four media types createPartWriter accepts; each string's position is the
     * switch case it maps to, so reordering them changes which element is produced.
     */
    private static final com.aspose.slides.internal.util.NameIndex drsContentTypes = new com.aspose.slides.internal.util.NameIndex(
            "application/vnd.ms-office.DrsShape+xml", "application/vnd.ms-office.DrsE2oDoc+xml",
            "application/vnd.ms-office.DrsConnector+xml", "application/vnd.ms-office.DrsPicture+xml");

    /**
     * The two constructors differ only in whether the base serializer gets a PartRegistry or
     * PresentationResources alongside the holder part.
     */
    public DrsShapeExporter(com.aspose.slides.internal.opc.PackagePart2 drsHolderPart, PartRegistry registry)
    {
        super(drsHolderPart, registry);
    }

    public DrsShapeExporter(com.aspose.slides.internal.opc.PackagePart2 drsHolderPart, PresentationResources resources)
    {
        super(drsHolderPart, resources);

    }

    /**
     * Adds a part name for each master, layout and slide not yet keyed in the registry's name map,
     * taking numbers from the registry's per-kind counters. Entries already present keep their
     * names and draw no number, so a second call on an unchanged presentation adds nothing.
     * Example: a new master when nextMasterNumber yields 2 is named
     * /ppt/slideMasters/slideMaster2.xml.
     */
    private void assignPartNames(PartRegistry registry)
    {
        IGenericEnumerator<IMasterSlide> masters = registry.getPresentation().getMasters().iterator();
        try
        {
            while (masters.hasNext())
            {
                MasterSlide master = (MasterSlide)masters.next();
                if (!registry.getSlideNames().containsKey(master))
                    registry.getSlideNames().addItem(master, StringUtil.concat("/ppt/slideMasters/slideMaster", Int32Helper.toString(registry.nextMasterNumber()), ".xml"));
            }
        }
        finally
        {
            // The enumerator is disposed only when it implements IDisposable; the same guard
            // follows every loop in this class.
            if (TypeHelper.isCastable(masters, IDisposable.class))
                masters.dispose();
        }

        IGenericEnumerator<ILayoutSlide> layouts = registry.getPresentation().getLayoutSlides().iterator();
        try
        {
            while (layouts.hasNext())
            {
                LayoutSlide layoutSlide = (LayoutSlide)layouts.next();
                if (!registry.getSlideNames().containsKey(layoutSlide))
                    registry.getSlideNames().addItem(layoutSlide, StringUtil.concat("/ppt/slideLayouts/slideLayout", Int32Helper.toString(registry.nextLayoutNumber()), ".xml"));
            }
        }
        finally
        {
            if (TypeHelper.isCastable(layouts, IDisposable.class))
                layouts.dispose();
        }

        IGenericEnumerator<ISlide> slides = registry.getPresentation().getSlides().iterator();
        try
        {
            while (slides.hasNext())
            {
                Slide slide = (Slide)slides.next();
                if (!registry.getSlideNames().containsKey(slide))
                    registry.getSlideNames().addItem(slide, StringUtil.concat("/ppt/slides/slide", Int32Helper.toString(registry.nextSlideNumber()), ".xml"));
            }
        }
        finally
        {
            if (TypeHelper.isCastable(slides, IDisposable.class))
                slides.dispose();
        }
    }

    /**
     * Calls prepare() first, then looks up the holder part's media type in drsContentTypes to pick
     * the element. Example: a DrsPicture part gives index 3 and so a GroupShape over getSource().
     */
    final com.aspose.slides.internal.odf.ContentElementBase createPartWriter(OleSerializationContext serializationContext)
    {
        prepare();

        switch (drsContentTypes.indexOf(getPart().getContentType().getMediaType()))
        {
            case 0:
                return new com.aspose.slides.internal.odf.GroupShape(getSource());
            case 1:
                // Only the E2o document case registers the part with the serialization context
                // before returning its element.
                serializationContext.addPart(getPart());
                return new com.aspose.slides.internal.odf.E2oFrameElement(getSource());

            case 2:
            {
                return new com.aspose.slides.internal.odf.ConnectorElement(getSource());
            }
            case 3:
                return new com.aspose.slides.internal.odf.GroupShape(getSource());
        }
        // Any media type outside the four known ones causes the part to be skipped and null to be
        // returned, so callers must handle a null element.
        skipPart();
        return null;
    }

    /**
     * Writes one shape and reports whether its type was handled: AutoShape, Table and SmartArt
     * return true, and any other type returns false with nothing written. The AutoShape branch
     * changes the shape temporarily and depends on restoring it in exactly the order it was backed
     * up.
     */
    final boolean writeShape(IShape _shape, OleSerializationContextV2 ctx)
    {
        // Handle AutoShape
        if (TypeHelper.isInstance(_shape, AutoShape.class))
        {
            AutoShape shape = (AutoShape)_shape;

            // Backup original autoshape and its texts
            List<String> originalTexts = new List<String>();
            // originalTexts and originalPfs get one entry per portion across all paragraphs,
            // originalParaFmt gets one per paragraph, and originalFieldParaFmt gets one per
            // portion that has a field; the restore loops rely on walking paragraphs and portions
            // in this same order.
            List<IBasePortionFormat> originalPfs = new List<IBasePortionFormat>();
            List<IParagraphFormat> originalParaFmt = new List<IParagraphFormat>();
            List<IParagraphFormat> originalFieldParaFmt = new List<IParagraphFormat>();

            // backup slide shapetext
            if (shape.getTextFrame() != null)
            {
                // An autofit type of 1 is applied here, while the real text is still in place and
                // before it is blanked below.
                if (shape.getTextFrame().getTextFrameFormat().getAutofitType() == 1)
                    ((TextFrame)shape.getTextFrame()).applyAutofit();

                IGenericEnumerator<IParagraph> paragraphs = shape.getTextFrame().getParagraphs().iterator();
                try
                {
                    while (paragraphs.hasNext())
                    {
                        Paragraph para = (Paragraph)paragraphs.next();
                        IGenericEnumerator<IPortion> portions = para.getPortions().iterator();
                        try
                        {
                            while (portions.hasNext())
                            {
                                Portion portion = (Portion)portions.next();
                                // The real text is saved first; the placeholder built below has
                                // the same length, one output character per input character.
                                originalTexts.addItem(portion.resolveText());

                                TextBuilder modifiedText = new TextBuilder();
                                String orgText = portion.resolveText();

                                // Replace every character with a placeholder of the same length
                                for (int i = 0; i < orgText.length(); i++)
                                {
                                    // A character whose single-character normalized string equals
                                    // itself becomes a space, and any other character becomes an
                                    // underscore.
                                    if (StringUtil.areEqual(StringUtil.normalize(Char.toString(orgText.charAt(i))), Char.toString(orgText.charAt(i))))
                                        modifiedText.append(' ');
                                    else
                                        modifiedText.append('_');
                                }

                                portion.setText(modifiedText.toString());

                                // save portion's format
                                originalPfs.addItem(portion.getFormat().copyFormat());
                                // A copy of the format is saved before the format is reset to its
                                // default; the restore step reads the copy back by the same
                                // running index.
                                portion.getFormat().applyFormat(portion.getFormat().getDefaultFormat());

                                // backup field's paragraph format
                                if (portion.hasField())
                                {
                                    // For a field portion, the field's paragraph format is
                                    // snapshotted, reset to its plain format and given no bullet;
                                    // snapshots are appended in portion order and consumed from
                                    // the front on restore.
                                    ParagraphFormat pf = (ParagraphFormat)((Field)portion.getField()).getProperties().getParagraphFormat();
                                    originalFieldParaFmt.addItem(pf.snapshot());
                                    pf.apply(pf.getPlainFormat());
                                    pf.getBulletData().setKind(BulletKind.NONE);
                                }
                            }
                        }
                        finally
                        {
                            if (TypeHelper.isCastable(portions, IDisposable.class))
                                portions.dispose();
                        }

                        // The paragraph's own format is snapshotted after its portions are
                        // handled, then reset to plain with bullets turned off.
                        originalParaFmt.addItem(para.getInternalFormat().snapshot());
                        para.getInternalFormat().apply(para.getInternalFormat().getPlainFormat());

                        para.getInternalFormat().getBulletData().setKind(BulletKind.NONE);
                    }
                }
                finally
                {
                    if (TypeHelper.isCastable(paragraphs, IDisposable.class))
                        paragraphs.dispose();
                }

                // Cached state is refreshed once after every paragraph is changed, and again after
                // each restore below.
                shape.refreshCachedState();
            }

            // Backup Fill format
            FillFormat originFillFormat = ((FillFormat)shape.getFillFormat()).cloneFormat();
            // These fill and line clones are taken before any substitution, and both restore paths
            // copy them back.
            LineFormat originLineFormat = ((LineFormat)shape.getLineFormat()).cloneFormat();

            // The effective fill is read while the shape style is still attached. When a style
            // exists, or the fill type is -1 or above 2, the explicit fill is replaced by one
            // built from these effective values before the style is removed further down.
            IFillFormatEffectiveData originEffectiveFill = shape.getEffectiveFill();
            if (shape.getShapeStyle() != null || shape.getFillFormat().getFillType() == -1 || shape.getFillFormat().getFillType() > 2)
            {
                FillFormat originalFillFormat = new FillFormat(shape);
                originalFillFormat.setEffective(originEffectiveFill);
                ((FillFormat)shape.getFillFormat()).copyFrom(originalFillFormat);
            }

            // The same rule applies to the line, judged on the line's own fill type.
            ILineFormatEffectiveData overeffectiveLine = shape.getEffectiveLine();
            if (shape.getShapeStyle() != null || shape.getLineFormat().getFillFormat().getFillType() == -1 || shape.getLineFormat().getFillFormat().getFillType() > 2)
            {
                LineFormat originalLineFormat = new LineFormat(shape);
                originalLineFormat.setEffective(overeffectiveLine);
                ((LineFormat)shape.getLineFormat()).copyFrom(originalLineFormat);
            }

            // Stays null when the shape had no style, which makes both restore paths skip
            // recreating one.
            ShapeStyle originalShapeStyle = null;


            if (shape.getShapeStyle() != null)
            {
                originalShapeStyle = ((ShapeStyle)shape.getShapeStyle()).cloneStyle();
                shape.removeShapeStyle();
            }


            // Only failures raised from beginWrite through endWrite reach the catch, which
            // restores the shape and rethrows the same Throwable.
            try
            {
                beginWrite();

                com.aspose.slides.internal.odf.ShapeElement el = new com.aspose.slides.internal.odf.ShapeElement();

                // revert font height
                if (shape.getTextFrame() != null && shape.getTextFrame().getParagraphs().getCount() > 0
                        && shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFontHeight() == 11.0f)
                    shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().setFontHeight(Float.NaN);

                // Part names are assigned from the context's registry before ShapeWriter runs.
                assignPartNames(ctx.getPartRegistry());

                ShapeWriter.write(shape, el, ctx, null);

                // Output goes to the writer opened by beginWrite; endWrite is reached only if
                // every write step succeeds.
                el.writeContent("p", getWriter(), "sp");
                endWrite();
            }
            catch (Throwable e)
            {
                // Restore original autoshape and rethrow
                if (shape.getTextFrame() != null)
                {
                    // The restore walks paragraphs and portions in backup order: oitr indexes
                    // portion entries across the whole frame and oparaFmt indexes paragraph
                    // entries. Example: paragraphs with 2 and 3 portions use oitr 0–1 then 2–4,
                    // and oparaFmt 0 then 1.
                    IGenericEnumerator<IParagraph> paragraphs = shape.getTextFrame().getParagraphs().iterator();
                    int oitr = 0;
                    try
                    {
                        int oparaFmt = 0;

                        while (paragraphs.hasNext())
                        {
                            Paragraph para = (Paragraph)paragraphs.next();
                            IGenericEnumerator<IPortion> portions = para.getPortions().iterator();
                            try
                            {
                                while (portions.hasNext())
                                {
                                    Portion portion = (Portion)portions.next();

                                    portion.setText(originalTexts.get_Item(oitr));
                                    portion.getFormat().clearFormat();
                                    portion.getFormat().restore(originalPfs.get_Item(oitr));

                                    if (portion.hasField())
                                    {
                                        ParagraphFormat pf = (ParagraphFormat)((Field)portion.getField()).getProperties().getParagraphFormat();
                                        pf.clear();
                                        // Field snapshots are taken from the front of the list and
                                        // then removed, matching the order in which they were
                                        // appended.
                                        pf.restore(originalFieldParaFmt.get_Item(0));
                                        originalFieldParaFmt.removeAt(0);
                                    }

                                    oitr++;
                                }
                            }
                            finally
                            {
                                if (TypeHelper.isCastable(portions, IDisposable.class))
                                    portions.dispose();
                            }

                            para.getInternalFormat().clear();
                            para.getInternalFormat().restore(originalParaFmt.get_Item(oparaFmt));

                            oparaFmt++;
                        }
                    }
                    finally
                    {
                        if (TypeHelper.isCastable(paragraphs, IDisposable.class))
                            paragraphs.dispose();
                    }

                    shape.refreshCachedState();
                }

                ((FillFormat)shape.getFillFormat()).copyFrom(originFillFormat);
                ((LineFormat)shape.getLineFormat()).copyFrom(originLineFormat);

                // A style is recreated only when one was removed, and it is then filled from the
                // saved clone.
                if (originalShapeStyle != null)
                {
                    shape.createShapeStyle();
                    ((ShapeStyle)shape.getShapeStyle()).copyFrom(originalShapeStyle);
                }

                // The original Throwable is rethrown only after the shape has been put back.
                throw e;
            }


            // Restore original autoshape
            if (shape.getTextFrame() != null)
            {
                // The normal-path restore repeats the catch block's steps in the same order, so a
                // change to either path must be mirrored in the other.
                IGenericEnumerator<IParagraph> paragraphs = shape.getTextFrame().getParagraphs().iterator();
                try
                {
                    int oitr = 0;
                    int oparaFmt = 0;

                    while (paragraphs.hasNext())
                    {
                        Paragraph para = (Paragraph)paragraphs.next();
                        IGenericEnumerator<IPortion> portions = para.getPortions().iterator();
                        try
                        {
                            while (portions.hasNext())
                            {
                                Portion portion = (Portion)portions.next();

                                portion.setText(originalTexts.get_Item(oitr));
                                portion.getFormat().clearFormat();
                                portion.getFormat().restore(originalPfs.get_Item(oitr));

                                if (portion.hasField())
                                {
                                    ParagraphFormat pf = (ParagraphFormat)((Field)portion.getField()).getProperties().getParagraphFormat();
                                    pf.clear();
                                    pf.restore(originalFieldParaFmt.get_Item(0));
                                    originalFieldParaFmt.removeAt(0);
                                }

                                oitr++;
                            }
                        }
                        finally
                        {
                            if (TypeHelper.isCastable(portions, IDisposable.class))
                                portions.dispose();
                        }

                        para.getInternalFormat().clear();
                        para.getInternalFormat().restore(originalParaFmt.get_Item(oparaFmt));

                        oparaFmt++;
                    }
                }
                finally
                {
                    if (TypeHelper.isCastable(paragraphs, IDisposable.class))
                        paragraphs.dispose();
                }

                shape.refreshCachedState();
            }

            ((FillFormat)shape.getFillFormat()).copyFrom(originFillFormat);
            ((LineFormat)shape.getLineFormat()).copyFrom(originLineFormat);

            if (originalShapeStyle != null)
            {
                shape.createShapeStyle();
                ((ShapeStyle)shape.getShapeStyle()).copyFrom(originalShapeStyle);
            }

            // An AutoShape reports success once it has been written and restored.
            return true;
        }

        // Handle Table and SmartArt
        else if (TypeHelper.isInstance(_shape, Table.class) || TypeHelper.isInstance(_shape, SmartArt.class))
        {
            // Tables and SmartArt are written straight into a graphic frame, with no backup or
            // restore of the shape.
            beginWrite();

            com.aspose.slides.internal.odf.GraphicFrame frame = new com.aspose.slides.internal.odf.GraphicFrame();

            assignPartNames(ctx.getPartRegistry());

            // table
            if (TypeHelper.isInstance(_shape, Table.class))
            {
                // The graphic content type URI marks the frame as holding a DrawingML table;
                // SmartArt uses the diagram URI instead.
                frame.getGraphic().getContentType().setValue("http://schemas.openxmlformats.org/drawingml/2006/table");

                TableSerializer2.writeTable((Table)_shape, frame, ctx.getPartRegistry());
            }

            // smart art
            if (TypeHelper.isInstance(_shape, SmartArt.class))
            {
                frame.getGraphic().getContentType().setValue("http://schemas.openxmlformats.org/drawingml/2006/diagram");

                SmartArtPersistence.writeSmartArt((SmartArt)_shape, frame, ctx);

                // SmartArt also records the shape's unique id in the nvGraphicFramePr content type.
                frame.getNvGraphicFramePr().getContentType().setValue(_shape.getUniqueId());
            }

            // The frame is written under "p" and "E2oFrame", where the AutoShape path uses "sp".
            frame.writeContent("p", getWriter(), "E2oFrame");
            endWrite();

            return true;
        }
        else
        {
            // Unhandled types return false without calling beginWrite, so no output is started.
            return false;
        }
    }
}
