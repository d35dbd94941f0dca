/*
 * Chooses how to continue at a point where an unquoted attribute value may start. Whitespace is
 * consumed and the state repeats. Quotes are parse errors that call newAttribute and move to the
 * matching quoted-start state. '>' sets the tag's flag, emits the current token and returns to
 * DATA. Any other character reports an error, sets the flag and moves to ATTRIBUTE_NAME. End of
 * input reports an error, sets the flag, emits the token and returns to DATA.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class AttributeValueUnquotedStart extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _attributeValueDoubleQuoted;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.currentTag().setFlag(true);
            tokenizer.emitCurrentToken();
            tokenizer.transition(ChartBounds.DATA);
            return;
        }
        char consume = reader.consume();
        // Whitespace makes this whole test false, so no transition happens and the next call reads
        // the following character in the same state.
        if (consume != '\t' && consume != '\n' && consume != '\f' && consume != '\r' && consume != ' ') {
            if (consume != '\"') {
                if (consume != '\'') {
                    if (consume != '>') {
                        tokenizer.parseError(this);
                        tokenizer.currentTag().setFlag(true);
                        _attributeValueDoubleQuoted = ChartBounds.ATTRIBUTE_NAME;
                    } else {
                        // The flag is set here before the emit, which is where this state differs
                        // from AttributeValueStart.
                        tokenizer.currentTag().setFlag(true);
                        tokenizer.emitCurrentToken();
                        _attributeValueDoubleQuoted = ChartBounds.DATA;
                    }
                } else {
                    tokenizer.parseError(this);
                    tokenizer.currentTag().newAttribute();
                    _attributeValueDoubleQuoted = ChartBounds.ATTRIBUTE_VALUE_SINGLE_QUOTED_START;
                }
            } else {
                tokenizer.parseError(this);
                tokenizer.currentTag().newAttribute();
                _attributeValueDoubleQuoted = ChartBounds.ATTRIBUTE_VALUE_DOUBLE_QUOTED_START;
            }
            tokenizer.transition(_attributeValueDoubleQuoted);
        }
    }
}
