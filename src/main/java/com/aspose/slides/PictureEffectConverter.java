/*
 * Turns a picture's image transform effects into properties of a binary shape options record, and
 * back again. applyImageTransforms walks the effect collection once for each kind of effect and
 * writes only values that differ from the default: a transparent colour replacement, luminance,
 * alpha, duotone colours and grayscale or bilevel flags. readImageTransforms rebuilds effects from
 * those same property ids, takes duotone from the tertiary options when the shape options lack it,
 * and then decodes colour-change entries from the client data's filter record. The two private
 * helpers convert contrast between percentages and fixed values in which 65536 stands for 1.0.
 */
package com.aspose.slides;

public class PictureEffectConverter
{

	/**
	 * Maps a fixed contrast to a percentage, rounded half-to-even. Values above 1.0 go through 100
	 * - 6553600/v, so 131072 gives 50; values below 1.0 go through v*100/65536 - 100, so 32768
	 * gives -50. 65536 and 0 return 0 and -100 directly.
	 */
	private static double fixedToPercent(long fixedValue)
	{
		fixedValue &= 0xFFFFFFFFL;
		if (fixedValue == 65536)
		{
			return 0;
		}
		if (fixedValue == 0)
		{
			return -100;
		}

		return fixedValue > 65536 ? com.aspose.slides.ms.System.MathUtil.roundHalfEven(100 - (65536 * 100) / ((double)fixedValue)) : com.aspose.slides.ms.System.MathUtil.roundHalfEven((((fixedValue * 100) & 0xFFFFFFFFL) / (float)65536) - 100);
	}

	/**
	 * Inverse of fixedToPercent: 50 gives 6553600/50 = 131072 and -50 gives 50*65536/100 = 32768,
	 * so both round-trip. 100 is special-cased to the largest int because 100/(100 - percent)
	 * would divide by zero.
	 */
	private static long percentToFixed(double percent)
	{
		if (percent == 0)
		{
			return 65536;
		}
		if (percent == 100)
		{
			return 2147483647;
		}
		return com.aspose.slides.internal.runtime.TypeHelper.convertNumber(percent > 0
                                                                   ? com.aspose.slides.ms.System.MathUtil.roundHalfEven(65536 * 100 / (100 - percent))
                                                                   : com.aspose.slides.ms.System.MathUtil.roundHalfEven(((100 + percent) * 65536.0) / 100), 14);
	}

	static void applyImageTransforms(IImageTransformOperationCollection collection, com.aspose.slides.internal.binaryrecords.ShapeOptionsRecord data, ChartWriteContext ctx)
	{
		// -1 marks that no matching colour change was found, which keeps property 263 from being
		// written.
		int clInt = -1;

		for (int i = 0; i < collection.size(); i++)
		{

			ColorChange cc = com.aspose.slides.internal.runtime.TypeHelper.safeCast(collection.get_Item(i), ColorChange.class);
			if (cc != null)
			{

				long clFrom = com.aspose.slides.internal.markup.ColorTranslator.toColorRef(((ColorFormat)cc.getFromColor()).getRawColor().cloneValue());
				long clTo = com.aspose.slides.internal.markup.ColorTranslator.toColorRef(((ColorFormat)cc.getToColor()).getRawColor().cloneValue());

				// Only a change from a colour to the same colour is written, and only when the
				// target is fully transparent; an opaque target is skipped and the scan continues.
				// readImageTransforms rebuilds exactly this shape, with alpha 0.
				if (clFrom == clTo)
				{
					if ((((ColorFormat)cc.getToColor()).getRawColor().getA() & 0xFF) != 0)
					{
						continue;
					}
					clInt = (int)clFrom;
					break;
				}
			}
		}

		// Set Color Replace
		if (clInt > -1)
		{
			data.getProperties().add(new com.aspose.slides.internal.binaryrecords.SimpleProperty(263, false, clInt & 0xFFFFFFFFL));
		}

		// Set Luminance
		long bright = 0;
		long contr = 65536; // 1.0
		for (int i = 0; i < collection.size(); i++)
		{
			Luminance item = com.aspose.slides.internal.runtime.TypeHelper.safeCast(collection.get_Item(i), Luminance.class);
			if (item != null)
			{
				// Only the first Luminance counts. Brightness is stored as raw/200 in fixed form,
				// and the read side multiplies by 200 again.
				bright = com.aspose.slides.internal.markup.BinaryUtil.doubleToFixed(item.getBrightnessRaw() / 200.0f);
				contr = percentToFixed(item.getContrastRaw());
				break;
			}
		}

		// Default brightness (0) and contrast (1.0) are not written, and a missing property reads
		// back as the same default.
		if ((bright & 0xFFFFFFFFL) != 0)
		{
			data.getProperties().add(new com.aspose.slides.internal.binaryrecords.SimpleProperty(265, false, bright));
		}

		if ((contr & 0xFFFFFFFFL) != 65536)
		{
			data.getProperties().add(new com.aspose.slides.internal.binaryrecords.SimpleProperty(264, false, contr));
		}

		// Set IAlpha
		for (int i = 0; i < collection.size(); i++)
		{
			IAlphaModulateFixed amax = com.aspose.slides.internal.runtime.TypeHelper.safeCast(collection.get_Item(i), AlphaModulateFixed.class);
			if (amax != null)
			{
				// Only the first alpha effect below 100 is written, as 65536*amount/100 kept to
				// its low 16 bits, so 50 gives 32768; at 100 or above nothing is written.
				if (amax.getAmount() < (float)100.0)
				{
					data.getProperties().set(new com.aspose.slides.internal.binaryrecords.SimpleProperty(386, false, (com.aspose.slides.internal.runtime.TypeHelper.convertNumber(Float.valueOf(65536 * amax.getAmount() / 100), 13) & 0xFFFFFFFFL) & 0xFFFFL & 0xFFFFFFFFL));
					break;
				}
			}
		}

		// Set Duotone
		boolean isGray = false;
		boolean isBilevel = false;
		for(int i = 0; i < collection.size(); i++)
		{
			IDuotone dut = com.aspose.slides.internal.runtime.TypeHelper.safeCast(collection.get_Item(i), IDuotone.class);
			if (dut != null)
			{
				long dclr = BinaryColorHelper.toColorValue(dut.getColor1(), ctx);
				long dcls = BinaryColorHelper.toColorValue(dut.getColor2(), ctx);

				// A white first colour writes nothing. The second colour is written only after the
				// first and only if it is not white; the read side turns a missing second colour
				// into white.
				if ((dclr & 0xFFFFFFFFL) != 0xFFFFFF)
				{
					data.getProperties().add(new com.aspose.slides.internal.binaryrecords.SimpleProperty(282, false, dclr));
					if ((dcls & 0xFFFFFFFFL) != 0xFFFFFF)
					{
						data.getProperties().add(new com.aspose.slides.internal.binaryrecords.SimpleProperty(283, false, dcls));
					}
				}
			}

			// Isgray
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(collection.get_Item(i), GrayScale.class))
			{
				isGray = true;
			}

			// is bilevel
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(collection.get_Item(i), BiLevel.class))
			{
				isBilevel = true;
			}
		}

		if (isGray)
		{
			com.aspose.slides.internal.binaryrecords.PictureFlagsProperty shpOpt = com.aspose.slides.internal.runtime.TypeHelper.safeCast(data.getProperties().find(319), com.aspose.slides.internal.binaryrecords.PictureFlagsProperty.class);
			if (shpOpt == null)
			{
				shpOpt = new com.aspose.slides.internal.binaryrecords.PictureFlagsProperty();
				data.getProperties().add(shpOpt);
			}

			shpOpt.setGrayscale(true);
			// Bilevel is recorded only together with grayscale; a BiLevel effect alone writes no
			// flags.
			if (isBilevel)
			{
				shpOpt.setBiLevel(true);
			}
		}
	}

	static void readImageTransforms(ISlidesPicture picture, ShapeReadContext shape)
	{
		com.aspose.slides.internal.binaryrecords.ShapeContainer dgc = shape.getShapeContainer();
		com.aspose.slides.internal.binaryrecords.ShapeOptionsRecord ddata = dgc.getOptions();

		if (ddata != null && ddata.getProperties() != null)
		{
			com.aspose.slides.internal.binaryrecords.SimpleProperty aFlag = com.aspose.slides.internal.runtime.TypeHelper.safeCast(ddata.getProperties().find(390), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);
			com.aspose.slides.internal.binaryrecords.SimpleProperty aOpt = com.aspose.slides.internal.runtime.TypeHelper.safeCast(ddata.getProperties().find(386), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);

			// The alpha value is used only when properties 390 and 386 are both present; it is
			// read as value*100/65536.
			if (aFlag != null && aOpt != null)
			{
				picture.getImageTransform().addAlphaModulateFixedEffect(((aOpt.getValue() & 0xFFFFFFFFL) * 100.0f) / 65536.0f);
			}

			// Grascale
			com.aspose.slides.internal.binaryrecords.SimpleProperty recshp = com.aspose.slides.internal.runtime.TypeHelper.safeCast(ddata.getProperties().find(319), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);
			if (recshp != null)
			{
				// Only the bits under mask 6 count: 4 adds grayscale, and 6 adds grayscale
				// followed by a bilevel effect at 50. Any other result adds nothing.
				int gsc = (int)((recshp.getValue() & 0xFFFFFFFFL & 6 & 0xFFFFFFFFL));

				switch (gsc)
				{
					case 4:
						// isGray
						picture.getImageTransform().addGrayScaleEffect();
						break;

					case 6:
						// IsBilevel
						picture.getImageTransform().addGrayScaleEffect();
						picture.getImageTransform().addBiLevelEffect(50);
						break;
				}
			}

			// ColorReplace
			com.aspose.slides.internal.binaryrecords.SimpleProperty rtbl = com.aspose.slides.internal.runtime.TypeHelper.safeCast(ddata.getProperties().find(263), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);
			if (rtbl != null)
			{
				com.aspose.slides.internal.drawing.Color clFrom = com.aspose.slides.internal.markup.ColorTranslator.fromColorRef(rtbl.getValue()).cloneValue();
				// The target is the same colour at alpha 0, which mirrors the only case
				// applyImageTransforms writes.
				com.aspose.slides.internal.drawing.Color clTo = com.aspose.slides.internal.drawing.Color.fromArgb(0, clFrom.cloneValue()).cloneValue();

				IColorChange cgg = picture.getImageTransform().addColorChangeEffect();
				((ColorFormat)cgg.getFromColor()).setRawColor(clFrom.cloneValue());
				((ColorFormat)cgg.getToColor()).setRawColor(clTo.cloneValue());
			}

			// Luminance
			com.aspose.slides.internal.binaryrecords.SimpleProperty lbbr = com.aspose.slides.internal.runtime.TypeHelper.safeCast(ddata.getProperties().find(265), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);
			double fbright = 0;
			if (lbbr != null)
			{
				fbright = com.aspose.slides.ms.System.MathUtil.roundHalfEven(com.aspose.slides.internal.markup.BinaryUtil.fixedToDouble(lbbr.getValue()) * 200);
			}

			com.aspose.slides.internal.binaryrecords.SimpleProperty lsbr = com.aspose.slides.internal.runtime.TypeHelper.safeCast(ddata.getProperties().find(264), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);
			double fcontr = 0;
			if (lsbr != null)
			{
				fcontr = fixedToPercent(lsbr.getValue());
			}

			// A missing contrast reads as 0 percent, which is 1.0, so an effect is added only when
			// brightness or contrast differs from its default.
			if (fcontr != 0 || fbright != 0)
			{
				picture.getImageTransform().addLuminanceEffect((float)fbright, (float)fcontr);
			}

			// Duotone
			com.aspose.slides.internal.binaryrecords.SimpleProperty rtrsDuoRecord = com.aspose.slides.internal.runtime.TypeHelper.safeCast(ddata.getProperties().find(282), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);
			com.aspose.slides.internal.binaryrecords.SimpleProperty rtrsDuoRecord2 = com.aspose.slides.internal.runtime.TypeHelper.safeCast(ddata.getProperties().find(283), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);

			// The tertiary options are used only when the shape options lack the first duotone
			// colour and the blip flags property 447 is present and set.
			if (rtrsDuoRecord == null)
			{
				com.aspose.slides.internal.binaryrecords.TertiaryOptionsRecord blip = dgc.getTertiaryOptions();
				if (blip != null && blip.getProperties() != null)
				{
					com.aspose.slides.internal.binaryrecords.BlipFlagsProperty blipflags = com.aspose.slides.internal.runtime.TypeHelper.safeCast(blip.getProperties().find(447), com.aspose.slides.internal.binaryrecords.BlipFlagsProperty.class);
					if (blipflags != null && blipflags.isSet())
					{
						rtrsDuoRecord = com.aspose.slides.internal.runtime.TypeHelper.safeCast(blip.getProperties().find(282), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);
						rtrsDuoRecord2 = com.aspose.slides.internal.runtime.TypeHelper.safeCast(blip.getProperties().find(283), com.aspose.slides.internal.binaryrecords.SimpleProperty.class);
					}
				}
			}

			if (rtrsDuoRecord != null)
			{
				IDuotone imD = picture.getImageTransform().addDuotoneEffect();
				BinaryColorHelper.readColor(imD.getColor1(), dgc, null, rtrsDuoRecord.getValue(), 386, 8);
				// A missing second colour becomes white, which fits the write side leaving out a
				// white second colour.
				if (rtrsDuoRecord2 != null)
				{
					BinaryColorHelper.readColor(imD.getColor2(), dgc, null, rtrsDuoRecord2.getValue(), 386, 8);
				}
				else
				{
					((ColorFormat)imD.getColor2()).setRawColor(com.aspose.slides.internal.drawing.Color.getWhite().cloneValue());
				}
			}

		}

		// ColorFilter
		if (dgc.getClientData() != null && dgc.getClientData().getFilterRecord() != null)
		{
			byte[] rec = dgc.getClientData().getFilterRecord().getBytes();
			if (rec != null && rec.length >= 12)
			{
				// The header carries two entry counts at offsets 2 and 4. The record is decoded
				// only if each count is at most 64 and the length is exactly 12 + 44 per entry;
				// for example counts 1 and 2 need 144 bytes. That size check keeps every read
				// below within the array.
				int n1 = (int)com.aspose.slides.internal.markup.BinaryUtil.readUShort(rec, 2);
				int n2 = (int)com.aspose.slides.internal.markup.BinaryUtil.readUShort(rec, 4);

				// simple check filter format
				if (n1 <= 64 && n2 <= 64 && ((n1 + n2) * 44 + 12) == rec.length)
				{
					// ReadSchemes
					int pos = 12;
					// The first pass reads n1 entries and the second reads n2 entries, because n1
					// is replaced by n2 at the end of the first pass.
					for (int l = 0; l < 2; l++)
					{
						for (int i = 0; i < n1; i++)
						{
							int fl = (int)com.aspose.slides.internal.markup.BinaryUtil.readUShort(rec, pos);
							pos += 2;
							// Every entry is 44 bytes. A flagged entry holds a 6-byte first colour
							// whose channels sit at odd offsets, a 4-byte value of which only the
							// low 16 bits are used, a 6-byte second colour and 26 skipped bytes.
							// An unflagged entry skips its remaining 42 bytes.
							if ((fl & 1) != 0)
							{
								// color trnspose
								byte r1 = rec[pos + 1];
								byte g1 = rec[pos + 3];
								byte b1 = rec[pos + 5];
								pos += 6;
								long cp = (int)(com.aspose.slides.internal.markup.BinaryUtil.readUInt32(rec, pos) & 0xFFFF);
								pos += 4;
								com.aspose.slides.internal.drawing.Color clTo = com.aspose.slides.internal.drawing.Color.empty.cloneValue();
								int index = -1;
								// Values below 8 choose a scheme colour index through
								// GeometryHelper, and the first RGB colour is then ignored; any
								// other value uses that RGB colour.
								if (cp < 8)
								{
									index = GeometryHelper.toSchemeColorIndex((int)cp);
								}
								else
								{
									com.aspose.slides.internal.drawing.Color.fromRgb(r1 & 0xFF, g1 & 0xFF, b1 & 0xFF).copyTo(clTo);
								}

								byte r = rec[pos + 1];
								byte g = rec[pos + 3];
								byte b = rec[pos + 5];
								pos += 6;

								// skip 2 entities
								pos += 4;
								pos += 8 * 2;
								pos += 6;

								com.aspose.slides.internal.drawing.Color cl = com.aspose.slides.internal.drawing.Color.fromRgb(r & 0xFF, g & 0xFF, b & 0xFF).cloneValue();

								if (index != -1)
								{
									picture.getImageTransform().addItem(new ColorChange(cl.cloneValue(), index, false, null));
								}
								else
								{
									picture.getImageTransform().addItem(new ColorChange(cl.cloneValue(), clTo.cloneValue(), false, null));
								}
							}
							else
							{
								pos += 6 * 7;
							}
						}

						n1 = n2;
					}
				}
			}
		}
	}
}
