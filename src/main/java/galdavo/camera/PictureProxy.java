/*
 * One lazily created shared instance relays each Success call to the listener most recently given
 * through injectPicture.
 */
package galdavo.camera;

import android.content.Context;

public class PictureProxy implements OnPictureListener {
	private static PictureProxy mPictureProxy;

	private OnPictureListener mOnPicterListener;

	/**
	 * Replaces any earlier listener, so only the latest gets results.
	 */
	public void injectPicture(OnPictureListener mOnPicterListener) {
		this.mOnPicterListener = mOnPicterListener;
	}

	public static PictureProxy getInstant() {
		if (mPictureProxy == null) {
			mPictureProxy = new PictureProxy();
		}
		return mPictureProxy;
	}

	@Override
	public void Success(String imageUri, Context mContext) {
		// Requires injectPicture to have run beforehand.
		mOnPicterListener.Success(imageUri, mContext);

	}
}
