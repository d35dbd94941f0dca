/*
 * Holds character formatting for a portion in an own-format holder that is created on demand.
 * Getters read the own format when the holder has a value and otherwise fall back to
 * OwnFormat.DEFAULT. Setters call prepareChange with the default and the new value, and write into
 * the own format only if the holder has a value afterwards. Effective values are cached in a
 * PortionFormatEffectiveData, which is refreshed on every read and dropped when the format is
 * attached to a portion or reset.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class PortionFormat extends BasePortionFormat implements IPortionFormat
{
	/**
	 * Created in initialize. getRichFormat syncs the holder before returning it.
	 */
	private RichFormat richFormat;
	private PortionFormatEffectiveData effectiveData;

	public PortionFormat()
	{
		super(null);
	}

	PortionFormat(ParentContainer parent)
	{
		super(parent);
	}

	final boolean hasCustomFormat()
	{
		// False while no own format exists.
		return (this.getOwnFormatHolder().hasValue() ? this.getOwnFormat().getCustomFlag() : false);
	}

	final ParagraphFormat getParagraphFormat()
	{
		// Null when the parent is not a ParagraphFormat, for example when it is a Portion.
		return TypeHelper.as(this.getParent_Immediate(), ParagraphFormat.class);
	}

	final RichFormat getRichFormat()
	{
		this.getOwnFormatHolder().sync();
		return this.richFormat;
	}

	@Override
	void initialize()
	{
		super.initialize();
		this.richFormat = new RichFormat(this);
	}

	/**
	 * Scales font height and spacing by the same factor. For example, f 0.5 turns height 18 into 9
	 * and spacing 2 into 1.
	 */
	final void scaleFontMetrics(float f)
	{
		setFontHeight(getFontHeight() * f);
		setSpacing(getSpacing() * f);
	}

	/**
	 * Re-parents the format and clears the cached presentation component and effective data, since
	 * inherited values depend on the parent.
	 */
	final void attachPortion(Portion portion)
	{
		setParent(portion);
		this.reset_Parent_IPresentationComponent();
		clearEffectiveData();
	}

	final void setEffectiveOverride(PortionFormatEffectiveData effectiveData)
	{
		// Unlike the setters, ensureValue creates the own format unconditionally before the
		// override is applied.
		this.getOwnFormatHolder().ensureValue();
		this.getOwnFormat().applyOverride(effectiveData);
	}

	/**
	 * The copy has no parent, because the parameterless constructor passes null.
	 */
	final PortionFormat copy()
	{
		PortionFormat pf = new PortionFormat();
		pf.copyFrom(this);
		return pf;
	}

	/**
	 * No-op when there is no own format; otherwise the holder's value is set to null, so getters
	 * fall back to defaults.
	 */
	final void clearRichOverride()
	{
		if (!this.getOwnFormatHolder().hasValue())
		{
			return;
		}
		this.getOwnFormatHolder().setValue(null);
	}

	@Override
	GeometryRect getFormatData()
	{
		return this.getOwnFormat();
	}

	public final String getBookmarkId()
	{
		return (this.getOwnFormatHolder().hasValue() ? this.getOwnFormat() : OwnFormat.DEFAULT).getBookmarkId();
	}

	/** Gets the effective value of portion format properties.
	 
	  */
	public final IPortionFormatEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	public final IHyperlink getHyperlinkClick()
	{
		return (this.getOwnFormatHolder().hasValue() ? this.getOwnFormat() : OwnFormat.DEFAULT).getHyperlinkClick();
	}

	/** Gets the hyperlink manager of the portion format.
	 
	  */
	public final IHyperlinkManager getHyperlinkManager()
	{
		// Always creates the own format, so even reading the manager materializes it.
		this.getOwnFormatHolder().ensureValue();
		return this.getOwnFormat().getHyperlinkManager();
	}

	public final IHyperlink getHyperlinkMouseOver()
	{
		return (this.getOwnFormatHolder().hasValue() ? this.getOwnFormat() : OwnFormat.DEFAULT).getHyperlinkMouseOver();
	}

	public final boolean getSmartTagClean()
	{
		return (this.getOwnFormatHolder().hasValue() ? this.getOwnFormat() : OwnFormat.DEFAULT).getSmartTagClean();
	}

	@Override
	Object createOwnFormat()
	{
		return new OwnFormat(this.getParent_Immediate(), this.getFillData(), this.getLineData(), this.getEffectData(), this.getHighlightData(), this.getUnderlineFillData(), this.getUnderlineLineData(), this.getRichFormat(), getSynchronizeWorkaroundOverride());
	}

	final void setEffectiveDataValue(PortionFormatEffectiveData value)
	{
		this.getOwnFormatHolder().ensureValue();
		this.getOwnFormat().applyValues(value);
	}

	final void applyCustomFlag(boolean value)
	{
		// Like the other setters, writes the own format only if the holder has a value after
		// prepareChange.
		this.getOwnFormatHolder().prepareChange(OwnFormat.DEFAULT.getCustomFlag(), value);
		if (this.getOwnFormatHolder().hasValue())
		{
			this.getOwnFormat().setCustomFlag(value);
		}
	}

	public final void setBookmarkId(String value)
	{
		this.getOwnFormatHolder().prepareChange(OwnFormat.DEFAULT.getBookmarkId(), value);
		if (this.getOwnFormatHolder().hasValue())
		{
			this.getOwnFormat().setBookmarkId(value);
		}
	}

	public final void setHyperlinkClick(IHyperlink value)
	{
		this.getOwnFormatHolder().prepareChange(OwnFormat.DEFAULT.getHyperlinkClick(), value);
		if (this.getOwnFormatHolder().hasValue())
		{
			this.getOwnFormat().setHyperlinkClick(value);
			// A non-null hyperlink is bound to this format after it is stored; null is stored
			// without binding.
			if (value != null)
			{
				((Hyperlink) this.getOwnFormat().getHyperlinkClick()).attachTo(this);
			}
		}
	}

	public final void setHyperlinkMouseOver(IHyperlink value)
	{
		this.getOwnFormatHolder().prepareChange(OwnFormat.DEFAULT.getHyperlinkMouseOver(), value);
		if (this.getOwnFormatHolder().hasValue())
		{
			this.getOwnFormat().setHyperlinkMouseOver(value);
			if (value != null)
			{
				((Hyperlink) this.getOwnFormat().getHyperlinkMouseOver()).attachTo(this);
			}
		}
	}

	public final void setSmartTagClean(boolean value)
	{
		this.getOwnFormatHolder().prepareChange(OwnFormat.DEFAULT.getSmartTagClean(), value);
		if (this.getOwnFormatHolder().hasValue())
		{
			this.getOwnFormat().setSmartTagClean(value);
		}
	}

	/**
	 * Data from PortionFormatEffectiveData.forFormat is returned without caching, so it is looked
	 * up again on every call. Otherwise one instance is created, cached and refreshed by update on
	 * each read.
	 */
	final PortionFormatEffectiveData getEffectiveData()
	{
		if (this.effectiveData == null)
		{
			PortionFormatEffectiveData customData = PortionFormatEffectiveData.forFormat(this);
			if (customData != null)
			{
				return customData;
			}
			this.effectiveData = new PortionFormatEffectiveData(this);
		}
		this.effectiveData.update();
		return this.effectiveData;
	}

	final void clearEffectiveData()
	{
		this.effectiveData = null;
	}

	final OwnFormat getOwnFormat()
	{
		return (OwnFormat) this.getOwnFormatHolder().getValue();
	}
}
