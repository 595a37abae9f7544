// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.config.AbstractAsset

/**
 * The editor's settings for one product: its settings models and its assets.
 */
class SettingsList(val product: IMGLYProduct) {
    /**
     * Each model made so far, by its class.
     */
    val settingsModels = LinkedHashMap<Class<*>, Any>()
    val config = AssetConfig()

    /**
     * The model of the given class, made on the first request and kept.
     */
    fun <T : Any> getSettingsModel(modelClass: Class<T>): T =
        modelClass.cast(settingsModels.getOrPut(modelClass) { modelClass.getDeclaredConstructor().newInstance() })

    class AssetConfig {
        /**
         * The registered assets, by id.
         */
        val assets = LinkedHashMap<String, AbstractAsset>()

        /**
         * Registers the asset under its id; an asset already there stays unless [replace] is set.
         */
        fun addAsset(replace: Boolean, asset: AbstractAsset) {
            if (replace || asset.id !in assets) {
                assets[asset.id] = asset
            }
        }
    }
}
