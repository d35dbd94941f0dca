package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 <summary>
 Class ConnectorLink.
 Fields:
 extType
 idSrc
 idDest
 idCntr
 </summary>
 */
public class ConnectorLink extends ElementBase
{
	public abstract static class ConnectionFactory extends Delegate
	{
		/**
		 * Returns a new link. The implementation in RelationTable also adds that link to the
		 * table.
		 */
		public abstract ConnectorLink createConnection();
	}

	public abstract static class ConnectionBase extends Delegate
	{
	}

	/** <summary>The names</summary> */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("v:ext", "idsrc", "iddest", "idcntr");

	/** <summary>Gets or sets the identifier source.</summary> */
	private String idSrc;

	/** <summary>Gets or sets the type of the extension.</summary> */
	private int extType;

	/** <summary>Gets or sets the identifier destination.</summary> */
	private String idDest;

	/** <summary>Gets or sets the connector identifier.</summary> */
	private String idCntr;

	/** <summary>Initializes a new instance of the <see cref="ConnectorLink"/> class.</summary> */
	public ConnectorLink()
	{
		this.init();
	}

	/**
	 <summary>Initializes a new instance of the <see cref="ConnectorLink" /> class.</summary>
	 <param name="reader">The reader.</param>
	 */
	public ConnectorLink(XmlReader reader)
	{
		this.parseElement(reader);
	}

	/**
	 <summary>Parses the attributes.</summary>
	 <param name="reader">The reader.</param>
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// The qualified name is tried first. When it gives no match, the default branch
			// retries with resolveName, and names unknown both ways are ignored.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
				{
					this.extType = ExtConverter.parse(reader.getValue());
					break;
				}

				case 1:
				{
					// The ids are stored as written, without parsing or checking.
					this.idSrc = reader.getValue();
					break;
				}

				case 2:
				{
					this.idDest = reader.getValue();
					break;
				}

				case 3:
				{
					this.idCntr = reader.getValue();
					break;
				}

				default:
				{
					switch (ATTRIBUTE_NAMES.indexOf(this.resolveName(reader)))
					{
						case 0:
						{
							this.extType = ExtConverter.parse(reader.getValue());
							break;
						}

						case 1:
						{
							this.idSrc = reader.getValue();
							break;
						}

						case 2:
						{
							this.idDest = reader.getValue();
							break;
						}

						case 3:
						{
							this.idCntr = reader.getValue();
							break;
						}
					}
					
					break;
				}
			}
		}

		reader.moveToElement();
	}

	/** <summary>Resets the fields.</summary> */
	@Override
	protected void resetFields()
	{
		this.extType = 0;
	}

	/**
	 <summary>Sets the type of the extension.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setExtType(int value)
	{
		this.extType = value;
	}

	/**
	 <summary>Parses the content.</summary>
	 <param name="reader">The reader.</param>
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String closingTagName = reader.getLocalName();

		this.parseAttributes(reader);

		// An empty element has no end tag to wait for, so it returns here.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skip the reader already stands on the next node, so no read is needed then.
		boolean skipRead = false;
		// After a skip the reader is already on the next node. At end of input read() returns
		// false and the loop stops.
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				// 15 is XmlNodeType.EndElement and 1 below is XmlNodeType.Element. Every child
				// element is skipped with its subtree, so the first matching end tag is this
				// element's.
				case 15:
				{
					if (StringUtil.areEqual(reader.getLocalName(), closingTagName))
					{
						return;
					}

					break;
				}

				case 1:
				{
					switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
					{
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

	/**
	 <summary>Sets the identifier source.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setIdSrc(String value)
	{
		idSrc = value;
	}

	/**
	 <summary>Writes the content.</summary>
	 <param name="idPrefix">The identifier prefix.</param>
	 <param name="aWriter">A writer.</param>
	 <param name="name">The name.</param>
	 */
	@Override
	public void writeContent(String idPrefix, OoxmlRelationshipWriter aWriter, String name)
	{
		aWriter.writeStartElement(idPrefix, name, null);

		// A zero extType counts as absent and is not written.
		if (this.extType != 0)
		{
			aWriter.writeUriAttribute("v:ext", ExtConverter.format(this.extType));
		}

		// A null id is left out, while an empty string is still written as an empty attribute.
		if (this.idSrc != null)
		{
			aWriter.writeUriAttribute("idsrc", this.idSrc);
		}

		if (this.idDest != null)
		{
			aWriter.writeUriAttribute("iddest", this.idDest);
		}

		if (this.idCntr != null)
		{
			aWriter.writeUriAttribute("idcntr", this.idCntr);
		}

		aWriter.writeEndElement();
	}

	/** <summary>Nothing to do for this element.</summary> */
	@Override
	protected void onConstructed()
	{
	}

	/**
	 <summary>Sets the connector identifier.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setIdCntr(String value)
	{
		this.idCntr = value;
	}

	/** <summary>Initializes the delegates.</summary> */
	@Override
	protected void initDelegates()
	{
	}

	public final String getIdSrc()
	{
		return this.idSrc;
	}

	/**
	 <summary>Sets the identifier destination.</summary>
	 <param name="value">The value.</param>
	 */
	public final void setIdDest(String value)
	{
		this.idDest = value;
	}

	public final String getIdDest()
	{
		return this.idDest;
	}
}
