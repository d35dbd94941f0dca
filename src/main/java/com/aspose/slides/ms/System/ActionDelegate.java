/*
 * Delegate subtype whose single abstract invoke takes one T, returning nothing.
 */
package com.aspose.slides.ms.System;

public abstract class ActionDelegate <T> extends Delegate {
	public abstract void invoke(T arg);
}
