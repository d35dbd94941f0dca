/*
 * Exception for a failed member lookup. The class and member names live in protected fields shared
 * with the field and method subclasses. A non-null class name switches getMessage from the stored
 * message to a formatted "Member '...' not found." text.
 */
package com.aspose.slides.exceptions;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.StringUtil;

public class MissingMemberException extends MemberAccessException {
	protected byte[] signature;
	protected String className;
	protected String memberName;

	public MissingMemberException() {
		this("Attempted to access a missing member.");
	}

	public MissingMemberException(String message) {
		super(message);
	}

	public MissingMemberException(String className, String memberName) {
		this.className = className;
		this.memberName = memberName;
	}

	public MissingMemberException(String message, Throwable innerException) {
		super(message, innerException);
	}

	public String getMessage() {
		if (className == null)
			return super.getMessage();

		Object[] args = (className == null || memberName == null) ? new Object[] {}
				: new Object[] { className + "." + memberName };
		// E.g. className "Slide" and memberName "id" give "Member 'Slide.id' not found.",
		// formatted with the current culture.
		return StringUtil.format(CultureHelper.getCurrentCulture(), "Member '{0}' not found.", args);
	}
}
