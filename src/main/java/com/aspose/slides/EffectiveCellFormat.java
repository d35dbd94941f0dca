/*
 * Holds the resolved fill and border data of a table cell format, built on the BaseTableCellFormat
 * caching scheme. getEffectiveData asks the cache through an unregistered static empty instance
 * and supplies a factory for new empty objects. applyFrom loads data from a CellFormat, and
 * tryUpdate refreshes it from the parent cell's format data and reports whether anything changed.
 * A second static empty instance, registered with the base class, is what getRegisteredEmpty,
 * getEffectiveFor and createEmptyEffective return.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class EffectiveCellFormat extends BaseTableCellFormat implements ICellFormatEffectiveData
{
	/**
	 * Declared before emptyInstance, so it is created and registered first during class
	 * initialisation.
	 */
	private static final EffectiveCellFormat registeredEmpty = createRegisteredEmpty();
	private static final EffectiveCellFormat emptyInstance = createEmpty();

	EffectiveCellFormat(CellFormat source)
	{
		super(source);
		initialize();
	}

	private void initialize()
	{
	}

	private static EffectiveCellFormat createRegisteredEmpty()
	{
		EffectiveCellFormat tmp = new EffectiveCellFormat(null);
		BaseTableCellFormat.register(tmp);
		return tmp;
	}

	private static EffectiveCellFormat createEmpty()
	{
		return new EffectiveCellFormat(null);
	}

	/**
	 * The anonymous factory gives the cache a way to build empty instances, along with an id
	 * string and an invoke entry point.
	 */
	static EffectiveCellFormat getEffectiveData(CellFormat element)
	{
		return (EffectiveCellFormat) emptyInstance.getOrCreateEffective(element, new EffectiveDataCache.CreateEmptyEffective()
		{
			public EffectiveCellFormat create()
			{
				return EffectiveCellFormat.createEmpty();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.CellFormatEffectiveData.CreateEmpty()";
			}
			@Override
			public Object invoke()
			{
				return create();
			}
		}, 1);
	}

	@Override
	void reset()
	{
		super.reset();
	}

	@Override
	void applyFrom(Object source)
	{
		loadFormat((CellFormat) source);
	}

	@Override
	boolean tryUpdate(Object source)
	{
		return updateFromCell((CellFormat)source);
	}

	EffectiveCellFormat getRegisteredEmpty()
	{
		return registeredEmpty;
	}

	@Override
	CachedEffectiveData getEffectiveFor(Object element)
	{
		return getEffectiveFor((CellFormat)element);
	}

	/**
	 * Returns the registered empty instance for any element; a null element throws
	 * NullPointerException at the parent lookup.
	 */
	EffectiveCellFormat getEffectiveFor(CellFormat element)
	{
		element.getParent_IPresentationComponent();
		return getRegisteredEmpty();
	}

	@Override
	void bindSlide(IBaseSlide slideHost)
	{
		super.bindSlide(slideHost);
	}

	@Override
	void bindSlideContext(IBaseSlide slideHost, ColorSource colorSource)
	{
		super.bindSlideContext(slideHost, colorSource);
	}

	void assign(EffectiveCellFormat source)
	{
		super.assignFrom(source);
	}

	boolean equalsEffective(EffectiveCellFormat another)
	{
		return super.matches(another);
	}

	/**
	 * This override and the assignFrom and matches overrides below cast their argument, so any
	 * other type throws ClassCastException.
	 */
	@Override
	boolean isSameAs(EffectDataHolder another)
	{
		return equalsEffective((EffectiveCellFormat)another);
	}

	/**
	 * The base class applies its part first; then the fill and the six borders are refreshed from
	 * the format's own objects.
	 */
	void loadFormat(CellFormat format)
	{
		super.applyFrom(format);

		getFillFormat().updateFrom(TypeHelper.cast(format.getFillFormat(), FillFormat.class));
		getBorderLeftData().updateFrom(TypeHelper.cast(format.getBorderLeft(), LineFormat.class));
		getBorderTopData().updateFrom(TypeHelper.cast(format.getBorderTop(), LineFormat.class));
		getBorderRightData().updateFrom(TypeHelper.cast(format.getBorderRight(), LineFormat.class));
		getBorderBottomData().updateFrom(TypeHelper.cast(format.getBorderBottom(), LineFormat.class));
		getBorderDiagonalDownData().updateFrom(TypeHelper.cast(format.getBorderDiagonalDown(), LineFormat.class));
		getBorderDiagonalUpData().updateFrom(TypeHelper.cast(format.getBorderDiagonalUp(), LineFormat.class));
	}

	/**
	 * The |= operator runs every update even after one has already reported a change. With no Cell
	 * parent, nothing is updated and the method returns false.
	 */
	boolean updateFromCell(CellFormat format)
	{
		boolean hasChanged = false;
		Cell cell = TypeHelper.cast(format.getParent_Immediate(), Cell.class);
		if (cell != null)
		{
			hasChanged |= updateFill(getFillFormat(), cell.getFormatData().getFill());
			hasChanged |= updateBorder(getBorderLeftData(), cell.getFormatData().getBorderLeft());
			hasChanged |= updateBorder(getBorderTopData(), cell.getFormatData().getBorderTop());
			hasChanged |= updateBorder(getBorderRightData(), cell.getFormatData().getBorderRight());
			hasChanged |= updateBorder(getBorderBottomData(), cell.getFormatData().getBorderBottom());
			hasChanged |= updateBorder(getBorderDiagonalDownData(), cell.getFormatData().getBorderDiagonalDown());
			hasChanged |= updateBorder(getBorderDiagonalUpData(), cell.getFormatData().getBorderDiagonalUp());
		}

		// Borders are reloaded from the format only when some part changed.
		if (hasChanged)
		{
			loadBorders(format);
		}

		return hasChanged;
	}

	@Override
	void assignFrom(EffectDataHolder axisEffectData)
	{
		assign((EffectiveCellFormat)axisEffectData);
	}

	@Override
	void assignFrom(BaseTableCellFormat cellFormat)
	{
		assign((EffectiveCellFormat)cellFormat);
	}

	@Override
	boolean matches(BaseTableCellFormat another)
	{
		return equalsEffective((EffectiveCellFormat)another);
	}

	@Override
	CachedEffectiveData createEmptyEffective()
	{
		return getRegisteredEmpty();
	}
}
