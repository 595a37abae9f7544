package ly.img.android.sdk.config

import android.net.Uri

/**
 * Points to an Uri.
 */
class URI {
    /**
     * Stays Uri.EMPTY until parseRaw is called.
     */
    var uri: Uri = Uri.EMPTY

    fun parseRaw(value: String) {
        uri = ConfigLoader.parseUri(value)
    }
}
