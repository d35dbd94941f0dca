/*
 * Passes FO tree events unchanged to a wrapped FoEventHandler, so a subclass can override only the
 * events it cares about and inherit plain forwarding for the rest. Each method it overrides calls
 * the same method on the delegate with the same argument and, where there is one, returns the
 * delegate's result. The delegate therefore receives the start, the enter/exit pairs and the
 * finish in whatever order the caller issues them, and this class keeps no state of its own beyond
 * the delegate reference.
 */
package com.aspose.slides.internal.fotree;

public abstract class ForwardingVisitor extends FoEventHandler
{
	/**
	 * The base class is given the source's layout context, but getLayout still reads it from the
	 * delegate on each call rather than from the base.
	 */
	public ForwardingVisitor(FoEventHandler source)
	{
		super(source.getLayout());
		this.delegate = source;
	}

	/**
	 * Final and set once in the constructor, so every forwarded event for this object's lifetime
	 * goes to the same target.
	 */
	private final FoEventHandler delegate;

	/**
	 * Overridden so the layout seen through this object always matches the delegate's current one.
	 */
	@Override
	public com.aspose.slides.internal.rendering.LayoutContext getLayout()
	{
		return delegate.getLayout();
	}

	/**
	 * A subclass that overrides this must call the delegate itself, or the wrapped handler never
	 * sees the start.
	 */
	@Override
	public void start()
	{
		delegate.start();
	}

	@Override
	public void enterExternalDocument(com.aspose.slides.internal.fobase.ExternalDocument data)
	{
		delegate.enterExternalDocument(data);
	}

	@Override
	public void enterPageSequence(com.aspose.slides.internal.pagination.PageSequence data)
	{
		delegate.enterPageSequence(data);
	}

	@Override
	public void enterFlow(com.aspose.slides.internal.pagination.Flow data)
	{
		delegate.enterFlow(data);
	}

	@Override
	public void enterStaticContent(com.aspose.slides.internal.pagination.StaticContent data)
	{
		delegate.enterStaticContent(data);
	}

	/**
	 * Root entry is forwarded without inspection; no record is kept of which element is currently
	 * open.
	 */
	@Override
	public void enterRoot(com.aspose.slides.internal.pagination.Root data)
	{
		delegate.enterRoot(data);
	}

	/**
	 * Wrapper elements are forwarded on entry only; this class defines no exitWrapper override.
	 */
	@Override
	public void enterWrapper(Wrapper data)
	{
		delegate.enterWrapper(data);
	}

	@Override
	public void enterBlock(com.aspose.slides.internal.blocks.Block data)
	{
		delegate.enterBlock(data);
	}

	@Override
	public void enterAnyElement(com.aspose.slides.internal.blocks.AnyElementData data)
	{
		delegate.enterAnyElement(data);
	}

	@Override
	public void enterBlockContainer(com.aspose.slides.internal.blocks.BlockContainer data)
	{
		delegate.enterBlockContainer(data);
	}

	/**
	 * Characters are forwarded on entry only; no exit override for them is defined here.
	 */
	@Override
	public void enterCharacter(com.aspose.slides.internal.blocks.CharacterNode data)
	{
		delegate.enterCharacter(data);
	}

	@Override
	public void enterInline(com.aspose.slides.internal.blocks.Inline data)
	{
		delegate.enterInline(data);
	}

	/**
	 * Leaders, like characters and wrappers, have an enter override but no exit override in this
	 * class.
	 */
	@Override
	public void enterLeader(com.aspose.slides.internal.blocks.Leader data)
	{
		delegate.enterLeader(data);
	}

	/**
	 * Animation elements arrive under their base type, so any subclass of AnimationElementBase
	 * reaches the delegate through this one method.
	 */
	@Override
	public void enterAnimationElement(com.aspose.slides.internal.blocks.AnimationElementBase data)
	{
		delegate.enterAnimationElement(data);
	}

	@Override
	public void enterGeometryFormulas(com.aspose.slides.internal.blocks.GeometryFormulas data)
	{
		delegate.enterGeometryFormulas(data);
	}

	@Override
	public void enterInlineContainer(com.aspose.slides.internal.blocks.InlineContainer data)
	{
		delegate.enterInlineContainer(data);
	}

	/**
	 * List block, item, label and body events are each forwarded on both enter and exit.
	 */
	@Override
	public void enterListBlock(com.aspose.slides.internal.blocks.ListBlock data)
	{
		delegate.enterListBlock(data);
	}

	@Override
	public void enterListItem(com.aspose.slides.internal.blocks.ListItem data)
	{
		delegate.enterListItem(data);
	}

	@Override
	public void enterListItemBody(com.aspose.slides.internal.blocks.ListItemBody data)
	{
		delegate.enterListItemBody(data);
	}

	@Override
	public void enterListItemLabel(com.aspose.slides.internal.blocks.ListItemLabel data)
	{
		delegate.enterListItemLabel(data);
	}

	/**
	 * Footnote and footnote body each have matching enter and exit forwards.
	 */
	@Override
	public void enterFootnote(com.aspose.slides.internal.blocks.Footnote data)
	{
		delegate.enterFootnote(data);
	}

	@Override
	public void enterFootnoteBody(com.aspose.slides.internal.blocks.FootnoteBody data)
	{
		delegate.enterFootnoteBody(data);
	}

	@Override
	public void enterBasicLink(com.aspose.slides.internal.blocks.BasicLink data)
	{
		delegate.enterBasicLink(data);
	}

	@Override
	public void enterPageNumber(com.aspose.slides.internal.blocks.PageNumber data)
	{
		delegate.enterPageNumber(data);
	}

	@Override
	public void enterPageNumberCitation(com.aspose.slides.internal.blocks.PageNumberCitation data)
	{
		delegate.enterPageNumberCitation(data);
	}

	/**
	 * Table-related events take types from two packages but are forwarded the same way, with the
	 * argument object handed over unchanged.
	 */
	@Override
	public void enterTableModel(com.aspose.slides.internal.fo.TableModel data)
	{
		delegate.enterTableModel(data);
	}

	@Override
	public void enterTableCell(com.aspose.slides.internal.tables.TableCell data)
	{
		delegate.enterTableCell(data);
	}

	@Override
	public void enterTableColumn(com.aspose.slides.internal.tables.TableColumn data)
	{
		delegate.enterTableColumn(data);
	}

	@Override
	public void enterTableFooter(com.aspose.slides.internal.fo.TableFooter data)
	{
		delegate.enterTableFooter(data);
	}

	@Override
	public void enterTableHeader(com.aspose.slides.internal.fo.TableHeader data)
	{
		delegate.enterTableHeader(data);
	}

	@Override
	public void enterTableBody(com.aspose.slides.internal.tables.TableBody data)
	{
		delegate.enterTableBody(data);
	}

	@Override
	public void enterGridSlot(com.aspose.slides.internal.fo.GridSlot data)
	{
		delegate.enterGridSlot(data);
	}

	/**
	 * Overriding this without calling the delegate leaves the wrapped handler unfinished.
	 */
	@Override
	public void finish()
	{
		delegate.finish();
	}

	/**
	 * Each exit method mirrors an enter method above and takes the same element type, so paired
	 * events reach the delegate with matching arguments.
	 */
	@Override
	public void exitExternalDocument(com.aspose.slides.internal.fobase.ExternalDocument data)
	{
		delegate.exitExternalDocument(data);
	}

	@Override
	public void exitPageSequence(com.aspose.slides.internal.pagination.PageSequence data)
	{
		delegate.exitPageSequence(data);
	}

	@Override
	public void exitFlow(com.aspose.slides.internal.pagination.Flow data)
	{
		delegate.exitFlow(data);
	}

	@Override
	public void exitStaticContent(com.aspose.slides.internal.pagination.StaticContent data)
	{
		delegate.exitStaticContent(data);
	}

	/**
	 * Exit of the root is forwarded like any other exit; end-of-document work is left to finish.
	 */
	@Override
	public void exitRoot(com.aspose.slides.internal.pagination.Root data)
	{
		delegate.exitRoot(data);
	}

	@Override
	public void exitBlock(com.aspose.slides.internal.blocks.Block data)
	{
		delegate.exitBlock(data);
	}

	@Override
	public void exitAnyElement(com.aspose.slides.internal.blocks.AnyElementData data)
	{
		delegate.exitAnyElement(data);
	}

	@Override
	public void exitBlockContainer(com.aspose.slides.internal.blocks.BlockContainer data)
	{
		delegate.exitBlockContainer(data);
	}

	@Override
	public void exitInline(com.aspose.slides.internal.blocks.Inline data)
	{
		delegate.exitInline(data);
	}

	@Override
	public void exitAnimationElement(com.aspose.slides.internal.blocks.AnimationElementBase data)
	{
		delegate.exitAnimationElement(data);
	}

	@Override
	public void exitGeometryFormulas(com.aspose.slides.internal.blocks.GeometryFormulas data)
	{
		delegate.exitGeometryFormulas(data);
	}

	@Override
	public void exitInlineContainer(com.aspose.slides.internal.blocks.InlineContainer data)
	{
		delegate.exitInlineContainer(data);
	}

	@Override
	public void exitListBlock(com.aspose.slides.internal.blocks.ListBlock data)
	{
		delegate.exitListBlock(data);
	}

	@Override
	public void exitListItem(com.aspose.slides.internal.blocks.ListItem data)
	{
		delegate.exitListItem(data);
	}

	@Override
	public void exitListItemBody(com.aspose.slides.internal.blocks.ListItemBody data)
	{
		delegate.exitListItemBody(data);
	}

	@Override
	public void exitListItemLabel(com.aspose.slides.internal.blocks.ListItemLabel data)
	{
		delegate.exitListItemLabel(data);
	}

	@Override
	public void exitFootnote(com.aspose.slides.internal.blocks.Footnote data)
	{
		delegate.exitFootnote(data);
	}

	@Override
	public void exitFootnoteBody(com.aspose.slides.internal.blocks.FootnoteBody data)
	{
		delegate.exitFootnoteBody(data);
	}

	@Override
	public void exitBasicLink(com.aspose.slides.internal.blocks.BasicLink data)
	{
		delegate.exitBasicLink(data);
	}

	@Override
	public void exitPageNumber(com.aspose.slides.internal.blocks.PageNumber data)
	{
		delegate.exitPageNumber(data);
	}

	@Override
	public void exitPageNumberCitation(com.aspose.slides.internal.blocks.PageNumberCitation data)
	{
		delegate.exitPageNumberCitation(data);
	}

	@Override
	public void exitTableModel(com.aspose.slides.internal.fo.TableModel data)
	{
		delegate.exitTableModel(data);
	}

	@Override
	public void exitTableCell(com.aspose.slides.internal.tables.TableCell data)
	{
		delegate.exitTableCell(data);
	}

	@Override
	public void exitTableColumn(com.aspose.slides.internal.tables.TableColumn data)
	{
		delegate.exitTableColumn(data);
	}

	@Override
	public void exitTableFooter(com.aspose.slides.internal.fo.TableFooter data)
	{
		delegate.exitTableFooter(data);
	}

	@Override
	public void exitTableHeader(com.aspose.slides.internal.fo.TableHeader data)
	{
		delegate.exitTableHeader(data);
	}

	@Override
	public void exitTableBody(com.aspose.slides.internal.tables.TableBody data)
	{
		delegate.exitTableBody(data);
	}

	@Override
	public void exitGridSlot(com.aspose.slides.internal.fo.GridSlot data)
	{
		delegate.exitGridSlot(data);
	}

	/**
	 * Returns whatever element info the delegate currently reports, including null if the delegate
	 * returns null.
	 */
	@Override
	public com.aspose.slides.internal.info.ElementInfo getElement()
	{
		return delegate.getElement();
	}
}
