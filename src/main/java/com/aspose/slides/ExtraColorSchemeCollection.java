/*
 * Holds the extra color schemes of a MasterTheme in an ordered list and tracks one change version
 * for the whole set. Adding or attaching a scheme subscribes this collection's notifyChanged to
 * the class-wide ExtraColorScheme event, so a change in any scheme clears the cached sum here and
 * raises this class's own static event. getVersion adds the collection's counter to each scheme's
 * version and caches the result until the next notification.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.lang.Event;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.IDisposable;

public class ExtraColorSchemeCollection implements IExtraColorSchemeCollection, IHasParent {
	ExtraColorSchemeCollection(MasterTheme parent){
		this.parent = parent;
	}

	/**
	 * Every structural change goes through here, so the counter grows and the cached sum is
	 * dropped in one step.
	 */
	private void bumpVersion(){
		++version;
		notifyChanged();
	}

	/**
	 * Zero in cachedVersionSum means not computed. The static handler is read into a local and
	 * runs only when at least one listener is registered.
	 */
	private void notifyChanged(){
		cachedVersionSum = 0;

		ExtraColorSchemeCollectionChangedHandler tmpChangeHandler = ExtraColorSchemeCollection.changeHandler;
		if(tmpChangeHandler != null && !ExtraColorSchemeCollection.changeHandlerFactory.isEmpty())
			tmpChangeHandler.invoke();
	}

	public final void copyTo(Array array, int arrayIndex) {
		schemes.copyTo(array, arrayIndex);
	}

	/**
	 * The scheme is subscribed before it is added, and bumpVersion runs last, so listeners see the
	 * list already holding it.
	 */
	final IExtraColorScheme addScheme(IPresentationComponent parent) {
		ExtraColorScheme scheme = new ExtraColorScheme(this);
		ExtraColorScheme.changeHandlerFactory.add(new ExtraColorSchemeChangedHandler() {
			@Override public String getDelegateId() { return "Aspose.Slides.Theme.ExtraColorSchemeCollection.OnExtraColorSchemeCollectionChanged()"; }
			@Override public void invoke() { notifyChanged(); };
		});
		schemes.addItem(scheme);
		bumpVersion();
		return scheme;
	}

	final void clearSchemes(){
		// Folding the current sum into the counter keeps the version from going back once the list
		// is empty. For example, counter 3 with schemes at 2 and 5 gives 10, and bumpVersion then
		// makes it 11 instead of 4.
		version = getVersion();
		List.Enumerator<IExtraColorScheme> enumerator = schemes.iterator();
		try {
			while (enumerator.hasNext()) {
				ExtraColorScheme scheme = (ExtraColorScheme) enumerator.next();
				// One removal is issued per scheme, matching the one subscription made for each
				// added or attached scheme.
				ExtraColorScheme.changeHandlerFactory.remove(new ExtraColorSchemeChangedHandler() {
					@Override public String getDelegateId() { return "Aspose.Slides.Theme.ExtraColorSchemeCollection.OnExtraColorSchemeCollectionChanged()"; }
					@Override public void invoke() { notifyChanged(); };
				});
			}
		} finally {
			if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		bumpVersion();
		schemes.clear();
	}

	/**
	 * Takes an existing scheme instead of creating one, with the same subscription and version
	 * bump as addScheme.
	 */
	final void attachScheme(ExtraColorScheme es) {
		ExtraColorScheme.changeHandlerFactory.add(new ExtraColorSchemeChangedHandler() {
			@Override public String getDelegateId() { return "Aspose.Slides.Theme.ExtraColorSchemeCollection.OnExtraColorSchemeCollectionChanged()"; }
			@Override public void invoke() { notifyChanged(); };
		});
		schemes.addItem(es);
		bumpVersion();
	}

	public final IHasParent getParent_Immediate(){
		return parent;
	}

	public final Object getSyncRoot(){
		return this;
	}

	public final IExtraColorScheme get_Item(int index){
		return schemes.get_Item(index);
	}

	/**
	 * A nonzero low 32 bits means the cached sum is current. Otherwise every scheme's version is
	 * added to the counter modulo 2^32, so a sum that wraps to exactly zero is recomputed on each
	 * call.
	 */
	final long getVersion(){
		if ((cachedVersionSum & 0xffffffffL) != 0)
			return cachedVersionSum;

		cachedVersionSum = version;
		List.Enumerator<IExtraColorScheme> enumerator = schemes.iterator();
		try {
			while (enumerator.hasNext()) {
				ExtraColorScheme scheme = (ExtraColorScheme) enumerator.next();
				cachedVersionSum = (cachedVersionSum & 0xffffffffL) + (scheme.getVersion() & 0xffffffffL) & 0xffffffffL;
			}
		} finally {
			if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		return cachedVersionSum;
	}

	public final boolean isSynchronized() {
		return false;
	}

	public final IGenericEnumerator<IExtraColorScheme> iterator(){
		return schemes.iterator();
	}
	
	public final IGenericEnumerator<IExtraColorScheme> iteratorJava(){
		return schemes.iteratorJava();
	}
	
	public final int size(){
		return schemes.size();
	}

	private final List<IExtraColorScheme> schemes=new List<IExtraColorScheme>();
	private IHasParent parent;
	private long version = 1;
	private long cachedVersionSum = 0;

	private static ExtraColorSchemeCollectionChangedHandler changeHandler;
	// The shared handler forwards each change notification to every registered handler.
	static final Event<ExtraColorSchemeCollectionChangedHandler> changeHandlerFactory = new Event<ExtraColorSchemeCollectionChangedHandler>() {
		{ changeHandler = new ExtraColorSchemeCollectionChangedHandler() { public void invoke() {
			for (ExtraColorSchemeCollectionChangedHandler handler : handlers) if (handler != null) handler.invoke();
		}}; }
	};
}
