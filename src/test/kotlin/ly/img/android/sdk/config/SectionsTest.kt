/*
 * Applies one configuration section at a time to a SettingsList and checks the editor models and
 * assets it produced. An empty section keeps a pack's defaults. A section with categories or items
 * rebuilds the list: an identifier already in the pack is kept and only renamed, while new
 * identifiers need their own sources and are registered under settings.config.assets. Several
 * tests apply a second configuration over the same list to show which values are reset when their
 * keys are absent.
 */
package ly.img.android.sdk.config

import android.graphics.Color.BLACK
import android.graphics.Color.RED
import android.graphics.Color.WHITE
import java.io.File
import ly.img.android.IMGLYProduct.PESDK
import ly.img.android.IMGLYProduct.VESDK
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic
import ly.img.android.pesdk.assets.sticker.animated.StickerPackAnimated
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.config.FrameAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset.OPTION_MODE.ADJUSTMENT_OPTIONS
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.VideoExportFormat
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.WatermarkSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.giphy.panels.items.GiphyStickerCategoryItem
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFocus
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigVideoLibrary
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.FolderItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionsTest {
    /**
     * model reads the settings model of class T from the list, so each assertion names the model
     * by its type alone.
     */
    private inline fun <reified T : Any> SettingsList.model() = getSettingsModel(T::class.java)

    /**
     * names reduces mixed item lists to their runtime class names, so the order and kind of items
     * can be asserted without building each one.
     */
    private fun names(list: List<Any>) = list.map { it.javaClass.simpleName }

    @Test
    fun filtersFromPackOrCategories() {
        // filters returns only the ids of the filter list, comparing order and membership rather
        // than whole items.
        fun filters(json: String) = applied(json).model<UiConfigFilter>().filterList.map { it.id }
        // An empty filter section keeps the basic pack with its folders; flattenCategories: true
        // keeps the same filters without them.
        assertEquals(FilterPackBasic.getFilterPack().map { it.id }, filters("""{"filter": {}}"""))
        assertEquals(FilterPackBasic.getFilterPackWithoutFolders().map { it.id }, filters("""{"filter": {"flattenCategories": true}}"""))

        // The first category names an existing folder and has no items, so it is only renamed; the
        // second is new and becomes a folder whose items are an existing filter, a LUT file and a
        // duotone of two colors.
        val settings = applied(
            """{"filter": {"categories": [{"identifier": "basic_filter_folder_mono", "name": "BW"}, {"identifier": "mine", "items": [
              {"identifier": "basic_filter_warm", "name": "Sunny"}, {"identifier": "lut", "lutURI": "example_lut"},
              {"identifier": "duo", "lightColor": [1, 1, 1], "darkColor": [0, 0, 0]}]}]}}"""
        )
        val list = settings.model<UiConfigFilter>().filterList
        // imgly_filter_none is put first even though no category names it.
        assertEquals(listOf("imgly_filter_none", "basic_filter_folder_mono", "mine"), list.map { it.id })
        assertEquals("BW", list[1].name)
        val items = (list[2] as FolderItem).itemList
        // The existing filter takes its configured name, while the new items have no name given
        // and keep null.
        assertEquals(listOf("basic_filter_warm" to "Sunny", "lut" to null, "duo" to null), items.map { it.id to it.name })
        // lutURI goes through the same parseUri as every other URI, so a bare resource name works
        // here.
        assertEquals(ConfigLoader.parseUri("example_lut"), (settings.config.assets["lut"] as LutColorFilterAsset).lut.source)
        // [1, 1, 1] and [0, 0, 0] become WHITE and BLACK, the light and dark colors of the duotone
        // asset.
        assertEquals(DuotoneFilterAsset("duo", WHITE, BLACK), settings.config.assets["duo"])
        // An item without an identifier makes the whole apply fail.
        assertThrows(RuntimeException::class.java) { applied("""{"filter": {"categories": [{"identifier": "c", "items": [{"name": "x"}]}]}}""") }
    }

    @Test
    fun stickersFromConfiguration() {
        // One category renames an existing pack, one gets a provider key, and one mixes an
        // existing sticker with a new sticker from a URI.
        val settings = applied(
            """{"sticker": {"personalStickers": true, "defaultPersonalStickerTintMode": "adjustments",
              "colors": [{"name": "Red", "color": [1, 0, 0]}], "actions": ["color", "straighten"], "canvasActions": ["add", "flip", "redo"],
              "categories": [{"identifier": "basic_sticker_category_shapes", "name": "Forms"}, {"identifier": "giphy", "provider": {"apiKey": "key"}},
                {"identifier": "mine", "items": [{"identifier": "basic_sticker_star"}, {"identifier": "own", "stickerURI": "example_watermark", "adjustments": true}]}]}}"""
        )
        val sticker = settings.model<UiConfigSticker>()
        // A pipette entry is put ahead of the configured colors, and each named color follows as a
        // ColorItem.
        assertEquals(listOf(ColorPipetteItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_pipettableColor), ColorItem("Red", ColorAsset(RED))), sticker.getStickerColorList())
        // The tint mode is read from the ImageStickerAsset class rather than from this list, so
        // defaultPersonalStickerTintMode acts globally, not per SettingsList.
        assertEquals(ADJUSTMENT_OPTIONS, ImageStickerAsset.PERSONAL_STICKER_OPTION_MODE)
        // Two configured actions come out as three option entries.
        assertEquals(listOf(StickerColorOption(2, 0), StickerColorOption(1, 0), StickerOption(5)), sticker.getOptionList())
        val quick = sticker.getQuickOptionList()
        // The three canvas actions become quick options with spacers between them, and redo
        // becomes a HistoryOption.
        assertEquals(listOf("QuickOptionItem", "SpaceItem", "QuickOptionItem", "SpaceItem", "HistoryOption"), names(quick))
        assertEquals(listOf(0, 3, 8), listOf((quick[0] as QuickOptionItem).id, (quick[2] as QuickOptionItem).id, (quick[4] as HistoryOption).id))

        val lists = sticker.getStickerLists()
        // personalStickers: true puts imgly_personal_sticker_add ahead of the configured
        // categories, which keep their configured order.
        assertEquals(listOf("imgly_personal_sticker_add", "basic_sticker_category_shapes", "giphy", "mine"), lists.map { it.id })
        assertEquals("Forms", lists[1].name)
        // The provider's apiKey reaches the GIPHY category through
        // StickerCategoryProvider.applyOn.
        assertEquals("key", (lists[2] as GiphyStickerCategoryItem).apiKey)
        val own = (lists[3] as StickerCategoryItem).stickerList
        // basic_sticker_star is taken from a pack, while own is built from its stickerURI.
        assertEquals(listOf("basic_sticker_star", "own"), own.map { it.id })
        val uri = ConfigLoader.parseUri("example_watermark")
        // No thumbnailURI was given, so the stickerURI doubles as the thumbnail.
        assertEquals(uri, own[1].thumbnailSource.source)
        val asset = settings.config.assets["own"] as ImageStickerAsset
        // adjustments: true on the item gives the asset ADJUSTMENT_OPTIONS.
        assertEquals(uri to ADJUSTMENT_OPTIONS, asset.source.source to asset.optionMode)
    }

    @Test
    fun defaultStickerCategoriesByProduct() {
        fun defaults(json: String, product: ly.img.android.IMGLYProduct) =
            applied(json, product).model<UiConfigSticker>().getStickerLists().map { it.id }
        val packs = listOf(StickerPackEmoticons.getStickerCategory().id, StickerPackShapes.getStickerCategory().id)
        // With an empty sticker section the photo editor gets the emoticons and shapes packs; the
        // video editor gets the animated pack as well, after the personal add entry.
        assertEquals(packs, defaults("""{"sticker": {}}""", PESDK))
        assertEquals(listOf("imgly_personal_sticker_add") + packs + StickerPackAnimated.getStickerCategory().id,
            defaults("""{"sticker": {"personalStickers": true}}""", VESDK))
    }

    @Test
    fun framesFromPackOrImageGroups() {
        // An empty frame section keeps the basic frame pack unchanged.
        assertEquals(FramePackBasic.getFramePack().map { it.id }, applied("""{"frame": {}}""").model<UiConfigFrame>().frameList.map { it.id })
        val settings = applied(
            """{"frame": {"actions": ["replace", "width"], "items": [{"identifier": "basic_frame_metal", "name": "Steel"},
              {"identifier": "own", "relativeScale": 0.2, "imageGroups": {"left": {"midURI": "example_watermark"}}}]}}"""
        )
        val frame = settings.model<UiConfigFrame>()
        // The option ids follow the order of the configured actions, replace then width.
        assertEquals(listOf(5, 3), frame.optionList.map { it.id })
        // imgly_frame_none is put first, the existing metal frame takes the name Steel, and the
        // new frame has no name.
        assertEquals(listOf("imgly_frame_none" to null, "basic_frame_metal" to "Steel", "own" to null), frame.frameList.map { it.id to it.name })
        val asset = settings.config.assets["own"] as FrameAsset
        // The JSON double 0.2 becomes the asset's Float relativeScale.
        assertEquals(0.2f, asset.relativeScale)
        assertEquals(ConfigLoader.parseUri("example_watermark"), asset.frame.left!!.mid!!.source)
        // Only the left group was configured, so the top side stays null.
        assertNull(asset.frame.top)
        // A new frame without imageGroups fails, and so does an item without an identifier.
        assertThrows(RuntimeException::class.java) { applied("""{"frame": {"items": [{"identifier": "x"}]}}""") }
        assertThrows(RuntimeException::class.java) { applied("""{"frame": {"items": [{"name": "x"}]}}""") }
    }

    @Test
    fun focusPutsNoneFirstWhenMissing() {
        fun focus(items: String) = applied("""{"focus": {"items": [$items]}}""").model<UiConfigFocus>().optionList.map { it.id }
        // none is inserted first only when the items omit it; a listed none keeps its place, here
        // at the end.
        assertEquals(listOf(0, 1, 3), focus(""""radial", "linear""""))
        assertEquals(listOf(4, 0), focus(""""gaussian", "none""""))
    }

    @Test
    fun exportOfPhotoAndVideo() {
        // force, a filename with a scheme, quality and TIFF are applied to a photo-editor list.
        val photo = applied("""{"export": {"force": true, "filename": "content://media/9", "image": {"quality": 0.856, "format": "image/tiff"}}}""")
        val saved = photo.model<PhotoEditorSaveSettings>()
        // force: true gives EXPORT_ALWAYS, 0.856 rounds to 86, TIFF is saved as PNG, and the
        // filename becomes outputUri.
        assertEquals(listOf(OutputMode.EXPORT_ALWAYS, 86, ImageExportFormat.PNG, "content://media/9"),
            listOf(saved.outputMode, saved.jpegQuality, saved.exportFormat, saved.outputUri.toString()))
        // Reapplying over the same list without force resets outputMode to EXPORT_IF_NECESSARY,
        // and HEIF is saved as JPEG.
        applied("""{"export": {"image": {"format": "image/heif"}}}""", settingsList = photo)
        assertEquals(OutputMode.EXPORT_IF_NECESSARY to ImageExportFormat.JPEG, saved.outputMode to saved.exportFormat)

        val video = applied("""{"export": {"video": {"bitRate": 5000, "codec": "vp8"}}}""", VESDK)
        val videoSaved = video.model<VideoEditorSaveSettings>()
        // bitRate passes through unchanged, and the codec vp8 becomes VideoExportFormat.VP8.
        assertEquals(5000 to VideoExportFormat.VP8, videoSaved.bitRate to videoSaved.videoExportFormat)
        applied("""{"export": {"video": {"codec": "hevc", "format": "video/quicktime"}}}""", settingsList = video)
        // Reapplying with hevc in a quicktime container gives MP4.
        assertEquals(VideoExportFormat.MP4, videoSaved.videoExportFormat)
        // A video-editor list gets VideoEditorSaveSettings only; no photo save settings are
        // created.
        assertFalse(PhotoEditorSaveSettings::class.java in video.settingsModels)
    }

    @Test
    fun exportTargets() {
        val settings = PhotoEditorSaveSettings()
        // setExportPath works on a bare PhotoEditorSaveSettings, without any SettingsList; a path
        // with an ordinary scheme becomes outputUri.
        Export.setExportPath("file:///sdcard/a.jpg", settings)
        assertEquals("file:///sdcard/a.jpg", settings.outputUri.toString())
        Export.setExportPath("gallery://Pictures/Trips/day1", settings)
        assertEquals(listOf(null, "Pictures/Trips", "day1"), listOf(settings.outputUri, settings.outputFolder, settings.outputName))
        // A null path clears all three targets.
        Export.setExportPath(null, settings)
        assertEquals(listOf(null, null, null), listOf(settings.outputUri, settings.outputFolder, settings.outputName))
    }

    @Test
    fun watermarkOnlyWithUri() {
        // size and inset are read as Floats, and alignment is read by its hyphenated value
        // "top-left".
        val watermark = applied("""{"watermark": {"watermarkURI": "example_watermark", "size": 0.3, "inset": 0.1, "alignment": "top-left"}}""")
            .model<WatermarkSettings>()
        assertEquals(ConfigLoader.parseUri("example_watermark"), watermark.image.source)
        assertEquals(listOf(0.3f, 0.1f, WatermarkSettings.Alignment.TOP_LEFT), listOf(watermark.size, watermark.inset, watermark.alignment))
        // Without watermarkURI the whole section is ignored, so size stays at 0 and no image is
        // set.
        val untouched = applied("""{"watermark": {"size": 0.3}}""").model<WatermarkSettings>()
        assertEquals(null to 0f, untouched.image to untouched.size)
    }

    @Test
    fun trimInNanoseconds() {
        // Durations in seconds become nanoseconds: 1.5 becomes 1_500_000_000 and 2 becomes
        // 2_000_000_000.
        val settings = applied("""{"trim": {"minimumDuration": 1.5, "maximumDuration": 2, "forceMode": "always"}}""")
        val trim = settings.model<TrimSettings>()
        assertEquals(TrimSettings(1_500_000_000, 2_000_000_000, TrimSettings.ForceTrim.ALWAYS), trim)
        // Reapplying only maximumDuration: 0 stores -1, keeps the earlier minimum of 1.5 s, and
        // returns the absent forceMode to SILENT.
        applied("""{"trim": {"maximumDuration": 0}}""", settingsList = settings)
        assertEquals(TrimSettings(1_500_000_000, -1, TrimSettings.ForceTrim.SILENT), trim)
    }

    @Test
    fun compositionForVideoOnly() {
        // The categories include one without items, to show what happens to an empty category.
        val json = """{"composition": {"personalVideoClips": true, "canvasActions": ["play-pause"], "clipTrim": {"canvasActions": ["delete"]},
            "categories": [{"identifier": "clips", "items": [{"identifier": "c1", "videoURI": "file:///c1.mp4"}]}, {"identifier": "empty"}]}}"""
        val video = applied(json, VESDK)
        val composition = video.model<UiConfigComposition>()
        // play-pause becomes a ToggleOption between two spacers.
        assertEquals(listOf("SpaceItem", "ToggleOption", "SpaceItem"), names(composition.quickOptionList))
        assertEquals(0, (composition.quickOptionList[1] as ToggleOption).id)
        // clipTrim's canvasActions fill the separate trim-view quick option list.
        assertEquals(listOf("QuickOptionItem", "SpaceItem", "SpaceItem"), names(composition.quickOptionListTrimView))
        // personalVideoClips adds imgly_video_clip_add first, and the empty category is dropped.
        assertEquals(listOf("imgly_video_clip_add", "clips"), video.model<UiConfigVideoLibrary>().videoClipLists.map { it.id })
        // Under PESDK the composition section creates no model at all.
        assertFalse(UiConfigComposition::class.java in applied(json, PESDK).settingsModels)
    }

    @Test
    fun wholeSampleConfiguration() {
        val settings = applied(File("src/test/resources/example-config.json").readText(), VESDK)
        // The full sample reaches exactly these models under VESDK, and no others.
        assertEquals(
            setOf(UiConfigFilter::class, UiConfigFocus::class, UiConfigFrame::class, UiConfigSticker::class, VideoEditorSaveSettings::class,
                WatermarkSettings::class, TrimSettings::class, UiConfigComposition::class, UiConfigVideoLibrary::class),
            settings.settingsModels.keys.map { it.kotlin }.toSet()
        )
        // Only the sample's new items are registered as assets; items that reuse existing
        // identifiers add none.
        assertEquals(setOf("example_lut", "example_duotone", "example_frame", "example_sticker"), settings.config.assets.keys)
    }
}
