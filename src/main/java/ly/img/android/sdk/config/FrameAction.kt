/*
 * Frame actions converted to and from lowercase strings. forValue accepts only the exact strings
 * that toValue returns and throws IOException for anything else, including "Opacity".
 */
package ly.img.android.sdk.config

import java.io.IOException

public enum class FrameAction {
  OPACITY,
  REPLACE,
  WIDTH;

  fun toValue(): String? {
    return when (this) {
      OPACITY -> "opacity"
      REPLACE -> "replace"
      WIDTH -> "width"
    }
  }

  companion object {
    @JvmStatic
    @Throws(IOException::class)
    fun forValue(value: String): FrameAction {
      return when(value) {
        "opacity" -> OPACITY
        "replace" -> REPLACE
        "width" -> WIDTH
        else -> throw IOException("Cannot deserialize FrameAction")
      }
    }
  }
}
