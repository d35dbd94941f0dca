/*
 * Models one drawing path: its size, fill mode, stroke and extrusion flags are attributes, and an
 * ordered list of drawing commands forms its children. Each command is kept as a named pair whose
 * name selects both the concrete step type and the element name it is written under. Commands are
 * added in three ways: by parsing child elements, through addCommand, or through the factory
 * delegate, which builds an empty step by name and appends it. writeContent emits attributes only
 * where they differ from the defaults set in resetFields, then writes the commands in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PathGroup extends ElementBase {
	/**
	 * Default fill mode; writeContent leaves out the fill attribute whenever fill equals it.
	 */
	public static final byte defaultFill = FillConverter.parse("norm");
	private double height;
	/**
	 * Ordered path steps. Each entry's name must be one of the first six commandNames and its
	 * value must be the matching step type, or the cast in writeContent fails.
	 */
	private List<AnimationChildNode> commands;
	private AnimationChildNode.NamedValueFactory commandFactory;
	/**
	 * Indices 0 to 5 name the child command elements and 6 to 10 name the attributes; every switch
	 * in this class relies on that order.
	 */
	private static final NameIndex commandNames = new NameIndex("close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo", "w", "h", "fill", "stroke", 
			"extrusionOk");
	private double width;
	private byte fill;
	private boolean stroke;
	private boolean extrusionOk;

	public PathGroup()
	{
		init();
	}
	public PathGroup(XmlReader r)
	{
		parseElement(r);
	}

	/**
	 * Builds an empty step of the type chosen by name and appends it to commands, which must
	 * already exist. Any name outside the first six, including attribute names such as "w", throws
	 * an exception that names it.
	 */
	private AnimationChildNode createCommand(String name)
	{
		AnimationChildNode a = null;
		switch (commandNames.indexOf(name))
		{
			case 0:
				a = new AnimationChildNode("close", new ClosePath());
				break;
			case 1:
				a = new AnimationChildNode("moveTo", new MoveTo());
				break;
			case 2:
				a = new AnimationChildNode("lnTo", new LineTo());
				break;
			case 3:
				a = new AnimationChildNode("arcTo", new ArcToPath());
				break;
			case 4:
				a = new AnimationChildNode("quadBezTo", new QuadBezTo());
				break;
			case 5:
				a = new AnimationChildNode("cubicBezTo", new CubicBezierPath());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		commands.addItem(a);
		return a;
	}


	private void readAttributes(XmlReader r)
	{

		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getAttributePrefix()))
			{
				continue;
			}
			// lengths are stored in points; the attributes hold EMUs (12700 per point)
			// an unrecognized local name falls back to the resolved name
			if (commandNames.indexOf(r.getLocalName()) != 6 && commandNames.indexOf(r.getLocalName()) != 7 && commandNames.indexOf(r.getLocalName()) != 8 && commandNames.indexOf(r.getLocalName()) != 9 && commandNames.indexOf(r.getLocalName()) != 10) switch (commandNames.indexOf(resolveName(r)))
			{
				case 6:
					// For example, "914400" becomes a width of 72.0.
					width = NameValidator.parseNumber(r.getAttributeValue()) / 12700.0;
					break;
				case 7:
					height = NameValidator.parseNumber(r.getAttributeValue()) / 12700.0;
					break;
				case 8:
					fill = FillConverter.parse(r.getAttributeValue());
					break;
				case 9:
					stroke = NameValidator.parseBoolean(r.getAttributeValue());
					break;
				case 10:
					extrusionOk = NameValidator.parseBoolean(r.getAttributeValue());
					break;
			}
			else switch (commandNames.indexOf(r.getLocalName()))
			{
				case 6:
					width = NameValidator.parseNumber(r.getAttributeValue()) / 12700.0;
					break;
				case 7:
					height = NameValidator.parseNumber(r.getAttributeValue()) / 12700.0;
					break;
				case 8:
					fill = FillConverter.parse(r.getAttributeValue());
					break;
				case 9:
					stroke = NameValidator.parseBoolean(r.getAttributeValue());
					break;
				case 10:
					extrusionOk = NameValidator.parseBoolean(r.getAttributeValue());
					break;
			}
		}
		r.moveToElement();
	}

			@Override protected void parseContent(XmlReader r)
			{
				String localName = r.getName();
				readAttributes(r);
				if (r.isEmptyElement())
				{
					return;
				}
				boolean canSkipRead = false;
				while ((canSkipRead && !r.isEof() || r.readNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && StringUtil.equalsName(r.getName(), localName)))
				{
					canSkipRead = false;
					if (r.getNodeType() != XmlNodeKind.Element)
					{
						continue;
					}
					AnimationChildNode a = null;
					// Each recognised child is parsed in full by its step's reader constructor and
					// appended, so the list keeps document order. Names at index 6 to 10 and
					// unknown names fall to the default case and are skipped.
					int __switchIndex = commandNames.indexOf(r.getLocalName());
					switch (__switchIndex)
					{
						case 0:
							a = new AnimationChildNode("close", new ClosePath(r));
							break;
						case 1:
							a = new AnimationChildNode("moveTo", new MoveTo(r));
							break;
						case 2:
							a = new AnimationChildNode("lnTo", new LineTo(r));
							break;
						case 3:
							a = new AnimationChildNode("arcTo", new ArcToPath(r));
							break;
						case 4:
							a = new AnimationChildNode("quadBezTo", new QuadBezTo(r));
							break;
						case 5:
							a = new AnimationChildNode("cubicBezTo", new CubicBezierPath(r));
							break;
						default:
							// After skip the reader is already on the next node, so canSkipRead
							// prevents reading past it.
							r.skip(); canSkipRead = true; break;
					}
					if (a != null)
					{
						commands.addItem(a);
					}
				}
			}

			@Override public void writeContent(String prefix, OoxmlRelationshipWriter w, String localName)
			{
				w.writeStartElement(prefix, localName, null);

				if (width != 0)
				{
					// The width goes back to EMUs with half-even rounding, so 72.0 writes
					// "914400"; a zero width writes nothing.
					w.writeUriAttribute("w", NameValidator.formatLong(TypeHelper.castToLong(MathUtil.roundHalfEven(width * 12700), 14)));
				}
				if (height != 0)
				{
					w.writeUriAttribute("h", NameValidator.formatLong(TypeHelper.castToLong(MathUtil.roundHalfEven(height * 12700), 14)));
				}
				if (fill != PathGroup.defaultFill)
				{
					w.writeUriAttribute("fill", FillConverter.format(fill));
				}
				// stroke and extrusionOk default to true, so each is written only when it is
				// false, as "0".
				if (stroke != true)
				{
					w.writeUriAttribute("stroke", stroke ? "1" : "0");
				}
				if (extrusionOk != true)
				{
					w.writeUriAttribute("extrusionOk", extrusionOk ? "1" : "0");
				}
				List.Enumerator<AnimationChildNode> enumerator = commands.iterator();
				try
				{
					while (enumerator.hasNext())
					{
						AnimationChildNode a = enumerator.next();
						// The stored name picks the cast and is reused as the element name; a name
						// that matches none of these cases is passed over with no output.
						switch (commandNames.indexOf(a.getName()))
						{
							case 0:
								((ClosePath) a.getValue()).writeContent("a", w, a.getName());
								break;
							case 1:
								((MoveTo) a.getValue()).writeContent("a", w, a.getName());
								break;
							case 2:
								((LineTo) a.getValue()).writeContent("a", w, a.getName());
								break;
							case 3:
								((ArcToPath) a.getValue()).writeContent("a", w, a.getName());
								break;
							case 4:
								((QuadBezTo) a.getValue()).writeContent("a", w, a.getName());
								break;
							case 5:
								((CubicBezierPath) a.getValue()).writeContent("a", w, a.getName());
								break;
						}
					}
				}
				finally
				{
					// Disposal sits in finally, so the enumerator is released even when writing a
					// command throws.
					if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
					{
						enumerator.dispose();
					}
				}

				w.writeEndElement();
			}

			@Override protected void resetFields()
			{
				// These defaults are exactly the values writeContent omits. The fresh empty
				// commands list made here is needed by createCommand, addCommand and parseContent.
				width = 0;
				height = 0;
				fill = defaultFill;
				stroke = true;
				extrusionOk = true;
				commands = new List<>();
			}

			@Override protected void onConstructed()
			{
			}

			@Override protected void initDelegates()
			{
				// The factory forwards to createCommand, so each name it receives adds a new empty
				// step to this path.
				commandFactory = new AnimationChildNode.NamedValueFactory() {
					@Override
					public AnimationChildNode create(String name) {
						return createCommand(name);
					}
					@Override
					public String getDelegateId() {
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DElementData.AddPath2DCommandInternal(System.String)";
					}
				};
			}

			/**
			 * Delegate type for code that needs a new PathGroup on demand.
			 */
			public abstract static class PathFactory extends Delegate {
				public abstract PathGroup create();
			}

			public abstract static class PathAppender extends Delegate {
			}

			/**
			 * The command is appended as given; its name and value are not checked until
			 * writeContent casts them.
			 */
			public final void addCommand(AnimationChildNode command)
			{
				commands.addItem(command);
			}

			public final AnimationChildNode[] getCommands()
			{
				return commands.toArray(new AnimationChildNode[] {});
			}


			public final AnimationChildNode.NamedValueFactory getCommandFactory()
			{
				return commandFactory;
			}

			public final double getWidth()
			{
				return width;
			}

			public final void setWidth(double value)
			{
				width = value;
			}

			public final double getHeight()
			{
				return height;
			}

			public final void setHeight(double value)
			{
				height = value;
			}

			public final byte getFill()
			{
				return fill;
			}

			public final void setFill(byte value)
			{
				fill = value;
			}

			public final boolean getStroke()
			{
				return stroke;
			}

			public final void setStroke(boolean value)
			{
				stroke = value;
			}

			public final boolean isExtrusionOk()
			{
				return extrusionOk;
			}

			public final void setExtrusionOk(boolean value)
			{
				extrusionOk = value;
			}

}
