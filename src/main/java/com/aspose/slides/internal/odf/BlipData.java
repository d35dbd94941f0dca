/*
 * Reads and writes a picture reference: relationship ids for an embedded and a linked image, a
 * compression state, an ordered list of image effects and an optional extension list. parseContent
 * reads the attributes, then wraps each known effect child in an AnimationChildNode that pairs the
 * tag name with a new element built from the reader, and stores an extLst child. writeContent
 * writes the same data back in order: attributes, then each effect chosen by its stored name, then
 * the extension list. The delegates built in initDelegates let callers add effects or set the
 * extension list through createEffect, createExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BlipData extends ElementBase
{
	public static abstract class BlipDataHandler extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class BlipDataFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract BlipData create();
	}

	/**
	 * The compression state treated as absent: writeContent leaves out cstate when the value
	 * equals it.
	 */
	public final static int DEFAULT_CSTATE = CompressionStateConverter.parse("none");

	/**
	 * One table serves three uses. Indices 0 to 16 are effect tag names, 17 is the extension list,
	 * and 18 to 20 are attribute names. createEffect, parseContent and writeContent all switch on
	 * the effect indices, so those switches must follow this order.
	 */
	private final static com.aspose.slides.internal.util.NameIndex ELEMENT_NAMES = 
	new com.aspose.slides.internal.util.NameIndex("alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv", "alphaMod",
		"alphaModFix", "alphaRepl", "biLevel", "blur", "clrChange", "clrRepl", "duotone", "fillOverlay", "grayscl", "hsl", "lum",
		"tint", "extLst", "r:embed", "r:link", "cstate");

	/**
	 * An empty string means there is no embed id, and writeContent writes r:embed only when the
	 * value is not empty.
	 */
	private String embed;
	/**
	 * Follows the same empty-means-absent rule as embed, for r:link.
	 */
	private String link;
	private int compressionState;
	/**
	 * Kept in document order. Each node's name picks both the element type that is created and the
	 * cast used when writing.
	 */
	private com.aspose.slides.Collections.Generic.List<AnimationChildNode> effects;
	private ExtensionList2 extLst;
	private ExtensionCollection.ExtensionSetter extLstSetter;
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private AnimationChildNode.NamedValueFactory effectFactory;

	public BlipData()
	{
		init();
	}

	public BlipData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	/**
	 * The target of extLstSetter. The cast throws ClassCastException for any ExtensionCollection
	 * that is not an ExtensionList2.
	 */
	private void setExtLst(ExtensionCollection extension)
	{
		this.extLst = (ExtensionList2)extension;
	}
	/**
	 * The target of extLstFactory. It creates and stores the extension list and throws if one is
	 * already present. parseContent assigns extLst directly and bypasses this check.
	 */
	private ExtensionCollection createExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}
	/**
	 * The target of effectFactory. It builds an empty element for tag name s, appends it to
	 * effects and returns the node for the caller to fill. Names outside indices 0 to 16,
	 * including extLst and the attribute names, throw with the name in the message.
	 */
	private AnimationChildNode createEffect(String s)
	{
		AnimationChildNode namedValue;
		switch (ELEMENT_NAMES.indexOf(s))
		{
			case 0:

				namedValue = new AnimationChildNode("alphaBiLevel", new ThresholdElement());
				break;

			case 1:

				namedValue = new AnimationChildNode("alphaCeiling", new IgnoredElement2());
				break;

			case 2:

				namedValue = new AnimationChildNode("alphaFloor", new IgnoredElementAlt());
				break;

			case 3:

				namedValue = new AnimationChildNode("alphaInv", new ColorChoiceElement());
				break;

			case 4:

				namedValue = new AnimationChildNode("alphaMod", new ContainerAnimation());
				break;

			case 5:

				namedValue = new AnimationChildNode("alphaModFix", new AmountAnimation());
				break;

			case 6:

				namedValue = new AnimationChildNode("alphaRepl", new ValueAnimation());
				break;

			case 7:

				namedValue = new AnimationChildNode("biLevel", new BiLevelEffect());
				break;

			case 8:

				namedValue = new AnimationChildNode("blur", new RotationProperties());
				break;

			case 9:

				namedValue = new AnimationChildNode("clrChange", new ColorChangeData());
				break;

			case 10:

				namedValue = new AnimationChildNode("clrRepl", new ColorReplaceEffect());
				break;

			case 11:

				namedValue = new AnimationChildNode("duotone", new DuotoneEffect());
				break;

			case 12:

				namedValue = new AnimationChildNode("fillOverlay", new FillOverlayEffectElement());
				break;

			case 13:

				namedValue = new AnimationChildNode("grayscl", new IgnoredElementOne());
				break;

			case 14:

				namedValue = new AnimationChildNode("hsl", new HslColorElement());
				break;

			case 15:

				namedValue = new AnimationChildNode("lum", new LuminanceEffect());
				break;

			case 16:

				namedValue = new AnimationChildNode("tint", new HueEffect());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", s));
		}
		effects.addItem(namedValue);
		return namedValue;
	}
	/**
	 * Uses the same two-step match as the other elements: local name first, then resolveName,
	 * skipping xmlns-prefixed attributes. Names at indices 0 to 17 have no attribute case, so such
	 * attributes are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean flag1;
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				flag1 = true;
			}
			else
			{
				flag1 = false;
			}
			if (!flag1)
			{
				boolean flag = false;
				switch (ELEMENT_NAMES.indexOf(reader.getAttributeLocalName()))
				{
					case 18:

						embed = reader.getAttributeValue();
						flag = true;
						break;

					case 19:

						link = reader.getAttributeValue();
						flag = true;
						break;

					case 20:

						compressionState = CompressionStateConverter.parse(reader.getAttributeValue());
						flag = true;
						break;

					default:

						break;
				}
				if (!flag)
				{
					switch (ELEMENT_NAMES.indexOf(resolveName(reader)))
					{
						case 18:

							embed = reader.getAttributeValue();
							break;

						case 19:

							link = reader.getAttributeValue();
							break;

						case 20:

							compressionState = CompressionStateConverter.parse(reader.getAttributeValue());
							break;

						default:
							break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	public final String getLink()
	{
		return link;
	}

	/**
	 * Returns the effects as an array in list order.
	 */
	public final AnimationChildNode[] getEffects()
	{
		return effects.toArray(new AnimationChildNode[0]);
	}

	public final ExtensionCollection getExtLst()
	{
		return (ExtensionCollection)extLst;
	}

	@Override
	protected void resetFields()
	{
		// Restores the absent values that writeContent tests for: empty ids, the default
		// compression state and an empty effect list. extLst is left as it is.
		embed = "";
		link = "";
		compressionState = DEFAULT_CSTATE;
		effects = new com.aspose.slides.Collections.Generic.List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String s = reader.getLocalName();
		readAttributes(reader);
		if (!reader.isEmptyElement())
		{
			// true when skip() has already moved the reader to the next node
			boolean flag = false;
			do
			{
				if (!((!flag || reader.isAtEndOfElement()) && !reader.read()))
				{
					if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.matches(reader.getLocalName(), s))
					{
						break;
					}
					flag = false;
					if (reader.getNodeType() == XmlNodeKind.Element)
					{
						// The same index picks the effect type as in createEffect. Unknown
						// children go through skip, which sets flag so the next pass does not read
						// again.
						switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
						{
							case 0:

								effects.addItem(new AnimationChildNode("alphaBiLevel", new ThresholdElement(reader)));
								break;

							case 1:

								effects.addItem(new AnimationChildNode("alphaCeiling", new IgnoredElement2(reader)));
								break;

							case 2:

								effects.addItem(new AnimationChildNode("alphaFloor", new IgnoredElementAlt(reader)));
								break;

							case 3:

								effects.addItem(new AnimationChildNode("alphaInv", new ColorChoiceElement(reader)));
								break;

							case 4:

								effects.addItem(new AnimationChildNode("alphaMod", new ContainerAnimation(reader)));
								break;

							case 5:

								effects.addItem(new AnimationChildNode("alphaModFix", new AmountAnimation(reader)));
								break;

							case 6:

								effects.addItem(new AnimationChildNode("alphaRepl", new ValueAnimation(reader)));
								break;

							case 7:

								effects.addItem(new AnimationChildNode("biLevel", new BiLevelEffect(reader)));
								break;

							case 8:

								effects.addItem(new AnimationChildNode("blur", new RotationProperties(reader)));
								break;

							case 9:

								effects.addItem(new AnimationChildNode("clrChange", new ColorChangeData(reader)));
								break;

							case 10:

								effects.addItem(new AnimationChildNode("clrRepl", new ColorReplaceEffect(reader)));
								break;

							case 11:

								effects.addItem(new AnimationChildNode("duotone", new DuotoneEffect(reader)));
								break;

							case 12:

								effects.addItem(new AnimationChildNode("fillOverlay", new FillOverlayEffectElement(reader)));
								break;

							case 13:

								effects.addItem(new AnimationChildNode("grayscl", new IgnoredElementOne(reader)));
								break;

							case 14:

								effects.addItem(new AnimationChildNode("hsl", new HslColorElement(reader)));
								break;

							case 15:

								effects.addItem(new AnimationChildNode("lum", new LuminanceEffect(reader)));
								break;

							case 16:

								effects.addItem(new AnimationChildNode("tint", new HueEffect(reader)));
								break;

							case 17:

								// An extLst child replaces any earlier one without the one-list
								// check in createExtLst.
								extLst = new ExtensionList2(reader);
								break;

							default:

								reader.skip();
								flag = true;
								break;
						}
					}
				}
				else
				{
					break;
				}
			}
			while (true);
		}
	}

	public final void setEmbed(String field)
	{
		embed = field;
	}

	@Override
	public void writeContent(String s, com.aspose.slides.internal.markup.OoxmlRelationshipWriter ooxmlrelationshipwriter, String s1)
	{
		// Passes the drawing namespace to writeStartElement only when the writer does not already
		// map it to the "a" prefix. Otherwise the element relies on the binding already in scope.
		if (!"a".equals(ooxmlrelationshipwriter.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			ooxmlrelationshipwriter.writeStartElement(s, s1, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			ooxmlrelationshipwriter.writeStartElement(s, s1, null);
		}
		if (!"".equals(embed))
		{
			// Declares the r prefix for the relationships namespace when no prefix is bound to it
			// yet.
			if (ooxmlrelationshipwriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				ooxmlrelationshipwriter.writeQualifiedAttribute("xmlns", "r", null, 
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			ooxmlrelationshipwriter.writeUriAttribute("r:embed", embed);
		}
		if (!"".equals(link))
		{
			// The same check as for embed, repeated because the embed branch is skipped when embed
			// is empty.
			if (ooxmlrelationshipwriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				ooxmlrelationshipwriter.writeQualifiedAttribute("xmlns", "r", null, 
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			}
			ooxmlrelationshipwriter.writeUriAttribute("r:link", link);
		}
		// cstate is written only when it differs from the "none" default, so a parsed value other
		// than none is kept while none is omitted.
		int i = compressionState;
		if (i != DEFAULT_CSTATE)
		{
			ooxmlrelationshipwriter.writeUriAttribute("cstate", CompressionStateConverter.format(i));
		}
		{

			// Writes each effect in list order under the "a" prefix with its stored name. A node
			// whose name is not one of the 17 effect names is passed over without output.
			List.Enumerator<AnimationChildNode> enumerator = effects.iterator();
			try
			{
				for (; enumerator.hasNext(); )
				{
					AnimationChildNode namedValue = enumerator.next();
					switch (ELEMENT_NAMES.indexOf(namedValue.getName()))
					{
						case 0:

							((ThresholdElement)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 1:

							((IgnoredElement2)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 2:

							((IgnoredElementAlt)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 3:

							((ColorChoiceElement)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 4:

							((ContainerAnimation)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 5:

							((AmountAnimation)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 6:

							((ValueAnimation)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 7:

							((BiLevelEffect)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 8:

							((RotationProperties)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 9:

							((ColorChangeData)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 10:

							((ColorReplaceEffect)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 11:

							((DuotoneEffect)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 12:

							((FillOverlayEffectElement)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 13:

							((IgnoredElementOne)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 14:

							((HslColorElement)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 15:

							((LuminanceEffect)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						case 16:

							((HueEffect)namedValue.getValue()).writeContent("a", ooxmlrelationshipwriter, namedValue.getName());
							break;

						default:
							break;
					}

				}
			}
			finally
			{
				// Sits in finally so the enumerator is disposed even when an effect's writeContent
				// throws, but only if it implements IDisposable.
				if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
		}
		// The extension list is optional and is written last, after all effects.
		if (extLst != null)
		{
			extLst.writeContent("a", ooxmlrelationshipwriter, "extLst");
		}
		ooxmlrelationshipwriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate forwards to a private method of this instance, and its getDelegateId
		// returns a fixed identifier string for that target.
		effectFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createEffect(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddEffectInternal(System.String)";
			}

		};
		extLstFactory = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return createExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddExtLstInternal()";
			}

		};
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection extension)
			{
				setExtLst(extension);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

		};
	}

	public final void setLink(String field)
	{
		link = field;
	}

	public final ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	public final AnimationChildNode.NamedValueFactory getEffectFactory()
	{
		return effectFactory;
	}

	public final String getEmbed()
	{
		return embed;
	}
}
