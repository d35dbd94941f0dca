package com.aspose.slides.internal.compoundfile2;

/**
 * <p>
 * 扇区实体
 * </p>
 */
public class Sector {

    private byte[] data = null;

    /**
     * 创建指定数据的扇区
     *
     * @param data
     *            扇区数据
     */
    public Sector(byte[] data) {
        this.data = data;
    }

    /**
     * 获取扇区特定数据
     *
     * @return 扇区数据
     */
    public byte[] getData() {
        return data;
    }
}
