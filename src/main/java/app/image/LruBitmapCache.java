package app.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/** LRU cache of bitmaps, bounded in bytes. */
public class LruBitmapCache extends LruCache<String, Bitmap> {

    public LruBitmapCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
