/*
 * Holds an ordered list of LongValue entries read from and written as "secondPiePt" child
 * elements. Parsing walks the element's children: each "secondPiePt" child is handed to a new
 * LongValue that reads it, and any other child is skipped along with its subtree. Writing emits
 * the start tag, then each entry under the "c" prefix, then the end tag. New entries can also be
 * appended through the add delegate, which calls addElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SecondPiePtListElement extends ElementBase
	{
		/**
		 * Compared with each child element's local name; compare returns 0 on a match.
		 */
		private static final NameIndex secondPiePtKey = new NameIndex("secondPiePt");
		
		/**
		 * Entries in document order; writeContent emits them in this order.
		 */
		private List<LongValue> elements;
		
		public abstract static class AddDelegate extends Delegate
		{
			public abstract SecondPiePtListElement invoke();
		}
		
		public abstract static class AppendDelegate extends Delegate
		{
		}
		
		private LongValue.Setter appendDelegate;
		private LongValue.Factory addDelegate;
		
		public SecondPiePtListElement()
		{
			init();
		}
		
		public SecondPiePtListElement(XmlReader reader)
		{
			parseElement(reader);
		}
		
		private void readAttributes(XmlReader reader)
		{
			
		}
		
		/**
		 * Appends a fresh LongValue and returns it so the caller can fill it in; reached through
		 * the factory built in initDelegates.
		 */
		private LongValue addElement()
		{
			LongValue longValue = new LongValue();
			elements.addItem(longValue);
			return longValue;
		}
		
		@Override
		protected void resetFields()
		{
			// Replaces the list with an empty one, dropping any entries already held.
			elements = new List<LongValue>();
		}
		
		@Override
		protected void parseContent(XmlReader reader)
		{
			// Saved so the loop stops only at this element's own end tag, not at the end tag of a
			// nested child.
			String name = reader.getLocalName();
			readAttributes(reader);
			// A self-closing element has no end tag, so reading further would consume the parent's
			// following nodes.
			if (reader.isEmptyElement())
				return;
			// set after skip(), which already moved the reader to the next node
			boolean skipped = false;
			// After skip() the reader already sits on the next node, so read() is bypassed for one
			// pass; calling it would silently drop that node.
			while ((skipped && !reader.isEof()) || reader.read())
			{
				skipped = false;
				if (reader.getNodeType() == XmlNodeKind.EndElement)
				{
					if (StringUtil.areEqual(reader.getLocalName(), name))
						break;
				}
				else if (reader.getNodeType() == XmlNodeKind.Element)
				{
					if (secondPiePtKey.compare(reader.getLocalName()) == 0)
					{
						LongValue longValue = new LongValue(reader);
						elements.addItem(longValue);
					}
					else
					{
						// Moves past the unknown child together with its whole subtree.
						reader.skip();
						skipped = true;
					}
				}
			}
		}
		
		@Override
		public void writeContent(String localName, OoxmlRelationshipWriter writer, String qualifiedName)
		{
			writer.writeStartElement(localName, qualifiedName, null);
			
			// The finally block disposes the enumerator only when it implements IDisposable.
			List.Enumerator<LongValue> e1 = elements.iterator();
			try{
				while (e1.hasNext())
				{
					LongValue e = e1.next();
					e.writeContent("c", writer, "secondPiePt");
				}
			}
			finally{
				if (TypeHelper.isInstanceOf(e1, IDisposable.class))
					e1.dispose();
			}
			
			writer.writeEndElement();
		}
		
		@Override
		protected void onConstructed()
		{
			
		}
		
		@Override
		protected void initDelegates()
		{
			// Factory whose create() appends and returns a new empty entry.
			addDelegate = new LongValue.Factory()
				{
					@Override
					public String getDelegateId()
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CustSplitElementData.AddSecondPiePtInternal()";
					}
					
					@Override
					public LongValue create()
					{
						return addElement();
					}
				};
			
			appendDelegate = new LongValue.Setter()
				{
					@Override
					public String getDelegateId()
					{
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CustSplitElementData.AppendSecondPiePtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
					}
				};
		}
		
		public final LongValue.Factory getAddDelegate()
		{
			return addDelegate;
		}
		
		public final LongValue[] getElementsArray()
		{
			// An empty list yields a zero-length array.
			return elements.toArray(new LongValue[0]);
		}
	}
