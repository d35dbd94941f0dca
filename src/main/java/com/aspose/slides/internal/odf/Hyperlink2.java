/*
 * Holds one DrawingML hyperlink element. It reads the element's attributes and its snd and extLst
 * children from an XmlReader into fields, and writes them back through an OoxmlRelationshipWriter.
 * Parsing runs readAttributes first, then walks the children until the matching end tag and skips
 * any element it does not know. resetFields sets the defaults that writeContent compares against,
 * so an attribute is written only when it differs from them: empty strings, history true, and
 * highlightClick and endSnd false. The extLst field is shared by the parse path, addExtLst and
 * setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Hyperlink2 extends ElementBase {
	@SuppressWarnings({"FieldCanBeLocal"})
	private static final NameIndex attributeNames = new NameIndex ("snd", "extLst", "r:id", "invalidUrl", "action", "tgtFrame", "tooltip", "history", "highlightClick", "endSnd");
	/**
	 * Both flags default to false in resetFields and are written only when true.
	 */
	private boolean highlightClick;
	private boolean endSnd;

	public abstract static class HyperlinkSetter
		extends Delegate
	{
	}


	public abstract static class HyperlinkFactory
		extends Delegate
	{
		public abstract Hyperlink2 create();
	}

	/**
	 * Creates an instance through init() without reading any XML.
	 */
	public Hyperlink2 ()
	{
		init ();
	}

	@Override
	protected void initDelegates ()
	{
		sndAdder = new EmbedReference.EmbedFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.AddSndInternal()";
			}
		};


		sndSetter = new EmbedReference.EmbedAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.SetSndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EmbeddedWAVAudioFileElementData)";
			}
		};


		extLstAdder = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return Hyperlink2.this.addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.AddExtLstInternal()";
			}
		};


		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection extension)
			{
				Hyperlink2.this.setExtLst(extension);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};


	}

	/**
	 * Fills the instance from the element the reader is positioned on, through the base class's
	 * parseElement.
	 */
	public Hyperlink2 (XmlReader xmlReader)
	{
		parseElement (xmlReader);
	}

	private EmbedReference snd;
	public final EmbedReference getSnd ()
	{
		return snd;
	}

	private EmbedReference.EmbedFactory sndAdder;

	private EmbedReference.EmbedAppender sndSetter;

	/**
	 * Each attribute is first looked up by its local name. When that gives no handled index, it is
	 * looked up again by the name resolveName returns. The local name of a prefixed attribute such
	 * as r:id is id, which is not in the table, so r:id can be recognised only by the second
	 * lookup.
	 */
	private void readAttributes (XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute ())
		{
			// An attribute named xmlns gets index 10, which the first switch drops with continue,
			// so it never reaches resolveName.
			final int attributeIndex = "xmlns".equals(xmlReader.getAttributeName()) ? 10 : attributeNames.indexOf (xmlReader.getLocalName ());
			switch (attributeIndex)
			{
				case 10:
				{
					continue;
				}
				case 2:
				{
					relationshipId = xmlReader.getValue ();
					continue;
				}
				case 3:
				{
					invalidUrl = xmlReader.getValue ();
					continue;
				}
				case 4:
				{
					action = xmlReader.getValue ();
					continue;
				}
				case 5:
				{
					tgtFrame = xmlReader.getValue ();
					continue;
				}
				case 6:
				{
					tooltip = xmlReader.getValue ();
					continue;
				}
				case 7:
				{
					history = NameValidator.parseBooleanValue (xmlReader.getValue ());
					continue;
				}
				case 8:
				{
					highlightClick = NameValidator.parseBooleanValue (xmlReader.getValue ());
					continue;
				}
				case 9:
				{
					endSnd = NameValidator.parseBooleanValue (xmlReader.getValue ());
					continue;
				}
			}
			switch (attributeNames.indexOf (resolveName (xmlReader)))
			{
				case 2:
				{
					relationshipId = xmlReader.getValue ();
					break;
				}
				case 3:
				{
					invalidUrl = xmlReader.getValue ();
					break;
				}
				case 4:
				{
					action = xmlReader.getValue ();
					break;
				}
				case 5:
				{
					tgtFrame = xmlReader.getValue ();
					break;
				}
				case 6:
				{
					tooltip = xmlReader.getValue ();
					break;
				}
				case 7:
				{
					history = NameValidator.parseBooleanValue (xmlReader.getValue ());
					break;
				}
				case 8:
				{
					highlightClick = NameValidator.parseBooleanValue (xmlReader.getValue ());
					break;
				}
				case 9:
				{
					endSnd = NameValidator.parseBooleanValue (xmlReader.getValue ());
					break;
				}
			}
		}

		// Moves the reader from the attribute list back to the element node, so parseContent can
		// test isEmptyElement and read the children.
		xmlReader.moveToElement ();
	}

	private void setExtLst (ExtensionCollection value)
	{
		extLst = (ExtensionList2) value;
	}

	private ExtensionList2 extLst;
	public final ExtensionCollection getExtLst ()
	{
		return extLst;
	}

	private ExtensionCollection.ExtensionFactory extLstAdder;

	/**
	 * Used through extLstAdder and allows only one list. Parsing assigns extLst directly, so a
	 * second extLst child read from XML replaces the first instead of throwing.
	 */
	private ExtensionCollection addExtLst ()
	{
		if (extLst != null)
		{
			throw new Exception ("Only one <extLst> element can be added.");
		}
		return extLst = new ExtensionList2 ();
	}

	private ExtensionCollection.ExtensionSetter extLstSetter;

	public final ExtensionCollection.ExtensionSetter getExtLstSetter ()
	{
		return extLstSetter;
	}

	/**
	 * resetFields does not touch this field, so it stays null unless it is parsed or set, and null
	 * means writeContent emits no r:id.
	 */
	private String relationshipId;
	public final String getRelationshipId ()
	{
		return relationshipId;
	}

	public final void setRelationshipId (String value)
	{
		relationshipId = value;
	}

	private String invalidUrl;
	public final String getInvalidUrl ()
	{
		return invalidUrl;
	}

	public final void setInvalidUrl (String value)
	{
		invalidUrl = value;
	}

	private String action;
	public final String getAction ()
	{
		return action;
	}

	public final void setAction (String value)
	{
		action = value;
	}

	private String tgtFrame;
	public final String getTgtFrame ()
	{
		return tgtFrame;
	}

	public final void setTgtFrame (String value)
	{
		tgtFrame = value;
	}

	private String tooltip;
	public final String getTooltip ()
	{
		return tooltip;
	}

	public final void setTooltip (String value)
	{
		tooltip = value;
	}

	private boolean history;
	public final void setHistory (boolean value)
	{
		history = value;
	}

	public final boolean isHistory ()
	{
		return this.history;
	}

	/**
	 * These defaults are the values writeContent treats as absent. Because history starts true,
	 * only a false history is written.
	 */
	@Override
	protected void resetFields ()
	{
		invalidUrl = "";
		action = "";
		tgtFrame = "";
		tooltip = "";
		history = true;
		highlightClick = false;
		endSnd = false;
	}

	@Override
	protected void parseContent (XmlReader xmlReader)
	{
		// The qualified name is kept so the loop can stop at this element's own end tag.
		final String elementName = xmlReader.getName ();
		readAttributes (xmlReader);
		// A self-closing element has no children and no end tag, so parsing ends after the
		// attributes.
		if (xmlReader.isEmptyElement ())
		{
			return;
		}
		boolean wasSkipped = false;
		while ((wasSkipped && !xmlReader.isSkipPending ()) || xmlReader.read ())
		{
			// skip() already moves to the next node, so the next pass reads only if nothing was skipped
			wasSkipped = false;
			// Node type 15 with the same name is this element's end tag and ends parsing. Node
			// types other than 1, which are elements, are passed over.
			if (xmlReader.getNodeType () == 15 && StringUtil.nameEquals (xmlReader.getName (), elementName))
			{
				return;
			}
			if (xmlReader.getNodeType () != 1)
			{
				// do nothing
			}
			else
			{
				// Children are matched by the name getName returns. snd (0) and extLst (1) build
				// their objects from the reader. Anything else, including the attribute names in
				// the table, is skipped whole.
				switch (attributeNames.indexOf (xmlReader.getName ()))
				{
					case 0:
					{
						snd = new EmbedReference(xmlReader);
						break;
					}
					case 1:
					{
						extLst = new ExtensionList2(xmlReader);
						break;
					}
					default:
					{
						xmlReader.skip ();
						wasSkipped = true;
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onConstructed ()
	{
	}

	@Override
	public void writeContent (String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// When the DrawingML namespace is already bound to prefix a, the start tag is written
		// without a namespace, so no extra declaration appears. Otherwise the namespace is passed
		// along with the caller's prefix.
		final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
		if (! "a".equals(writer.lookupPrefix (ns)))
		{
			writer.writeStartElement (prefix, name, ns);
		}
		else
		{
			writer.writeStartElement (prefix, name, null);
		}
		if (relationshipId != null)
		{
			// The r prefix is declared on this element only when the relationships namespace has
			// no prefix in scope yet.
			final String ns2 = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
			if (writer.lookupPrefix (ns2) == null)
			{
				writer.writeQualifiedAttribute ("xmlns","r",null,ns2);
			}
			writer.writeUriAttribute ("r:id", relationshipId);
		}
		if (! "".equals(invalidUrl))
		{
			writer.writeUriAttribute ("invalidUrl", invalidUrl);
		}
		if (! "".equals(action))
		{
			writer.writeUriAttribute ("action", action);
		}
		if (! "".equals(tgtFrame))
		{
			writer.writeUriAttribute ("tgtFrame", tgtFrame);
		}
		if (! "".equals(tooltip))
		{
			writer.writeUriAttribute ("tooltip", tooltip);
		}
		// Only non-default values reach these writes, so the ternaries yield 0 for history and 1
		// for highlightClick and endSnd.
		if (! this.history)
		{
			writer.writeUriAttribute ("history", this.history ? "1" : "0");
		}
		if (this.highlightClick)
		{
			writer.writeUriAttribute ("highlightClick", this.highlightClick ? "1" : "0");
		}
		if (this.endSnd)
		{
			writer.writeUriAttribute ("endSnd", this.endSnd ? "1" : "0");
		}
		// Children follow all the attributes and are written with prefix a, snd before extLst.
		if (snd != null)
		{
			snd.writeContent ("a", writer, "snd");
		}
		if (extLst != null)
		{
			extLst.writeContent ("a", writer, "extLst");
		}
		writer.writeEndElement ();
	}

	public final void setHighlightClick (boolean value)
	{
		this.highlightClick = value;
	}

	public final boolean isHighlightClick ()
	{
		return this.highlightClick;
	}

	public final void setEndSnd (boolean value)
	{
		this.endSnd = value;
	}

	public final boolean isEndSnd ()
	{
		return this.endSnd;
	}
}
