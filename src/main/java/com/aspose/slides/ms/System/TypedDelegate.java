package com.aspose.slides.ms.System;

/**
 * Delegate whose invoke method takes a sender object and a typed argument.
 */
public abstract class TypedDelegate<T extends EventArgs> extends Delegate {
	/**
	 * The sender comes first; the argument type is bounded by EventArgs.
	 */
	public abstract void invoke(Object obj, T arg);
}
