/*
 * Holds an element with six text attributes (axis, ptType, hideLastTrans, st, cnt, step) and an
 * optional single extLst child. All attribute values stay as raw strings. resetFields gives each a
 * default, readAttributes overwrites the ones present, and writeContent emits only those whose
 * text differs from that default. The extLst child is built while parsing or through the factory
 * delegate, which allows only one, and it is written last under the dgm prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationOf extends ElementBase {
	// Index 0 is the child element, the rest are attributes.
		private static final NameIndex attrNames = new NameIndex ("extLst",
			"axis",
			"ptType",
			"hideLastTrans",
			"st",
			"cnt",
			"step");
	
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private ExtensionCollection.ExtensionSetter extLstSetter;
	private ExtensionList2 extLst;
	
	/**
	 * The six attribute fields keep the text exactly as read; nothing here parses them into
	 * numbers or booleans.
	 */
	private String axis;
	private String ptType;
	private String hideLastTrans;
	private String st;
	private String cnt;
	private String step;
	
	
		/**
		 * Creates the extLst child once. A second call throws because one already exists, whether
		 * it came from parsing or from an earlier call.
		 */
		private ExtensionCollection addExtLst ()
		{
			if (extLst != null)
				throw new com.aspose.slides.exceptions.Exception ("Only one <extLst> element can be added.");
			return extLst = new ExtensionList2 ();
		}
	
	private void setExtLst (ExtensionCollection ext)
	{
		// Expects an ExtensionList2; any other ExtensionCollection subtype fails here with a
		// ClassCastException.
		extLst = (ExtensionList2)ext;
	}
		
			public final void setAxis (String v)
		{
			axis = v;
		}
	
		/**
		 * Handles indices 1 to 6. An attribute named extLst matches index 0, which has no case, so
		 * it is ignored. Namespace declarations are skipped, and later duplicates overwrite
		 * earlier values.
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
					case 1:
						axis = reader.getValue ();
						b = true;
						break;
					case 2:
						ptType = reader.getValue ();
						b = true;
						break;
					case 3:
						hideLastTrans = reader.getValue ();
						b = true;
						break;
					case 4:
						st = reader.getValue ();
						b = true;
						break;
					case 5:
						cnt = reader.getValue ();
						b = true;
						break;
					case 6:
						step = reader.getValue ();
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
						case 1:
							axis = reader.getValue ();
							break;
						case 2:
							ptType = reader.getValue ();
							break;
						case 3:
							hideLastTrans = reader.getValue ();
							break;
						case 4:
							st = reader.getValue ();
							break;
						case 5:
							cnt = reader.getValue ();
							break;
						case 6:
							step = reader.getValue ();
							break;
					}
				}
			}
	
			reader.moveToElement ();
		}
	
	public final String getSt ()
	{
		return st;
	}
	
	public final String getCnt ()
	{
		return cnt;
	}
	
	public final String getStep ()
	{
		return step;
	}
	
		/**
		 * writeContent compares against these exact strings to decide which attributes to leave
		 * out.
		 */
		@Override
		protected void resetFields ()
		{
									axis = "none";
									ptType = "all";
									hideLastTrans = "true";
									st = "1";
									cnt = "0";
									step = "1";
		}
	
		@Override
		protected void parseContent (XmlReader reader)
	{
		String elemName = reader.getName ();
		boolean wantMore = false;
	
		readAttributes (reader);
		// An empty element keeps the defaults for any attribute it did not carry and leaves extLst
		// null.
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
			// Only extLst is read as a child, and a repeat replaces the earlier one. Every other
			// element, including one named like an attribute, is skipped.
			switch (attrNames.indexOf (reader.getLocalName ()))
			{
				case 0:
					extLst = new ExtensionList2 (reader);
					wantMore = false;
					break;
				default:
					reader.skip ();
					wantMore = true;
			}
		}
		while (true);
	}
	
		@Override
		public void writeContent (String ns, OoxmlRelationshipWriter writer, String elemName)
		{
			writer.writeStartElement (ns, elemName, null);
			// The comparisons are on text, not value. st="01" differs from "1" and is written,
			// while st="1" is dropped even though it was present in the input.
			if (!"none".equals (axis))
				writer.writeUriAttribute ("axis", axis);
	
			if (!"all".equals (ptType))
						writer.writeUriAttribute ("ptType", ptType);
	
			if (!"true".equals (hideLastTrans))
						writer.writeUriAttribute ("hideLastTrans", hideLastTrans);
	
			if (!"1".equals (st))
						writer.writeUriAttribute ("st", st);
	
			if (!"0".equals (cnt))
						writer.writeUriAttribute ("cnt", cnt);
	
			if (!"1".equals (step))
						writer.writeUriAttribute ("step", step);
	
	
			if (this.extLst != null)
				this.extLst.writeContent ("dgm", writer, "extLst");
	
			writer.writeEndElement ();
		}
	
		/**
		 * The factory goes through addExtLst's once-only check, while the setter replaces extLst
		 * through setExtLst. Both return fixed identifiers from getDelegateId.
		 */
		@Override
		protected void initDelegates ()
		{
			extLstFactory = new ExtensionCollection.ExtensionFactory ()
			{
				@Override
				public ExtensionCollection create ()
				{
					return addExtLst ();
				}
				
				@Override
				public String getDelegateId ()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PresentationOfElementData.AddExtLstInternal()";
				}
			}
			;
			extLstSetter = new ExtensionCollection.ExtensionSetter ()
			{
				@Override
				public void setExtension (ExtensionCollection ext)
				{
					setExtLst (ext);
				}
				
				@Override
				public String getDelegateId ()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PresentationOfElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
				}
			}
			;
		}
	
		@Override
		protected void onConstructed ()
		{
		}
	
	public final String getAxis ()
	{
		return axis;
	}
	
	public final String getPtType ()
	{
		return ptType;
	}
	
	public final String getHideLastTrans ()
	{
		return hideLastTrans;
	}
	
		/**
		 * Builds an instance through the base-class init path rather than by parsing.
		 */
		public PresentationOf ()
	{
		init ();
	}
	
		/**
		 * Parses the element the reader currently stands on.
		 */
		public PresentationOf (XmlReader reader)
	{
		parseElement (reader);
	}
}
