/*
 * Applies each non-null configuration section to the settings list in a fixed order and skips
 * sections that are null.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.model.state.manager.SettingsList

/**
 * The whole editor configuration. Each section is optional; a missing one leaves its settings as they are.
 */
class Configuration {
    var filter: FilterClass? = null
    var focus: Focus? = null
    var frame: FrameClass? = null
    var sticker: StickerClass? = null
    var export: Export? = null
    var watermark: WatermarkClass? = null
    var trim: TrimClass? = null
    var composition: CompositionClass? = null
    var custom: Custom? = null
    var theme: ExistingTheme? = null

    fun applyOn(settingsList: SettingsList) {
        filter?.applyOn(settingsList)
        focus?.applyOn(settingsList)
        frame?.applyOn(settingsList)
        sticker?.applyOn(settingsList)
        export?.applyOn(settingsList)
        // Watermark and trim are wrapped so that a missing class skips only that section, not the
        // rest of the apply.
        skipIfNotExists { watermark?.applyOn(settingsList) }
        skipIfNotExists { trim?.applyOn(settingsList) }
        composition?.applyOn(settingsList)
    }
}

/**
 * Runs block and returns its result, or returns null when a class it needs cannot be loaded
 * (NoClassDefFoundError). Other exceptions still propagate.
 */
inline fun <T> skipIfNotExists(block: () -> T): T? {
    return try {
        block()
    } catch (e: NoClassDefFoundError) {
        null
    }
}
