/*
 * One token of a path expression: its text and a type code, which stays 5 until the parser sets
 * another.
 */
package com.aspose.slides;

public class PathSegment {
	private String value;
	private int type;

	public PathSegment() {
		type = 5;
	}

	public final String getValue() {
		return value;
	}

	public final void setType(int value) {
		type = value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final int getType() {
		return type;
	}
}
