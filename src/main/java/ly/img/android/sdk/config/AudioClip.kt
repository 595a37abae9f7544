/*
 * Holds the settings of one audio clip and builds an AudioTrackAsset (playback data) and an
 * AudioTrackItem (display entry) from them. Each lazy value reads the fields only on its first
 * access, so later field changes are not seen.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.ui.panels.item.AudioTrackItem

class AudioClip {
    var identifier: String? = null
    var title: String? = null
    var artist: String? = null
    /**
     * Stays at -1 unless set, and is passed as is to AudioTrackAsset.
     */
    var duration: Int = -1
    var thumbnailURI: AssetURI? = null
    var audioURI: AssetURI? = null

    /**
     * Throws a RuntimeException on first read if identifier or the audioURI's uri is null; title
     * and artist may stay null.
     */
    val nativeAsset: AudioTrackAsset by lazy {
        val id = this.identifier ?: throw RuntimeException("AudioClip needs a identifier")
        val audio = this.audioURI?.uri ?: throw RuntimeException("AudioClip needs a valid audioURI")
        AudioTrackAsset(
            id,
            AudioSource.create(audio),
            this.title,
            this.artist,
            this.duration
        )
    }

    /**
     * Needs only identifier; with no thumbnail uri the item gets a null image source.
     */
    val nativeItem: AudioTrackItem by lazy {
        val id = this.identifier ?: throw RuntimeException("AudioClip needs a identifier")
        AudioTrackItem(
            id,
            this.thumbnailURI?.uri?.let { ImageSource.create(it) }
        )
    }
}
