/*
 * Emits all text up to the "]]>" terminator as one string, skips the terminator and returns to
 * DATA, so a whole section is handled in one call.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class CDataSection extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        tokenizer.emitString(reader.consumeTo("]]>"));
        reader.skip("]]>");
        tokenizer.transition(ChartBounds.DATA);
    }
}
