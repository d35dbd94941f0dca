/*
 * Computes output colors from a four-input color lookup table by quadrilinear interpolation.
 * computeOffsets fills the inherited offsets array with the table strides and the relative
 * positions of the 16 corners of a grid cell, and interpolate reads that array, so computeOffsets
 * must run before interpolate. Each grid point holds outputChannels consecutive floats, and the
 * first input has the largest stride.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.runtime.TypeHelper;

public class QuadrilinearInterpolation extends ClutTransform
{

    public QuadrilinearInterpolation(byte inputChannels, byte outputChannels, byte gridSize, byte precision)
    {
        super(inputChannels, outputChannels, gridSize, precision);
    }

    @Override
    public void computeOffsets()
    {
        // Bit 0 of index j steps the first input to its next grid point, bit 1 the second, bit 2
        // the third and bit 3 the fourth, and each entry is the sum of the strides for its set
        // bits. Example: 3 outputs and grid size 9 give strides 2187, 243, 27 and 3, so offsets[5]
        // = 27 + 2187 = 2214.
        offsets = new int[16];
        offsets[0] = 0;
        offsets[1] = TypeHelper.castToInt32(outputChannels, 6)
                * TypeHelper.castToInt32(gridSize, 6)
                * TypeHelper.castToInt32(gridSize, 6)
                * TypeHelper.castToInt32(gridSize, 6);
        offsets[2] = TypeHelper.castToInt32(outputChannels, 6)
                * TypeHelper.castToInt32(gridSize, 6)
                * TypeHelper.castToInt32(gridSize, 6);
        offsets[3] = offsets[2] + offsets[1];
        offsets[4] = TypeHelper.castToInt32(outputChannels, 6)
                * TypeHelper.castToInt32(gridSize, 6);
        offsets[5] = offsets[4] + offsets[1];
        offsets[6] = offsets[4] + offsets[2];
        offsets[7] = offsets[4] + offsets[3];
        offsets[8] = TypeHelper.castToInt32(outputChannels, 6);
        offsets[9] = offsets[8] + offsets[1];
        offsets[10] = offsets[8] + offsets[2];
        offsets[11] = offsets[8] + offsets[3];
        offsets[12] = offsets[8] + offsets[4];
        offsets[13] = offsets[8] + offsets[5];
        offsets[14] = offsets[8] + offsets[6];
        offsets[15] = offsets[8] + offsets[7];
    }

    @Override
    public void interpolate(float[] fArr)
    {
        // Highest grid index in each dimension. Scaling an input by it maps 1.0 onto the last grid
        // point, so with grid size 9 an input of 0.5 gives location 4.0.
        byte maxp = (byte)(TypeHelper.castToInt32(gridSize, 6) - 1);
        byte maxq = (byte)(TypeHelper.castToInt32(gridSize, 6) - 1);
        byte maxr = (byte)(TypeHelper.castToInt32(gridSize, 6) - 1);
        byte maxs = (byte)(TypeHelper.castToInt32(gridSize, 6) - 1);

        float locationP = fArr[0] * TypeHelper.castToSingle(maxp, 6);
        float locationQ = fArr[1] * TypeHelper.castToSingle(maxq, 6);
        float locationR = fArr[2] * TypeHelper.castToSingle(maxr, 6);
        float locationS = fArr[3] * TypeHelper.castToSingle(maxs, 6);

        int p = TypeHelper.castToInt32(locationP, 13);
        int q = TypeHelper.castToInt32(locationQ, 13);
        int r = TypeHelper.castToInt32(locationR, 13);
        int s = TypeHelper.castToInt32(locationS, 13);

        // grid indices and their fractional parts, kept inside the grid
        int[] pRef = { p };
        float[] dRef = { locationP - p };
        ClutTransform.adjustEdge(maxp, pRef, dRef);
        p = pRef[0];
        float d = dRef[0];

        int[] qRef = { q };
        float[] gRef = { locationQ - q };
        ClutTransform.adjustEdge(maxq, qRef, gRef);
        q = qRef[0];
        float g = gRef[0];

        int[] rRef = { r };
        float[] vRef = { locationR - r };
        ClutTransform.adjustEdge(maxr, rRef, vRef);
        r = rRef[0];
        float v = vRef[0];

        int[] sRef = { s };
        float[] tRef = { locationS - s };
        ClutTransform.adjustEdge(maxs, sRef, tRef);
        s = sRef[0];
        float t = tRef[0];

        float t1 = 1 - t;
        float v1 = 1 - v;
        float g1 = 1 - g;
        float d1 = 1 - d;

        // Table position of the cell's lower corner, built from the same strides as offsets[1],
        // offsets[2], offsets[4] and offsets[8]. Adding offsets[j] to it reaches corner j.
        int tableResult = p * offsets[1] + q * offsets[2] + r * offsets[4] + s * offsets[8];

        // weights of the 16 surrounding grid points
        float[] weights = new float[16];
        // Each weight multiplies, for every dimension, the fraction if corner j is on the high
        // side and one minus the fraction otherwise. Weight j therefore pairs with offsets[j], and
        // the 16 weights add up to 1.
        float lowSLowR = t1 * v1;
        float lowSLowRLowQ = lowSLowR * g1;
        weights[0] = lowSLowRLowQ * d1;
        weights[1] = lowSLowRLowQ * d;
        float lowSLowRHighQ = lowSLowR * g;
        weights[2] = lowSLowRHighQ * d1;
        weights[3] = lowSLowRHighQ * d;
        float lowSHighR = t1 * v;
        float lowSHighRLowQ = lowSHighR * g1;
        weights[4] = lowSHighRLowQ * d1;
        weights[5] = lowSHighRLowQ * d;
        float lowSHighRHighQ = lowSHighR * g;
        weights[6] = lowSHighRHighQ * d1;
        weights[7] = lowSHighRHighQ * d;
        float highSLowR = v1 * t;
        float highSLowRLowQ = highSLowR * g1;
        weights[8] = highSLowRLowQ * d1;
        weights[9] = highSLowRLowQ * d;
        float highSLowRHighQ = highSLowR * g;
        weights[10] = highSLowRHighQ * d1;
        weights[11] = highSLowRHighQ * d;
        float highSHighR = t * v;
        float highSHighRLowQ = g1 * highSHighR;
        weights[12] = highSHighRLowQ * d1;
        weights[13] = highSHighRLowQ * d;
        float highSHighRHighQ = highSHighR * g;
        weights[14] = d1 * highSHighRHighQ;
        weights[15] = highSHighRHighQ * d;

        // Results overwrite fArr starting at index 0, so it must hold four inputs and at least
        // outputChannels values. All four inputs are read above, before any slot is written.
        for (int i = 0; i < TypeHelper.castToInt32(outputChannels, 6); i++)
        {
            float tempBuffer = 0;
            for (int j = 0; j < 16; j++)
            {
                tempBuffer += table[offsets[j] + tableResult + i] * weights[j];
            }

            // The weighted sum of the table values is clamped to the range 0 to 1 before it is
            // stored.
            fArr[i] = IccUtils.clamp01(tempBuffer);
        }
    }
}
