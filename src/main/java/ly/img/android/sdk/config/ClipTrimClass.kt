/*
 * Turns the configured canvas actions into the quick option bar of the trim view. applyOn reads
 * the UiConfigComposition model from the settings list and gives SpaceItem.fillListSpacedByGroups
 * three groups in order: a delete item, a play/pause toggle and an empty group. Each of the first
 * two groups holds its item only when the matching action is listed.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption

class ClipTrimClass {
    /**
     * When null, applyOn leaves the trim view's quick option list untouched. An empty array still
     * calls the fill, with no action enabled.
     */
    var canvasActions: Array<CanvasAction>? = null

    /**
     * Fills the quick options of the trim view with the enabled canvas actions.
     */
    fun applyOn(settingsList: SettingsList) {
        val uiConfigComposition = settingsList.getSettingsModel(
            UiConfigComposition::class.java
        )

        canvasActions?.let {
            SpaceItem.fillListSpacedByGroups(
                list = uiConfigComposition.quickOptionListTrimView,
                groups = listOf(
                    listOf(
                        if (it.contains(CanvasAction.DELETE)) {
                            QuickOptionItem(
                                3,
                                R.string.pesdk_editor_title_name, ImageSource.create(R.drawable.imgly_icon_delete)
                            )
                        } else {
                            null
                        }
                    ),
                    listOf(
                        if (it.contains(CanvasAction.PLAY_PAUSE)) {
                            ToggleOption(
                                2,
                                R.string.pesdk_editor_title_name,
                                ImageSource.create(R.drawable.imgly_icon_play_pause_option)
                            )
                        } else {
                            null
                        }
                    ),
                    emptyList()
                )
            )
        }
    }

}
