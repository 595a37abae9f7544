/*
 * Holds a clip's metadata and asset URIs and lazily turns them into a VideoClipItem.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.ui.panels.item.VideoClipItem

class VideoClip {
    var identifier: String? = null
    var title: String? = null
    var artist: String? = null
    var thumbnailURI: AssetURI? = null
    var videoURI: AssetURI? = null

    /**
     * Reading this without a videoURI throws; without a thumbnailURI, the thumbnail comes from the
     * video source; title and artist are not passed on.
     */
    val nativeItem: VideoClipItem by lazy {
        VideoClipItem(identifier,
            videoURI?.uri?.let { VideoSource.create(it) } ?: throw RuntimeException("VideoClip needs a videoURI"),
            thumbnailURI?.uri?.let { ImageSource.create(it) }
                ?: videoURI?.uri?.let { ImageSource.create(VideoSource.create(it)) }
        )
    }
}
