/*
 * Maps blend mode names used in serialized configuration to enum constants, and each constant to
 * the SDK's own BlendMode. forValue parses a string, toValue writes it back, and native gives the
 * SDK constant, so a new mode needs a branch in all three.
 */
package ly.img.android.sdk.config

import java.io.IOException
import kotlin.jvm.JvmStatic

enum class BlendMode {
    COLORBURN,
    DARKEN,
    HARDLIGHT,
    LIGHTEN,
    MULTIPLY,
    NORMAL,
    OVERLAY,
    SCREEN,
    SOFTLIGHT,
    ;

    /**
     * Computed once per constant on first read; the when is exhaustive, so adding a constant
     * without a branch here fails to compile.
     */
    val native: ly.img.android.pesdk.backend.model.constant.BlendMode by lazy {
        return@lazy when (this) {
            COLORBURN -> ly.img.android.pesdk.backend.model.constant.BlendMode.COLOR_BURN

            DARKEN -> ly.img.android.pesdk.backend.model.constant.BlendMode.DARKEN

            HARDLIGHT -> ly.img.android.pesdk.backend.model.constant.BlendMode.HARD_LIGHT

            LIGHTEN -> ly.img.android.pesdk.backend.model.constant.BlendMode.LIGHTEN

            MULTIPLY -> ly.img.android.pesdk.backend.model.constant.BlendMode.MULTIPLY

            NORMAL -> ly.img.android.pesdk.backend.model.constant.BlendMode.NORMAL

            OVERLAY -> ly.img.android.pesdk.backend.model.constant.BlendMode.OVERLAY

            SCREEN -> ly.img.android.pesdk.backend.model.constant.BlendMode.SCREEN

            SOFTLIGHT -> ly.img.android.pesdk.backend.model.constant.BlendMode.SOFT_LIGHT
        }
    }

    /**
     * Returns the lowercase name without underscores, e.g. SOFTLIGHT gives "softlight", and
     * forValue("softlight") returns SOFTLIGHT again. Never null despite the nullable return type.
     */
    fun toValue(): String? = when (this) {
        COLORBURN -> "colorburn"
        DARKEN -> "darken"
        HARDLIGHT -> "hardlight"
        LIGHTEN -> "lighten"
        MULTIPLY -> "multiply"
        NORMAL -> "normal"
        OVERLAY -> "overlay"
        SCREEN -> "screen"
        SOFTLIGHT -> "softlight"
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): BlendMode {
            return if (value == "colorburn") {
                COLORBURN
            } else if (value == "darken") {
                DARKEN
            } else if (value == "hardlight") {
                HARDLIGHT
            } else if (value == "lighten") {
                LIGHTEN
            } else if (value == "multiply") {
                MULTIPLY
            } else if (value == "normal") {
                NORMAL
            } else if (value == "overlay") {
                OVERLAY
            } else if (value == "screen") {
                SCREEN
            } else if (value == "softlight") {
                SOFTLIGHT
            } else {
                throw IOException("Cannot deserialize BlendMode")
            }
        }
    }
}
