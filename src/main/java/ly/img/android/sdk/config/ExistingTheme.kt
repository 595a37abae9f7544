package ly.img.android.sdk.config

import java.io.IOException

/**
 *
 * This selects a theme to be used. We have three themes, Light, Dark and Dynamic.
 *
 */
enum class ExistingTheme {
    DARK,
    DYNAMIC,
    LIGHT;

    /**
     * These strings are the exact inverse of forValue, so a round trip returns the same constant.
     */
    fun toValue(): String? = when (this) {
        DARK -> "dark"
        DYNAMIC -> "dynamic"
        LIGHT -> "light"
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): ExistingTheme {
            if (value == "dark") return DARK
            if (value == "dynamic") return DYNAMIC
            if (value == "light") return LIGHT
            throw IOException("Cannot deserialize ExistingTheme")
        }
    }
}
