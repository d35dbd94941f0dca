/*
 * Finishes a comment: end of input or a '>' emits the current token and returns to DATA. Any other
 * character is consumed with no effect and no state change, so reading continues here until one of
 * those two cases.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class CommentEnd extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        reader.mark();
        if (reader.isEof()) {
            tokenizer.emitCurrentToken();
            tokenizer.transition(ChartBounds.DATA);
        } else if (reader.consume() == '>') {
            tokenizer.emitCurrentToken();
            tokenizer.transition(ChartBounds.DATA);
        }
    }
}
