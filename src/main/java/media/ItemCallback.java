package media;

import android.graphics.Bitmap;

/** Gets a fetched bitmap, or null. */
public interface ItemCallback {
    void onResult(Bitmap bitmap);
}
