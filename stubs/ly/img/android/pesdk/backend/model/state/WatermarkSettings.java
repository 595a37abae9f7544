// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.IMGLYKt;
import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * The image laid over each export, its size and inset as fractions of the image, and its corner.
 */
public class WatermarkSettings {
    public enum Alignment { CENTER, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    private ImageSource image;
    private float size;
    private float inset;
    private Alignment alignment = Alignment.CENTER;

    public ImageSource getImage() { return image; }

    public void setImage(ImageSource image) { this.image = image; }

    public float getSize() { return size; }

    public void setSize(float size) { this.size = size; }

    public float getInset() { return inset; }

    public void setInset(float inset) { this.inset = inset; }

    public Alignment getAlignment() { return alignment; }

    public void setAlignment(Alignment alignment) { this.alignment = alignment; }

    @Override
    public String toString() { return IMGLYKt.describe(this); }
}
