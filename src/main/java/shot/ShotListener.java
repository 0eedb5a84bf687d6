package shot;

import android.graphics.Bitmap;

/**
 * Receives the frame grabbed from the video view; bitmap is null when no frame could be taken.
 */
public interface ShotListener {
    void onBitmapSaved(Bitmap bitmap);
}
