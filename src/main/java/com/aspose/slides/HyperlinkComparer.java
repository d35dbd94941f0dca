/*
 * Hashes and compares hyperlinks field by field. The fields are action type, address, target
 * slide, target frame, tooltip, and the history, highlight-click and stop-sound flags. Two links
 * with the same settings therefore count as equal. Both methods cast to Hyperlink to read the
 * address, so they accept only that implementation of IHyperlink.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.BooleanHelper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringUtil;

/**
 *  Compares hyperlinks.
 */
public class HyperlinkComparer extends ComparerBase<IHyperlink, HyperlinkComparer> {
    /**
     * An instance of {@link HyperlinkComparer}.
     */
    public static final HyperlinkComparer INSTANCE = new HyperlinkComparer();

    /**
     * Package-private, so outside code shares INSTANCE.
     */
    HyperlinkComparer(){
    }

    @Override
    protected int computeHash(IHyperlink hyperlink) {

        // Starts from the action type's hash minus a fixed seed. For each further field it
        // multiplies the running int by 486187739 and adds that field's hash, and int overflow
        // simply wraps. Field order matters: swapping the tooltip and target frame values gives a
        // different hash.
        return
                (((((((com.aspose.slides.ms.System.Int32Helper.getHashCode(hyperlink.getActionType()) - 324743029) * 486187739
                        + ComparerBase.getObjectHashCode(((Hyperlink) hyperlink).getAddress())) * 486187739
                        + ComparerBase.getObjectHashCode(hyperlink.getTargetSlide())) * 486187739
                        + ComparerBase.getObjectHashCode(hyperlink.getTargetFrame())) * 486187739
                        + ComparerBase.getObjectHashCode(hyperlink.getTooltip())) * 486187739
                        + BooleanHelper.getHashCode(hyperlink.getHistory())) * 486187739
                        + BooleanHelper.getHashCode(hyperlink.getHighlightClick())) * 486187739
                        + BooleanHelper.getHashCode(hyperlink.getStopSoundOnClick());
    }

    @Override
    protected boolean isEqual(IHyperlink firstHyperlink, IHyperlink secondHyperlink) {
        // Strings compare by value through StringUtil, and the target slide compares through
        // ObjectHelper.equals. The && chain stops at the first field that differs.
        return firstHyperlink.getActionType() == secondHyperlink.getActionType()
                && StringUtil.equals(((Hyperlink) firstHyperlink).getAddress(), ((Hyperlink) secondHyperlink).getAddress())
                && ObjectHelper.equals(firstHyperlink.getTargetSlide(), secondHyperlink.getTargetSlide())
                && StringUtil.equals(firstHyperlink.getTargetFrame(), secondHyperlink.getTargetFrame())
                && StringUtil.equals(firstHyperlink.getTooltip(), secondHyperlink.getTooltip())
                && firstHyperlink.getHistory() == secondHyperlink.getHistory()
                && firstHyperlink.getHighlightClick() == secondHyperlink.getHighlightClick()
                && firstHyperlink.getStopSoundOnClick() == secondHyperlink.getStopSoundOnClick();
    }
}
