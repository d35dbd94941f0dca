/*
 * Stores a text style's ten paragraph formats: slot 0 is the default format and slots 1..9 hold
 * the levels, which the public level index reaches as index + 1. Bulk changes bump a local version
 * counter, and getVersion adds each format's own version, so edits inside a format also change the
 * reported version. copyFrom and overwriteFrom mirror another TextStyle's slots including its
 * empty ones, mergeFrom only fills or merges, and mergeLevel and mergeDefault combine a rule with
 * the stored format.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.Nullable;

public class TextStyleImpl implements ITextStyle, IVersionedComponent
{
	/**
	 * Shared instance built by the private constructor, whose default format is owned by the
	 * instance itself.
	 */
	static final TextStyleImpl instance = new TextStyleImpl();
	private long version;
	private IPresentationComponent parentComponent;
	private Nullable<Integer> keys = new Nullable<Integer>();
    private ParagraphFormat[] formats;
	private ParentContainer parent;
	private TextStyle style;

	private TextStyleImpl()
	{
		keys = new Nullable<Integer>();
		formats = new ParagraphFormat[10];
        formats[0] = new ParagraphFormat(this);
	}

	TextStyleImpl(ParentContainer parent, ParagraphFormat defaultParagraphFormatImpl, TextStyle style)
	{
		this.parent = parent;
		this.style = style;
		keys = new Nullable<Integer>();
		formats = new ParagraphFormat[10];
		formats[0] = defaultParagraphFormatImpl;
	}

	private void bumpVersion()
	{
		version++;
	}

	/**
	 * A null rule gives a copy of the stored level, or null if the level is unset; otherwise the
	 * stored level is combined with the rule, and an unset level returns the rule itself.
	 */
	final IParagraphFormat mergeLevel(int level, IParagraphFormat rule)
	{
		if (rule == null)
		{
			return getLevelCopy(level);
		}
		if (formats[level + 1] != null)
		{
			return formats[level + 1].combineWith(rule);
		}
		return rule;
	}

	final ParagraphFormat mergeDefault(IParagraphFormat rule)
	{
		if (rule == null)
		{
			// Index -1 maps to slot 0, the default paragraph format.
			return getLevelCopy(-1);
		}
		return formats[0].combineWith(rule);
	}

	/**
	 * Takes a raw slot index, not a public level index; getOrCreateLevel does the + 1 shift.
	 */
	final void resetLevel(int index)
	{
        formats[index] = new ParagraphFormat(this.style);
		bumpVersion();
	}

	final void setLevel(int index, ParagraphFormat value)
	{
        formats[index] = new ParagraphFormat(value, this.style);
		bumpVersion();
	}

	final void copyFrom(TextStyle other)
	{
		// Empty slots in the other style clear the matching slot here; the loop runs over the
		// other style's array length, so that array must not be longer than ten.
		for(int i = 0; i < other.getLevelFormats().length; i++)
		{
			if (other.getLevelFormats()[i] != null)
			{
				if (formats[i] == null)
				{
					formats[i] = new ParagraphFormat(this.style);
				}
				formats[i].copyFrom(other.getLevelFormats()[i]);
			}
			else
			{
				formats[i] = null;
			}
		}

		bumpVersion();
	}

	final void addKeysTo(Nullable<Integer> otherKeys)
	{
		// Copies the argument's value into this object's own keys.
		otherKeys.copyTo(keys);
	}

	final ParagraphFormat[] getFormats()
	{
		return formats;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Only TextStyle arguments can be equal; their slots are compared one by one with
		// ObjectHelper.areEqual.
		TextStyle other = com.aspose.slides.internal.runtime.TypeHelper.asType(obj, TextStyle.class);
		if (other == null)
		{
			return false;
		}
		for(int i = 0; i < formats.length; i++)
		{
			if (!com.aspose.slides.ms.System.ObjectHelper.areEqual(formats[i], other.getLevelFormats()[i]))
			{
				return false;
			}
		}
		return true;
	}

	final ParagraphFormat getLevelCopy(int index)
	{
		if (formats[index + 1] != null)
		{
            return new ParagraphFormat(formats[index + 1], this.style);
		}
		return null;
	}

	final void clearLevels()
	{
		// Clears slots 1..9 only, keeping the default format in slot 0, and leaves the version
		// unchanged.
		for(int i = 0; i < 9; i++)
		{
			formats[i + 1] = null;
		}
	}

	final void mergeFrom(TextStyle entry)
	{
		for(int i = 0; i < entry.getLevelFormats().length; i++)
		{
			if (entry.getLevelFormats()[i] != null)
			{
				if (formats[i] != null)
				{
					formats[i].mergeFrom(entry.getLevelFormats()[i]);
				}
				else
				{
                    formats[i] = new ParagraphFormat(entry.getLevelFormats()[i], this.style);
                }
			}
		}

		bumpVersion();
	}

	@Override
	public final IParagraphFormat getDefaultParagraphFormat()
	{
		return formats[0];
	}

	@Override
	public final ITextStyleEffectiveData getEffective()
	{
		throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
	}

	@Override
	public final IParagraphFormat getLevel(int index)
	{
		return formats[index + 1];
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		IPresentationComponent paragraphFormatComponent;
		// The parent component is looked up once and cached; a null lookup result is not cached,
		// so the lookup runs again on the next call.
		if (parentComponent == null)
		{
			Class class1 = IPresentationComponent.class;
			IPresentationComponent[] aipresentationcomponent = new IPresentationComponent[1];
			ComponentResolver.tryFindParent(class1, parent, aipresentationcomponent);
			paragraphFormatComponent = aipresentationcomponent[0];
			parentComponent = paragraphFormatComponent;
		}
		return parentComponent;
	}

	@Override
	public final ParentContainer getParent_Immediate()
	{
		return parent;
	}

	@Override
	public final long getVersion()
	{
		long result = version;
		for(int i = 0; i < formats.length; i++)
		{
			if (formats[i] != null)
			{
				// The sum wraps at 32 bits, e.g. 0xFFFFFFFF plus a format version of 1 gives 0.
				result = (result & 0xffffffffL) + (formats[i].getVersion() & 0xffffffffL) & 0xffffffffL;
			}
		}

		return result;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	final IParagraphFormat getOrCreateLevel(int index)
	{
		if (formats[index + 1] == null)
		{
			// Index + 1 is the slot; resetLevel puts an empty format there and bumps the version.
			resetLevel(index + 1);
		}
		return formats[index + 1];
	}

	final Nullable<Integer> getKeys()
	{
		return keys;
	}

	final void overwriteFrom(TextStyle entry)
	{
		for(int i = 0; i < entry.getLevelFormats().length; i++)
		{
			if (entry.getLevelFormats()[i] != null)
			{
				if (formats[i] == null)
				{
					formats[i] = new ParagraphFormat(this.style);
				}
				// Same slot handling as copyFrom, but each format is updated with overwriteFrom
				// instead of copyFrom.
				formats[i].overwriteFrom(entry.getLevelFormats()[i]);
			}
			else
			{
				formats[i] = null;
			}
		}

		bumpVersion();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		sb.append("TextStyle: ");
		// Shows only the keys value, not the level formats.
		sb.append(keys.toString());

		return sb.toString();
	}
}
