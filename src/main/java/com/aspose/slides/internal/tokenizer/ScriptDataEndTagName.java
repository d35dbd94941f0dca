/*
 * Matches the name of a possible end tag inside script data. Letters extend both the tag name and
 * the temp buffer and keep the tokenizer in this state. Whitespace, '/' and '>' finish the tag
 * only when isAppropriateEndTag holds, moving to BEFORE_ATTRIBUTE_NAME or SELF_CLOSING_START_TAG,
 * or emitting the tag and returning to DATA. Every other case falls to anythingElse, which replays
 * the collected text.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class ScriptDataEndTagName extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _dataTagOpen;
        reader.mark();
        char consume = reader.consume();
        if (consume != '\t' && consume != '\n' && consume != '\f' && consume != '\r' && consume != ' ') {
            if (consume != '/') {
                if (consume != '>') {
                    // The letter test looks at the reader after the read above; a match extends
                    // both buffers and returns without any transition.
                    if (reader.matchesAsciiAlpha()) {
                        tokenizer.buffer().appendTagName(reader.consume());
                        tokenizer.tempBuffer().append(reader.consume());
                        return;
                    }
                } else if (tokenizer.isAppropriateEndTag()) {
                    tokenizer.emitCurrentTag();
                    _dataTagOpen = ChartBounds.DATA;
                    tokenizer.transition(_dataTagOpen);
                    return;
                }
            } else if (tokenizer.isAppropriateEndTag()) {
                _dataTagOpen = ChartBounds.SELF_CLOSING_START_TAG;
                tokenizer.transition(_dataTagOpen);
                return;
            }
        } else if (tokenizer.isAppropriateEndTag()) {
            _dataTagOpen = ChartBounds.BEFORE_ATTRIBUTE_NAME;
            tokenizer.transition(_dataTagOpen);
            return;
        }
        // Reached by a non-letter, or by '/', '>' or whitespace that fail the end-tag check.
        anythingElse(tokenizer, reader);
    }

    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    protected void anythingElse(Tokenizer tokenizer, CharacterReader reader) {
        tokenizer.emitString("</" + tokenizer.tempBuffer() + "");
        tokenizer.transition(ChartBounds.SCRIPT_DATA);
        tokenizer.flush();
    }
}
