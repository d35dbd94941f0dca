package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 <summary>
 Class SignatureLine.
 Fields:
 extType
 isSignatureLine
 id
 provId
 signingInstructionsSet
 allowComments
 showSignDate
 suggestedSigner
 suggestedSigner2
 suggestedSignerEmail
 signingInstructions
 addlXml
 sigProvUrl
 </summary>
 */
public class SignatureLine extends ElementBase
{
	/** <summary>Empty GUID used as the default signature identifier.</summary> */
	public static final Guid emptyGuidValue = Guid.empty.copy();

	/** <summary>Empty GUID used as the default provider identifier.</summary> */
	public static final Guid emptyGuidRef = Guid.empty.copy();

	/** <summary>The names</summary> */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("v:ext", "issignatureline", "id", "provid", "signinginstructionsset", "allowcomments", "showsigndate", "o:suggestedsigner", "o:suggestedsigner2", "o:suggestedsigneremail", "signinginstructions", "addlxml", "sigprovurl");

	/** <summary>Gets or sets the signature provider URL.</summary> */
	private String sigProvUrl;

	/** <summary>Gets or sets whether signing instructions are set.</summary> */
	private int signingInstructionsSet;

	/** <summary>Gets or sets whether comments are allowed.</summary> */
	private int allowComments;

	/** <summary>Gets or sets whether the sign date is shown.</summary> */
	private int showSignDate;

	/** <summary>Gets or sets the suggested signer.</summary> */
	private String suggestedSigner;

	/** <summary>Gets or sets the type of the extension.</summary> */
	private int extType;

	/** <summary>Gets or sets the suggested signer2.</summary> */
	private String suggestedSigner2;

	/** <summary>Gets or sets the is signature line.</summary> */
	private int isSignatureLine;

	/** <summary>Gets or sets the suggested signer email.</summary> */
	private String suggestedSignerEmail;

	/** <summary>Gets or sets the signing instructions.</summary> */
	private String signingInstructions;

	/** <summary>Gets or sets the additional XML.</summary> */
	private String addlXml;

	/** <summary>Gets or sets the identifier.</summary> */
	private Guid signatureId;

	/** <summary>Gets or sets the provider identifier.</summary> */
	private Guid providerId;

	/** <summary>Initializes a new instance of the <see cref="SignatureLine"/> class.</summary> */
	public SignatureLine()
	{
		// resetFields copies the empty GUIDs into these objects instead of assigning new ones, so
		// both must exist before init runs.
		this.signatureId = new Guid();
		this.providerId = new Guid();
		this.init();
	}

	/**
	 <summary>Initializes a new instance of the <see cref="SignatureLine" /> class.</summary>
	 <param name="reader">The reader.</param>
	 */
	public SignatureLine(XmlReader reader)
	{
		// These are allocated before parsing for the same reason as in the other constructor.
		this.signatureId = new Guid();
		this.providerId = new Guid();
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

			boolean processed = true;

			// Names such as o:suggestedsigner are matched with their prefix as written. A
			// different prefix matches only through the resolveName lookup below.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
				{
					this.extType = ExtConverter.parse(reader.getValue());
					break;
				}

				case 1:
				{
					this.isSignatureLine = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 2:
				{
					// id and provid are parsed as GUIDs and replace the objects set up in the
					// constructor.
					this.signatureId = new Guid(reader.getValue());
					break;
				}

				case 3:
				{
					this.providerId = new Guid(reader.getValue());
					break;
				}

				case 4:
				{
					this.signingInstructionsSet = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 5:
				{
					this.allowComments = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 6:
				{
					this.showSignDate = BooleanFlag2.parse(reader.getValue());
					break;
				}

				case 7:
				{
					// Text attributes are stored exactly as written.
					this.suggestedSigner = reader.getValue();
					break;
				}

				case 8:
				{
					this.suggestedSigner2 = reader.getValue();
					break;
				}

				case 9:
				{
					this.suggestedSignerEmail = reader.getValue();
					break;
				}

				case 10:
				{
					this.signingInstructions = reader.getValue();
					break;
				}

				case 11:
				{
					this.addlXml = reader.getValue();
					break;
				}

				case 12:
				{
					this.sigProvUrl = reader.getValue();
					break;
				}

				default:
				{
					processed = false;
					break;
				}
			}

			if (!processed)
			{
				// This fallback is used only when the written name found no match. Names unknown
				// both ways leave their fields unchanged.
				switch (ATTRIBUTE_NAMES.indexOf(this.resolveName(reader)))
				{
					case 0:
					{
						this.extType = ExtConverter.parse(reader.getValue());
						break;
					}

					case 1:
					{
						this.isSignatureLine = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 2:
					{
						this.signatureId = new Guid(reader.getValue());
						break;
					}

					case 3:
					{
						this.providerId = new Guid(reader.getValue());
						break;
					}

					case 4:
					{
						this.signingInstructionsSet = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 5:
					{
						this.allowComments = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 6:
					{
						this.showSignDate = BooleanFlag2.parse(reader.getValue());
						break;
					}

					case 7:
					{
						this.suggestedSigner = reader.getValue();
						break;
					}

					case 8:
					{
						this.suggestedSigner2 = reader.getValue();
						break;
					}

					case 9:
					{
						this.suggestedSignerEmail = reader.getValue();
						break;
					}

					case 10:
					{
						this.signingInstructions = reader.getValue();
						break;
					}

					case 11:
					{
						this.addlXml = reader.getValue();
						break;
					}

					case 12:
					{
						this.sigProvUrl = reader.getValue();
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	/** <summary>Resets the fields.</summary> */
	@Override
	protected void resetFields()
	{
		// A zero flag or a GUID equal to the empty value counts as absent when writing.
		this.extType = 0;
		this.isSignatureLine = 0;
		// The empty values are copied into this instance's own GUID objects rather than assigned.
		emptyGuidValue.copyTo(this.signatureId);
		emptyGuidRef.copyTo(this.providerId);
		this.signingInstructionsSet = 0;
		this.allowComments = 0;
		this.showSignDate = 0;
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

		// An empty element has no end tag, so parsing stops here.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skip the reader already stands on the next node, so no read is needed then.
		boolean skipRead = false;
		// After a skip the reader is already on the next node. At end of input read() returns
		// false and the loop ends.
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;

			switch (reader.getNodeType())
			{
				// 15 is XmlNodeType.EndElement and 1 below is XmlNodeType.Element. Every child
				// element is skipped whole, so only this element's end tag can match.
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
	 <summary>Writes the content.</summary>
	 <param name="idPrefix">The identifier prefix.</param>
	 <param name="aWriter">A writer.</param>
	 <param name="name">The name.</param>
	 */
	@Override
	public void writeContent(String idPrefix, OoxmlRelationshipWriter aWriter, String name)
	{
		aWriter.writeStartElement(idPrefix, name, null);

		if (this.extType != 0)
		{
			aWriter.writeUriAttribute("v:ext", ExtConverter.format(this.extType));
		}

		if (this.isSignatureLine != 0)
		{
			aWriter.writeUriAttribute("issignatureline", BooleanFlag2.format(this.isSignatureLine));
		}

		// An id equal to emptyGuidValue is left out. Otherwise the formatted text is upper-cased
		// and wrapped in braces, so "ab12" is written as "{AB12}".
		if (Guid.notEquals(this.signatureId, emptyGuidValue))
		{
			aWriter.writeUriAttribute("id", StringUtil.concat("{", StringUtil.toUpper(NameValidator.formatGuid(this.signatureId.copy())), "}"));
		}

		// provid follows the same rule, compared against emptyGuidRef.
		if (Guid.notEquals(this.providerId, emptyGuidRef))
		{
			aWriter.writeUriAttribute("provid", StringUtil.concat("{", StringUtil.toUpper(NameValidator.formatGuid(this.providerId.copy())), "}"));
		}

		if (this.signingInstructionsSet != 0)
		{
			aWriter.writeUriAttribute("signinginstructionsset", BooleanFlag2.format(this.signingInstructionsSet));
		}

		if (this.allowComments != 0)
		{
			aWriter.writeUriAttribute("allowcomments", BooleanFlag2.format(this.allowComments));
		}

		if (this.showSignDate != 0)
		{
			aWriter.writeUriAttribute("showsigndate", BooleanFlag2.format(this.showSignDate));
		}

		// Null text fields are left out, but an empty string is still written.
		if (this.suggestedSigner != null)
		{
			// This attribute and the next two are written with the o: prefix. Apart from v:ext,
			// the rest have no prefix.
			aWriter.writeUriAttribute("o:suggestedsigner", this.suggestedSigner);
		}

		if (this.suggestedSigner2 != null)
		{
			aWriter.writeUriAttribute("o:suggestedsigner2", this.suggestedSigner2);
		}

		if (this.suggestedSignerEmail != null)
		{
			aWriter.writeUriAttribute("o:suggestedsigneremail", this.suggestedSignerEmail);
		}

		if (this.signingInstructions != null)
		{
			aWriter.writeUriAttribute("signinginstructions", this.signingInstructions);
		}

		if (this.addlXml != null)
		{
			aWriter.writeUriAttribute("addlxml", this.addlXml);
		}

		if (this.sigProvUrl != null)
		{
			aWriter.writeUriAttribute("sigprovurl", this.sigProvUrl);
		}

		aWriter.writeEndElement();
	}

	/** <summary>Nothing to do for this element.</summary> */
	@Override
	protected void onConstructed()
	{
	}

	/** <summary>Initializes the delegates.</summary> */
	@Override
	protected void initDelegates()
	{
	}
}
