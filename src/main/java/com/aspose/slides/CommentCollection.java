/*
 * Holds one author's comments in an ordered list. Every add or insert goes through createComment,
 * which rejects a null slide or a slide from another presentation, then registers the new comment
 * with its slide before the comment is placed in the list. The owning presentation is found
 * through the author's lazily resolved component. Clearing and removal by index or reference call
 * each comment's own remove() instead of editing the list, while removeComment is the internal
 * hook that drops one entry. sortComments orders the list by creation time using the shared
 * comparer.
 */
package com.aspose.slides;

import android.graphics.PointF;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.geometry.Point;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Comparator;
import java.util.Date;

/// <summary>
/// Represents the collection of comments.
/// </summary>
public final class CommentCollection implements com.aspose.slides.ICommentCollection, com.aspose.slides.ParentContainer {
    /// <summary>
    /// Comments' author.
    /// </summary>
    private CommentAuthor author;

    /// <summary>
    /// List containing comments.
    /// </summary>
    private List<IComment> comments;

    /// <summary>
    /// Initializes instance of the collection.
    /// </summary>
    /// <param name="theAuthor">Author of comments to be added to the collection.</param>
    CommentCollection(CommentAuthor theAuthor) {
        this.author = theAuthor;
        comments = new List<IComment>();
    }

    /**
     * The checks run before anything is built, so a rejected slide leaves both the slide and this
     * list unchanged.
     */
    private Comment createComment(String text, Slide slide, Point position, DateTime date) {
        if (slide == null) {
            throw new ArgumentNullException("slide", "slide can't be null.");
        }

        // Presentations are compared by reference, not by content.
        if (slide.getPresentation() != getPresentation3()) {
            throw new PptxEditException("Can't add comment to a slide from another presentation.");
        }

        // Position and date are copied, so later changes to the caller's objects do not move or
        // re-date the comment.
        Comment comment = new Comment(this, author, text, slide, position.duplicate(), date.copy());

        // The slide is updated before the caller puts the comment in the list, so if list
        // insertion fails the slide already holds the comment.
        slide.registerComment(comment);

        return comment;
    }

    @Override
    public IComment addComment(String text, ISlide slide, PointF loc, Date date) {
        // Converts the platform PointF and Date into internal types and appends at the end of the
        // list.
        return appendComment(text, slide, Point.fromPointF(loc), DateTime.fromDate(date));
    }

    /// <summary>
    /// Removes all comments from collection.
    /// </summary>
    @Override
    public void clear() {
        // Loops over an array copy, so the loop is unaffected if comment.remove() changes the list
        // during iteration.
        for (IComment comment : toArray()) {
            comment.remove();
        }
    }

    /// <summary>
    /// Copies elements to the specified array starting at a particular index.
    /// </summary>
    /// <param name="array">The destination array.</param>
    /// <param name="arrayIndex">The zero-based index in array at which copying begins.</param>
    @Override
    public void copyTo(ArrayBase array, int arrayIndex) {
        comments.copyTo(array, arrayIndex);
    }

    /**
     * The index goes straight to the list insert, so its range is checked by the list, not here.
     */
    IComment insertCommentAt(int index, String text, ISlide slide, Point loc, DateTime date) {
        Comment comment = createComment(text, (Slide) slide, loc.duplicate(), date.copy());
        comments.insertItem(index, comment);
        return comment;
    }

    IComment appendComment(String text, ISlide slide, Point loc, DateTime date) {
        Comment comment = createComment(text, (Slide) slide, loc.duplicate(), date.copy());
        comments.addItem(comment);
        return comment;
    }

    /// <summary>
    /// Gets Syncronized state of collection.
    /// </summary>
    @Override
    public boolean isSynchronized() {
        return false;
    }

    /// <summary>
    /// Gets SyncRoot of collection.
    /// </summary>
    @Override
    public Object getSyncRoot() {
        return this;
    }

    /**
     * Goes through author.getComponent(), which resolves the component on first use and caches it.
     */
    final Presentation getPresentation3() {
        return (Presentation) author.getComponent().getPresentation();
    }

    final void removeComment(Comment theComment) {
        comments.removeItem(theComment);
    }

    public IComment findCommentByIdx(int idx) {
        List.Enumerator<IComment> enumerator = comments.iterator();
        try {
            while (enumerator.hasNext()) {
                Comment comment = (Comment) enumerator.next();
                // Masking reads the stored index as an unsigned 32-bit value. Stored 5 matches idx
                // 5, but a negative idx never matches because the masked value is always
                // non-negative.
                if ((0xffffffffL & comment.getIndexHolder().getIndex()) == idx) {
                    return comment;
                }
            }
        } finally {
            // The enumerator is disposed only if it supports IDisposable, and this runs even on an
            // early return.
            if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return null;
    }

    /// <summary>
    /// Comment comparer.
    /// </summary>
    public static class CommentComparer implements Comparator {
        /**
         * The private constructor leaves INSTANCE as the single comparer.
         */
        private CommentComparer() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareComments((IComment) o1, (IComment) o2);
        }

        public final int compareComments(IComment x, IComment y) {
            // Orders by creation time, earliest first, and compares copies so neither comment's
            // stored time is touched.
            return ((Comment) x).getCreatedTimeValue().copy().compareTo(((Comment) y).getCreatedTimeValue().copy().copy());
        }

        static CommentComparer INSTANCE = new CommentComparer();
    }

    final void sortComments() {
        comments.sort(CommentComparer.INSTANCE);
    }

    /// <summary>
    /// Gets a parent object for the comment collection.
    /// </summary>
    @Override
    public com.aspose.slides.ParentContainer getParent_Immediate() {
        return author;
    }

    @Override
    public int size() {
        return comments.size();
    }

    @Override
    public IComment[] toArray() {
        return comments.toArray(new IComment[0]);
    }

    @Override
    public IComment[] toArray(int startIndex, int count) {
        // With size 4, startIndex 2 and count 2 is accepted, but count 3 throws because 2 + 3 > 4.
        if (startIndex < 0)
            throw new ArgumentOutOfRangeException("startIndex");
        if (count < 0 || startIndex + count > size())
            throw new ArgumentOutOfRangeException("count");

        Comment[] chunk = new Comment[count];
        for (int i = 0; i < count; i++)
            chunk[i] = (Comment) comments.get_Item(i + startIndex);
        return chunk;
    }

    @Override
    public IComment get_Item(int index) {
        return comments.get_Item(index);
    }

    @Override
    public void removeAt(int index) {
        // An out-of-range index fails in get_Item before any removal happens.
        IComment comment = get_Item(index);
        comment.remove();
    }

    @Override
    public void remove(IComment comment) {
        if (comment == null)
            throw new ArgumentNullException();

        comment.remove();
    }

    @Override
    public IGenericEnumerator<IComment> iterator() {
        return comments.iterator();
    }

    @Override
    public IGenericEnumerator<IComment> iteratorJava() {
        return comments.iteratorJava();
    }

    @Override
    public IComment insertComment(int index, String text, ISlide slide, PointF loc, Date date) {
        return insertCommentAt(index, text, slide, Point.fromPointF(loc), DateTime.fromDate(date));
    }
}
