/*
 * Holds one shared object that only same-package code can replace.
 */
package com.aspose.slides.internal.markup;

public class NativeHolder
{
	private static Object instance;

	public static Object getInstance()
	{
		return instance;
	}

	static void setInstance(Object instance)
	{
		NativeHolder.instance = instance;
	}
}
