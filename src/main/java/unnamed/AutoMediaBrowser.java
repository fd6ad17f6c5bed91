/*
 * Builds the media-library view that PlaybackService exposes to car and system media controllers.
 * The constructor creates a LibraryRepository from the app database and the service's settings,
 * and reuses the service's coroutine scope so that loads run on it. loadChildrenAsync passes each
 * request to a LibraryLoadTask and returns its future. toMediaItem turns browse nodes into
 * MediaItems with titles, media types, playable and browsable flags and artwork, and
 * resolveMediaItem maps a requested item back to a track. errorToResult turns a failed load into a
 * LibraryError that carries a message and an action that opens MainActivity.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import dev.bones.player.BonesApp;
import dev.bones.player.MainActivity;
import dev.bones.player.data.db.BonesDatabase;
import dev.bones.player.playback.ArtworkProvider;
import dev.bones.player.playback.PlaybackService;
import dev.d9d.bones.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class AutoMediaBrowser {
    /**
     * Command set built once at class load from the CommandSetBuilder defaults plus the listed
     * extra codes.
     */
    public static final CommandSet BROWSE_TREE_CONFIG;

    static {
        CommandSetBuilder builder = new CommandSetBuilder();
        FlagSet defaults = CommandSetBuilder.DEFAULTS;
        FlagSetBuilder flags = builder.flags;
        // The defaults are copied first, and the sixteen extra codes are then added on top of
        // them.
        flags.addAllFrom(defaults);
        flags.addAll(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 31, 20, 15, 14);
        BROWSE_TREE_CONFIG = builder.build();
    }

    public final PlaybackService context;
    public final LibraryRepository libraryRepository;
    public final PlaybackService playbackService;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final LinkedHashSet allowedPackages = new LinkedHashSet();
    public final LinkedHashMap pendingItems = new LinkedHashMap();

    /**
     * The service's settings must be set before construction. Otherwise throwUninitialized is
     * called, and if it returns, throw null raises a NullPointerException so the constructor
     * cannot finish.
     */
    public AutoMediaBrowser(PlaybackService playbackService) {
        this.playbackService = playbackService;
        BonesDatabase database = BonesApp.database;
        SettingsStore settingsStore = playbackService.settings;
        if (settingsStore == null) {
            ObjectUtils.throwUninitialized("settings");
            throw null;
        }
        LibraryRepository repository = new LibraryRepository(playbackService, database, settingsStore);
        kotlinx.coroutines.CoroutineScope coroutineScope = playbackService.scope;
        // Explicit null check, so a service without a scope fails here with a NullPointerException
        // rather than on the first load.
        coroutineScope.getClass();
        // context and playbackService hold the same service; context is the one used for strings,
        // intents and the package name.
        this.context = playbackService;
        this.libraryRepository = repository;
        this.scope = coroutineScope;
    }

    /**
     * Looks first for a browse node with the item's media id and uses that node's track. If there
     * is no node, or the node has no track, the media id is parsed as a numeric track id and
     * looked up in tracksById. For example, id "42" with no node becomes a lookup of track 42,
     * while a non-numeric id with no track node throws MissingItemException.
     */
    public static MediaItem resolveMediaItem(BrowseTree browseTree, MediaItem mediaItem) {
        try {
            Song song;
            SortKeyHolder sortKeyHolder = browseTree.getMediaItem(mediaItem.mediaId);
            if (sortKeyHolder == null || (song = sortKeyHolder.track) == null) {
                String str = mediaItem.mediaId;
                // Null check on the media id before it is parsed.
                str.getClass();
                Number trackId = StringsKt.toLongOrNull(str);
                song = trackId != null ? (Song) browseTree.tracksById.get(trackId.longValue()) : null;
                if (song == null) {
                    throw new MissingItemException();
                }
            }
            return MediaItemMapper.toMediaItem(song, null, null, 6);
        } catch (Throwable thrown) {
            // The catch wraps nothing: rethrow passes the original throwable, including
            // MissingItemException, straight to the caller.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true when the session already holds this caller, or when the caller's package name
     * is one of four fixed system and car package names. Every other caller gets false.
     */
    public static boolean isTrustedController(MediaSession session, CallerIdentity callerIdentity) {
        SessionImpl impl = session.impl;
        if (!impl.contains(callerIdentity)) {
            if (!callerIdentity.packageName().equals("com.google.android.projection.gearhead")
                    && !callerIdentity.packageName().equals("com.android.car.media")
                    && !callerIdentity.packageName().equals("com.android.car.carlauncher")
                    && !ObjectUtils.equals(callerIdentity.packageName(), "com.android.systemui")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the load as a LibraryLoadTask on the service scope, passing this browser, the request
     * and the sink, and returns the future that LibraryLoadTask.async gives back.
     */
    public final com.google.common.util.concurrent.ListenableFuture loadChildrenAsync(LibraryParams request, ValueSink valueSink) {
        LibraryLoadTask coroutineTask = new LibraryLoadTask(this, request, valueSink, null, (byte) 17);
        return LibraryLoadTask.async(this.scope, coroutineTask);
    }

    /**
     * Maps the exception's class to an error code and a message resource. It checks
     * SecurityException, EmptyLibraryException, MissingItemException, WaveUnavailableException and
     * NoPlayableException in that order, and falls back to code -5 with the generic library error
     * text.
     */
    public final LibraryError errorToResult(Exception exc) {
        Integer valueOf;
        MediaIdPair mediaIdPair;
        if (exc instanceof SecurityException) {
            mediaIdPair = new MediaIdPair(-4, Integer.valueOf((int) R.string.auto_audio_permission));
        } else if (exc instanceof EmptyLibraryException) {
            mediaIdPair = new MediaIdPair(-108, Integer.valueOf((int) R.string.auto_empty_library));
        } else if (exc instanceof MissingItemException) {
            mediaIdPair = new MediaIdPair(-3, Integer.valueOf((int) R.string.auto_missing_item));
        } else {
            // A WaveUnavailableException always yields code -3; its disliked flag only picks the
            // text, wave_seed_disliked when true and auto_no_playable when false.
            if (exc instanceof WaveUnavailableException) {
                if (((WaveUnavailableException) exc).disliked) {
                    valueOf = Integer.valueOf((int) R.string.wave_seed_disliked);
                } else {
                    valueOf = Integer.valueOf((int) R.string.auto_no_playable);
                }
                mediaIdPair = new MediaIdPair(-3, valueOf);
            } else if (exc instanceof NoPlayableException) {
                mediaIdPair = new MediaIdPair(-2, Integer.valueOf((int) R.string.auto_no_playable));
            } else {
                mediaIdPair = new MediaIdPair(-5, Integer.valueOf((int) R.string.auto_library_error));
            }
        }
        // first holds the error code and second the string resource id, both boxed as Integers.
        int intValue = ((Number) mediaIdPair.first).intValue();
        int intValue2 = ((Number) mediaIdPair.second).intValue();
        Bundle bundle = new Bundle();
        PlaybackService playbackService = this.context;
        // The extras carry a PendingIntent that opens MainActivity, plus a label from
        // auto_open_phone, so the controller can offer a way to resolve the error.
        bundle.putParcelable("android.media.extras.ERROR_RESOLUTION_ACTION_INTENT", PendingIntent.getActivity(playbackService, 0, new Intent(playbackService, (Class<?>) MainActivity.class), 201326592));
        bundle.putString("android.media.extras.ERROR_RESOLUTION_ACTION_LABEL", playbackService.getString(R.string.auto_open_phone));
        // Each failure is logged at warning level with its code and the exception before the
        // result is built.
        Log.w("BonesLibrary", "Library request failed: " + intValue, exc);
        return new LibraryError(playbackService.getString(intValue2), intValue, bundle);
    }

    /**
     * Track nodes go straight to MediaItemMapper with the node's id. Every other node gets its
     * title, media type, flags, extras and artwork built here.
     */
    public final MediaItem toMediaItem(SortKeyHolder sortKeyHolder) {
        int i = 4;
        Uri uri = null;
        Song song = sortKeyHolder.track;
        String str2 = sortKeyHolder.id;
        String str = sortKeyHolder.title;
        if (song != null) {
            return MediaItemMapper.toMediaItem(song, str2, null, 4);
        }
        NodeType kind = sortKeyHolder.type;
        int ordinal = kind.ordinal();
        PlaybackService playbackService = this.context;
        // Fixed browse nodes get their titles from resources, by kind ordinal.
        if (ordinal != 11) {
            if (ordinal != 14) {
                switch (ordinal) {
                    case 0:
                        str = playbackService.getString(R.string.auto_library);
                        break;
                    case 1:
                        str = playbackService.getString(R.string.my_wave);
                        break;
                    case 2:
                        str = playbackService.getString(R.string.auto_start_wave);
                        break;
                    case 3:
                        str = playbackService.getString(R.string.liked_playlist);
                        break;
                    case 4:
                        str = playbackService.getString(R.string.recently_added);
                        break;
                    case 5:
                        str = playbackService.getString(R.string.tab_playlists);
                        break;
                    case 6:
                        str = playbackService.getString(R.string.tab_artists);
                        break;
                    case 7:
                        str = playbackService.getString(R.string.tab_albums);
                        break;
                    case 8:
                        str = playbackService.getString(R.string.tab_folders);
                        break;
                    // Any other ordinal keeps the node's own title unchanged.
                    default:
                        break;
                }
            } else {
                // Ordinal 14 keeps the node's title behind a resource prefix, so a title "Song"
                // becomes the wave_from_track text followed by ": Song".
                str = playbackService.getString(R.string.wave_from_track) + ": " + str;
            }
        } else if (StringsUtil.isNullOrEmpty(str)) {
            str = playbackService.getString(R.string.no_album);
            str.getClass();
        }
        // Null check: a node whose title is still null at this point fails with a
        // NullPointerException.
        str.getClass();
        // Picks the media type code by ordinal, starting from 4, which ordinals 2 and 14 keep. For
        // example, ordinal 6 gets 22, and ordinal 8 falls to the default of 20.
        switch (kind.ordinal()) {
            case 2:
            case 14:
                break;
            case 3:
            case 4:
            case 9:
                i = 13;
                break;
            case 5:
                i = 24;
                break;
            case 6:
                i = 22;
                break;
            case 7:
                i = 21;
                break;
            case 10:
                i = 11;
                break;
            case 11:
                i = 10;
                break;
            default:
                i = 20;
                break;
        }
        Bundle bundle = new Bundle();
        // Every non-track node asks for the same content style for both its browsable and its
        // playable children.
        bundle.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        bundle.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1);
        // Only these eight kinds can be played directly; all other non-track kinds are
        // browse-only.
        boolean contains = Args.asList(new NodeType[] {NodeType.LIKED, NodeType.RECENT, NodeType.WAVE_FROM, NodeType.WAVE, NodeType.ALBUM, NodeType.PLAYLIST, NodeType.ARTIST, NodeType.FOLDER}).contains(kind);
        MetadataBuilder metadataBuilder = new MetadataBuilder();
        metadataBuilder.title = str;
        metadataBuilder.subtitle = sortKeyHolder.subtitle;
        metadataBuilder.mediaType = i;
        // WAVE and WAVE_FROM are playable leaves that cannot be opened; all other non-track kinds
        // are browsable.
        metadataBuilder.isBrowsable = (kind == NodeType.WAVE || kind == NodeType.WAVE_FROM) ? false : true;
        metadataBuilder.isPlayable = contains;
        metadataBuilder.extras = bundle;
        // Artwork comes from the album of the node's artwork track when the node has one.
        // Otherwise WAVE and HOME use a bundled app resource, and all other kinds get no artwork.
        Song artSource = sortKeyHolder.artworkTrack;
        if (artSource != null) {
            int stable = ArtworkProvider.stable;
            uri = ArtworkUris.albumArtUri(artSource.albumId);
        } else if (kind == NodeType.WAVE || kind == NodeType.HOME) {
            uri = Uri.parse("android.resource://" + playbackService.getPackageName() + "/2131165303");
        }
        metadataBuilder.artworkUri = uri;
        MediaItemBuilder itemBuilder = new MediaItemBuilder();
        // The node's id becomes the media id, so resolveMediaItem can find the node again by this
        // id.
        itemBuilder.mediaId = str2;
        itemBuilder.metadata = new ItemMetadata(metadataBuilder);
        return itemBuilder.build();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the throwable leaves unchanged
        // and unwrapped. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
