/*
 * Holds watermark options and, when applyOn is called, writes them onto the WatermarkSettings of a
 * SettingsList, translating the config alignment into the model's own Alignment constants.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.WatermarkSettings
import ly.img.android.pesdk.backend.model.state.WatermarkSettings.Alignment
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

class WatermarkClass {
    var watermarkURI: AssetURI? = null
    /**
     * These defaults only reach the model when a watermarkURI is set.
     */
    var size: Float = 0.2f
    var inset: Float = 0.05f
    var alignment: WatermarkAlignment = WatermarkAlignment.TOP_RIGHT

    fun applyOn(settingsList: SettingsList) {
        settingsList.getSettingsModel(WatermarkSettings::class.java).apply {
            // Without a watermarkURI nothing is written, so size, inset and alignment are ignored
            // and the model keeps its current values.
            if (this@WatermarkClass.watermarkURI != null) {
                image = ImageSource.create(this@WatermarkClass.watermarkURI?.uri)
                setSize(this@WatermarkClass.size)
                setInset(this@WatermarkClass.inset)
                setAlignment(
                    when (this@WatermarkClass.alignment) {
                        WatermarkAlignment.CENTER -> Alignment.CENTER
                        WatermarkAlignment.TOP_LEFT -> Alignment.TOP_LEFT
                        WatermarkAlignment.TOP_RIGHT -> Alignment.TOP_RIGHT
                        WatermarkAlignment.BOTTOM_LEFT -> Alignment.BOTTOM_LEFT
                        WatermarkAlignment.BOTTOM_RIGHT -> Alignment.BOTTOM_RIGHT
                    }
                )
            }
        }
    }
}
