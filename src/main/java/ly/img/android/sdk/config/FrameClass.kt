/*
 * Applies the frame configuration to a settings list. The basic frame pack is gathered when
 * present, and the frame action options are rebuilt from actions when that is set. With items
 * null, the pack becomes the frame list as it is. Otherwise the list is rebuilt as a none entry
 * followed by one entry per item. An item either adjusts the pack frame with the same identifier
 * or registers a new patch frame asset built from its image groups. A NoClassDefFoundError skips
 * the whole step.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.assets.frame.basic.FramePackBasic
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.panels.item.FrameOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.ui.frame.R as FrameR
import ly.img.android.pesdk.assets.frame.basic.R as BasicFrameR

class FrameClass {

  var items: Array<FrameItem>? = null
  var actions: Array<FrameAction>? = null

  fun applyOn(settingsList: SettingsList) {
    // Skipped when the frame module is not available
    try {
      val frameSource = DataSourceIdItemList<ly.img.android.pesdk.ui.panels.item.FrameItem>()
      // A missing pack is tolerated on its own, leaving frameSource empty, so every configured
      // item then needs image groups.
      try {
        frameSource.addAll(FramePackBasic.getFramePack())
      } catch (e: NoClassDefFoundError) {
      }

      val assetConfig = settingsList.config
      val uiConfigFrame = settingsList.getSettingsModel(UiConfigFrame::class.java)

      val inputFrameActions = actions
      // Null actions keep the existing options, while an empty array clears them.
      if (inputFrameActions != null) {
        val frameActions = uiConfigFrame.optionList
        frameActions.clear()
        for (action in inputFrameActions) {
          frameActions.add(
              when (action) {
                FrameAction.OPACITY -> FrameOption(
                    4,
                    FrameR.string.pesdk_frame_button_opacity,
                    ImageSource.create(R.drawable.imgly_icon_tool_overlay)
                )
                FrameAction.REPLACE -> FrameOption(
                    5,
                    FrameR.string.pesdk_frame_button_replace,
                    ImageSource.create(R.drawable.imgly_icon_tool_sticker)
                )
                FrameAction.WIDTH -> FrameOption(
                    3,
                    FrameR.string.pesdk_frame_button_width,
                    ImageSource.create(R.drawable.imgly_icon_option_align_resize)
                )
              }
          )
        }
      }

      // The configured frame options
      if (items == null) {
        uiConfigFrame.setFrameList(frameSource)
      } else {
        uiConfigFrame.frameList.apply {
          clear()
          // The none entry is added ahead of all configured items.
          add(
              ly.img.android.pesdk.ui.panels.item.FrameItem(
                  "imgly_frame_none",
                  BasicFrameR.string.pesdk_frame_button_none,
                  ImageSource.create(FrameR.drawable.imgly_icon_option_frame_none)
              )
          )
          for (item in items!!) {
            // A missing identifier throws a RuntimeException, which is not caught here, so it ends
            // the rebuild partway with the list holding only the entries added so far.
            val id = item.identifier ?: throw RuntimeException(
                "Frame item must have an identifier")
            // For a pack frame, only a given name and thumbnail are applied, and its image groups
            // are ignored.
            val nativeFrameItem = frameSource.findById(id, true)?.also { existingFrame ->
              // Apply changed name to frame
              item.name?.let { existingFrame.name = it }

              // Apply changed thumbnail image source to frame
              item.thumbnailURI?.uri?.let {
                existingFrame.thumbnailSource = ImageSource.create(it)
              }
            } ?: run {
              // Only frames not found in the pack need image groups. A missing one throws, as the
              // identifier check does.
              val frameImageGroups = item.imageGroups ?: throw RuntimeException(
                  "Frame image groups must be non null")
              val scale = item.relativeScale
              val border = item.layoutMode.native
              val top = frameImageGroups.top?.native
              val left = frameImageGroups.left?.native
              val right = frameImageGroups.right?.native
              val bottom = frameImageGroups.bottom?.native

              // The asset is registered under the same identifier as the list entry created next,
              // which is how that entry refers to it.
              assetConfig.addAsset(true, FrameAsset(
                  id,
                  CustomPatchFrameAsset(border, top, left, right, bottom),
                  scale,
                  false)
              )

              ly.img.android.pesdk.ui.panels.item.FrameItem(
                  id,
                  item.name,
                  item.thumbnailURI?.let { ImageSource.create(it.uri) }
              )
            }
            // Each configured item adds exactly one entry, so repeated identifiers give repeated
            // entries.
            add(nativeFrameItem)
          }
        }
      }
    } catch (e: NoClassDefFoundError) {
    }
  }
}
