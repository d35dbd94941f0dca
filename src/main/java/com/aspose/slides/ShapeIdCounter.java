/*
 * Tracks shape ids for one slide during export. The starting id is one past the highest
 * placeholder index on the slide's parent, which is the master for a layout and the layout for a
 * normal slide; masters and handout masters start at 1. It also finds parent shapes by index and
 * offers an id-to-shape map for callers.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public class ShapeIdCounter
{
	public ShapeIdCounter(BaseSlide slide, com.aspose.slides.internal.odf.PresentationPlaceholderStyle context)
	{
		if (slide == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("slide");
		}

		this.slide = slide;
		this.context = context;

		// This groups as ((x & mask) + 1) & mask, so the id wraps within 32 bits. For example,
		// parent indices 2, 5 and 9 give 10, and 0xFFFFFFFF gives 0.
		nextId = (computeNextId() & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL;
	}
	
    /**
     * Compares indices as unsigned 32-bit values; an empty list gives 0.
     */
    private long maxIndex(List<Shape> shapes)
    {
        long maxIndex = 0L;
        for (Shape shape : shapes)
        {
            if ((shape.getPlaceholder().getIndex() & 0xFFFFFFFFL) > (maxIndex & 0xFFFFFFFFL))
            {
                maxIndex = shape.getPlaceholder().getIndex();
            }
        }
        return maxIndex;
    }

    /**
     * Keeps only shapes with a non-null placeholder, so maxIndex can call getIndex without null
     * checks.
     */
    private List<Shape> collectPlaceholders(BaseSlide slide)
    {
        List<Shape> list = new List<Shape>();
        for (Shape shape : slide.getShapeList())
        {
            if (shape.getPlaceholder() != null)
            {
                list.addItem(shape);
            }
        }
        return list;
    }

    private long maxPlaceholderIndexOf(BaseSlide slide)
    {
        List<Shape> placeholders = collectPlaceholders(slide);
        return maxIndex(placeholders);
    }

    public final long getNextId()
    {
        return nextId;
    }
    
    public final long computeNextId() {
    	// Masters have no parent, hence 0 and a first id of 1; any slide type other than layout or
    	// normal slide throws.
    	if (isMasterSlide() || isMasterHandoutSlide()) 
    		return 0L;
		
    	Object layoutSlide;
    	if (isLayoutSlide()) {
    		layoutSlide = ((LayoutSlide)getSlide()).getMasterSlide(); 
		} else if (isSlide()) {
			layoutSlide = ((Slide)getSlide()).getLayoutSlide();
    	} else {
    		throw new com.aspose.slides.exceptions.InvalidOperationException();
    	}
		return maxPlaceholderIndexOf((BaseSlide)layoutSlide);
	}
    
	public final BaseSlide getSlide() {
		return this.slide;
	}

	/**
	 * Uses the same parent choice as computeNextId, returning null for masters and handout masters
	 * and throwing for other slide kinds.
	 */
	public final Shape findShapeByIndex(byte index) {
		Object targetLayout;
		if (isMasterSlide() || isMasterHandoutSlide()) 
		{
			return null;
		}
		else if (isLayoutSlide()) {
			targetLayout = ((LayoutSlide)getSlide()).getMasterSlide(); 
		} else if (isSlide()) {
			targetLayout = ((Slide)getSlide()).getLayoutSlide();
    	} else {
    		throw new com.aspose.slides.exceptions.InvalidOperationException();
    	}
		return ((BaseSlide)targetLayout).getShapeByIndex(index);
	}

	/**
	 * Callers advance the counter themselves; nothing here increments it.
	 */
	public final void setNextId(long value)
	{
		nextId = value;
	}
	
	public final boolean isLayoutSlide() {
		return com.aspose.slides.internal.runtime.TypeHelper.isInstance(slide, LayoutSlide.class);
	}
	
	public final boolean isSlide() {
		return com.aspose.slides.internal.runtime.TypeHelper.isInstance(slide, Slide.class);
	} 
	
	public final boolean isMasterSlide() {
		return com.aspose.slides.internal.runtime.TypeHelper.isInstance(slide, MasterSlide.class);
	}
	
	public final boolean isMasterHandoutSlide() {
		return com.aspose.slides.internal.runtime.TypeHelper.isInstance(slide, MasterHandoutSlide.class);
	}

	public final Dictionary<Integer, Shape> getShapesById()
	{
		return shapesById;
	}

	private final BaseSlide slide;
	private final com.aspose.slides.internal.odf.PresentationPlaceholderStyle context;
	private long nextId;
	private final Dictionary<Integer, Shape> shapesById = new Dictionary<Integer, Shape>();
}
