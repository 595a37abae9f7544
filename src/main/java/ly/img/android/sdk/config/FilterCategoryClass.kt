/*
 * Holds one filter category's identifier, name, thumbnail and filter items, all null until set.
 */
package ly.img.android.sdk.config

class FilterCategoryClass {
    var identifier: String? = null
    var name: String? = null
    var thumbnailURI: URI? = null
    var items: Array<FilterItem>? = null
}
