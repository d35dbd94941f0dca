/*
 * Opens a possible end tag in script data. If an ASCII letter comes next, it creates a tag token
 * with false, puts the letter into both the tag name and the temp buffer, and moves to
 * SCRIPT_DATA_END_TAG_NAME. Otherwise "</" is emitted as plain text, the state returns to
 * SCRIPT_DATA and the tokenizer flushes.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class ScriptDataEndTagEnd extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        reader.mark();
        if (reader.matchesAsciiAlpha()) {
            tokenizer.createTagToken(false);
            tokenizer.buffer().appendTagName(reader.consume());
            tokenizer.tempBuffer().append(reader.consume());
            tokenizer.transition(ChartBounds.SCRIPT_DATA_END_TAG_NAME);
            return;
        }
        tokenizer.emitString("</");
        tokenizer.transition(ChartBounds.SCRIPT_DATA);
        tokenizer.flush();
    }
}
