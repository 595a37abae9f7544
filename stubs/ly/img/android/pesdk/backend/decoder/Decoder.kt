// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.decoder

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

/**
 * Where a sound comes from. Nothing is decoded.
 */
data class AudioSource(val uri: Uri) {
    companion object {
        @JvmStatic
        fun create(uri: Uri) = AudioSource(uri)
    }
}

/**
 * Where a video comes from. Nothing is decoded.
 */
data class VideoSource(val uri: Uri) {
    companion object {
        @JvmStatic
        fun create(uri: Uri) = VideoSource(uri)
    }
}

object Decoder {
    /**
     * The android.resource Uri of a resource, built from its package, type and entry names.
     */
    @JvmStatic
    fun resourceToUri(resources: Resources, resourceId: Int): Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(resourceId))
        .appendPath(resources.getResourceTypeName(resourceId))
        .appendPath(resources.getResourceEntryName(resourceId))
        .build()
}
