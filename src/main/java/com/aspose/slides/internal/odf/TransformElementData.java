package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

import java.util.ArrayList;

/**
 * One transform of a signature reference (ds:Transform): its Algorithm URI and, for the OPC
 * relationship transform, the relationships it selects (mdssi:RelationshipReference, by SourceId).
 */
public class TransformElementData extends ElementBase
{
	/**
	 * The owner's hook that adds a transform.
	 */
	public abstract static class AddTransformDelegate extends Delegate
	{
		public abstract TransformElementData create();
	}

	/**
	 * The owner's hook that appends a transform read or made elsewhere.
	 */
	public abstract static class AppendTransformDelegate extends Delegate
	{
	}

	private static final NameIndex attributeNames = new NameIndex("Algorithm");
	private static final NameIndex childNames = new NameIndex("RelationshipReference");

	private String algorithm;
	private ArrayList<DigitalSignatureSourceId> sourceIds;
	private DigitalSignatureSourceId.DigitalSignatureSourceIdFactory sourceIdFactory;

	public TransformElementData()
	{
		init();
	}

	public TransformElementData(XmlReader reader)
	{
		parseElement(reader);
	}

	@Override
	protected void resetFields()
	{
		algorithm = null;
		sourceIds = new ArrayList<DigitalSignatureSourceId>();
	}

	public final String getAlgorithm()
	{
		return algorithm;
	}

	public final void setAlgorithm(String value)
	{
		algorithm = value;
	}

	/**
	 * The selected relationships, in document order.
	 */
	public final DigitalSignatureSourceId[] getSourceIds()
	{
		return sourceIds.toArray(new DigitalSignatureSourceId[0]);
	}

	/**
	 * Appends a new, empty relationship reference.
	 */
	public final DigitalSignatureSourceId.DigitalSignatureSourceIdFactory getSourceIdFactory()
	{
		return sourceIdFactory;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			if (attributeNames.indexOf(reader.getLocalName()) == 0 || attributeNames.indexOf(resolveName(reader)) == 0)
			{
				algorithm = reader.getValue();
			}
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skip the reader already stands on the next node, so it is not read again.
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			if (childNames.indexOf(reader.getLocalName()) == 0)
			{
				sourceIds.add(new DigitalSignatureSourceId(reader));
			}
			else
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (algorithm != null)
		{
			writer.writeUriAttribute("Algorithm", algorithm);
		}
		for (DigitalSignatureSourceId sourceId : sourceIds)
		{
			sourceId.writeContent(prefix, writer, "RelationshipReference");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		// Nothing beyond what resetFields sets.
	}

	@Override
	protected void initDelegates()
	{
		sourceIdFactory = new DigitalSignatureSourceId.DigitalSignatureSourceIdFactory()
		{
			@Override
			public DigitalSignatureSourceId create()
			{
				DigitalSignatureSourceId sourceId = new DigitalSignatureSourceId();
				sourceIds.add(sourceId);
				return sourceId;
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_TransformElementData.AddRelationshipReferenceInternal()";
			}
		};
	}
}
