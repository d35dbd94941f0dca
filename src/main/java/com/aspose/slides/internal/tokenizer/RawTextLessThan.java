/*
 * Runs after a '<' in raw text. A following '/' creates a fresh temp buffer before moving to
 * RAW_TEXT_END_TAG_OPEN, so the end-tag states collect letters in a new buffer. Any other
 * character moves to SCRIPT_DATA_ESCAPED and flushes.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class RawTextLessThan extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        reader.mark();
        if (reader.consume() != '/') {
            tokenizer.transition(ChartBounds.SCRIPT_DATA_ESCAPED);
            tokenizer.flush();
            return;
        }
        tokenizer.createTempBuffer();
        tokenizer.transition(ChartBounds.RAW_TEXT_END_TAG_OPEN);
    }
}
