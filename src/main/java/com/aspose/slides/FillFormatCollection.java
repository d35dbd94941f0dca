/*
 * Keeps the fill formats of a FormatScheme in an ordered list and tracks one version for the list
 * and its entries. Each FillFormat it creates is paired with a subscription of this collection's
 * notifyChanged to the class-wide FillFormat event. A fill change anywhere therefore clears the
 * cached sum here and raises this class's own static event. copyFrom and copyFromEffective rebuild
 * the list from another collection or from effective data, after first removing one subscription
 * per old entry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.lang.Event;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.IDisposable;

public final class FillFormatCollection implements IFillFormatCollection, IHasParent {
	FillFormatCollection(FormatScheme parent)
	{
		this.parent = parent;
		fillFormats = new List<IFillFormat>();
	}

	/**
	 * Runs after each structural change, so the counter grows and the cached sum is dropped
	 * together.
	 */
	private void bumpVersion(){
		++version;
		notifyChanged();
	}

	/**
	 * The count comes from the current list size, so this must run before fillFormats.clear().
	 * Each call removes as many subscriptions as entries were added.
	 */
	private void removeFillFormatHandlers(){
		for (int i = 0; i < fillFormats.size(); i++)
			FillFormat.changeHandlerFactory.remove(new FillFormatChangedHandler() {
				@Override public String getDelegateId() { return "Aspose.Slides.Theme.FillFormatCollection.OnFillFormatCollectionChanged()"; }
				@Override public void invoke() { notifyChanged(); };
			});
	}

	/**
	 * Zero in cachedVersionSum means not computed. The static handler is read into a local and
	 * runs only if some listener is registered.
	 */
	private void notifyChanged(){
		cachedVersionSum = 0;

		FillFormatCollectionChangedHandler tmpChangeHandler = FillFormatCollection.changeHandler;
		if(tmpChangeHandler != null && !FillFormatCollection.changeHandlerFactory.isEmpty())
			tmpChangeHandler.invoke();
	}

	/**
	 * Copies all the elements of the current one-dimensional array to the specified one-dimensional array starting at the specified destination array index. The index is specified as a 32-bit integer.
	 *
	 * @param array The one-dimensional Array that is the destination of the elements copied from the current array.
	 * @param index A 32-bit integer that represents the index in array at which copying begins.
	 * */
	public final void copyTo(Array array, int index) {
		fillFormats.copyTo(array, index);
	}

	/// <summary>
	/// Adds fill format to collection.
	/// </summary>
	/// <returns>Added fill format.</returns>
	final IFillFormat addFillFormat() {
		// The new format takes this collection as parent and is subscribed before it is added.
		// bumpVersion runs last, so listeners see it in the list.
		FillFormat fillFormat = new FillFormat(this);
		FillFormat.changeHandlerFactory.add(new FillFormatChangedHandler() {
			@Override public String getDelegateId() { return "Aspose.Slides.Theme.FillFormatCollection.OnFillFormatCollectionChanged()"; }
			@Override public void invoke() { notifyChanged(); };
		});

		fillFormats.addItem(fillFormat);
		bumpVersion();
		return fillFormat;
	}

	final void copyFrom(FillFormatCollection src){
		// The current sum is folded into the counter first, so the version does not go back once
		// old entries leave. For example, counter 2 with entries at 4 and 6 becomes 12, then 13
		// after bumpVersion.
		version = computeVersion();
		removeFillFormatHandlers();
		fillFormats.clear();
		IGenericEnumerator<IFillFormat> enumerator = src.iterator();
		try {
			while (enumerator.hasNext()) {
				// Entries of src are cast to FillFormat, so a source holding any other IFillFormat
				// type throws ClassCastException.
				FillFormat es = (FillFormat) enumerator.next();
				FillFormat fillFormat = new FillFormat(this);
				fillFormats.addItem(fillFormat);
				// When both the new format and es are still undefined, FillFormat.copyFrom returns
				// early and the copy keeps its defaults.
				fillFormat.copyFrom(es);
				FillFormat.changeHandlerFactory.add(new FillFormatChangedHandler() {
					@Override public String getDelegateId() { return "Aspose.Slides.Theme.FillFormatCollection.OnFillFormatCollectionChanged()"; }
					@Override public void invoke() { notifyChanged(); };
				});
			}
		} finally {
			if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		bumpVersion();
	}

	final void copyFromEffective(IFillFormatCollectionEffectiveData src) {
		version = computeVersion();
		removeFillFormatHandlers();
		fillFormats.clear();
		IGenericEnumerator<IFillFormatEffectiveData> enumerator = src.iterator();
		try {
			while (enumerator.hasNext()) {
				IFillFormatEffectiveData es = enumerator.next();
				FillFormat fillFormat = new FillFormat(this);
				// setEffective defines the new format and assigns the effective data before the
				// format joins the list.
				fillFormat.setEffective(es);
				fillFormats.addItem(fillFormat);
				FillFormat.changeHandlerFactory.add(new FillFormatChangedHandler() {
					@Override public String getDelegateId() { return "Aspose.Slides.Theme.FillFormatCollection.OnFillFormatCollectionChanged()"; }
					@Override public void invoke() { notifyChanged(); };
				});
			}
		} finally {
			if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		bumpVersion();
	}

	final long computeVersion(){
		// A nonzero low 32 bits means the cached sum is current, so a sum that wraps to exactly
		// zero is recomputed on every call.
		if ((cachedVersionSum & 0xffffffffL) != 0)
			return cachedVersionSum;

		cachedVersionSum = version;
		List.Enumerator<IFillFormat> enumerator = fillFormats.iterator();
		try {
			while (enumerator.hasNext()) {
				PVIObject tmp = (FillFormat) enumerator.next();
				// Each addition is masked to 32 bits, so 0xFFFFFFFF plus 1 gives 0.
				cachedVersionSum = (cachedVersionSum & 0xffffffffL) + (tmp.getVersion() & 0xffffffffL) & 0xffffffffL;
			}
		} finally {
			if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		return cachedVersionSum;

	}

	/// <summary>
	/// Parent object.
	/// </summary>
    public final IHasParent getParent_Immediate() {return parent;}

    public final Object getSyncRoot()
	{
		return this;
	}

	/// <summary>
	/// Returns fill format at specified index.
	/// </summary>
	public final IFillFormat get_Item(int index)
	{
		return fillFormats.get_Item(index);
	}

	/// <summary>
	/// Clear fillFormat collection.
	/// </summary>
	final void clearFillFormats(){
		// Uses the same folding as copyFrom. bumpVersion fires before the list is emptied, so
		// listeners run while the old entries are still present.
		version = computeVersion();

		List.Enumerator<IFillFormat> enumerator = fillFormats.iterator();
		try {
			while (enumerator.hasNext()) {
				FillFormat tmp = (FillFormat) enumerator.next();
				FillFormat.changeHandlerFactory.remove(new FillFormatChangedHandler() {
					@Override public String getDelegateId() { return "Aspose.Slides.Theme.FillFormatCollection.OnFillFormatCollectionChanged()"; }
					@Override public void invoke() { notifyChanged(); };
				});
			}
		} finally {
			if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		bumpVersion();
		fillFormats.clear();
	}

	public final boolean isSynchronized() {return false;}

	public final IGenericEnumerator<IFillFormat> iterator()
	{
		return fillFormats.iterator();
	}

	public final IGenericEnumerator<IFillFormat> iteratorJava()
	{
		return fillFormats.iteratorJava();
	}

	public final int size(){return fillFormats.size();}

	private FormatScheme parent;
	private long version = 1;
	private long cachedVersionSum = 0;

	private final List<IFillFormat> fillFormats;

	private static FillFormatCollectionChangedHandler changeHandler;
	// The shared handler forwards each change notification to every registered handler.
	static final Event<FillFormatCollectionChangedHandler> changeHandlerFactory = new Event<FillFormatCollectionChangedHandler>() {
		{ changeHandler = new FillFormatCollectionChangedHandler() { public void invoke() {
			for (FillFormatCollectionChangedHandler handler : handlers) if (handler != null) handler.invoke();
		}}; }
	};
}
