/*
 * Downloads and decodes a bitmap from a URL, caches it under that URL, then posts delivery through
 * ImageLoader.mainHandler. When kind is 12, source is a MediaItem whose path is appended to
 * ImageLoader.serverConfig.first and target is an ItemCallback; otherwise source is the URL string
 * and target an ImageView.
 */
package tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.image.ImageLoader;
import media.ItemCallback;
import media.MediaItem;

import java.io.InputStream;
import java.net.URL;

/** Loads a bitmap and delivers it on the main thread. */
public class LoadTask implements Runnable {
    private final Object source;
    private final int kind;
    private final Object target;

    public LoadTask(Object source, int kind, Object target) {
        this.source = source;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        String url = kind == 12
                ? ImageLoader.serverConfig.first + ((MediaItem) source).path : (String) source;
        Bitmap bitmap = null;
        // Any failure to open or decode is swallowed, leaving bitmap null, so nothing is cached.
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        if (bitmap != null) {
            ImageLoader.bitmapCache.put(url, bitmap);
        }
        Bitmap result = bitmap;
        ImageLoader.mainHandler.post(() -> {
            // A callback gets null on failure, while a view is set only when its tag still equals
            // this URL, so a view whose tag has since changed is left alone.
            if (kind == 12) {
                ((ItemCallback) target).onResult(result);
            } else if (result != null && url.equals(((ImageView) target).getTag())) {
                ((ImageView) target).setImageBitmap(result);
            }
        });
    }
}
