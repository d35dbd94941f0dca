/*
 * Reads and writes the sldMaster XML part of a master slide. readMasterSlide scans the reader for
 * the sldMaster element and fills the slide from it: common slide data, color map, transition,
 * text styles and preserve flag, then the slide-info properties, the layouts listed in
 * sldLayoutIdLst, and any theme override. writeMasterSlide fills a new SlideMasterElementData from
 * the slide in a fixed order and writes it under the sldMaster root. Both wrap their work in begin
 * and end calls on the reading or writing context.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.SlideLayoutIdList;
import com.aspose.slides.internal.odf.SlideLayoutIdListEntry;
import com.aspose.slides.internal.odf.SlideMasterElementData;
import com.aspose.slides.internal.odf.SlideMasterTextStyles;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class MasterSlideSerializer extends SlideContext2 
{

	public MasterSlideSerializer(PackagePart2 part, PartRegistry registry, IBaseSlide slide)
	{
		super(part, registry, slide);
	}

	public MasterSlideSerializer(PackagePart2 part, PresentationResources resources)
	{
		super(part, resources);
	}
	
	/**
	 * Each sldLayoutIdLst entry names a relationship. Its target part is read as a layout of this
	 * master through LayoutSlideWriter, which hands the layout back in a one-element array.
	 */
	private void applyLayouts(IMasterSlide slide, SlideMasterElementData element)
	{
    	// The one-element array receives the out value of tryGetValue; layouts stays null when no
    	// list is registered for this part's key.
    	SortedList[] sortedList = new SortedList[]{null};
    	getRegistry().getLayoutListsByKey().tryGetValue(getPart().getKey(), sortedList);
    	SortedList layouts = sortedList[0];
		
		if (element.getSldLayoutIdLst() != null)
		{
			for (SlideLayoutIdListEntry layoutEntry : element.getSldLayoutIdLst().getLayoutIdArray())
			{
				String layoutId = layoutEntry.getRelId();
				PackagePart2 layoutPart = getRegistry().getRelationshipsHolder().getRelationship(layoutId).getTargetPart();
				LayoutSlideWriter writer = new LayoutSlideWriter(layoutPart, getRegistry());

				ILayoutSlide[] ls = new ILayoutSlide[1];
				writer.readMasterSlideLayouts(slide, ls);
				ILayoutSlide layout = ls[0];
				
				// Mode 0 uses the entry's id as the layout level, and mode 1 takes the
				// presentation context's level value. Modes 2 and 3 leave the level unchanged, and
				// any other mode throws.
				switch (getRegistry().getMode())
				{
					case 0:
						((LayoutSlide)layout).getSlideInfo().setLevel(layoutEntry.getId());						
						break;
					case 1:
						((LayoutSlide)layout).getSlideInfo().setLevel(((Presentation)slide.getPresentation()).getPresentationContext().getLevelValue());						
						break;
					case 2:
					case 3:
						break;
					default:
						throw new ArgumentOutOfRangeException();
				}
				
				((Presentation)slide.getPresentation()).getPresentationContext().setIdValue(layoutEntry.getId());
				// The layout is recorded under its part key, and the entry's extension list is
				// stored on its slide info.
				getRegistry().getImagePartsByKey().addItem(layoutPart.getKey(), layout);
				((LayoutSlide)layout).getSlideInfo().setSlideProperties(layoutEntry.getExtLst());
				
				// Each layout read here is removed from the list registered under this master's
				// part key, when that list exists.
				if (layouts != null)
					layouts.removeItemByKey(layoutPart.getKey());
			}
		}
	}

	private void applyMasterProperties(IMasterSlide slide, SlideMasterElementData element)
	{
		// The raw timing element is stored on the slide info before the timeline is parsed from
		// it; header/footer data is then read into the object that getShapes returns.
		MasterSlidePPTXUnsupportedProps properties = ((MasterSlide)slide).getSlideInfo();
		properties.setShapes(element.getTiming());
		BuildContext context = new BuildContext(getSlideManager().getSlideContext(), getSlideManager().getLevel());
		TimingSerializer.read(slide.getTimeline(), element.getTiming(), context);
		HeaderFooterSerializer.read(properties.getShapes(), element.getHeaderFooter());
		properties.setContent(element.getExtLst());
		
		SlideMasterTextStyles txStyle = element.getTxStyles();
		// Text styles are optional, so their extension list is stored only when they are present.
		if (txStyle != null)
			properties.setLayoutData(txStyle.getExtLst());
	}
	
	final void readMasterSlide(IMasterSlide slide) 
	{
		beginReading();
		while (getReader().hasNext())
		{			
			// 1 = element node
			if (getReader().getElementType() == 1)
			{
				// Only the sldMaster element is processed; any other element is skipped during the
				// scan.
				if ("sldMaster".equals(getReader().getLocalName()))
				{
					SlideMasterElementData elt = new SlideMasterElementData(getReader());
					CommonSlideDataSerializer.read(slide, elt.getCSld(), getSlideManager());
					ColorMapSerializer.read(slide.getThemeManager(), elt.getClrMap());
					SlideTransitionSerializer.read(slide.getSlideShowTransition(), elt.getTransition(), getRegistry());

					SlideMasterTextStyles txStyle = elt.getTxStyles();
					if (txStyle != null)
					{
						TextStyleSerializer.read(slide.getTitleStyle(), txStyle.getTitleStyle(), getRegistry());
						TextStyleSerializer.read(slide.getBodyStyle(), txStyle.getBodyStyle(), getRegistry());
						TextStyleSerializer.read(slide.getOtherStyle(), txStyle.getOtherStyle(), getRegistry());
					}
					
					slide.setPreserve(elt.isPreserve());
					applyMasterProperties(slide, elt);
					// Layouts are read after the master's own data, and the theme override is
					// applied last.
					applyLayouts(slide, elt);
					applyThemeOverride(slide.getThemeManager());
				}
			}
		}
		endReading();
	}
	
	final void writeMasterSlide(IMasterSlide slide, boolean isNew)
	{
		beginWriting();
		
		SlideMasterElementData elt = new SlideMasterElementData();
		MasterSlidePPTXUnsupportedProps properties = ((MasterSlide)slide).getSlideInfo();
		
		// The slide is mapped to this part before its shapes are collected.
		getParts().getPartsBySlide().addItem(slide, getPart());

        collectShapes(slide.getShapes(), getShapeManager());

        if (elt.getTiming() == null)
			elt.getTimingAdder().createTiming();
        
        BuildWriteContext context = new BuildWriteContext(getShapeManager().getSlideContext(), getShapeManager().getLevel());
        TimingSerializer.write(slide.getTimeline(), slide.getShapes(), elt.getTiming(), context);
        
		CommonSlideDataSerializer.write(slide, elt.getCSld(), getShapeManager());
        ColorMapSerializer.write(slide.getThemeManager(), elt.getClrMap());
		
        // The layout id list is written only for a new master with at least one layout. Each entry
        // reuses the layout's stored level as its id and looks up the relationship from this part
        // to the layout's registered part, so layout parts must already be in getPartsBySlide.
        if (slide.getLayoutSlides().size() > 0 && isNew)
        {
        	SlideLayoutIdList list = elt.getLayoutIdListAdder().createLayoutIdList();
        	IGenericEnumerator<ILayoutSlide> enumerator = slide.getLayoutSlides().iterator();
        	try
        	{
        		while (enumerator.hasNext())
        		{
        			LayoutSlide layout = (LayoutSlide)enumerator.next();
        			SlideLayoutIdListEntry entry = list.getLayoutIdFactory().createEntry();
        			entry.setId(((LayoutSlide)layout).getSlideInfo().getLevel());
        			entry.setRelId(getPart().getRelationships().findRelationship((PackagePart2)getParts().getPartsBySlide().get_Item(layout)).getId()); 
        			entry.getExtLstSetter().setContent(((LayoutSlide)layout).getSlideInfo().getContent());
        		}
        	}
        	finally
        	{
        		// The enumerator is disposed even if building an entry throws.
        		if (TypeHelper.isAssignable(enumerator, IDisposable.class))
        			enumerator.dispose();
        	}
        }
		SlideTransitionSerializer.write(slide.getSlideShowTransition(), elt.getTransitionSetter(), getParts());
		// Text styles are always created on write, although reading treats them as optional.
		SlideMasterTextStyles txStyle = elt.getTxStylesAdder().createTxStyles();

		TextStyleSerializer.write(slide.getTitleStyle(), txStyle.getAddTitleStyleDelegate(), getParts());
		TextStyleSerializer.write(slide.getBodyStyle(), txStyle.getAddBodyStyleDelegate(), getParts());
		TextStyleSerializer.write(slide.getOtherStyle(), txStyle.getAddOtherStyleDelegate(), getParts());

		elt.setPreserve(slide.getPreserve());
		HeaderFooterSerializer.write(properties.getShapes(), elt.getHeaderFooterAdder());
		elt.getExtLstSetter().setContent(properties.getContent());
		elt.getTxStyles().getExtLstSetter().setContent(properties.getLayoutData());
		
		// Serializes the filled element under the sldMaster root name before the writing context
		// is closed.
		elt.writeContent(null, getWriter(), "sldMaster");
		endWriting();
	}

}
