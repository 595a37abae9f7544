package ly.img.android.sdk.config

import java.io.IOException

/**
 * The tools to be displayed in the focus menu
 */
public enum class FocusTool {
  /**
   * Gaussian focus
   */
  GAUSSIAN,

  /**
   * Linear focus
   */
  LINEAR,

  /**
   * Mirrored focus
   */
  MIRRORED,

  /**
   * No focus
   */
  NONE,

  /**
   * Radial focus
   */
  RADIAL;

  /**
   * Must stay the exact inverse of forValue, because these strings are the serialized form.
   */
  fun toValue(): String? {
    return when (this) {
      NONE -> "none"
      RADIAL -> "radial"
      MIRRORED -> "mirrored"
      LINEAR -> "linear"
      GAUSSIAN -> "gaussian"
    }
  }

  companion object {
    @JvmStatic
    @Throws(IOException::class)
    fun forValue(value: String): FocusTool {
      // The match is exact and case-sensitive. Any other string, such as "Radial", throws
      // IOException.
      return when(value) {
        "none" -> NONE
        "radial" -> RADIAL
        "mirrored" -> MIRRORED
        "linear" -> LINEAR
        "gaussian" -> GAUSSIAN
        else -> throw IOException("Cannot deserialize FocusTool")
      }
    }
  }
}
