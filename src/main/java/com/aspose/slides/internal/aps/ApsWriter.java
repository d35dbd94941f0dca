/*
 * Extends PageRenderer so that, as records are rendered, groups carrying form traits become form
 * elements (text box, check box, option, text field, list) added to the current group.
 * renderRecord reads the ELEMENT_TYPE trait and calls createElement when the element id changes.
 * It then fills the element with text joined from child TextArea nodes or marks it checked, and
 * finally delegates to the base renderer. The fields currentElement and elementType persist across
 * calls, so value and selection records update the element that an earlier record created. Type
 * 214 wraps the base rendering in beginGroup/endGroup and registers the element's widget
 * afterwards.
 */
package com.aspose.slides.internal.aps;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.AreaNode;
import com.aspose.slides.internal.layout5.Group;
import com.aspose.slides.internal.area.TextArea;
import com.aspose.slides.internal.binary.BinaryData;
import com.aspose.slides.internal.drawing.Paint;
import com.aspose.slides.internal.forms.CheckBoxElement;
import com.aspose.slides.internal.forms.FormElement;
import com.aspose.slides.internal.forms.FormPage;
import com.aspose.slides.internal.forms.ListElement;
import com.aspose.slides.internal.forms.OptionElement;
import com.aspose.slides.internal.forms.TextBoxElement;
import com.aspose.slides.internal.forms.TextFieldElement;
import com.aspose.slides.internal.geometry.GeometryFormulas;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.rendering.DocumentContext;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.traits.Trait;
import com.aspose.slides.internal.transform.Matrix;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Writes APS format
 */
public class ApsWriter extends PageRenderer {
    /**
     * Element being filled by the records that follow; a record with a new id replaces it, and
     * type 39 clears it to null.
     */
    private FormElement currentElement = null;
    /**
     * Type code of the last createElement call or type-39 record; it decides how later value and
     * selection traits are applied, even when currentElement is null.
     */
    private int elementType = 39;

    public ApsWriter(DocumentContext document, List<FormPage> pages, boolean strictMode) {
        super(document, pages, strictMode);
    }

    /**
     * Stores the type first, then places the element at the x of dimensions, with its top moved so
     * the box is vertically centred on anchorYCenter: anchorYCenter 20 and box height 8 give top
     * 16.
     */
    private void createElement(int elementType, Span dimensions, SizeF2 box, Paint background, String elementId, float anchorYCenter) {
        this.elementType = elementType;

        Span location = new Span(dimensions.getX(), anchorYCenter - box.getHeight() / 2f);
        // the element type code selects the form element to create; other codes keep the current element
        switch (elementType) {
            case 212:
                // A zero-height text box produces no element, so later type-212 values have
                // nothing to write into.
                if (box.getHeight() == 0) {
                    currentElement = null;
                } else {
                    TextBoxElement textBox = new TextBoxElement(location.copy(), elementId, box.duplicate());
                    textBox.setBackground(background);
                    currentElement = textBox;
                }
                break;
            case 208:
                // Check boxes and option elements ignore the box and take a fixed size of 10.
                currentElement = new CheckBoxElement(location.copy(), elementId, 10);
                break;
            case 209:
                currentElement = new OptionElement(location.copy(), elementId, 10);
                break;
            case 207: {
                TextFieldElement textField = new TextFieldElement(location.copy(), elementId, box.duplicate(), false);
                textField.setBackground(background);
                currentElement = textField;
                break;
            }
            case 210: {
                // The list starts with no items; renderRecord appends one item per value record.
                ListElement list = new ListElement(location.copy(), elementId, new List<String>(), 0);
                list.setListBackground(background);
                list.setItemSize(box.duplicate());
                currentElement = list;
                break;
            }
            case 39:
                currentElement = null;
                break;
        }

        // For a code that no case handles, currentElement keeps its previous value and that
        // element is added here.
        if (currentElement != null) {
       	 	currentGroup().addElement(currentElement);
        }
    }

    /**
     * Current pen position converted from thousandths: currentX 72000 and current y 36000 give
     * (72, 36).
     */
    private Span collectPageContent() {
        return new Span(currentX / 1000f, pageInfo.getCurrentY() / 1000f);
    }

    /**
     * Returns null when no background data trait exists; otherwise it decodes the bytes using the
     * BACKGROUND_TYPE trait, which is then read as an int.
     */
    private Paint readPaint(Group item) {
        if (!item.hasTrait(Trait.BACKGROUND_DATA)) return null;
        BinaryData data = (BinaryData)item.getTrait(Trait.BACKGROUND_DATA);
        int dataType = TypeHelper.unbox(item.getTrait(Trait.BACKGROUND_TYPE), int.class).intValue();
        return reader.decode(data, dataType, data.getLength()).toPaint();
    }

    /**
     * Width and height traits are stored in thousandths and read without a presence check: 50000
     * and 12000 give a 50 by 12 box.
     */
    private static SizeF2 readBox(Group item) {
        return new SizeF2(
                TypeHelper.unbox(item.getTrait(Trait.FIELD_WIDTH), int.class).intValue() / 1000f,
                TypeHelper.unbox(item.getTrait(Trait.FIELD_HEIGHT), int.class).intValue() / 1000f);
    }

    /**
     * Concatenates the text of TextArea children in order and skips other node kinds, so an empty
     * list gives an empty string; the finally block disposes the enumerator when it is
     * IDisposable.
     */
    private static String joinTextRuns(List<AreaNode> items) {
        TextBuilder result = new TextBuilder();
        List.Enumerator<AreaNode> enumerator = items.iterator();
        try {
            while (enumerator.hasNext()) {
                TextArea textArea = TypeHelper.safeCast(enumerator.next(), TextArea.class);
                if (textArea != null)
                    result.append(textArea.getText());
            }
        } finally {
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        return result.toString();
    }

    /**
     * True only when the SELECTED trait is present and equals 149; renderRecord uses this to
     * select list items and to check check boxes and options.
     */
    private static boolean isLineBreak(Group item) {
        return item.hasTrait(Trait.SELECTED) && (int)(item.getTrait(Trait.SELECTED)) == 149;
    }

    @Override
    public String getContentType() {
        return "application/X-fop-ex-aps";
    }

    @Override
    protected void renderRecord(Group item) {
        String elementId = getTagName(item);

        // Bounds in whole units, built from the pen position and the item size, which are all
        // stored in thousandths.
        GeometryFormulas dimensions = new GeometryFormulas();
        dimensions = new GeometryFormulas(
                currentX / 1000f,
                pageInfo.getCurrentY() / 1000f,
                item.getWidth() / 1000f,
                item.getHeight() / 1000f);

        // Moves the bounds down by the item's vertical offset, also in thousandths, before the
        // centre is taken.
        Matrix transform = new Matrix();
        transform.translate(0, (float)item.getVerticalOffset() / 1000f);
        transform.transform(dimensions.getLocation())
                .applyTo(dimensions);

        // Vertical centre of the shifted bounds: y 10 with height 20 gives 20. createElement
        // centres the new element's box on this value.
        float anchorYCenter = dimensions.getY() + (dimensions.getHeight() / 2f);
        // Pushed before any other work and popped in finally, so the element stack stays balanced
        // even when rendering throws.
        pushElement(elementId, dimensions.getLocation());

        try {
            if (item.hasTrait(Trait.ELEMENT_TYPE)) {
                int elementType = (int)item.getTrait(Trait.ELEMENT_TYPE);
                switch (elementType) {
                    case 214: // handled after the children have been rendered
                        break;
                    // Value and selection traits on later records now find no target until another
                    // element is created.
                    case 39:
                        currentElement = null;
                        this.elementType = elementType;
                        break;
                    default:
                        // A new element is made only when none exists or its name differs from
                        // this id, so consecutive records that share an id fill one element; the x
                        // passed in is the unshifted pen position.
                        if (currentElement == null || !StringUtil.areEqual(currentElement.getName(), elementId)) {
                            createElement(elementType, collectPageContent().copy(), readBox(item).duplicate(), readPaint(item), getTagName(item), anchorYCenter);
                            if (currentElement != null) currentElement.setName(elementId);
                        }
                        break;
                }
            }

            // Value records are dispatched on the type of the last created element, not on this
            // record's own type.
            if (item.hasTrait(Trait.VALUE_FLAG) && (int)item.getTrait(Trait.VALUE_FLAG) == 149)
                switch (this.elementType) {
                    case 207: {
                        TextFieldElement textElement = TypeHelper.safeCast(currentElement, TextFieldElement.class);
                        // Text fields accumulate values: the first sets the text and each later
                        // one is appended after a newline, so "a" then "b" gives "a\nb".
                        if (textElement != null)
                            textElement.setText(StringUtil.isNullOrEmpty(textElement.getText())
                                    ? joinTextRuns(item.children)
                                    : StringUtil.concat(textElement.getText(), StringUtil.concatObjects('\n', joinTextRuns(item.children))));
                        break;
                    }
                    case 212: {
                        TextBoxElement outlineElement = TypeHelper.safeCast(currentElement, TextBoxElement.class);
                        // A text box keeps only the most recent value.
                        if (outlineElement != null) outlineElement.setText(joinTextRuns(item.children));
                        break;
                    }
                    case 209: {
                        OptionElement runElement = TypeHelper.safeCast(currentElement, OptionElement.class);
                        if (runElement != null) runElement.setValue(joinTextRuns(item.children));
                        break;
                    }
                    case 210: {
                        ListElement listElement = TypeHelper.safeCast(currentElement, ListElement.class);
                        if (listElement != null) {
                            // The list is created if missing, and the placeholder "@{EMPTY_VALUE}"
                            // is stored as an empty item. If the record also passes isLineBreak,
                            // the new item becomes selected: adding a third item selects index 2.
                            if (listElement.getItems() == null) listElement.setItems(new List<String>());
                            String obj = joinTextRuns(item.children);
                            if (StringUtil.areEqual(obj, "@{EMPTY_VALUE}")) obj = StringUtil.EMPTY;
                            listElement.getItems().addItem(obj);
                            if (isLineBreak(item))
                                listElement.setSelectedIndex(listElement.getItems().size() - 1);
                        }
                        break;
                    }
                }

            // Selection is checked separately from values, so a single record can both add a list
            // item and check an option.
            if (isLineBreak(item))
                switch (this.elementType) {
                    case 208: {
                        CheckBoxElement runElement = TypeHelper.safeCast(currentElement, CheckBoxElement.class);
                        if (runElement != null) runElement.setChecked(true);
                        break;
                    }
                    case 209: {
                        OptionElement runElement = TypeHelper.safeCast(currentElement, OptionElement.class);
                        if (runElement != null) runElement.setChecked(true);
                        break;
                    }
                }

            // For type 214 the children render into a fresh group, which becomes the element's
            // group; after endGroup the widget joins the enclosing group. currentElement is
            // dereferenced without a check, so an earlier record must have created it.
            if (item.hasTrait(Trait.ELEMENT_TYPE) && (int)TypeHelper.unbox(item.getTrait(Trait.ELEMENT_TYPE), int.class) == 214) {
                beginGroup();
                super.renderRecord(item);
                currentElement.setGroup(currentGroup());
                endGroup();
                currentGroup().addWidget(currentElement.getWidget());
            } else
                super.renderRecord(item);
        } finally {
            // Matches the pushElement made before the try block.
            popElement();
        }
    }
}
