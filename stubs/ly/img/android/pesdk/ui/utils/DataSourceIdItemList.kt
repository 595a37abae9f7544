// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/**
 * A list of editor entries that are found by their id.
 */
class DataSourceIdItemList<T : AbstractIdItem> : ArrayList<T>() {
    /**
     * The first entry with the id, of the type the caller asks for.
     */
    @Suppress("UNCHECKED_CAST")
    fun <X : AbstractIdItem> findById(id: String?, ignoreCase: Boolean = false): X? =
        firstOrNull { it.id.equals(id, ignoreCase) } as X?

    @JvmName("findItemById")
    fun findById(id: String?, ignoreCase: Boolean = false): T? = findById<T>(id, ignoreCase)
}

/**
 * A list that holds entries of any kind.
 */
fun DataSourceIdItemList() = DataSourceIdItemList<AbstractIdItem>()
