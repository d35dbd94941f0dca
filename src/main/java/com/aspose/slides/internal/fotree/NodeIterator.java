/*
 * Walks the characters of an element's child nodes as one stream, taking each child's own char
 * iterator in turn and moving to the next child when one runs dry.
 */
package com.aspose.slides.internal.fotree;

import com.aspose.slides.exceptions.NotSupportedException;

public class NodeIterator extends CharIterator {
	private FoElement source;
	private FoNode.ChildIterator iterator = null;
	private CharIterator childIterator = null;
	private FoNode current;
	
	public NodeIterator(FoElement source) {
		this.source = source;
		iterator = source.getChildNodes();
		advance();
	}
	
	public NodeIterator(FoElement source, FoNode current) {
		this.source = source;
		iterator = source.getChildNodesFrom(current);
		advance();
	}
	
	/**
	 * With no child left, both current and childIterator become null, which ends iteration.
	 */
	private void advance() {
		if (iterator != null && iterator.hasNext()) {
			current = iterator.next();
			childIterator = current.charIterator();
		} else {
			current = null;
			childIterator = null;
		}
	}
	
	public final CharIterator snapshot() {
		NodeIterator it = (NodeIterator)super.deepClone();
		// An exhausted iterator yields an empty snapshot whose hasNext returns false.
		if (current == null || childIterator == null) {
			it.iterator = null;
			it.current = null;
			it.childIterator = null;
			return it;
		}
		it.iterator = source.getChildNodesFrom(it.current);
		it.iterator.next();/*cloned one must be one step ahead*/
		it.childIterator = (CharIterator)childIterator.deepClone();
		return it;
	}
	
	@Override
	public final Object clone() {
		return snapshot();
	}
	
	@Override
	public void remove() {
		if (childIterator != null)
			childIterator.remove();
	}

	@Override
	public void replaceChar(char position) {
		if (childIterator != null)
			childIterator.replaceChar(position);		
	}
	
	@Override
	public boolean hasNext() {
		// hasNext has a side effect: it skips empty children by calling advance, so nextChar must
		// follow a true hasNext.
		while(childIterator != null) {
			if (childIterator.hasNext())
				return true;
			advance();
		}
		return false;
	}

	@Override
	public char nextChar() {
		// Reached only when no child remains; callers must check hasNext first.
		if (childIterator == null)
			throw new NotSupportedException();
		return childIterator.nextChar();
	}
}
