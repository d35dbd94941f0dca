/*
 * Copies the twelve scheme color slots between a ColorMapping and element data objects, in both
 * directions. loadMapping and parseMapping read element data into a mapping and set its overridden
 * flag, while saveMapping and loadOverride write a mapping out. The public wrappers route chart
 * and theme manager mappings through these. Both directions use the same slot order, index 0 for
 * bg1 through 11 for folHlink, so a save followed by a load restores the values.
 */
package com.aspose.slides;

public class ColorMapSync
{
	/**
	 * Positions drive parseMapping: 0 is the master choice, 1 the override choice.
	 */
	private final static com.aspose.slides.internal.util.NameIndex elementNames =
		new com.aspose.slides.internal.util.NameIndex (
			"masterClrMapping", "overrideClrMapping");

	public static void applyFromChart (Chart chart,
		com.aspose.slides.internal.odf.ClrMapElementData.Provider provider)
	{
		// Only an overridden mapping is written, and the provider is not called otherwise.
		if (!chart.getColorMapping ().isOverridden ())
			return;
		com.aspose.slides.internal.odf.ClrMapElementData data = provider.get();
		saveMapping (chart.getColorMapping(), data);
	}

	public static void writeToChart (Chart chart,
		com.aspose.slides.internal.odf.ClrMapElementData trg)
	{
        loadMapping(chart.getColorMapping(), trg);
	}

	public static void writeToManager (IThemeManager manager,
		com.aspose.slides.internal.odf.ClrMapElementData trg)
	{
        // The cast requires a BaseThemeManager; any other IThemeManager implementation throws
        // ClassCastException.
        loadMapping(((BaseThemeManager)manager).getColorMapping(), trg);
	}

	public static void readFromManager (IThemeManager manager, com.aspose.slides.internal.odf.ClrMapOverride overrideTrg)
	{
		parseMapping(((BaseThemeManager)manager).getColorMapping(), overrideTrg);
	}

	static void applyToMapping (ColorMapping mapping,
		com.aspose.slides.internal.odf.ClrMapElementData.Provider provider)
	{
		if (!mapping.isOverridden())
			return;
		saveMapping (mapping, provider.get());
	}

	static void loadMapping (ColorMapping map, com.aspose.slides.internal.odf.ClrMapElementData trg)
	{
		// The flag is cleared first so that a null source leaves the mapping marked as not
		// overridden with its stored values untouched.
		map.setOverridden (false);
        if (trg == null)
			return;
		map.setOverridden (true);
		map.setMapSource(trg.getExtensions());
		map.setValue (0, trg.getBg1());
		map.setValue (1, trg.getTx1());
		map.setValue (2, trg.getBg2());
		map.setValue (3, trg.getTx2());
		map.setValue (4, trg.getAccent1());
		map.setValue (5, trg.getAccent2());
		map.setValue (6, trg.getAccent3());
		map.setValue (7, trg.getAccent4());
        map.setValue(8, trg.getAccent5());
		map.setValue (9, trg.getAccent6());
		map.setValue (10, trg.getHlink());
		map.setValue (11, trg.getFolHlink());
	}

	static void parseMapping (ColorMapping map, com.aspose.slides.internal.odf.ClrMapOverride overrideSrc)
	{
		map.setOverridden (false);
		if (overrideSrc == null)
			return;

		// A null choice leaves the mapping not overridden. The master choice also keeps it false,
		// the override choice loads its values, and any other name throws with that name in the
		// message.
		if (overrideSrc.getChoice() != null)
		{
			switch (elementNames.indexOf (overrideSrc.getChoice().getName()))
			{
				case 0:
					break;
				case 1:
                    loadMapping(map, (com.aspose.slides.internal.odf.ClrMapElementData) overrideSrc.getChoice().getElement());
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(
						com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"",
							overrideSrc.getChoice().getName(), "\""));
			}
		}
	}

	public static void saveToManager(IThemeManager manager, com.aspose.slides.internal.odf.ClrMapElementData trg)
	{
        saveMapping(((BaseThemeManager)manager).getColorMapping(), trg);
	}

	static void saveMapping (ColorMapping map, com.aspose.slides.internal.odf.ClrMapElementData trg)
	{
		// The extension collection kept by loadMapping is written back alongside the twelve
		// values.
		trg.getExtensionsSlot().set(map.getSource());
		trg.setBg1(map.getValue (0));
		trg.setTx1(map.getValue (1));
		trg.setBg2(map.getValue (2));
		trg.setTx2(map.getValue (3));
		trg.setAccent1(map.getValue (4));
		trg.setAccent2(map.getValue (5));
		trg.setAccent3(map.getValue (6));
		trg.setAccent4(map.getValue (7));
		trg.setAccent5(map.getValue (8));
		trg.setAccent6(map.getValue (9));
		trg.setHlink(map.getValue (10));
		trg.setFolHlink(map.getValue (11));
	}

	static void loadOverride (ColorMapping map, com.aspose.slides.internal.odf.ClrMapOverride trg)
	{
		// A missing or non-overridden mapping is written as the master choice with no values;
		// otherwise the override choice is selected and filled.
		if (map == null || !map.isOverridden())
		{
			trg.getChoiceSlot().select("masterClrMapping");
			return;
		}
		saveMapping (map, (com.aspose.slides.internal.odf.ClrMapElementData)
			trg.getChoiceSlot().select("overrideClrMapping").getElement());
	}
}
