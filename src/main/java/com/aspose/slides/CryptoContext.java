/*
 * Wraps a cipher state. It is empty for DEFAULT and the protected constructor, and the public
 * constructor builds it from four spans plus header flags. renderRegion draws through the given
 * formatter only when the state has entries, and dispose releases the state once.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Clip;
import com.aspose.slides.internal.drawing.Region;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.IDisposable;

public class CryptoContext implements IDisposable {
	private static byte[] headerFlags = new byte[] { 0x0, 0x1, 0x1, (byte)0x81 };

	public static final CryptoContext DEFAULT = new CryptoContext();

	protected CryptoContext() {
	}

	public CryptoContext(Span randomKey, Span random64, Span id,
						 Span cid, boolean isUnlicensed) {
		// The static flags are cloned so the unlicensed change below stays on this instance.
		byte[] realHeaderFlags = headerFlags.clone();
		if (isUnlicensed)
			realHeaderFlags[3] = (byte)(realHeaderFlags[3] | 0x80);

		mCipherState = new com.aspose.slides.internal.crypto.CipherState(new Span[] {randomKey, random64, id, cid}, realHeaderFlags);
	}

	private com.aspose.slides.internal.crypto.CipherState mCipherState = new com.aspose.slides.internal.crypto.CipherState();
	private boolean mDisposed = false;

	@Override
	public final void dispose() {
		disposeInternal(true);
		com.aspose.slides.ms.System.extends_.do__4(this);
	}

	public final void renderRegion(Region region, Clip clip, DataPointFormatter bitmap) {
		if (bitmap != null && mCipherState.getCount() > 0) bitmap.drawFilled(mCipherState, 0.5F);
		if (bitmap != null && mCipherState.getCount() > 0) bitmap.drawShape(mCipherState);
	}

	protected void disposeInternal(boolean disposing) {
		// The flag turns repeated dispose calls into no-ops.
		if (!mDisposed) {
			if (disposing) mCipherState.dispose();
			mDisposed = true;
		}
	}

}
