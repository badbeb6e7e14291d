/*
 * Drives ImageLoader under Robolectric by loading two local files into one view, changing the
 * server setting, and fetching a MediaItem through a callback.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import media.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void loadFetchAndServer() throws Exception {
        String dir = "file:target/test-classes";
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.loadImage(dir + "/a.png", view, 0);
        ImageLoader.loadImage(dir + "/b.png", view, 0);
        ImageLoader.setServer(dir);
        ImageLoader.setServer("");
        Bitmap[] fetched = new Bitmap[1];
        ImageLoader.fetch(new MediaItem("/a.png"), bitmap -> fetched[0] = bitmap);
        // The sleep gives the background loads time to finish, and idling the main looper then
        // runs the posted deliveries that the assertions read.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        // Both loads targeted the same view, and the test expects the bitmap of width 2 to be the
        // one shown.
        assertEquals(2, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        assertEquals(1, fetched[0].getWidth());
    }
}
