/*
 * Base warning with a fixed description; sendWarning lets a callback decide whether the warning
 * escalates into a WarningException.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.IWarningCallback;
import com.aspose.slides.IWarningInfo;

public abstract class MetafileWarning implements IWarningInfo
{
	String description;
	MetafileWarning(String description)
	{
		this.description = description;
	}
	@Override
	public final String getDescription()
	{
		return description;
	}

	@Override
	public final void sendWarning(IWarningCallback warningCallback)
	{
		boolean throwException = false;
		if (warningCallback != null)
			try
			{
				// a callback result of 1 makes the warning throw
				throwException =
					warningCallback.warning(this) == 1;
			}
			catch (RuntimeException | AssertionError throwable)
			{
				// If handle returns, throwException stays false, so a failing callback never
				// raises WarningException.
				ExceptionHandler.handle(throwable);
			}
		if (throwException)
			throw new WarningException(this);
	}
}
