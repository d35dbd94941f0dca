/*
 * LayoutEngineBase stores font names keyed by a first number and a language id. It checks the
 * default-name choice, that empty names are skipped, lookups of missing entries, and how
 * getNameRecords pairs key 4 names with key 1 names of the same language.
 */
package com.aspose.slides.internal.cff;

import static org.junit.Assert.*;

import com.aspose.slides.exceptions.InvalidOperationException;
import org.junit.Test;

public class LayoutEngineBaseTest
{
	@Test
	public void defaultNameIsTheUsEnglishOneElseTheFirst()
	{
		LayoutEngineBase names = new LayoutEngineBase();
		names.setName(4, 1031, "Schrift");
		// With only the 1031 name present, it becomes the default.
		assertEquals("Schrift", names.getDefaultName(4));
		names.setName(4, 1033, "Font");
		names.setName(4, 1036, "");
		// Once a 1033 name exists, it wins over the name added first.
		assertEquals("Font", names.getDefaultName(4));
		// Three names were set, but the empty one is not counted.
		assertEquals(2, names.getAllNames(4).length);
		assertNull(names.findNameEntry(3, 1033));
	}

	@Test(expected = InvalidOperationException.class)
	public void requiredNameMustBePresent()
	{
		// No names exist, so requiring one throws.
		new LayoutEngineBase().requireName(1);
	}

	@Test
	public void windowsNamesArePairedWithTheMacNameOfTheirLanguageElseUsEnglish()
	{
		LayoutEngineBase names = new LayoutEngineBase();
		names.setName(4, 1031, "Schrift");
		// With no key 1 names at all, no records are built.
		assertNull(names.getNameRecords());
		names.setName(4, 1036, "Police");
		names.setName(1, 1033, "MacFont");
		names.setName(1, 1031, "MacSchrift");
		FontNameRecord[] records = names.getNameRecords();
		assertEquals(2, records.length);
		// The 1031 name pairs with the key 1 name of language 1031.
		assertEquals("MacSchrift", records[0].getMacName());
		assertEquals("Schrift", records[0].getWindowsName());
		// There is no key 1 name for 1036, so that record falls back to the 1033 name.
		assertEquals("MacFont", records[1].getMacName());
	}
}
