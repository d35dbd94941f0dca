package com.aspose.slides;

import com.aspose.slides.internal.lang.Event;
import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * Represents platform-independent for getting the fill type and data of an object.
 * */
public class FillFormat extends com.aspose.slides.PVIObject implements IFillFormat {
	FillFormat(IHasParent parent) {
        super(parent);

		//Do not initialize any extra objects!
	}

	/**
	 * Fires the shared FillFormat handler, which runs every handler registered by any fill format
	 * or collection.
	 */
	private void notifyChanged() {
		FillFormatChangedHandler tmpChangeHandler = FillFormat.changeHandler;
		if (tmpChangeHandler != null && !FillFormat.changeHandlerFactory.isEmpty())
			tmpChangeHandler.invoke();
	}

	/**
	 * Table and portion formats resolve the effective fill themselves, so their result is returned
	 * directly. Otherwise an instance found by lookup is returned as is. Only when none is found
	 * is one created and cached.
	 */
	final EffectiveFillFormat  getEffectiveData() {
		if (TypeHelper.is(getParent_Immediate(), TableFormat.class))
			return (EffectiveFillFormat)((TableFormat)getParent_Immediate()).getEffective().getFillFormat();
		else if (TypeHelper.is(getParent_Immediate(), PortionFormat.class))
			return (EffectiveFillFormat)((PortionFormat)getParent_Immediate()).getEffective().getFillFormat();
		else if (effectiveData == null) {
			EffectiveFillFormat effectiveFillFormat = EffectiveFillFormat.lookup(this);
			if (effectiveFillFormat != null)
				return effectiveFillFormat;
			effectiveData = new EffectiveFillFormat(this);
		}
		// The cached instance is refreshed on every call, so it reflects edits made since the last
		// call.
		effectiveData.update();
		return (EffectiveFillFormat)(effectiveData);
	}

	private EffectiveFillFormat effectiveData;

	@Override
	void initialize() {
		solidFillColor = new ColorFormat(this, 7);
		pictureFillFormat = new PictureFillFormat(this);
		gradientFormat = new GradientFormat(this);
		patternFormat = new PatternFormat(this);

		// A change in any sub-format is reported as a change of this fill.
		solidFillColor.changeHandlerFactory.add(new AbstractStep() {
			@Override public String getDelegateId() { return "Aspose.Slides.FillFormat.OnFillFormatChanged()"; }
            @Override public void execute() {
                notifyChanged();
            }
        });
        PictureFillFormat.changeHandlerFactory.add(new PictureFillFormatChangedHandler() {
			@Override public String getDelegateId() { return "Aspose.Slides.FillFormat.OnFillFormatChanged()"; }
			@Override public void invoke() {
                notifyChanged();
		}});
		GradientFormat.changeHandlerFactory.add(new CallbackBase() {
			@Override public String getDelegateId() { return "Aspose.Slides.FillFormat.OnFillFormatChanged()"; }
			@Override public void invoke() { notifyChanged(); };
		});
		PatternFormat.changeHandlerFactory.add(new CommandBase() {
			@Override public String getDelegateId() { return "Aspose.Slides.FillFormat.OnFillFormatChanged()"; }
			@Override public void execute() {
                notifyChanged();
            }
        });
	}

	/**
	 * Copy from the source to the destination
	 * @param fillFormat fillformat
	 */
	final void copyFrom(IFillFormat fillFormat) {
        // Copying an undefined source onto an undefined target does nothing, so the target keeps
        // reading the defaults. Any other combination defines the target.
        if (!getPviState().isDefined() && TypeHelper.is(fillFormat, PVIObject.class)
                && !((PVIObject) fillFormat).getPviState().isDefined()) {
            return;
        }

		// The format is defined first, so getFillData returns this object's own data before it is
		// assigned.
		getPviState().define();
		getFillData().assign(fillFormat);

		notifyChanged();
	}

	/**
	 * Set the effective data
	 * @param fillData indicate the fill format effective
	 */
	final void setEffective(IFillFormatEffectiveData fillData) {
		getPviState().define();
		getFillData().assignEffective(fillData);

		notifyChanged();
	}

	final FillFormatData getFillData()
	{
		return (FillFormatData) getPviState().getData();
	}

	@Override
	public final IFillFormatEffectiveData getEffective(){
		return getEffectiveData();
	}

	/**
	 * The fill type.
	 * {@inheritDoc}
	 */
    @Override
	public final byte getFillType(){
		// An undefined format reads the shared defaults without becoming defined.
		return (getPviState().isDefined() ? getFillData() : FillFormatData.defaultData).getFillType();
	}

	/**
	 * Returns object containing gradient fill configuration.
	 *
	 * @return object
	 */
	@Override
	public final IGradientFormat getGradientFormat(){
		// Unlike the value getters, the sub-format getters define the format, since callers may
		// edit through the returned object.
		this.getPviState().ensureDefined();
		return this.gradientFormat;
	}

	/**
	 * Returns object containing patterned fill configuration.
	 *
	 * @return object
	 */

	@Override
	public final IPatternFormat getPatternFormat(){
		this.getPviState().ensureDefined();
		return this.patternFormat;
	}

	/**
	 * Returns object containing picture fill configuration.
	 *
	 * @return object
	 */
	@Override
	public final IPictureFillFormat getPictureFillFormat() {
		this.getPviState().ensureDefined();
		return this.pictureFillFormat;
	}

	/**
	 * Indicates if the rotation of the filled object should also be applied to the fill. (That is, if the fill is rotated along with the object it fills.)
	 * {@inheritDoc}
	 */
    @Override
    public final byte getRotateWithShape() {
        return (getPviState().isDefined() ? getFillData() : FillFormatData.defaultData).getRotateWithShape();
    }

	/**
	 * The solid fill color. {@inheritDoc}
	 */
    @Override
    public final IColorFormat getSolidFillColor() {
        this.getPviState().ensureDefined();
        return this.solidFillColor;
    }

	@Override
	Object createEffectiveData() {
		// Passes the current sub-format references, which are null until initialize has run.
		return new FillFormatData(this.getParent_Immediate(),
				this.solidFillColor, this.pictureFillFormat, this.gradientFormat, this.patternFormat);
	}

	final boolean hasOwnFill() {
		return (getPviState().isDefined() ? getFillData() : FillFormatData.defaultData).hasFill();
	}

	final FillFormat cloneFormat() {
		// The clone keeps the same parent and gets its data through copyFrom, so an undefined
		// source yields an undefined clone.
		FillFormat result = new FillFormat(this.getParent_Immediate());
		result.copyFrom(this);
		return result;
	}

	/**
	 * Type of fill. {@inheritDoc}
	 */
    @Override
    public final void setFillType(byte value) {
        // The format becomes defined only when the value differs from the default. Setting the
        // default on an undefined format changes nothing and notifies no one.
        getPviState().defineIfDiffers(FillFormatData.defaultData.getFillType(), value);

		if (getPviState().isDefined()) {
			getFillData().setFillType(value);
			notifyChanged();
		}
	}

	/**
	 * Indicates if the rotation of the filled object should also be applied to the fill. (That is, if the fill is rotated along with the object it fills.)
	 * {@inheritDoc}
	 */
	@Override
	public final void setRotateWithShape(byte value) {
		getPviState().defineIfDiffers(FillFormatData.defaultData.getRotateWithShape(), value);

		if (getPviState().isDefined()) {
			getFillData().setRotateWithShape(value);
			notifyChanged();
		}
	}

	final void resetToDefault(){
        // An undefined format already reads the defaults.
        if (!getPviState().isDefined()) {
            return;
        }
		copyFrom(FillFormatData.defaultData);

		notifyChanged();
	}

	private static FillFormatChangedHandler changeHandler;
	// The shared handler forwards each change notification to every registered handler.
	static final Event<FillFormatChangedHandler> changeHandlerFactory = new Event<FillFormatChangedHandler>() {
		{ changeHandler = new FillFormatChangedHandler() { public void invoke() {
			for (FillFormatChangedHandler handler : handlers) if (handler != null) handler.invoke();
		}}; }
	};

	private PictureFillFormat pictureFillFormat;
	private GradientFormat gradientFormat;
	private PatternFormat patternFormat;
	private ColorFormat solidFillColor;
}
