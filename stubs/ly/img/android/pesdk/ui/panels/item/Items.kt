// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.VideoSource

class FilterItem : AbstractIdItem {
    constructor(id: String, name: String?) : super(id, name, null)
    constructor(id: String, nameRes: Int) : super(id, nameRes, null)
}

class FolderItem(id: String, name: String, thumbnail: ImageSource?, val itemList: List<AbstractIdItem>) :
    AbstractIdItem(id, name, thumbnail)

class FrameItem : AbstractIdItem {
    constructor(id: String, name: String?, thumbnail: ImageSource?) : super(id, name, thumbnail)
    constructor(id: String, nameRes: Int, thumbnail: ImageSource?) : super(id, nameRes, thumbnail)
}

class StickerCategoryItem(id: String, name: String?, thumbnail: ImageSource?, val stickerList: List<ImageStickerItem>) :
    AbstractIdItem(id, name, thumbnail)

class ImageStickerItem(id: String, name: String?, thumbnail: ImageSource?) : AbstractIdItem(id, name, thumbnail)

/**
 * The entry with which users add a sticker of their own.
 */
class PersonalStickerAddItem : AbstractIdItem("imgly_personal_sticker_add", null, null)

class VideoClipItem(id: String?, val video: VideoSource, thumbnail: ImageSource?) : AbstractIdItem(id, null, thumbnail)

class VideoClipCategoryItem(id: String, name: String, thumbnail: ImageSource?, val videoClipList: List<VideoClipItem>) :
    AbstractIdItem(id, name, thumbnail) {
    constructor(id: String, name: String, videoClipList: List<VideoClipItem>) : this(id, name, null, videoClipList)
}

/**
 * The entry with which users add a video clip of their own.
 */
class VideoClipAddItem : AbstractIdItem("imgly_video_clip_add", null, null)

class AudioTrackItem(id: String, thumbnail: ImageSource?) : AbstractIdItem(id, null, thumbnail)
