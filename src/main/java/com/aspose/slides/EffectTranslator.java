/*
 * Turns parsed animation descriptors into effect objects using four static lookup tables filled
 * once in the static initializer. Each apply method looks a name up and writes the mapped value or
 * code into the effect. When the name is missing, it logs a level-1 message through the timing
 * context's reporter instead. applyMotionPath instead pairs semicolon-separated values with key
 * times, first rewriting attribute names inside the strings as #-prefixed mapped names.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.odf.AnimateElement;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

public class EffectTranslator
{
	/**
	 * Maps a set effect's to-value to the string applySetEffect writes.
	 */
	private static final Dictionary<String, String> substituteTemplates = new Dictionary<String, String>();
	/**
	 * Maps animated attribute names to behavior property names; expandTemplates also uses it to
	 * rewrite formulas and values.
	 */
	private static final Dictionary<String, String> attributeNames;
	/**
	 * Filter names to effect type codes, with irisWipe extended by its subtype.
	 */
	private static final Dictionary<String, Integer> wipeTypeCodes;
	/**
	 * Subtype names to subtype codes; names missing here set subtype 0.
	 */
	private static final Dictionary<String, Integer> wipeSubtypeCodes;

	static
	{
		EffectTranslator.substituteTemplates.addItem("visible", "visible");
		attributeNames = new Dictionary<String, String>();
		EffectTranslator.attributeNames.addItem("visibility", "style.visibility");
		EffectTranslator.attributeNames.addItem("width", "");
		EffectTranslator.attributeNames.addItem("height", "");
		EffectTranslator.attributeNames.addItem("", "");
		EffectTranslator.attributeNames.addItem("", "");
		EffectTranslator.attributeNames.addItem("rotate", "");
		EffectTranslator.attributeNames.addItem("skewX", "xshear");
		EffectTranslator.attributeNames.addItem("skewY", "yshear");
		wipeTypeCodes = new Dictionary<String, Integer>();
		EffectTranslator.wipeTypeCodes.addItem("", 0);
		EffectTranslator.wipeTypeCodes.addItem("blindsWipe", 2);
		EffectTranslator.wipeTypeCodes.addItem("irisWipe-rectangle", 3);
		EffectTranslator.wipeTypeCodes.addItem("checkerBoardWipe", 4);
		EffectTranslator.wipeTypeCodes.addItem("ellipseWipe", 5);
		EffectTranslator.wipeTypeCodes.addItem("irisWipe-diamond", 6);
		EffectTranslator.wipeTypeCodes.addItem("dissolve", 7);
		EffectTranslator.wipeTypeCodes.addItem("fade", 8);
		EffectTranslator.wipeTypeCodes.addItem("fourBoxWipe", 11);
		EffectTranslator.wipeTypeCodes.addItem("randomBarWipe", 12);
		EffectTranslator.wipeTypeCodes.addItem("waterfallWipe", 15);
		EffectTranslator.wipeTypeCodes.addItem("", 16);
		EffectTranslator.wipeTypeCodes.addItem("pinWheelWipe", 17);
		EffectTranslator.wipeTypeCodes.addItem("barWipe", 18);
		wipeSubtypeCodes = new Dictionary<String, Integer>();
		EffectTranslator.wipeSubtypeCodes.addItem("", 0);
		EffectTranslator.wipeSubtypeCodes.addItem("horizontal", 9);
		EffectTranslator.wipeSubtypeCodes.addItem("vertical", 26);
		EffectTranslator.wipeSubtypeCodes.addItem("across", 1);
		EffectTranslator.wipeSubtypeCodes.addItem("", 23);
		EffectTranslator.wipeSubtypeCodes.addItem("down", 2);
		EffectTranslator.wipeSubtypeCodes.addItem("left", 13);
		EffectTranslator.wipeSubtypeCodes.addItem("right", 17);
		EffectTranslator.wipeSubtypeCodes.addItem("cornersIn", 10);
		EffectTranslator.wipeSubtypeCodes.addItem("cornersOut", 14);
		EffectTranslator.wipeSubtypeCodes.addItem("horizontalRight", 3);
		EffectTranslator.wipeSubtypeCodes.addItem("horizontalLeft", 4);
		EffectTranslator.wipeSubtypeCodes.addItem("verticalRight", 24);
		EffectTranslator.wipeSubtypeCodes.addItem("verticalLeft", 25);
		EffectTranslator.wipeSubtypeCodes.addItem("topToBottom", 2);
		EffectTranslator.wipeSubtypeCodes.addItem("leftToRight", 17);
		EffectTranslator.wipeSubtypeCodes.addItem("oneBlade", 18);
		EffectTranslator.wipeSubtypeCodes.addItem("twoBladeHorizontal", 19);
		EffectTranslator.wipeSubtypeCodes.addItem("twoBladeVertical", 19);
		EffectTranslator.wipeSubtypeCodes.addItem("fourBlade", 21);
	}

	private static String expandTemplates(String str)
	{
		String tempStr = str;
		Dictionary.Enumerator enumerator = EffectTranslator.attributeNames.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				KeyValuePair<String, String> item = (KeyValuePair<String, String>) enumerator.next();
				// Each entry's key is replaced by # followed by its mapped name, working on the
				// running result left by earlier entries.
				tempStr = StringHelper.replace(tempStr, (String)item.getKey(), StringHelper.format("#{0}", new Object[] { item.getValue() }));
			}
		}
		finally
		{
			// The enumerator is disposed in finally, so it is released even if a replacement
			// throws.
			if(TypeHelper.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		return tempStr;
	}

	public static void applyFilterEffect(IFilterEffect effect, EffectDescriptor descr, TimingContext ctx)
	{
		String type;
		// irisWipe has no entry of its own, so its subtype is appended: subtype diamond looks up
		// irisWipe-diamond, code 6.
		if (StringHelper.areEqual("irisWipe", type =  descr.getFilterName()))
		{
			type = StringHelper.joinWith(type, "-", descr.getSubtypeName());
		}
		// An unknown or empty type leaves the effect untouched and only logs.
		if (OdpHelpers.isNotEmpty(type) && EffectTranslator.wipeTypeCodes.containsKey(type))
		{
			effect.setType(EffectTranslator.wipeTypeCodes.get_Item(type));
			// The lookup uses the raw subtype name, so irisWipe's rectangle and diamond subtypes,
			// absent from the subtype table, set 0.
			if (OdpHelpers.isNotEmpty(descr.getSubtypeName()) && EffectTranslator.wipeSubtypeCodes.containsKey(descr.getSubtypeName()))
			{
				effect.setSubtype(EffectTranslator.wipeSubtypeCodes.get_Item(descr.getSubtypeName()));
			}
			else
			{
				effect.setSubtype(0);
			}
			// Directions 1 and 2 pass through as reveal values; anything else sets -1.
			switch (descr.getDirection())
			{
				case 1:
					effect.setReveal(1);
					break;
				case 2:
					effect.setReveal(2);
					break;
				default:
					effect.setReveal(-1);
					break;
			}
		}
		else
		{
			// Logs the descriptor's attribute name, not the filter name that failed the lookup.
			EffectTranslator.reportUnknownAttribute(descr.getAttributeName(), ctx);
		}
	}

	public static void applyPropertyEffect(IPropertyEffect filter, EffectDescriptor descr, TimingContext ctx)
	{
		// A known attribute adds the BehaviorProperty from getOrCreateByValue for its mapped name,
		// so skewY adds the one for yshear.
		if (EffectTranslator.attributeNames.containsKey(descr.getAttributeName()))
		{
			BehaviorProperty bp = BehaviorProperty.getOrCreateByValue(EffectTranslator.attributeNames.get_Item(descr.getAttributeName()));
			filter.getProperties().addItem(bp);
		}
		else
		{
			EffectTranslator.reportUnknownAttribute(descr.getAttributeName(), ctx);
		}
	}

	public static void applyMotionPath(IPropertyEffect filter, AnimateElement animation, TimingContext ctx)
	{
		// The cast requires the filter's points to be a PointCollection.
		PointCollection target = (PointCollection)filter.getPoints();
		String formula = expandTemplates(OdpHelpers.isNotEmpty(animation.getFormula()) ? animation.getFormula() : "");
		// Nothing is added unless values and keyTimes are both present and split into the same
		// number of items.
		if (animation.getValues() != null && animation.getKeyTimes() != null)
		{
			String[] pts = StringHelper.splitByChar(animation.getValues(), ';');
			String[] times = StringHelper.splitByChar(animation.getKeyTimes(), ';');
			if (pts.length == times.length)
			{
				for (int i = 0; i < pts.length; i++)
				{
					String value = pts[i];
					// ptStr holds the key time, and value holds the point value.
					String ptStr = times[i];
					value = expandTemplates(value);
					float time = 0F;
					float [] out_time = {time};
					// Items whose time fails to parse are skipped; the rest become points at time
					// * 100, so a key time of 0.25 gives 25.
					if (FloatHelper.tryParseSingle(ptStr, 111, CultureHelper.getInvariant(), out_time))
					{ 
						time = out_time[0];
						target.add(new Point(time * 100F, value, formula));
					}
				}

			}

		}

	}

	public static void applySetEffect(ISetEffect filter, EffectDescriptor descr, TimingContext ctx)
	{
		// Checked separately from the attribute below, so an unknown to-value still lets a known
		// attribute be added.
		if (EffectTranslator.substituteTemplates.containsKey(descr.getToValue()))
		{
			filter.setTo(EffectTranslator.substituteTemplates.get_Item(descr.getToValue()));
		}
		else
		{
			ctx.getReporter().getLog().addMessage(StringHelper.format("Unknown \"to\" effect: {0}", new Object[] { descr.getToValue() }), 1);
		}
		if (EffectTranslator.attributeNames.containsKey(descr.getAttributeName()))
		{
			BehaviorProperty bp = BehaviorProperty.getOrCreateByValue(EffectTranslator.attributeNames.get_Item(descr.getAttributeName()));
			filter.getProperties().addItem(bp);
		}
		else
		{
			EffectTranslator.reportUnknownAttribute(descr.getAttributeName(), ctx);
		}
	}

	private static void reportUnknownAttribute(String attributeName, TimingContext ctx)
	{
		// Every unknown-name message in this class is logged at level 1.
		ctx.getReporter().getLog().addMessage(StringHelper.format("Unknown effect attribute: {0}", new Object[] { attributeName }), 1);
	}
}
