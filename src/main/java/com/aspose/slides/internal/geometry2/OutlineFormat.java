/*
 * Holds the settings for drawing a line: dash, cap, join and compound type codes, a width, a
 * thickness, a fill, and head and tail end properties. Width and thickness reject negative values,
 * and thickness is also raised to at least 9525. The fill is never null, because the constructor
 * sets one and setFill refuses null. copy builds a default instance, then overwrites every field
 * and copies the fill and both end objects, so the result shares none of them.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.util.NameIndex;

public final class OutlineFormat implements IGenericCloneable {
	private static final NameIndex lineStyleNames = new NameIndex(
		new String[] { "ctr", "in", "flat", "rnd", "sq", "dbl", "sng", "thickThin", "thinThick", "tri" });

	public static double getDefaultWidth() {
		return 800000;
	}

	private int dashType;
	private int capType;
	private int joinType;
	private double width;
	private double thickness;
	private int compoundType;
	private GeometryBase fill;
	private LineEndProperties headEnd;
	private LineEndProperties tailEnd;

	public static int getDefaultThickness() {
		return 25400;
	}

	public OutlineFormat() {
		dashType = -1;
		capType = 1;
		joinType = -1;
		width = getDefaultWidth();
		thickness = getDefaultThickness();
		compoundType = 0;
		fill = new LineDash(0);
		headEnd = new LineEndProperties();
		tailEnd = new LineEndProperties();
	}

	@Override
	public Object cloneT() {
		return copy();
	}

	public final void setWidth(double value) {
		if (value < 0.0D) {
			throw new ArgumentOutOfRangeException("value");
		}

		width = value;
	}

	public final void setDashType(int value) {
		dashType = value;
	}

	public final void setFill(GeometryBase value) {
		// Only the object that is already stored skips the copy; since the fill is never null, a
		// null argument always reaches the throw.
		if (fill == value) {
			return;
		}

		if (value == null) {
			throw new ArgumentNullException("value");
		}

		fill = value.copy();
	}

	/**
	 * Returns the stored end object, so edits to it change this format.
	 */
	public final LineEndProperties getHeadEnd() {
		return headEnd;
	}

	public final void setJoinType(int value) {
		joinType = value;
	}

	public final void setThickness(double value) {
		if (value < 0.0D) {
			throw new ArgumentOutOfRangeException("value");
		}

		thickness = value;
		// Values from 0 up to 9525 are raised, so both setThickness(5000) and setThickness(0)
		// store 9525.
		if (thickness < 9525.0D) {
			thickness = 9525.0D;
		}
	}

	public final void setCapType(int value) {
		capType = value;
	}

	public final LineEndProperties getTailEnd() {
		return tailEnd;
	}

	public final void setCompoundType(int value) {
		compoundType = value;
	}

	public final OutlineFormat copy() {
		OutlineFormat result = new OutlineFormat();
		result.dashType = dashType;
		result.capType = capType;
		result.joinType = joinType;
		result.width = width;
		result.thickness = thickness;
		result.compoundType = compoundType;
		result.fill = fill.copy();
		result.headEnd = headEnd.copy();
		result.tailEnd = tailEnd.copy();
		return result;
	}
}
