/*
 * Copies export options from a configuration onto the editor's save settings. applyOn picks the
 * photo or video save settings model by the product of the given SettingsList, then writes output
 * mode, target path and format options; properties left null leave the matching setting untouched.
 * The shared setExportPath turns the filename string into a temp, URI or gallery target. Formats
 * the editor cannot produce are swapped for a supported one, with a warning in the log.
 */
package ly.img.android.sdk.config

import android.net.Uri
import android.util.Log

import kotlin.math.roundToInt

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.VideoExportFormat
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

class Export {
  var filename: String? = null
  var image: Image? = null
  var serialization: Serialization? = null
  /**
   * When true the output mode is EXPORT_ALWAYS; otherwise it is EXPORT_IF_NECESSARY.
   */
  var force: Boolean = false
  var video: Video? = null

  fun applyOn(settingsList: SettingsList) {
    // Each block is skipped when the matching SDK module is not on the classpath.
    try {
      if (settingsList.product == IMGLYProduct.PESDK) {
        settingsList.getSettingsModel(PhotoEditorSaveSettings::class.java).also { settings ->
          settings.outputMode = if (force) {
            OutputMode.EXPORT_ALWAYS
          } else {
            OutputMode.EXPORT_IF_NECESSARY
          }

          // Only a non-null filename changes the target, so setExportPath's null branch is not
          // reached from here and the settings keep their existing target.
          filename?.let { setExportPath(it, settings) }

          // Quality is multiplied by 100 and rounded, e.g. 0.856 becomes 86.
          image?.let { image ->
            image.quality?.let { settings.jpegQuality = (it * 100F).roundToInt() }
            image.format?.let { imageFormat ->
              settings.exportFormat = when (imageFormat) {
                ImageFormat.IMAGE_PNG -> ImageExportFormat.PNG
                ImageFormat.IMAGE_JPEG -> ImageExportFormat.JPEG
                // TIFF and HEIF are replaced by PNG and JPEG respectively, and a warning is
                // logged.
                ImageFormat.IMAGE_TIFF -> {
                  Log.w("ConfigLoader", "image.format TIFF not supported on Android fallback to PNG.")
                  ImageExportFormat.PNG
                }
                ImageFormat.IMAGE_HEIF -> {
                  Log.w("ConfigLoader", "image.format HEIF not supported on Android fallback to JPEG.")
                  ImageExportFormat.JPEG
                }
              }
            }
          }
        }
      }
    } catch (e: NoClassDefFoundError) {
    }

    try {
      if (settingsList.product == IMGLYProduct.VESDK) {
        settingsList.getSettingsModel(VideoEditorSaveSettings::class.java).also { settings ->

          settings.outputMode = if (force) {
            OutputMode.EXPORT_ALWAYS
          } else {
            OutputMode.EXPORT_IF_NECESSARY
          }

          filename?.let { setExportPath(it, settings) }

          video?.let { video ->
            video.bitRate?.let { settings.bitRate = it }
            video.codec?.let { videoCodec ->
              settings.videoExportFormat = when (videoCodec) {
                VideoCodec.H264 -> VideoExportFormat.MP4
                VideoCodec.VP8 -> VideoExportFormat.VP8
                VideoCodec.HEVC -> {
                  Log.w("ConfigLoader", "video.codec HEVC not supported on Android fallback to H264.")
                  VideoExportFormat.MP4
                }
              }
            }
            // The container value only produces a warning for QuickTime; no branch changes the
            // settings.
            video.format?.let { videoFormat ->
              when (videoFormat) {
                VideoFormat.VIDEO_QUICKTIME -> {
                  Log.w("ConfigLoader", "video.format quicktime container not supported on Android fallback to MP4.")
                }
                else -> Unit
              }
            }
          }
        }
      }
    } catch (e: NoClassDefFoundError) {
    }
  }

  companion object {
    fun setExportPath(fileName: String?, config: SaveSettings) {
      if (fileName == null) {
        config.setOutputToTemp()
      } else if (fileName.contains("content://")) {
        config.setOutputToUri(Uri.parse(fileName))
      } else if (fileName.contains("file://")) {
        config.setOutputToUri(Uri.parse(fileName))
      } else {
        fileName.substringAfter("://").let { fileName ->
          config.setOutputToGallery(fileName.substringBeforeLast("/"), fileName.substringAfterLast("/"))
        }
      }
    }
  }
}
