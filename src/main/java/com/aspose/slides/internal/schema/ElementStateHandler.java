/*
 * Decides, for the current validation state, whether to push an ElementStartHandler or an
 * ElementEndHandler, and then calls applyOutcome on the state's context so that the pushed handler
 * runs. The decision is made in three stages: the registered schema entries' rule actions are
 * checked first; then, only in mode 1, the keyword set is matched against the element's name and
 * namespace; finally the attributes are scanned. The remaining overrides hold no state: clearState
 * does nothing, hasPendingContent is false and findObject returns null.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Xml.ValidationState;
import com.aspose.slides.ms.System.Xml.ValueSettings;
import com.aspose.slides.ms.System.Xml.XmlStrings;

// Picks the handler for the current element and passes control to it.
public class ElementStateHandler extends ContentStateHandler {

    public ElementStateHandler(ValidationState state, SchemaSource source, ValueSettings settings) {
        super(state, source, settings);
        // The rule is assigned after the super constructor, so any rule that the base class set up
        // is replaced by a fresh ContentRule.
        rule = new ContentRule();
    }

    @Override
    public void applyOutcome() {
        switch (resolveOutcome()) {
            case 3:
                state.pushHandler(new ElementStartHandler(this));
                break;
            case 4:
                state.pushHandler(new ElementEndHandler(this));
                break;
            default:
                return;
        }
        // This is reached only after a handler has been pushed, because the default case returns
        // early. An outcome of 1 therefore leaves both the handler stack and the context
        // untouched.
        state.getContext().applyOutcome();
    }

    // Returns 3 or 4 to select the next handler, 1 when none applies.
    private int resolveOutcome() {
        // Ask the registered entries first
        if (state.getSchemas() != null && state.getSchemas().size() > 0) {
            SchemaTableEnumerator enumerator = state.getSchemas().iterator();

            // The current entry's rule is read before the enumerator advances. The first entry
            // whose action is 3 (end) or 2 (start) decides the outcome, and entries with any other
            // action are skipped.
            while (enumerator.hasNext()) {
                ContentRule current = enumerator.getCurrentEntry().getRule();
                enumerator.next();

                if (current.getAction() == 3) {

                    return 4;
                } else if (current.getAction() == 2) {
                    return 3;
                }
            }
        }

        if (state.getMode() == 1) {
            // A keyword result of 3 maps to outcome 4 and a result of 2 maps to outcome 3; any
            // other result falls through to the attribute scan.
            int keywordResult = getKeywords().match(state.getName(), state.getNamespace());
            if (keywordResult == 3) {
                return 4;
            } else if (keywordResult == 2) {
                return 3;
            }

            int attributeCount = state.getAttributeCount();

            // The first qualifying attribute decides the outcome. A wildcard-namespace attribute
            // qualifies when its value matches and yields 3. A terminator-namespace attribute
            // always qualifies and yields 4. Otherwise, only an attribute whose namespace and name
            // equal the keyword pair's name and value qualifies; it also sets the state's type
            // from its value and yields 3.
            for (int i = 0; i < attributeCount; ++i) {
                state.moveToAttribute(i);
                String ns = state.getNamespace();
                String name = state.getName();

                if (XmlStrings.isEqual(ns, getKeywords().wildcard)) {
                    if (!Wildcards.matches(state.getAttributeValue())) {
                        continue;
                    }
                } else if (XmlStrings.isEqual(ns, getKeywords().terminator)) {
                    state.consume();
                    return 4;
                } else {
                    if (!XmlStrings.isEqual(ns, getKeywords().pair.getName()) ||
                            !XmlStrings.isEqual(name, getKeywords().pair.getValue())) {
                        continue;
                    }

                    state.setType(XsdType.forName(state.getAttributeValue()));
                }
                state.consume();
                return 3;
            }
            // When attributes were present but none qualified, consume is still called once before
            // returning 1; for example, two non-matching attributes lead to one consume call.
            if (attributeCount > 0) {
                state.consume();
            }
        }
        // Neither handler applies
        return 1;
    }

    @Override
    public void clearState() {
        //NOP
    }

    @Override
    public boolean hasPendingContent() {
        return false;
    }

    @Override
    public Object findObject(String id) {
        return null;
    }
}
