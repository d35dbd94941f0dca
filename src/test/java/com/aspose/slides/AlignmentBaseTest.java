/*
 * Tests that AlignmentBase.createAlgorithm picks the algorithm class from an alg element's type
 * attribute and turns its txBlDir and endPts params into rotation and flip angles.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.ms.System.Xml.XmlReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class AlignmentBaseTest {
    // param type 21 is "txBlDir", 54 "endPts" in the parameter-name order
    private static AlignmentBase alg(String type, String params) {
        // Wraps the type and raw param markup in one alg element and parses it from UTF-8 bytes.
        XmlReader r = XmlReader.open(new MemoryStream(("<alg type=\"" + type + "\">" + params + "</alg>").getBytes(StandardCharsets.UTF_8)));
        // Node type 1 is an element, so the reader stops on the alg start tag before
        // AlgorithmElementData is built from it.
        while (r.read() && r.getNodeType() != 1) { }
        return AlignmentBase.createAlgorithm(new AlgorithmElementData(r));
    }

    @Test
    public void typeSelectsParameterClass() {
        assertTrue(alg("composite", "") instanceof LayoutContext);
        assertTrue(alg("pyra", "") instanceof CenterAlignmentAlgorithm);
        assertTrue(alg("lin", "") instanceof TopAlignmentAlgorithm);
    }

    /**
     * A type outside the recognised names is refused instead of getting a default algorithm.
     */
    @Test(expected = ArgumentException.class)
    public void unknownTypeThrows() {
        alg("nonesuch", "");
    }

    @Test
    public void sharedParamsSetAngles() {
        AlignmentBase a = alg("lin", "<param type=\"txBlDir\" val=\"r\"/><param type=\"endPts\" val=\"b\"/>");
        // On lin, txBlDir r and endPts b both come out as 3.
        assertEquals(3, a.getRotationAngle());
        assertEquals(3, a.getFlipAngle());
        assertEquals(2, alg("pyra", "<param type=\"txBlDir\" val=\"ctr\"/>").getRotationAngle());
        assertEquals(0, alg("pyra", "<param type=\"endPts\" val=\"none\"/>").getFlipAngle());
    }

    @Test
    public void snakeAndHierChildReadTheirParams() {
        // snake reads the same two params: none gives rotation 0 and mid gives flip 2.
        AlignmentBase g = alg("snake", "<param type=\"txBlDir\" val=\"none\"/><param type=\"endPts\" val=\"mid\"/>");
        assertEquals(0, g.getRotationAngle());
        assertEquals(2, g.getFlipAngle());
        assertEquals(3, alg("hierChild", "<param type=\"txBlDir\" val=\"r\"/>").getRotationAngle());
    }
}
