/*
 * Models a scenarios container: current and show index attributes, an sqref attribute, and an
 * ordered list of child scenario elements. parseContent reads the attributes, then builds a
 * ScenarioElement for each child named "scenario" and skips every other child. writeContent emits
 * the attributes that differ from their defaults and then each stored scenario in list order.
 * resetFields supplies those defaults and creates the list that parseContent appends to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ScenariosElement extends ElementBase
{
	public ScenariosElement()
	{
		init();
	}

	public ScenariosElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}
	
	private long currentScenario;
	private long showScenario;
	private String sqRef;
	private List<ScenarioElement> scenarios;
	
	public static abstract class ScenarioSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void set(ScenariosElement element);
	}

	public static abstract class ScenarioAdder extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * Position 0 is the child element name "scenario" and positions 1 to 3 are attribute names;
	 * parseAttributes handles only 1 to 3, and parseContent handles only 0.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeTable = new com.aspose.slides.internal.util.NameIndex(
		"scenario",
		"current",
		"show",
		"sqref");

	private ScenarioElement.InputCellsFactoryBase addScenarioDelegate;
	private ScenarioElement.InputCellsAppenderBase appendScenarioDelegate;
	
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not data attributes, so they
			// are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			int handled = 0;
			switch (attributeTable.indexOf(reader.getName()))
			{
				case 1:
				{
					// Parsed as unsigned 32-bit and widened without sign, so the value can reach
					// 4294967295 without turning negative.
					currentScenario = Integer.toUnsignedLong(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()));
					handled = 1;
					break;
				}

				case 2:
				{
					showScenario = Integer.toUnsignedLong(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()));
					handled = 1;
					break;
				}

				case 3:
				{
					sqRef = reader.getValue();
					handled = 1;
					break;
				}
			}

			// If the raw name matched nothing, the resolveName form is tried instead; a "scenario"
			// attribute matches neither switch and is ignored.
			if (handled == 0)
			{
				switch (attributeTable.indexOf(resolveName(reader)))
				{
					case 1:
					{
						currentScenario = Integer.toUnsignedLong(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()));
						break;
					}

					case 2:
					{
						showScenario = Integer.toUnsignedLong(com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()));
						break;
					}

					case 3:
					{
						sqRef = reader.getValue();
						break;
					}
				}
			}
		}

		// Returns the reader to the element node so parseContent can test isEmptyElement and read
		// the children.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// Integer.toUnsignedLong(-1) is 4294967295, the value writeContent treats as unset and
		// leaves out.
		currentScenario = Integer.toUnsignedLong(-1);
		showScenario = Integer.toUnsignedLong(-1);
		scenarios = new List<ScenarioElement>();
	}
	
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String containerName = reader.getLocalName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node
		boolean skipRead = false;

		// While skipRead is set, read() is not called, so the node skip() landed on is processed;
		// the loop ends at EOF or at the end tag whose local name equals the container's.
		while (
			(skipRead && !reader.isEof() || reader.read()) &&
			(
				reader.getNodeType() != XmlNodeKind.EndElement ||
				com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), containerName) == false
			)
		)
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				// Only element nodes (kind 1) are examined; text, whitespace and comments fall
				// through to the next read.
				case 1:
				{
					String qName = reader.getLocalName();
					switch (attributeTable.indexOf(qName))
					{
						case 0:
						{
							// Each scenario child is parsed by ScenarioElement's reader
							// constructor and appended, which keeps document order; skipRead stays
							// false, so the next pass calls read().
							ScenarioElement part = new ScenarioElement(reader);
							scenarios.addItem(part);
							break;
						}
						// Unknown children are skipped with their subtree, and skipRead stops the
						// next pass from reading past the node skip() moved to.
						default:
						{
							reader.skip();
							skipRead = true;
							break;
						}
					}

					break;
				}
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);

		// The value is masked to 32 bits and compared with 4294967295; for example current="2" is
		// written, while the reset value is not.
		if ((currentScenario & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute(
				"current",
				com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(currentScenario));

		if ((showScenario & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute(
				"show",
				com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(showScenario));

		// resetFields does not assign sqRef, so it stays null, and is not written, unless an
		// attribute supplied it.
		if (sqRef != null)
			writer.writeUriAttribute("sqref", sqRef);

		// Children are written with the fixed prefix "ssml" and element name "scenario", whatever
		// prefix this element itself was given.
		List.Enumerator<ScenarioElement> enumerator = scenarios.iterator();
		try
		{
			while (enumerator.hasNext())
				enumerator.next().writeContent("ssml", writer, "scenario");
		}
		finally
		{
			// The enumerator is disposed only if it implements IDisposable, and the finally block
			// does this even when writing a child throws.
			if (com.aspose.slides.internal.runtime.Operators.isType(enumerator, IDisposable.class))
				enumerator.dispose();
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
		// Both delegate objects override only getDelegateId, returning an identifier string; no
		// other behaviour is defined for them here.
		addScenarioDelegate = new ScenarioElement.InputCellsFactoryBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenariosElementData.AddScenarioInternal()";
			}
		};
		appendScenarioDelegate = new ScenarioElement.InputCellsAppenderBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenariosElementData.AppendScenarioInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenarioElementData)";
			}
		};
	}
	
}
