/*
 * Mutable int box, starting at zero, with package-private accessors.
 */
package com.aspose.slides;

public class ValueHolder {
	ValueHolder()
	{
		
	}
	
	private int value = 0;

	int getValue() {
		return value;
	}

	void setValue(int value) {
		this.value = value;
	}
}
