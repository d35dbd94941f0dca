/*
 * Backs a ByteBuffer2 with one byte array, supplied by the caller or allocated at a given size,
 * and never replaces it. Single-byte reads and writes index the array directly. Bulk reads, writes
 * and stream output copy straight to or from it.
 */
package com.aspose.slides.internal.buffer;

import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.ms.System.ArrayBase;

    public class ArrayByteBuffer extends ByteBuffer2 {

        public ArrayByteBuffer(byte data[]){
            this(data, data.length);
        }


        /**
         * The caller's array is kept by reference, so later changes by the caller show through
         * this buffer; length may be below data.length, e.g. an array of 64 with length 10.
         */
        public ArrayByteBuffer(byte data[], int length){
            super(length, data.length);
            this.data =  data;
        }

        public ArrayByteBuffer(int capacity){
            // A fresh array of capacity bytes starts with length 0.
            this(new byte[capacity],0);
        }

        @Override
        protected int getByte(int offset){
            // Masking gives 0..255 instead of a signed byte, so 0xF0 reads as 240, not -16.
            return data[offset] & 0xFF;
        }

        @Override
        protected int writeBytes(int offset, byte[] source, int sourceIndex, int length){
            ArrayBase.copy(ArrayBase.wrapArray(source), sourceIndex, ArrayBase.wrapArray(data), offset, length);
            return length;
        }

        @Override
        protected void setByte(int offset, byte value){
            data[offset] = value;
        }

        @Override
        protected int readBytes(int offset, byte[] targetBuffer, int targetIndex, int count){
            ArrayBase.copy(ArrayBase.wrapArray(data), offset, ArrayBase.wrapArray(targetBuffer), targetIndex, count);
            return count;
        }

        @Override
        public int writeTo(StreamWriter stream, int offset, int count) {
            stream.getOutput().write(data, offset, count);
            return count;
        }

        private byte[] data;
    }
