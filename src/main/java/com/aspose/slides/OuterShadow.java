package com.aspose.slides;

import com.aspose.slides.internal.runtime.Provider;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.ObjectExtensions;

/**
 * Represents the outer shadow effect
 */
public class OuterShadow implements IOuterShadow, ImageEffect, ParentContainer, Cloneable
{
	private double distance;
	private double skewHorizontal;
	private double skewVertical;
	private double blurRadius;
	private float direction;
	private long version;
	private byte rectangleAlign = 7;
	private boolean rotateShadowWithShape = true;
	private double scaleHorizontal = 100;
	private double scaleVertical = 100;
	private ParentContainer parent;
	private ColorFormat shadowColor;

	/**
	 * Changes to the shadow color are forwarded as change notifications. They do not bump this
	 * effect's version; getCombinedVersion accounts for them by adding the color's own version.
	 */
	OuterShadow(ParentContainer parent)
	{
		this.parent = parent;
		shadowColor = new ColorFormat(this, 7);

		shadowColor.changed.subscribe(new EventHandler()
		{
			@Override
			public void invoke()
			{
				notifyChanged();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Effects.OuterShadow.OnEffectChanged()";
			}
		});
	}

	/**
	 * Every setter calls this, so the version increases by one on each assignment, even when the
	 * value is unchanged.
	 */
	private void updateVersionAndNotify()
	{
		version += 1l;
		notifyChanged();
	}

	/**
	 * Runs only when a shared handler exists and the provider is not suppressed.
	 */
	private void notifyChanged()
	{
		AbstractCommand2 handler = sharedChangeHandler;
		if (handler != null && !changeHandlerProvider.isSuppressed())
		{
			handler.execute();
		}
	}

	/**
	 * Shared by all instances. It is assigned in the provider's instance initializer, so it is set
	 * once the class initializes.
	 */
	private static AbstractCommand2 sharedChangeHandler;

	static final Provider<AbstractCommand2> changeHandlerProvider = new Provider<AbstractCommand2>()
	{
		{
			sharedChangeHandler = new AbstractCommand2()
			{
				@Override
				public void execute()
				{
					for (AbstractCommand2 handler : changeHandlerProvider)
					{
						if (handler != null)
						{
							handler.execute();
						}
					}
				}
			};
		}
	};

	/**
	 * memberwiseClone would share the color object, so the copy gets its own ColorFormat whose
	 * changes notify the copy. The identity hash in the delegate id keeps each copy's subscription
	 * distinct. The parent reference and the version are copied as they are.
	 */
	final OuterShadow deepCopy()
	{
		final OuterShadow copy = (OuterShadow)this.memberwiseClone();
		copy.shadowColor = new ColorFormat(null);
		copy.shadowColor.copyFrom(shadowColor);
		copy.shadowColor.changed.subscribe(new EventHandler()
		{
			@Override
			public void invoke()
			{
				copy.notifyChanged();
			}

			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(copy) + "Aspose.Slides.Effects.OuterShadow.OnEffectChanged()";
			}
		});
		return copy;
	}
	/**
	 * Compares this instance to a specified object 
	 * 
	 * @param obj Another object to compare to.
	 * 
	 * @return Returns true if obj and this instance are the same
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Equality covers the shadow settings and the color, but not the version or the parent.
		OuterShadow osObj = TypeHelper.tryCast(obj, OuterShadow.class);
		if (osObj == null) return false;
		if (ObjectExtensions.referenceEquals(this, obj)) return true;
		return ExceptionHandler.equalsPrimitive(this.rectangleAlign, osObj.rectangleAlign) &&
			   ExceptionHandler.equalsDouble(this.blurRadius, osObj.blurRadius) &&
			   ExceptionHandler.equalsPrimitive(this.direction, osObj.direction) &&
			   ExceptionHandler.equalsDouble(this.distance, osObj.distance) &&
			   ExceptionHandler.equalsDouble(this.skewHorizontal, osObj.skewHorizontal) &&
			   ExceptionHandler.equalsDouble(this.skewVertical, osObj.skewVertical) &&
			   ExceptionHandler.equalsObject(Boolean.valueOf(this.rotateShadowWithShape), Boolean.valueOf(osObj.rotateShadowWithShape)) &&
			   ExceptionHandler.equalsDouble(this.scaleHorizontal, osObj.scaleHorizontal) &&
			   ExceptionHandler.equalsDouble(this.scaleVertical, osObj.scaleVertical) && 
			   ExceptionHandler.equalsObject(this.shadowColor, osObj.shadowColor);
	}

	
	/**
	 * Gets the blur radius
	 */
	@Override
	public final double getBlurRadius()
	{
		return blurRadius;
	}

	
	/**
	 * Gets the direction
	 */
	@Override
	public final float getDirection()
	{
		return direction;
	}

	
	/**
	 * Gets the distance
	 */
	@Override
	public final double getDistance()
	{
		return distance;
	}

	@Override
	public final EffectEffectiveData getEffective()
	{
		// Builds a separate snapshot; later setter calls do not change it.
		return new OuterShadowEffectiveData(rectangleAlign, blurRadius, direction, distance, skewHorizontal, skewVertical, rotateShadowWithShape, scaleHorizontal, scaleVertical, shadowColor);
	}

	@Override
	public final ParentContainer getParent_Immediate()
	{
		return parent;
	}

	
	/**
	 * Gets the alignment
	 */
	@Override
	public final byte getRectangleAlign()
	{
		return rectangleAlign;
	}

	
	/**
	 * Gets whether the shadow rotates with the shape
	 */
	@Override
	public final boolean getRotateShadowWithShape()
	{
		return rotateShadowWithShape;
	}

	
	/**
	 * Gets the horizontal scale
	 */
	@Override
	public final double getScaleHorizontal()
	{
		return scaleHorizontal;
	}

	
	/**
	 * Gets the vertical scale
	 */
	@Override
	public final double getScaleVertical()
	{
		return scaleVertical;
	}

	
	/**
	 * Gets the color
	 */
	@Override
	public final IColorFormat getShadowColor()
	{
		return shadowColor;
	}

	
	/**
	 * Gets the horizontal skew
	 */
	@Override
	public final double getSkewHorizontal()
	{
		return skewHorizontal;
	}

	
	/**
	 * Gets the vertical skew
	 */
	@Override
	public final double getSkewVertical()
	{
		return skewVertical;
	}

	/**
	 * Serves as a hash function for this type
	 * 
	 * @return Returns the hash code
	 */
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}


	/**
	 * Gets the version of this effect combined with the version of its shadow color,
	 * as an unsigned 32-bit value.
	 */
	final long getCombinedVersion()
	{
		// The sum wraps at 32 bits. For example, 0xFFFFFFFF plus 2 gives 1.
		return (version & 0xffffffffL) + (shadowColor.getVersion() & 0xffffffffL) & 0xffffffffL;
	}
	
	/**
	 * The class implements Cloneable, so the checked exception is not expected. If it does occur,
	 * it is rethrown unchecked.
	 */
	protected Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Sets the blur radius
	 */
	@Override
	public final void setBlurRadius(double value)
	{
		blurRadius = value;
		updateVersionAndNotify();
	}

	
	/**
	 * Sets the direction
	 */
	@Override
	public final void setDirection(float value)
	{
		direction = value;
		updateVersionAndNotify();
	}

	
	/**
	 * Sets the distance
	 */
	@Override
	public final void setDistance(double value)
	{
		distance = value;
		updateVersionAndNotify();
	}

	
	/**
	 * Sets the alignment
	 */
	@Override
	public final void setRectangleAlign(byte value)
	{
		rectangleAlign = value;
		updateVersionAndNotify();
	}

	
	/**
	 * Sets whether the shadow rotates with the shape
	 */
	@Override
	public final void setRotateShadowWithShape(boolean value)
	{
		rotateShadowWithShape = value;
		updateVersionAndNotify();
	}

	
	/**
	 * Sets the horizontal scale
	 */
	@Override
	public final void setScaleHorizontal(double value)
	{
		scaleHorizontal = value;
		updateVersionAndNotify();
	}

	
	/**
	 * Sets the vertical scale
	 */
	@Override
	public final void setScaleVertical(double value)
	{
		scaleVertical = value;
		updateVersionAndNotify();
	}

	
	/**
	 * Sets the horizontal skew
	 */
	@Override
	public final void setSkewHorizontal(double value)
	{
		skewHorizontal = value;
		updateVersionAndNotify();
	}

	
	/**
	 * Sets the vertical skew
	 */
	@Override
	public final void setSkewVertical(double value)
	{
		skewVertical = value;
		updateVersionAndNotify();
	}

	/**
	 * Re-parents the color to this effect and bumps the version, so listeners see the move.
	 */
	final void attachToParent(ParentContainer newParent)
	{
		parent = newParent;
		shadowColor.setParent(this);
		updateVersionAndNotify();
	}
}
