/*
 * Lists each browse-tree node kind once: the root and top-level sections first, then the
 * single-item kinds.
 */
package unnamed;

/** Kinds of nodes in the Android Auto browse tree, in the order their media types are picked by. */
public enum NodeType {
    ROOT,
    HOME,
    WAVE,
    LIKED,
    RECENT,
    PLAYLISTS,
    ARTISTS,
    ALBUMS,
    FOLDERS,
    PLAYLIST,
    ARTIST,
    ALBUM,
    FOLDER,
    TRACK,
    WAVE_FROM
}
