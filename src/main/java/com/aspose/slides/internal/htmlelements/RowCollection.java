/*
 * Presents a NodeList of table rows as an HtmlCollection, forwarding size, indexing and iteration
 * and adding a lookup by ID and then by NAME. TableRow builds a new one from its TR elements each
 * time getRows is called.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.NodeList;
import com.aspose.slides.internal.nodes.NodeEntry;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class RowCollection extends HtmlCollection {
	private final NodeList collection;

	public RowCollection(final TableRow parent, final NodeList collection) {
		this.collection = collection;
	}

	// Matches the ID attribute first, then the NAME attribute.
	public static ChildNode findByIdOrName(final NodeList collection, final String name) {
		// A null list means no match, so the search returns null instead of iterating.
		if (collection == null) {
			return null;
		}
		final IGenericEnumerator<NodeEntry> enumerator = collection.iterator();
		try {
			while (enumerator.hasNext()) {
				// Every entry must be an HtmlTableRowElement, because each is cast before its
				// attribute is read; the ID pass over all rows finishes before the NAME pass
				// starts.
				final HtmlTableRowElement element = (HtmlTableRowElement) enumerator.next();
				final String id = element.getAttribute("ID");
				if (id != null && StringUtil.equalsWithMode(id, name, (short) 5)) {
					return element;
				}
			}
		} finally {
			if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		final IGenericEnumerator<NodeEntry> nameEnumerator = collection.iterator();
		try {
			while (nameEnumerator.hasNext()) {
				final HtmlTableRowElement element = (HtmlTableRowElement) nameEnumerator.next();
				final String id = element.getAttribute("NAME");
				if (id != null && StringUtil.equalsWithMode(id, name, (short) 5)) {
					return element;
				}
			}
		} finally {
			if (TypeHelper.isInstance(nameEnumerator, IDisposable.class)) {
				nameEnumerator.dispose();
			}
		}
		// Null when neither pass matches, for example for an empty list.
		return null;
	}

	@Override
	public int size() {
		return this.collection.size();
	}

	@Override
	public ChildNode findElement(final String name) {
		return findByIdOrName(this.collection, name);
	}

	@Override
	public NodeEntry getItem(final int index) {
		return this.collection.getItem(index);
	}

	@Override
	public IGenericEnumerator<NodeEntry> iterator() {
		return this.collection.iterator();
	}
}
