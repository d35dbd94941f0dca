/*
 * Converts between material preset keywords and integer values through one shared StringEnumMap
 * built from fifteen names. parseMaterial maps a keyword to its integer and formatMaterial maps it
 * back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumMap;

public class MaterialPreset
{
	private static final StringEnumMap materialNames = new StringEnumMap(new String[] {
		"clear", "dkEdge", "flat", "legacyMatte", "legacyMetal", "legacyPlastic", 
		"legacyWireframe", "matte", "metal", "plastic", "powder", "softEdge", 
		"softmetal", "translucentPowder", "warmMatte",});

	public static int parseMaterial(String name)
	{
		return materialNames.toValue(name);
	}

	public static String formatMaterial(int preset)
	{
		return materialNames.toName(preset);
	}
}
