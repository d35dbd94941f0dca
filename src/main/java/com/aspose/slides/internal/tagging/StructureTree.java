/*
 * Builds the root of a PDF structure tree, owning a role map, a parent tree and a single
 * /Presentation element that all slide elements hang from. Parent-tree calls are forwarded to
 * ParentTree. write emits the /StructTreeRoot dictionary, then the role map, the parent tree and
 * the element hierarchy, so every entry must be added before write for /ParentTreeNextKey and the
 * /Nums array to be complete.
 */
package com.aspose.slides.internal.tagging;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdf.TagNode;
import com.aspose.slides.internal.pdf.TagWriter;

public class StructureTree extends TagNode
{
	private final RoleMap roleMap;
	private final ParentTree parentTree;
	private final List<StructureElement> children;
	private final StructureElement rootElement;

	public StructureTree(PdfExportContext context)
	{
		super(context);
		roleMap = new RoleMap(context);
		parentTree = new ParentTree(context);
		children = new List<StructureElement>();
		// The root element's parent is this tree's reference and it has no page, so its /Pg entry
		// is omitted.
		rootElement = new StructureElement(context, "/Presentation", getRef(), null);
		children.addItem(rootElement);
	}

	private void writeKids(TagWriter writer)
	{
		writer.writeToken("/K");
		writer.writeToken("[");
		for (int i = 0; i < children.size(); i++)
		{
			writer.writeToken(children.get_Item(i).getRef());
			writer.writeSpace();
		}
		writer.writeToken("]");
	}

	public final int addArrayEntry()
	{
		return parentTree.addArrayEntry();
	}

	public final int addToParentEntry(int id, String objRef)
	{
		return parentTree.addToEntry(id, objRef);
	}

	@Override
	public void write(TagWriter writer)
	{
		writer.beginNode(this);
		writer.beginDict();
		writer.writeEntry("/Type", "/StructTreeRoot");
		writer.writeEntry("/RoleMap", roleMap.getRef());
		writer.writeEntry("/ParentTree", parentTree.getRef());
		// Read at write time, so it equals the number of parent-tree entries added so far.
		writer.writeIntEntry("/ParentTreeNextKey", parentTree.getNextKey());

		writeKids(writer);

		writer.endDict();
		writer.endNode();

		roleMap.write(writer);
		parentTree.write(writer);
		for (int i = 0; i < children.size(); i++)
		{
			children.get_Item(i).write(writer);
		}
	}

	public final StructureElement addRootChild(String pageRef)
	{
		return rootElement.addSlideChild(pageRef);
	}

	public final int addParentEntry(String objRef)
	{
		return parentTree.addEntry(objRef);
	}

	public final ParentTree getParentTree()
	{
		return parentTree;
	}

	public final StructureElement getRootElement()
	{
		return rootElement;
	}
}
