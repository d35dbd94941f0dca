/*
 * Reads and writes an alternate-content element. Its Ignorable, MustUnderstand and ProcessContent
 * attributes are kept as raw strings, its Choice children are collected in document order, and one
 * Fallback child is kept. The reader constructor leads to parseContent, which reads the attributes
 * first and then walks the children. writeContent emits namespace declarations, the three
 * attributes, each choice and then the fallback. The namespaces dictionary and choices list exist
 * only after resetFields runs, so writing, addNamespace and addChoice all need it to have run
 * first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// C# type: mc:CT_AlternateContentElementData
public class AlternateContentElementData extends ElementBase
{
	/**
	 * One table serves both children and attributes. Indices 0 and 1 name the Choice and Fallback
	 * children matched in parseContent, and indices 2 to 4 name the attributes matched in
	 * readAttributes. The case numbers in every switch depend on this order.
	 */
	private static final NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex("Choice", "Fallback", "Ignorable", "MustUnderstand", "ProcessContent"); 
	
	/**
	 * These are set up in initDelegates. The two factories do work, while the appender and setter
	 * objects override only getDelegateId.
	 */
	private ChoiceElement.ChoiceElementFactory choiceCreator;
	private ChoiceElement.ChoiceElementBase choiceAppender;
	private FallbackElement.FallbackElementFactory fallbackCreator;
	private FallbackElement.FallbackElementBase fallbackSetter;
	/**
	 * Holds prefix-to-URI pairs added through addNamespace. Parsing never fills it, because
	 * readAttributes passes over xmlns attributes.
	 */
	private Dictionary<String, String> namespaces;
	private List<ChoiceElement> choices;
	private FallbackElement fallback;
	private String ignorable;
	private String mustUnderstand;
	private String processContent;
	
	public final ChoiceElement.ChoiceElementFactory getChoiceCreator()
	{
		return this.choiceCreator;
	}
	
	public final FallbackElement.FallbackElementFactory getFallbackCreator()
	{
		return this.fallbackCreator;
	}
	
	public final ChoiceElement[] getChoices()
	{
		return choices.toArray(new ChoiceElement[0]);
	}
	
	private ChoiceElement addChoice() 
	{
		ChoiceElement instance = new ChoiceElement();
		this.choices.addItem(instance);
		return instance;
	}
	
	public final FallbackElement getFallback()
	{
		return this.fallback;
	}
	
	/**
	 * Unlike choices, at most one fallback can be created this way. A second call throws instead
	 * of replacing the first.
	 */
	private FallbackElement addFallback()
	{
		if (this.fallback != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <fallback> element can be added.");
		}
		
		this.fallback = new FallbackElement();
		
		return this.fallback;
	}
	
	public AlternateContentElementData()
	{
		this.init();
	}
	
	public AlternateContentElementData(XmlReader reader)
	{
		this.parseElement(reader);
	}
	
	/**
	 * Each attribute is matched first by its name as written and, only if that fails, through
	 * resolveName. Names matching neither lookup are ignored, and so are Choice and Fallback,
	 * because neither switch has a case for them.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Prefixed namespace declarations are skipped so they are never taken for an mc
			// attribute.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
			switch (AlternateContentElementData.elementNames.indexOf(reader.getName()))
			{
				case 2:
				{
					this.ignorable = reader.getValue();
					break;
				}
				case 3:
				{
					this.mustUnderstand = reader.getValue();
					break;
				}
				case 4:
				{
					this.processContent = reader.getValue();
					break;
				}
				default:
				{
					handled = false;
					break;
				}
			}
			if (handled)
			{
				continue;
			}
			switch (AlternateContentElementData.elementNames.indexOf(resolveName(reader)))
			{
				case 2:
				{
					this.ignorable = reader.getValue();
					break;
				}
				case 3:
				{
					this.mustUnderstand = reader.getValue();
					break;
				}
				case 4:
				{
					this.processContent = reader.getValue();
					break;
				}
			}
		}
		// Moves the reader back from the last attribute to the element node, which parseContent
		// needs before it tests isEmptyElement.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// Creates fresh, empty collections and drops any earlier choices and namespaces. The three
		// attribute strings and the fallback are not cleared here.
		this.namespaces = new Dictionary<String, String>();
		this.choices = new List<ChoiceElement>();
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag to find, so parsing stops after
		// the attributes.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknown = false;
		// Each pass reads one node, unless the previous pass skipped an unknown element, because
		// skip has already moved the reader. For
		// <AlternateContent><Choice/><x/><Fallback/></AlternateContent>, the loop builds a choice
		// and skips x without a further read. It then handles Fallback on the node skip left and
		// stops at the matching end tag.
		while (true)
		{
			// a skipped element already leaves the reader on the next node
			if (!(unknown && !reader.isEof() || reader.read()))
			{
				break;
			}
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringUtil.equals(reader.getLocalName(), elementName)))
			{
				break;
			}
			unknown = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			switch (AlternateContentElementData.elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					ChoiceElement instance = new ChoiceElement(reader);
					this.choices.addItem(instance);
					break;
				}
				case 1:
				{
					// A later Fallback child replaces an earlier one here, instead of throwing as
					// addFallback does.
					this.fallback = new FallbackElement(reader);
					break;
				}
				default:
				{
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) 
	{
		writer.writeStartElement(namespace, name, null);
		{
			// Each stored prefix is declared only when the writer does not already resolve its URI
			// to that same prefix, so no repeated xmlns declaration is written.
			Dictionary.Enumerator iterator = this.namespaces.iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair nsItem = (KeyValuePair) iterator.next();
					{
						if (!StringUtil.equals(writer.lookupPrefix((String) nsItem.getValue()), (String) nsItem.getKey()))
						{
							writer.writeQualifiedAttribute("xmlns", (String) nsItem.getKey(), null, (String) nsItem.getValue());
						}
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}
		// Attributes must be written before any child element starts. Each of the three is written
		// only when it is set.
		if (this.ignorable != null)
		{
			writer.writeUriAttribute("mc:Ignorable", this.ignorable);
		}
		if (this.mustUnderstand != null)
		{
			writer.writeUriAttribute("mc:MustUnderstand", this.mustUnderstand);
		}
		if (this.processContent != null)
		{
			writer.writeUriAttribute("mc:ProcessContent", this.processContent);
		}
		{
			// Choices are written in list order and then the fallback, each under the mc prefix
			// whatever namespace this element was given.
			List.Enumerator<ChoiceElement> choiceIterator = this.choices.iterator();
			try
			{
				while (choiceIterator.hasNext())
				{
					ChoiceElement choice = choiceIterator.next();
					{
						choice.writeContent("mc", writer, "Choice");
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(choiceIterator, IDisposable.class))
				{
					((IDisposable)choiceIterator).dispose();
				}
			}
		}
		if (this.fallback != null)
		{
			this.fallback.writeContent("mc", writer, "Fallback");
		}
		
		writer.writeEndElement();
	}
	
	public final void addNamespace(String prefix, String uri)
	{
		{
			this.namespaces.addItem(prefix, uri);
		}
	}
	
	@Override
	protected void onConstructed() 
	{
	
	}
	
	@Override
	protected void initDelegates()
	{
		// create() appends a choice through addChoice. The fallback factory below goes through
		// addFallback, so a second fallback throws.
		this.choiceCreator = new ChoiceElement.ChoiceElementFactory()
		{
			@Override
			public com.aspose.slides.internal.odf.ChoiceElement create()
			{
				return AlternateContentElementData.this.addChoice();
			}
			
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.AddChoiceInternal()";
			}
		};
		
		this.choiceAppender = new ChoiceElement.ChoiceElementBase()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.AppendChoiceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_ChoiceElementData)";
			}
		};
		
		this.fallbackCreator = new FallbackElement.FallbackElementFactory()
		{
			@Override
			public com.aspose.slides.internal.odf.FallbackElement create()
			{
				return AlternateContentElementData.this.addFallback();
			}
			
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.AddFallbackInternal()";
			}
		};
		
		this.fallbackSetter = new FallbackElement.FallbackElementBase()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_FallbackElementData)";
			}
		};
	}
}
