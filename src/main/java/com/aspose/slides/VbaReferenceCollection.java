/*
 * Keeps the list of VBA references for one project. Loading fills the list directly through
 * getReferenceList. add first asks the project to write the reference into its data, which throws
 * for anything but an OLE type library reference. The list is extended only after that write
 * succeeds.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/** @brief 
* Represents collection of VBA References with read/write permissions.
*/
public class VbaReferenceCollection implements IVbaReferenceCollection
{
	private final List<IVbaReference> references = new List<IVbaReference>();

	private final VbaProject project;

	VbaReferenceCollection(VbaProject project)
	{
		this.project = project;
	}

	/**
	 * Adds reference at end of collection.
	 * 
	 */
	@Override
	public final void add(IVbaReference item)
	{
		project.addOleReference(item);
		references.addItem(item);
	}

	@Override
	public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int arrayIndex)
	{
		references.copyTo(array, arrayIndex);
	}

	/**
	 * Returns the live list; items added through it are not written to the project data.
	 */
	final List<IVbaReference> getReferenceList()
	{
		return references;
	}

	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

	/**
	 * Gets a reference at specified index.
	 * 
	 */
	@Override
	public final IVbaReference get_Item(int index)
	{
		return references.get_Item(index);
	}

	@Override
	public final boolean isSynchronized()
	{
		return false;
	}

	@Override
	public final IGenericEnumerator<IVbaReference> iterator()
	{
		return references.iterator();
	}
	
	@Override public final IGenericEnumerator<IVbaReference> iteratorJava() { return references.iteratorJava(); }

	/**
	 * Gets count of references in collection.
	 * 
	 */
	@Override
	public final int size()
	{
		return references.size();
	}
}
