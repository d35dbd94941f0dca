package com.aspose.slides;

import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.EnumHelper;

/// <summary>
///  Describes the basic design characteristics of a typeface as well as a compact numerical description.
///  </summary>
public class PanoseClassification {

	/**
	 * Always 10 bytes. A zero byte means the property is unknown.
	 */
	PanoseClassification() {
		this.panose = new byte[10];
	}

	/**
	 * Input that is null or not exactly 10 bytes is ignored, leaving all zeros.
	 */
	PanoseClassification(byte[] panose) {
		this();
		setBytes(panose);
	}

	/// <summary>
	/// Get arm style
	/// </summary>
	final int getArmStyle() {
		return panose[6] & 0xff;
	}

	/// <summary>
	/// Get letter form
	/// </summary>
	final int getLetterForm() {
		return panose[7] & 0xff;
	}

	/// <summary>
	/// Get midline classification
	/// </summary>
	final int getMidline() {
		return panose[8] & 0xff;
	}

	/// <summary>
	/// Get first byte of panose classification: Family Kind
	/// </summary>
	final int getFamilyKind() {
		return panose[0] & 0xff;
	}

	/// <summary>
	/// Get closest match of this classification.
	/// </summary>
	/// <param name="panoseMap">Map of FontPanose to FontName</param>
	/// <returns>Name of font with FontPanose that closest match one on input.</returns>
	public final String findClosest(com.aspose.slides.Collections.Generic.Dictionary<byte[], String> panoseMap) {
		// Candidates with proportion 9 are dropped unless this classification also has proportion
		// 9; otherwise all are kept. If nothing remains, the full map is used. An empty map
		// returns "".
		com.aspose.slides.Collections.Generic.Dictionary<byte[], String> onlyProportional = new com.aspose.slides.Collections.Generic.Dictionary<byte[], String>();
		// considering of horizontal proportion property
		double[] v = {1, 0.01, 1, 10, 1, 10, 1, 1, 1, 1};
		for (com.aspose.slides.Collections.Generic.KeyValuePair<byte[], String> p : panoseMap) {
			if ((this.panose[3] & 0xff) == 9 && ((p.getKey())[3] & 0xff) == 9)
				onlyProportional.addItem(p.getKey(), p.getValue());
			else if (((p.getKey())[3] & 0xff) != 9) {
				onlyProportional.addItem(p.getKey(), p.getValue());
			}
		}
		if (onlyProportional.size() == 0) {
			onlyProportional = new com.aspose.slides.Collections.Generic.Dictionary<byte[], String>(panoseMap);
		}


		double minDistance = Double.MAX_VALUE;
		String foundFontName = "";
		for (com.aspose.slides.Collections.Generic.KeyValuePair<byte[], String> p : onlyProportional) {
			double distance = 0;
			// Weighted Euclidean distance. Serif style is weighted 0.01, proportion and contrast
			// 10, and the rest 1. Example: a proportion off by 1 adds 100, while a serif style off
			// by 5 adds 0.0025.
			for (int i = 0; i < 10; i++) {
				// Zero bytes in this classification act as wildcards and add nothing. Keys must
				// hold at least 10 bytes.
				if ((this.panose[i] & 0xff) == 0) continue;
				double d = (panose[i] & 0xff) - ((p.getKey())[i] & 0xff);
				distance += com.aspose.slides.ms.System.MathUtil.pow(d * v[i], 2);
			}
			distance = com.aspose.slides.ms.System.MathUtil.sqrt(distance);

			// Strict less-than means ties keep the first candidate in iteration order.
			if (distance < minDistance) {
				minDistance = distance;
				foundFontName = p.getValue();
			}
		}
		return foundFontName;
	}

	/**
	 * Copies into the existing array, so later changes to value do not affect it. Other lengths
	 * leave the current bytes unchanged.
	 */
	final void setBytes(byte[] value) {
		if ((value != null && value.length == 10)) {
			com.aspose.slides.ms.System.ArrayBase.wrapArray(value).copyTo(
				com.aspose.slides.ms.System.ArrayBase.wrapArray(this.panose), 0);
		}
	}

	/// <summary>
	/// Get is panose classification are compatible with specified one.
	/// </summary>
	public final boolean isCompatibleWith(PanoseClassification other) {
		// A zero on either side matches anything. For example, weight 0 against weight 5 is
		// compatible.
		for (int i = 0; i < 10; i++) {
		  if (((panose[i] & 0xff) != 0) && ((other.panose[i] & 0xff) != 0)
			   && ((panose[i] & 0xff) != (other.panose[i] & 0xff)))
				return false;
		}
		return true;
	}


	/// <summary>
	/// Get X-height
	/// </summary>
	final int getXHeight() {
		return panose[9] & 0xff;
	}

	/// <summary>
	/// Get font weight
	/// </summary>
	final int getWeight() {
		return panose[2] & 0xff;
	}

	/// <summary>
	/// Get is classification unknown
	/// </summary>
	final boolean isEmpty() {
		for (int i = 0; i < 10; i++) {
			if ((panose[i] & 0xff) != 0)
				return false;
		}
		return true;
	}

	/// <summary>
	/// Get serif style
	/// </summary>
	final int getSerifStyle() {
		return panose[1] & 0xff;
	}

	/// <summary>
	/// Get horizontal proportion
	/// </summary>
	final int getProportion() {
		return panose[3] & 0xff;
	}

	/// <summary>
	/// Get contrast
	/// </summary>
	final int getContrast() {
		return panose[4] & 0xff;
	}

	/// <summary>
	/// Override object method
	/// </summary>
	/// <returns>String with PANOSE classification properties values.</returns>
	@Override
	public String toString() {
		// Each byte is shown as two hex digits followed by its enum name.
		return
			"FontPanose: " +

			"FamilyKind: " + "[0x" + ByteHelper.format(panose[0], "X2") + "]" + EnumHelper.getName(FamilyKind.class, getFamilyKind()) +
			" * SerifStyle: " + "[0x" + ByteHelper.format(panose[1], "X2") + "]" + EnumHelper.getName(SerifStyle.class, getSerifStyle()) +
			" * Weight: " + "[0x" + ByteHelper.format(panose[2], "X2") + "]" + EnumHelper.getName(Weight.class, getWeight()) +
			" * Proportion: " + "[0x" + ByteHelper.format(panose[3], "X2") + "]" + EnumHelper.getName(Proportion.class, getProportion()) +
			" * Contrast: " + "[0x" + ByteHelper.format(panose[4], "X2") + "]" + EnumHelper.getName(Contrast.class, getContrast()) +

			" * StrokeVariation: " + "[0x" + ByteHelper.format(panose[5], "X2") + "]" + EnumHelper.getName(StrokeVariation.class, getStrokeVariation()) +
			" * ArmStyle: " + "[0x" + ByteHelper.format(panose[6], "X2") + "]" + EnumHelper.getName(ArmStyle.class, getArmStyle()) +
			" * LetterForm: " + "[0x" + ByteHelper.format(panose[7], "X2") + "]" + EnumHelper.getName(LetterForm.class, getLetterForm()) +
			" * Midline: " + "[0x" + ByteHelper.format(panose[8], "X2") + "]" + EnumHelper.getName(Midline.class, getMidline()) +
			" * Xheight: " + "[0x" + ByteHelper.format(panose[9], "X2") + "]" + EnumHelper.getName(XHeight.class, getXHeight());
	}

	/// <summary>
	/// Get stroke variation
	/// </summary>
	final int getStrokeVariation() {
		return panose[5] & 0xff;
	}

	private byte[] panose;
}
