/*
 * Turns each emission of the folder-rules setting into a FolderFilter. Include mode takes its
 * roots and exceptions straight from the settings. Exclude mode queries the rule DAO for the
 * non-include rules and uses their paths as roots.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The folder filter TrackFilter.filterByRoot applies: the roots, their exceptions, and whether tracks
 * under the roots are kept (include mode) or dropped.
 */
class FolderFilter(
    @JvmField val roots: Set<String>,
    @JvmField val exceptions: Set<String>,
    @JvmField val includeMatching: Boolean,
)

/**
 * The folder filter, again each time the folder settings change. In include mode the roots are the
 * included paths with their exceptions; otherwise they are the excluded folders of the folder rules
 * with the exclude exceptions.
 */
class FilterSettingsSource(
    private val rules: FolderRuleDao,
    private val settings: SettingsStore,
) : Flow<FolderFilter> {
    override suspend fun collect(collector: FlowCollector<FolderFilter>) {
        // One filter is emitted per settings emission, so collectors see a new filter every time
        // the folder settings change.
        settings.folderRulesFlow.collect { value ->
            val folderRules = value as FolderRules
            collector.emit(
                if (folderRules.includeMode != 0) {
                    FolderFilter(folderRules.includePaths, folderRules.includeExcept, true)
                } else {
                    // The DAO is queried again on every emission, and include rules are dropped
                    // from the exclude roots.
                    val excluded = rules.getAll().filter { !it.include }.map { it.path }.toSet()
                    FolderFilter(excluded, folderRules.excludeExcept.toSet(), false)
                },
            )
        }
    }
}
