package app.image;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.widget.ImageView;

import tasks.LoadTask;
import media.ItemCallback;
import media.MediaItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.text.StringsKt;

/**
 * In-memory image loader with thread pool and LRU cache (16 MB).
 */
public abstract class ImageLoader {

    public static final String userAgent = "CastgateFireTV/1.7.2"
            + " (Linux; Android " + Build.VERSION.RELEASE + "; Fire TV; "
            + android.os.Build.MODEL + "; ExoPlayer)";

    // Holds the current server together with the user agent
    public static volatile Pair<String, String> serverConfig = new Pair<>(
            StringsKt.trimEnd(StringsKt.trim("").toString(), '/'), userAgent);
    /**
     * At most 4 tasks run at once and the rest queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 16 * 1024 * 1024 = 16,777,216.
     */
    public static final LruBitmapCache bitmapCache = new LruBitmapCache(16 * 1024 * 1024);

    /** Async-load into an ImageView, showing a placeholder until ready */
    public static void loadImage(String url, ImageView imageView, int placeholderRes) {
        // The tag is set before any early return, so the view always records the latest url it was
        // asked to show, including an empty one.
        imageView.setTag(url);

        if (url.length() == 0) {
            imageView.setImageResource(placeholderRes);
            return;
        }

        Bitmap cached = (Bitmap) bitmapCache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }

        // The placeholder replaces any bitmap left from an earlier url while the load runs.
        imageView.setImageResource(placeholderRes);
        // 11 selects the image-loading task
        LoadTask task = new LoadTask(url, 11, imageView);
        executor.execute(task);
    }

    /** Async-fetch for an item and deliver the result via callback */
    public static void fetch(MediaItem mediaItem, ItemCallback callback) {
        // 12 selects the item-fetching task
        LoadTask task = new LoadTask(mediaItem, 12, callback);
        executor.execute(task);
    }

    public static void setServer(String url) {
        // An empty url never replaces the config. An equal url keeps the existing object instead
        // of publishing a new one.
        if (url.length() > 0 && !url.equals(serverConfig.first)) {
            serverConfig = new Pair<>(url, userAgent);
        }
    }
}
