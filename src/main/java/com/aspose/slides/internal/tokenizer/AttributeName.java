/*
 * Processes a character at a point where a new attribute name may begin inside an open tag.
 * Whitespace is skipped with no state change. '/', '=' and '>' choose the next state. Any other
 * character starts a new attribute through anythingElse and moves on to ATTRIBUTE_NAME_CONTINUE. A
 * NUL starts an attribute whose name begins with U+FFFD. End of input reports an error, returns to
 * DATA and flushes.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class AttributeName extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _attributeNameContinue;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.transition(ChartBounds.DATA);
            tokenizer.flush();
            return;
        }
        char consume = reader.consume();
        if (consume != 0) {
            // Space and the other whitespace characters below return before any transition, so the
            // tokenizer stays here and the next call reads the following character.
            if (consume == ' ') {
                return;
            }
            // Quotes are reported as parse errors yet still begin an attribute name through
            // anythingElse.
            if (consume == '\"' || consume == '\'') {
                tokenizer.parseError(this);
                anythingElse(tokenizer, reader);
                return;
            }
            if (consume == '/') {
                _attributeNameContinue = ChartBounds.SELF_CLOSING_START_TAG;
            } else if (consume == '\t' || consume == '\n' || consume == '\f' || consume == '\r') {
                return;
            } else {
                switch (consume) {
                    case '<':
                        tokenizer.parseError(this);
                        anythingElse(tokenizer, reader);
                        return;
                    case '=':
                        _attributeNameContinue = ChartBounds.BEFORE_ATTRIBUTE_VALUE;
                        break;
                    // '>' emits the current tag before the switch to DATA.
                    case '>':
                        tokenizer.emitCurrentTag();
                        _attributeNameContinue = ChartBounds.DATA;
                        break;
                    default:
                        anythingElse(tokenizer, reader);
                        return;
                }
            }
        } else {
            // A NUL reports an error and opens a new attribute whose name starts with U+FFFD, then
            // continues like any other name character.
            tokenizer.parseError(this);
            tokenizer.buffer().startAttribute();
            tokenizer.buffer().appendAttributeName('\ufffd');
            _attributeNameContinue = ChartBounds.ATTRIBUTE_NAME_CONTINUE;
        }
        tokenizer.transition(_attributeNameContinue);
    }

    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    protected void anythingElse(Tokenizer tokenizer, CharacterReader reader) {
        tokenizer.buffer().startAttribute();
        tokenizer.buffer().appendAttributeName(reader.consume());
        tokenizer.transition(ChartBounds.ATTRIBUTE_NAME_CONTINUE);
    }
}
