// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.decoder;

import android.net.Uri;

/**
 * Where an image comes from: a Uri, a drawable resource or a video's frames. Nothing is decoded.
 */
public class ImageSource {
    private final Object source;

    private ImageSource(Object source) { this.source = source; }

    public static ImageSource create(Uri uri) { return uri == null ? null : new ImageSource(uri); }

    public static ImageSource create(int resourceId) { return new ImageSource(resourceId); }

    public static ImageSource create(VideoSource video) { return new ImageSource(video); }

    public Object getSource() { return source; }

    @Override
    public String toString() { return "ImageSource(" + source + ")"; }
}
