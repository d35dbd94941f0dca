/*
 * Runs right after a quoted attribute value closes and requires whitespace before what follows. On
 * end of input it reports an error, calls eofInTag, sets the current tag's flag, emits the current
 * token and returns to DATA.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class AfterAttributeValueQuoted extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _beforeAttributeNameAfterValue;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.eofInTag();
            tokenizer.currentTag().setFlag(true);
            tokenizer.emitCurrentToken();
            tokenizer.transition(ChartBounds.DATA);
            return;
        }
        char consume = reader.consume();
        // Carriage return is not in this list, so it takes the error path below, which moves to
        // the same next state but also flushes.
        if (consume == '\t' || consume == '\n' || consume == '\f' || consume == ' ') {
            _beforeAttributeNameAfterValue = ChartBounds.BEFORE_ATTRIBUTE_NAME_AFTER_VALUE;
        } else {
            tokenizer.parseError(this);
            tokenizer.transition(ChartBounds.BEFORE_ATTRIBUTE_NAME_AFTER_VALUE);
            tokenizer.flush();
            return;
        }
        tokenizer.transition(_beforeAttributeNameAfterValue);
    }
}
