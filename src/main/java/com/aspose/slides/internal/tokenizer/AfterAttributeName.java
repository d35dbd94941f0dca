/*
 * Processes one input character while the tokenizer is inside or just after an attribute name in
 * an open tag, and picks the next tokenizer state. Each call marks the reader and reads one
 * character. It then does one of three things: switches state through tokenizer.transition, passes
 * the character to anythingElse, or, for a NUL, reports a parse error and appends U+FFFD to the
 * attribute name without changing state. End of input reports a parse error, returns to DATA and
 * flushes the tokenizer.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class AfterAttributeName extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        // Holds the state chosen by the branches below; it is set only on the branches that reach
        // the shared transition call after the block.
        ChartBounds _afterAttributeNameSpace;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.transition(ChartBounds.DATA);
            tokenizer.flush();
            return;
        }
        char consume = reader.consume();
        // A zero char is a NUL: it skips this whole block and reaches the parse error and U+FFFD
        // append at the end, so the tokenizer stays in this state.
        if (consume != 0) {
            if (consume == ' ') {
                _afterAttributeNameSpace = ChartBounds.AFTER_ATTRIBUTE_NAME_SPACE;
            } else if (consume == '\"' || consume == '\'') {
                tokenizer.parseError(this);
                anythingElse(tokenizer, reader);
                return;
            } else {
                if (consume == '/') {
                    _afterAttributeNameSpace = ChartBounds.SELF_CLOSING_START_TAG;
                } else if (consume == '\t' || consume == '\n' || consume == '\f' || consume == '\r') {
                    _afterAttributeNameSpace = ChartBounds.AFTER_ATTRIBUTE_NAME_SPACE;
                } else {
                    switch (consume) {
                        case '<':
                            tokenizer.parseError(this);
                            anythingElse(tokenizer, reader);
                            return;
                        case '=':
                            _afterAttributeNameSpace = ChartBounds.BEFORE_ATTRIBUTE_VALUE;
                            break;
                        case '>':
                            // '>' ends the tag, so the current tag is emitted here before the move
                            // back to DATA.
                            tokenizer.emitCurrentTag();
                            _afterAttributeNameSpace = ChartBounds.DATA;
                            break;
                        default:
                            anythingElse(tokenizer, reader);
                            return;
                    }
                }
            }
            tokenizer.transition(_afterAttributeNameSpace);
            return;
        }
        tokenizer.parseError(this);
        tokenizer.buffer().appendAttributeName('\ufffd');
    }

    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    protected void anythingElse(Tokenizer tokenizer, CharacterReader reader) {
        tokenizer.buffer().appendAttributeName(reader.consume());
    }
}
