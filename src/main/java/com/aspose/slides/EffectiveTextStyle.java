/*
 * Computes a text style's effective formatting as ten paragraph-format slots: slot 0 is the
 * default paragraph format and slots 1..9 are the nine outline levels, with an unset slot holding
 * the shared ParagraphFormatEffectiveData default instance. resolveFor picks the parent effective
 * style, trying in turn the master shape's text frame, the master slide's title, body or other
 * style, the notes style, presets, and finally the presentation's default style. inheritFrom
 * copies the parent's set levels into fresh objects owned by this style, and loadFrom overlays the
 * style's own non-null level formats. createEffectiveData, applyEffective and applyLocal route the
 * cached-data base class to these three steps.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;

public class EffectiveTextStyle extends CachedEffectiveData implements ITextStyleEffectiveData
{
    /**
     * Static fields initialize in textual order, and each preset is built through the constructor,
     * which touches no static field, so the presets can be created before emptyInstance.
     */
    private static final EffectiveTextStyle presetDefault = createDefault();
    private static final EffectiveTextStyle presetEmpty = createEmptyLevels();
    private static final EffectiveTextStyle presetUnlinked = createUnlinkedLevels();
    private static final EffectiveTextStyle presetIndented = createIndentedLevels();
    private static final EffectiveTextStyle emptyInstance = new EffectiveTextStyle((TextStyle)null);
	/**
	 * Unset slots are detected by reference equality with the shared default instance, both in
	 * inheritLevel and in loadFrom, so a slot must never hold an equal but separate default
	 * object.
	 */
	private ParagraphFormatEffectiveData[] levels;

	EffectiveTextStyle(TextStyle textStyle)
	{
		super(textStyle);
		initLevels();
	}

	private static EffectiveTextStyle createUnlinkedLevels()
	{
		EffectiveTextStyle obj = new EffectiveTextStyle((TextStyle)null);
		for(int i = 0; i < obj.levels.length; i++)
		{
			// Charts fall back to this preset, whose levels use the B default portion and no
			// indentation.
			obj.levels[i] = ParagraphFormatEffectiveData.createWithDefaultPortionB();
		}
		return obj;
	}

	private static EffectiveTextStyle createIndentedLevels()
	{
		EffectiveTextStyle obj = new EffectiveTextStyle((TextStyle)null);
		for(int i = 0; i < obj.levels.length; i++)
		{
			obj.levels[i] = ParagraphFormatEffectiveData.createWithDefaultPortionA();
            // Indents by slot: slots 0 and 1 get 0, and slot i above that gets (i - 1) * 36, e.g.
            // slot 3 gets 72 and slot 9 gets 288; master notes slides use this preset.
            obj.levels[i].marginLeft.setValue((float) ((i > 0 ? i - 1 : 0) * 36));
		}
		return obj;
	}

	private static EffectiveTextStyle createNullStyle()
	{
		return new EffectiveTextStyle((TextStyle)null);
	}

	/**
	 * Called on the parent; the argument is the inheriting child, which becomes the owner of the
	 * copy, so later loadFrom calls can change the copy without touching the parent.
	 */
	private ParagraphFormatEffectiveData inheritLevel(int i, EffectiveTextStyle parent)
	{
		if (levels[i] != ParagraphFormatEffectiveData.getDefaultInstance())
		{
			ParagraphFormatEffectiveData levelEffectiveData = new ParagraphFormatEffectiveData(parent);
			levelEffectiveData.copyFrom(levels[i]);
			return levelEffectiveData;
		}
		// Unset slots stay the shared instance, so the child still treats them as unset.
		return ParagraphFormatEffectiveData.getDefaultInstance();
	}

	static EffectiveTextStyle forStyle(TextStyle textStyle)
	{
		// Goes through the shared empty instance and the resolveEffectiveData routine of the base
		// class; the anonymous delegate supplies a blank null-style instance when an empty
		// effective object is needed, and its id string names that delegate.
		return (EffectiveTextStyle)emptyInstance.resolveEffectiveData(textStyle, new EffectiveDataCache.CreateEmptyEffective()
        {

            public EffectiveTextStyle createEmptyEffective()
            {
                return EffectiveTextStyle.createNullStyle();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.TextStyleEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke()
            {
                return createEmptyEffective();
            }

        }, 0);
	}

	private void initLevels()
	{
		// Ten slots: one default paragraph format plus nine levels.
		levels = new ParagraphFormatEffectiveData[10];
		for(int i = 0; i < levels.length; i++)
		{
			levels[i] = ParagraphFormatEffectiveData.getDefaultInstance();
		}
	}

	private static EffectiveTextStyle createDefault()
	{
		EffectiveTextStyle obj = new EffectiveTextStyle((TextStyle)null);
		ParagraphFormatEffectiveData paragraphFormatEffectiveData = new ParagraphFormatEffectiveData((ParagraphFormat)null);
		for(int i = 0; i < obj.levels.length; i++)
			obj.levels[i] = paragraphFormatEffectiveData.hasFontSchemeChanged();
		return obj;
	}

	private static EffectiveTextStyle createEmptyLevels()
	{
		EffectiveTextStyle obj = new EffectiveTextStyle((TextStyle)null);
		for(int i = 0; i < obj.levels.length; i++)
			obj.levels[i] = ParagraphFormatEffectiveData.getDefaultInstance();
		return obj;
	}

	@Override
	void reset2()
	{
		// Returns every slot to the unset state and discards local and inherited values.
		for(int i = 0; i < levels.length; i++)
			levels[i] = ParagraphFormatEffectiveData.getDefaultInstance();

	}

	@Override
	void applyLocal(Object obj)
	{
		loadFrom((TextStyle)obj);
	}

	EffectiveTextStyle getPresetDefault()
	{
		return presetDefault;
	}

	final ParagraphFormatEffectiveData getLevelFormat(int i)
	{
		// Public level indices 0..8 map to slots 1..9, e.g. getLevel(0) returns levels[1]; slot 0
		// is reachable only through getDefaultParagraphFormat.
		if (i < 0 || i > 8)
		{
			throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");
		}
		return levels[i + 1];
	}

	EffectiveTextStyle resolveFor(TextStyle textStyle)
	{
		IPresentationComponent entry = textStyle.getParent_IPresentationComponent();
		EffectiveTextStyle result;
		if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(entry, TextFrame.class))
		{
			TextFrame textFrame = (TextFrame)entry;
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(textFrame.getParent_Immediate(), GeometryShape.class))
			{
				GeometryShape gshape = (GeometryShape)textFrame.getParent_Immediate();
				GeometryShape masterShape = com.aspose.slides.internal.runtime.TypeHelper.asType(((Shape)gshape).findMasterShape(), GeometryShape.class);
				TextFrame masterTextFrame = null;
				if (masterShape != null)
				{
					if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(masterShape, AutoShape.class))
					{
						masterTextFrame = ((AutoShape)masterShape).getOwnTextFrame();
					}
					else if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(masterShape, SmartArtShape.class))
					{
						masterTextFrame = ((SmartArtShape)masterShape).getInnerTextFrame();
					}
					if (masterTextFrame != null)
					{
						result = masterTextFrame.textBody.getTextStyle().getEffectiveData();
					}
					else
					{
						result = null;
					}
				}
				else
				{
					result = null;
				}
				// Reached only when the master shape has no AutoShape or SmartArt text frame to
				// inherit from.
				if (result == null)
				{
					BaseSlide baseSlide = (BaseSlide)textFrame.getSlide();
					MasterSlide masterSlide = baseSlide.findMasterSlide();
					if (masterSlide != null)
					{
						IPlaceholder placeholder = ((Shape)gshape).getPlaceholder();
						if (placeholder != null)
						{
                            // The placeholder type selects the master slide's title style, body
                            // style or other style; any other kind leaves the result unset.
                            switch(TextFrame.placeholderStyleKinds.getValue(placeholder.getType()).intValue())
                            {
							case 1:
                                result = ((TextStyle)masterSlide.getTitleStyle()).getEffectiveData();
										break;
							case 2:
                                result = ((TextStyle)masterSlide.getBodyStyle()).getEffectiveData();
										break;
							case 3:
                                result = ((TextStyle)masterSlide.getOtherStyle()).getEffectiveData();
										break;
							default:
								result = null;
										break;
                            }
						}
						else
						{
							result = null;
						}
					}
					else if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(baseSlide, MasterNotesSlide.class))
					{
						MasterNotesSlide masterNotesSlide = (MasterNotesSlide)baseSlide;
						if (masterNotesSlide.getNotesStyle() != null)
						{
                            result = ((TextStyle)masterNotesSlide.getNotesStyle()).getEffectiveData();
						}
						else
						{
							result = null;
						}
					}
					else
					{
						result = null;
					}
				}
			}
			else if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(textFrame.getParent_Immediate(), Cell.class))
			{
				MasterSlide masterSlide = ((BaseSlide)textFrame.getSlide()).findMasterSlide();
				if (masterSlide != null)
				{
                    result = ((TextStyle)masterSlide.getOtherStyle()).getEffectiveData();
				}
				else
				{
					result = null;
				}
			}
			else if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(textFrame.getParent_Immediate(), IOverridableText.class))
			{
				// The master slide is looked up, but its result is not used.
                ((BaseSlide)((Chart)((IOverridableText)textFrame.getParent_Immediate()).getChart()).getSlide()).findMasterSlide();
				result = null;
			}
			else
			{
				result = null;
			}
			// When no master style was found: text inside a chart gets presetUnlinked, text under
			// a master notes slide gets presetIndented, and all other text gets the presentation's
			// default text style.
			if (result == null)
			{
				Chart chart;
                Class class1 = Chart.class;
                Chart[] achart = new Chart[1];
				// The one-element array serves as an out parameter; only the boolean result
				// decides the branch.
				boolean flag1 = ComponentResolver.tryFindParent(class1, textFrame, achart);
				chart = achart[0];
				if (flag1)
				{
					result = presetUnlinked;
				}
				else
				{
					MasterNotesSlide masterNotesSlide;
					Class class2 = MasterNotesSlide.class;
                    MasterNotesSlide[] amasternotesslide = new MasterNotesSlide[1];
					boolean flag2 = ComponentResolver.tryFindParent(class2, textFrame, amasternotesslide);
					masterNotesSlide = amasternotesslide[0];
					if (flag2)
					{
						result = presetIndented;
					}
					else
					{
                        result = ((Presentation)textFrame.getPresentation()).defaultTextStyle.getEffectiveData();
					}
				}
			}
		}
		else if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(entry, IFormattedTextContainer.class))
		{
            IFormattedTextContainer textHolder = (IFormattedTextContainer)entry;
            // The master slide is looked up, but its result is not used.
            ((BaseSlide)((Chart)textHolder.getChart()).getSlide()).findMasterSlide();
            // Returns directly, so chart text containers always inherit the presentation's default
            // style.
            return ((Presentation)entry.getPresentation()).defaultTextStyle.getEffectiveData();
        }
		else if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(entry, MasterSlide.class))
		{
			result = getPresetDefault();
		}
		else if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(entry, MasterNotesSlide.class))
		{
			result = presetIndented;
		}
		else if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(entry, Presentation.class))
		{
			result = getPresetDefault();
		}
		else
		{
			// Any other kind of parent component has no resolution rule and fails here.
			throw new NotImplementedException();
		}
		return result;
	}

	@Override
	CachedEffectiveData createEffectiveData(Object context)
	{
		// Base-class hook: the effective data of the parent style, not of this style.
		return resolveFor((TextStyle)context);
	}

	@Override
	void applyToSlide(IBaseSlide slide)
	{
		for(int i = 0; i < levels.length; i++)
		{
			// Each of the ten slots receives the call, including slots that still hold the shared
			// default instance.
			levels[i].applyToSlide(slide);
		}

	}

	@Override
	void applyToSlideWith(IBaseSlide slide, ColorSource mapping)
	{
		for(int i = 0; i < levels.length; i++)
		{
			levels[i].applyToSlideWith(slide, mapping);
		}
	}

	/**
	 * Replaces every slot, so any local values loaded earlier are lost; loadFrom has to run after
	 * this to keep a style's own formatting.
	 */
	void inheritFrom(EffectiveTextStyle parent)
	{
		if (parent == null)
		{
			// A null parent yields presetEmpty, whose slots are all the default instance, so every
			// level becomes unset.
			parent = getPresetEmpty();
		}
		for(int i = 0; i < levels.length; i++)
		{
			levels[i] = parent.inheritLevel(i, this);
		}
	}

	@Override
	boolean isEquivalentTo(EffectDataHolder obj)
	{
		return equalsStyle((EffectiveTextStyle)obj);
	}

	final EffectiveTextStyle getPresetEmpty()
	{
		return presetEmpty;
	}

	@Override
	public final IParagraphFormatEffectiveData getDefaultParagraphFormat()
	{
		return levels[0];
	}

	@Override
	public final IParagraphFormatEffectiveData getLevel(int i)
	{
		return getLevelFormat(i);
	}

	/**
	 * Only non-null level formats override; null entries keep whatever was inherited. The
	 * TextStyle's level array is read with the same ten indices, so it needs at least ten entries.
	 */
	void loadFrom(TextStyle textStyle)
	{
		super.applyLocal(textStyle);
		for(int i = 0; i < levels.length; i++)
		{
			if (textStyle.getLevelFormats()[i] != null)
			{
				// The shared default instance is never loaded into; a slot still holding it gets a
				// new object owned by this style first.
				if (levels[i] == ParagraphFormatEffectiveData.getDefaultInstance())
				{
					levels[i] = new ParagraphFormatEffectiveData(this);
					levels[i].loadFrom(textStyle.getLevelFormats()[i]);
				}
				else
				{
                    // The slot already holds this style's own copy made by inheritFrom, so loading
                    // into it layers local values over the inherited ones.
                    levels[i].loadFrom(textStyle.getLevelFormats()[i]);
				}
			}
		}

	}

	@Override
	void applyEffective(EffectDataHolder effOther)
	{
		inheritFrom((EffectiveTextStyle)effOther);
	}

	boolean equalsStyle(EffectiveTextStyle eff)
	{
		// Identical objects are equal at once, null never is, and otherwise all ten slots must
		// compare equal by value.
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, eff))
		{
			return true;
		}
		if (eff == null)
		{
			return false;
		}
		for(int i = 0; i < levels.length; i++)
		{
            if (!com.aspose.slides.internal.comparison.ValueComparer.areEqual(levels[i], eff.levels[i]))
			{
				return false;
			}
		}

		return true;
	}

	@Override
	CachedEffectiveData createEmptyEffective()
	{
		// Effective objects created empty share presetDefault.
		return getPresetDefault();
	}

}
