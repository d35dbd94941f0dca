/*
 * Writes the video's binary data to the output in one write call, and fetches that data from the
 * video only when writeContent runs.
 */
package com.aspose.slides;

public class VideoDataWriter extends OutputFileBase {

    private final com.aspose.slides.IVideo video;

    public VideoDataWriter(com.aspose.slides.IVideo video) {
        this.video = video;
    }

    @Override
    public void writeContent(com.aspose.slides.internal.io.ByteSource output) {
        byte[] buffer = video.getBinaryData();
        output.write(buffer, 0, buffer.length);
    }
}
