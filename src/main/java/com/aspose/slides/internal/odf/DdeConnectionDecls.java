/*
 * Holds the list of DDE connection declarations found in one container element. parseContent turns
 * each "dde-connection-decl" child into a DdeConnectionDecl built from the same reader, and skips
 * every other child element. writeContent wraps the declarations in the container element and
 * writes each one under the "text" prefix, in the order they were read. resetFields supplies the
 * empty list that parsing appends to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DdeConnectionDecls extends ElementBase
{


	private List<DdeConnectionDecl> declarations;


	private static final NameIndex childNames = new NameIndex(
		"dde-connection-decl");


	public DdeConnectionDecls()
	{
		init();
	}


	public DdeConnectionDecls(XmlReader reader)
	{
		parseElement(reader);
	}


	/**
	 * The container has no attributes of its own, so nothing is read and the reader stays on the
	 * element.
	 */
	private void readAttributes(XmlReader reader)
	{
	}


	@Override
	protected void resetFields()
	{
		declarations = new List<DdeConnectionDecl>();
	}


	@Override
	protected void parseContent(XmlReader reader)
	{
		// Saved so the loop can recognise this element's own closing node among those of nested
		// children.
		String root = reader.getLocalName();
		readAttributes(reader);


		// A self-closing container has no children and no end tag, so the list stays empty.
		if (reader.isEmptyElement())
			return;


		// After a skip the reader already stands on the next node, so no read is needed
		for (boolean eatRead = false; (eatRead && !reader.isEOF()) || reader.read();)
		{
			eatRead = false;


			switch (reader.getNodeType())
			{
				case 1:
					// The DdeConnectionDecl constructor parses the child from this same reader, so
					// the child's content is consumed there before the loop reads on.
					if (childNames.indexOf(reader.getLocalName()) == 0)
						declarations.addItem(new DdeConnectionDecl(reader));


					else
					{
						reader.skip();
						eatRead = true;
					}


					break;


				case 15:
					// Only a node of this type carrying the container's name ends the loop; nodes
					// of the same type for nested elements pass through.
					if (StringExtensions.areEqual(reader.getLocalName(), root))
						return;


					break;
			}
		}
	}


	@Override
	public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String nodeName)
	{
		writer.writeStartElement(namespacePrefix, nodeName, null);


		List.Enumerator<DdeConnectionDecl> enumerator = declarations.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				DdeConnectionDecl declItem = enumerator.next();
				// Each declaration is written with the fixed "text" prefix and the name
				// "dde-connection-decl", whatever prefix the container itself uses.
				declItem.writeContent("text", writer, "dde-connection-decl");
			}
		}
		finally
		{
			// Disposal in finally releases the enumerator even if writing a declaration throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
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
		// Both anonymous subclasses supply only a delegate id string, the single member they
		// override from the empty delegate types.
		this.addFactory = new DdeConnectionDecl.DdeConnectionDeclAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData.AddDdeConnectionDeclInternal()";
			}
		};


		this.appendFactory = new DdeConnectionDecl.DdeConnectionDeclAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData.AppendDdeConnectionDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclElementData)";
			}
		};
	}


	private DdeConnectionDecl.DdeConnectionDeclAppender appendFactory;


	private DdeConnectionDecl.DdeConnectionDeclAdder addFactory;


	public abstract static class DdeConnectionDeclsAppender extends Delegate
	{

	}


	public abstract static class DdeConnectionDeclsAdder extends Delegate
	{

	}
}
