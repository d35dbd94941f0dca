/*
 * Moves slide state between a Slide and its binary records. copySlide loads a slide from its
 * holder, then copies colors and palette from the ColorSchemeRecord into the slide's style state.
 * copySlideBody runs the other way: it fills the geometry record from the slide, saves the slide
 * through LayoutHelper in strict mode and links the layout. It then writes the line style, the
 * geometry and the extension list. Contexts looked up by ids 0 and 3 act as master and layout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.binaryrecords.ColorPalette;
import com.aspose.slides.internal.binaryrecords.ColorSchemeRecord;
import com.aspose.slides.internal.binaryrecords.GeometryRecord;
import com.aspose.slides.internal.binaryrecords.LayoutIdRecord;
import com.aspose.slides.internal.binaryrecords.LayoutRefRecord;
import com.aspose.slides.internal.binaryrecords.PersistEntry;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

public class SlideDataCopier
{		
	/**
	 * Throws NullReferenceException when the holder has no slide object. Hidden is reset to false
	 * before loading, and the style state is copied from the container record only after loading.
	 */
	static void copySlide(SlideHolder slideContext)
	{
		Slide slide = (Slide)slideContext.getSlideObject();
		if (null == slide)
		{
			throw new NullReferenceException("Can't create target DOM Slide!");
		}
		final ColorSchemeRecord containerRec = (ColorSchemeRecord)slideContext.getSlideContainer();
		
		slide.setHidden(false);
		LayoutHelper.loadSlide(slideContext);
		copyStyleState(slide.getStyleState(), containerRec);
	}

	public static void copySlideBody(SlideContext slideContext)
	{
        final ColorSchemeRecord curRecord = (ColorSchemeRecord)slideContext.getBindingContext();
        final ChartWriteContext context = slideContext.getOwner();
        Slide slide = (Slide)slideContext.getSlide();
        PersistEntry root = slideContext.getCommandRoot();
        SlideContext master = slideContext.findSlideById(0);

        // The command root takes the slide atom's persist id.
        root.setPersistId(slide.getSlideAtom().getPersistId());

        GeometryRecord geomRecord = curRecord.getGeometry();
        // Flag bits are cleared first, so the following setters start from an all-zero state. A
        // slide background of type -1 marks the geometry as following the master background.
        geomRecord.setFlagBits(0L);
        geomRecord.setFollowsMasterBackground(slide.getBackground().getType() == -1);
        geomRecord.setShowMasterShapes(slide.getShowMasterShapes());

        // hasLineStyle is true only when a line style exists and getHasLine is false. In that case
        // useOwnLines gets getHasLine, which is false; otherwise it gets the negation of the theme
        // override flag.
        boolean hasLineStyle = false;
        if (slide.getStyleState().getLineStyle() != null && !slide.getStyleState().getHasLine())
            hasLineStyle = true;

        context.setThemeFrom(master.getSlide());
        geomRecord.setUseOwnLines(hasLineStyle ? slide.getStyleState().getHasLine() : !slide.getThemeManager().isOverrideThemeEnabled());

		// Strict mode is turned on only for the duration of saveSlide.
		context.setStrictMode(true);
		LayoutHelper.saveSlide(slideContext);
		context.setStrictMode(false);

		copyLayoutReference(slideContext);

        // The line style is copied into the record's existing palette, or set as the record when
        // the record has no palette.
        if (hasLineStyle)
        {
            final ColorPalette palette = curRecord.getPalette();
            if (palette != null)
                palette.copyFrom(slide.getStyleState().getLineStyle());
            else
                curRecord.setRecord(slide.getStyleState().getLineStyle());
        }

		// A protected owner sets the master flag. For a slide with a layout, that flag selects
		// geometry type 16 with its eight adjust values zeroed.
		if (slideContext.isOwnerProtected())
		{
			slideContext.setMaster(true);
		}

        // A slide without a layout keeps whatever geometry type the record already held.
        if (slide.getLayoutSlide() != null)
        {
			if (slideContext.isMasterFlag())
			{
				geomRecord.setGeometryType(16);
				for (int i = 0; i < 8; ++i)
				{
                    geomRecord.getAdjustValues()[i] = 0;
				}
			}
            else
				geomRecord.setGeometryType(GeometryHelper.getGeometryCode(slide.getLayoutSlide().getLayoutType()));
        }

        context.writeGeometry(geomRecord, false);

	    // After writing, type 16 zeroes the adjust values again. This also covers records that
	    // were already type 16 without passing through the master branch.
	    if(geomRecord.getGeometryType() == 16)
	    {
		    for(int i = 0; i < 8; ++i)
                geomRecord.getAdjustValues()[i] = 0;
	    }

        ExtensionListWriter.write(slideContext);
	}

	static void copyStyleState(SlideStyleState slideState, ColorSchemeRecord schemeState)
	{
		slideState.setFillColor(schemeState.getFillColor());
		slideState.setEffectColor(schemeState.getEffectColor());
		slideState.setLineStyle(schemeState.getPalette());
	}
	
	/**
	 * Without a protected owner, the layout ref is the persist id of context 3, or of context 0
	 * when 3 is absent. With a protected owner, it searches the master's children for the slide's
	 * linked layout and throws ArgumentOutOfRangeException when none matches.
	 */
	private static void copyLayoutReference(SlideContext slideContext)
	{
        final PersistEntry root;
	    final Slide slide = (Slide)slideContext.getSlide();
        final ColorSchemeRecord curRecord = (ColorSchemeRecord)slideContext.getBindingContext();
        final GeometryRecord geom = curRecord.getGeometry();

        if (!slideContext.isOwnerProtected())
        {
            SlideContext layout = slideContext.findSlideById(3);
            if (null == layout)
                layout = slideContext.findSlideById(0);
            geom.setLayoutRef(layout.getCommandRoot().getPersistId());
            return;
        }
        else
        {
            final SlideContext master = slideContext.findSlideById(0);
            final LayoutSlide linked = (LayoutSlide)slide.getLayoutSlide();
            SlideContext tmpContext = null;
            List.Enumerator<SlideContext> enumerator = master.getChildSlides().iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    SlideContext context = enumerator.next();
                    if (linked == context.getSlide())
                    {
                        tmpContext = context;
                        break;
                    }
                }
            }
            finally
            {
                if (Operators.is(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }

            if (null == tmpContext)
                throw new ArgumentOutOfRangeException("Mismatch layout for slide!");

            // When the matched child shares the master's binding context, a LayoutIdRecord is
            // written and the master's root is used; otherwise a LayoutRefRecord is written and
            // the child's root is used. The masks give unsigned values, for example a cached index
            // of -1 becomes 4294967295 and a type index of -1 becomes 65535.
            if (master.getBindingContext() == tmpContext.getBindingContext())
            {
                final LayoutIdRecord record = new LayoutIdRecord();

                record.setId(0xFFFFFFFFL & master.getCachedIndex());
                record.setTypeIndex(tmpContext.getTypeIndex() & 0xFFFF);

                curRecord.setRecord(record);
                root = master.getCommandRoot();
            }
            else
            {
                final LayoutRefRecord record = new LayoutRefRecord();
                record.setReference(0xFFFFFFFFL & master.getCachedIndex());
                curRecord.setRecord(record);
                root = tmpContext.getCommandRoot();
            }

            geom.setLayoutRef(root.getPersistId());
        }
	}	
}
