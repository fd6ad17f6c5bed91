/*
 * One suspend function object runs one of two jobs, chosen by which public constructor built it:
 * each constructor sets part and fills only its own lateinit fields, and invoke branches on part
 * so it reads just those fields. Part 0 filters the items by root, attaches hashes through the
 * repository, groups the songs two ways and returns a GroupingResult with an id-to-group lookup.
 * Part 1 builds a share intent on the IO dispatcher, starts it or shows a failure toast, and
 * clears the sharing flag before returning Unit.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import dev.d9d.bones.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareCoroutine private constructor(
    private val part: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Shared by both modes: passed to the root filter in part 0 and to buildShareIntent in part 1.
     */
    private var option: Boolean = false

    private lateinit var items: List<*>
    private lateinit var included: Set<*>
    private lateinit var excluded: Set<*>
    private lateinit var repository: Repository

    private lateinit var context: Context
    private lateinit var shareSource: ShareSource
    private lateinit var shareOptions: ShareOptions
    private lateinit var sharingState: MutableValue

    /**
     * Share mode (part 1); items, included, excluded and repository stay uninitialized.
     */
    constructor(
        context: Context,
        option: Boolean,
        shareSource: ShareSource,
        shareOptions: ShareOptions,
        sharingState: MutableValue
    ) : this(1) {
        this.context = context
        this.option = option
        this.shareSource = shareSource
        this.shareOptions = shareOptions
        this.sharingState = sharingState
    }

    /**
     * Grouping mode (part 0); the context and share fields stay uninitialized.
     */
    constructor(
        items: List<*>,
        included: Set<*>,
        excluded: Set<*>,
        option: Boolean,
        repository: Repository
    ) : this(0) {
        this.items = items
        this.included = included
        this.excluded = excluded
        this.option = option
        this.repository = repository
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (part) {
            0 -> {
                val filtered = TrackFilter.filterByRoot(items, included, excluded, option) as List<Song>
                val processed = repository.processingOptions.attachHashes(filtered)
                val groups = TrackGrouper.group(processed, PlaybackDefaults.weights)
                val ungrouped = TrackGrouper.groupDistinct(processed, PlaybackDefaults.weights)
                // Maps each song id to the group containing it; if one id sits in two groups,
                // toMap keeps the later group.
                val groupsById = groups.flatMap { group -> group.songs.map { it.id to group } }.toMap()
                GroupingResult(processed, groups, ungrouped, groupsById)
            }
            else -> {
                try {
                    // Only intent building moves to the IO dispatcher; starting the activity and
                    // showing toasts continue in the calling coroutine's context.
                    val intent: Intent? = withContext(Dispatchers.IO) {
                        buildShareIntent(option, context, shareSource, shareOptions)
                    }
                    if (intent != null) {
                        startShareActivity(context, intent)
                    } else {
                        Toast.makeText(
                            context,
                            R.string.share_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: ActivityNotFoundException) {
                    // A missing share target and a permission refusal get the same failure toast
                    // as a null intent.
                    Toast.makeText(
                        context,
                        R.string.share_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: SecurityException) {
                    Toast.makeText(
                        context,
                        R.string.share_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                } finally {
                    // Runs whichever way the block ends, including exceptions not caught above and
                    // cancellation, so the sharing flag is always reset.
                    sharingState.setValue(false)
                }
                Unit
            }
        }
    }
}
