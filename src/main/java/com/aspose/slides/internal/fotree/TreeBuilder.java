/*
 * Builds the formatting-object tree from SAX-style parse events. TreeBuilder forwards each event
 * to currentHandler, normally an ElementHandler that resolves an element entry, creates the node,
 * its property list and its parent link, and reports unknown or misplaced elements. When a new
 * node supplies a ContentHandlerFactory, events for that node's subtree go to the handler it makes
 * until the depth counter returns to zero, and then control comes back to the ElementHandler.
 * startDocument must come first, since it creates the ElementHandler, and it may run only once per
 * instance.
 */
package com.aspose.slides.internal.fotree;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.decorators.DecoratingEventHandler;
import com.aspose.slides.internal.fobase.QualifiedName;
import com.aspose.slides.internal.fobase.UnknownElement;
import com.aspose.slides.internal.handlers.ContentHandlerFactory;
import com.aspose.slides.internal.handlers.HandledNode;
import com.aspose.slides.internal.handlers.NodeAwareHandler;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.pagination.Root;
import com.aspose.slides.internal.rendering.LayoutContext;
import com.aspose.slides.internal.sax.ContentHandlerBase;
import com.aspose.slides.internal.sax.DocumentLocator;
import com.aspose.slides.internal.sax.ErrorListener;
import com.aspose.slides.internal.sax.XmlAttributes;
import com.aspose.slides.internal.sax.XmlContentHandler;
import com.aspose.slides.internal.sax.XmlProcessingException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class TreeBuilder extends ContentHandlerBase {
	protected Root rootElement = null;
	private boolean started = false;
	private LayoutContext layoutEngine;
	protected ElementLookup context;
	private FoEventHandler pipeline;
	private BuilderState state;
	private boolean rootPending = true;
	private int depth;
	private ErrorListener listener;
	protected ElementHandler elementHandler;
	protected XmlContentHandler currentHandler;

	/**
	 * Returns null while the layout context has its listener switch off, so calls that take this
	 * value get no listener then.
	 */
	protected final ErrorListener getListener() {
		return layoutEngine.isListenerEnabled() ? listener : null;
	}

	public TreeBuilder(String systemId, LayoutContext layoutEngine, ByteSource source) {
		this.layoutEngine = layoutEngine;
		this.context = layoutEngine.getFactory().getElementLookup();

		this.pipeline = layoutEngine.getHandlerFactory().createEventHandler(layoutEngine, systemId, source);
		// When wrapping is enabled, events sent to the pipeline pass through a
		// DecoratingEventHandler first.
		if (this.layoutEngine.isWrappingEnabled())
			this.pipeline = new DecoratingEventHandler(layoutEngine.getWrapperSettings(), pipeline);

		this.state = new BuilderState();
		state.setPropertyListMaker(new HandlerFactory());
	}

	@Override
	public void setDocumentLocator(DocumentLocator locator) {
	}

	@Override
	public void setErrorListener(ErrorListener errorListener) {
		this.listener = errorListener;
	}

	public final void report(String message) {
		if (layoutEngine != null)
			layoutEngine.log(message);
	}

	@Override
	public void endElement(String namespaceURI, String localName, String rawName) {
		currentHandler.endElement(namespaceURI, localName, rawName);
		// Example: a delegated subtree starts at depth 1; a child start makes 2, the child end 1,
		// and the end of the delegating element 0, which triggers the handover below.
		depth--;
		// leaving the element that started a delegated handler: hand control back
		if (depth == 0 && currentHandler != elementHandler) {
			currentHandler.endDocument();
			currentHandler = elementHandler;
			// The ElementHandler also gets the end of the delegating element, since it created
			// that node and must close it and pop current.
			currentHandler.endElement(namespaceURI, localName, rawName);
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName, String rawName, XmlAttributes attributes) {
		depth++;
		currentHandler.startElement(namespaceURI, localName, rawName, attributes);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		currentHandler.characters(ch, start, length);
	}

	@Override
	public void endDocument() {
		currentHandler.endDocument();
		// The empty-document event fires only when no element start was ever seen, since the first
		// startElement clears rootPending.
		if (rootElement == null && rootPending)
			FoEvents.getProducer(layoutEngine.getEventBroadcaster()).emptyDocument(this);
		rootElement = null;
		pipeline.finish();
	}

	@Override
	public void startDocument() {
		// A second startDocument on the same instance always throws.
		if (started)
			throw new InvalidOperationException(StringUtil
					.concat("FOTreeBuilder (and the Fop class) cannot be reused.", " Please instantiate a new instance."));
		started = true;
		rootPending = true;
		rootElement = null;
		pipeline.start();
		elementHandler = new ElementHandler(this);
		elementHandler.startDocument();
		currentHandler = elementHandler;
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) {
		currentHandler.ignorableWhitespace(ch, start, length);
	}

	/**
	 * Makes each element's property list chained to the previous one; the private constructor
	 * limits creation to TreeBuilder.
	 */
	public static class HandlerFactory implements PropertyListMaker {
		private HandlerFactory() {
		}

		@Override
		public final PropertyList make(FoElement node, PropertyList previous) {
			return new ElementPropertyList(node, previous);
		}
	}

	public static class ElementHandler extends ContentHandlerBase {
		private TreeBuilder owner;

		public ElementHandler(TreeBuilder predecessor) {
			this.owner = predecessor;
		}

		/**
		 * lastCreated is the property list of the innermost open element outside a type-44
		 * subtree; skipDepth counts type-44 elements opened inside one already open.
		 */
		protected PropertyList lastCreated;
		protected FoNode current = null;
		private int skipDepth = 0;

		private ElementRegistry.Entry resolveNode(String namespaceUri, String rawName) {
			ElementRegistry.Entry entry = owner.context.findEntry(namespaceUri, rawName, owner.listener);
			// An unknown element is reported, but its entry is still returned and used to build a
			// node.
			if (TypeHelper.isInstance(entry, UnknownElement.Maker.class)) {
				FoEvents.getProducer(owner.layoutEngine.getEventBroadcaster())
						.unknownElement(this, current != null ? current.getContextString() : StringUtil.concat("{", namespaceUri, "}", rawName),
								new QualifiedName(namespaceUri, rawName), owner.getListener());
			}

			return entry;
		}

		@Override
		public void endElement(String namespaceUri, String localName, String rawName) {
			if (current == null)
				throw new XmlProcessingException(
						StringUtil.concat("endElement() called for ", rawName, " where there is no current element."));
			if (!StringUtil.areEqual(current.getLocalName(), localName) || !StringUtil.areEqual(current.getNamespaceUri(), namespaceUri))
				throw new XmlProcessingException(StringUtil.concat("Mismatch: ",
						current.getLocalName(),
						" (", current.getNamespaceUri(), ") vs. ", localName, " (", namespaceUri, ")"));

			// Type id 10 nodes get neither startOfNode nor endOfNode; the start side applies the
			// same test.
			if (current.getTypeId() != 10)
				current.endOfNode();

			if (lastCreated != null && lastCreated.getNode() == current && !owner.state.isNested())
				lastCreated = lastCreated.getParent();

			// Example: type 44 inside type 44 — outer start sets nested, inner start raises
			// skipDepth to 1, inner end lowers it to 0, outer end clears nested.
			if (current.getTypeId() == 44) {
				if (skipDepth == 0) {
					owner.state.setNested(false);
				} else {
					skipDepth--;
				}
			}

			current.getParent();
			current = current.getParent();
		}

		@Override
		public void startElement(String namespaceUri, String localName, String rawName, XmlAttributes atts) {
			// The first element becomes the root: a wrong name or namespace is reported but the
			// node is still built, and the result is cast to Root.
			if (owner.rootElement == null) {
				owner.rootPending = false;
				if (!StringUtil.areEqual(namespaceUri, "http://www.w3.org/1999/XSL/Format")
						|| !StringUtil.areEqual(localName, "root"))
					FoEvents.getProducer(owner.layoutEngine.getEventBroadcaster())
							.invalidRoot(this, FoNode.getNodeString(namespaceUri, localName), owner.getListener());
			} else if (StringUtil.areEqual(current.getNamespaceUri(), "http://www.w3.org/1999/XSL/Format") || StringUtil
					.areEqual(current.getNamespaceUri(), "http://xmlgraphics.apache.org/fop/extensions"))
				current.validateChild(owner.listener, namespaceUri, localName);

			ElementRegistry.Entry entry = resolveNode(namespaceUri, localName);

			FoNode node = entry.convert(current);
			if (owner.rootElement == null) {
				owner.rootElement = (Root) node;
				owner.rootElement.setBuilderState(owner.state);
				owner.rootElement.setEventHandler(owner.pipeline);
			}

			PropertyList prev = node.createPropertyList(lastCreated, owner.pipeline);
			node.processNode(localName, owner.getListener(), atts, prev);
			if (node.getTypeId() == 44) {
				if (!owner.state.isNested()) {
					owner.state.setNested(true);
				} else {
					skipDepth++;
				}
			}

			// Each type-53 node bumps the shared builder-state counter once.
			if (node.getTypeId() == 53)
				owner.state.getCounter().increment();

			ContentHandlerFactory conditioner = node.getContentHandlerFactory();
			if (conditioner != null) {
				XmlContentHandler next = conditioner.createContentHandler();
				if (TypeHelper.isInstance(next, NodeAwareHandler.class)
						&& TypeHelper.isInstance(node, HandledNode.class))
					((NodeAwareHandler) next).setNode((HandledNode) node);
				next.startDocument();
				next.startElement(namespaceUri, localName, rawName, atts);
				// Depth is reset to 1 because TreeBuilder.startElement already counted this
				// element; the new handler has also been given startDocument and this start event.
				owner.depth = 1;
				owner.currentHandler = next;
			}

			// The node is still linked into the tree and made current, so the matching end event
			// can close it after the handover.
			if (current != null)
				current.addChild(node);
			current = node;
			// Inside a type-44 subtree lastCreated stays at the list from outside it.
			if (prev != null && !owner.state.isNested())
				lastCreated = prev;

			if (current.getTypeId() != 10) {
				current.startOfNode();
			}
		}

		@Override
		public void characters(char[] ch, int start, int end) {
			// Text arriving while no element is open is dropped.
			if (current != null) {
				current.addCharacters(ch, start, end, lastCreated, owner.getListener());
			}
		}

		@Override
		public void endDocument() {
			current = null;
		}

		@Override
		public void ignorableWhitespace(char[] ch, int start, int span) {
			if (current != null) {
				// whitespace is kept only when property 260 of the property list has enum value 179
				if (lastCreated.getProperty(260).getEnum() == 179) {
					current.addCharacters(ch, start, span, lastCreated, owner.getListener());
				}
			}
		}
	}
}
