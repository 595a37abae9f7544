// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.model.constant

enum class BlendMode {
    COLOR_BURN, DARKEN, HARD_LIGHT, LIGHTEN, MULTIPLY, NORMAL, OVERLAY, SCREEN, SOFT_LIGHT
}

enum class ImageExportFormat { PNG, JPEG }

enum class OutputMode { EXPORT_ALWAYS, EXPORT_IF_NECESSARY }

enum class VideoExportFormat { MP4, VP8 }
