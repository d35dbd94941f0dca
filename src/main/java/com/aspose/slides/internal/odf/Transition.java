package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A slide transition (p:transition), in one branch of its alternate content, kept as read and
 * written back unchanged (AnyElement); no caller reads into it.
 */
public class Transition extends AnyElement
{
	/**
	 * The owner's hook that adds a transition.
	 */
	public abstract static class TransitionCreator extends Delegate
	{
		public abstract Transition create();
	}

	/**
	 * The owner's hook that stores a transition read or made elsewhere.
	 */
	public abstract static class TransitionSetter extends Delegate
	{
	}

	public Transition()
	{
	}

	public Transition(XmlReader reader)
	{
		super(reader);
	}
}
