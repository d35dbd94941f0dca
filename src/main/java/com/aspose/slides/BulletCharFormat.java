/*
 * Holds a bullet character and font name for a bullet format; each setter stores the new value and
 * marks the owning format's change tracker only when the value differs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class BulletCharFormat extends ChartLayoutBase
{
	private short bulletChar = (short) - 1;
	private IBulletFormat bulletFormat;
	private String fontName = StringUtil.EMPTY;

	public BulletCharFormat(IBulletFormat bf)
	{
		bulletFormat = bf;
	}

	private void notifyChanged()
	{
            // Only a bullet format that is a PVIObject has a tracker to mark; other formats are
            // left untouched.
            if(TypeHelper.isInstanceOf(bulletFormat, PVIObject.class)) {
                PVIObject obj = (PVIObject)bulletFormat;
                obj.getChangeTracker().markChanged();
            }
	}

	public final short getBulletChar()
	{
		return bulletChar;
	}

	public final void setFontName(String value)
	{
		// Equal values skip the tracker, so repeated assignments do not mark a change.
		if (!ExceptionHandler.stringsEqual(fontName, value))
		{
			fontName = value;
			notifyChanged();
		}
	}

	public final void setBulletChar(short value)
	{
		if (!ExceptionHandler.shortsEqual(bulletChar, value))
		{
			bulletChar = value;
			notifyChanged();
		}
	}

	public final String getFontName()
	{
		return fontName;
	}
}
