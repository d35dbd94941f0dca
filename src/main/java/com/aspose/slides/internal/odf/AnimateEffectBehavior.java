/*
 * Holds one animate-effect timing element and converts between it and XML. The element has a
 * transition mode, filter and property-list strings, a required common-behavior child and an
 * optional progress child. parseContent reads the attributes through parseAttributes, then the
 * children up to its own end tag. writeContent emits the set attributes, then cBhvr, then
 * progress. A transition of -1 or a null string marks that attribute absent, so it is not written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateEffectBehavior extends ElementBase
{
	private byte transition;
	private String filter;
	private String prLst;

	private AnimVariantElement progress;
	private CommonBehavior behavior;

	private AnimVariantElement.Factory progressProvider;
	private AnimVariantElement.Builder progressSetter;

	/**
	 * Indices 0 and 1 are child names and indices 2 to 4 are attribute names; each switch acts
	 * only on its own range.
	 */
	private static final NameIndex attrNames = new NameIndex(
			"cBhvr",
			"progress",
			"transition",
			"filter",
			"prLst");


	public AnimateEffectBehavior()
	{
		init();
	}

	public AnimateEffectBehavior(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void initDelegates()
	{
		// Routes creation through addProgress, which allows only one progress child.
		progressProvider = new AnimVariantElement.Factory()
		{
			@Override
			public AnimVariantElement create()
			{
				return addProgress();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateEffectBehaviorElementData.AddProgressInternal()";
			}
		};

		progressSetter = new AnimVariantElement.Builder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateEffectBehaviorElementData.SetProgressInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
			}
		};
	}

	@Override
	protected void onConstructed()
	{
		behavior = new CommonBehavior();
	}

	/**
	 * Matches each attribute by qualified name, then by the resolveName result, and drops unknown
	 * ones; the transition text becomes a byte through ModeConverter.parse.
	 */
	private void parseAttributes(XmlReader reader)
	{
		boolean handled;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			handled = true;
			switch (attrNames.indexOf(reader.getName()))
			{
				case 2: transition = ModeConverter.parse(reader.getValue()); break;
				case 3: filter = reader.getValue(); break;
				case 4: prLst = reader.getValue(); break;
				default: handled = false; break;
			}

			if (handled)
				continue;

			switch (attrNames.indexOf(resolveName(reader)))
			{
				case 2: transition = ModeConverter.parse(reader.getValue()); break;
				case 3: filter = reader.getValue(); break;
				case 4: prLst = reader.getValue(); break;
			}
		}

		// Returns the reader to the element, so the empty-element test and child reads in
		// parseContent start from it.
		reader.moveToElement();
	}

	/**
	 * Throws rather than replacing; parseContent assigns progress directly without this check.
	 */
	private AnimVariantElement addProgress()
	{
		if (progress != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <progress> element can be added.");

		return (progress = new AnimVariantElement());
	}

	@Override
	protected void resetFields()
	{
		transition = -1;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		boolean needNext = false;
		// Read before attribute navigation moves the reader; the loop uses it to detect its own
		// end tag.
		String ownerName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// right after a skip the reader already stands on the next node
		while ((needNext && !reader.isEOF()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), ownerName))
				break;

			needNext = false;

			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			switch (attrNames.indexOf(reader.getLocalName()))
			{
				case 0: behavior = new CommonBehavior(reader); break;
				case 1: progress = new AnimVariantElement(reader); break;
				// After skip the reader already stands on the next node, and needNext keeps the
				// loop header from reading past it.
				default: needNext = true; reader.skip(); break;
			}
		}
	}

	@Override
	public void writeContent(String writerPrefix, OoxmlRelationshipWriter writer, String childName)
	{
		String prefix = "p";
		writer.writeStartElement(writerPrefix, childName, null);

		if (transition != -1)
		{
			String name = ModeConverter.format(transition);

			writer.writeUriAttribute("transition", name);
		}

		if (filter != null)
			writer.writeUriAttribute("filter", filter);

		if (prLst != null)
			writer.writeUriAttribute("prLst", prLst);

		// Always written, relying on the behavior that onConstructed creates or that parsing
		// replaces.
		behavior.writeContent(prefix, writer, "cBhvr");

		if (progress != null)
		{
			progress.writeContent(prefix, writer, "progress");
		}

		writer.writeEndElement();
	}



	/**
	 * Returns -1 when no transition attribute was read or set.
	 */
	public final byte getTransition()
	{
		return transition;
	}

	public final void setTransition(byte value)
	{
		transition = value;
	}

	public final String getFilter()
	{
		return filter;
	}

	public final void setFilter(String value)
	{
		filter = value;
	}

	public final String getPrLst()
	{
		return prLst;
	}

	public final void setPrLst(String value)
	{
		prLst = value;
	}

	public final AnimVariantElement getProgress()
	{
		return progress;
	}

	public final CommonBehavior getBehavior()
	{
		return behavior;
	}

}
