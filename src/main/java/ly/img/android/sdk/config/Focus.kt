/*
 * Rebuilds the focus tool's option list in the settings from the configured tools, keeping their
 * order. Null items leave the list unchanged. A NoClassDefFoundError is caught, so the step is
 * silently skipped when those classes are absent.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigFocus
import ly.img.android.pesdk.ui.panels.item.FocusOption

class Focus {
  var items: Array<FocusTool>? = null

  fun applyOn(settingsList: SettingsList) {
    // Skipped when the focus module is not available
    try {
      items?.let {
        settingsList.getSettingsModel(UiConfigFocus::class.java).apply {
          optionList.clear()
          var noneMissing = true
          for (item in it) {
            optionList.add(
                when (item) {
                  FocusTool.NONE -> FocusOption(0).apply { noneMissing = false }
                  FocusTool.RADIAL -> FocusOption(1)
                  FocusTool.MIRRORED -> FocusOption(2)
                  FocusTool.LINEAR -> FocusOption(3)
                  FocusTool.GAUSSIAN -> FocusOption(4)
                }
            )
          }
          // Ensures the option with id 0 always exists: if NONE was not listed, it is put first,
          // so [RADIAL, LINEAR] becomes ids 0, 1, 3.
          if (noneMissing) {
            optionList.add(0, FocusOption(0))
          }
        }
      }
    } catch (e: NoClassDefFoundError) {
    }
  }
}
