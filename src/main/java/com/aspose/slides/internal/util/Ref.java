package com.aspose.slides.internal.util;

/**
 * A value a called method hands back through an argument.
 */
public class Ref<T>
{
	public T value;

	public Ref(T value)
	{
		this.value = value;
	}
}
