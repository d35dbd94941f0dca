/*
 * Holds the resolved font scheme of a slide: a name, major and minor font sets, and format
 * settings. assignScheme loads all four from a FontScheme. mergeFromEffective layers another
 * resolved scheme on top. reset2 clears every part. equalsEffective compares fonts and name only.
 * The package-private base methods cast their argument to this class or to FontScheme, so passing
 * any other type throws ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public class EffectiveFontScheme extends EffectDataHolder implements IFontSchemeEffectiveData
{
	/**
	 * Allocates the four holders; it must run before any other method, since each dereferences
	 * these fields.
	 */
	private void initialize()
	{
		majorFonts = new EffectiveFonts();
		minorFonts = new EffectiveFonts();
		nameHolder = new NamedValueHolder<String>(null);
		settings = new FormatHolder();
	}

	EffectiveFontScheme()
	{
		nameHolder = new NamedValueHolder<String>();
		initialize();
	}

	@Override
	void reset2()
	{
		majorFonts.reset2();
		minorFonts.reset2();
		nameHolder.setValue(null);
		settings.setData(null);
	}

	@Override
	void assign(Object value)
	{
		assignScheme((FontScheme)value);
	}

	/**
	 * The base class is assigned first. The name goes through setIfDefined with a flag that is
	 * true only for a non-null, non-empty name. Fonts and settings are then copied from the
	 * scheme's parts.
	 */
	void assignScheme(FontScheme value)
	{
		super.assign(value);
		nameHolder.setIfDefined(!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(value.getName()), value, value.getName());
		majorFonts.assignFonts((Fonts)value.getMajor());
		minorFonts.assignFonts((Fonts)value.getMinor());
		settings.copyFrom(value.getSchemeData());
	}

	@Override
	void applyToSlide(IBaseSlide slide)
	{
		throw new NotImplementedException();
	}

	@Override
	void applyToSlideContext(IBaseSlide slide, ColorSource colorSource)
	{
		throw new NotImplementedException();
	}

	/**
	 * A null value leaves this scheme unchanged. Fonts and the name are merged through their
	 * holders, but settings are overwritten wholesale by the other scheme's settings.
	 */
	void mergeFromEffective(EffectiveFontScheme value)
	{
		if (value == null)  return;
		majorFonts.mergeFonts(value.majorFonts);
		minorFonts.mergeFonts(value.minorFonts);
		nameHolder.merge(value.nameHolder.getState());
		settings.copyFrom(value.settings);
	}

	@Override
	boolean isEqualTo(EffectDataHolder value)
	{
		return equalsEffective((EffectiveFontScheme)value);
	}

	EffectiveFonts majorFonts;

	@Override
	public final IFontsEffectiveData getMajor()
	{
		return majorFonts;
	}

	EffectiveFonts minorFonts;

	@Override
	public final IFontsEffectiveData getMinor()
	{
		return minorFonts;
	}

	NamedValueHolder<String> nameHolder;
	FormatHolder settings;

	@Override
	public final String getName()
	{
		return nameHolder.getValue();
	}

	@Override
	void mergeFrom(EffectDataHolder value)
	{
		mergeFromEffective((EffectiveFontScheme)value);
	}

	/**
	 * Settings take no part here, so two schemes that differ only in settings compare equal.
	 */
	boolean equalsEffective(EffectiveFontScheme obj)
	{
		if (obj == null)
		{
			return false;
		}

		if (!majorFonts.equalsFonts(obj.majorFonts))
		{
			return false;
		}

		if (!minorFonts.equalsFonts(obj.minorFonts))
		{
			return false;
		}

		if (!NamedValueHolder.areEqual(nameHolder, obj.nameHolder))
		{
			return false;
		}

		return true;
	}
}
