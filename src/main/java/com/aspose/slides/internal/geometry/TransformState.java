/*
 * Holds an integer mode and three matrices, passing each matrix through copy() on every get and
 * set; deepClone delegates to the Object.clone-based copy().
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.DeepCloneable;

public class TransformState implements DeepCloneable, Cloneable {
	@Override
	public final Object deepClone() {
		return this.copy();
	}

	public final Matrix4 getStartPoint() {
		return startPoint.copy();
	}

	public final void setMode(int value) {
		mode = value;
	}

	public final void setStartPoint(Matrix4 value) {
		startPoint = value.copy();
	}

	public final Matrix4 getControlPoint() {
		return controlPoint.copy();
	}

	public final void setControlPoint(Matrix4 value) {
		controlPoint = value.copy();
	}

	public final Matrix4 getEndPoint() {
		return endPoint.copy();
	}

	public final void setEndPoint(Matrix4 value) {
		endPoint = value.copy();
	}

	public final int getMode() {
		return mode;
	}

	// Clones the TransformState
	protected Object copy() {
		// Object.clone copies the fields, the matrices by reference, and the checked exception is
		// rethrown as IllegalStateException.
		try {
			return this.clone();
		} catch (CloneNotSupportedException exception) {
			throw new IllegalStateException(exception);
		}
	}

	/**
	 * mode stays 0 until setMode is called.
	 */
	private int mode;
	private Matrix4 startPoint = new Matrix4();
	private Matrix4 endPoint = new Matrix4();
	private Matrix4 controlPoint = new Matrix4();
}
