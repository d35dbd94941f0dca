/*
 * Builds XML readers over text and filters strings down to XML-legal characters.
 * createXmlReaderCore picks a namespace manager, preloads any given prefix bindings and wraps the
 * manager in a parser context. When a schema set is given, it also switches on schema validation
 * that reports to one shared handler. stripInvalidXmlChars keeps characters isXmlChar accepts plus
 * well-formed surrogate pairs.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.internal.schema.ValidationEventArgs;
import com.aspose.slides.internal.schema.ValidationEventHandler;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceManager;
import com.aspose.slides.ms.System.Xml.ParserContext;
import com.aspose.slides.ms.System.Xml.ReaderSettings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class XmlUtil
{
	/**
	 * One static handler instance is shared by every reader created here and forwards each event
	 * to onValidationEvent.
	 */
	private static final ValidationEventHandler schemaEventHandler =
		new ValidationEventHandler() {
		@Override
		public void invoke(Object sender, ValidationEventArgs args)
		{
			onValidationEvent(sender, args);
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.Util.XmlUtil.SchemaEventHandler(System.Object,System.Xml.Schema.ValidationEventArgs)";
		}
	};

	static String empty = "";

	public static XmlReader createXmlReader(TextReader reader, SchemaSet schemaSet, SortedList<String, String> namespaces, String contentType, boolean overrideNamespace)
	{
		// This entry point always validates; call createXmlReaderCore directly to pass false.
		return createXmlReaderCore(reader, schemaSet, namespaces, contentType, overrideNamespace, true);
	}

	public static XmlReader createXmlReaderCore(TextReader reader, SchemaSet schemaSet, SortedList<String, String> namespaces, String contentType, boolean overrideNamespace, boolean validate)
	{
		NameTable nameTable = new NameTable();
		// With overrideNamespace, any unbound non-empty prefix resolved later gets a synthetic
		// namespace rather than none; contentType must then be non-empty, or the constructor
		// throws.
		NamespaceManager namespaceManager = overrideNamespace ? new ContentTypeNamespaceWriter(nameTable, contentType) : new NamespaceManager(nameTable);
		if (namespaces != null)
		{
			IGenericEnumerator<KeyValuePair<String, String>> iter = namespaces.iterator();
			try
			{
				while (iter.hasNext())
				{
					KeyValuePair<String, String> namespace1 = iter.next();
					// Bindings are added in the sorted list's key order before the reader exists,
					// so they are in scope from the start of reading.
					namespaceManager.addNamespace(namespace1.getKey(), namespace1.getValue());
				}
			}
			finally
			{
				// Disposal sits in finally so the enumerator is released even when addNamespace
				// throws partway through.
				if (TypeHelper.isInstance(iter, IDisposable.class))
				{
					iter.dispose();
				}
			}
		}
		ParserContext parserContext = new ParserContext(null, namespaceManager, null, 0);
		ReaderSettings settings = new ReaderSettings();
		if (schemaSet != null)
		{
			settings.setValidationType(4);
			settings.getSchemas().add(schemaSet);
			settings.validationEventHandler.add(schemaEventHandler);
		}
		// This setting is applied whether or not a schema set was given.
		settings.setValidate(validate);
		return XmlReader.create(reader, settings, parserContext);
	}

	/**
	 * The builder is sized to the input because the output can only shrink, and a null data throws
	 * NullPointerException at the first length call. Example: a, U+0001, b yields ab. A high
	 * surrogate followed by a non-surrogate is dropped, while that next character is still checked
	 * on its own.
	 */
	public static String stripInvalidXmlChars(String data)
	{
		TextBuilder result = new TextBuilder(data.length());
		int i = 0;
		for (; i < data.length(); i++)
		{
			char ch = data.charAt(i);
			// a valid surrogate pair encodes a character above 0xFFFF
			if (Character.isHighSurrogate(ch) && i + 1 < data.length() && Character.isLowSurrogate(data.charAt(i + 1)))
			{
				result.append(ch);
				result.append(data.charAt(i + 1));
				i++;
			}
			else if (isXmlChar(ch))
			{
				result.append(ch);
			}
		}
		return result.toString();
	}

	// validation events are ignored
	public static void onValidationEvent(Object sender, ValidationEventArgs e)
	{
	}

	/**
	 * Accepts tab, line feed, carriage return, and the ranges 0x20 to 0xD7FF and 0xE000 to 0xFFFD.
	 * Control characters such as 0x01, any lone surrogate, and 0xFFFE and 0xFFFF are therefore
	 * rejected.
	 */
	private static boolean isXmlChar(char ch)
	{
		return ch == 9 /*0x9*/
			|| ch == 10 /*0xA*/
			|| ch == 13 /*0xD*/
			|| ch >= 32 /*0x20*/ && ch <= 55295 /*0xD7FF*/
			|| ch >= 57344 /*0xE000*/ && ch <= 65533 /*0xFFFD*/
			|| ch >= 65536 /*0x10000*/ && ch <= 1114111 /*0x10FFFF*/;
	}

}
