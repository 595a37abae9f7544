/*
 * Lists canvas actions a configuration names by string; the string "delete" reads as DELETE.
 */
package ly.img.android.sdk.config

enum class CanvasAction {
    DELETE, PLAY_PAUSE
}
