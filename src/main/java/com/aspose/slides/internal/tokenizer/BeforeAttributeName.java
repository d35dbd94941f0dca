/*
 * Reads the character before an attribute value and routes by its kind. A double or single quote
 * calls startAttributeValue on the current tag and moves to the matching quoted-value state,
 * without an error. Any other non-whitespace character is a parse error that sets the tag's flag,
 * then either emits the token and returns to DATA for '>' or moves to ATTRIBUTE_NAME. Whitespace
 * leaves the state unchanged.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class BeforeAttributeName extends ChartBounds {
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
        if (consume != '\t' && consume != '\n' && consume != '\f' && consume != '\r' && consume != ' ') {
            if (consume != '\"') {
                if (consume != '\'') {
                    // The parse error is reported before the '>' test, so both '>' and any other
                    // unquoted character count as errors here.
                    tokenizer.parseError(this);
                    if (consume != '>') {
                        tokenizer.currentTag().setFlag(true);
                        _attributeValueDoubleQuoted = ChartBounds.ATTRIBUTE_NAME;
                    } else {
                        tokenizer.currentTag().setFlag(true);
                        tokenizer.emitCurrentToken();
                        _attributeValueDoubleQuoted = ChartBounds.DATA;
                    }
                } else {
                    // The value is started on the tag before the transition, so the quoted-value
                    // state can append to it straight away.
                    tokenizer.currentTag().startAttributeValue();
                    _attributeValueDoubleQuoted = ChartBounds.ATTRIBUTE_VALUE_SINGLE_QUOTED;
                }
            } else {
                tokenizer.currentTag().startAttributeValue();
                _attributeValueDoubleQuoted = ChartBounds.ATTRIBUTE_VALUE_DOUBLE_QUOTED;
            }
            tokenizer.transition(_attributeValueDoubleQuoted);
        }
    }
}
