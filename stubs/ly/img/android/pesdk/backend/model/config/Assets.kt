// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.model.config

import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset

/**
 * Something the editor can use, registered in the settings under its id.
 */
abstract class AbstractAsset {
    abstract val id: String
}

data class AudioTrackAsset(
    override val id: String,
    val audio: AudioSource,
    val title: String?,
    val artist: String?,
    val duration: Int
) : AbstractAsset()

data class ColorAsset(val color: Int)

data class FrameAsset(
    override val id: String,
    val frame: CustomPatchFrameAsset,
    val relativeScale: Float,
    val fixedRatio: Boolean
) : AbstractAsset()

data class ImageStickerAsset(override val id: String, val source: ImageSource, val optionMode: OPTION_MODE) : AbstractAsset() {
    /**
     * What the user may change on the sticker: nothing, its tint, its color or its adjustments.
     */
    enum class OPTION_MODE { NO_OPTIONS, TINT_STICKER, INK_STICKER, SOLID_STICKER, COLORIZED_STICKER, ADJUSTMENT_OPTIONS }

    companion object {
        /**
         * The option mode of the stickers that users add themselves.
         */
        @JvmStatic
        var PERSONAL_STICKER_OPTION_MODE = OPTION_MODE.NO_OPTIONS
    }
}
