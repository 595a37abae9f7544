/*
 * Applies video composition settings to a settings list, but only for the VESDK product. It sets
 * the main quick option bar to a play/pause toggle between two empty groups. It then rebuilds the
 * video library's clip list from the configured categories and finally passes the settings list to
 * the nested clip trim config. The whole body runs inside skipIfNotExists, so a class missing at
 * runtime ends it quietly.
 */
package ly.img.android.sdk.config

import android.util.Log
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiConfigVideoLibrary
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.panels.item.VideoClipAddItem
import ly.img.android.pesdk.ui.panels.item.VideoClipCategoryItem
import ly.img.android.pesdk.ui.panels.item.VideoClipItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

class CompositionClass {
    /**
     * A null value leaves the main quick option list as it is.
     */
    var canvasActions: Array<CanvasAction>? = null
    var categories: Array<VideoClipCategory>? = null
    /**
     * When true, an add-clip item is placed first in the rebuilt clip list.
     */
    var personalVideoClips: Boolean = false
    var clipTrim: ClipTrimClass? = null

    /**
     * Applies the canvas actions, the video clip categories and the clip trim options; only used for the VESDK.
     */
    fun applyOn(settingsList: SettingsList) {
        skipIfNotExists {
            // Other products return here, so neither the composition nor the trim settings are
            // touched.
            if (settingsList.product != IMGLYProduct.VESDK) {
                return@skipIfNotExists
            }

            val uiConfigComposition = settingsList.getSettingsModel(
                UiConfigComposition::class.java
            )

            canvasActions?.let {
                SpaceItem.fillListSpacedByGroups(
                    list = uiConfigComposition.quickOptionList,
                    groups = listOf(
                        emptyList(),
                        listOf(
                            if (it.contains(CanvasAction.PLAY_PAUSE)) {
                                ToggleOption(
                                    0,
                                    R.string.pesdk_editor_title_name, ImageSource.create(R.drawable.imgly_icon_play_pause_option)
                                )
                            } else {
                                null
                            }
                        ),
                        emptyList()
                    )
                )
            }

            val uiConfigVideoLibrary = settingsList.getSettingsModel(
                UiConfigVideoLibrary::class.java
            )

            val nativeCategories = DataSourceIdItemList()
            val nativeItems = DataSourceIdItemList()
            categories?.let { categories ->
                val clipList = uiConfigVideoLibrary.videoClipLists
                // The library's existing clip list is cleared only when categories is non-null; a
                // null value leaves it untouched.
                clipList.clear()

                if(personalVideoClips) {
                    clipList.add(VideoClipAddItem())
                }

                for (category in categories) {
                    // A category without an identifier throws a RuntimeException. skipIfNotExists
                    // does not catch it, so it reaches the caller, and the categories already
                    // added stay in the list.
                    val id = category.identifier ?: throw RuntimeException("Filter category must have an id")
                    val alreadyExistingGroup = nativeCategories.findById<AbstractIdItem>(id, true)
                    if (alreadyExistingGroup != null) {
                        clipList.add(alreadyExistingGroup)
                        continue
                    }

                    // A category whose items are null adds nothing to the clip list and is only
                    // logged.
                    category.items?.let { clips ->
                        val clipItems = ArrayList<VideoClipItem>(clips.size)
                        for (clip in clips) {
                            val alreadyExistingClip = nativeItems.findById<VideoClipItem>(clip.identifier)
                            clipItems.add(
                                alreadyExistingClip ?: clip.nativeItem
                            )
                        }

                        clipList.add(
                            if (category.thumbnailURI?.uri != null) {
                                VideoClipCategoryItem(
                                    id,
                                    category.name ?: "",
                                    ImageSource.create(category.thumbnailURI?.uri!!),
                                    clipItems
                                )
                            } else {
                                VideoClipCategoryItem(
                                    id,
                                    category.name ?: "",
                                    clipItems
                                )
                            }
                        )
                    } ?: Log.i("ConfigLoader", "Does not found filter category with id $id")
                }
            }

            // Trim options are applied last, and only for VESDK because of the early return above.
            clipTrim?.applyOn(settingsList)
        }
    }
}
