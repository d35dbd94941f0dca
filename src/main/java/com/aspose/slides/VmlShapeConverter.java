/*
 * Turns a VML group into presentation shapes and a VML diagram into SmartArt nodes. convertGroup
 * derives a scale and shift from the group frame and its coordinate size and origin, then sends
 * each named child to a creator that adds an auto shape and maps its frame, fill, line, text and
 * id. convertSmartArt rebuilds SmartArt nodes from the diagram's connector table, arranged by the
 * group's edit-as value. DiagramNode pairs each connector with a VML shape by id.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.ConnectorLink;
import com.aspose.slides.internal.odf.DiagramElementData;
import com.aspose.slides.internal.odf.LineDataBase;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.RelationTable;
import com.aspose.slides.internal.odf.ShapeTypeElement;
import com.aspose.slides.internal.odf.VmlGroup;
import com.aspose.slides.internal.odf.VmlLineElement;
import com.aspose.slides.internal.odf.VmlRect;
import com.aspose.slides.internal.odf.VmlShape3;
import com.aspose.slides.internal.odf.VmlShapeData;
import com.aspose.slides.internal.odf.VmlShapeElement2;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;

public class VmlShapeConverter
{
	/**
	 * The tag names are in a fixed order. convertGroup and collectShapeChildren switch on each
	 * name's position in this list, so reordering it changes which creator handles a child.
	 */
	private static final NameIndex shapeTypeNames = new NameIndex(
			new String[]{
					"arc",
					"curve",
					"image",
					"line",
					"oval",
					"polyline",
					"rect",
					"roundrect",
					"shape"
			}
		);

	/**
	 * One connector in a diagram tree, holding the VML shape it refers to and its child
	 * connectors; buildChildren fills the tree and buildNodes turns it into SmartArt nodes.
	 */
	public static class DiagramNode
	{
		private final ConnectorLink data;
		private final List<DiagramNode> children;
		/**
		 * Stays null when no shape id matches. In that case buildNodes adds nothing for this node
		 * or for any of its descendants.
		 */
		private LineDataBase matchedItem;

		public DiagramNode(DiagramNode parent,
						   ConnectorLink data,
						   IGenericEnumerable<LineDataBase> shapes)
		{
			this.data = data;
			this.children = new List<DiagramNode>();

			// the shape whose id equals the connector source without its first character
			IGenericEnumerator<LineDataBase> enumerator = shapes.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					LineDataBase shape = enumerator.next();
					if (StringUtil.equals(shape.getId(), StringUtil.substring(data.getIdSrc(), 1)))
					{
						matchedItem = shape;
						break;
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
		}

		/**
		 * Maps the matched shape's layout values 1, 2 and 3 to 2, 4 and 3, and any other value to
		 * 1. It needs matchedItem to be non-null, which buildNodes checks before calling.
		 */
		private int getLayoutCode()
		{
			switch (matchedItem.getDgmLayout())
			{
				case 1: return 2;
				case 2: return 4;
				case 3: return 3;
				
				default: return 1;
			}
		}

		public final ConnectorLink getData()
		{
			return this.data;
		}

		/**
		 * Adds one SmartArt node under parent, copies text from a slide shape with the same id,
		 * and sets the assistant flag and layout. It then recurses so each child lands in this
		 * node's child collection, making the SmartArt tree mirror the DiagramNode tree.
		 */
		public final void buildNodes(
			ISmartArtNodeCollection parent,
			IShapeCollection shapes)
		{
			if (matchedItem != null)
			{
				ISmartArtNode node = parent.addNode();

				long[] shapeId = { 0L };
				if (tryParseIdValue(matchedItem.getId(), shapeId))
				{
					// The scan never stops early. If several AutoShapes share the id and have
					// non-empty text, the last one's text ends up on the node; if none qualifies,
					// the node keeps its text as added.
					IGenericEnumerator<IShape> enumerator = shapes.iterator();
					try
					{
						while (enumerator.hasNext())
						{
							AutoShape smartShape = TypeHelper.asType(enumerator.next(), AutoShape.class);

							if (smartShape != null &&
								smartShape.getIdentity().getId() == shapeId[0] &&
								smartShape.getOwnTextFrame() != null &&
								!StringUtil.equals(
									smartShape.getOwnTextFrame().getText(),
									StringUtil.EMPTY))
							{
								node.getTextFrame().setText(smartShape.getOwnTextFrame().getText());
							}
						}
					}
					finally
					{
						if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
						{
							enumerator.dispose();
						}
					}
				}

				// Only node kind 2 marks an assistant.
				node.setAssistant(matchedItem.getDgmNodeKind() == 2);
				node.setOrganizationChartLayout(getLayoutCode());

				List.Enumerator<DiagramNode> childEnumerator = children.iterator();
				try
				{
					while (childEnumerator.hasNext())
					{
						childEnumerator.next().buildNodes(node.getChildNodes(), shapes);
					}
				}
				finally
				{
					if (TypeHelper.isInstanceOf(childEnumerator, IDisposable.class))
					{
						childEnumerator.dispose();
					}
				}
			}
		}

		/**
		 * Builds the tree depth-first. Every connector other than this node's own (compared by
		 * reference) whose destination equals this node's source becomes a child, and its children
		 * are built before the next sibling. Example: with own source "a", a connector from "b" to
		 * "a" becomes a child, and one from "c" to "b" becomes that child's child.
		 */
		public final void buildChildren(RelationTable table, IGenericEnumerable<LineDataBase> shapes)
		{
			for (ConnectorLink connector : table.getRelations())
			{
				if (getData() != connector
					&& StringUtil.equals(connector.getIdDest(), getData().getIdSrc()))
				{
					DiagramNode node = new DiagramNode(this, connector, shapes);
					children.addItem(node);

					node.buildChildren(table, shapes);
				}
			}
		}
	}

	/**
	 * Maps the group's edit-as values 3 to 7 onto fixed shape-type codes; any other value, or a
	 * null group, gives 78.
	 */
	public static int getShapeTypeCode(VmlGroup group)
	{
		if (group != null)
		{
			switch (group.getEditAs())
			{
				case 3: return 17;
				case 4: return 114;
				case 5: return 16;
				case 6: return 20;
				case 7: return 18;

				default: return 78;
			}
		}

		return 78;
	}

	/**
	 * Shared body of the rectangle, oval and text-box creators. It adds an empty auto shape of the
	 * given type with an empty, formatted text frame, then applies the frame, fill and line, text
	 * and id. The text frame must exist before VmlTextReader.readText fills it.
	 */
	private static AutoShape createTextShape(int shapeCode, LineDataBase data, ShapeCollection shapes, ShapeTransform transform, DeserializationContext resources)
	{
		AutoShape textBox = shapes.addEmptyAutoShape();
		textBox.setShapeType(shapeCode);
		textBox.addTextFrame("");
		((TextFrame)textBox.getTextFrame()).formatData.setMode((byte) 0);
		textBox.getTextFrame().getTextFrameFormat().setAnchoringType((byte) 1);
		textBox.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().setAlignment(1);

		applyTransform(textBox, data, transform);

		VmlFormatReader.readFillAndLine(textBox.getFillFormat(), textBox.getLineFormat(), data, resources);

		VmlTextReader.readText(textBox, data, resources);

		applyShapeId(textBox, data);

		return textBox;
	}

	public static void convertGroup(
		IGroupShape shape,
		VmlGroup group,
		IGenericEnumerable<VmlGroup> shapeTypes,
		DeserializationContext resources)
	{
		long[] rawCoords = VmlGeometry.parseLongs(group.getCoordSize(), 10000);

		// Scale is the frame size divided by the coordinate size, using 1000 when the coordinate
		// size does not parse to exactly two values. Example: width 500 with coordsize 1000,2000
		// and height 400 gives scaleX 0.5 and scaleY 0.2.
		float scaleX = shape.getRawFrame().getWidth() / (rawCoords.length == 2 ? rawCoords[0] : 1000);
		float scaleY = shape.getRawFrame().getHeight() / (rawCoords.length == 2 ? rawCoords[1] : 1000);

		long[] rawOffsets = VmlGeometry.parseLongs(group.getCoordOrigin(), 0);
		// The shift places the coordinate origin at the frame's corner. Example: frame x 100,
		// origin x 200 and scaleX 0.5 give shiftX 0, so a child at x 200 lands at 100.
		float shiftX = shape.getRawFrame().getX() - (rawOffsets.length == 2 ? rawOffsets[0] : 0) * scaleX;
		float shiftY = shape.getRawFrame().getY() - (rawOffsets.length == 2 ? rawOffsets[1] : 0) * scaleY;

		ShapeTransform transform = new ShapeTransform(shiftX, shiftY, scaleX, scaleY);

		Dictionary<String, ShapeTypeElement> shapeTypesMap = indexShapeTypes(shapeTypes);

		ShapeCollection shapes = (ShapeCollection)shape.getShapes();

		// A child whose name matches none of the cases, such as a shapetype entry, adds no shape.
		for (AnimationChildNode child : group.getChildren())
		{
			switch (shapeTypeNames.indexOf(child.getName()))
			{
				case 0: // arc
				case 1: // curve
				case 2: // image
				case 5: // polyline
				case 6: // rect
					createRectangleShape((VmlRect)child.getValueAsExtends(), shapes, transform, resources); break;

				case 3: // line
					createLineShape((VmlLineElement)child.getValueAsExtends(), shapes, transform, resources); break;

				case 4: // oval
					createOvalShape((VmlShapeData)child.getValueAsExtends(), shapes, transform, resources); break;

				case 8: // shape
					createStyledShape((VmlShape3)child.getValueAsExtends(), shapes, transform, resources, shapeTypesMap); break;

				case 7: // roundrect
					createTextBoxShape((VmlShapeElement2)child.getValueAsExtends(), shapes, transform, resources); break;

			}
		}
	}

	/**
	 * Gathers the shapetype children of every given group into one map keyed by id, so a styled
	 * shape can use a type declared in any of these groups.
	 */
	private static Dictionary<String, ShapeTypeElement> indexShapeTypes(IGenericEnumerable<VmlGroup> shapeTypes)
	{
		Dictionary<String, ShapeTypeElement> types = new Dictionary<String, ShapeTypeElement>();

		IGenericEnumerator<VmlGroup> enumerator = shapeTypes.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				VmlGroup group = enumerator.next();
				for (AnimationChildNode child : group.getChildren())
				{
					if ("shapetype".equals(child.getName()))
					{
						// Shape types are keyed by id, the key createStyledShape looks up
						// after dropping the first character.
						ShapeTypeElement shapeType = (ShapeTypeElement)child.getValueAsExtends();
						types.addItem(shapeType.getId(), shapeType);
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		return types;
	}

	/**
	 * Does nothing when there is no diagram child. With a relation table, all existing nodes are
	 * removed and rebuilt; without one, only the reversed flag changes.
	 */
	public static void convertSmartArt(ISmartArt smart, VmlGroup group, IShapeCollection shapes)
	{
		DiagramElementData dgmData = (DiagramElementData)group.getChildValue("diagram");
		if (dgmData != null)
		{
			// Reverse values 1 and 3 set the flag; any other value clears it.
			smart.setReversed(
				dgmData.getReverse() == 1 ||
				dgmData.getReverse() == 3);

			if (dgmData.getRelationTable() != null)
			{
				// Removes the node at index 0 until the collection is empty, because each removal
				// shifts the remaining nodes down.
				for (; smart.getNodes().size() > 0; )
				{
					smart.getNodes().removeNode(smart.getNodes().get_Item(0));
				}

				List<LineDataBase> vmlShapes = collectShapeChildren(group);

				RelationTable relationTable = dgmData.getRelationTable();
				switch (group.getEditAs())
				{
					// Edit-as values 2 and 3 build one nested tree from the first self-link, a
					// connector whose source equals its destination. If there is no self-link, no
					// nodes are added.
					case 2:
					case 3:
						{
							DiagramNode root = null;
							for (ConnectorLink link : relationTable.getRelations())
							{
								if (StringUtil.equals(link.getIdSrc(), link.getIdDest()))
								{
									root = new DiagramNode(null, link, vmlShapes);
									root.buildChildren(relationTable, vmlShapes);

									break;
								}
							}

							if (root != null)
								root.buildNodes(smart.getNodes(), shapes);
						}
						break;
					
					// Edit-as 4 builds flat top-level nodes with no children. It takes the first
					// self-link, then the connector whose source is that link's id, then
					// repeatedly the connector whose destination is the previous connector's
					// source. Each match is removed from the copy, so no connector is used twice.
					// Example: after self-link r to r, r to a comes first, then x to r, then y to
					// x.
					case 4:
					{
						List<DiagramNode> roots = new List<DiagramNode>();

						List<ConnectorLink> connectors = new List<ConnectorLink>(
							ArrayBase.<ConnectorLink>asList(relationTable.getRelations()));

						ConnectorLink current = removeFirstMatch(connectors, false, null);
						if (current != null)
						{
							ConnectorLink first = removeFirstMatch(connectors, false, current.getIdDest());
							if (first != null)
								roots.addItem(new DiagramNode(null, first, vmlShapes));

							while ((current = removeFirstMatch(connectors, true, current.getIdSrc())) != null)
								roots.addItem(new DiagramNode(null, current, vmlShapes));
						}

						List.Enumerator<DiagramNode> enumerator = roots.iterator();
						try
						{
							while (enumerator.hasNext())
							{
								enumerator.next().buildNodes(smart.getNodes(), shapes);
							}
						}
						finally
						{
							if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
							{
								enumerator.dispose();
							}
						}
					}
					break;

					// Edit-as 6 and 7 make every connector except self-links its own childless
					// top-level node.
					case 6:
					case 7:
						{
							for (ConnectorLink connector : relationTable.getRelations())
							{
								if (!StringUtil.equals(connector.getIdSrc(), connector.getIdDest()))
								{
									DiagramNode root = new DiagramNode(null, connector, vmlShapes);
									root.buildNodes(smart.getNodes(), shapes);
								}
							}
						}
						break;

					// Any other edit-as value makes every connector, self-links included, a
					// childless top-level node.
					default:
						{
							for (ConnectorLink connector : relationTable.getRelations())
							{
								DiagramNode root = new DiagramNode(null, connector, vmlShapes);
								root.buildNodes(smart.getNodes(), shapes);
							}
						}
						break;
				}
			}
		}
	}

	/**
	 * Removes and returns the first matching connector, or null. With translate null, only a
	 * self-link matches. Otherwise, when primary is true, the destination must equal translate;
	 * when false, the source must.
	 */
	private static ConnectorLink removeFirstMatch(List<ConnectorLink> connectors, boolean primary, String translate)
	{
		for (int i = 0; i < connectors.size(); i++)
		{
			ConnectorLink connector = connectors.get_Item(i);

			if (translate == null && StringUtil.equals(connector.getIdDest(), connector.getIdSrc()))
			{
				connectors.removeAt(i);
				return connector;
			}

			if (primary == true)
			{
				if (StringUtil.equals(connector.getIdDest(), translate))
				{
					connectors.removeAt(i);
					return connector;
				}
			}
			else if (StringUtil.equals(connector.getIdSrc(), translate))
			{
				connectors.removeAt(i);
				return connector;
			}
		}

		return null;
	}

	/**
	 * Gathers, in document order, every child named with one of the nine shape tags; DiagramNode
	 * matches connectors against these candidates.
	 */
	private static List<LineDataBase> collectShapeChildren(VmlGroup group)
	{
		List<LineDataBase> shapes = new List<LineDataBase>();

		for (AnimationChildNode child : group.getChildren())
		{
			switch (shapeTypeNames.indexOf(child.getName()))
			{
				case 0: // arc
				case 1: // curve
				case 2: // image
				case 3: // line
				case 4: // oval
				case 5: // polyline
				case 6: // rect
				case 7: // roundrect
				case 8: // shape
					shapes.addItem((LineDataBase)child.getValueAsExtends());
					break;
			}
		}

		return shapes;
	}

	private static void applyShapeId(Shape shape, LineDataBase data)
	{
		// When the id does not parse, the shape keeps the id it already had.
		long[] id = { 0L };
		boolean parsed = tryParseIdValue(data.getId(), id);

		if (parsed)
		{
			shape.getShapeIdHolder().setId(id[0]);
		}
	}

	private static void applyTransform(Shape shape, LineDataBase data, ShapeTransform transform)
	{
		ShapeFrame frame = VmlStyleParser.parseFrame(data.getStyle());

		float offsetX;
		float offsetY;
		float width;
		float height;

		float locX = frame.getX();
		float locY = frame.getY();
		float locWidth = frame.getWidth();
		float locHeight = frame.getHeight();

		byte locFlipH = frame.getFlipH();
		byte locFlipV = frame.getFlipV();

		float rotation = frame.getRotation();
		if (!SingleUtil.isNaN(rotation) && (MathUtil.abs(rotation) == 90f || MathUtil.abs(rotation) == 270f))
		{
			// Only a rotation of exactly 90 or 270 degrees, of either sign, takes this path. It turns the box a
			// quarter turn, so the width is scaled by scaleY and the height by scaleX, keeping the
			// scaled center. Example: a 100x50 box at (0,0) with scaleX 2, scaleY 1 and no offset
			// gives center (100,25), size 100x100 and origin (50,-25).
			float centerX = locX + locWidth / 2.0f;
			float centerY = locY + locHeight / 2.0f;

			float newCenterX = centerX * transform.scaleX + transform.offsetX;
			float newCenterY = centerY * transform.scaleY + transform.offsetY;

			float newWidth = locWidth * transform.scaleY;
			float newHeight = locHeight * transform.scaleX;

			offsetX = newCenterX - newWidth / 2.0f;
			offsetY = newCenterY - newHeight / 2.0f;

			width = newWidth;
			height = newHeight;

			// swap flips on rotation
			locFlipH ^= locFlipV;
			locFlipV ^= locFlipH;
			locFlipH ^= locFlipV;
		}
		else
		{
			// Unrotated path, which a NaN rotation also takes: position and size scale per axis.
			// Example: x 10, width 40, scaleX 0.5 and offsetX 100 give x 105 and width 20.
			offsetX = locX * transform.scaleX + transform.offsetX;
			offsetY = locY * transform.scaleY + transform.offsetY;

			width = locWidth * transform.scaleX;
			height = locHeight * transform.scaleY;
		}

		// Rotation and flips are stored as read, apart from the flip swap on the quarter-turn
		// path; only position and size go through the transform.
		shape.getShapeData().setFrame(offsetX, offsetY, width, height, rotation, locFlipH, locFlipV);
	}

	private static void createLineShape(
		VmlLineElement data,
		ShapeCollection shapes,
		ShapeTransform transform,
		DeserializationContext resources)
	{
		// The shape is added before the points are checked. If either point does not parse to
		// exactly two values, it stays in the collection with only its type set.
		AutoShape lineFrame = shapes.addEmptyAutoShape();
		lineFrame.setShapeType(1);

		long[] startPoint = VmlGeometry.parseLongs(data.getFrom(), 10);
		long[] endPoint = VmlGeometry.parseLongs(data.getTo(), 10);

		if (startPoint.length == 2 && endPoint.length == 2)
		{
			// offsetX and offsetY take the smaller coordinates, width and height take the larger
			// ones, and the frame size is their difference. Example: from 30,10 to 10,40 gives
			// corner 10,10, size 20x30, flipH 1 and flipV 0.
			float offsetX = MathUtil.min(startPoint[0], endPoint[0]);
			float offsetY = MathUtil.min(startPoint[1], endPoint[1]);

			float width = MathUtil.max(startPoint[0], endPoint[0]);
			float height = MathUtil.max(startPoint[1], endPoint[1]);

			ShapeFrame frame = VmlStyleParser.parseFrame(data.getStyle());

			byte flipH = startPoint[0] > endPoint[0] ? (byte)1 : (byte)0;
			byte flipV = startPoint[1] > endPoint[1] ? (byte)1 : (byte)0;

			// override with frame value if any specified
			if (frame.getFlipH() != -1)
			{
				flipH = frame.getFlipH();
			}

			if (frame.getFlipV() != -1)
			{
				flipV = frame.getFlipV();
			}

			lineFrame.getShapeData().setFrame(
				offsetX * transform.scaleX + transform.offsetX,
				offsetY * transform.scaleY + transform.offsetY,
				(width - offsetX) * transform.scaleX,
				(height - offsetY) * transform.scaleY,
				0,
				flipH,
				flipV);

			VmlFormatReader.readFillAndLine(lineFrame.getFillFormat(), lineFrame.getLineFormat(), data, resources);

			applyShapeId(lineFrame, data);

			// Must run after readFillAndLine so that it doubles the width read from VML.
			doubleConnectorLineWidth(lineFrame);
		}
	}

	/**
	 * Doubles the current line width only for shape types listed in Connector.connectorShapeTypes;
	 * any other shape is left unchanged.
	 */
	private static void doubleConnectorLineWidth(GeometryShape shape)
	{
		if (Connector.connectorShapeTypes.containsKey(shape.getShapeType()))
		{
			shape.getLineFormat().setWidth(shape.getLineFormat().getWidth() * 2);
		}
	}

	private static void createTextBoxShape(
		VmlShapeElement2 shape,
		ShapeCollection shapes,
		ShapeTransform transform,
		DeserializationContext resources)
	{
		createTextShape(26, shape, shapes, transform, resources);
	}

	private static void createRectangleShape(
		VmlRect shape,
		ShapeCollection shapes,
		ShapeTransform transform,
		DeserializationContext resources)
	{
		createTextShape(5, shape, shapes, transform, resources);
	}

	private static void createOvalShape(
		VmlShapeData shape,
		ShapeCollection shapes,
		ShapeTransform transform,
		DeserializationContext resources)
	{
		createTextShape(35, shape, shapes, transform, resources);
	}

	private static void createStyledShape(
		VmlShape3 shape,
		ShapeCollection shapes,
		ShapeTransform transform,
		DeserializationContext resources,
		Dictionary<String, ShapeTypeElement> shapeTypes)
	{
		AutoShape shapeFrame = shapes.addEmptyAutoShape();

		// The type reference loses its first character so it matches the ids indexed by
		// indexShapeTypes. An unknown type passes a null shape type on to geometry and fill
		// reading.
		String type = shape.getType();
		if (type != null && type.length() > 0)
			type = StringUtil.substring(type, 1);

		ShapeTypeElement shapeType = shapeTypes.containsKey(type) ?
			shapeTypes.get_Item(type) : null;

		// The frame is applied first, then geometry, fill and line, text and id. The connector
		// width doubling comes last because it must follow line reading.
		applyTransform(shapeFrame, shape, transform);
		VmlGeometry.applyGeometry(shapeFrame, shape, shapeType);
		VmlFormatReader.readFillAndLineWithShapeType(shapeFrame.getFillFormat(), shapeFrame.getLineFormat(), shape, shapeType, resources);

		VmlTextReader.readText(shapeFrame, shape, resources);

		applyShapeId(shapeFrame, shape);

		doubleConnectorLineWidth(shapeFrame);
	}

	// parses the number that follows the first two characters of the source
	public static boolean tryParseIdValue(String argsSource, long[] argsID)
	{
		// Cleared first so that a failed parse reports 0 through the one-element array, which acts
		// as an output parameter. Example: "ab12" leads to parsing "12"; a value of two or fewer
		// characters fails without parsing.
		argsID[0] = 0;

		if (StringUtil.isNullOrEmpty(argsSource) == false
			&& argsSource.length() > 2
			&& UInt32Helper.tryParse(
				StringUtil.substring(argsSource, 2),
				argsID)
			)
		{
			return true;
		}

		return false;
	}

	/**
	 * Maps group coordinates to frame coordinates: on each axis, a value v becomes v * scale +
	 * offset.
	 */
	public static class ShapeTransform
	{
		public final float offsetX;
		public final float offsetY;
		public final float scaleX;
		public final float scaleY;

		public ShapeTransform(float offsetX, float offsetY, float scaleX, float scaleY)
		{
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
		}
	}
}
