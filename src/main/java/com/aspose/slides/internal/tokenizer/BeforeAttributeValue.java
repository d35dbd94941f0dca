/*
 * Reads the first character where an attribute value is expected and always transitions. Quotes
 * report a parse error, call newAttribute and move to the matching quoted-start state. '>' sets
 * the tag's flag, emits the token and returns to DATA. Any other character reports an error, sets
 * the flag and moves to ATTRIBUTE_NAME. End of input reports an error, sets the flag, emits the
 * token and returns to DATA.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class BeforeAttributeValue extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _data;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.currentTag().setFlag(true);
            tokenizer.emitCurrentToken();
            tokenizer.transition(ChartBounds.DATA);
            return;
        }
        char consume = reader.consume();
        // Whitespace fails this test and is sent to the else branch below instead of being skipped
        // in place.
        if (consume != '\t' && consume != '\n' && consume != '\f' && consume != '\r' && consume != ' ') {
            if (consume != '\"') {
                if (consume != '\'') {
                    if (consume != '>') {
                        tokenizer.parseError(this);
                        tokenizer.currentTag().setFlag(true);
                        _data = ChartBounds.ATTRIBUTE_NAME;
                    } else {
                        tokenizer.currentTag().setFlag(true);
                        tokenizer.emitCurrentToken();
                        _data = ChartBounds.DATA;
                    }
                } else {
                    tokenizer.parseError(this);
                    tokenizer.currentTag().newAttribute();
                    _data = ChartBounds.ATTRIBUTE_VALUE_SINGLE_QUOTED_START;
                }
            } else {
                tokenizer.parseError(this);
                tokenizer.currentTag().newAttribute();
                _data = ChartBounds.ATTRIBUTE_VALUE_DOUBLE_QUOTED_START;
            }
        } else {
            // Unlike the start states that stay put on whitespace, this state moves to
            // BEFORE_ATTRIBUTE_VALUE_SPACE.
            _data = ChartBounds.BEFORE_ATTRIBUTE_VALUE_SPACE;
        }
        tokenizer.transition(_data);
    }
}
