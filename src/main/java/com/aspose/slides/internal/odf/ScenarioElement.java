/*
 * Represents a scenario: a name, optional user and comment text, locked and hidden flags, an
 * optional count, and an ordered list of input-cell children. readAttributes and parseContent fill
 * these from XML, and writeContent writes them back. Each inputCells child is parsed as a
 * CellElement and written out again under the same name. The count uses 4294967295 as its unset
 * value, which resetFields sets and writeContent tests.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ScenarioElement extends ElementBase
{
	/**
	 * Index 0 is the child element inputCells and indices 1 to 6 are attributes; readAttributes
	 * and parseContent switch on these positions.
	 */
	private static final NameIndex SCENARIO_ATTRIBUTES = new NameIndex("inputCells", "name", "locked", "hidden", "count", "user", "comment");
	private List<CellElement> inputCells;
	private CellElement.ValueAddDelegate inputCellsAdder;
	private CellElement.ValueSetter inputCellsAppender;
	private String name;
	private boolean hidden;
	private boolean locked;
	/**
	 * Unsigned 32-bit count held in a long; 4294967295 means absent.
	 */
	private long count;
	private String user;
	private String comment;
	public ScenarioElement()
	{
		init();
	}
	public ScenarioElement(XmlReader reader)
	{
		parseElement(reader);
	}
	public static abstract class InputCellsAppenderBase extends Delegate
	{
	}
	public static abstract class InputCellsFactoryBase extends Delegate
	{
	}
	/**
	 * Uses the same two-step lookup as RowElement: local name first, then resolveName(reader) on a
	 * miss. Declarations with the xmlns prefix and names that miss both times are skipped.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue;
			}			boolean whenResult = true;
			switch(SCENARIO_ATTRIBUTES.indexOf(reader.getAttributeLocalName()))
			{
			case 1:
				{
					name = reader.getAttributeValue();
					break;
				}
			case 2:
				{
					locked = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			case 3:
				{
					hidden = NameValidator.parseBoolean(reader.getAttributeValue());
					break;
				}
			case 4:
				{
					// The mask keeps the result in the range 0 to 4294967295.
					count = ((long)NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL);
					break;
				}
			case 5:
				{
					user = reader.getAttributeValue();
					break;
				}
			case 6:
				{
					comment = reader.getAttributeValue();
					break;
				}
			default:
				whenResult = false;
				break;
			}			if (!whenResult)
			{
				// retry with the resolved attribute name
				switch(SCENARIO_ATTRIBUTES.indexOf(resolveName(reader)))
				{
				case 1:
					{
						name = reader.getAttributeValue();
						break;
					}
				case 2:
					{
						locked = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}
				case 3:
					{
						hidden = NameValidator.parseBoolean(reader.getAttributeValue());
						break;
					}
				case 4:
					{
						count = ((long)NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL);
						break;
					}
				case 5:
					{
						user = reader.getAttributeValue();
						break;
					}
				case 6:
					{
						comment = reader.getAttributeValue();
						break;
					}
				}			}		}
		// Returns to the element node before parseContent tests isEmptyElement.
		reader.moveToElement();
	}
	/**
	 * Clears both flags, sets count to the unset sentinel and starts an empty input-cell list;
	 * name, user and comment are left as they are.
	 */
	@Override
	protected void resetFields()
	{
		locked = false;
		hidden = false;
		count = ((long)(0xffffffFF) & 0xffffffffL);
		inputCells = new List<CellElement>();
	}
	/**
	 * Gathers inputCells children in document order and skips any other child.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elemName = reader.getName();		boolean skipToNext = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		do
		{
			if (!((skipToNext && !reader.isEndElement() || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), elemName))))
				break;
			skipToNext = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (SCENARIO_ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 0:
						{
							CellElement inputCell = new CellElement(reader);
							inputCells.addItem(inputCell);
							break;
						}

					default:
						reader.skip();
						skipToNext = true;
						break;

				}
			}
		} while (true);
	}
	/**
	 * The parameter name is the element's tag, while this.name is the scenario's name attribute.
	 * That attribute is written every time, unlike the optional ones that follow.
	 */
	@Override
	public void writeContent(String pfx, OoxmlRelationshipWriter w, String name)
	{
		w.writeStartElement(pfx, name, null);
		w.writeUriAttribute("name", this.name);
		if (locked)
		{
			w.writeUriAttribute("locked", locked ? "1" : "0");
		}
		if (hidden)
		{
			w.writeUriAttribute("hidden", hidden ? "1" : "0");
		}
		// Only the low 32 bits are compared, so a count of 4294967295 is treated as absent and not
		// written.
		if ((count & 0xffffffffL) != 4294967295L)
		{
			w.writeUriAttribute("count", NameValidator.formatUnsignedInt(count));
		}
		// user and comment are written only when set.
		if (user != null)
			w.writeUriAttribute("user", user);
		if (comment != null)
			w.writeUriAttribute("comment", comment);
		List.Enumerator<CellElement> enumerator = inputCells.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("ssml", w, "inputCells");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		w.writeEndElement();
	}
	@Override
	protected void onConstructed()
	{
	}
	/**
	 * Both delegates supply only identifier strings; neither has a body that touches the
	 * inputCells list.
	 */
	@Override
	protected void initDelegates()
	{
		inputCellsAdder = new CellElement.ValueAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenarioElementData.AddInputCellsInternal()";
			}
		};
		inputCellsAppender = new CellElement.ValueSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenarioElementData.AppendInputCellsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_InputCellsElementData)";
			}
		};
	}

}
