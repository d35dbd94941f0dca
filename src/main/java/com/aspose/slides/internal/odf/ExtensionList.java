package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/** This complex type specifies an extension list.
 An extension list contains uninterpreted data specified as extensions.*/
public class ExtensionList extends ExtensionCollection
{
	 /**
	  * The only recognised child is <ext>, at index 0; anything else is skipped while parsing.
	  */
	 private static final NameIndex extName = new NameIndex("ext");
	 private List<Extension> items;
	 private ExtensionItem.ExtensionItemFactory addExtFactory;
	 /** Parameterless constructor*/
	 public ExtensionList() {
		 init();
	 }

	 /** Constructor
	 @param reader XmlReader-compatible reader*/
	 public ExtensionList(XmlReader reader) {
		 parseElement(reader);
	 }

	 /** Creates a new instance of an extension element and adds it to the list.
	 @return Extension created*/
	 private ExtensionItem createExt() {
		 Extension extension = new Extension();
		 // The new item joins the list at once, so writeContent writes it even if it is never
		 // filled in.
		 items.addItem(extension);
		 return extension;
	 }

	 private void readAttributes(XmlReader reader) {
	 }

	 @Override
	 protected void resetFields()
	 {
		// Each reset starts from an empty list, and parseContent and createExt add to it.
		items = new List<Extension>();
	 }

	 @Override
	 protected void parseContent(XmlReader reader) {
		 String elementName = reader.getLocalName();
		 {
			 readAttributes(reader);
			 if (reader.isEmptyElement())
				 return;
			 // Reads child nodes up to the end of this element (node type 1: element, 15: end element)
			 boolean skipUnknown = false;
			 // After reader.skip() or reading an <ext> child the reader already stands on the next
			 // node. read() is called again only when neither happened or the input has ended.
			 while ((skipUnknown && !reader.isEof() || reader.read())
					 && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
				 skipUnknown = false;
				 if (reader.getNodeType() != XmlNodeKind.Element)
					 continue;
				 switch (extName.indexOf(reader.getLocalName())) {
					 case 0: {
						 Extension extension = new Extension(reader);
						 // Repeated <ext> children are all kept, in document order.
						 items.addItem(extension);
						 skipUnknown = true;
						 break;
					 }
					 default:
						 reader.skip();
						 skipUnknown = true;
						 break;
				 }
			 }
		 }
	 }

	 @Override
	 public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		 writer.writeStartElement(prefix, elementName, null);
		 {
			 List.Enumerator<Extension> enumerator = items.iterator();
			 try {
				 while (enumerator.hasNext()) {
					 // Items are written in list order, each as p:ext, whatever prefix they were
					 // read with.
					 enumerator.next().writeContent("p", writer, "ext");
				 }
			 } finally {
				 // The enumerator is released even when writing an item throws.
				 if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
					 enumerator.dispose();
				 }
			 }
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
		 addExtFactory = new ExtensionItem.ExtensionItemFactory()
		 {
			@Override
			public ExtensionItem create()
			{
				return createExt();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ExtensionListElementData.AddExtInternal()";
			}
		 };
	 }

	 /** Gets a list of the extensions existing in this extension list element.
	 @return Array of ExtensionElementData item's*/
	 @Override
	 public ExtensionItem[] getExtensions() {
		 return items.toArray(new Extension[0]);
	 }

	 @Override
	 public ExtensionItem.ExtensionItemFactory getExtensionFactory()
	 {
		 return addExtFactory;
	 }
	 @Override
	 protected ExtensionCollection createInstance()
	 {
		 return new ExtensionList();
	 }
}
