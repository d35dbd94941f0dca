/*
 * Matches the name of a possible end tag inside raw text. Name letters go into both the tag
 * token's name and the temp buffer. Whitespace, '/' and '>' finish the tag only when
 * isAppropriateEndTag holds: they move to BEFORE_ATTRIBUTE_NAME or SELF_CLOSING_START_TAG, or emit
 * the tag and return to DATA. In every other case anythingElse gives the consumed text back as a
 * string and resumes RAW_TEXT.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class RawTextEndTagName extends ChartBounds {
    /**
     * Appends letters to both the tag name and the temp buffer, keeping the two in step so
     * anythingElse can replay the temp buffer as text. Non-letters are handed to anythingElse.
     */
    private void consumeTagName(Tokenizer tokenizer, CharacterReader reader) {
        if (reader.matchesAsciiAlpha()) {
            tokenizer.buffer().appendTagName(reader.consume());
            tokenizer.tempBuffer().append(reader.consume());
            return;
        }
        anythingElse(tokenizer, reader);
    }

    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _scriptDataEscaped;
        reader.mark();
        char consume = reader.consume();
        if (consume != '\t' && consume != '\n' && consume != '\f' && consume != '\r' && consume != ' ') {
            if (consume != '/') {
                // A '>' that does not close an appropriate end tag, and any other non-special
                // character, go to consumeTagName.
                if (consume == '>' && tokenizer.isAppropriateEndTag()) {
                    tokenizer.emitCurrentTag();
                    _scriptDataEscaped = ChartBounds.DATA;
                    tokenizer.transition(_scriptDataEscaped);
                    return;
                }
                consumeTagName(tokenizer, reader);
                return;
            }
            // '/' and whitespace that fail the end-tag check fall through to the anythingElse call
            // at the end.
            if (tokenizer.isAppropriateEndTag()) {
                _scriptDataEscaped = ChartBounds.SELF_CLOSING_START_TAG;
                tokenizer.transition(_scriptDataEscaped);
                return;
            }
        } else if (tokenizer.isAppropriateEndTag()) {
            _scriptDataEscaped = ChartBounds.BEFORE_ATTRIBUTE_NAME;
            tokenizer.transition(_scriptDataEscaped);
            return;
        }
        anythingElse(tokenizer, reader);
    }

    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    protected void anythingElse(Tokenizer tokenizer, CharacterReader reader) {
        // Emits "</" followed by the temp buffer, so a name collected as scr that does not end the
        // raw text reappears as the text </scr. advanceBack then steps the reader back before
        // RAW_TEXT resumes.
        tokenizer.emitString("</" + tokenizer.tempBuffer() + "");
        reader.advanceBack();
        tokenizer.transition(ChartBounds.RAW_TEXT);
    }
}
