// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.IMGLYKt;
import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * An entry of an editor list, found by its id; named by a text or a string resource.
 */
public abstract class AbstractIdItem {
    private final String id;
    private String name;
    private int nameRes;
    private ImageSource thumbnailSource;

    protected AbstractIdItem(String id, String name, ImageSource thumbnailSource) {
        this.id = id;
        this.name = name;
        this.thumbnailSource = thumbnailSource;
    }

    protected AbstractIdItem(String id, int nameRes, ImageSource thumbnailSource) {
        this(id, (String) null, thumbnailSource);
        this.nameRes = nameRes;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public ImageSource getThumbnailSource() { return thumbnailSource; }

    public void setThumbnailSource(ImageSource thumbnailSource) { this.thumbnailSource = thumbnailSource; }

    @Override
    public String toString() { return IMGLYKt.describe(this); }
}
