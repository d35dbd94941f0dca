/*
 * Base for keys that supply their own hash code and text form, with shared equality. Two Defaults
 * keys are equal when their ids match, two NamedKey keys are equal when their names match, and any
 * other pairing is unequal.
 */
package com.aspose.slides.internal.opentype;

public abstract class Key
{
	@Override
	public abstract int hashCode();


	@Override
	public abstract String toString();

	@Override
	public boolean equals(Object obj) {
		Defaults keyThis = com.aspose.slides.internal.runtime.Operators.as(this, Defaults.class);
		Defaults keyOther = com.aspose.slides.internal.runtime.Operators.as(obj, Defaults.class);

		if ((keyOther != null) && (keyThis != null)) {
			return keyThis.getId() == keyOther.getId();
		}
		else {
			NamedKey namedThis = com.aspose.slides.internal.runtime.Operators.as(this, NamedKey.class);
			NamedKey namedOther = com.aspose.slides.internal.runtime.Operators.as(obj, NamedKey.class);
			if ((namedThis != null) && (namedOther != null)) {
				return com.aspose.slides.ms.System.Strings.areEqual(namedThis.getName(), namedOther.getName());
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Null-safe inequality: a null t1 differs from any non-null t2.
	 */
	public static boolean notEquals(Key t1, Object t2)
		{
		return t1 != null ? !t1.equals(t2) : t2 != null;
		}

}
