/*
 * Serves one page of a library node's children as a LibraryResult. It first records the caller in
 * browser.allowedPackages. When add reports the caller as new, it launches a cache seed in
 * browser.scope and does not wait for it. For ordinary nodes the tree returns the requested page
 * itself. For a HOME node it fetches every child, appends the latest track's item when there is
 * one, and then cuts the page out of that merged list.
 */
package unnamed

import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoadBonesPageCoroutine(
    private val browser: AutoMediaBrowser,
    private val client: CallerIdentity,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val boneName: String,
    private val params: LibraryParams?,
) {
    suspend fun load(): Any {
        val resolvedBoneName = boneName
        synchronized(browser.allowedPackages) {
            browser.allowedPackages.add(client)
        }.also {
            if (it) {
                browser.scope.launch {
                    browser.seedStartupCacheFromLocalLibrary(client)
                }
            }
        }

        // The range is checked only after the caller is registered, so a rejected request still
        // leaves the caller added.
        if (pageIndex < 0 || pageSize <= 0) throw PageRangeException()

        val tree = browser.libraryRepository.load()

        val isHomeRequest =
            tree.getMediaItem(resolvedBoneName)?.type == NodeType.HOME
        // A HOME request asks the tree for everything from index 0, because paging has to happen
        // after the extra item is appended.
        val pageStartIndex = if (isHomeRequest) 0 else pageIndex
        val pageMaxSize = if (isHomeRequest) Int.MAX_VALUE else pageSize

        val libraryChildren = tree.getChildren(pageStartIndex, pageMaxSize, resolvedBoneName)
            ?: throw PageRangeException()

        val allItems =
            if (!isHomeRequest) {
                LibraryResult.ofItemList(libraryChildren.map { browser.toMediaItem(it as SortKeyHolder) }, params)
            } else {
                val latestTrackId = withContext(kotlinx.coroutines.Dispatchers.Main) {
                    browser.getLatestTrack(client)
                }
                val bonesItem =
                    latestTrackId?.let {
                        tree.getMediaItem("bones/wave-from/$it")
                    }
                val mergedItems =
                    libraryChildren.map { it as SortKeyHolder } + bonesItem?.let { listOf(it) }.orEmpty()

                require(pageIndex >= 0 && pageSize > 0)
                // Using Long keeps a large pageIndex times pageSize from overflowing Int. With
                // pageSize 10 and 25 merged items, page 2 gives indices 20 until 25, and page 3
                // gives an empty list.
                val fromIndex = pageIndex * pageSize.toLong()
                val page =
                    if (fromIndex >= mergedItems.size) {
                        emptyList()
                    } else {
                        mergedItems.subList(
                            fromIndex.toInt(),
                            min(fromIndex + pageSize.toLong(), mergedItems.size.toLong()).toInt(),
                        )
                    }

                LibraryResult.ofItemList(page.map { browser.toMediaItem(it) }, params)
            }

        return allItems
    }
}
