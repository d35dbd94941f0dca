/*
 * Treats two hyperlink containers as equal when both their click and mouse-over hyperlinks are
 * equal under HyperlinkComparer. Their hash is built from those two links' hashes.
 */
package com.aspose.slides;

/**
 *  Compares hyperlink container objects.
 */
public class HyperlinkContainerComparer extends ComparerBase<IHyperlinkContainer, HyperlinkContainerComparer> {
    /**
     * An instance of {@link HyperlinkContainerComparer}.
     */
    public static final HyperlinkContainerComparer INSTANCE = new HyperlinkContainerComparer();

    HyperlinkContainerComparer(){
    }

    @Override
    protected int computeHash(IHyperlinkContainer hyperlinkContainer) {
        // Uses the same seed-and-multiply mix as HyperlinkComparer: the click hash minus the seed,
        // times 486187739, plus the mouse-over hash. Because of this, swapping the two links
        // changes the result.
        return (HyperlinkComparer.INSTANCE.getHashCode(hyperlinkContainer.getHyperlinkClick()) - 324743029) * 486187739
                + HyperlinkComparer.INSTANCE.getHashCode(hyperlinkContainer.getHyperlinkMouseOver());
    }

    @Override
    protected boolean isEqual(IHyperlinkContainer firstHyperlinkContainer, IHyperlinkContainer secondHyperlinkContainer) {
        return (HyperlinkComparer.INSTANCE.equals(firstHyperlinkContainer.getHyperlinkClick(), secondHyperlinkContainer.getHyperlinkClick())
                && HyperlinkComparer.INSTANCE.equals(firstHyperlinkContainer.getHyperlinkMouseOver(), secondHyperlinkContainer.getHyperlinkMouseOver()));
    }
}
