/*
 * Presents a NodeList as an HtmlCollection, forwarding size, indexing and iteration to it and
 * adding a name lookup. NodeCollection shares the static finder. The finder scans the list twice,
 * first comparing each node's ID attribute value with the name and then its NAME value, and
 * returns the first hit as a ChildNode.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.dom.Attribute;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.NodeList;
import com.aspose.slides.internal.nodes.NodeEntry;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class NamedCollection extends HtmlCollection {
	private NodeList collection;

	public NamedCollection(final NodeList collection) {
		this.collection = collection;
	}

	// Matches the ID attribute first, then the NAME attribute.
	public static ChildNode findByIdOrName(final String name, final NodeList collection) {
		final IGenericEnumerator<NodeEntry> enumerator = collection.iterator();
		try {
			while (enumerator.hasNext()) {
				final NodeEntry element = enumerator.next();
				// Attributes are read as attribute nodes through getNamedItem, so a missing
				// attribute and an attribute with a null value are both skipped.
				final Attribute attribute = element.getAttributes().getNamedItem("ID");
				if (attribute != null && attribute.getValue() != null
						&& StringUtil.equalsWithMode(attribute.getValue(), name, (short) 5)) {
					// Each matching entry must be a ChildNode, because it is cast before it is
					// returned.
					return (ChildNode) element;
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
				final NodeEntry element = nameEnumerator.next();
				final Attribute attribute = element.getAttributes().getNamedItem("NAME");
				if (attribute != null && attribute.getValue() != null
						&& StringUtil.equalsWithMode(attribute.getValue(), name, (short) 5)) {
					return (ChildNode) element;
				}
			}
		} finally {
			if (TypeHelper.isInstance(nameEnumerator, IDisposable.class)) {
				nameEnumerator.dispose();
			}
		}
		// Null when no node matches in either pass, or when the list is empty.
		return null;
	}

	@Override
	public int size() {
		return this.collection.size();
	}

	@Override
	public ChildNode findElement(final String name) {
		return findByIdOrName(name, this.collection);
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
