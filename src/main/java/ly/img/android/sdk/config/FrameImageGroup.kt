/*
 * Describes one frame side as start, middle and end images plus a tile mode for the middle,
 * converted to the native image group.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.frame.FrameImageGroup as NativeFrameImageGroup

class FrameImageGroup {

  var startURI: URI? = null
  var midURI: AssetURI? = null
  var midMode: FrameTileMode = FrameTileMode.REPEAT
  var endURI: URI? = null

  /**
   * Built on first access and then kept, so later changes to the fields have no effect on it.
   */
  val native: NativeFrameImageGroup by lazy {
    NativeFrameImageGroup(
      startURI?.let { ImageSource.create(it.uri) },
      midURI?.let { ImageSource.create(it.uri) },
      midMode.native,
      endURI?.let { ImageSource.create(it.uri) },
    )
  }
}
