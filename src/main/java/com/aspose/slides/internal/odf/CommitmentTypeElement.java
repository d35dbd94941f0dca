package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.cd;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;

public class CommitmentTypeElement extends ElementBase
{
	private String allSignedDataObjects;
	private CommitmentIdentifierElement commitmentTypeId;

	/**
	 * These are child element names, not attributes; this element reads no attributes.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"CommitmentTypeId", "AllSignedDataObjects");

	public final void setAllSignedDataObjects(String value)
	{
		allSignedDataObjects = value;
	}

	public final CommitmentIdentifierElement getCommitmentTypeId()
	{
		return commitmentTypeId;
	}

	public static abstract class CommitmentTypeCreator extends c_2
	{
		public abstract CommitmentTypeElement createCommitmentType();
	}

	public static abstract class CommitmentTypeSetter extends c_2
	{
	}

	public CommitmentTypeElement()
	{
		init();
	}

	public CommitmentTypeElement(cd baseReader)
	{
		parseElement(baseReader);
	}

	private void parseAttributes(cd reader)
	{
	}

	@Override
	protected void onConstructed()
	{
		// writeContent writes this unconditionally, so it starts as an empty element rather than
		// null.
		commitmentTypeId = new CommitmentIdentifierElement();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(cd reader)
	{
		String baseUri = reader.long__2();
		parseAttributes(reader);
		if (reader.float__2())
			return;
		boolean go = false;
		do 
		{
			if (!(go && !reader.while__2() || reader.aD_()))
				break;
			go = false;
			if (reader.else__2() == 15 && p.new__5(reader.long__2(), baseUri))
				return;
			if (reader.else__2() != 1) // Element?
				continue;
			switch (attributeNames.indexOf(reader.long__2()))
			{
				case 0:
				{
					commitmentTypeId = new CommitmentIdentifierElement(reader);
					break;
				}
				case 1:
				{
					// The first native__2() result is kept alone if float__2() is then true.
					// Otherwise it is combined with each further native__2() result until
					// else__2() returns 15.
					allSignedDataObjects = reader.native__2();
					if (reader.float__2())
						break;
					while (reader.else__2() != 15)
					{
						reader.aD_();
						allSignedDataObjects = p.do__32(allSignedDataObjects, reader.native__2());
					}
					break;
				}
				default:
				{
					reader.import__2();
					go = true;
					break;
				}
			}
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		commitmentTypeId.writeContent("xd", writer, "CommitmentTypeId");
		// Written even when allSignedDataObjects was never set.
		writeTextNode("xd", writer, "AllSignedDataObjects", allSignedDataObjects, false);
		writer.writeEndElement();
	}
}
