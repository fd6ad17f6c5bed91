/*
 * Declaration order fixes the ordinals: ARTIST 0, ALBUM 1, TITLE 2.
 */
package unnamed

/** What a focused voice search looks for. */
enum class MediaFilterType {
    ARTIST,
    ALBUM,
    TITLE,
}
