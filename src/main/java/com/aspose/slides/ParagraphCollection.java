/*
 * Holds the ordered paragraphs of one text frame and keeps each paragraph's parent link, change
 * subscription and the frame's changed state in step with the list. Every mutation sets or clears
 * the paragraph's parent collection, subscribes or unsubscribes this collection as a listener, and
 * then calls markChanged, which bumps a version counter and invalidates the frame. Paragraph edits
 * come back through notify and also end in markChanged. The text form joins paragraphs with
 * carriage returns, and setText splits on them while copying formatting from the old first
 * paragraph. HTML import goes through an importer and export through an HTML exporter.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.runtime.DelegateList;
import com.aspose.slides.internal.runtime.TypeChecks;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.TypedDelegate;
import com.aspose.slides.ms.System.UniqueKey;

/// Represents a collection of paragraphs.

public final class ParagraphCollection implements IParagraphCollection, ParentContainer, INotificationListener {

    /**
     * Static, so one dispatcher is shared by every collection; it is assigned inside the
     * initializer of handlers below and calls each non-null handler in that list in turn.
     */
    private static TypedDelegate<ParagraphChangeEventArgs> changeEvent;

    /**
     * Fallback format with no parent, used by exportToHtml when no level or default format is
     * found.
     */
    private static final ParagraphFormat defaultFormat = new ParagraphFormat(null);

    /**
     * Separators used both to split text in setText and, as '\r', to join text in getText.
     */
    static final char[] newLineChars = {'\r'};

    /**
     * The anonymous subclass's instance initializer runs during static initialization, so
     * changeEvent is set as soon as this list exists.
     */
    static final DelegateList<TypedDelegate<ParagraphChangeEventArgs>>
        handlers = new DelegateList<TypedDelegate<ParagraphChangeEventArgs>>() {{
            changeEvent = new TypedDelegate<ParagraphChangeEventArgs>() {
                @Override
                public void invoke(Object sender, ParagraphChangeEventArgs eventArgs) {
                    for (TypedDelegate<ParagraphChangeEventArgs> handler : handlers)
                        if (handler != null)
                            handler.invoke(sender, eventArgs);
                }
            };
        }};


    /**
     * Incremented by markChanged on every change.
     */
    private long version;

    private final TextFrame textFrame;
    private final List<IParagraph> paragraphList;
    private Table table;

    ParagraphCollection(TextFrame textFrame) {
        this.textFrame = textFrame;
        paragraphList = new List<IParagraph>();
        // One-element array used as an out parameter; findAncestor may store the enclosing table
        // in slot 0, which is then copied back into the field.
        Table[] tables = {table};
        AncestorLookup.findAncestor(Table.class, textFrame, tables);
        table = tables[0];
    }

    private void subscribe(INotificationSource source) {
        source.subscribe(this);
    }

    /**
     * Passes this collection as the sender; a null paragraph is passed by clear.
     */
    private void fireChanged(Paragraph paragraph) {
        TypedDelegate<ParagraphChangeEventArgs> handler = changeEvent;
        if (handler != null)
            handler.invoke(this, new ParagraphChangeEventArgs(paragraph));
    }

    private void unsubscribe(INotificationSource source) {
        source.unsubscribe(this);
    }

    /// Adds the paragraph collection to the end of paragraph list.
    ///@param paragraphs The paragraph collection to add.
    @Override
    public final int add(IParagraphCollection paragraphs) {
        // The old count is the index the first copied paragraph will get, and it becomes the
        // return value.
        int oldCount = getCount();

        // A source with no paragraphs, or with one paragraph whose plain text is empty, adds
        // nothing and returns -1.
        if (paragraphs.getCount() == 0
            || (paragraphs.getCount() == 1 && ((Paragraph) paragraphs.get_Item(0)).getPlainText().length() == 0))
            return -1;

        {
            // grow the capacity in steps of 16
            int newCapacity = (paragraphList.size() + paragraphs.getCount() & ~0xf) + 0x10;
            // Capacity is raised to the next multiple of 16 above the new total: with 5 existing
            // and 12 added, (17 & ~15) + 16 = 32; with a total of 16, it is 32.
            if (newCapacity > paragraphList.getCapacity())
                paragraphList.setCapacity(newCapacity);
        }

        IGenericEnumerator<IParagraph> enumerator = paragraphs.iterator();
        try {
            while (enumerator.hasNext()) {
                // Each source paragraph is copied, so the source collection keeps its own
                // paragraphs and their parent links.
                Paragraph clonedPara = new Paragraph((Paragraph) enumerator.next());
                clonedPara.setParentCollection(this);
                subscribe(clonedPara);
                paragraphList.addItem(clonedPara);
            }
        } finally {
            if (TypeChecks.implementsInterface(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        markChanged();

        return oldCount;
    }

    /// Adds the paragraph to the end of paragraph list.
    ///@param paragraph The paragraph to add.
    @Override
    public final void add(IParagraph paragraph) {
        // Paragraphs that already have a parent are rejected, so a paragraph is never listed in
        // two collections at once.
        Paragraph para = (Paragraph) paragraph;
        if (para.getParentCollection() != null)
            throw new PptxEditException("Cannot add paragraph that is already added to another collection");

        para.setParentCollection(this);
        if (paragraphList.size() > 0) {
            IParagraphFormat newPF = paragraph.getParagraphFormat();
            IParagraphFormat oldPF = getTextFrame().getParagraphs().get_Item(paragraphList.size() - 1).getParagraphFormat();

            // Numbering continues from the last paragraph: when the last paragraph has a start
            // value other than -1, the new one has -1, and both bullets have type code 2, the new
            // paragraph takes the last one's start value.
            if (oldPF.getBullet().getNumberedBulletStartWith() != -1
                    && newPF.getBullet().getNumberedBulletStartWith() == -1
                    && oldPF.getBullet().getType() == 2
                    && newPF.getBullet().getType() == 2) {
                newPF.getBullet().setNumberedBulletStartWith(oldPF.getBullet().getNumberedBulletStartWith());
            }
        }

        paragraphList.addItem(paragraph);
        subscribe(para);
        markChanged();
    }

    /// Add paragraphs from HTML
    ///@param html HTML
    @Override
    public final void addFromHtml(String html) {
        addFromHtml(html, null, null);
    }

    /// Add paragraphs from HTML
    ///@param html HTML
    ///@param resourceLoadingController Resource loading controller
    ///@param baseUri Base URI of the HTML. May be null.
    @Override
    public final void addFromHtml(String html, IExternalResourceResolver resourceLoadingController, String baseUri) {
        // The controller and base URI may be null; the HTML is normalized before import.
        HtmlParagraphImporter importer = new HtmlParagraphImporter(this, new ResourceResolver(resourceLoadingController), baseUri);
        importer.importHtml(com.aspose.slides.ms.System.StringUtil.normalize(html));
    }

    /// Removes all paragraphs from this collection.
    @Override
    public final void clear() {
        // Parent links are cleared before the list is emptied, so the removed paragraphs can be
        // added to another collection afterward.
        List.Enumerator<IParagraph> enumerator = paragraphList.iterator();
        try {
            while (enumerator.hasNext()) {
                Paragraph paragraph = (Paragraph) enumerator.next();
                paragraph.setParentCollection(null);
            }
        } finally {
            if (TypeChecks.implementsInterface(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        paragraphList.clear();
        fireChanged(null);
        markChanged();
    }

    public final boolean contains(IParagraph paragraph) {
        return paragraphList.containsItem(paragraph);
    }

    public final void copyTo(IParagraph[] paragraphArray, int arrayIndex) {
        paragraphList.copyToTArray((paragraphArray), arrayIndex);
    }

    /**
     * Returns -1 unless the paragraph's parent is this very collection by reference, even if an
     * equal paragraph is in the list.
     */
    final int indexOfOwned(Paragraph paragraph) {
        return com.aspose.slides.ms.System.ObjectUtil.areSame(this, paragraph.getParentCollection())
            ? paragraphList.indexOf(paragraph)
            : -1;
    }

    /**
     * Goes through add, so the new paragraph gets its parent, subscription and numbering
     * continuation.
     */
    final IParagraph addNewParagraph() {
        Paragraph paragraph = new Paragraph();
        add(paragraph);

        return paragraph;
    }

    /**
     * Rebuilds the collection from text, one paragraph per '\r'-separated segment, keeping the
     * look of the old first paragraph.
     */
    final void setText(String value) {
        int count = getCount();
        Paragraph firstParagraph = null;
        Portion samplePortion = null;

        if (count > 0) {
            firstParagraph = (Paragraph) this.get_Item(0);
            // The sample portion is the first paragraph's first portion or, when it has none, a
            // portion built from its end-of-paragraph format; it may stay null.
            if (firstParagraph.getPortions().getCount() > 0) samplePortion = (Portion) firstParagraph.getPortions().get_Item(0);
            else if (firstParagraph.getEndParagraphPortionFormatInternal() != null)
                samplePortion = new Portion((PortionFormat) firstParagraph.getEndParagraphPortionFormat());

            List.Enumerator<IParagraph> enumerator = paragraphList.iterator();
            try {
                while (enumerator.hasNext()) {
                    Paragraph para = (Paragraph) enumerator.next();
                    para.setParentCollection(null);
                }
            } finally {
                if (TypeChecks.implementsInterface(enumerator, IDisposable.class))
                    enumerator.dispose();
            }

            paragraphList.clear();
        }

        // Splitting "ab\rcd" gives i=0, j=2 for "ab", then i=3, no separator so j=5 for "cd", then
        // i=6 ends the loop; a trailing '\r' gives no empty last paragraph.
        for (int i = 0; i < value.length(); ) {
            int j = com.aspose.slides.ms.System.StringUtil.indexOfAny(value, newLineChars, i);

            if (j < 0) j = value.length();

            Paragraph para = new Paragraph();
            para.getPortions().add(new Portion(com.aspose.slides.ms.System.StringUtil.substring(value, i, j - i)));
            add(para);
            i = j + 1;
        }

        // Empty text, or text with no segments, still leaves one paragraph holding an empty
        // portion.
        if (getCount() == 0) {
            add(new Paragraph());
            this.get_Item(0).getPortions().add(new Portion(""));
        }

        // Fired with the old first paragraph, or null when the collection was empty.
        fireChanged(firstParagraph);

        // Formats are copied only when there was an old first paragraph; its paragraph format goes
        // to every new paragraph, and the sample portion's format goes to each of their portions.
        if (firstParagraph != null) {
            IGenericEnumerator<IParagraph> enumerator = iterator();
            try {
                while (enumerator.hasNext()) {
                    Paragraph para = (Paragraph) enumerator.next();
                    para.copyFormatFrom(firstParagraph);
                    if (samplePortion != null) {
                        IGenericEnumerator<IPortion> portionEnumerator = para.getPortions().iterator();
                        try {
                            while (portionEnumerator.hasNext()) {
                                Portion newPor = (Portion) portionEnumerator.next();
                                newPor.copyFormatFrom(samplePortion);
                            }
                        } finally {
                            if (TypeChecks.implementsInterface(portionEnumerator, IDisposable.class))
                                portionEnumerator.dispose();
                        }
                    }
                }
            } finally {
                if (TypeChecks.implementsInterface(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }
    }

    /// Exports a range of paragraphs to HTML format.
    ///@param formatter Defines HTML formatting
    ///@return HTML markup.
    @Override
    public final String exportToHtml(int firstParagraphIndex, int paragraphsCount, ITextToHtmlConversionOptions formatter) {
        // A null formatter is replaced by default conversion options.
        if (formatter == null)
            formatter = new TextToHtmlConversionOptions();

        // The first index must point at an existing paragraph, so an empty collection always
        // throws here, even when the count is zero.
        if (firstParagraphIndex < 0 || firstParagraphIndex >= getCount())
            throw new ArgumentOutOfRangeException("firstParagraphIndex");

        // A count of zero is allowed; the range end must not pass the last paragraph, so first 2
        // with count 3 needs at least 5 paragraphs.
        if (paragraphsCount < 0 || firstParagraphIndex + paragraphsCount > getCount())
            throw new ArgumentOutOfRangeException("paragraphsCount");

        // The tracking key is registered before the export, receives the resulting text on
        // success, and is flagged on a runtime exception before the exception is rethrown.
        UniqueKey scope = UniqueKey.create().copy();
        try {
            ResourceSizeTracker.registerKey(scope.copy());
            Paragraph[] paras = new Paragraph[paragraphsCount];

            IBaseSlide slide = getSlide();
            ColorScope colorScope = null;
            switch (formatter.getTextInheritanceLimit()) {
                // Limit 0: each paragraph inherits from the text frame's level format chosen by
                // its depth, and the frame's color scope is used.
                case 0:
                    IParagraphFormat[] levels = getTextFrame().getLevelFormats();
                    colorScope = getTextFrame().colorScope;

                    for (int i = 0; i < paragraphsCount; i++) {
                        int p = firstParagraphIndex + i;
                        paras[i] = ((Paragraph) this.get_Item(p)).applyInheritedFormat(
                            levels[((Paragraph) this.get_Item(p)).getParagraphFormat().getDepth()]);
                    }

                    break;
                // Limit 1: levels come from the frame's own text style when its immediate parent
                // is a cell or an auto shape; for a cell, the color scope comes from the cell fill
                // color.
                case 1:
                    ParagraphFormat[] outlineLevels = new ParagraphFormat[9];
                    ParagraphFormat defaultLevel = null;
                    if (TypeChecks.isInstance(getTextFrame().getParent_Immediate(), Cell.class)) {
                        colorScope = ((ColorFormat) ((Cell)
                            getTextFrame().getParent_Immediate()).getCellFormatInternal().getFillFormatInternal().getColorInternal())
                            .toColorScope(slide, null);

                        for (int i = 0; i < 9; i++)
                            outlineLevels[i] = (ParagraphFormat)
                                getTextFrame().getTextFrameFormat().getTextStyle().getLevel(i);
                    } else if (TypeChecks.isInstance(getTextFrame().getParent_Immediate(), AutoShape.class)) {
                        for (int i = 0; i < 9; i++)
                            outlineLevels[i] = (ParagraphFormat)
                                getTextFrame().getTextFrameFormat().getTextStyle().getLevel(i);
                    }

                    defaultLevel = (ParagraphFormat) getTextFrame().
                        getTextFrameFormat().getTextStyle().getDefaultParagraphFormat();

                    // Any level still missing falls back to the style's default paragraph format,
                    // or to defaultFormat when that is null too.
                    for (int i = 0; i < 9; i++)
                        outlineLevels[i] = outlineLevels[i] == null ? (defaultLevel == null ? defaultFormat : defaultLevel) : outlineLevels[i];

                    // The depth indexes a nine-entry array, so depths must lie in 0 to 8.
                    for (int i = 0; i < paragraphsCount; i++) {
                        int p = firstParagraphIndex + i;
                        paras[i] = ((Paragraph) this.get_Item(p)).applyInheritedFormat(
                            outlineLevels[((Paragraph) this.get_Item(p)).getParagraphFormat().getDepth()]);
                    }

                    break;
                // Limit 2: paragraphs inherit only from defaultFormat.
                case 2:
                    for (int i = 0; i < paragraphsCount; i++)
                        paras[i] = ((Paragraph) this.get_Item(firstParagraphIndex + i)).applyInheritedFormat(defaultFormat);

                    break;
            }

            // Exports the inherited copies made by applyInheritedFormat.
            String result = HtmlTextExporter.export(paras, (TextToHtmlConversionOptions) formatter, (BaseSlide) slide, colorScope);
            ResourceSizeTracker.reportText(scope.copy(), result);
            return result;
        } catch (RuntimeException e) {
            ResourceSizeTracker.shouldReport(scope.copy());
            throw e;
        }
    }

    final TextFrame getTextFrame() {
        return textFrame;
    }

    @Override
    public final int getCount() {
        return paragraphList.size();
    }

    @Override
    public final ParentContainer getParent_Immediate() {
        return textFrame;
    }

    @Override
    public final IPresentation getPresentation() {
        return getTextFrame().getPresentation();
    }

    @Override
    public final IBaseSlide getSlide() {
        return getTextFrame().getSlide();
    }

    @Override
    public final IParagraph get_Item(int index) {
        return paragraphList.get_Item(index);
    }

    /**
     * Every list change and every paragraph notification ends here; the version lets callers tell
     * whether anything changed since they last looked.
     */
    final void markChanged() {
        version++;
        getTextFrame().changeNotifier.invalidate();
        getTextFrame().setChanged(true);
    }

    final void onParagraphChanged(Paragraph paragraph) {
        markChanged();
    }

    public final int indexOf(IParagraph paragraph) {
        return paragraphList.indexOf(paragraph);
    }

    @Override
    public final void insert(int index, IParagraph paragraph) {
        Paragraph para = (Paragraph) paragraph;
        if (para.getParentCollection() != null)
            throw new PptxEditException("Cannot insert paragraph that is already added to another collection");

        para.setParentCollection(this);
        subscribe(para);
        paragraphList.insertItem(index, paragraph);
        markChanged();
    }

    @Override
    public final void insert(int index, IParagraphCollection paragraphCollection) {
        if (paragraphCollection.getCount() == 0
                || (paragraphCollection.getCount() == 1
                    && ((Paragraph) paragraphCollection.get_Item(0)).getPlainText().length() == 0))
            return;

        // Inserting the source's own list first opens the right number of slots at the index; the
        // loop below then overwrites each slot with a copy owned by this collection.
        paragraphList.insertRange(index, ((ParagraphCollection) paragraphCollection).paragraphList);

        IGenericEnumerator<IParagraph> enumerator = paragraphCollection.iterator();
        try {
            while (enumerator.hasNext()) {
                Paragraph clonedPara = new Paragraph((Paragraph) enumerator.next());
                clonedPara.setParentCollection(this);
                subscribe(clonedPara);
                paragraphList.set_Item(index++, clonedPara);
            }
        } finally {
            if (TypeChecks.implementsInterface(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        markChanged();
    }

    final long getVersion() {
        return version;
    }

    public final boolean isReadOnly() {
        return paragraphList.isReadOnly();
    }

    /**
     * Returns an enumerator that iterates through a collection.
     *
     * @return An IEnumerator{IParagraph} object that can be used to iterate
     * through the collection.
     */
    @Override
    public final IGenericEnumerator<IParagraph> iterator() {
        return paragraphList.iterator();
    }

    public final IGenericEnumerator<IParagraph> iteratorJava() {
        return paragraphList.iteratorJava();
    }

    /**
     * Returns the empty string for no paragraphs; otherwise joins each paragraph's plain text with
     * '\r', so "ab" and "cd" become "ab\rcd".
     */
    final String getText() {
        if (getCount() == 0)
            return "";

        TextBuilder result = new TextBuilder(((Paragraph) this.get_Item(0)).getPlainText());

        for (int i = 1; i < getCount(); i++) {
            result.appendChar('\r');
            result.append(((Paragraph) this.get_Item(i)).getPlainText());
        }

        return result.toString();
    }

    @Override
    public final void notify(Object sender) {
        // Only paragraphs subscribe this listener, through add and insert, so the sender is always
        // cast to Paragraph.
        Paragraph paragraph = (Paragraph) sender;
        onParagraphChanged(paragraph);
    }

    @Override
    public final boolean remove(IParagraph paragraph) {
        Paragraph para = (Paragraph) paragraph;
        // The parent link is cleared, the event fired and the subscription dropped even when the
        // paragraph was not in the list; the version moves only when something was removed.
        para.setParentCollection(null);
        final boolean removed = paragraphList.removeItem(para);
        fireChanged(para);
        unsubscribe(para);
        if (removed) {
            markChanged();
        }
        return removed;
    }

    @Override
    public final void removeAt(int index) {
        // An index out of range fails here, before any state changes.
        Paragraph para = (Paragraph) this.get_Item(index);
        para.setParentCollection(null);
        paragraphList.removeAt(index);
        fireChanged(para);
        unsubscribe(para);
        markChanged();
    }
}
