/*
 * Holds an XML element with an optional name attribute and an ordered list of child elements of
 * nine kinds. Each child is kept as an AnimationChildNode that pairs its tag name with a typed
 * data object. Parsing reads the name attribute, then walks the body and builds a data object for
 * each recognised tag, skipping any other element. Writing emits the name only when it is
 * non-empty, then writes each child in list order under the dgm prefix. The childTags table drives
 * reading, adding and writing alike, so each index must map to the same class in all three
 * switches.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LayoutChildren extends ElementBase {
	public abstract static class ChildFactory extends Delegate
	{
	}
	
	public abstract static class ChildSetter extends Delegate
	{
	}
	
	// Child element names; index 9 is the "name" attribute.
		private static final NameIndex childTags = new NameIndex ("alg",
			"shape",
			"presOf",
			"constrLst",
			"ruleLst",
			"forEach",
			"layoutNode",
			"choose",
			"extLst",
			"name");
	
		private String name;
	
	private AnimationChildNode.NamedValueFactory childFactory;
	/**
	 * Children in input order; repeats of a tag are kept as separate entries. Only resetFields
	 * assigns this list, so every method that uses it depends on that reset having run first.
	 */
	private List<AnimationChildNode> children;
	
		
		/**
		 * Creates an empty data object for the tag, wraps it with the tag name, appends it and
		 * returns the node for the caller to fill. Any name outside indices 0 to 8, including
		 * "name" at index 9, throws with the name in the message and appends nothing.
		 */
		private AnimationChildNode addChild (String name)
		{
			AnimationChildNode v;
			switch (childTags.indexOf (name))
			{
				case 0:
					v = new AnimationChildNode ("alg",
						new AlgorithmElementData ());
					break;
				case 1:
					v = new AnimationChildNode ("shape",
						new ShapeElementData ());
					break;
				case 2:
					v = new AnimationChildNode ("presOf",
						new PresentationOf ());
					break;
				case 3:
					v = new AnimationChildNode ("constrLst",
						new ConstraintsElementData ());
					break;
				case 4:
					v = new AnimationChildNode ("ruleLst",
						new RuleListElementData ());
					break;
				case 5:
					v = new AnimationChildNode ("forEach",
						new ForEachElementData ());
					break;
				case 6:
					v = new AnimationChildNode ("layoutNode",
						new LayoutNodeElementData ());
					break;
				case 7:
					v = new AnimationChildNode ("choose",
						new ChooseElementData ());
					break;
				case 8:
					v = new AnimationChildNode ("extLst",
						new ExtensionList2 ());
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception (StringExtensions.concat ("Wrong element: ", name));
			}
			
			children.addItem (v);
	
			return v;
		}
	
		/**
		 * Keeps only the name attribute and skips namespace declarations; if the name attribute
		 * matches more than once, the last value wins.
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
	
				switch (childTags.indexOf (reader.getLocalName ()))
				{
					case 9:
						name = reader.getValue ();
						b = true;
						break;
					default:
						b = false;
						break;
				}
	
				if (!b)
				{
					// Retry with the name resolved by the base class.
					switch (childTags.indexOf (resolveName (reader)))
					{
						case 9:
							name = reader.getValue ();
							break;
					}
				}
			}
	
			// Moves back from the attributes to the element node, so the isEmptyElement check and
			// the later reads act on the element itself.
			reader.moveToElement ();
		}
	
		@Override
		protected void resetFields ()
		{
			name = "";
			children = new List<AnimationChildNode> ();
		}
	
		@Override
		protected void parseContent (XmlReader reader)
	{
		String elemName = reader.getName ();
		boolean wantMore = false;
	
		readAttributes (reader);
		if (reader.isEmptyElement ()) return;
		do
		{
			// After a skip the reader may already stand on the next node.
			if (!wantMore || reader.isEndOfElement ())
			{
				// Running out of input before the closing tag ends parsing with whatever children
				// were read so far.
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
			// Text, whitespace and other non-element nodes are passed over, and the next turn does
			// a fresh read.
			if (reader.getNodeType () != 1 /* Element */)
			{
				wantMore = false;
				continue;
			}
				
			// Each recognised tag passes the reader to that child type's reader constructor.
			// Clearing wantMore makes the next turn read before it inspects a node.
			switch (childTags.indexOf (reader.getLocalName ()))
			{
				case 0:
					children.addItem
					(
						new AnimationChildNode
						(
							"alg",
							new AlgorithmElementData (reader)
						)
					);
					wantMore = false;
					break;
				case 1:
					children.addItem
					(
						new AnimationChildNode
						(
							"shape",
							new ShapeElementData (reader)
						)
					);
					wantMore = false;
					break;
				case 2:
					children.addItem
					(
						new AnimationChildNode
						(
							"presOf",
							new PresentationOf (reader)
						)
					);
					wantMore = false;
					break;
				case 3:
					children.addItem
					(
						new AnimationChildNode
						(
							"constrLst",
							new ConstraintsElementData (reader)
						)
					);
					wantMore = false;
					break;
				case 4:
					children.addItem
					(
						new AnimationChildNode
						(
							"ruleLst",
							new RuleListElementData (reader)
						)
					);
					wantMore = false;
					break;
				case 5:
					children.addItem
					(
						new AnimationChildNode
						(
							"forEach",
							new ForEachElementData (reader)
						)
					);
					wantMore = false;
					break;
				case 6:
					children.addItem
					(
						new AnimationChildNode
						(
							"layoutNode",
							new LayoutNodeElementData (reader)
						)
					);
					wantMore = false;
					break;
				case 7:
					children.addItem
					(
						new AnimationChildNode
						(
							"choose",
							new ChooseElementData (reader)
						)
					);
					wantMore = false;
					break;
				case 8:
					children.addItem
					(
						new AnimationChildNode
						(
							"extLst",
							new ExtensionList2 (reader)
						)
					);
					wantMore = false;
					break;
				// Unknown elements are skipped whole. So is a child element literally named
				// "name", because index 9 has no case here. Setting wantMore lets the loop inspect
				// the node that skip landed on.
				default:
					reader.skip ();
					wantMore = true;
					break;
			}
		}
		while (true);
	}
	
		/**
		 * Children are always written with the dgm prefix and their stored tag name, whatever ns
		 * this element itself uses.
		 */
		@Override
		public void writeContent (String ns, OoxmlRelationshipWriter writer, String elemName)
		{
			writer.writeStartElement (ns, elemName, null);
			// The empty string set by resetFields means no name, so the attribute is written only
			// after a name was read.
			if (!"".equals (name))
				writer.writeUriAttribute ("name", name);
	
			for (AnimationChildNode c: children)
			{
				switch (childTags.indexOf (c.getName ()))
				{
					case 0:
						((AlgorithmElementData)c.getValue ()).writeContent ("dgm", writer, c.getName ());
						break;
					case 1:
						((ShapeElementData)c.getValue ()).writeContent ("dgm", writer, c.getName ());
						break;
					case 2:
						((PresentationOf)c.getValue ()).writeContent ("dgm", writer, c.getName ());
						break;
					case 3:
						((ConstraintsElementData)c.getValue ()).writeContent ("dgm", writer, c.getName ());
						break;
					case 4:
						((RuleListElementData)c.getValue ()).writeContent ("dgm", writer, c.getName ());
						break;
					case 5:
						((ForEachElementData)c.getValue ()).writeContent ("dgm", writer, c.getName ());
						break;
					case 6:
						((LayoutNodeElementData)c.getValue ()).writeContent ("dgm", writer, c.getName ());
						break;
					case 7:
						((ChooseElementData)c.getValue ()).writeContent ("dgm", writer, c.getName ());
						break;
					case 8:
						((ExtensionList2)c.getValue ()).writeContent ("dgm", writer, c.getName ());
						break;
				}
			}
	
			writer.writeEndElement ();
		}
	
		/**
		 * The factory's create forwards to addChild, so a tag outside the table throws through it;
		 * getDelegateId returns a fixed identifier string.
		 */
		@Override
		protected void initDelegates ()
		{
			childFactory = new AnimationChildNode.NamedValueFactory ()
			{
				@Override
				public AnimationChildNode create (String name)
				{
					return addChild (name);
				}
				
				@Override
				public String getDelegateId ()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OtherwiseElementData.AddChildNodeInternal(System.String)";
				}
			}
			;
		}
	
		@Override
		protected void onConstructed ()
		{
		}
	
		public LayoutChildren ()
	{
		init ();
	}
	/**
	 * Returns the children as an array built by the list's toArray, in insertion order.
	 */
	public final AnimationChildNode[] getChildren ()
	{
		return children.toArray (new AnimationChildNode[0]);
	}
	
		/**
		 * Parses the element the reader currently stands on.
		 */
		public LayoutChildren (XmlReader reader)
	{
		parseElement (reader);
	}
}
