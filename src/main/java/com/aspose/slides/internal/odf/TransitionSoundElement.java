/*
 * Models an element holding at most one sound action, either a start sound (stSnd, kept as
 * SoundElement2) or an end sound (endSnd, kept as EndSoundElement), wrapped in an
 * AnimationChildNode with that name. Parsing stores the recognised child and skips the others.
 * Writing emits the action, if any, inside the element with prefix p. The factory from
 * initDelegates creates the action by name through createAction, which allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TransitionSoundElement extends ElementBase
{
	private final static NameIndex actionNames = new NameIndex("stSnd", "endSnd");
	private AnimationChildNode.NamedValueFactory actionFactory;
	/**
	 * While null, writeContent emits an empty element.
	 */
	private AnimationChildNode action;

	public TransitionSoundElement()
	{
		init();
	}

	public TransitionSoundElement(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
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
							// Matching is by local name, so a prefixed p:stSnd still gives index
							// 0.
							switch (actionNames.indexOf(reader.getLocalName()))
							{
								case 0:
									// Parsing does not enforce the single-action rule: a later
									// stSnd or endSnd child replaces an earlier one.
									action = new AnimationChildNode("stSnd", (new SoundElement2(reader)));
									break;
								case 1:
									action = new AnimationChildNode("endSnd", (new EndSoundElement(reader)));
									break;
								default:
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
		if (this.action != null)
		{
			// The stored name picks the cast; a name outside actionNames matches no case, and
			// nothing is written inside the element.
			switch (actionNames.indexOf(this.action.getName()))
			{
				case 0:
					((SoundElement2)this.action.getValue()).writeContent("p", writer, this.action
							.getName());
					break;
				case 1:
					((EndSoundElement)this.action.getValue()).writeContent("p", writer, this.action
							.getName());
					break;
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
		actionFactory = new AnimationChildNode.NamedValueFactory() {
			public AnimationChildNode create(String localName)
			{
				return createAction(localName);
			}

			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TransitionSoundActionElementData.AddActionInternal(System.String)";
			}
		};
	}

	private AnimationChildNode createAction(String localName)
	{
		AnimationChildNode value;
		// Example: a first createAction("stSnd") stores and returns a new SoundElement2 action;
		// any later call, whatever the name, reaches the throw below.
		if (action == null)
		{
			switch (actionNames.indexOf(localName))
			{
				case 0:
					value = new AnimationChildNode("stSnd", (new SoundElement2()));
					break;
				case 1:
					value = new AnimationChildNode("endSnd", (new EndSoundElement()));
					break;
				default:
					// An unknown name throws while action is still null, so a later valid call can
					// still succeed.
					throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
			}
			action = value;
			return action;
		}
		throw new com.aspose.slides.exceptions.Exception("Action already is initialized.");
	}

	// this element reads no attributes
	private void readAttributes(XmlReader reader)
	{
	}

	public final AnimationChildNode.NamedValueFactory getActionFactory()
	{
		return actionFactory;
	}

	public final AnimationChildNode getAction()
	{
		return action;
	}

	public static abstract class Setter extends Delegate
	{
	}

	public static abstract class Factory extends Delegate
	{
		public abstract TransitionSoundElement create();
	}
}
