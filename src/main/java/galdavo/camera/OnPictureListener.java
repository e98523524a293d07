/*
 * Callback contract that receives a taken picture's image URI with a Context.
 */
package galdavo.camera;

import android.content.Context;

public interface OnPictureListener {
	void Success(String imageUri, Context context);
}
