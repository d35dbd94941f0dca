/*
 * Reads and writes the comment author list part. Reading finds cmAuthorLst and adds each entry to
 * the presentation by name and initials. It then copies the ID, index and extensions into the
 * author's info and registers the author under that ID. Writing emits each author's name,
 * initials, ID, index, timestamp and extensions in iteration order, and gives an index to any
 * author that has none.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentAuthorElement;
import com.aspose.slides.internal.odf.CommentAuthorListElement;
import com.aspose.slides.internal.opc.PackagePart2;
import java.util.Iterator;

public class CommentAuthorList extends BaseSerializer {
    public CommentAuthorList(PackagePart2 part, PartRegistry registry) {
        super(part, registry);

    }

    public CommentAuthorList(PackagePart2 part, PresentationResources resources) {
        super(part, resources);

    }

    private void readCommentAuthor(ICommentAuthor author, CommentAuthorElement odfCommentAuthor) {
        CommentAuthorInfo info = ((CommentAuthor) author).getIdHolder();
        info.setLastCommentId(odfCommentAuthor.getId());
        getResources().getCommentAuthorsById().addItem(Long.valueOf(odfCommentAuthor.getId()), author);
        info.setAuthorIndex((int) (odfCommentAuthor.getIndex() & 0xFFFFFFFFL));
        info.setExtensions(odfCommentAuthor.getExtensions());
    }

    /**
     * max is a one-element in/out array holding the largest index written so far. A negative index
     * becomes max + 1; after indexes 0 and 3, an unassigned author gets 4 and max becomes 4. The
     * new index goes into the element, not back into the info.
     */
    private void writeCommentAuthor(ICommentAuthor author, CommentAuthorElement odfCommentAuthor,
            int[] max) {
        CommentAuthorInfo info = ((CommentAuthor) author).getIdHolder();
        odfCommentAuthor.setId(info.getLastCommentId());
        int authorIndex = info.getAuthorIndex();
        if (authorIndex < 0) {
            authorIndex = (int) (max[0] + 1);
        }
        if (authorIndex > max[0]) {
            max[0] = (int) authorIndex;
        }
        odfCommentAuthor.setIndex((int) authorIndex);
        odfCommentAuthor.setTimestamp(info.getTimestamp());
        odfCommentAuthor.getExtensionsHolder().setExtensions(info.getExtensions());
    }

    void readAuthors(IPresentation presentation) {
        beginReading();

        while (getReader().readNext()) {
            if ((getReader().getNodeType() == 1)) {
                if (getReader().getLocalName().equals("cmAuthorLst")) {
                    CommentAuthorElement[] authors = new CommentAuthorListElement(getReader()).getAuthors();
                    for (int i = 0; i < authors.length; i++) {
                        ICommentAuthor ca = presentation.getCommentAuthors().addAuthor(
                                authors[i].getName(), authors[i].getInitials());
                        readCommentAuthor(ca, authors[i]);
                    }
                }
            }
        }

        endReading();
    }

    void writeAuthors(IPresentation presentation) {
        beginWriting();

        CommentAuthorListElement commentAuthors = new CommentAuthorListElement();
        Iterator iterator = presentation.getCommentAuthors().iterator();
        // Because maxIndex starts at 0, the first unassigned author gets index 1 even when no
        // author uses index 0.
        int maxIndex = 0;

        while (iterator.hasNext()) {
            ICommentAuthor author = (ICommentAuthor) iterator.next();
            CommentAuthorElement odfAuthor = commentAuthors.getAddAuthorDelegate().invoke();
            odfAuthor.setName(author.getName());
            odfAuthor.setInitials(author.getInitials());
            int[] mi = new int[]{ maxIndex };
            writeCommentAuthor(author, odfAuthor, mi);
            maxIndex = mi[0];
        }

        commentAuthors.writeContent(null, getWriter(), "cmAuthorLst");

        endWriting();
    }
}
