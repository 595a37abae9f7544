/*
 * Trim modes, each paired with its string form. forValue tries an exact match first, then retries
 * with underscores removed, so "if_needed" gives IF_NEEDED. Any other string throws IOException.
 */
package ly.img.android.sdk.config

import java.io.IOException

public enum class ForceTrimMode(private val value: String) {
  ALWAYS("always"),
  SILENT("silent"),
  IF_NEEDED("ifneeded");

  fun toValue(): String {
    return this.value
  }

  companion object {
    @JvmStatic
    @Throws(IOException::class)
    fun forValue(value: String): ForceTrimMode {
      return values().firstOrNull { it.value == value }
        ?: values().firstOrNull { it.value == value.replace("_", "") }
        ?: throw IOException("Cannot deserialize ForceTrimMode")
    }
  }
}
