/*
 * Lists sticker canvas actions, read from lowercase strings such as "add", "flip" or "redo".
 */
package ly.img.android.sdk.config

enum class StickerCanvasAction {
    ADD, DELETE, FLIP, BRINGTOFRONT, UNDO, REDO
}
