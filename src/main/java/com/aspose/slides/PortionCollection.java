package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Owns the order of its portions. A portion's collection is set to this one while it is a member,
 * and every change notifies the paragraph.
 */
public final class PortionCollection implements IPortionCollection, ParentContainer
{
	private Paragraph paragraph;
	private List<IPortion> portions;

	PortionCollection(Paragraph parent)
	{
		this.paragraph = parent;
		this.portions = new List<IPortion>();
	}

	private void notifyParagraph(IPortion portion)
	{
		if (this.paragraph != null)
		{
			this.paragraph.onPortionChanged((portion != null ? portion.getPortionFormat() : null));
		}
	}

	/** Adds the specified portion to the collection.
	 
	 @param portion Specified <see cref="IPortion"/> to add
	*/
	public final void add(IPortion portion)
	{
		// A portion that already has a parent is rejected and must be removed first. The
		// collection is set before the portion joins the list, so the paragraph notification sees
		// an attached portion.
		if (((ParentContainer) portion).getParent_Immediate() != null)
		{
			throw new PptxEditException("Can't add already used portion");
		}

		((Portion) portion).setCollection(this);
		this.portions.addItem(portion);
		notifyParagraph(portion);
	}

	/** Removes all elements from the collection.
	  * 
	  */
	public final void clear()
	{
		// Detaches every portion before clearing so each can be added elsewhere, then sends one
		// notification with no format.
		List.Enumerator<IPortion> enumerator = this.portions.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				((Portion) enumerator.next()).setCollection(null);
			}
		}
		finally
		{
			if (TypeHelper.implementsType(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		this.portions.clear();
		notifyParagraph(null);
	}

	/** Gets a value indicating whether a specified reference is present in the collection.
	 
	 @param portion Specified <see cref="IPortion"/> to find
	 @return a value indicating whether the specified portion is contained in this
	 collection.
	*/
	public final boolean contains(IPortion portion)
	{
		return this.portions.containsItem(portion);
	}

	public final void copyTo(IPortion[] array, int arrayIndex)
	{
		this.portions.copyToTArray(array, arrayIndex);
	}

	final IPortion addEmptyPortion()
	{
		Portion portion = new Portion("");
		add(portion);
		return portion;
	}

	final Paragraph getParagraph()
	{
		return paragraph;
	}

	/** Returns the number of current portions in the collection.
	  * 
	  */
	public final int getCount()
	{
		return portions.size();
	}

	/** Gets the immediate parent of this object. Can be null.
	  *  
	  * */
	public final ParentContainer getParent_Immediate()
	{
		return paragraph;
	}

	/** Returns an 'IPortion' value by its index in IEnumerable source.
	 
	 @param index Index value.
	 @return 'IPortion' value.
	*/
	public final IPortion get_Item(int index)
	{
		return portions.get_Item(index);
	}

	/**
	 * Does nothing on an empty collection.
	 */
	final void removeLast()
	{
		if (getCount() == 0)
		{
			return;
		}
		removeAt(getCount() - 1);
	}

	/** Gets the index of a specified portion object in the <see cref="IPortionCollection"/>.
	 
	 @param portion Specified <see cref="IPortion"/> to get index in collection.
	 @return Int32 index of specified object.
	*/
	public final int indexOf(IPortion portion)
	{
		return portions.indexOf(portion);
	}

	/** Inserts an element into the collection at the specified index.
	 
	 @param index Index to insert to
	 @param portion Specified <see cref="IPortion"/> to insert
	*/
	public final void insert(int index, IPortion portion)
	{
		if (((ParentContainer) portion).getParent_Immediate() != null)
		{
			throw new PptxEditException("Can't insert already used portion");
		}

		((Portion) portion).setCollection(this);
		portions.insertItem(index, portion);
		notifyParagraph(portion);
	}

	/** Gets a value indicating whether the collection is read-only.
	  * 
	  */
	public final boolean isReadOnly()
	{
		return portions.isReadOnly();
	}

	public final IGenericEnumerator<IPortion> iterator()
	{
		return portions.iterator();
	}

    public final IGenericEnumerator<IPortion> iteratorJava() {
        return portions.iteratorJava();
    }

	/** Removes the first occurrence of a specified object from the collection.
	 
	 @param portion Specified <see cref="IPortion"/> to remove
	 @return 'True' if the specified object was removed otherwise 'False'. This method also
	 returns 'False' if an object was not found in the original collection.
	*/
	public final boolean remove(IPortion portion)
	{
		((Portion) portion).setCollection(null);
		// The portion is detached before the lookup, so it ends up detached even if it was not in
		// this collection. The paragraph is notified only when an item was really removed.
		boolean ok = portions.removeItem(portion);
		if (ok)
		{
			notifyParagraph(null);
		}

		return ok;
	}

	/** Removes the element at the specified index from the collection.
	 
	 @param index Index of portion value to remove
	*/
	public final void removeAt(int index)
	{
		((Portion) get_Item(index)).setCollection(null);
		portions.removeAt(index);
		notifyParagraph(null);
	}

	/** Replaces the element at the specified index in the collection.
	 
	 @param index Index of portion value to replace
	 @param portion An element to put into the collection
	*/
	public final void set_Item(int index, IPortion portion)
	{
		((Portion) get_Item(index)).setCollection(null);
		// The new portion must have no parent. The notification passes the new portion's format.
		if (((ParentContainer) portion).getParent_Immediate() != null)
		{
			throw new PptxEditException("Can't insert already used portion");
		}

		((Portion) portion).setCollection(this);
		portions.set_Item(index, portion);
		notifyParagraph(portion);
	}
}
