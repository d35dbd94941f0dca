/*
 * Holds one rich-text value: an optional plain text string, a list of formatted runs, a list of
 * phonetic runs and optional phonetic properties. parseContent matches child elements by local
 * name through a shared NameIndex and builds one child object per element. writeContent emits them
 * back under the ssml prefix in a fixed order: t, then every r, then every rPh, then phoneticPr.
 * The two lists are created in resetFields, and parsing, writing and getRuns all depend on them
 * existing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RichTextElement extends ElementBase
{
	/**
	 * Child element names matched by local name. A name's position in this list is the case number
	 * in parseContent's switch, so reordering the names changes which branch handles each element.
	 */
	private static final NameIndex richTextAttributes = new NameIndex("t", "r", "rPh", "phoneticPr");
	private TextRange.TextRangeAdder runPhoneticAdder;
	private TextRange.TextRangeHandler runPhoneticAppender;
	private PhoneticProperties.PhoneticAdder phoneticPrAdder;
	/**
	 * Plain text from the t child. It stays null when there is none, and writeContent then omits t
	 * entirely.
	 */
	private String text;
	private PhoneticProperties.PhoneticVisitor phoneticPrSetterDelegate;
	private List<TextRange> phoneticRuns;
	private List<TextRun> runs;
	private PhoneticProperties phoneticPr;
	private TextRun.AddRunPropertiesDelegate runAdder;
	private TextRun.SetRunPropertiesDelegate runAppender;
		/**
		 * Target of phoneticPrSetterDelegate; replaces any properties already held.
		 */
		private void setPhoneticPr(PhoneticProperties phoneticPr)
	{
		this.phoneticPr = phoneticPr;
	}
	public RichTextElement()
	{
		init();
	}
	public RichTextElement(XmlReader reader)
	{
		parseElement(reader);
	}
	public static abstract class RichTextBase extends Delegate
	{
	}
	public static abstract class RichTextFactory extends Delegate
	{
	}
	public static abstract class PhoneticPrSetter extends Delegate
	{
		public abstract void apply(RichTextElement richText);
	}
	/**
	 * Reads no attributes. The element's attributes are neither stored nor inspected, so
	 * parseContent goes straight on from the element node.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	/**
	 * Creates empty run lists; getRuns, parseContent and writeContent use these lists without null
	 * checks.
	 */
	@Override
	protected void resetFields()
	{
		runs = new List<TextRun>();
		phoneticRuns = new List<TextRange>();
	}
	/**
	 * Reads children until the end tag whose qualified name equals this element's; an empty
	 * element yields no children.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getName();		TextRange run;		boolean skipToNext = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		do
		{
			// After reader.skip() the reader already sits on the next node, so read() is called
			// only when skipToNext is false or that node is an end element. The loop ends when
			// read() fails or on this element's own closing tag.
			if (!((skipToNext && !reader.isEndElement() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), elemName))))
				break;
			skipToNext = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (richTextAttributes.indexOf(reader.getLocalName()))
				{
					case 0:
						// Text is gathered by concatenating readText() across nodes until an end
						// element, so a t split into several text nodes still yields one string.
						// An empty t keeps the first readText() result.
						text = reader.readText();
						if (reader.isEmptyElement())
						{
							break;
						}
						while (reader.getNodeType() != XmlNodeKind.EndElement)
						{
							reader.read();
							text = StringUtil.concat(text, reader.readText());
						}
						break;

					case 1:
						TextRun textRun = new TextRun(reader);
						runs.addItem(textRun);
						break;

					case 2:
						run = new TextRange(reader);
						phoneticRuns.addItem(run);
						break;

					case 3:
						// A later phoneticPr replaces an earlier one, so only the last is kept.
						phoneticPr = new PhoneticProperties(reader);
						break;

					default:
						// Unknown children are skipped whole, subtree included.
						reader.skip();
						skipToNext = true;
						break;

				}
			}
		} while (true);
	}
	public final void setText(String value)
	{
		text = value;
	}
	public final String getText()
	{
		return text;
	}
	/**
	 * Writes pfx:name around the children in a fixed order; children always use the ssml prefix
	 * regardless of pfx.
	 */
	@Override
	public void writeContent(String pfx, OoxmlRelationshipWriter w, String name)
	{
		w.writeStartElement(pfx, name, null);
		if (text != null)
		{
			writeTextNode("ssml", w, "t", text, true);
		}
		List.Enumerator<TextRun> enumerator = runs.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("ssml", w, "r");
			}
		}
		finally
		{
			// The finally block disposes the enumerator, if it implements IDisposable, even when a
			// child write throws.
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		List.Enumerator<TextRange> phoneticEnumerator = phoneticRuns.iterator();
		try
		{
			while (phoneticEnumerator.hasNext())
			{
				phoneticEnumerator.next().writeContent("ssml", w, "rPh");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(phoneticEnumerator, IDisposable.class))
			{
				phoneticEnumerator.dispose();
			}
		}
		if (phoneticPr != null)
		{
			phoneticPr.writeContent("ssml", w, "phoneticPr");
		}
		w.writeEndElement();
	}
	@Override
	protected void onConstructed()
	{
	}
	/**
	 * Each delegate reports a fixed identifier string. Only phoneticPrSetterDelegate also has a
	 * body, which routes its argument to setPhoneticPr.
	 */
	@Override
	protected void initDelegates()
	{
		runAdder = new TextRun.AddRunPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AddRInternal()";
			}
		};
		runAppender = new TextRun.SetRunPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AppendRInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_REltElementData)";
			}
		};
		runPhoneticAdder = new TextRange.TextRangeAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AddRPhInternal()";
			}
		};
		runPhoneticAppender = new TextRange.TextRangeHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AppendRPhInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PhoneticRunElementData)";
			}
		};
		phoneticPrAdder = new PhoneticProperties.PhoneticAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AddPhoneticPrInternal()";
			}
		};
		phoneticPrSetterDelegate = new PhoneticProperties.PhoneticVisitor()
		{
			@Override
			public void apply(PhoneticProperties data)
			{
				RichTextElement.this.setPhoneticPr(data);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.SetPhoneticPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PhoneticPrElementData)";
			}
		};
	}
	/**
	 * Returns the runs in document order as an array; an element with no r children yields an
	 * empty array.
	 */
	public final TextRun[] getRuns()
	{
		return runs.toArray(new TextRun[0]);
	}

}
