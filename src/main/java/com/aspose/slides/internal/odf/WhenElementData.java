/*
 * Holds one conditional layout element: eleven attributes and an ordered list of child nodes of
 * nine kinds, each stored as a name and value pair. Parsing reads the attributes and then appends
 * each recognized child in document order, so repeats and interleaving are kept. writeContent
 * writes the attributes that differ from the defaults set in resetFields, always writes func, op
 * and val, and then writes the children in stored order by dispatching on each pair's name.
 * addChildNode, reached through childFactory, appends an empty child of a named kind for code that
 * builds the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class WhenElementData extends ElementBase
{
	/**
	 * Indexes 0 to 8 are child element names and 9 to 19 are attribute names; parseContent,
	 * writeContent, addChildNode and readAttributes all switch on these positions, so the order
	 * must not change.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("alg", "shape", "presOf", "constrLst", "ruleLst", "forEach", 
			"layoutNode", "choose", "extLst", "name", "axis", "ptType", "hideLastTrans", "st", "cnt", "step", "func", "arg", "op", "val");
	private String name;
	private String axis;
	private String ptType;
	private String hideLastTrans;
	private String st;
	private String cnt;
	private String step;
	/**
	 * func and op hold integer codes, converted from and to strings by CountTypeMap and
	 * CompareOpMap.
	 */
	private int func;
	private String arg;
	private int op;
	private String val;
	/**
	 * Children in the order they were parsed or added; unlike single-slot fields, every duplicate
	 * is kept.
	 */
	private List<AnimationChildNode> children;

	@Override
	protected void resetFields()
	{
		// These are the defaults that writeContent compares against, and an attribute equal to its
		// default is left out on write; for example, a parsed axis of none is not written back,
		// while st of 2 is. val gets no default here.
		this.name = "";
		this.axis = "none";
		this.ptType ="all";
		this.hideLastTrans = "true";
		this.st = "1";
		this.cnt = "0";
		this.step = "1";
		this.func = 0;
		this.arg = "none";
		this.op = 0;
		this.children = new List<AnimationChildNode>();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Forwards to addChildNode, so an unknown element name makes create throw.
		childFactory = new AnimationChildNode.NamedValueFactory()
		{
			
			@Override
			public AnimationChildNode create(String elementName)
			{
				return WhenElementData.this .addChildNode(elementName);
			}
			
			@Override
			public String getDelegateId()
			{				
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_WhenElementData.AddChildNodeInternal(System.String)";
			}
		};
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// The traversal works as in the style-label parser: after an unknown child, the next pass
		// goes through jumpBack before any readNode, and the loop ends at the end tag with the
		// captured name or when readNode returns false.
		boolean skip = false;
		while (true)
		{
			if (skip && !reader.jumpBack() || reader.readNode())
			{
				if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), name))
					break;

				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					skip = false;
				}
				else
				{
					switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
					{
						// Each case pairs the parsed child with its element name so that
						// writeContent can recover the value type from that name.
						case 0:
							children.addItem(new AnimationChildNode("alg", new AlgorithmElementData(reader)));
							skip = false;
							break;
						case 1:
							children.addItem(new AnimationChildNode("shape", new ShapeElementData(reader)));
							skip = false;
							break;
						case 2:
							children.addItem(new AnimationChildNode("presOf", new PresentationOf(reader)));
							skip = false;
							break;
						case 3:
							children.addItem(new AnimationChildNode("constrLst", new ConstraintsElementData(reader)));
							skip = false;
							break;
						case 4:
							children.addItem(new AnimationChildNode("ruleLst", new RuleListElementData(reader)));
							skip = false;
							break;
						case 5:
							children.addItem(new AnimationChildNode("forEach", new ForEachElementData(reader)));
							skip = false;
							break;
						case 6:
							children.addItem(new AnimationChildNode("layoutNode", new LayoutNodeElementData(reader)));
							skip = false;
							break;
						case 7:
							children.addItem(new AnimationChildNode("choose", new ChooseElementData(reader)));
							skip = false;
							break;
						case 8:
							children.addItem(new AnimationChildNode("extLst", new ExtensionList2(reader)));
							skip = false;
							break;
						// Unknown children are left out of the list and skipped together with
						// their subtree.
						default:
							reader.skip();
							skip = true;
							break;
					}
				}
			}
			else
				break;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Each test compares against the resetFields default; for example, an arg of none is
		// omitted and any other arg is written.
		if (!"".equals(this.name))
			writer.writeUriAttribute("name", this.name);
		if (!"none".equals(this.axis))
			writer.writeUriAttribute("axis", this.axis);
		if (!"all".equals(this.ptType))
			writer.writeUriAttribute("ptType", this.ptType);
		if (!"true".equals(this.hideLastTrans))
			writer.writeUriAttribute("hideLastTrans", this.hideLastTrans);
		if (!"1".equals(this.st))
			writer.writeUriAttribute("st", this.st);
		if (!"0".equals(this.cnt))
			writer.writeUriAttribute("cnt", this.cnt);
		if (!"1".equals(this.step))
			writer.writeUriAttribute("step", this.step);
		// func, op and val are written on every call, even at their defaults; val stays null
		// unless the input carried it.
		writer.writeUriAttribute("func", CountTypeMap.format(func));
		if (!"none".equals(this.arg))
			writer.writeUriAttribute("arg", this.arg);
		writer.writeUriAttribute("op", CompareOpMap.format(op));
		writer.writeUriAttribute("val", val);

		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode el = enumerator.next();
				// Dispatch uses the stored name, which parseContent and addChildNode always pair
				// with the matching value type; a name outside indexes 0 to 8 writes nothing.
				switch (ELEMENT_NAMES.indexOf(el.getName()))
				{
					case 0: //"alg")
						((AlgorithmElementData)el.getValue()).writeContent("dgm", writer, el.getName());
						break;
					case 1: //"shape")
						((ShapeElementData)el.getValue()).writeContent("dgm", writer, el.getName());
						break;
					case 2: //"presOf")
						((PresentationOf)el.getValue()).writeContent("dgm", writer, el.getName());
						break;
					case 3: //"constrLst")
						((ConstraintsElementData)el.getValue()).writeContent("dgm", writer, el.getName());
						break;
					case 4: //"ruleLst")
						((RuleListElementData)el.getValue()).writeContent("dgm", writer, el.getName());
						break;
					case 5: //"forEach")
						((ForEachElementData)el.getValue()).writeContent("dgm", writer, el.getName());
						break;
					case 6: //"layoutNode")
						((LayoutNodeElementData)el.getValue()).writeContent("dgm", writer, el.getName());
						break;
					case 7: //"choose")
						((ChooseElementData)el.getValue()).writeContent("dgm", writer, el.getName());
						break;
					case 8: //"extLst")
						((ExtensionList2)el.getValue()).writeContent("dgm", writer, el.getName());
						break;
					default:
						break;
				}
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable, and the finally
			// block runs even when a child write throws.
			if (TypeUtil.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		writer.writeEndElement();
	}
	
	public final String getSt()
	{
		return st;
	}

	public final String getCnt()
	{
		return cnt;
	}

	public final String getStep()
	{
		return step;
	}

	public final int getFunc()
	{
		return func;
	}

	public final String getArg()
	{
		return arg;
	}

	public final String getAxis()
	{
		return axis;
	}

	public final int getOp()
	{
		return op;
	}

	public final String getPtType()
	{
		return ptType;
	}

	public final String getHideLastTrans()
	{
		return hideLastTrans;
	}

	public final String getVal()
	{
		return val;
	}

	/**
	 * Returns the children as an array in their stored order.
	 */
	public final AnimationChildNode[] getChildren()
	{
		return children.toArray(new AnimationChildNode[]{});
	}

	/**
	 * Builds an instance through ElementBase.init; the reader form parses one element instead.
	 */
	public WhenElementData()
	{
		init();
	}

	public WhenElementData(XmlReader reader)
	{
		parseElement(reader);
	}

	private AnimationChildNode.NamedValueFactory childFactory;

	/**
	 * Builds an empty child of the named kind, appends it after the existing children and returns
	 * it. Any other name throws, attribute names included: addChildNode("axis") finds index 10,
	 * falls to default and throws "Wrong element: axis".
	 */
	private AnimationChildNode addChildNode(String name)
	{
		AnimationChildNode node;
		switch (ELEMENT_NAMES.indexOf(name))
		{
			case 0: //"alg":
				node = new AnimationChildNode("alg", new AlgorithmElementData());
				break;
			case 1: //"shape":
				node = new AnimationChildNode("shape", new ShapeElementData());
				break;
			case 2: //"presOf":
				node = new AnimationChildNode("presOf", new PresentationOf());
				break;
			case 3: //"constrLst":
				node = new AnimationChildNode("constrLst", new ConstraintsElementData());
				break;
			case 4: //"ruleLst":
				node = new AnimationChildNode("ruleLst", new RuleListElementData());
				break;
			case 5: //"forEach":
				node = new AnimationChildNode("forEach", new ForEachElementData());
				break;
			case 6: //"layoutNode":
				node = new AnimationChildNode("layoutNode", new LayoutNodeElementData());
				break;
			case 7: //"choose":
				node = new AnimationChildNode("choose", new ChooseElementData());
				break;
			case 8: //"extLst":
				node = new AnimationChildNode("extLst", new ExtensionList2());
				break;
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", name));
		}

		children.addItem(node);

		return node;
	}

	/**
	 * Empty Delegate subtypes with no members here.
	 */
	public static abstract class WhenFactory extends Delegate
	{
	}

	public static abstract class WhenAppender extends Delegate
	{
	}

	/**
	 * Attributes are matched by local name first and, when that fails, by the name resolveName
	 * returns; xmlns declarations are skipped and unmatched attributes ignored. If two attributes
	 * map to the same field, the later one wins.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean recognized = true;
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
				case 9: //"name":
					this.name = reader.getValue();
					break;
				case 10: //"axis":
					this.axis = reader.getValue();
					break;
				case 11: //"ptType":
					this.ptType = reader.getValue();
					break;
				case 12: //"hideLastTrans":
					this.hideLastTrans = reader.getValue();
					break;
				case 13: //"st":
					this.st = reader.getValue();
					break;
				case 14: //"cnt":
					this.cnt = reader.getValue();
					break;
				case 15: //"step":
					this.step = reader.getValue();
					break;
				// func and op go through the map parse methods, not stored as text.
				case 16: //"func":
					this.func = CountTypeMap.parse(reader.getValue());
					break;
				case 17: //"arg":
					this.arg = reader.getValue();
					break;
				case 18: //"op":
					this.op = CompareOpMap.parse(reader.getValue());
					break;
				case 19: //"val":
					this.val = reader.getValue();
					break;
				default:
					recognized = false;
					break;
			}
			
			if (recognized)
				continue;
			
			// Fallback lookup, reached only for attributes whose local name matched no case above.
			switch (ELEMENT_NAMES.indexOf(resolveName(reader)))
			{
				case 9: //"name":
					this.name = reader.getValue();
					break;
				case 10: //"axis":
					this.axis = reader.getValue();
					break;
				case 11: //"ptType":
					this.ptType = reader.getValue();
					break;
				case 12: //"hideLastTrans":
					this.hideLastTrans = reader.getValue();
					break;
				case 13: //"st":
					this.st = reader.getValue();
					break;
				case 14: //"cnt":
					this.cnt = reader.getValue();
					break;
				case 15: //"step":
					this.step = reader.getValue();
					break;
				case 16: //"func":
					this.func = CountTypeMap.parse(reader.getValue());
					break;
				case 17: //"arg":
					this.arg = reader.getValue();
					break;
				case 18: //"op":
					this.op = CompareOpMap.parse(reader.getValue());
					break;
				case 19: //"val":
					this.val = reader.getValue();
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}
}
