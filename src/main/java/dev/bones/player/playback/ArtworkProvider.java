/*
 * Serves one album's artwork through a content URI: query reports a display name and size, getType
 * reports a MIME type from the file extension, and openFile returns a read-only descriptor. Every
 * read path first resolves an album id from the URI; without one, query and getType return null
 * and openFile throws FileNotFoundException. The cached artwork path comes from a blocking
 * ArtworkPathQuery run with the caller's binder identity cleared. Only openFile falls back to the
 * media store's album art when nothing is cached.
 */
package dev.bones.player.playback;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Args;
import unnamed.ArtworkPathQuery;
import unnamed.ArtworkUris;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.DispatcherHolder;
import unnamed.EmptyContext;
import unnamed.ErrorHandler;
import unnamed.FileNames;
import unnamed.ObjectsKt;

/**
 * Read-only provider that serves each album's artwork; every write operation throws.
 */
public final class ArtworkProvider extends ContentProvider {
    public static final int ZERO;

    /** Read before artwork URIs are built, which makes sure this class is loaded. */
    public static int stable;

    static {
        ZERO = 0;
    }

    /** Cached artwork file for the album in the URI, or null if none is cached. */
    public final File getArtworkFile(final Uri uri) {
        // Looks up the album in the URI, then the cached artwork path, and returns that file or
        // null.
        var ctx = getContext();
          if (ctx == null) {
              ErrorHandler.illegalState("Required value was null.");
              return null;
          }
        var albumId = ArtworkUris.albumIdOf(ctx, uri);
          if (albumId == null) return null;
        // Clearing the identity makes the lookup run as this app rather than as the calling app.
        // The finally block restores it even if the query throws.
        var token = Binder.clearCallingIdentity();
          try {
              var dispatcher = DispatcherHolder.background;
              var finalAlbumId = albumId;
            // runBlocking holds the calling binder thread until the query returns a relative path,
            // or null when no artwork is cached.
            var relPath =
                  (String) CollectionUtils.runBlocking(EmptyContext.INSTANCE, new ArtworkPathQuery(finalAlbumId, null, (byte) 0));
              return relPath == null ? null : ArtworkUris.cachedArtworkFile(ctx, relPath);
        } finally { Binder.restoreCallingIdentity(token); }
    }

    @Override
    public final boolean onCreate() { return true; }

    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        var ctx = getContext();
          if (ctx == null) {
            ErrorHandler.illegalState("Required value was null.");
            return null;
        }
        if (ArtworkUris.albumIdOf(ctx, uri) == null) return null;
        var file = getArtworkFile(uri);
        // Locale.ROOT keeps the match independent of the device locale. For example, "Cover.PNG"
        // becomes "png" and is named "cover.png".
        var ext = file == null ? null : FileNames.extension(file).toLowerCase(Locale.ROOT);
        // Any other extension, and the case with no cached file, is reported as "cover.jpg".
        var name = ObjectsKt.areEqual(ext, "png") ? "cover.png"
                : ObjectsKt.areEqual(ext, "webp") ? "cover.webp" : "cover.jpg";
        // A null projection asks for both known columns. Unknown names are dropped, and the
        // requested order is kept: {"_size", "title"} gives a cursor with only "_size".
        var cols = projection != null
                ? Args.asIterable( projection )
                : CollectionUtils.listOf( new String[]{"_display_name",  "_size"} );
        var known = Args.toSet(new String[]{"_display_name", "_size"});
        var columns = (List<String>) new ArrayList<String>();
        for (Object o : cols) { java.lang.String c = (java.lang.String) o; if (known.contains(c)) { columns.add(c); } }
        var cursor = new MatrixCursor(columns.toArray(new String[0]));
        var values = new ArrayList<Object>(CollectionSizes.sizeOrDefault( columns , 10));
        // _size is the file length, or null when no file is cached. The cursor always holds
        // exactly one row, even when no requested column is known.
        for (java.lang.String c : columns) { values.add(ObjectsKt.areEqual(c, "_display_name") ? name : file == null ? null : file.length()); }
          cursor.addRow( values );
        return cursor;
    }

    @Override
    public final String getType(final Uri uri) {
        var ctx = getContext();
          if (ctx == null) {
            ErrorHandler.illegalState("Required value was null.");
            return null;
        }
        if (ArtworkUris.albumIdOf(ctx, uri) == null) return null;
        var file = getArtworkFile(uri);
        var ext = file == null ? null : FileNames.extension(file).toLowerCase(Locale.ROOT);
        // Without a cached file the type defaults to image/jpeg, matching the default name in
        // query.
        return ObjectsKt.areEqual(ext, "png") ? "image/png"
                : ObjectsKt.areEqual(ext, "webp") ? "image/webp" : "image/jpeg";
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues values) {
          throw new UnsupportedOperationException("Read-only artwork");
    }

    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
          throw new UnsupportedOperationException("Read-only artwork");
    }

    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
          throw new UnsupportedOperationException("Read-only artwork");
    }

    @Override
    public final ParcelFileDescriptor openFile(final Uri uri, final String mode) throws FileNotFoundException {
        // Only the exact mode "r" passes. "rw" or "w" is rejected before any lookup.
        if (!mode.equals("r")) throw new FileNotFoundException("Artwork is read-only");
        var ctx = getContext();
          if (ctx == null) {
            ErrorHandler.illegalState("Required value was null.");
            return null;
        }
        var albumId = ArtworkUris.albumIdOf(ctx, uri);
        if (albumId == null) throw new FileNotFoundException("Unknown artwork URI");
        var token = Binder.clearCallingIdentity();
        try {
              var dispatcher = DispatcherHolder.background;
              var finalAlbumId = albumId;
            var relPath =
                  (String) CollectionUtils.runBlocking(EmptyContext.INSTANCE, new ArtworkPathQuery(finalAlbumId, null, (byte) 1));
              var cached = relPath == null ? null : ArtworkUris.cachedArtworkFile(ctx, relPath);
            if (cached != null) {
                var pfd = ParcelFileDescriptor.open(cached, ParcelFileDescriptor.MODE_READ_ONLY);
                return pfd;
            }
            // No cached file: fall back to the media store's album art.
            var descriptor = ctx.getContentResolver().openFileDescriptor(
                    ContentUris.withAppendedId(
                            Uri.parse("content://media/external/audio/albumart"),
                            finalAlbumId),
                    "r");
            if (descriptor == null) throw new FileNotFoundException("No album artwork");
            return descriptor;
        } finally {
            Binder.restoreCallingIdentity(token);
        }
    }
}
