/*
 * Holds an ordered list of variable declarations read from a container element that has no
 * attributes. parseContent turns each child whose local name is variable-decl into a VariableDecl2
 * and skips any other child. writeContent writes the stored declarations back, in the order they
 * were read, inside an element named by the caller. initDelegates assigns delegate objects that
 * each supply a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class VariableDecls extends ElementBase
{
	/**
	 * Single-entry table, so only index 0 selects a declaration child.
	 */
	private static final NameIndex childNames = new NameIndex("variable-decl");
	private List<VariableDecl2> variableDecls;

	public VariableDecls()
	{
		init();
	}

	public VariableDecls(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void resetFields()
	{
		// A fresh list on each reset, so declarations gathered earlier are dropped.
		variableDecls = new List<VariableDecl2>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read() is needed then
		for (boolean subtreeEmpty = false; (subtreeEmpty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName));)
		{
			subtreeEmpty = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// Matching is by local name, so the child's prefix does not matter. With three
			// variable-decl children and one other child, the list ends with three items and the
			// other child is skipped.
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0: // variable-decl
					variableDecls.addItem(new VariableDecl2(reader));
					break;

				default:
					reader.skip();
					subtreeEmpty = true;
					break;
			}
		}
	}

	

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, (String)null);
		// Each declaration is written with prefix text and element name variable-decl, whatever
		// prefix it had when read.
		List.Enumerator<VariableDecl2> se = variableDecls.iterator();
		try
		{
			while (se.hasNext())
				se.next().writeContent("text", writer, "variable-decl");
		}
		finally
		{
			// Disposal runs in the finally block, so the enumerator is released even if a child
			// write throws.
			if (TypeHelper.isInstanceOf(se, IDisposable.class))
				se.dispose();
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
		// Each anonymous delegate overrides only getDelegateId, returning a fixed identifier
		// string.
		variableDeclAdder = new VariableDecl2.VariableDeclAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData.AddVariableDeclInternal()";
			}
		};

		variableDeclAppender = new VariableDecl2.VariableDeclAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData.AppendVariableDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclElementData)";
			}
		};
	}

	/**
	 * These delegate types have no members of their own.
	 */
	public static abstract class VariableDeclsAppender extends com.aspose.slides.ms.System.Delegate

	{
	}

	public static abstract class VariableDeclsAdder extends com.aspose.slides.ms.System.Delegate

	{
	}

	private VariableDecl2.VariableDeclAdder variableDeclAdder;
	private VariableDecl2.VariableDeclAppender variableDeclAppender;
}
