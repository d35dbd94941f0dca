/*
 * Builds a tree of bookmark nodes from an outline, and each node keeps an index from reference
 * keys to the children whose subtrees still wait on that key. Children are built bottom-up and
 * attached with addChild, which files the child under its own name and under every key still
 * pending in the child's index, so pending keys bubble up to the root. resolveReference walks back
 * down: any node whose name matches the key takes the first referred page, each listed child
 * forwards the call, and the key is dropped.
 */
package com.aspose.slides.internal.layout4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.outline.OutlineEntry;
import com.aspose.slides.internal.outline.OutlineTree;
import com.aspose.slides.internal.pages.Page;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class BookmarkNode extends LayoutElement implements PageReferenceResolver
{
	private List<BookmarkNode> children;
	private String packageName;
	private boolean expanded;
	private Page target;
	/**
	 * Maps each pending key to the direct children whose subtree still waits on it; an entry is
	 * removed as soon as resolveReference handles its key.
	 */
	private Dictionary<String, List<BookmarkNode>> linkIndex;
	private String nodeName;

	public BookmarkNode()
	{
		this.children = new List<BookmarkNode>();
		this.packageName = null;
		this.expanded = true;
		this.target = null;
		this.linkIndex = new Dictionary<String, List<BookmarkNode>>();
		nodeName = null;
		this.elementKind = 2;
		this.expanded = true;
	}

	public BookmarkNode(OutlineEntry source)
	{
		this.children = new List<BookmarkNode>();
		this.packageName = null;
		this.expanded = true;
		this.target = null;
		this.linkIndex = new Dictionary<String, List<BookmarkNode>>();
		this.packageName = source.getPackageName();
		this.expanded = source.isExpanded();
		nodeName = source.getNodeName();
		this.elementKind = 2;
	}

	public BookmarkNode(OutlineTree source)
	{
		this.children = new List<BookmarkNode>();
		this.packageName = null;
		this.expanded = true;
		this.target = null;
		this.linkIndex = new Dictionary<String, List<BookmarkNode>>();
		nodeName = null;
		this.elementKind = 2;
		this.expanded = true;

		for (int i = 0; i < source.getItems().size(); i++)
		{
			this.addChild(buildNode(source.getItems().get_Item(i)));
		}
	}

	private BookmarkNode buildNode(OutlineEntry source)
	{
		BookmarkNode result = new BookmarkNode(source);

		for (int i = 0; i < source.getChildren().size(); i++)
		{
			// The child subtree is built completely before addChild runs, because addChild copies
			// the child's pending keys only at that moment; keys the child gains later would not
			// reach this node.
			result.addChild(buildNode(source.getChildren().get_Item(i)));
		}

		return result;
	}

	/**
	 * Appends node to the list for key, creating that list the first time the key is seen.
	 */
	private void addToIndex(java.lang.String key, BookmarkNode node)
	{
		List[] found = { null };
		boolean missing = !this.linkIndex.tryGetValue(key, found);
		List links = found[0];
		if (missing)
		{
			links = new List<BookmarkNode>();
			this.linkIndex.addItem(key, links);
		}

		links.addItem(node);
	}

	public final void addChild(BookmarkNode node)
	{
		this.children.addItem(node);
		// Only nodes that are not yet resolved to a page wait for a reference.
		if (node.target == null)
		{
			this.addToIndex(node.getNodeName(), node);
			for (java.lang.String e : node.getUnresolvedKeys())
				this.addToIndex(e, node);
		}
	}

	@Override
	public final void resolveReference(java.lang.String key, List<Page> referredPages)
	{
		if (StringUtil.areEqual(key, this.nodeName))
		{
			// Only the first page is used, so referredPages must hold at least one page whenever
			// the key names this node.
			this.target = referredPages.get_Item(0);
		}

		List[] found = { null };
		boolean hasLinks = this.linkIndex.tryGetValue(key, found);
		List links = found[0];
		if (hasLinks)
		{
			List.Enumerator enumerator = links.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					((PageReferenceResolver) enumerator.next()).resolveReference(key, referredPages);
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
		// Removing the key after forwarding means a later call with the same key reaches no
		// children; an absent key leaves the index unchanged.
		this.linkIndex.removeItemByKey(key);
	}

	@Override
	public final java.lang.String[] getUnresolvedKeys()
	{
		java.lang.String[] keys = new java.lang.String[this.linkIndex.getKeys().size()];
		this.linkIndex.getKeys().copyToTArray(keys, 0);

		return keys;
	}

	@Override
	public final boolean isResolved()
	{
		// True once every indexed key has been resolved and removed, and also for a node attached
		// with no pending children.
		return this.linkIndex == null || this.linkIndex.size() == 0;
	}

	public final java.lang.String getNodeName()
	{
		return nodeName;
	}

	@Override
	public String getElementName()
	{
	   return "Bookmarks";
	}

}
