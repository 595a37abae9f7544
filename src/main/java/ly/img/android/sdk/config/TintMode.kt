/*
 * Lists sticker tint modes; setting an item's adjustments flag to true selects ADJUSTMENTS.
 */
package ly.img.android.sdk.config

enum class TintMode {
    NONE, SOLID, COLORIZED, ADJUSTMENTS
}
