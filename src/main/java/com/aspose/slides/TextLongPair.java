/*
 * Mutable pair of a name and a boxed Long, both null until set; only package code can construct
 * it.
 */
package com.aspose.slides;

public class TextLongPair {
	private String name;
	private Long value;
	TextLongPair()
	{
	}

	public String getName() {
		return name;
	}

	public void setValue(Long value) {
		this.value = value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getValue() {
		return value;
	}

}
