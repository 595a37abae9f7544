// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.filter

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.AbstractAsset

data class FilterAsset(override val id: String) : AbstractAsset() {
    companion object {
        /**
         * The filter that leaves the image as it is.
         */
        @JvmField
        val NONE_FILER = FilterAsset("imgly_filter_none")
    }
}

/**
 * A filter from a lookup table image of tiles.
 */
data class LutColorFilterAsset(
    override val id: String,
    val lut: ImageSource,
    val verticalTileCount: Int,
    val horizontalTileCount: Int
) : AbstractAsset()

data class DuotoneFilterAsset(override val id: String, val lightColor: Int, val darkColor: Int) : AbstractAsset()
