/*
 * Pairs an int type tag with a value of any type; the one-argument constructor leaves the value
 * null.
 */
package com.zalsatec.baselibrary.model;

import com.meituan.robust.ChangeQuickRedirect;

public class TypedValue<T> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private int type;
	private T value;
	
	public TypedValue(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public T getValue() {
		return value;
	}

	public TypedValue(int type, T value) {
		this.type = type;
		this.value = value;
	}
}
