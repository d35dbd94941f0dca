package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

/** 
 Represents the collection of 'FallBack' rules
*/
public class FontFallBackRulesCollection implements IFontFallBackRulesCollection
{
	/**
	 * Subclasses can only be declared in this package because the constructor is package-private.
	 */
	public abstract static class ChangeListener extends com.aspose.slides.ms.System.Delegate
	{
		ChangeListener()
		{
		}

		public abstract void onChanged();
	}

	private ChangeListener listener = null;
	private List<IFontFallBackRule> rules = new List<IFontFallBackRule>();

	/// <summary>
	/// Adds new 'FallBack" rule to the collection
	/// </summary>
	@Override
	public final void add(IFontFallBackRule sourceRule)
	{
		if (sourceRule == null)
		{
			throw new ArgumentNullException("sourceRule", "The FallBack rule for addition wasn't specified!");
		}

		// The same rule instance can't be added twice, because it is registered with this
		// collection and notified only once.
		if (rules.containsItem(sourceRule))
		{
			throw new ArgumentException("sourceRule", "Same rule can't be added twise!");
		}

		rules.addItem(sourceRule);

		// the collection registers itself on the rule, and if it has a listener, notifies changes directly.
		((FontFallBackRule)sourceRule).addCollection(this);
		if (listener != null)
		{
			// Rules must be FontFallBackRule instances, because the cast above throws otherwise.
			notifyChanged();
		}
	}

	/// <summary>
	/// Copies the rules to the defined array
	/// </summary>
	@Override
	public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index)
	{
		rules.copyTo(array, index);
	}

	final void notifyChanged()
	{
		ChangeListener changeEvent = (listener);

		if (changeEvent != null)
		{
			changeEvent.onChanged();
		}
	}

	/** 
	 Sets the listener, which is notified about changes of the collection.
	*/
	final void setListener(ChangeListener value)
	{
		listener = value;

		// without a listener the flags of the fonts of all rules are reset.
		if (value != null)
		{
				// With a listener set, the font flags are kept as they are.
				return;
		}

		List.Enumerator<IFontFallBackRule> enumerator = rules.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				((FontFallBackRule)enumerator.next()).resetFontFlags();
			}
		}
		finally
		{
			if (TypeHelper.isCastable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}
	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

	/** 
	 Retrieves the fall back rule using its index
	*/
	@Override
	public final IFontFallBackRule get_Item(int index)
	{
		return rules.get_Item(index);
	}
	@Override
	public final boolean isSynchronized()
	{
		return false;
	}
	@Override
	public final IGenericEnumerator<IFontFallBackRule> iterator()
	{
		return rules.iterator();
	}
	@Override
	public final IGenericEnumerator<IFontFallBackRule> iteratorJava()
	{
		return rules.iteratorJava();
	}

	/** 
	 Removes the fall back rule from the collection
	*/
	@Override
	public final void remove(IFontFallBackRule targetRule)
	{
		if (!rules.containsItem(targetRule))
		{
			return;
		}

		((FontFallBackRule)targetRule).removeCollection(this);

		// remove the rule.
		rules.removeItem(targetRule);

		// Notification happens only when a rule was actually removed.
		notifyChanged();
	}

	/** 
	 The real number of the 'FallBack' rules in the collection
	*/
	@Override
	public final int size()
	{
		return rules.size();
	}
}
