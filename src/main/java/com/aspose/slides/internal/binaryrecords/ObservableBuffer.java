/*
 * Byte array record from ArrayBase that exposes its data as BinaryData and notifies listeners
 * through a SinkHelper whenever setData replaces the bytes.
 */
package com.aspose.slides.internal.binaryrecords;

public class ObservableBuffer extends ArrayBase implements BinaryData {
	private SinkHelper sink;

	public ObservableBuffer(int recLen, int align) {
		super(recLen, align);
	}

	@Override
	protected final void setData(byte[] value) {
		super.setData(value);
		// Until getOrCreateSink is first called there is no sink, and setData only stores the
		// bytes.
		if (sink != null) {
			sink.notifyListeners();
		}
	}

	@Override
	public byte[] getData() {
		return super.getData();
	}

	@Override
	public final byte[] getBytes() {
		return getData();
	}

	public final SinkHelper getOrCreateSink() {
		if (sink == null) {
			sink = new SinkHelper(this);
		}

		return sink;
	}
}
