/*
 * Carries an API key from the configuration to the editor's sticker category. applyOn writes the
 * key only when the category it is given is a GiphyStickerCategoryItem; any other item, or null,
 * is left untouched.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.giphy.panels.items.GiphyStickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/**
 * The service behind a sticker category, such as GIPHY, and the key it is reached with.
 */
class StickerCategoryProvider {
    var apiKey: String? = null

    /**
     * Hands the key on to the category found for the configured identifier; null when none was found.
     */
    fun applyOn(settingsList: SettingsList, category: AbstractIdItem?) {
        if (category is GiphyStickerCategoryItem) {
            // A null apiKey is copied as well, replacing any key the category already held.
            category.apiKey = apiKey
        }
    }
}
