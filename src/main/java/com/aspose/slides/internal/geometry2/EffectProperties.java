/*
 * Holds one set of effect settings: a blur radius and a distance, neither of which may be
 * negative, a direction, an integer alpha that starts at 9, two Color values and two
 * PathParameters values. Setters for the Color and PathParameters fields store their own copy of
 * the argument, while getters hand back the stored instance. copy and cloneT build a new instance
 * through the private constructor, which reads each value from the source and passes it through
 * the matching setter.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.drawing.Color;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public final class EffectProperties implements IGenericCloneable {
	public EffectProperties() {
		alpha = 9;
	}

	/**
	 * Going through the setters re-runs the non-negative checks. Because the new fields start as
	 * null, any non-null source color or parameter set is copied rather than shared.
	 */
	private EffectProperties(EffectProperties properties) {
		alpha = 9;
		setBlurRadius(properties.getBlurRadius());
		setDistance(properties.getDistance());
		setAlpha(properties.getAlpha());
		setDirection(properties.getDirection());
		setOuterColor(properties.getOuterColor());
		setInnerColor(properties.getInnerColor());
		setOuterShadow(properties.getOuterShadow());
		setInnerShadow(properties.getInnerShadow());
	}

	private Color outerShadow;
	private Color innerShadow;
	private double blurRadius;
	private double distance;
	private double direction;
	private PathParameters outerColor;
	private PathParameters innerColor;
	private int alpha;

	/**
	 * Returns the stored instance, so changing it changes this object.
	 */
	public final Color getOuterShadow() {
		return outerShadow;
	}

	public final Color getInnerShadow() {
		return innerShadow;
	}

	public final EffectProperties copy() {
		return new EffectProperties(this);
	}

	@Override
	public Object cloneT() {
		return copy();
	}

	public final double getBlurRadius() {
		return blurRadius;
	}

	public final void setBlurRadius(double value) {
		if (value < 0.0D) {
			throw new ArgumentOutOfRangeException("value");
		}

		blurRadius = value;
	}

	/**
	 * No range check is applied to alpha.
	 */
	public final void setAlpha(int value) {
		alpha = value;
	}

	public final void setOuterColor(PathParameters value) {
		// Passing the object that is already stored keeps it without copying, and null clears the
		// field.
		if (outerColor != value) {
			outerColor = value != null ? value.copy() : null;
		}
	}

	public final void setOuterShadow(Color outerShadow) {
		if (this.outerShadow != outerShadow) {
			this.outerShadow = outerShadow != null ? outerShadow.copy() : null;
		}
	}

	public final int getAlpha() {
		return alpha;
	}

	public final void setDirection(double direction) {
		this.direction = direction;
	}

	public final double getDistance() {
		return distance;
	}

	public final void setDistance(double value) {
		if (value < 0.0D) {
			throw new ArgumentOutOfRangeException("value");
		}

		distance = value;
	}

	public final void setInnerColor(PathParameters value) {
		if (innerColor != value) {
			innerColor = value != null ? value.copy() : null;
		}
	}

	public final void setInnerShadow(Color innerShadow) {
		if (this.innerShadow != innerShadow) {
			this.innerShadow = innerShadow != null ? innerShadow.copy() : null;
		}
	}

	public final double getDirection() {
		return direction;
	}

	public final PathParameters getOuterColor() {
		return outerColor;
	}

	public final PathParameters getInnerColor() {
		return innerColor;
	}
}
