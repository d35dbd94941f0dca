/*
 * Value-type pairing of a numeric token id with the regular expression text that matches that
 * token. Equality compares both the id and the regex, using null-safe comparison for the regex.
 * Cloning, duplicate and copyTo copy both fields into a new or given instance.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectHelper;

public class TokenPattern extends Struct {
	private int id;
	private String regex;

	/**
	 * The no-argument form gives id 0 and a null regex; TokenPatternTable's registered factory
	 * uses it.
	 */
	public TokenPattern() {
		this.id = 0;
		this.regex = null;
	}

	public TokenPattern(int id, String regex) {
		this.id = id;
		this.regex = regex;
	}

	private boolean equalsPattern(TokenPattern other) {
		return (other.id == this.id)
				&& ObjectHelper.objectsEqual(other.regex, this.regex);
	}

	@Override
	public Object Clone() {
		return this.duplicate();
	}

	@Override
	public void CloneTo(Object target) {
		copyTo((TokenPattern) target);
	}

	@Override
	public Object clone() {
		return this.duplicate();
	}

	public final int getId() {
		return this.id;
	}

	public final String getRegex() {
		return regex;
	}

	public void copyTo(TokenPattern target) {
		target.id = this.id;
		target.regex = this.regex;
	}

	@Override
	public boolean equals(Object value) {
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}

		// Subclasses of TokenPattern also pass this check and are compared only on id and regex.
		if (!(value instanceof TokenPattern)) {
			return false;
		}

		return equalsPattern((TokenPattern) value);
	}

	public TokenPattern duplicate() {
		TokenPattern copy = new TokenPattern();
		this.copyTo(copy);
		return copy;
	}
}
