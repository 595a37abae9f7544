// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.model.state

import java.util.concurrent.TimeUnit

/**
 * The video length limits, in nanoseconds (-1 for none), and when the editor forces a trim.
 */
data class TrimSettings(
    var minimumVideoLengthNanos: Long = 0,
    var maximumVideoLengthNanos: Long = -1,
    var forceTrimMode: ForceTrim = ForceTrim.SILENT
) {
    enum class ForceTrim { ALWAYS, SILENT, IF_NEEDED }

    fun setMinimumVideoLength(length: Long, unit: TimeUnit) {
        minimumVideoLengthNanos = unit.toNanos(length)
    }

    fun setMaximumVideoLength(length: Long, unit: TimeUnit) {
        maximumVideoLengthNanos = unit.toNanos(length)
    }

    fun setMaximumVideoLengthInNanoseconds(nanoseconds: Long) {
        maximumVideoLengthNanos = nanoseconds
    }
}
