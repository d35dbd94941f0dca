/*
 * Holds one animation effect: its EffectData (type, subtype, preset class and ids), its behaviours
 * and timing, the sequence it belongs to, and an optional range of paragraphs in a
 * ParagraphCollection. setParagraphRange adds a handler to a static ParagraphCollection list, and
 * that handler keeps the stored indices inside the collection when paragraphs are removed.
 * setType, setSubtype and setPresetClassType rebuild the effect: they add a template effect with
 * the new settings to the sequence, take over its behaviours and ids, then remove it. These
 * setters use sequence, so they need an effect made with the Sequence constructor.
 */
package com.aspose.slides;

public class Effect implements IEffect
{
	private ParagraphCollection paragraphs;
	/**
	 * Both indices are -1 when no paragraph range is set.
	 */
	int startParagraphIndex;
	int endParagraphIndex;
	private com.aspose.slides.ms.System.TypedDelegate<ParagraphEventArgs> paragraphRemovedHandler;
	
	private EffectData effectData = new EffectData();
	
	BehaviorCollection behaviors = new BehaviorCollection();
	Timing timing = new Timing();
	Sequence sequence;
	
	Effect()
	{
		this.initialize();
	}
	
	Effect(Sequence sequence)
	{
		this.initialize();
		this.sequence = sequence;
		// Only this constructor links the behaviour collection back to its effect.
		this.behaviors.parentEffect = this;
	}
	
	private void onParagraphRemoved(Object sender, ParagraphEventArgs e)
	{
		// The handler list is shared by all collections, so events from any collection other than
		// this effect's own are ignored.
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(((ParagraphCollection) sender), this.paragraphs))
		{
			if (this.paragraphs.getCount() == 0)
			{
				// Once the collection is empty there is nothing left to point at, so both indices
				// go back to -1.
				this.startParagraphIndex = this.endParagraphIndex = -1;
			}
			else
			{
				// Each index is clamped into 0..count-1; with 3 paragraphs left, a start of 5
				// becomes 2 and an end of -1 becomes 0.
				if (this.startParagraphIndex < 0)
				{
					this.startParagraphIndex = 0;
				}
				else if (this.startParagraphIndex > (this.paragraphs.getCount() - 1))
				{
					this.startParagraphIndex = paragraphs.getCount() - 1;
				}

				if (this.endParagraphIndex < 0)
				{
					this.endParagraphIndex = 0;
				}
				else if (this.endParagraphIndex > (this.paragraphs.getCount() - 1))
				{
					this.endParagraphIndex = paragraphs.getCount() - 1;
				}
			}
		}
	}
	
	private void initialize()
	{
		// A new effect starts with id -1, node type 0 and no paragraph range.
		this.getEffectData().setId( -1);
		this.getEffectData().reset();
		this.behaviors = new BehaviorCollection();
		this.timing = new Timing();
		this.getEffectData().setNodeType( (byte) 0);
		this.startParagraphIndex = -1;
		this.endParagraphIndex = -1;
	}
	
	final Paragraph getStartParagraph()
	{
		Paragraph result = null;
		// The result is null when no collection is set or the start index is -1.
		if (this.paragraphs != null && this.startParagraphIndex > -1)
		{
			result = (Paragraph) this.paragraphs.get_Item( this.startParagraphIndex);
		}
		return result;
	}
	
	final void setParagraphRange(int startIndex, int endIndex, ParagraphCollection paragraphs)
	{
		// A null collection leaves the current range and collection unchanged.
		if (paragraphs == null)
		{
			return;
		}

		this.startParagraphIndex = startIndex;
		this.endParagraphIndex = endIndex;
		this.paragraphs = paragraphs;

		// The handler goes on a static list. It is added once per effect and holds the effect
		// only weakly, so it is not removed here.
		if (this.paragraphRemovedHandler == null)
		{
			// The handler holds the effect only through a weak reference, so the static list does
			// not keep the effect alive.
			this.paragraphRemovedHandler = createParagraphRemovedHandler(new java.lang.ref.WeakReference<Effect>(this));
			ParagraphCollection.handlers.add(this.paragraphRemovedHandler);
		}
	}
	
	private static com.aspose.slides.ms.System.TypedDelegate<ParagraphEventArgs> createParagraphRemovedHandler(final java.lang.ref.WeakReference<Effect> owner)
	{
		return new com.aspose.slides.ms.System.TypedDelegate<ParagraphEventArgs>()
		{
			@Override
			public void invoke( Object sender, ParagraphEventArgs e )
			{
				Effect effect = owner.get();
				// Once the effect has been garbage collected, the handler does nothing.
				if (effect != null)
				{
					effect.onParagraphRemoved( sender, e);
				}
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.Animation.Effect.OnParagraphRemoved(System.Object,Aspose.Slides.ParagraphEventArgs)";
			}
		};
	}
	
	final EffectData getEffectData()
	{
		return this.effectData;
	}
	
    @Override
    public final IBehaviorCollection getBehaviors()
    {
        return this.behaviors;
    }
	
	@Override
	public final int getPresetClassType()
	{
		return this.getEffectData().getPresetClassType();
	}
	
	@Override
	public final ISequence getSequence()
	{
		return this.sequence;
	}
	
	@Override
	public final int getSubtype()
	{
		return this.getEffectData().getSubtype();
	}
	
	@Override
	public final IShape getTargetShape()
	{
		return this.getEffectData().getTargetShape();
	}
	
	@Override
	public final ITextAnimation getTextAnimation()
	{
		return this.getEffectData().getTextAnimation();
	}
	
    @Override
    public final ITiming getTiming()
    {
        return this.timing;
    }
	
	@Override
	public final int getType()
	{
		return this.getEffectData().getType();
	}
	
	final Paragraph getEndParagraph()
	{
		Paragraph result = null;
		if (this.paragraphs != null && this.endParagraphIndex > -1)
		{
			result = (Paragraph) this.paragraphs.get_Item(this.endParagraphIndex);
		}
		return result;
	}
	
    @Override
    public final void setBehaviors(IBehaviorCollection value)
    {
        // The value is cast to BehaviorCollection, so any other implementation throws
        // ClassCastException.
        this.behaviors = (BehaviorCollection) value;
    }
	
	@Override
	public final void setPresetClassType(int value)
	{
		this.getEffectData().setPresetClassType( value);
		
		// The template effect is built from the new class type together with the current target,
		// type, subtype and trigger.
		Effect effect = this.sequence.addPresetEffect(this.getEffectData().getTargetShape(),
                this.getEffectData().getType(), this.getEffectData().getSubtype(),
                this.getEffectData().getPresetClassType(), this.getTiming().getTriggerType());
		
		// The old behaviours are cleared before this effect takes over the template's collection.
		this.behaviors.clear();
		this.behaviors = effect.behaviors;
		this.getEffectData().setPresetId(effect.getEffectData().getPresetId());
		this.getEffectData().setNodeType(effect.getEffectData().getNodeType());
		this.getEffectData().setGroupId(effect.getEffectData().getGroupId());
		this.getEffectData().setBuildLevel(effect.getEffectData().getBuildLevel());
		
		// Map the preset class type to its stored code
		switch (value)
		{
		// Class types 0 to 3 keep the same code, type 4 is stored as 5 and type 5 as 4; any other
		// value leaves the code unchanged.
		case 1:
			this.getEffectData().setPresetClassCode( (byte) 1);
			break;
		case 2:
			this.getEffectData().setPresetClassCode( (byte) 2);
			break;
		case 3:
			this.getEffectData().setPresetClassCode( (byte) 3);
			break;
		case 4:
			this.getEffectData().setPresetClassCode( (byte) 5);
			break;
		case 5:
			this.getEffectData().setPresetClassCode( (byte) 4);
			break;
		case 0:
			this.getEffectData().setPresetClassCode( (byte) 0);
			break;
		}
		
		// The template is removed once its data has been copied, so the sequence keeps only this
		// effect.
		this.sequence.remove(effect);
	}
	
	@Override
	public final void setSubtype(int value)
	{
		this.getEffectData().setSubtype( value);
		
		// Unlike setPresetClassType, this path does not update the stored preset class code.
		Effect effect = this.sequence.addPresetEffect(this.getEffectData().getTargetShape(),
                this.getEffectData().getType(), this.getEffectData().getSubtype(),
                this.getEffectData().getPresetClassType(), this.getTiming().getTriggerType());
		
		this.behaviors.clear();
		
		this.behaviors = effect.behaviors;
		
		this.getEffectData().setPresetId(effect.getEffectData().getPresetId());
		this.getEffectData().setNodeType(effect.getEffectData().getNodeType());
		this.getEffectData().setGroupId(effect.getEffectData().getGroupId());
		this.getEffectData().setBuildLevel(effect.getEffectData().getBuildLevel());
		this.sequence.remove(effect);
	}
    
    @Override
    public final void setTiming(ITiming value)
    {
        // Same cast rule as setBehaviors: the value must be a Timing.
        this.timing = (Timing) value;
    }
	
	@Override
	public final void setType(int value)
	{
		this.getEffectData().setType( value);
		
		// The template is built with subtype 0, and its class type and subtype are then copied
		// over, so setting the type also replaces the current subtype.
		Effect effect = (Effect) this.sequence.addEffect(this.getEffectData().getTargetShape(), this.getEffectData().getType(),
				0, this.getTiming().getTriggerType());
		this.behaviors.clear();
		
		this.behaviors = effect.behaviors;
		this.getEffectData().setPresetId(effect.getEffectData().getPresetId());
		this.getEffectData().setNodeType(effect.getEffectData().getNodeType());
		this.getEffectData().setGroupId(effect.getEffectData().getGroupId());
		this.getEffectData().setBuildLevel(effect.getEffectData().getBuildLevel());
		this.getEffectData().setPresetClassType(effect.getEffectData().getPresetClassType());
		this.getEffectData().setSubtype(effect.getEffectData().getSubtype());
		this.sequence.remove(effect);
		
		// Map the preset class type to its stored code
		switch (this.getEffectData().getPresetClassType())
		{
		// The code follows the class type taken from the template, with 4 and 5 swapped as in
		// setPresetClassType.
		case 1:
			this.getEffectData().setPresetClassCode( (byte) 1);
			break;
		case 2:
			this.getEffectData().setPresetClassCode( (byte) 2);
			break;
		case 3:
			this.getEffectData().setPresetClassCode( (byte) 3);
			break;
		case 4:
			this.getEffectData().setPresetClassCode( (byte) 5);
			break;
		case 5:
			this.getEffectData().setPresetClassCode( (byte) 4);
			break;
		case 0:
			this.getEffectData().setPresetClassCode( (byte) 0);
			break;
		}
		
	}
}
