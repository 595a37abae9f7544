/*
 * Lists sticker actions that a configuration names in lowercase, such as "color" or "straighten".
 */
package ly.img.android.sdk.config

enum class StickerAction {
    BRIGHTNESS, COLOR, CONTRAST, OPACITY, REPLACE, SATURATION, STRAIGHTEN, REMOVE_BACKGROUND
}
