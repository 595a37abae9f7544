/*
 * Builds the list shown in the editor's filter panel from a configuration. Without configured
 * categories it uses the bundled basic filter pack as a whole, either flat or grouped into
 * folders. With categories it refills the panel's list with a none entry followed by each
 * category's filters. Bundled filters and folders are reused by identifier, and new LUT or duotone
 * assets are registered for unknown ones. flattenCategories decides throughout whether filters are
 * added directly or wrapped in folders.
 */
package ly.img.android.sdk.config

import android.util.Log

import ly.img.android.R.drawable
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic
import ly.img.android.pesdk.assets.filter.basic.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.panels.item.FilterItem
import ly.img.android.pesdk.ui.panels.item.FolderItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

class FilterClass {
  /**
   * Only an explicit true flattens; null and false both keep folders.
   */
  @Suppress("MemberVisibilityCanBePrivate", "PropertyName")
  var flattenCategories: Boolean? = null

  var categories: Array<FilterCategoryClass>? = null

  @Suppress("LongMethod", "ComplexMethod")
  fun applyOn(settingsList: SettingsList) {
    // The basic filter pack is optional; missing classes leave the lists empty.
    val nativeFilterCategoryList = DataSourceIdItemList()
    try {
      nativeFilterCategoryList.addAll(FilterPackBasic.getFilterPack())
    } catch (e: NoClassDefFoundError) {
    }
    // This second list holds the pack without folders and is used below to look up single filters
    // by identifier.
    val nativeFilterItemList = DataSourceIdItemList()
    try {
      nativeFilterItemList.addAll(FilterPackBasic.getFilterPackWithoutFolders())
    } catch (e: NoClassDefFoundError) {
    }

    try {
      settingsList.getSettingsModel(UiConfigFilter::class.java).let { uiConfigFilter ->
        val categories = categories

        if (categories == null) {
          uiConfigFilter.filterList =
            if (flattenCategories == true) nativeFilterItemList else nativeFilterCategoryList
        } else {
          val config = settingsList.config
          // The existing list object is cleared and refilled in place, and always starts with the
          // none filter.
          uiConfigFilter.filterList.also { nativeItems ->
            nativeItems.clear()
            nativeItems.add(FilterItem("imgly_filter_none", R.string.pesdk_filter_asset_none))

            // A missing identifier here or on an item throws a RuntimeException that aborts the
            // whole apply, since only NoClassDefFoundError is caught.
            categories.forEach { category ->
              val categoryId = category.identifier ?: throw RuntimeException("Filter category must have an id")
              val nativeCategory = nativeFilterCategoryList.findById(categoryId, true)

              category.items?.let { items ->
                items
                  .map { filterItemClass ->
                    val id = filterItemClass.identifier
                      ?: throw RuntimeException("The identifier of a filter is NOT optional")

                    // A bundled filter with the same identifier is reused and only renamed if a
                    // name is given; no asset is registered for it.
                    val nativeItem = nativeFilterItemList.findById(filterItemClass.identifier)
                      ?.apply { filterItemClass.name?.let { name = it } }

                    nativeItem ?: run {
                        val lutUri = filterItemClass.lutURI?.uri
                        // For unknown identifiers a LUT URI wins over colors. Otherwise a light
                        // color makes a duotone, and darkColor must then be set because !! throws
                        // on null. With neither, an error is logged and the none asset is
                        // registered under that id.
                        val asset: AbstractAsset = if (lutUri != null) {
                          val vtc = filterItemClass.verticalTileCount
                          val hct = filterItemClass.horizontalTileCount
                          LutColorFilterAsset(id, ImageSource.create(lutUri)!!, vtc, hct)
                        } else if (filterItemClass.lightColor != null) {
                          val light = filterItemClass.lightColor!!.value
                          val dark = filterItemClass.darkColor!!
                          DuotoneFilterAsset(id, light, dark.value)
                        } else {
                          Log.e("ConfigLoader", "Did not found filter item with id $id")
                          FilterAsset.NONE_FILER
                        }
                        config.addAsset(true, asset)
                        FilterItem(id, filterItemClass.name)
                      }
                  }
                  .let { nativeSubItems ->
                    if (flattenCategories == true) {
                      nativeItems.addAll(nativeSubItems)
                    } else {

                      // The folder name falls back from the configured name to the bundled
                      // category's name to an empty string. The thumbnail falls back from the
                      // configured URI to the bundled thumbnail to a broken-file placeholder.
                      nativeItems.add(
                        FolderItem(
                          categoryId,
                          category.name ?: nativeCategory?.name ?: "",
                          category.thumbnailURI?.uri?.let { ImageSource.create(it) }
                            ?: nativeCategory?.getThumbnailSource()
                            ?: ImageSource.create(drawable.imgly_broken_or_missing_file),
                          nativeSubItems
                        )
                      )

                    }
                  }
              } ?: run {

                // A category without items reuses the bundled entry. When flattening a folder, its
                // filters are added directly. Otherwise the bundled item itself is added after its
                // thumbnail and name are overridden, which also changes the object held in
                // nativeFilterCategoryList. Unknown category ids are only logged.
                if (nativeCategory != null) {
                  if (flattenCategories == true && nativeCategory is FolderItem) {
                    nativeItems.addAll(nativeCategory.itemList)
                  } else {
                    nativeCategory.apply {
                      category.thumbnailURI?.uri?.let {
                        setThumbnailSource(ImageSource.create(it))
                      }
                      category.name?.let { name = it }
                    }.let { nativeItems.add(it) }
                  }
                } else {
                  Log.i("ConfigLoader", "Does not found filter category with id $categoryId")
                }
              }
            }
          }
        }
      }
    } catch (e: NoClassDefFoundError) {
    }
  }
}
