/*
 * Holds the effective, that is inherited plus local, paragraph formatting. Each scalar property is
 * an EffectiveValue that starts at a sentinel (-1 or NaN) and is overlaid from a ParagraphFormat
 * by loadFrom. Bullet, tab stops and default portion are nested effective objects that receive the
 * same load, copy, compare, reset and apply-to-slide calls. createEffective goes through a shared
 * factory instance and the base class's resolveEffectiveData. The base-class hooks
 * resolveEffective, loadFromObject, assignFrom, isEqualTo and updateFromObject delegate to typed
 * methods here. The getters turn byte flags into booleans, and getSpaceWithin reduces line spacing
 * under autofit.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class ParagraphFormatEffectiveData extends CachedEffectiveData implements IParagraphFormatEffectiveData
{
	/**
	 * Fully populated fallback: zero depth, alignment, spacing and margins, 100 line spacing, 72
	 * default tab size, and default bullet and portion. It is returned for formats with no parent
	 * component and by createEmptyEffective.
	 */
	private static final ParagraphFormatEffectiveData DEFAULT_INSTANCE_A = createDefault();
	/**
	 * Left at the initFields sentinels; this is what getDefaultInstance returns.
	 */
	private static final ParagraphFormatEffectiveData defaultInstance = createBlank();
	/**
	 * Null-local instance whose only role is to call resolveEffectiveData inside createEffective.
	 */
	private static final ParagraphFormatEffectiveData FACTORY_INSTANCE = new ParagraphFormatEffectiveData((ParagraphFormat)null);
	/**
	 * Both constructors call initFields, which replaces these initial objects with sentinel-valued
	 * ones.
	 */
	EffectiveValue<Short> depth = new EffectiveValue();
	EffectiveValue<Integer> alignment = new EffectiveValue();
	EffectiveValue<Float> spaceWithin = new EffectiveValue();
	EffectiveValue<Float> spaceBefore = new EffectiveValue();
	EffectiveValue<Float> spaceAfter = new EffectiveValue();
	EffectiveValue<Byte> eastAsianLineBreak = new EffectiveValue();
	EffectiveValue<Byte> rightToLeft = new EffectiveValue();
	EffectiveValue<Byte> latinLineBreak = new EffectiveValue();
	EffectiveValue<Byte> hangingPunctuation = new EffectiveValue();
	EffectiveValue<Float> marginLeft = new EffectiveValue();
	EffectiveValue<Float> marginRight = new EffectiveValue();
	EffectiveValue<Float> indent = new EffectiveValue();
	EffectiveValue<Float> defaultTabSize = new EffectiveValue();
	EffectiveValue<Integer> fontAlignment = new EffectiveValue();
	/**
	 * The nested parts are rebuilt in initFields with this object as their owner. Tabs are keyed
	 * by position, so iteration and getTabs follow ascending position.
	 */
	BulletFormatEffectiveData bullet;
	SortedList<Double, TabEffectiveData> tabs;
	PortionFormatEffectiveData defaultPortion;
	
	/**
	 * Both constructors pass their argument to the base class and then run initFields, so every
	 * property starts at its sentinel.
	 */
	ParagraphFormatEffectiveData(ParagraphFormat local)
	{
		super(local);
		initFields();
	}
	
	ParagraphFormatEffectiveData(EffectiveTextStyle defaultTextStyle)
	{
		super(defaultTextStyle);
		initFields();
	}
	
	/**
	 * Builds a fresh instance each call; the two createWithDefaultPortion variants start from it
	 * and then swap the default portion.
	 */
	private static ParagraphFormatEffectiveData createDefault()
	{
		ParagraphFormatEffectiveData depp = new ParagraphFormatEffectiveData((ParagraphFormat)null);
		depp.bullet = BulletFormatEffectiveData.createDefault();
		depp.depth.setValue((short)0);
		depp.alignment.setValue(0);
		depp.spaceWithin.setValue(100f);
		depp.spaceBefore.setValue(0f);
		depp.spaceAfter.setValue(0f);
		depp.eastAsianLineBreak.setValue((byte)0);
		depp.rightToLeft.setValue((byte)0);
		depp.latinLineBreak.setValue((byte)0);
		depp.hangingPunctuation.setValue((byte)0);
		depp.marginLeft.setValue(0f);
		depp.marginRight.setValue(0f);
		depp.indent.setValue(0f);
		depp.defaultTabSize.setValue(72f);
		depp.fontAlignment.setValue(0);
		depp.defaultPortion = PortionFormatEffectiveData.newDefault();
		return depp;
	}
	
	private static ParagraphFormatEffectiveData createBlank()
	{
		return new ParagraphFormatEffectiveData((ParagraphFormat)null);
	}
	
	/**
	 * Supplied as the empty-instance delegate in createEffective; each call yields a new
	 * sentinel-valued object.
	 */
	private static ParagraphFormatEffectiveData createEmpty()
	{
		return new ParagraphFormatEffectiveData((ParagraphFormat)null);
	}
	
	/**
	 * Resolution runs on FACTORY_INSTANCE, so callers need no existing effective object; the
	 * delegate provides empty instances on demand.
	 */
	static ParagraphFormatEffectiveData createEffective(ParagraphFormat local) {
		return (ParagraphFormatEffectiveData)FACTORY_INSTANCE.resolveEffectiveData(local, new EffectiveDataCache.CreateEmptyEffective() {
			public ParagraphFormatEffectiveData create() {
				return ParagraphFormatEffectiveData.createEmpty();
			}


			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.ParagraphFormatEffectiveData.CreateEmpty()";
			}


			@Override
			public Object invoke()
			{
				return this.create();
			}
		}, 1);

	}
	
	static ParagraphFormatEffectiveData getDefaultInstance()
	{
		return defaultInstance;
	}
	
	/**
	 * Full defaults with a compact default portion in place of the standard new default.
	 */
	static ParagraphFormatEffectiveData createWithDefaultPortionB()
	{
		ParagraphFormatEffectiveData depp = createDefault();
		depp.defaultPortion = PortionFormatEffectiveData.createCompact();
		return depp;
	}
	
	/**
	 * Full defaults with a standard default portion.
	 */
	static ParagraphFormatEffectiveData createWithDefaultPortionA()
	{
		ParagraphFormatEffectiveData depp = createDefault();
		depp.defaultPortion = PortionFormatEffectiveData.createStandard();
		return depp;
	}
	
	/**
	 * Puts every scalar back to the same sentinel initFields uses and clears the tabs. It resets
	 * bullet and default portion in place, so their object identities are kept; this relies on
	 * initFields having created them.
	 */
	@Override
	void reset()
	{
		bullet.reset();
		depth.resetTo((short)-1);
		alignment.resetTo(-1);
		spaceWithin.resetTo(Float.NaN);
		spaceBefore.resetTo(Float.NaN);
		spaceAfter.resetTo(Float.NaN);
		eastAsianLineBreak.resetTo((byte)-1);
		rightToLeft.resetTo((byte)-1);
		latinLineBreak.resetTo((byte)-1);
		hangingPunctuation.resetTo((byte)-1);
		marginLeft.resetTo(Float.NaN);
		marginRight.resetTo(Float.NaN);
		indent.resetTo(Float.NaN);
		defaultTabSize.resetTo(Float.NaN);
		tabs.clear();
		fontAlignment.resetTo(-1);
		defaultPortion.reset();
	}
	
	/**
	 * Any argument that is not a ParagraphFormat fails the cast.
	 */
	@Override
	void applyFormat(Object data)
	{
		ParagraphFormat format = (ParagraphFormat)data;
		loadFrom(format);
	}
	
	/**
	 * Sets the starting state that reset later restores: -1 for integer and byte fields, NaN for
	 * float fields, and empty tabs.
	 */
	final void initFields()
	{
		bullet = new BulletFormatEffectiveData(this);
		depth = new EffectiveValue((short)-1);
		alignment = new EffectiveValue(-1);
		spaceWithin = new EffectiveValue(Float.NaN);
		spaceBefore = new EffectiveValue(Float.NaN);
		spaceAfter = new EffectiveValue(Float.NaN);
		eastAsianLineBreak = new EffectiveValue((byte)-1);
		rightToLeft = new EffectiveValue((byte)-1);
		latinLineBreak = new EffectiveValue((byte)-1);
		hangingPunctuation = new EffectiveValue((byte)-1);
		marginLeft = new EffectiveValue(Float.NaN);
		marginRight = new EffectiveValue(Float.NaN);
		indent = new EffectiveValue(Float.NaN);
		defaultTabSize = new EffectiveValue(Float.NaN);
		tabs = new SortedList();
		fontAlignment = new EffectiveValue(-1);
		defaultPortion = new PortionFormatEffectiveData(this);
	}
	
	/**
	 * Picks the effective data this format inherits from, based on its parent. With no parent it
	 * uses the full default. For a Paragraph it uses the frame text style level matching the
	 * paragraph depth. For a Field it uses the effective format of the owning paragraph. For an
	 * IFormattedTextContainer it uses the container's paragraph format. Any other parent type
	 * throws NotImplementedException.
	 */
	ParagraphFormatEffectiveData getEffectiveFor(ParagraphFormat local)
	{
		IPresentationComponent parent = local.getParent_IPresentationComponent();
		if (parent == null) // a format that is not attached to any component
			return getDefaultEffective();
		else if (TypeHelper.isInstance(parent, Paragraph.class))
		{
			Paragraph para = (Paragraph)parent;
			ITextStyleEffectiveData textStyle = ((TextStyle)para.getParentCollection().getParentTextFrame().getTextFrameFormat().getTextStyle()).getEffective();
			int depth = (int)para.getParagraphFormat().getDepth();
			// Negative depths map to level 0; for example, a depth of -1 reads level 0.
			if (depth <= 0)
				depth = 0;
			return (ParagraphFormatEffectiveData)textStyle.getLevel(depth);
		}
		else if (TypeHelper.isInstance(parent, Field.class))
		{
			return ((Field)parent).getPortion().getParentParagraph().getParagraphFormatInternal()
					.getEffectiveInternal();
		}
		else if (!TypeHelper.isInstance(parent, IFormattedTextContainer.class))
		{
			throw new NotImplementedException();
		}
		return ((ParagraphFormat)((IFormattedTextContainer)parent).getTextFormat()
				.getParagraphFormat()).getEffectiveInternal();
	}

	@Override
	CachedEffectiveData resolveEffective(Object local) {
		ParagraphFormat paraFmt = (ParagraphFormat)local;
		return getEffectiveFor(paraFmt);
	}

	/**
	 * Passes the slide to the bullet, then to each tab in position order, then to the default
	 * portion. The enumerator is disposed in finally, whether or not a tab throws.
	 */
	@Override
	void applyToSlide(IBaseSlide slide)
	{
		bullet.applyToSlide(slide);
		
		IGenericEnumerator<TabEffectiveData> enumerator = tabs.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().applyToSlide(slide);
			}
		}
		finally
		{
			if (TypeHelper.implementsType(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		
		defaultPortion.applyToSlide(slide);
	}
	
	/**
	 * Same order as applyToSlide, with the default color source passed to every part.
	 */
	@Override
	void applyToSlideWith(IBaseSlide slide, ColorSource defaultColorSource)
	{
		bullet.applyToSlideWith(slide, defaultColorSource);
		
		IGenericEnumerator<TabEffectiveData> enumerator = tabs.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().applyToSlideWith(slide, defaultColorSource);
			}
		}
		finally
		{
			if (TypeHelper.implementsType(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		
		defaultPortion.applyToSlideWith(slide, defaultColorSource);
	}
	
	/**
	 * Copies the state of every property from source. Tabs are deep-copied: each source tab goes
	 * into a new TabEffectiveData that is re-keyed by its own position, so no tab object is shared
	 * with source.
	 */
	void copyFrom(ParagraphFormatEffectiveData source)
	{
		bullet.copyFrom(source.bullet);
		depth.assign(source.depth.getState());
		alignment.assign(source.alignment.getState());
		spaceWithin.assign(source.spaceWithin.getState());
		spaceBefore.assign(source.spaceBefore.getState());
		spaceAfter.assign(source.spaceAfter.getState());		
		eastAsianLineBreak.assign(source.eastAsianLineBreak.getState());
		rightToLeft.assign(source.rightToLeft.getState());
		latinLineBreak.assign(source.latinLineBreak.getState());
		hangingPunctuation.assign(source.hangingPunctuation.getState());
		marginLeft.assign(source.marginLeft.getState());
		marginRight.assign(source.marginRight.getState());
		indent.assign(source.indent.getState());
		defaultTabSize.assign(source.defaultTabSize.getState());

		tabs.clear();
		IGenericEnumerator<KeyValuePair<Double, TabEffectiveData>> enumerator = source.tabs.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				KeyValuePair<Double, TabEffectiveData> pair = enumerator.next();
				TabEffectiveData tab = new TabEffectiveData(); 
				tab.copyFrom(pair.getValue());
				tabs.addItem(Double.valueOf(tab.getPosition()), tab);
			}
		}
		finally
		{
			if (TypeHelper.implementsType(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		
		fontAlignment.assign(source.fontAlignment.getState());
		
		defaultPortion.copyFrom(source.defaultPortion); 
	}
	
	/**
	 * Only the bullet is compared here. If it reports a change, the local format is rebound and
	 * true is returned; scalar fields are not re-read.
	 */
	boolean updateFrom(ParagraphFormat local, boolean hasParentChanged)
	{
		boolean updated = false;
		if (bullet.updateFrom(local.getBulletData(), hasParentChanged))
		{
			updated = true;
		}

		if (updated)
			bindLocal(local);
		return updated;
	}
	
	@Override
	boolean isEqualTo(EffectDataHolder other)
	{
		return isSameAs((ParagraphFormatEffectiveData)other);
	}

	@Override
	boolean updateFromObject(Object local, boolean hasParentChanged)
	{
		return updateFrom((ParagraphFormat)local, hasParentChanged);
	}

	/**
	 * Returns the stored line spacing without the autofit reduction that getSpaceWithin applies.
	 */
	final float getRawSpaceWithin()
	{
		return spaceWithin.getValue();
	}

	/**
	 * Base-class handling runs first, then each property takes the local value through setLocal
	 * with local as its source.
	 */
	void loadFrom(ParagraphFormat local)
	{
		super.applyFormat(local);
		
		bullet.loadFrom(local.getBulletData());
		depth.setLocal(local, local.getRawDepth());
		alignment.setLocal(local, local.getAlignment());
		spaceWithin.setLocal(local, local.getSpaceWithin());
		spaceBefore.setLocal(local, local.getSpaceBefore());
		spaceAfter.setLocal(local, local.getSpaceAfter());		
		eastAsianLineBreak.setLocal(local, local.getEastAsianLineBreak());
		rightToLeft.setLocal(local, local.getRightToLeft());
		latinLineBreak.setLocal(local, local.getLatinLineBreak());
		hangingPunctuation.setLocal(local, local.getHangingPunctuation());
		marginLeft.setLocal(local, local.getMarginLeft());
		marginRight.setLocal(local, local.getMarginRight());
		indent.setLocal(local, local.getIndent());
		defaultTabSize.setLocal(local, local.getDefaultTabSize());
		
		// Inherited tabs are replaced only when the local format has at least one tab. For
		// example, 0 local tabs keep 3 inherited ones, while 2 local tabs replace all 3.
		if(local.getTabCount() > 0) {
			tabs.clear();
			for(int i = 0; i < local.getTabCount(); i++) {
				TabEffectiveData ted = new TabEffectiveData();
				ted.loadFrom((Tab)local.getTabs().get_Item(i));
				tabs.addItem(Double.valueOf(ted.getPosition()), ted);
			}
		}
		
		fontAlignment.setLocal(local, local.getFontAlignment());
		
		defaultPortion.loadFrom(local.getDefaultPortion());
	}
	
	@Override
	public final int getAlignment()
	{
		return alignment.getValue();
	}

	@Override
	public final IBulletFormatEffectiveData getBullet()
	{
		return bullet;
	}

	@Override
	public final IPortionFormatEffectiveData getDefaultPortionFormat()
	{
		return defaultPortion;
	}

	@Override
	public final float getDefaultTabSize()
	{
		return defaultTabSize.getValue();
	}

	@Override
	public final short getDepth()
	{
		return depth.getValue();
	}

	/**
	 * Only a stored 1 counts as true, so both 0 and the -1 sentinel read as false; the other
	 * byte-flag getters follow the same rule.
	 */
	@Override
	public final boolean getEastAsianLineBreak()
	{
		byte b = eastAsianLineBreak.getValue();
		return (b == 1);
	}

	@Override
	public final int getFontAlignment()
	{
		return fontAlignment.getValue();
	}

	@Override
	public final boolean getHangingPunctuation()
	{
		byte b = hangingPunctuation.getValue();
		return (b == 1);
	}

	@Override
	public final float getIndent()
	{
		return indent.getValue();
	}

	@Override
	public final boolean getLatinLineBreak()
	{
		byte b = latinLineBreak.getValue();
		return (b == 1);
	}

	@Override
	public final float getMarginLeft()
	{
		return marginLeft.getValue();
	}

	@Override
	public final float getMarginRight()
	{
		return marginRight.getValue();
	}

	@Override
	public final boolean getRightToLeft()
	{
		byte b = rightToLeft.getValue();
		return (b == 1);
	}

	@Override
	public final float getSpaceAfter()
	{
		return spaceAfter.getValue();
	}

	@Override
	public final float getSpaceBefore()
	{
		return spaceBefore.getValue();
	}

	/**
	 * Returns the stored value when there is no local data, the format is not in a Paragraph, or
	 * the value is negative or NaN (NaN fails the >= 0 test).
	 */
	@Override
	public final float getSpaceWithin()
	{
		if (getLocalData() == null)
			return spaceWithin.getValue();
		
		ParagraphFormat localParaFmt = (ParagraphFormat)getLocalData();
		Paragraph paragraph = TypeHelper.asType(localParaFmt.getParent_ISlideComponent(), Paragraph.class);
		if (paragraph == null || !(spaceWithin.getValue() >= 0))
		{
			return spaceWithin.getValue();
		}
		
		IAutofitType iat = paragraph.getParentCollection().getParentTextFrame().getBodyProperties().getAutofit();
		// Under autofit type 1, the reduction is scaled by 100 and subtracted: 90 with 0.2 gives
		// 70, while 90 with 1.0 gives -10, which is clamped to 0.
		if (iat.getAutofitType() == 1)
		{
			// Autofit reduces the line spacing, but never below zero
			float autofitedDispl = iat.getLineSpaceReduction();
			return com.aspose.slides.internal.markup.ExceptionHandler.clamp(spaceWithin.getValue() - autofitedDispl * 100, 0, Float.POSITIVE_INFINITY);
		}
		else
		{
			return spaceWithin.getValue();
		}
	}

	/**
	 * Builds a new array on each call, in position order; the array is new, but its elements are
	 * the stored tab objects.
	 */
	@Override
	public final ITabEffectiveData[] getTabs()
	{
		ITabEffectiveData[] tabEffDataArray = new ITabEffectiveData[tabs.size()];
		for (int i = 0; i < tabs.size(); i++)
			tabEffDataArray[i] = (ITabEffectiveData)tabs.getValues().get_Item(i);
		return tabEffDataArray;
	}

	/**
	 * Returns the shared static instance, not a copy, so changes to it affect every caller.
	 */
	ParagraphFormatEffectiveData getDefaultEffective()
	{
		return DEFAULT_INSTANCE_A;
	}

	@Override
	void assignFrom(EffectDataHolder other)
	{
		copyFrom((ParagraphFormatEffectiveData)other);
	}

	/**
	 * Binds the local format, then adds font defaults from the shape style and from a table cell
	 * style to the default portion. Returns true when a cell text style exists; otherwise true
	 * only if shape-style fonts were set. For example, a styled shape with index 1 outside a table
	 * gives true, while index 0 gives false.
	 */
	boolean loadFromShape(ParagraphFormat local)
	{
		super.bindLocal(local);

		Paragraph paragraph = TypeHelper.asType(local.getParent_IPresentationComponent(), Paragraph.class);
		GeometryShape shape = paragraph == null
			? null
			: TypeHelper.asType(
				paragraph.getParentCollection().getParentTextFrame().getParent_Immediate(), 
				GeometryShape.class);
		TextFrame tf = paragraph == null
			? null
			: paragraph.getParentCollection().getParentTextFrame();
		IParagraphFormat levelParagraphFormat =
			tf == null
			? null
			: tf.getTextFrameFormat().getTextStyle().getLevel(paragraph.getParagraphFormat().getDepth());

		boolean fontAsserted = false;
		boolean result = true;

		// Shape-style fonts apply only when the shape has a style and no text style level format
		// was found.
		if (shape != null && shape.getShapeStyle() != null && levelParagraphFormat == null)
		{
			IShapeStyle style = shape.getShapeStyle();
			IThemeEffectiveData theme = local.getSlide().createThemeEffective();

			IFontsEffectiveData fonts = null;
			// Index 2 selects the theme's major fonts and 1 the minor ones; any other index leaves
			// fonts null, so nothing is set.
			switch (style.getFontCollectionIndex())
			{
				case 2:
					fonts = theme.getFontScheme().getMajor();
					break;
				
				case 1:
					fonts = theme.getFontScheme().getMinor();
					break;
			}

			if (fonts != null)
			{
				defaultPortion.latinFont.setLocal(TypeHelper.asType(shape.getShapeStyle(), ShapeStyle.class), TypeHelper.asType(fonts.getLatinFont(), FontData.class));
				defaultPortion.eastAsianFont.setLocal(TypeHelper.asType(shape.getShapeStyle(), ShapeStyle.class), TypeHelper.asType(fonts.getEastAsianFont(), FontData.class));
				defaultPortion.complexScriptFont.setLocal(TypeHelper.asType(shape.getShapeStyle(), ShapeStyle.class), TypeHelper.asType(fonts.getComplexScriptFont(), FontData.class));

				fontAsserted = true;
			}
		}
		
		if (local.getParentCell() != null)
		{
			Cell cell = local.getParentCell();
			if (cell != null && cell.getCellStyleData() != null && cell.getCellStyleData().getTextStyleData() != null)
			{
				// Bold, italic and fill color are taken from the cell only when their stored value
				// is not -1.
				defaultPortion.bold.setLocalIf(cell.getCellStyleData().getTextStyleData().getBold() != -1, cell.getCellStyleData().getTextStyleData(), cell.getCellStyleData().getTextStyleData().getBold());
				defaultPortion.italic.setLocalIf(cell.getCellStyleData().getTextStyleData().getItalic() != -1, cell.getCellStyleData().getTextStyleData(), cell.getCellStyleData().getTextStyleData().getItalic());
				defaultPortion.fillFormat.getSolidFillColor().assign(cell.getCellStyleData().getTextStyleData().getColorFormat().getColorType() != -1, (ColorFormat)cell.getCellStyleData().getTextStyleData().getColorFormat());

				IThemeEffectiveData theme = local.getSlide().createThemeEffective();
				
				IFontsEffectiveData fonts = null;
				switch (cell.getCellStyleData().getTextStyleData().getFontCollectionIndex())
				{
					case 2:
						fonts = theme.getFontScheme().getMajor();
						break;
				
					case 1:
						fonts = theme.getFontScheme().getMinor();
						break;
				}
	
				if (fonts != null)
				{
					defaultPortion.latinFont.setLocal(cell.getCellStyleData().getTextStyleData(), TypeHelper.asType(fonts.getLatinFont(), FontData.class));
					defaultPortion.eastAsianFont.setLocal(cell.getCellStyleData().getTextStyleData(), TypeHelper.asType(fonts.getEastAsianFont(), FontData.class));
					defaultPortion.complexScriptFont.setLocal(cell.getCellStyleData().getTextStyleData(), TypeHelper.asType(fonts.getComplexScriptFont(), FontData.class));
				}
			}
			else
			{
				// Without cell text style data, the result depends only on whether shape-style
				// fonts were applied.
				result = fontAsserted;
			}
		}
		else
		{
			result = fontAsserted;
		}

		return result;
	}

	/**
	 * Null gives false and the same reference gives true. Tab counts must match, and every key of
	 * each list must exist in the other with an equal tab, checked in both directions. After that,
	 * bullet, each scalar and the default portion are compared.
	 */
	boolean isSameAs(ParagraphFormatEffectiveData other)
	{
		if (other == null)
			return false;

		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, other))
			return true;

		if (tabs.size() != other.tabs.size())
			return false;

		IGenericEnumerator<Double> enumerator = tabs.getKeys().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				double key = TypeHelper.unbox(enumerator.next(), double.class).doubleValue();
				if (!other.tabs.containsKey(key))
					return false;
				if (!tabs.get_Item(key).isSameAs(other.tabs.get_Item(key)))
					return false;
			}
		}
		finally
		{
			if (TypeHelper.implementsType(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		IGenericEnumerator<Double> otherEnumerator = other.tabs.getKeys().iterator();
		try
		{
			while (otherEnumerator.hasNext())
			{
				double key = TypeHelper.unbox(otherEnumerator.next(), double.class).doubleValue();
				if (!tabs.containsKey(key))
					return false;
				if (!other.tabs.get_Item(key).isSameAs(tabs.get_Item(key)))
					return false;
			}
		}
		finally
		{
			if (TypeHelper.implementsType(otherEnumerator, IDisposable.class))
				otherEnumerator.dispose();
		}

		return bullet.isSameAs(other.bullet)
			&& EffectiveValue.areEqual(depth, other.depth)
			&& EffectiveValue.areEqual(alignment, other.alignment)
			&& EffectiveValue.areEqual(spaceWithin, other.spaceWithin)
			&& EffectiveValue.areEqual(spaceBefore, other.spaceBefore)
			&& EffectiveValue.areEqual(spaceAfter, other.spaceAfter)
			&& EffectiveValue.areEqual(eastAsianLineBreak, other.eastAsianLineBreak)
			&& EffectiveValue.areEqual(rightToLeft, other.rightToLeft)
			&& EffectiveValue.areEqual(latinLineBreak, other.latinLineBreak)
			&& EffectiveValue.areEqual(hangingPunctuation, other.hangingPunctuation)
			&& EffectiveValue.areEqual(marginLeft, other.marginLeft)
			&& EffectiveValue.areEqual(marginRight, other.marginRight)
			&& EffectiveValue.areEqual(indent, other.indent)
			&& EffectiveValue.areEqual(defaultTabSize, other.defaultTabSize)
			&& EffectiveValue.areEqual(fontAlignment, other.fontAlignment)
			&& defaultPortion.isSameAs(other.defaultPortion);
	}

	/**
	 * Returns the shared full-default instance, not a new object.
	 */
	@Override
	CachedEffectiveData createEmptyEffective() {
		return getDefaultEffective();
	}

	/**
	 * Any argument that is not a ParagraphFormat fails the cast; the result is loadFromShape's
	 * font-assertion flag.
	 */
	@Override
	boolean loadFromObject(Object local) {
		return loadFromShape((ParagraphFormat)local);
	}
}
