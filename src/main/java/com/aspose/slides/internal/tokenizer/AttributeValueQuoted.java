/*
 * Reads a double-quoted attribute value one character per call and appends each character to the
 * current tag. A closing '"' moves to AFTER_ATTRIBUTE_VALUE_QUOTED without appending. End of input
 * reports an error, sets the tag's flag, emits the current token and returns to DATA.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.TagToken;
import com.aspose.slides.internal.html.Tokenizer;

public class AttributeValueQuoted extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _data;
        char consume;
        TagToken tag;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.currentTag().setFlag(true);
            tokenizer.emitCurrentToken();
            tokenizer.transition(ChartBounds.DATA);
            return;
        }
        char ch = reader.consume();
        // A NUL takes the else branch: it reports a parse error and U+FFFD is appended in its
        // place.
        if (ch != 0) {
            if (ch == '\"') {
                _data = ChartBounds.AFTER_ATTRIBUTE_VALUE_QUOTED;
                tokenizer.transition(_data);
                return;
            } else if (ch == '>') {
                tag = tokenizer.currentTag();
                consume = ch;
            } else {
                tag = tokenizer.currentTag();
                consume = ch;
            }
        } else {
            tokenizer.parseError(this);
            tag = tokenizer.currentTag();
            consume = '\ufffd';
        }
        tag.appendAttributeValue(consume);
    }
}
