package media;

/** An item with its image's path on the server. */
public class MediaItem {
    public final String path;

    public MediaItem(String path) {
        this.path = path;
    }
}
