/*
 * Holds a colour lookup grid and interpolates through it. read() takes the grid size and entry
 * format from the stream, and readTable then fills the table with gridSize^inputChannels *
 * outputChannels values. Callers must fill the table and call computeOffsets before interpolate.
 * interpolate clamps the inputs, finds the grid cell that holds the point, blends its eight
 * corners and writes the results back into the same array.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class ClutTransform
{
    protected byte inputChannels;
    protected byte outputChannels;
    protected byte gridSize;
    /**
     * Selects the entry width in readTable: 1 reads 8-bit entries and 2 reads 16-bit entries.
     */
    protected byte format;
    protected byte[] header = null;
    /**
     * The first input axis is outermost, the third axis comes next, and output channels are
     * innermost. Stays null until readTable runs with a format it knows.
     */
    protected float[] table;
    /**
     * Filled by computeOffsets, which must run before interpolate reads it.
     */
    protected int[] offsets;

    public ClutTransform(byte inputChannels, byte outputChannels, byte gridSize, byte format)
    {
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannels;
        this.gridSize = gridSize;
        this.format = format;
        this.table = null;
        this.offsets = null;
    }

    public static ClutTransform create(byte inputChannels, byte outputChannels, byte gridSize, byte format)
    {
        return ClutTransformFactory.create(inputChannels, outputChannels, gridSize, format);
    }

    // An index on the last grid point is moved back one cell, with full weight on the upper neighbour.
    protected static void adjustEdge(byte maxIndex, int[] idx, float[] frac)
    {
        // Example: a grid of 17 gives maxIndex 16. An input of 1.0 scales to 16.0, so its index 16
        // becomes cell 15 with fraction 1.0, and the upper corner stays inside the table.
        if (idx[0] == TypeHelper.toInt(Byte.valueOf(maxIndex), 6))
        {
            idx[0] -= 1;
            frac[0] = 1.0f;
        }
    }

    // Offsets of the eight corners of a grid cell within the table.
    public void computeOffsets()
    {
        this.offsets = new int[8];
        this.offsets[0] = 0;
        // offsets[1], [2] and [4] are the strides of the first, second and third axes, and the
        // other entries are sums of them. Bit 0 of a corner number therefore steps the first axis,
        // bit 1 the second and bit 2 the third. Example: grid 17 with 3 outputs gives strides 867,
        // 51 and 3.
        this.offsets[1] = TypeHelper.toInt(outputChannels, 6) * TypeHelper.toInt(gridSize, 6) * TypeHelper.toInt(gridSize, 6);
        this.offsets[2] = TypeHelper.toInt(outputChannels, 6) * TypeHelper.toInt(gridSize, 6);
        this.offsets[3] = this.offsets[1] + this.offsets[2];
        this.offsets[4] = TypeHelper.toInt(outputChannels, 6);
        this.offsets[5] = this.offsets[4] + this.offsets[1];
        this.offsets[6] = this.offsets[4] + this.offsets[2];
        this.offsets[7] = this.offsets[6] + this.offsets[1];
    }

    public void read(ProfileReader reader)
    {
        // Only the first dimension byte is kept, and that one grid size serves every axis. The
        // format and grid size given to the constructor are replaced by the stream's values.
        byte[] dims = reader.readBytes(16);
        this.format = reader.readByte();
        this.header = reader.readBytes(3);
        this.gridSize = dims[0];

        // Must come after gridSize and format are set, because readTable sizes and decodes the
        // table from them.
        this.readTable(reader);
    }

    // Trilinear interpolation over the three input components.
    public void interpolate(float[] components)
    {
        // The caller's array is changed here, before any output is written.
        for (int i = 0; i < TypeHelper.toInt(inputChannels, 6); ++i)
            components[i] = IccUtils.clamp01(components[i]);

        byte iR = (byte)(TypeHelper.toInt(this.gridSize, 6) - 1);
        byte iG = (byte)(TypeHelper.toInt(this.gridSize, 6) - 1);
        byte iB = (byte)(TypeHelper.toInt(this.gridSize, 6) - 1);

        // Scaling by gridSize-1 maps 0..1 onto grid points. Example: grid 17 and an input of 0.5
        // give 8.0, so the index is 8 and the fraction is 0.
        float sRF = components[0] * TypeHelper.toFloat(iR, 6);
        float sGF = components[1] * TypeHelper.toFloat(iG, 6);
        float sBF = components[2] * TypeHelper.toFloat(iB, 6);

        int iRF = TypeHelper.toInt(sRF, 13);
        int iGF = TypeHelper.toInt(sGF, 13);
        int iBF = TypeHelper.toInt(sBF, 13);

        int[] idx0 = { iRF };
        float[] frac0 = { sRF - iRF };
        adjustEdge(iR, idx0, frac0);
        iRF = idx0[0];
        sRF = frac0[0];

        int[] idx1 = { iGF };
        float[] frac1 = { sGF - iGF };
        adjustEdge(iG, idx1, frac1);
        iGF = idx1[0];
        sGF = frac1[0];

        int[] idx2 = { iBF };
        float[] frac2 = { sBF - iBF };
        adjustEdge(iB, idx2, frac2);
        iBF = idx2[0];
        sBF = frac2[0];

        float oB = 1.0f - sBF;
        float oG = 1.0f - sGF;
        float oR = 1.0f - sRF;

        // Table position of the cell's lowest corner; adding offsets[ci] reaches corner ci.
        int dimIndex = iRF * this.offsets[1] + iGF * this.offsets[2] + iBF * this.offsets[4];

        float[] weights = new float[8];
        // Each corner's weight uses the fraction on axes where its corner bit is set and one minus
        // the fraction elsewhere, so the eight weights sum to 1.
        weights[0] = oB * oG * oR;
        weights[1] = oB * oG * sRF;
        weights[2] = oB * sGF * oR;
        weights[3] = oB * sGF * sRF;
        weights[4] = oG * sBF * oR;
        weights[5] = oG * sBF * sRF;
        weights[6] = oR * (sBF * sGF);
        weights[7] = sBF * sGF * sRF;

        // Outputs overwrite components from index 0, so the array must hold at least
        // outputChannels entries. Only the first three inputs take part.
        for (int c = 0; c < TypeHelper.toInt(outputChannels, 6); ++c)
        {
            double acc = 0.0;
            for (int ci = 0; ci < 8; ++ci)
            {
                float val = this.table[this.offsets[ci] + dimIndex + c];
                acc += (double)(val * weights[ci]);
            }
            components[c] = IccUtils.clamp01((float)acc);
        }
    }

    public void readTable(ProfileReader reader)
    {
        // Example: grid 17, 3 inputs and 3 outputs give 17^3 * 3 = 14739 entries.
        int count = TypeHelper.toInt(MathUtil.pow(TypeHelper.toDouble(gridSize, 6), TypeHelper.toDouble(inputChannels, 6)), 14)
                * TypeHelper.toInt(outputChannels, 6);
        // Any other format value leaves the table as it was.
        switch (this.format)
        {
            case 1:
                this.table = reader.readNormalizedUInt8Array(count);
                break;
            case 2:
                this.table = reader.readNormalizedUInt16Array(count);
                break;
        }
    }
}
