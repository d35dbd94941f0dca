/*
 * Collects per-id text data in keyed maps: five RegistryEntry maps that are only created and
 * exposed here, three TextBuilder handler maps and two TextResultHolder animation maps. The add
 * methods insert a value the first time an id appears and merge into the stored value after that.
 * The append methods attach layout lists to a holder that must already be registered under that
 * id. Getters return the live maps, so changes made through them are visible to every user of this
 * registry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.TextBuilder;

public class SlideEffectRegistry {

    /**
     * The five entry maps start empty here; the handler and animation maps are built by their
     * field initializers.
     */
    SlideEffectRegistry() {
        primaryEntries = new Dictionary<Integer, RegistryEntry>();
        secondaryEntries = new Dictionary<Integer, RegistryEntry>();
        tertiaryEntries = new Dictionary<Integer, RegistryEntry>();
        quaternaryEntries = new Dictionary<Integer, RegistryEntry>();
        quinaryEntries = new Dictionary<Integer, RegistryEntry>();
    }

    private Dictionary<Integer, RegistryEntry> primaryEntries;

    public final Dictionary<Integer, RegistryEntry> getQuinaryEntries() {
        return quinaryEntries;
    }

    private Dictionary<Integer, RegistryEntry> quinaryEntries;

    public final Dictionary<Integer, TextBuilder> getThirdHandlers() {
        return thirdHandlers;
    }

    private final Dictionary<Integer, TextBuilder> thirdHandlers = new Dictionary<Integer, TextBuilder>();

    public final Dictionary<Integer, RegistryEntry> getPrimaryEntries() {
        return primaryEntries;
    }

    /**
     * Looks up the second animation already stored for id and passes it the steps, so
     * addSecondAnimation must have run for the same id first.
     */
    public final void appendSecondSteps(int id, List<TextBlockLayout> steps) {
        secondAnimations.get_Item(id).setItems(steps);
    }

    /**
     * For a repeated id, the new holder is not stored. Only its text result content is merged into
     * the first holder's content, so the first holder object stays in the map.
     */
    public final void addFirstAnimation(int id, TextResultHolder fill) {
        if (!firstAnimations.containsKey(id)) {
            firstAnimations.addItem(id, fill);
        } else {
            firstAnimations.get_Item(id).getTextResult().getContent().merge(fill.getTextResult().getContent());
        }
    }

    /**
     * For a repeated id, the new builder is merged into the stored one and is not kept in the map.
     */
    public final void addFirstHandler(int id, TextBuilder fill) {
        if (!firstHandlers.containsKey(id)) {
            firstHandlers.addItem(id, fill);
        } else {
            firstHandlers.get_Item(id).merge(fill);
        }
    }

    public final Dictionary<Integer, RegistryEntry> getTertiaryEntries() {
        return tertiaryEntries;
    }

    /**
     * Same insert-or-merge rule as addFirstHandler, applied to the third handler map.
     */
    public final void addThirdHandler(int id, TextBuilder fill) {
        if (!thirdHandlers.containsKey(id)) {
            thirdHandlers.addItem(id, fill);
        } else {
            thirdHandlers.get_Item(id).merge(fill);
        }
    }

    private Dictionary<Integer, RegistryEntry> tertiaryEntries;

    public final Dictionary<Integer, TextBuilder> getFirstHandlers() {
        return firstHandlers;
    }

    /**
     * Needs an earlier addFirstAnimation for the same id.
     */
    public final void appendFirstSteps(int id, List<TextBlockLayout> fills) {
        firstAnimations.get_Item(id).setItems(fills);
    }

    /**
     * A repeated id merges only the text result content into the holder already stored.
     */
    public final void addSecondAnimation(int id, TextResultHolder steps) {
        if (!secondAnimations.containsKey(id)) {
            secondAnimations.addItem(id, steps);
        } else {
            secondAnimations.get_Item(id).getTextResult().getContent().merge(steps.getTextResult().getContent());
        }
    }

    /**
     * Same insert-or-merge rule as addFirstHandler, applied to the second handler map.
     */
    public final void addSecondHandler(int id, TextBuilder fill) {
        if (!secondHandlers.containsKey(id)) {
            secondHandlers.addItem(id, fill);
        } else {
            secondHandlers.get_Item(id).merge(fill);
        }
    }

    private final Dictionary<Integer, TextBuilder> firstHandlers = new Dictionary<Integer, TextBuilder>();

    private Dictionary<Integer, RegistryEntry> secondaryEntries;

    public final Dictionary<Integer, TextResultHolder> getFirstAnimations() {
        return firstAnimations;
    }

    public final Dictionary<Integer, RegistryEntry> getQuaternaryEntries() {
        return quaternaryEntries;
    }

    private Dictionary<Integer, RegistryEntry> quaternaryEntries;

    public final Dictionary<Integer, TextResultHolder> getSecondAnimations() {
        return secondAnimations;
    }

    private final Dictionary<Integer, TextBuilder> secondHandlers = new Dictionary<Integer, TextBuilder>();

    private final Dictionary<Integer, TextResultHolder> secondAnimations = new Dictionary<Integer, TextResultHolder>();

    private final Dictionary<Integer, TextResultHolder> firstAnimations = new Dictionary<Integer, TextResultHolder>();
}
