/*
 * Groups the delegate types used to handle, visit and store child elements. Both constructors
 * forward to AnyElement, and the reader form builds the element from the current XML node.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChildElement extends AnyElement
{
	public abstract static class ChildHandler extends Delegate
	{
	}

	public abstract static class ChildVisitor extends Delegate
	{
		/**
		 * Called once per child by whatever code walks the children with this visitor.
		 */
		public abstract void visit(ChildElement child);
	}

	public ChildElement()
	{
	}

	public ChildElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Stores a child read or made elsewhere in its owner.
	 */
	public static abstract class ChildNode extends com.aspose.slides.ms.System.Delegate
	{
	}
}
