/*
 * Copies trim limits, given in seconds, and the force-trim mode onto the TrimSettings model of a
 * SettingsList when applyOn is called; nothing is written before that call.
 */
package ly.img.android.sdk.config

import java.util.concurrent.TimeUnit
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import kotlin.math.roundToLong

class TrimClass {
    var canvasActions: Array<CanvasAction>? = null
    var minimumDuration: Double = -1.0
    var maximumDuration: Double = -1.0
    var forceMode: ForceTrimMode = ForceTrimMode.SILENT

    fun applyOn(settingsList: SettingsList) {
        settingsList.getSettingsModel(TrimSettings::class.java).apply {
            // Seconds are scaled to nanoseconds and rounded, so 1.5 becomes 1500000000; the
            // default of -1 leaves the minimum untouched, while 0 is still applied.
            if (minimumDuration >= 0) {
                setMinimumVideoLength(
                    (minimumDuration.times(1e9)).roundToLong(),
                    TimeUnit.NANOSECONDS
                )
            }
            if (maximumDuration > 0) {
                setMaximumVideoLength(
                    (maximumDuration.times(1e9)).roundToLong(),
                    TimeUnit.NANOSECONDS
                )
            } else {
                // A maximum of zero or below writes -1 nanoseconds instead of leaving the model's
                // value as it was.
                setMaximumVideoLengthInNanoseconds(-1)
            }

            forceTrimMode = when (forceMode) {
                ForceTrimMode.ALWAYS -> TrimSettings.ForceTrim.ALWAYS
                ForceTrimMode.SILENT -> TrimSettings.ForceTrim.SILENT
                ForceTrimMode.IF_NEEDED -> TrimSettings.ForceTrim.IF_NEEDED
            }
        }
    }
}
