/*
 * Keeps an ordered list of animation time nodes, each an AnimationChildNode that pairs an element
 * name with a value of the matching type. Parsing builds a typed node from the reader for each
 * known child element, appends it in document order and skips unknown ones. Writing walks the list
 * in order and dispatches on each item's stored name to cast its value and write it with prefix p.
 * The factory from initDelegates lets outside code ask for an empty node by name; createChild
 * builds it and appends it in the same step. The same childNames position selects the same type in
 * all three switches.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TimeNodeList extends ElementBase
{
	/**
	 * A name's position here is its case number in parseContent, writeContent and createChild; for
	 * example audio is 11 and maps to MediaNodeNarration in all three. Inserting a name shifts
	 * every later case.
	 */
	private final static NameIndex childNames = new NameIndex("par", "seq", "excl", "anim", "animClr", "animEffect", "animMotion", "animRot", "animScale", "cmd", "set", "audio", "video");
	/**
	 * Set in initDelegates; getChildFactory returns null until that has run.
	 */
	private AnimationChildNode.NamedValueFactory childFactory;
	private List<AnimationChildNode> children;

	public TimeNodeList()
	{
		init();
	}

	public TimeNodeList(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		// A reset drops any children held before.
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		boolean bNeedsRead = false;
		readAttributes(reader);
		if (!reader.isEmptyElement())
		{
			for (;;)
			{
				if ((bNeedsRead && !reader.moveToNextSibling()) || reader.read())
				{
					// only a skipped element leaves the reader on a node that is not read yet
					bNeedsRead = false;
					if (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						if (reader.getNodeType() == XmlNodeKind.Element)
						{
							// Matching uses the local name, so p:seq and seq both give index 1.
							switch (childNames.indexOf(reader.getLocalName()))
							{
								case 0:
									// The child type's constructor is handed the reader while it
									// sits on the child element.
									children.addItem(new AnimationChildNode("par", (new TimeNodeHolder(reader))));
									break;
								case 1:
									children.addItem(new AnimationChildNode("seq", (new TimeNodeSequence(reader))));
									break;
								case 2:
									children.addItem(new AnimationChildNode("excl", (new TimeNodeWrapper(reader))));
									break;
								case 3:
									children.addItem(new AnimationChildNode("anim", (new AnimateBehavior(reader))));
									break;
								case 4:
									children.addItem(new AnimationChildNode("animClr", (new AnimateColorBehavior(reader))));
									break;
								case 5:
									children.addItem(new AnimationChildNode("animEffect", (new AnimateEffectBehavior(reader))));
									break;
								case 6:
									children.addItem(new AnimationChildNode("animMotion", (new AnimateMotion(reader))));
									break;
								case 7:
									children.addItem(new AnimationChildNode("animRot", (new AnimateRotation(reader))));
									break;
								case 8:
									children.addItem(new AnimationChildNode("animScale", (new AnimateScaleBehavior(reader))));
									break;
								case 9:
									children.addItem(new AnimationChildNode("cmd", (new AnimateCommonBehavior(reader))));
									break;
								case 10:
									children.addItem(new AnimationChildNode("set", (new SetBehavior(reader))));
									break;
								case 11:
									children.addItem(new AnimationChildNode("audio", (new MediaNodeNarration(reader))));
									break;
								case 12:
									children.addItem(new AnimationChildNode("video", (new MediaNodeFullScreen(reader))));
									break;
								default:
									// Unknown children, with their whole subtree, are passed over
									// and not kept.
									reader.skip();
									bNeedsRead = true;
							}
						}
					}
					else if (StringUtil.equals(reader.getName(), elementName))
					{
						break;
					}
					continue;
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		List.Enumerator<AnimationChildNode> enumerator = this.children.iterator();
		try
		{
			while (enumerator.hasNext())
    		{
    			AnimationChildNode item = enumerator.next();
    			// Dispatch goes by the stored name, not the value's runtime type, so a value that
    			// does not fit its name fails at the cast. A name not in childNames matches no
    			// case, and the item is not written.
    			switch (childNames.indexOf(item.getName()))
    			{
    				case 0:
    					((TimeNodeHolder)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 1:
    					((TimeNodeSequence)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 2:
    					((TimeNodeWrapper)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 3:
    					((AnimateBehavior)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 4:
    					((AnimateColorBehavior)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 5:
    					((AnimateEffectBehavior)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 6:
    					((AnimateMotion)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 7:
    					((AnimateRotation)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 8:
    					((AnimateScaleBehavior)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 9:
    					((AnimateCommonBehavior)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 10:
    					((SetBehavior)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 11:
    					((MediaNodeNarration)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    				case 12:
    					((MediaNodeFullScreen)item.getValue()).writeContent("p", writer, item.getName());
    					break;
    			}
    		}
		}
		finally
		{
			// Dispose is called only when the enumerator implements IDisposable.
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		childFactory = new AnimationChildNode.NamedValueFactory() {
			public AnimationChildNode create(String localName)
			{
				return createChild(localName);
			}

			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNodeInternal(System.String)";
			}
		};
	}

	private AnimationChildNode createChild(String localName)
	{
		AnimationChildNode value;
		// Example: createChild("anim") gives index 3, builds an AnimationChildNode named anim
		// around a new AnimateBehavior, appends it and returns it for the caller to fill in.
		switch (childNames.indexOf(localName))
		{
			case 0:
				value = new AnimationChildNode("par", (new TimeNodeHolder()));
				break;
			case 1:
				value = new AnimationChildNode("seq", (new TimeNodeSequence()));
				break;
			case 2:
				value = new AnimationChildNode("excl", (new TimeNodeWrapper()));
				break;
			case 3:
				value = new AnimationChildNode("anim", (new AnimateBehavior()));
				break;
			case 4:
				value = new AnimationChildNode("animClr", (new AnimateColorBehavior()));
				break;
			case 5:
				value = new AnimationChildNode("animEffect", (new AnimateEffectBehavior()));
				break;
			case 6:
				value = new AnimationChildNode("animMotion", (new AnimateMotion()));
				break;
			case 7:
				value = new AnimationChildNode("animRot", (new AnimateRotation()));
				break;
			case 8:
				value = new AnimationChildNode("animScale", (new AnimateScaleBehavior()));
				break;
			case 9:
				value = new AnimationChildNode("cmd", (new AnimateCommonBehavior()));
				break;
			case 10:
				value = new AnimationChildNode("set", (new SetBehavior()));
				break;
			case 11:
				value = new AnimationChildNode("audio", (new MediaNodeNarration()));
				break;
			case 12:
				value = new AnimationChildNode("video", (new MediaNodeFullScreen()));
				break;
			default:
				// The throw comes before the append, so an unknown name leaves the list unchanged.
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
		}
		children.addItem(value);
		return value;
	}

	// this element reads no attributes
	private void readAttributes(XmlReader reader)
	{
	}

	public final AnimationChildNode.NamedValueFactory getChildFactory()
	{
		return childFactory;
	}

	public final AnimationChildNode[] getChildren()
	{
		// Items come out in insertion order, which is the order writeContent uses.
		return children.toArray(new AnimationChildNode[] {  });
	}

	public final void addChild(AnimationChildNode value)
	{
		// The name is not checked here; an item whose name is not in childNames is silently left
		// out by writeContent.
		children.addItem(value);
	}

	public static abstract class Setter extends Delegate
	{
		public abstract void attach(TimeNodeList data);
	}

	public static abstract class Factory extends Delegate
	{
		public abstract TimeNodeList create();
	}
}
