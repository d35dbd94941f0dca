/*
 * Holds a form column: its name, control-implementation, label and text-style-name attributes,
 * plus an ordered list of child controls. Each child is one of text, textarea, formatted-text,
 * number, date, combobox, listbox or checkbox. parseContent reads the attributes, then builds each
 * recognised child straight from the reader and appends it to columns. createColumnControl instead
 * builds an empty control by name and appends it. writeContent writes the attributes and then each
 * stored control in list order, using the stored element name to choose the cast. The shared
 * controlNames table drives all of these lookups.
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

public class ColumnElement extends ElementBase
{
	/**
	 * Indices 0 to 7 are child control names, and indices 8 to 11 are attribute names. The case
	 * numbers in parseAttributes, parseContent, createColumnControl and writeContent all depend on
	 * this order.
	 */
	private static final NameIndex controlNames = new NameIndex("text", "textarea", "formatted-text", "number", "date", "combobox", "listbox", "checkbox", "form:name", "form:control-implementation", "form:label",
		"form:text-style-name");
		
	private String name;
	
	private String controlImplementation;
	
	private String label;
	
	private String textStyleName;
	
	/**
	 * Each entry pairs an element name with its control object, kept in document order.
	 * writeContent relies on the name to choose the control's type.
	 */
	private List<AnimationChildNode> columns;
	
	private AnimationChildNode.NamedValueFactory addColumnControlDelegate;
	
	public ColumnElement()
	{
		init();
	}
	
	public ColumnElement(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}
	
	/**
	 * Builds a control with default values for the given element name, appends it to columns and
	 * returns that same entry. A name outside indices 0 to 7 throws; for example "form:name", at
	 * index 8, gives "Wrong element: form:name".
	 */
	private AnimationChildNode createColumnControl(String name)
	{
		AnimationChildNode namedValue;
		switch (controlNames.indexOf(name))
		{
			case 0:
				namedValue = new AnimationChildNode("text", new OdfFormControl());
				break;
			case 1:
				namedValue = new AnimationChildNode("textarea", new FormTextareaElement());
				break;
			case 2:
				namedValue = new AnimationChildNode("formatted-text", new FormattedTextElement());
				break;
			case 3:
				namedValue = new AnimationChildNode("number", new FormNumberElement());
				break;
			case 4:
				namedValue = new AnimationChildNode("date", new DateElement());
				break;
			case 5:
				namedValue = new AnimationChildNode("combobox", new PropertiesForm());
				break;
			case 6:
				namedValue = new AnimationChildNode("listbox", new ListboxElement());
				break;
			case 7:
				namedValue = new AnimationChildNode("checkbox", new CheckboxElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		// The entry is appended before it is returned, so later changes the caller makes to its
		// control object appear in the written output.
		columns.addItem(namedValue);
		return namedValue;
	}
	
	private void parseAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}
			boolean matched = true;
			switch (controlNames.indexOf(xmlReader.getName()))
			{
				case 8:
					name = xmlReader.getValue();
					break;
				case 9:
					controlImplementation = xmlReader.getValue();
					break;
				case 10:
					label = xmlReader.getValue();
					break;
				case 11:
					textStyleName = xmlReader.getValue();
					break;
				default:
					matched = false;
					break;
			}
			if (!matched)
			{
				// Retry with the namespace-resolved attribute name
				switch (controlNames.indexOf(resolveName(xmlReader)))
				{
					case 8:
						name = xmlReader.getValue();
						break;
					case 9:
						controlImplementation = xmlReader.getValue();
						break;
					case 10:
						label = xmlReader.getValue();
						break;
					case 11:
						textStyleName = xmlReader.getValue();
						break;
					default:
						break;
				}
			}
		}
		xmlReader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// columns starts as a new empty list, which both createColumnControl and parseContent
		// append to.
		columns = new List<>();
	}
	
	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		String value = xmlReader.getLocalName();
		parseAttributes(xmlReader);
		// An empty element has no children and no end tag, so the loop must not run.
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is not read again
		for (boolean ignoreElement = false; (ignoreElement && !xmlReader.isEOF()) || xmlReader.read();)
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), value))
			{
				break;
			}
			if (xmlReader.getNodeType() == XmlNodeKind.Element)
			{
				switch (controlNames.indexOf(xmlReader.getLocalName()))
				{
					case 0:
						// Each recognised control is parsed by its reader constructor, which
						// consumes the whole child element, and is then appended in document
						// order.
						AnimationChildNode namedValue = new AnimationChildNode("text", new OdfFormControl(xmlReader));
						columns.addItem(namedValue);
						ignoreElement = false;
						continue;
					case 1:
						AnimationChildNode namedValue2 = new AnimationChildNode("textarea", new FormTextareaElement(xmlReader));
						columns.addItem(namedValue2);
						ignoreElement = false;
						continue;
					case 2:
						AnimationChildNode namedValue3 = new AnimationChildNode("formatted-text", new FormattedTextElement(xmlReader));
						columns.addItem(namedValue3);
						ignoreElement = false;
						continue;
					case 3:
						AnimationChildNode namedValue4 = new AnimationChildNode("number", new FormNumberElement(xmlReader));
						columns.addItem(namedValue4);
						ignoreElement = false;
						continue;
					case 4:
						AnimationChildNode namedValue5 = new AnimationChildNode("date", new DateElement(xmlReader));
						columns.addItem(namedValue5);
						ignoreElement = false;
						continue;
					case 5:
						AnimationChildNode namedValue6 = new AnimationChildNode("combobox", new PropertiesForm(xmlReader));
						columns.addItem(namedValue6);
						ignoreElement = false;
						continue;
					case 6:
						AnimationChildNode namedValue7 = new AnimationChildNode("listbox", new ListboxElement(xmlReader));
						columns.addItem(namedValue7);
						ignoreElement = false;
						continue;
					case 7:
						AnimationChildNode namedValue8 = new AnimationChildNode("checkbox", new CheckboxElement(xmlReader));
						columns.addItem(namedValue8);
						ignoreElement = false;
						continue;
				}
				// Unknown child elements are skipped together with their subtrees.
				xmlReader.skip();
				ignoreElement = true;
			}
			else
			{
				// Text, whitespace and other non-element nodes only clear the flag, so the next
				// pass reads again.
				ignoreElement = false;
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter relations, String name)
	{
		// Attributes are written first because they must come before any child control element.
		relations.writeStartElement(prefix, name, null);
		if (this.name != null)
		{
			relations.writeUriAttribute("form:name", this.name);
		}
		if (controlImplementation != null)
		{
			relations.writeUriAttribute("form:control-implementation", controlImplementation);
		}
		if (label != null)
		{
			relations.writeUriAttribute("form:label", label);
		}
		if (textStyleName != null)
		{
			relations.writeUriAttribute("form:text-style-name", textStyleName);
		}
		List.Enumerator<AnimationChildNode> enumerator = columns.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode columnNode = enumerator.next();
				// An entry whose name is not at indices 0 to 7 matches no case and is not written.
				switch (controlNames.indexOf(columnNode.getName()))
				{
					case 0:
						((OdfFormControl)columnNode.getValue()).writeContent("form", relations, columnNode.getName());
						break;
					case 1:
						((FormTextareaElement)columnNode.getValue()).writeContent("form", relations, columnNode.getName());
						break;
					case 2:
						((FormattedTextElement)columnNode.getValue()).writeContent("form", relations, columnNode.getName());
						break;
					case 3:
						((FormNumberElement)columnNode.getValue()).writeContent("form", relations, columnNode.getName());
						break;
					case 4:
						((DateElement)columnNode.getValue()).writeContent("form", relations, columnNode.getName());
						break;
					case 5:
						((PropertiesForm)columnNode.getValue()).writeContent("form", relations, columnNode.getName());
						break;
					case 6:
						((ListboxElement)columnNode.getValue()).writeContent("form", relations, columnNode.getName());
						break;
					case 7:
						((CheckboxElement)columnNode.getValue()).writeContent("form", relations, columnNode.getName());
						break;
				}
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable, and this happens
			// even if a control's write throws.
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		relations.writeEndElement();
	}
	
	@Override
	protected void onConstructed()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		// Exposes createColumnControl as a factory keyed by element name, together with an
		// identifier string for the operation.
		addColumnControlDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name)
			{
				return ColumnElement.this.createColumnControl(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ColumnElementData.AddColumnControlInternal(System.String)";
			}
		};
	}
	
	public abstract static class SetColumnsDelegate extends Delegate
	{
	}
	
	public abstract static class AddColumnDelegate extends Delegate
	{
	}
}
