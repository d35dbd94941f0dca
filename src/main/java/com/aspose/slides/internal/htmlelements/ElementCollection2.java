/*
 * Gathers the direct children of a table whose node name equals a given name into a row list, then
 * serves them by index, by ID or NAME lookup, and through an enumerator. The list is filled once
 * in the constructor, so children added or removed later are not reflected. Lookups scan the list
 * in document order and dispose each enumerator when done.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.nodes.NodeEntry;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class ElementCollection2 extends HtmlCollection {
	private List<TableRow> elements = new List();

	public ElementCollection2(final HtmlTableElement table, final String name) {
		// Walks only the immediate children, in order; each match is cast to TableRow, so a
		// matching child of another type fails the cast.
		for (Node node = table.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (StringUtil.areEqual(node.getNodeName(), name)) {
				this.elements.addItem(((TableRow) node));
			}
		}
	}

	@Override
	public int size() {
		return this.elements.size();
	}

	// Matches the ID attribute first, then the NAME attribute.
	@Override
	public ChildNode findElement(final String name) {
		final List.Enumerator<TableRow> enumerator = this.elements.iterator();
		try {
			while (enumerator.hasNext()) {
				final TableRow element = enumerator.next();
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
		// The NAME pass runs only when no row's ID matched; with row A having NAME "x" and row B
		// having ID "x", findElement("x") returns B.
		final List.Enumerator<TableRow> nameEnumerator = this.elements.iterator();
		try {
			while (nameEnumerator.hasNext()) {
				final TableRow element = nameEnumerator.next();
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
		// Null when neither pass finds a match, including for an empty list.
		return null;
	}

	@Override
	public NodeEntry getItem(final int index) {
		return this.elements.get_Item(index);
	}

	@Override
	public IGenericEnumerator<NodeEntry> iterator() {
		return new ElementEnumerator(this.elements);
	}

	/**
	 * Wraps the row list's enumerator so rows come out as NodeEntry values; removal is
	 * unsupported.
	 */
	public static class ElementEnumerator implements IGenericEnumerator {
		private IGenericEnumerator<TableRow> enumerator;

		public ElementEnumerator(final List<TableRow> elements) {
			this.enumerator = elements.iterator();
		}

		@Override
		public final void dispose() {
			this.enumerator.dispose();
		}

		public final NodeEntry nextItem() {
			return this.enumerator.next();
		}

		@Override
		public final boolean hasNext() {
			return this.enumerator.hasNext();
		}

		@Override
		public Object next() {
			return nextItem();
		}

		@Override
		public final void reset() {
			this.enumerator.reset();
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
