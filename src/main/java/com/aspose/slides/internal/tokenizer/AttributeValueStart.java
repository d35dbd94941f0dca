/*
 * Reads the first non-whitespace character where an attribute value may start and decides what
 * follows. A double or single quote reports a parse error, calls newAttribute on the current tag
 * and moves to the matching quoted-start state. '>' emits the current token and returns to DATA.
 * Any other character reports an error, sets the tag's flag and moves to ATTRIBUTE_NAME. End of
 * input reports an error, sets the flag, emits the token and returns to DATA.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class AttributeValueStart extends ChartBounds {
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
        // Whitespace fails this test and skips the transition entirely, so the tokenizer stays in
        // this state and the next call reads past the whitespace.
        if (consume != '\t' && consume != '\n' && consume != '\f' && consume != '\r' && consume != ' ') {
            if (consume != '\"') {
                if (consume != '\'') {
                    if (consume != '>') {
                        tokenizer.parseError(this);
                        tokenizer.currentTag().setFlag(true);
                        _attributeValueDoubleQuoted = ChartBounds.ATTRIBUTE_NAME;
                    } else {
                        // Unlike AttributeValueUnquotedStart and BeforeAttributeValue, '>' here
                        // emits the token without setting the tag's flag.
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
