/*
 * Picks a font face for a request from the request's PANOSE data, in three tiers. First it tries a
 * hard-coded default chosen by family class and pitch. Next it takes the first matching entry of
 * the preferred subtable, and last it runs the same scan over the master table. `selectFace`
 * returns the subtable's fallback face when no entry matches, so the master table is scanned only
 * if that fallback is also null.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.internal.fontrequest.FontRequests.Request;
import com.aspose.slides.internal.fonttable.FontCatalog;
import com.aspose.slides.internal.fonttable.FontFace;
import com.aspose.slides.internal.fonttable.FontSubtable;
import com.aspose.slides.internal.fonttable.FontSubtables;
import com.aspose.slides.internal.fonttable.FontTable;
import com.aspose.slides.internal.fonttable.FontTableEntry;
import com.aspose.slides.internal.panose.FontClassifier;

public class FontMatcher
{
	private static FontFace findDefaultFont(Request request)
	{
		int flags = FontFactory.computeFontFlags(request);
		FontTable table = FontTable.getInstance();
		
		FontClassifier classifier = new FontClassifier(request.panose);
		byte familyClass = classifier.getFamilyClass();
		byte pitch = classifier.getPitch();

		// Class 2 with pitch 0 or 2, or class 0 with pitch 0, selects the first named face. Class
		// 0 or 2 with pitch 1 selects the second. If the named face is missing from the table, the
		// next test or a null result follows.
		if ((familyClass == 2
				&& (pitch == 0 
						|| pitch == 2))
				|| (familyClass == 0
						&& pitch == 0))
		{
			FontFace face = table.findFace("Arial", flags);
			if (face != null)
				return face;
		}

		if (((familyClass == 2)
				|| (familyClass == 0))
				&& (pitch == 1))
		{
			FontFace face = table.findFace("Times New Roman", flags);
			if (face != null)
				return face;
		}
		return null;
	}
	
	public static FontFace resolveFont(FontCatalog catalog, Request request)
	{
		FontFace face = findDefaultFont(request);
		if (face != null)
			return face;
		FontSubtable subtable = FontSubtables.getPreferredSubtable();		
		face = selectFace(subtable, request);
		if (face == null)
		{
			//As a last resort, use the master font table.
			face = selectFace(FontTable.getInstance(), request);
		}
		return face;
	}

	private static FontFace selectFace(FontSubtable subtable, Request request)
	{
		int flags = FontFactory.computeFontFlags(request);
		FontFace fontFace = null;
		FontClassifier classifier = new FontClassifier(request.panose);
		byte familyClass = classifier.getFamilyClass();
		// Entries are tried in table order, and the first one that passes returns at once.
		for (FontTableEntry en : subtable.getEntries())
		{
			byte[] panose = en.getData();
			// Each entry's data bytes are read as unsigned. Byte 3 equal to 9 counts as fixed
			// pitch, and byte 1 of 11, 12 or 13 counts as script. A non-script entry whose byte 1
			// is also not 1 passes the case 1 test.
			boolean isFixedPitch = (panose[3] & 0xFF) == 9;
			boolean isAnyScript = (panose[1] & 0xFF) == 11
					|| (panose[1] & 0xFF) == 12
					|| (panose[1] & 0xFF) == 13;
			boolean isAnyNotCovesan = !isAnyScript && (panose[1] & 0xFF) != 1;
			switch (classifier.getPitch())
			{
			// The same class test recurs in cases 0, 1, 2, 4 and 5: class 0 takes any entry, class
			// 1 only fixed pitch, and class 2 only non-fixed pitch. Case 3 ignores the class. Any
			// other pitch value matches no entry, so the fallback face is returned.
			case 0:
				if ((familyClass == 0)
						|| (familyClass == 1 && isFixedPitch)
						|| (familyClass == 2 && !isFixedPitch))
				{
					fontFace = subtable.createFace(en.getFaceIndex(), flags);
				}
				break;
			case 1:
				if (isAnyNotCovesan)
				{
					if ((familyClass == 0)
							|| (familyClass == 1 && isFixedPitch)
							|| (familyClass == 2 && !isFixedPitch))
					{
						fontFace = subtable.createFace(en.getFaceIndex(), flags);
					}
				}
				break;
			case 2:
				if (isAnyScript)
				{
					if ((familyClass == 0)
							|| (familyClass == 1 && isFixedPitch)
							|| (familyClass == 2 && !isFixedPitch))
					{
						fontFace = subtable.createFace(en.getFaceIndex(), flags);
					}
				}
				break;
			case 3:
				if (isFixedPitch)
				{
					fontFace = subtable.createFace(en.getFaceIndex(), flags);
				}
				break;
			case 4:
				if ((panose[0] & 0xFF) == 3)
				{
					if ((familyClass == 0)
							|| (familyClass == 1 && isFixedPitch)
							|| (familyClass == 2 && !isFixedPitch))
					{
						fontFace = subtable.createFace(en.getFaceIndex(), flags);
					}
				}
				break;
			case 5:
				if ((panose[0] & 0xFF) == 4)
				{
					if ((familyClass == 0)
							|| (familyClass == 1 && isFixedPitch)
							|| (familyClass == 2 && !isFixedPitch))
					{
						fontFace = subtable.createFace(en.getFaceIndex(), flags);
					}
				}
				break;
			}
			if (fontFace != null)
				return fontFace;			
		}
		
		return subtable.getFallbackFace(flags);
	}
}
