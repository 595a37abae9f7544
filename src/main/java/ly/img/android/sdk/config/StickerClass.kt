/*
 * Applies a sticker configuration to an editor `SettingsList`. `applyOn` first collects the
 * built-in sticker categories and sticker items from whichever asset packs are on the classpath.
 * It then rewrites the `UiConfigSticker` model's color list, tool options, canvas quick options
 * and category list. Custom stickers that match no bundled item are registered as
 * `ImageStickerAsset`s in the settings' asset config and wrapped in new `ImageStickerItem`s. A
 * missing identifier, color or sticker URI throws a `RuntimeException`, while a
 * `NoClassDefFoundError` silently stops the remaining steps.
 */
package ly.img.android.sdk.config

import android.util.Log

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.assets.sticker.animated.StickerPackAnimated
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE.ADJUSTMENT_OPTIONS
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE.INK_STICKER
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE.NO_OPTIONS
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE.SOLID_STICKER
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE.TINT_STICKER
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.giphy.panels.items.GiphyStickerCategoryItem
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.ActivatableOption
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

class StickerClass {
    /**
     * When non-null, this replaces the sticker option list in array order; a `null` leaves the
     * existing list untouched.
     */
    var actions: Array<StickerAction>? = null
    /**
     * When non-null, this selects which canvas quick options are built; each quick option appears
     * only if its action is contained here.
     */
    var canvasActions: Array<StickerCanvasAction>? = null
    /**
     * A `null` value installs the default categories; a non-null value, even an empty array,
     * replaces the list with exactly these categories.
     */
    var categories: Array<StickerCategoryClass>? = null
    /**
     * This is written to a static field of `ImageStickerAsset`, so it affects every later personal
     * sticker, not just this `settingsList`.
     */
    var defaultPersonalStickerTintMode: TintMode? = null
    var colors: Array<ColorPalette>? = null
    /**
     * Only `true` adds the personal-sticker entry; both `null` and `false` omit it.
     */
    var personalStickers: Boolean? = null


    /**
     * Steps run in a fixed order: gather the packs, then colors, tint mode, options, quick options
     * and finally categories. An exception part-way leaves every earlier change applied.
     */
    fun applyOn(settingsList: SettingsList) {
        try {
            // `allCategories` is the pool used to look up configured category identifiers, and
            // `defaultCategories` is used only when `categories` is `null`.
            val allCategories = DataSourceIdItemList()
            val defaultCategories = DataSourceIdItemList()
            // Each pack sits in its own try block, so a pack that is absent from the classpath is
            // just left out while the others still load.
            try {
                allCategories.add(StickerPackEmoticons.getStickerCategory())
                defaultCategories.add(StickerPackEmoticons.getStickerCategory())
            } catch (ignore: NoClassDefFoundError) {
            }
            try {
                allCategories.add(StickerPackShapes.getStickerCategory())
                defaultCategories.add(StickerPackShapes.getStickerCategory())
            } catch (ignore: NoClassDefFoundError) {
            }
            try {
                allCategories.add(StickerPackAnimated.getStickerCategory())
                // The animated pack can always be looked up by identifier, but it joins the
                // defaults only for the `VESDK` product.
                if (settingsList.product == IMGLYProduct.VESDK) {
                    defaultCategories.add(StickerPackAnimated.getStickerCategory())
                }
            } catch (ignore: NoClassDefFoundError) {
            }
            // GIPHY
            try {
                // Giphy can be referenced by identifier but is never part of the default list.
                allCategories.add(GiphyStickerCategoryItem())
            } catch (ignore: NoClassDefFoundError) {
            }

            // `allItems` holds the bundled stickers, so that configured sticker identifiers can
            // reuse them instead of defining new assets.
            val allItems = DataSourceIdItemList()
            try {
                allItems.addAll(StickerPackEmoticons.getStickerPack())
            } catch (ignore: NoClassDefFoundError) {
            }
            try {
                allItems.addAll(StickerPackShapes.getStickerPack())
            } catch (ignore: NoClassDefFoundError) {
            }
            try {
                allItems.addAll(StickerPackAnimated.getStickerPack())
            } catch (ignore: NoClassDefFoundError) {
            }

            val config = settingsList.getSettingsModel(UiConfigSticker::class.java)

            colors?.also { colors ->
                val stickerColorList = config.getStickerColorList()
                // The whole color list is replaced, and the pipette item always stays first.
                stickerColorList.clear()
                stickerColorList.add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))
                colors.forEach { paletteItem ->
                    val name = paletteItem.name
                    // A palette entry without a color throws after the list has already been
                    // cleared and partly refilled.
                    val color = paletteItem.color?.value
                            ?: throw RuntimeException("Sticker color value is not defined")

                    stickerColorList.add(ColorItem(name, ColorAsset(color)))
                }
            }

            defaultPersonalStickerTintMode?.also {
                // This mapping differs from the per-sticker mapping further down: `SOLID` becomes
                // `TINT_STICKER` and `COLORIZED` becomes `INK_STICKER` here.
                ImageStickerAsset.PERSONAL_STICKER_OPTION_MODE = when (it) {
                    TintMode.NONE -> NO_OPTIONS
                    TintMode.SOLID -> TINT_STICKER
                    TintMode.COLORIZED -> INK_STICKER
                    TintMode.ADJUSTMENTS -> ADJUSTMENT_OPTIONS
                }
            }

            actions?.also { givenActions ->
                val optionList = config.getOptionList()
                // Duplicate actions are not filtered, so they add their option twice; actions not
                // matched below add nothing.
                optionList.clear()
                givenActions.forEach { action ->
                    when (action) {
                        StickerAction.BRIGHTNESS -> optionList.add(StickerOption(12))
                        StickerAction.COLOR -> {
                            // `COLOR` contributes two entries, so `[COLOR, OPACITY]` yields three
                            // options.
                            optionList.add(StickerColorOption(2, 0))
                            optionList.add(StickerColorOption(1, 0))
                        }
                        StickerAction.CONTRAST -> optionList.add(StickerOption(10))
                        StickerAction.OPACITY -> optionList.add(StickerOption(13))
                        StickerAction.REPLACE -> optionList.add(StickerOption(14))
                        StickerAction.SATURATION -> optionList.add(StickerOption(11))
                        StickerAction.STRAIGHTEN -> optionList.add(StickerOption(5))
                        StickerAction.REMOVE_BACKGROUND -> optionList.add(
                            ActivatableOption(
                                15,
                                ly.img.android.pesdk.ui.sticker.R.string.pesdk_sticker_button_remove_bg,
                                R.drawable.imgly_icon_option_bgremoval
                            )
                        )
                        else -> {
                            // intentionally left blank
                        }
                    }
                }
            }

            canvasActions?.also { givenActions ->
                val quickOptionList = config.getQuickOptionList()
                // Each item is built and then kept via `takeIf` only if requested, so an
                // unrequested slot is passed as `null`. The three groups are add/delete,
                // flip/bring-to-front and undo/redo.
                SpaceItem.fillListSpacedByGroups(
                    list = quickOptionList,
                    groups = listOf(
                        listOf(
                            QuickOptionItem(
                                0,
                                ly.img.android.pesdk.ui.sticker.R.string.pesdk_sticker_button_add,
                                ImageSource.create(R.drawable.imgly_icon_add)
                            ).takeIf { givenActions.contains(StickerCanvasAction.ADD) },
                            QuickOptionItem(
                                7,
                                ly.img.android.pesdk.ui.sticker.R.string.pesdk_sticker_button_delete,
                                ImageSource.create(R.drawable.imgly_icon_delete)
                            ).takeIf { givenActions.contains(StickerCanvasAction.DELETE) }
                        ),
                        listOf(
                            QuickOptionItem(
                                3,
                                ly.img.android.pesdk.ui.sticker.R.string.pesdk_sticker_button_flipH,
                                ImageSource.create(R.drawable.imgly_icon_horizontal_flip)
                            ).takeIf { givenActions.contains(StickerCanvasAction.FLIP) },
                            QuickOptionItem(
                                6,
                                ly.img.android.pesdk.ui.sticker.R.string.pesdk_sticker_button_bringToFront,
                                ImageSource.create(R.drawable.imgly_icon_to_front)
                            ).takeIf { givenActions.contains(StickerCanvasAction.BRINGTOFRONT) }
                        ),
                        listOf(
                            HistoryOption(
                                9,
                                R.drawable.imgly_icon_undo,
                                false
                            ).takeIf { givenActions.contains(StickerCanvasAction.UNDO) },
                            HistoryOption(
                                8,
                                R.drawable.imgly_icon_redo,
                                false
                            ).takeIf { givenActions.contains(StickerCanvasAction.REDO) }
                        )
                    )
                )
            }

            if (categories == null) {
                val items = ArrayList<AbstractIdItem>(defaultCategories)
                if (personalStickers == true) {
                    // Index 0 puts the personal-sticker entry ahead of the default categories.
                    items.add(0, PersonalStickerAddItem())
                }
                config.setStickerLists(items)
            } else {
                // Newly defined stickers are added to `assetConfig` so that their identifiers
                // resolve to an image source.
                val assetConfig = settingsList.config
                val stickerLists = config.getStickerLists()
                // The list is rebuilt in this order: the optional personal entry, then the
                // categories in array order.
                stickerLists.clear()

                if (personalStickers == true) {
                    stickerLists.add(PersonalStickerAddItem())
                }

                categories?.forEach { stickerCategoryClass ->
                    val categoryId = stickerCategoryClass.identifier
                            ?: throw RuntimeException("Sticker category must have an identifier")
                    // `category` is `null` when no built-in or Giphy category has this identifier.
                    val category = allCategories.findById(categoryId, true)
                    // The provider receives the found category, or `null` when none matched.
                    stickerCategoryClass.provider?.applyOn(settingsList, category)
                    val stickerClassItems = stickerCategoryClass.items
                    // When items are given, a new category is built from them; otherwise the
                    // matching built-in category is reused as is.
                    if (stickerClassItems != null) {

                        val items = ArrayList<ImageStickerItem>(stickerClassItems.size)
                        for (stickerClass in stickerClassItems) {
                            val id = stickerClass.identifier
                                    ?: throw RuntimeException("Sticker item must have an identifier")

                            // For a known identifier, the pooled bundled item itself is modified,
                            // taking the configured name and thumbnail when they are present.
                            val assetItem: AbstractIdItem? = allItems.findById(id)?.apply {
                                stickerClass.name?.also { name = it }
                                stickerClass.thumbnailURI?.uri?.also {
                                    thumbnailSource = ImageSource.create(it)
                                }
                            }

                            // A bundled `ImageStickerItem` is reused as found; otherwise,
                            // including when nothing matched, a new asset is created from
                            // `stickerURI`.
                            items.add(assetItem as? ImageStickerItem ?: run {
                                val stickerSource = stickerClass.stickerURI?.uri?.let { ImageSource.create(it) }
                                        ?: throw RuntimeException("Sticker stickerURI is missing")

                                // A missing tint mode is treated the same as `NONE`.
                                val optionMode = when (stickerClass.tintMode) {
                                    null -> NO_OPTIONS
                                    TintMode.NONE -> NO_OPTIONS
                                    TintMode.SOLID -> SOLID_STICKER
                                    TintMode.COLORIZED -> COLORIZED_STICKER
                                    TintMode.ADJUSTMENTS -> ADJUSTMENT_OPTIONS
                                }

                                // Registration happens before the item is created, so a later
                                // entry with a missing URI throws after the earlier assets are
                                // already added.
                                assetConfig.addAsset(
                                    true,
                                    ImageStickerAsset(
                                        id,
                                        stickerSource,
                                        optionMode
                                    )
                                )

                                // The list thumbnail falls back to the sticker image itself when
                                // `thumbnailURI` is absent.
                                ImageStickerItem(
                                    id,
                                    stickerClass.name,
                                    stickerClass.thumbnailURI?.uri?.let { ImageSource.create(it) }
                                            ?: stickerClass.stickerURI?.uri?.let { ImageSource.create(it) }
                                )
                            })
                        }

                        // The thumbnail is chosen in this order: the configured category URI, then
                        // the matched built-in category's thumbnail, then the first item that has
                        // a thumbnail URI, then the broken-file drawable.
                        val thumbnailSource = stickerCategoryClass.thumbnailURI
                                ?.uri
                                ?.let { ImageSource.create(it) }
                                ?: category?.thumbnailSource
                                ?: ImageSource.create(stickerClassItems.firstOrNull { it.thumbnailURI?.uri != null }?.thumbnailURI?.uri)
                                ?: ImageSource.create(ly.img.android.R.drawable.imgly_broken_or_missing_file)

                        // The category name falls back to the built-in category's name when none
                        // is configured.
                        stickerLists.add(
                            StickerCategoryItem(
                                categoryId,
                                stickerCategoryClass.name
                                        ?: category?.name,
                                thumbnailSource,
                                items
                            )
                        )
                    } else {
                        // An unknown identifier without items is only logged and does not appear
                        // in the list.
                        if (category == null) {
                            Log.i("ConfigLoader", "Does not found sticker category with id $categoryId")
                        } else {
                            // The built-in category object is updated in place with any configured
                            // thumbnail or name, then appended.
                            stickerCategoryClass.thumbnailURI?.uri?.also {
                                category.thumbnailSource = ImageSource.create(it)
                            }
                            stickerCategoryClass.name?.also { category.name = it }
                            stickerLists.add(category)
                        }
                    }
                }
            }
        } catch (ignore: NoClassDefFoundError) {
        }
    }

}
