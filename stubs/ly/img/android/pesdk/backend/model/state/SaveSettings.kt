// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import ly.img.android.describe
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.VideoExportFormat

/**
 * Where and when the editor exports: to a temporary file (no Uri and no folder), to a Uri, or into a
 * gallery folder under a file name.
 */
abstract class SaveSettings {
    var outputMode = OutputMode.EXPORT_IF_NECESSARY
    var outputUri: Uri? = null
    var outputFolder: String? = null
    var outputName: String? = null

    fun setOutputToTemp() = setOutput(null, null, null)

    fun setOutputToUri(uri: Uri) = setOutput(uri, null, null)

    fun setOutputToGallery(folder: String, name: String) = setOutput(null, folder, name)

    private fun setOutput(uri: Uri?, folder: String?, name: String?) {
        outputUri = uri
        outputFolder = folder
        outputName = name
    }

    override fun toString() = describe(this)
}

class PhotoEditorSaveSettings : SaveSettings() {
    var jpegQuality = 80
    var exportFormat = ImageExportFormat.JPEG
}

class VideoEditorSaveSettings : SaveSettings() {
    var bitRate: Int? = null
    var videoExportFormat = VideoExportFormat.MP4
}
