/*
 * Holds an element with a type attribute, parsed through TickMath into an int, and a val attribute
 * kept as text; the element has no child elements. readAttributes fills the two fields,
 * parseContent skips anything inside the element, and writeContent emits both attributes every
 * time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Param extends ElementBase {
	public abstract static class ParamFactory extends Delegate
	{
	}
	
	public abstract static class ParamSetter extends Delegate
	{
	}
	
		private static final NameIndex attrNames = new NameIndex ("type",
			"val");
	
	/**
	 * Read with TickMath.parse and turned back into text with TickMath.format when written;
	 * resetFields sets it to 0.
	 */
	private int type;
	/**
	 * Raw text of the val attribute; resetFields does not touch it, so it stays null unless the
	 * attribute was read.
	 */
	private String value;
	
		/**
		 * Matches each non-namespace attribute first by local name, then by the name the base
		 * class resolves; a later duplicate overwrites the earlier value.
		 */
		private void readAttributes (XmlReader reader)
		{
			boolean b;
			
			while (reader.moveToNextAttribute ())
			{
				if ("xmlns".equals (reader.getPrefix ()))
				{
					continue;
				}
	
				switch (attrNames.indexOf (reader.getLocalName ()))
				{
					case 0:
						type = TickMath.parse (reader.getValue ());
						b = true;
						break;
					case 1:
						value = reader.getValue ();
						b = true;
						break;
					default:
						b = false;
						break;
				}
	
				if (!b)
				{
					// Retry with the name resolved by the base class.
					switch (attrNames.indexOf (resolveName (reader)))
					{
						case 0:
							type = TickMath.parse (reader.getValue ());
							break;
						case 1:
							value = reader.getValue ();
							break;
					}
				}
			}
	
			reader.moveToElement ();
		}
	
		@Override
		protected void resetFields ()
		{
						type = 0;
		}
	
		@Override
		protected void parseContent (XmlReader reader)
	{
		String elemName = reader.getName ();
		boolean wantMore = false;
	
		readAttributes (reader);
		// A self-closing element stops after its attributes are read.
		if (reader.isEmptyElement ()) return;
		do
		{
			// After a skip the reader may already stand on the next node.
			if (!wantMore || reader.isEndOfElement ())
			{
				if (!reader.read ())
				{
					return;
				}
			}
			if
			(
				reader.getNodeType () == 15 /* EndElement */ &&
					StringExtensions.equals (reader.getName (), elemName)
			)
			{
				break;
			}
			if (reader.getNodeType () != 1 /* Element */)
			{
				wantMore = false;
				continue;
			}
			// This element has no child elements; everything is skipped.
				attrNames.indexOf (reader.getName ());
				reader.skip ();
				wantMore = true;
		}
		while (true);
	}
	
		/**
		 * Neither attribute is checked against a default, so a type of 0 is still written.
		 */
		@Override
		public void writeContent (String ns, OoxmlRelationshipWriter writer, String elemName)
		{
			writer.writeStartElement (ns, elemName, null);
	
			writer.writeUriAttribute ("type", TickMath.format (type));
			writer.writeUriAttribute ("val", value);
	
			writer.writeEndElement ();
		}
	
		@Override
		protected void initDelegates ()
		{
		}
	
		@Override
		protected void onConstructed ()
		{
		}
	
		public Param ()
	{
		init ();
	}
		public Param (XmlReader reader)
	{
		parseElement (reader);
	}
	
	public final int getType ()
	{
		return type;
	}
	
	public final String getValue ()
	{
		return value;
	}
}
