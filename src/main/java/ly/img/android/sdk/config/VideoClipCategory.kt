/*
 * Holds one video clip category's identifier, name, thumbnail and clips, all nullable.
 */
package ly.img.android.sdk.config

class VideoClipCategory {
    var identifier: String? = null
    var name: String? = null
    var thumbnailURI: URI? = null
    var items: Array<VideoClip>? = null
}
