/*
 * Bit-flag constants registered once, when the class loads, with Integer as the underlying type.
 * Each non-zero value is a distinct power of two, so several can be combined in one value, and
 * None is the empty set.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.ms.System.EnumBase;

public final class ProofingFlags extends EnumBase
{
	private ProofingFlags()
	{
	}
	static
	{
		EnumBase.register(new EnumBase.EnumMetadata(ProofingFlags.class, Integer.class)
		{
			{
				addConstant("None", 0L);
				addConstant("ASpell", 1L);
				addConstant("BLang", 2L);
				addConstant("CAltLang", 4L);
				addConstant("FPp10ext", 32L);
				addConstant("GBidi", 64L);
				addConstant("HUnused3", 128L);
				addConstant("JSmartTag", 512L);
			}
		});
	}
}
