/*
 * Moves slide comments between the part's cmLst XML and the comment object model, including their
 * threading data. loadComments reads each comment element and appends it to its author's
 * collection with a scaled position and a date. readCommentThreading then copies the time zone
 * bias and extension list, and links a parent comment when a parentCm element names one.
 * saveComments works the other way, filling one CommentElementData per comment, and
 * writeCommentThreading builds a new extension that holds a threadingInfo element. Reading is
 * bracketed by beginRead/endRead and writing by beginWrite/endWrite from BaseSerializer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentElementData;
import com.aspose.slides.internal.odf.CommentListElementData;
import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.ExtensionItem;
import com.aspose.slides.internal.odf.ExtensionListModify;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.UInt32Helper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlFragment;

/**
 
 Represents a serialization handler for presentation elements.
*/
public class CommentThreadingHandler extends BaseSerializer {

    public CommentThreadingHandler(com.aspose.slides.internal.opc.PackagePart2 part, PartRegistry registry) {
        super(part, registry);
    }

    public CommentThreadingHandler(com.aspose.slides.internal.opc.PackagePart2 part,
                                   PresentationResources presentationResources) {
        super(part, presentationResources);
    }

    /**
     * Returns null when the collection is null or empty, when no extension document matches the
     * fixed GUID, or when that document has no root element; otherwise it returns the result of
     * selecting threadingInfo in the p15 namespace under that root.
     */
    static XmlElement getThreadingInfo(ExtensionCollection xmlData) {
        if (xmlData == null || xmlData.getExtensions().length == 0)
            return null;

        XmlDocument doc =
                com.aspose.slides.internal.odf.ExtensionUtil.findDocument(xmlData,
                        "{C676402C-5697-4E1C-873F-D02D1690AC5C}");
        if (doc == null)
            return null;

        XmlElement outerElement = doc.getDocumentElement();
        if (outerElement == null)
            return null;

        return (XmlElement) XmlSelector.selectNode(outerElement,
                "threadingInfo", "http://schemas.microsoft.com/office/powerpoint/2012/main");
    }

    /**
     * Called right after each comment is appended in loadComments, so a parentCm reference can
     * only resolve to comments the loop has already created.
     */
    private void readCommentThreading(Comment comment, CommentElementData commentData) {
        CommentThreadingInfo threadingInfo = comment.getThreadingInfo();
        // Two different biases are set here: the threading info takes the comment element's own
        // bias, while the comment itself takes only the timeZoneBias attribute of the
        // threadingInfo extension, and only when that attribute exists.
        threadingInfo.setTimeZoneBias(commentData.getTimeZoneBias());
        threadingInfo.setXmlData(commentData.getExtensions());

        // The extension collection just stored is searched, so threading data without the GUID
        // entry leaves the comment with no parent.
        XmlElement threadingInfoElem = getThreadingInfo(threadingInfo.getXmlData());
        if (threadingInfoElem == null)
            return;

        if (threadingInfoElem.hasAttribute("timeZoneBias")) {
            comment.setTimeZoneBias(Int32Helper.parse(threadingInfoElem.getAttribute("timeZoneBias")));
        }

        XmlElement parentCmElem =
                (XmlElement) XmlSelector.selectNode(threadingInfoElem, "parentCm",
                        "http://schemas.microsoft.com/office/powerpoint/2012/main");

        if (parentCmElem == null)
            return;

        // Both attributes must be present and must parse as ints; otherwise the parent link is
        // left unset without an error.
        if (parentCmElem != null && parentCmElem.hasAttribute("authorId") && parentCmElem.hasAttribute("idx")) {
            int[] authorId = {0};
            if (Int32Helper.tryParse(parentCmElem.getAttribute("authorId"), authorId)) {

                // The parsed authorId is passed to getItem of the presentation's author
                // collection, and idx is then looked up among that author's comments with
                // findCommentByIdx.
                ICommentAuthor commentAuthor =
                        ((CommentAuthorCollection) comment.getSlide().getPresentation().getCommentAuthors())
                                .getItem(authorId[0]);

                int[] idx = {0};
                if (Int32Helper.tryParse(parentCmElem.getAttribute("idx"), idx)) {
                    comment.setParentComment(((CommentCollection) commentAuthor.getComments())
                            .findCommentByIdx(idx[0]));
                }
            }
        }
    }

    /**
     * Mirrors readCommentThreading: the comment element gets the threading info's bias, while the
     * threadingInfo element carries the comment's own bias plus an optional parentCm.
     */
    private void writeCommentThreading(Comment comment, CommentElementData commentData) {
        CommentThreadingInfo threadingInfo = comment.getThreadingInfo();
        commentData.setTimeZoneBias(threadingInfo.getTimeZoneBias());

        // A new ExtensionListModify replaces whatever xmlData was loaded, so only the
        // threadingInfo extension built below is written for this comment.
        threadingInfo.setXmlData(new ExtensionListModify());
        ExtensionItem threadingInfoExtension =
                com.aspose.slides.internal.odf.ExtensionLookup.getOrCreateExt(threadingInfo.getXmlData(),
                        "{C676402C-5697-4E1C-873F-D02D1690AC5C}");

        // The extension's content is parsed into a fragment. The threadingInfo element is created
        // in the owner document of the fragment's first child and appended to that child, so the
        // content must yield at least one child node.
        XmlDocument xmlDocument = new XmlDocument();
        XmlFragment fragment = xmlDocument.createDocumentFragment();
        fragment.setInnerXml(threadingInfoExtension.getContent());
        XmlElement threadingInfoElement =
                fragment.getChildNodes().item(0).getOwnerDocument().createElement("p15", "threadingInfo",
                        "http://schemas.microsoft.com/office/powerpoint/2012/main");

        threadingInfoElement.setAttribute("timeZoneBias", Int32Helper.toStringValue(comment.getTimeZoneBias()));

        // parentCm is written only for comments that have a parent; its authorId is the parent
        // author's id holder value, formatted as unsigned.
        if (comment.getParentComment() != null) {
            XmlElement parentCmElem = xmlDocument.createElement("p15", "parentCm",
                    "http://schemas.microsoft.com/office/powerpoint/2012/main");
            parentCmElem.setAttribute("authorId",
                    UInt32Helper.toStringValue(((CommentAuthor)comment.getParentComment().getAuthor()).getIdHolder().getValue()));
            parentCmElem.setAttribute("idx",
                    UInt32Helper.toStringValue(((Comment)comment.getParentComment()).getThreadingInfo().getTimeZoneBias()));
            threadingInfoElement.appendChild(parentCmElem);
        }
        fragment.getChildNodes().item(0).appendChild(threadingInfoElement);
        // Serializing the fragment back stores the new element in the extension's content before
        // the list is added to the comment element.
        threadingInfoExtension.setContent(fragment.getOuterXml());

        commentData.getExtensionList().addExtensions(threadingInfo.getXmlData());
    }

    /**
     * Every element named cmLst in the part is read; each of its comments is appended to its
     * author's collection on the given slide and then gets its threading data.
     */
    final void loadComments(Slide slide) {
        this.beginRead();
        while (this.getReader().hasNext()) {
            if (this.getReader().getNodeType() == 1 && "cmLst".equals(this.getReader().getName())) {
                CommentListElementData reader = new CommentListElementData(this.getReader());
                CommentElementData[] comments = reader.getComments();
                int count = comments.length;

                for (int i = 0; i < count; ++i) {
                    CommentElementData commentData = comments[i];
                    ICommentAuthor[] author = new ICommentAuthor[]{null};
                    this.getResources().getCommentAuthorsById().tryGetValue(commentData.getAuthorId(), author);
                    ICommentAuthor commentAuthor = author[0];
                    // An authorId missing from the resources' author-by-id map throws instead of
                    // skipping the comment, which ends the load of the whole slide.
                    if (commentAuthor == null) {
                        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions
                                .concat("Comment by nonexistent author. AuthorId = ",
                                        UInt32Helper.toStringValue(commentData.getAuthorId()), "."));
                    }

                    // Stored coordinates are multiplied by 12700 and divided by 8, so a stored X
                    // of 8 becomes 12700.0 in the Span; saveComments applies the inverse.
                    Comment comment = (Comment) ((CommentCollection) commentAuthor.getComments()).appendComment(commentData.getText(),
                            slide, new com.aspose.slides.internal.fn.Span(
                                    (float) (commentData.getPosition().getPosX() * 12700.0 / 8.0),
                                    (float) (commentData.getPosition().getPosY() * 12700.0 / 8.0)),
                            commentData.getDateHolder().getDate());

                    readCommentThreading(comment, commentData);
                }
            }
        }
        this.endRead();
    }

    /**
     * Builds one comment element per input comment, in array order, and writes the whole list as a
     * cmLst element. The casts require every entry to be a Comment whose author is a
     * CommentAuthor.
     */
    final void saveComments(IComment[] slideComments) {
        this.beginWrite();
        CommentListElementData commentListElement = new CommentListElementData();

        for (IComment comment : slideComments) {
            CommentElementData commentData = commentListElement.getCommentFactory().create();
            // Inverse of the load scaling: an X of 12700 is stored as 12700 × 8 / 12700 = 8.
            commentData.getPosition()
                    .setPosX((((Comment) comment).getPosition().getX() * 8.0F) / 12700.0);
            commentData.getPosition()
                    .setPosY((((Comment) comment).getPosition().getY() * 8.0F) / 12700.0);
            commentData.setText(comment.getText());
            commentData.setAuthorId(((CommentAuthor)comment.getAuthor()).getIdHolder().getValue());
            commentData.setDate(((Comment) comment).getDateHolder().getDate());
            writeCommentThreading((Comment) comment, commentData);
        }
        commentListElement.writeContent(null, this.getWriter(), "cmLst");
        this.endWrite();
    }
}
