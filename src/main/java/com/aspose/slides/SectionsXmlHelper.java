/*
 * Moves slide sections between the presentation's section collection and an XML section list kept
 * in one item of the presentation's extension list. That item is found by a fixed GUID string that
 * all three methods share. loadSections parses the item's inner XML into a SectionList and adds
 * one section per entry, tied to the slide whose id matches the entry's first slide id.
 * saveSections rebuilds the list from the current sections, serializes it as a p14 sectionLst
 * element and stores it as the item's inner XML. When there are no sections, it calls
 * clearSections instead, which empties the item without removing it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.io.TextBuilderWriter;
import com.aspose.slides.internal.odf.ExtensionItem;
import com.aspose.slides.internal.odf.ExtensionList;
import com.aspose.slides.internal.odf.ExtensionUtil;
import com.aspose.slides.internal.odf.PresentationElementData;
import com.aspose.slides.internal.odf.SectionElement2;
import com.aspose.slides.internal.odf.SectionList;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IdGenerator;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.DelegatingXmlWriter;

public class SectionsXmlHelper {
	/**
	 * Adds sections to the collection in the order the stored list holds them; returns without
	 * change when the presentation data has no extension list.
	 */
	public static void loadSections(IPresentation presentation, PresentationElementData presentationData, PresentationResources resources) {

		if (presentationData.getExtLst() == null) {
			return;
		}

		ExtensionItem extItem = ExtensionUtil.findExt(presentationData.getExtLst(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");
		// Nothing is loaded when the item is missing or its document element's inner XML is null
		// or empty.
		if (extItem != null && !StringExtensions.isNullOrEmpty(extItem.getXmlDocument().getDocumentElement().getInnerXml())) {

			SectionList sectionList = null;
			StringReader stringReader = new StringReader(extItem.getXmlDocument().getDocumentElement().getInnerXml());
			try {

				DelegatingXmlWriter xmlReader = new DelegatingXmlWriter(stringReader);
				try {
					xmlReader.setOutput(null);

					// skip to the first element node (node type 1)
					while (!xmlReader.isEof() && xmlReader.getNodeType() != 1) {
						xmlReader.moveNext();
					}
					// If the input holds no element node, sectionList stays null and the exception
					// below is thrown.
					if (!xmlReader.isEof()) {
						sectionList = new com.aspose.slides.internal.odf.SectionList(xmlReader);
					}

				}finally {
					// The XML reader is disposed before the string reader it wraps, each in its
					// own finally block, so both are released even if parsing throws.
					xmlReader.dispose();
				}
			}finally {
				stringReader.dispose();
			}

			if (sectionList == null)
			{
				throw new NullReferenceException("Section couldn't be empty.");
			}

			for (int i = 0; i < sectionList.getSectionArray().length; i++) {
				SectionElement2 sectionElement = sectionList.getSectionArray()[i];

				Slide slide = null;
				// Only the first slide id of each entry is looked up. An entry with no ids, or
				// whose id matches no slide, still adds a section, but with a null slide.
				if (sectionElement.getSldIdList().getIds().length > 0) {
					final long sldId = sectionElement.getSldIdList().getIds()[0].getId();

					IGenericEnumerator<ISlide> slideEnumerator = presentation.getSlides().iterator();

				    try{
					    while (slideEnumerator.hasNext()) {
						    slide = (Slide)slideEnumerator.next();
						    // Matches the stored id, read as a long, against each slide atom's
						    // slide id.
						    if (slide.getSlideAtom().getSlideId() == sldId) {
							    break;
						    } else {
							    // Resetting to null keeps the last slide visited from being used
							    // when the loop ends without a match.
							    slide = null;
						    }
					    }
				    }finally {
					    // The enumerator is disposed only when it implements IDisposable.
					    if (TypeHelper.isInstanceOf(slideEnumerator, IDisposable.class))
					    {
						    slideEnumerator.dispose();
					    }
				    }
				}

				SectionCollection sections = (SectionCollection)presentation.getSections();
				sections.addSection(sectionElement.getName(), slide);
		    }
   		}
	}

	/**
	 * Writes the current sections back into the extension item, creating the extension list and
	 * the item when they are absent.
	 */
	public static void saveSections(Presentation presentation) {

		if (presentation.getSections().size() == 0) {
			clearSections(presentation);
			return;
		}

		if (presentation.getPresentationContext().getExtLst() == null) {
			presentation.getPresentationContext().setExtLst(new ExtensionList());
		}

		// getOrCreateExt makes sure the item exists, so the findExt lookup on the next line
		// returns it.
		ExtensionUtil.getOrCreateExt(presentation.getPresentationContext().getExtLst(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");
		ExtensionItem sectionsItem = ExtensionUtil.findExt(presentation.getPresentationContext().getExtLst(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");

		SectionList sectionList = new com.aspose.slides.internal.odf.SectionList();
		IGenericEnumerator<ISection> sectionEnumerator = presentation.getSections().iterator();

		try{
		   while (sectionEnumerator.hasNext()) {
			   Section section = (Section)sectionEnumerator.next();

			   SectionElement2 sectionElement = sectionList.getAddDelegate().create();
			   // Every save gives each section a fresh id from IdGenerator rather than reusing any
			   // id read at load.
			   sectionElement.applyId(IdGenerator.getInstance().newId());
			   sectionElement.setName(section.getName());

			   IGenericEnumerator<ISlide> slideEnumerator = section.getSlidesListOfSection().iterator();

			   try{
				   while (slideEnumerator.hasNext()) {
					   final Slide slide = (Slide)slideEnumerator.next();
					   // Adds one id entry per slide, in the order the section lists them, taken
					   // from the slide info id.
					   sectionElement.getSldIdList().getIdCollection().addNew().setId(slide.getSlideInfo().getId());
				   }
			   }finally {
				   if (TypeHelper.isInstanceOf(slideEnumerator, IDisposable.class))
				   {
					   slideEnumerator.dispose();
				   }
			   }
		   }
	   }finally {
		   if (TypeHelper.isInstanceOf(sectionEnumerator, IDisposable.class))
		   {
			   sectionEnumerator.dispose();
		   }
	   }

	   TextBuilder builder = new TextBuilder();
	   TextBuilderWriter textBuilderWriter = new TextBuilderWriter(builder);
	   try{
		   OoxmlRelationshipWriter rw = new OoxmlRelationshipWriter(textBuilderWriter);
		   try{
			   // Serializes the list into the text builder as a sectionLst element under the p14
			   // prefix.
			   sectionList.writeContent("p14",rw, "sectionLst");
		   }finally{
			   rw.dispose();
		   }
		   // Flushing before disposal pushes any buffered text into the builder, which is read
		   // after the writers are closed.
		   textBuilderWriter.flush();
	   }finally{
		   textBuilderWriter.dispose();
	   }

	   // Replaces the content of the item's document element with the new list, discarding
	   // whatever sections it held before.
	   sectionsItem.getXmlDocument().getDocumentElement().setInnerXml(builder.toString());
	}

	/**
	 * Empties the section item's content but keeps the item in the extension list; returns early
	 * when there is no list or no such item.
	 */
	public static void clearSections(Presentation presentation) {

		if (presentation.getPresentationContext().getExtLst() == null) {
			return;
		}

		ExtensionItem sectionsItem = ExtensionUtil.findExt(presentation.getPresentationContext().getExtLst(), "{521415D9-36F7-43E2-AB2F-B90AF26B5E84}");
		if (sectionsItem == null) {
			return;
		}

		sectionsItem.setContent("");
	}
}
