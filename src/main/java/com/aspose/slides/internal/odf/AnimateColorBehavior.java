/*
 * Holds one animate-color timing element and converts between it and XML. The element has color
 * space and rotation direction attributes, a required common-behavior child, and optional by, from
 * and to children. parseContent reads the two attributes through parseAttributes, then walks the
 * children until its own end tag, building each child from the shared reader. writeContent emits
 * the set attributes, then cBhvr, by, from and to in that order. The add methods behind the
 * provider delegates create each optional child at most once, while parsing assigns children
 * directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateColorBehavior extends ElementBase
{
	/**
	 * -1 when absent; otherwise the byte code from ColorModels.parseModel, which formatModel turns
	 * back into text on output.
	 */
	private byte colorSpace;
	/**
	 * -1 when absent; otherwise the byte code from RotationDirection.fromName, which toName turns
	 * back into text on output.
	 */
	private byte direction;

	private ColorElementData from;
	private ColorElementData to;
	private AnimateColorTransform by;
	private CommonBehavior behavior;

	/**
	 * The providers hand out the optional children through addBy, addFrom and addTo, so through
	 * them each child can be created only once.
	 */
	private AnimateColorTransform.AnimateColorTransformFactory byProvider;
	private ColorElementData.ColorSupplier fromProvider;
	private ColorElementData.ColorSupplier toProvider;
	private AnimateColorTransform.ParentBase bySetter;
	private ColorElementData.ColorDelegateBase fromSetter;
	private ColorElementData.ColorDelegateBase toSetter;

	/**
	 * Indices 0 to 3 name child elements and indices 4 and 5 name attributes. by, from and to
	 * appear here only as children, so attributes with those names fall to the default branches
	 * and are ignored.
	 */
	private static final NameIndex attrNames = new NameIndex(
			"cBhvr",
			"by",
			"from",
			"to",
			"clrSpc",
			"dir");

	public AnimateColorBehavior()
	{
		init();
	}

	public AnimateColorBehavior(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void initDelegates()
	{
		byProvider = new AnimateColorTransform.AnimateColorTransformFactory()
		{
			@Override
			public AnimateColorTransform create()
			{
				return addBy();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddByInternal()";
			}
		};

		bySetter = new AnimateColorTransform.ParentBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.SetByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLByAnimateColorTransformElementData)";
			}
		};

		fromProvider = new ColorElementData.ColorSupplier()
		{
			@Override
			public ColorElementData getColor()
			{
				return addFrom();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddFromInternal()";
			}
		};

		fromSetter = new ColorElementData.ColorDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.SetFromInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
			}
		};

		toProvider = new ColorElementData.ColorSupplier()
		{
			@Override
			public ColorElementData getColor()
			{
				return addTo();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddToInternal()";
			}
		};

		toSetter = new ColorElementData.ColorDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
			}
		};
	}

	@Override
	protected void onConstructed()
	{
		behavior = new CommonBehavior();
	}

	/**
	 * Only clrSpc and dir are recognised, and namespace declarations are skipped. Each attribute
	 * is matched by its qualified name first, then by the name from resolveName, and anything else
	 * is dropped.
	 */
	private void parseAttributes(XmlReader reader)
	{
		boolean handled = false;
		String value;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			handled = true;
			switch (attrNames.indexOf(reader.getName()))
			{
				case 4:
					value = reader.getValue();
					colorSpace = ColorModels.parseModel(value);
					break;
				case 5:
					value = reader.getValue();
					direction = RotationDirection.fromName(value);
					break;
				default: handled = false; break;
			}

			if (handled)
				continue;

			switch (attrNames.indexOf(resolveName(reader)))
			{
				case 4:
					value = reader.getValue();
					colorSpace = ColorModels.parseModel(value);
					break;
				case 5:
					value = reader.getValue();
					direction = RotationDirection.fromName(value);
					break;
			}
		}

		// Puts the reader back on the element, so the isEmptyElement check and the read calls in
		// parseContent start from the element itself.
		reader.moveToElement();
	}

	/**
	 * Throws rather than replacing an existing by child; addFrom and addTo apply the same rule to
	 * their own fields.
	 */
	private AnimateColorTransform addBy()
	{
		if (by != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <by> element can be added.");

		return (by = new AnimateColorTransform());
	}

	private ColorElementData addFrom()
	{
		if (from != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <from> element can be added.");

		return (from = new ColorElementData());
	}

	private ColorElementData addTo()
	{
		if (to != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <to> element can be added.");

		return (to = new ColorElementData());
	}

	/**
	 * Only the two byte attributes need markers; the child fields stay null until they are added
	 * or parsed.
	 */
	@Override
	protected void resetFields()
	{
		colorSpace = -1;
		direction = -1;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		boolean needNext = false;
		// Taken before attribute navigation moves the reader, and compared with each end tag so
		// the loop stops at this element's close.
		String ownerName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no children to read, and reading further would consume the
		// parent's content.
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

			// A repeated child of the same name replaces the earlier one, because these
			// assignments do no count check.
			switch (attrNames.indexOf(reader.getLocalName()))
			{
				case 0: behavior = new CommonBehavior(reader); break;
				case 1: by = new AnimateColorTransform(reader); break;
				case 2: from = new ColorElementData(reader); break;
				case 3: to = new ColorElementData(reader); break;
				// Skipping leaves the reader on the following node, so needNext makes the loop
				// header examine that node without calling read first.
				default: needNext = true; reader.skip(); break;
			}
		}
	}

	@Override
	public void writeContent(String writerPrefix, OoxmlRelationshipWriter writer, String childName)
	{
		// Children are written with prefix "p" regardless of writerPrefix.
		String prefix = "p";
		writer.writeStartElement(writerPrefix, childName, null);

		if (colorSpace != -1)
		{
			String name = ColorModels.formatModel(colorSpace);

			writer.writeUriAttribute("clrSpc", name);
		}

		if (direction != -1)
		{
			String name = RotationDirection.toName(direction);

			writer.writeUriAttribute("dir", name);
		}

		// cBhvr is always written and needs a non-null behavior; onConstructed provides an empty
		// one, and a parsed cBhvr replaces it.
		behavior.writeContent(prefix, writer, "cBhvr");

		if (by != null)
		{
			by.writeContent(prefix, writer, "by");
		}

		if (from != null)
		{
			from.writeContent(prefix, writer, "from");
		}

		if (to != null)
		{
			to.writeContent(prefix, writer, "to");
		}

		writer.writeEndElement();
	}



	public final CommonBehavior getBehavior()
	{
		return behavior;
	}

	public final byte getColorSpace()
	{
		return colorSpace;
	}

	public final void setColorSpace(byte value)
	{
		colorSpace = value;
	}

	public final byte getDirection()
	{
		return direction;
	}

	public final void setDirection(byte value)
	{
		direction = value;
	}

	public final ColorElementData getFrom()
	{
		return from;
	}

	public final ColorElementData getTo()
	{
		return to;
	}

	public final AnimateColorTransform getBy()
	{
		return by;
	}

	/**
	 * Each of these getters returns a delegate built in initDelegates; invoking it runs the
	 * matching add method with its once-only check.
	 */
	public final ColorElementData.ColorSupplier getFromAdder()
	{
		return fromProvider;
	}

	public final ColorElementData.ColorSupplier getToAdder()
	{
		return toProvider;
	}

	public final AnimateColorTransform.AnimateColorTransformFactory getByAdder()
	{
		return byProvider;
	}

}
