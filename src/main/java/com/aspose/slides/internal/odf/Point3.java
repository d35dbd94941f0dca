/*
 * Holds one point element with three attributes (modelId, type, cxnId) and up to four single child
 * parts (prSet, spPr, t, extLst). Reading fills the attributes, then builds each recognised child
 * from the reader. Writing always emits modelId, emits type and cxnId only when they differ from
 * their reset defaults, and writes the children in the fixed order prSet, spPr, t, extLst,
 * whatever order they were read in. Outside code can create children through the factory
 * delegates, which refuse a second instance, or replace them through the setter delegates. One
 * attrNames table serves both attributes and child tags, split by index range.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Point3 extends ElementBase {
	public abstract static class PointFactory extends Delegate
	{
	}
	
	public abstract static class PointSetter extends Delegate
	{
		public abstract void apply (Point3 v);
	}
	
	/**
	 * Type code for the "node" role. resetFields assigns it as the default, and writeContent
	 * leaves the type attribute out when type equals it.
	 */
	public static final int nodeType = PointRoleMap.parse ("node");
	// Indices 0..3 are child elements, 4..6 are attributes.
		private static final NameIndex attrNames = new NameIndex ("prSet",
			"spPr",
			"t",
			"extLst",
			"modelId",
			"type",
			"cxnId");
	
	/**
	 * Exposes the delegate that replaces the text body; it is null until initDelegates has run.
	 */
	public final TextBodyData.TextBodyVisitor getTextSetter () {
		return textSetter;
	}
	private TextBodyData.TextBodyVisitor textSetter;

	private PresLayoutVarsElement.ElementFactory prSetFactory;
	private PresLayoutVarsElement.ElementSetter prSetSetter;
		/**
		 * Sets the role code directly; setting it to nodeType makes writeContent leave the type
		 * attribute out.
		 */
		public final void setType (int v)
	{
		type = v;
	}
	
	private ShapeProperties.Factory spPrFactory;
	private ShapeProperties.Setter spPrSetter;

	private TextBodyData.TextBodyFactory textFactory;

	private ExtensionCollection.ExtensionFactory extLstFactory;
	private ExtensionCollection.ExtensionSetter extLstSetter;
	private ExtensionList2 extLst;
	private PresLayoutVarsElement prSet;

	private int type;

	/**
	 * resetFields does not reset this field, so it stays null until read or set, and writeContent
	 * writes it in every case.
	 */
	private String modelId;
	
	/**
	 * Defaults to "0", which writeContent treats as absent.
	 */
	private String cxnId;
	private ShapeProperties spPr;
	private TextBodyData textBody;

		
		/**
		 * Creates the prSet child on the first call and throws on any later one, so the point
		 * keeps at most one. The same once-only rule holds in addSpPr, addText and addExtLst.
		 */
		private PresLayoutVarsElement addPrSet ()
		{
			if (prSet != null)
				throw new com.aspose.slides.exceptions.Exception ("Only one <prSet> element can be added.");
			return prSet = new PresLayoutVarsElement ();
		}
	
		private ShapeProperties addSpPr ()
		{
			if (spPr != null)
				throw new com.aspose.slides.exceptions.Exception ("Only one <spPr> element can be added.");
			return spPr = new ShapeProperties ();
		}
	
		private TextBodyData addText ()
		{
			if (textBody != null)
				throw new com.aspose.slides.exceptions.Exception ("Only one <t> element can be added.");
			return textBody = new TextBodyData ();
		}
	
			/**
			 * The set methods replace a child without the once-only check, so a later call
			 * overwrites an earlier one.
			 */
			private void setSpPr (ShapeProperties v)
	{
		spPr = v;
	}
	
	private void setExtLst (ExtensionCollection ext)
	{
		// Expects an ExtensionList2; any other ExtensionCollection subtype fails here with a
		// ClassCastException.
		extLst = (ExtensionList2)ext;
	}
	
	private void setText (TextBodyData v)
	{
		textBody = v;
	}
				
	private ExtensionCollection addExtLst ()
		{
			if (extLst != null)
				throw new com.aspose.slides.exceptions.Exception ("Only one <extLst> element can be added.");
			return extLst = new ExtensionList2 ();
		}
	
				
			public final String getModelId ()
		{
			return modelId;
		}
	
		/**
		 * Only indices 4 to 6 are handled, so an attribute named like a child tag, such as spPr,
		 * is ignored. For example, type="node" parses to nodeType, which writeContent then drops
		 * on output.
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
					case 4:
						modelId = reader.getValue ();
						b = true;
						break;
					case 5:
						type = PointRoleMap.parse (reader.getValue ());
						b = true;
						break;
					case 6:
						cxnId = reader.getValue ();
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
						case 4:
							modelId = reader.getValue ();
							break;
						case 5:
							type = PointRoleMap.parse (reader.getValue ());
							break;
						case 6:
							cxnId = reader.getValue ();
							break;
					}
				}
			}
	
			reader.moveToElement ();
		}
	
	public final void setModelId (String v)
	{
		modelId = v;
	}
	
	public final void setCxnId (String v)
	{
		cxnId = v;
	}
	
		public final PresLayoutVarsElement.ElementFactory getPrSetFactory ()
		{
			return prSetFactory;
		}
	
		@Override
		protected void resetFields ()
		{
									// These defaults pair with the checks in writeContent: a point
									// left at type nodeType and cxnId "0" is written without
									// either attribute.
									type = nodeType;
									cxnId = "0";
		}
	
		public final PresLayoutVarsElement getPrSet ()
		{
			return prSet;
		}
	
		public final ShapeProperties.Factory getSpPrFactory ()
		{
			return spPrFactory;
		}
	
		public final int getType ()
		{
			return type;
		}
	
		public final ShapeProperties getSpPr ()
		{
			return spPr;
		}
	
		public final TextBodyData.TextBodyFactory getTextFactory ()
		{
			return textFactory;
		}
	
		public final TextBodyData getText ()
		{
			return textBody;
		}
	
		public final ExtensionCollection.ExtensionFactory getExtLstFactory ()
		{
			return extLstFactory;
		}
	
		public final ExtensionCollection.ExtensionSetter getExtLstSetter ()
		{
			return extLstSetter;
		}
	
		public final ExtensionCollection getExtLst ()
		{
			return extLst;
		}
	
		@Override
		protected void parseContent (XmlReader reader)
	{
		String elemName = reader.getName ();
		boolean wantMore = false;
	
		readAttributes (reader);
		// A self-closing point keeps only its attributes, and every child stays null.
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
			// Indices 0 to 3 are child tags. A repeated child here overwrites the earlier one
			// instead of throwing as the add methods do. Names at indices 4 to 6 fall to the
			// default branch and are skipped.
			switch (attrNames.indexOf (reader.getLocalName ()))
			{
				case 0:
					prSet = new PresLayoutVarsElement (reader);
					wantMore = false;
					break;
				case 1:
					spPr = new ShapeProperties (reader);
					wantMore = false;
					break;
				case 2:
					textBody = new TextBodyData (reader);
					wantMore = false;
					break;
				case 3:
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
	
						// modelId has no default check and is written every time.
						writer.writeUriAttribute ("modelId", modelId);
	
			if (type != nodeType)
						writer.writeUriAttribute ("type", PointRoleMap.format (type));
	
			if (!"0".equals (cxnId))
						writer.writeUriAttribute ("cxnId", cxnId);
	
	
			// Each child is written only when present, under the dgm prefix with its fixed tag
			// name.
			if (this.prSet != null)
				this.prSet.writeContent ("dgm", writer, "prSet");
	
			if (this.spPr != null)
				this.spPr.writeContent ("dgm", writer, "spPr");
	
			if (this.textBody != null)
				this.textBody.writeContent ("dgm", writer, "t");
	
			if (this.extLst != null)
				this.extLst.writeContent ("dgm", writer, "extLst");
	
			writer.writeEndElement ();
		}
	
		/**
		 * Each factory forwards to its once-only add method, and each setter that overrides a set
		 * method forwards to the matching set method. Every delegate returns a fixed identifier
		 * from getDelegateId.
		 */
		@Override
		protected void initDelegates ()
		{
			prSetFactory = new PresLayoutVarsElement.ElementFactory ()
			{
				@Override
				public PresLayoutVarsElement create ()
				{
					return addPrSet ();
				}
				
				@Override
				public String getDelegateId ()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddPrSetInternal()";
				}
			}
			;
			prSetSetter = new PresLayoutVarsElement.ElementSetter ()
			{
				@Override
				public String getDelegateId ()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetPrSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData)";
				}
			}
			;
			spPrFactory = new ShapeProperties.Factory ()
			{
				@Override
				public ShapeProperties create ()
				{
					return addSpPr ();
				}
				
				@Override
				public String getDelegateId ()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddSpPrInternal()";
				}
			}
			;
			spPrSetter = new ShapeProperties.Setter ()
			{
				@Override
				public void setValue (ShapeProperties v)
				{
					setSpPr (v);
				}
				
				@Override
				public String getDelegateId ()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
				}
			}
			;
			textFactory = new TextBodyData.TextBodyFactory ()
			{
				@Override
				public TextBodyData create ()
				{
					return addText ();
				}
				
				@Override
				public String getDelegateId ()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddTInternal()";
				}
			}
			;
			textSetter = new TextBodyData.TextBodyVisitor ()
			{
				@Override
				public void apply (TextBodyData v)
				{
					setText (v);
				}
				
				@Override
				public String getDelegateId ()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
				}
			}
			;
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
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddExtLstInternal()";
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
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
				}
			}
			;
		}
	
		@Override
		protected void onConstructed ()
		{
		}
	
		/**
		 * Builds an instance through the base-class init path rather than by parsing.
		 */
		public Point3 ()
	{
		init ();
	}
	
	/**
	 * Parses the point element the reader currently stands on.
	 */
	public Point3 (XmlReader reader)
	{
		parseElement (reader);
	}
	
}
