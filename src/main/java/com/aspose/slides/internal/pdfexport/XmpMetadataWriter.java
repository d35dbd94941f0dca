/*
 * Builds the XMP metadata packet for the PDF as one string, encodes it as UTF-8 and writes it as
 * the data of a metadata stream object. The packet uses the same document-info values as the Info
 * dictionary, grouped into xmp, dc and pdf descriptions. A pdfaid or pdfuaid identification block
 * is added depending on the compliance level. The element helpers drop any element whose content
 * is empty, so missing values leave no empty tags.
 */
package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.common.XmlNames;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;

public class XmpMetadataWriter extends PdfStreamObject
{

	public XmpMetadataWriter(PdfExportContext context)
	{
		super(context);
	}

	/**
	 * Only levels 1 and 2 map to a suffix; write calls this only after isPdfACompliant, which is
	 * true for exactly those two levels.
	 */
	private static String getConformanceSuffix(int compliance)
	{
		switch (compliance)
		{
			case 1:
				return "A";
			case 2:
				return "B";
			default:
				throw new ArgumentOutOfRangeException("compliance");
		}
	}

	/**
	 * DateTime.MIN_VALUE counts as no date and yields an empty string; other values use the "s"
	 * pattern with a literal Z appended.
	 */
	public static String formatDateElement(String tag, DateTime value)
	{
		return DateTime.areEqual(value, DateTime.MIN_VALUE) ? StringUtil.EMPTY : element(tag, StringUtil.EMPTY, StringUtil.concat(value.format("s"), "Z"));
	}

	public static String simpleElement(String tag, String content)
	{
		return element(tag, StringUtil.EMPTY, content);
	}

	/**
	 * Null or empty content returns an empty string, which also empties every element wrapped
	 * around it. A newline follows the opening tag when the content starts with "<", and precedes
	 * the closing tag when it ends with ">". So simpleElement("a", "x") gives <a>x</a> plus a
	 * newline, and wrapping that in "b" puts newlines after <b> and after </a>.
	 */
	public static String element(String tag, String attributes, String content)
	{
		if (!StringHelper.hasText(content))
		{
			return StringUtil.EMPTY;
		}
		else
		{
			String openTag = StringUtil.concat("<", tag, attributes.length() == 0 ? StringUtil.EMPTY : StringUtil.concat(" ", attributes));
			String openTagEnd = StringUtil.concat(">", StringUtil.startsWith(content, "<") ? "\n" : StringUtil.EMPTY);
			String body = StringUtil.concat(content, !StringUtil.endsWith(content, ">") ? StringUtil.EMPTY : "\n");
			String closeTag = StringUtil.concat("</", tag, ">\n");
			return StringUtil.concat(openTag, openTagEnd, body, closeTag);
		}
	}

	/**
	 * Only &, < and > are replaced, so "a<b" becomes "a&lt;b"; null or empty text is returned
	 * unchanged.
	 */
	private static String escape(String text)
	{
		if (!StringHelper.hasText(text))
		{
			return text;
		}
		else
		{
			// Ampersands must be replaced first. Otherwise the &lt; and &gt; inserted below would
			// become &amp;lt; and &amp;gt;.
			text = StringUtil.replace(text, "&", "&amp;");
			text = StringUtil.replace(text, "<", "&lt;");
			text = StringUtil.replace(text, ">", "&gt;");
			return text;
		}
	}

	@Override
	public void write(PdfWriter writer)
	{
		// the begin attribute carries the UTF-8 byte order mark
		String header = StringUtil.format("<?xpacket begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n", Encoding.getUtf8().getString(new byte[]{-17, -69, -65}));
		XmlNames info = context.getDocumentInfo();
		String xmpDescription = element("rdf:Description", "rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\"", StringUtil.concat(formatDateElement("xmp:CreateDate", info.getXmlSpaceAttr()), formatDateElement("xmp:ModifyDate", info.getXmlLangAttr()), simpleElement("xmp:CreatorTool", escape(info.getComment()))));
		String dcDescription = element("rdf:Description", "rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"", StringUtil.concat(simpleElement("dc:format", "application/pdf"), simpleElement("dc:title", simpleElement("rdf:Alt", element("rdf:li", "xml:lang=\"x-default\"", escape(info.getName())))), simpleElement("dc:creator", simpleElement("rdf:Seq", simpleElement("rdf:li", escape(info.getEncoding())))), simpleElement("dc:description", simpleElement("rdf:Alt", element("rdf:li", "xml:lang=\"x-default\"", escape(info.getValue()))))));
		String pdfDescription = element("rdf:Description", "rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\"", StringUtil.concat(simpleElement("pdf:Keywords", escape(info.getLocalPart())), simpleElement("pdf:Producer", escape(info.getNamespacePrefix()))));
		String complianceDescription = StringUtil.EMPTY;
		String complianceAttributes;
		// Level 3 is not PDF/A, so it takes the else branch; level 0 leaves the compliance block
		// empty.
		if (context.isPdfACompliant())
		{
			String complianceContent = StringUtil.concat(simpleElement("pdfaid:part", "1"), simpleElement("pdfaid:conformance", getConformanceSuffix(context.getOptions().getComplianceLevel())));
			complianceAttributes = "rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\"";
			complianceDescription = element("rdf:Description", complianceAttributes, complianceContent);
		}
		else if (context.getOptions().getComplianceLevel() == 3)
		{
			String complianceContent = simpleElement("pdfuaid:part", "1");
			complianceAttributes = "rdf:about=\"\" xmlns:pdfuaid=\"http://www.aiim.org/pdfua/ns/id/\"";
			complianceDescription = element("rdf:Description", complianceAttributes, complianceContent);
		}

		String packet = StringUtil.concat(header, element("x:xmpmeta", "xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"PDFNet\"", element("rdf:RDF", "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"", StringUtil.concat(xmpDescription, dcDescription, pdfDescription, complianceDescription))), "<?xpacket end=\"w\"?>\n");
		// The packet is complete before encoding; super.write comes last so the stream object is
		// written after its data is set.
		byte[] bytes = Encoding.getUtf8().getBytes(packet);
		writeData(bytes, 0, bytes.length);
		super.write(writer);
	}

	@Override
	public void writeDictionary(PdfWriter writer)
	{
		writer.writeEntry("/Type", "/Metadata");
		writer.writeEntry("/Subtype", "/XML");
	}
}
