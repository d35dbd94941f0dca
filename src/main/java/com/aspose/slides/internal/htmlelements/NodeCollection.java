/*
 * Wraps a NodeList as an HtmlCollection: size, item access and iteration go straight to the list,
 * and findElement reuses the ID-then-NAME search of NamedCollection over the same list.
 */
package com.aspose.slides.internal.htmlelements;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.dom.ChildNode;
import com.aspose.slides.internal.dom.NodeList;
import com.aspose.slides.internal.nodes.NodeEntry;

public class NodeCollection extends HtmlCollection {
	private final NodeList node;

	public NodeCollection(final NodeList node) {
		this.node = node;
	}

	@Override
	public int size() {
		return this.node.size();
	}

	@Override
	public ChildNode findElement(final String name) {
		return NamedCollection.findByIdOrName(name, this.node);
	}

	@Override
	public NodeEntry getItem(final int index) {
		return this.node.getItem(index);
	}

	@Override
	public IGenericEnumerator<NodeEntry> iterator() {
		return this.node.iterator();
	}
}
