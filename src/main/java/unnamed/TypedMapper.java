/*
 * Converts one input object into a result, choosing the conversion by the type byte fixed at
 * construction. The cases include reading every track_tags row into TrackTag objects, listing
 * distinct work_spec_id values, rebuilding ValuePair and SavedListState from saved lists, and
 * turning a text Position into a DeleteSurrounding edit. The rest box, cast or return constants.
 * The input must have the runtime type the chosen case casts it to, or ClassCastException results,
 * and anything thrown inside leaves accept unchanged through sneakyThrow.
 */
package unnamed;
import kotlin.Unit;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public final class TypedMapper implements ValueSink {

    /**
     * Chooses the branch in accept; 0 to 28 have their own cases, and any other value, negative
     * ones included, falls to the default track_tags read.
     */
    public final byte type;

    public TypedMapper(byte b) {
        this.type = b;
    }

    @Override
    public final Object accept(Object input) {
        try {
            byte kind = type;
            // Result for every case that assigns nothing else, such as the cast-only cases and
            // case 7.
            Object planeValue = Unit.INSTANCE;
            switch (kind) {
                // Reads every row of track_tags into a list with one TrackTag per row, in the
                // order the statement returns them.
                case 28 -> {
                    final Database database = (Database) input;
                    final Statement statement = database.prepare("SELECT * FROM track_tags");
                    try {
                        // All fifteen column indexes are resolved by name before stepping, so a
                        // missing column fails before any row is read and no lookup repeats per
                        // row.
                        int trackIdIndex = QueueUiKt.getColumnIndexOrThrow(statement, "trackId");
                        int dateModifiedIndex = QueueUiKt.getColumnIndexOrThrow(statement, "dateModified");
                        int genreIndex = QueueUiKt.getColumnIndexOrThrow(statement, "genre");
                        int albumArtistIndex = QueueUiKt.getColumnIndexOrThrow(statement, "albumArtist");
                        int yearIndex = QueueUiKt.getColumnIndexOrThrow(statement, "year");
                        int discNumberIndex = QueueUiKt.getColumnIndexOrThrow(statement, "discNumber");
                        int trackNumberIndex = QueueUiKt.getColumnIndexOrThrow(statement, "trackNumber");
                        int rgTrackDbIndex = QueueUiKt.getColumnIndexOrThrow(statement, "rgTrackDb");
                        int rgAlbumDbIndex = QueueUiKt.getColumnIndexOrThrow(statement, "rgAlbumDb");
                        int indexedAtIndex = QueueUiKt.getColumnIndexOrThrow(statement, "indexedAt");
                        int sampleRateIndex = QueueUiKt.getColumnIndexOrThrow(statement, "sampleRate");
                        int bitDepthIndex = QueueUiKt.getColumnIndexOrThrow(statement, "bitDepth");
                        int bitrateIndex = QueueUiKt.getColumnIndexOrThrow(statement, "bitrate");
                        int audioMimeTypeIndex = QueueUiKt.getColumnIndexOrThrow(statement, "audioMimeType");
                        int qualityIndexedIndex = QueueUiKt.getColumnIndexOrThrow(statement, "qualityIndexed");
                        final List<TrackTag> tags = new ArrayList<TrackTag>();
                        while (statement.step()) {
                            // trackId, dateModified and indexedAt are read with no null check;
                            // each other column becomes null when its stored value is null.
                            final long trackId = statement.getLong(trackIdIndex);
                            final long dateModified = statement.getLong(dateModifiedIndex);
                            final String genre;
                            if (statement.isNull(genreIndex)) {
                                genre = null;
                            } else {
                                genre = statement.getText(genreIndex);
                            }
                            final String albumArtist;
                            if (statement.isNull(albumArtistIndex)) {
                                albumArtist = null;
                            } else {
                                albumArtist = statement.getText(albumArtistIndex);
                            }
                            final Integer year;
                            if (statement.isNull(yearIndex)) {
                                year = null;
                            } else {
                                // Integer columns are read as long and cast to int, which keeps
                                // only the low 32 bits.
                                year = (int) statement.getLong(yearIndex);
                            }
                            final Integer discNumber;
                            if (statement.isNull(discNumberIndex)) {
                                discNumber = null;
                            } else {
                                discNumber = (int) statement.getLong(discNumberIndex);
                            }
                            final Integer trackNumber;
                            if (statement.isNull(trackNumberIndex)) {
                                trackNumber = null;
                            } else {
                                trackNumber = (int) statement.getLong(trackNumberIndex);
                            }
                            final Float rgTrackDb;
                            if (statement.isNull(rgTrackDbIndex)) {
                                rgTrackDb = null;
                            } else {
                                // rgTrackDb and rgAlbumDb are read as double and narrowed to
                                // float.
                                rgTrackDb = (float) statement.getDouble(rgTrackDbIndex);
                            }
                            final Float rgAlbumDb;
                            if (statement.isNull(rgAlbumDbIndex)) {
                                rgAlbumDb = null;
                            } else {
                                rgAlbumDb = (float) statement.getDouble(rgAlbumDbIndex);
                            }
                            final long indexedAt = statement.getLong(indexedAtIndex);
                            final Integer sampleRate;
                            if (statement.isNull(sampleRateIndex)) {
                                sampleRate = null;
                            } else {
                                sampleRate = (int) statement.getLong(sampleRateIndex);
                            }
                            final Integer bitDepth;
                            if (statement.isNull(bitDepthIndex)) {
                                bitDepth = null;
                            } else {
                                bitDepth = (int) statement.getLong(bitDepthIndex);
                            }
                            final Integer bitrate;
                            if (statement.isNull(bitrateIndex)) {
                                bitrate = null;
                            } else {
                                bitrate = (int) statement.getLong(bitrateIndex);
                            }
                            final String audioMimeType;
                            if (statement.isNull(audioMimeTypeIndex)) {
                                audioMimeType = null;
                            } else {
                                audioMimeType = statement.getText(audioMimeTypeIndex);
                            }
                            final boolean qualityIndexed;
                            // The long is narrowed to int before the nonzero test: 1 gives true, 0
                            // gives false, and 4294967296 narrows to 0 and gives false.
                            qualityIndexed = (int) statement.getLong(qualityIndexedIndex) != 0;
                            // Arguments follow the column order above; several adjacent parameters
                            // share a type, so swapping two of them still compiles.
                            tags.add(new TrackTag(trackId, dateModified, genre, albumArtist, year, discNumber, trackNumber, rgTrackDb, rgAlbumDb, indexedAt, sampleRate, bitDepth, bitrate, audioMimeType, qualityIndexed));
                        }
                        planeValue = tags;
                    } finally {
                        // In finally so the statement is closed even when a column lookup or row
                        // read throws.
                        statement.close();
                    }
                }
                // Only checks that input is a Feed; the result stays Unit.INSTANCE.
                case 27 -> {
                    final Feed feed = (Feed) input;
                }
                // Only checks that input is a List.
                case 26 -> {
                    final List rows = (List) input;
                }
                case 25 -> {
                    final Feed feed = (Feed) input;
                }
                case 24 -> {
                    final List rows = (List) input;
                }
                // Only checks that input is a Source.
                case 23 -> {
                    final Source source = (Source) input;
                }
                // Rebuilds a ValuePair from a saved list: index 0 holds the Float fraction and
                // index 1 the Boolean orientation flag.
                case 22 -> {
                    final List saved = (List) input;
                    final Object saver = ValuePair.SAVER;
                    final Object vertical = saved.get(1);
                    // getClass() makes a null entry fail here with NullPointerException rather
                    // than in the later cast.
                    vertical.getClass();
                    final Axis orientation;
                    // Example: [0.25f, true] gives ValuePair(Axis.Vertical, 0.25f); false gives
                    // Axis.Horizontal.
                    if (((Boolean) vertical).booleanValue()) {
                        orientation = Axis.Vertical;
                    } else {
                        orientation = Axis.Horizontal;
                    }
                    final Object fraction = saved.get(0);
                    fraction.getClass();
                    final float fractionValue = (Float) fraction;
                    planeValue = new ValuePair(orientation, fractionValue);
                }
                // Deletes forward from the cursor to the next line boundary.
                case 21 -> {
                    final Position position = (Position) input;
                    final Number boundary = position.nextLineOffset();
                    // No deletion when there is no boundary.
                    planeValue = null;
                    if (boundary != null) {
                        final int boundaryOffset = boundary.intValue();
                        long packed = position.packedIndex;
                        final int base = Limits.BASE;
                        // The cursor is the low 32 bits of packedIndex. Example: cursor 10 and
                        // boundary 25 give DeleteSurrounding(0, 15), with forward distances in the
                        // second slot.
                        final int cursor = (int) (packed & 4294967295L);
                        planeValue = new DeleteSurrounding(0, boundaryOffset - cursor);
                    }
                }
                // Backward counterpart of case 21: the distance goes in the first slot. Example:
                // cursor 10 and boundary 3 give DeleteSurrounding(7, 0); no boundary gives null.
                case 20 -> {
                    final Position position = (Position) input;
                    final Number boundary = position.previousLineOffset();
                    planeValue = null;
                    if (boundary != null) {
                        final int boundaryOffset = boundary.intValue();
                        long packed = position.packedIndex;
                        final int base = Limits.BASE;
                        final int cursor = (int) (packed & 4294967295L);
                        planeValue = new DeleteSurrounding(cursor - boundaryOffset, 0);
                    }
                }
                // Same pattern as case 21, using the next word boundary.
                case 19 -> {
                    final Position position = (Position) input;
                    final Number boundary = position.nextWordOffset();
                    planeValue = null;
                    if (boundary != null) {
                        final int boundaryOffset = boundary.intValue();
                        long packed = position.packedIndex;
                        final int base = Limits.BASE;
                        final int cursor = (int) (packed & 4294967295L);
                        planeValue = new DeleteSurrounding(0, boundaryOffset - cursor);
                    }
                }
                // Same pattern as case 20, using the previous word boundary.
                case 18 -> {
                    final Position position = (Position) input;
                    final Number boundary = position.previousWordOffset();
                    planeValue = null;
                    if (boundary != null) {
                        final int boundaryOffset = boundary.intValue();
                        long packed = position.packedIndex;
                        final int base = Limits.BASE;
                        final int cursor = (int) (packed & 4294967295L);
                        planeValue = new DeleteSurrounding(cursor - boundaryOffset, 0);
                    }
                }
                // Forward step to the offset ArrowIcons.nextOffset gives from the cursor, where -1
                // means none and yields null. Example: cursor 4 and next 6 give
                // DeleteSurrounding(0, 2).
                case 17 -> {
                    final Position position = (Position) input;
                    final String text = position.source.text;
                    long packed = position.packedIndex;
                    final int base = Limits.BASE;
                    final int next = ArrowIcons.nextOffset(text, (int) (packed & 4294967295L));
                    planeValue = null;
                    if (next != -1) {
                        final int cursor = (int) (position.packedIndex & 4294967295L);
                        planeValue = new DeleteSurrounding(0, next - cursor);
                    }
                }
                // Backward step from the cursor to the preceding break; a cursor at 0 yields null.
                case 16 -> {
                    final Position position = (Position) input;
                    final String text = position.source.text;
                    long packed = position.packedIndex;
                    final int base = Limits.BASE;
                    final int cursor = (int) (packed & 4294967295L);
                    int previous;
                    if (cursor > 0) {
                        // With a Breaker the search starts at cursor - 1, and a negative answer
                        // falls back to stepping back one code point.
                        final Breaker breaker = ArrowIcons.getBreaker();
                        if (breaker != null) {
                            previous = breaker.preceding(text, cursor - 1);
                            if (previous < 0) {
                                if (cursor <= 0) {
                                    previous = -1;
                                } else {
                                    previous = Character.offsetByCodePoints(text, cursor, -1);
                                }
                            }
                        } else if (cursor > 0) {
                            // No Breaker: step back one code point, so a surrogate pair is removed
                            // whole. Example: cursor 5 with a pair at 3 and 4 gives previous 3 and
                            // DeleteSurrounding(2, 0).
                            previous = Character.offsetByCodePoints(text, cursor, -1);
                        } else {
                            previous = -1;
                        }
                    } else {
                        previous = -1;
                    }
                    planeValue = null;
                    if (previous != -1) {
                        final int currentCursor = (int) (position.packedIndex & 4294967295L);
                        planeValue = new DeleteSurrounding(currentCursor - previous, 0);
                    }
                }
                // The Integer is unboxed, so null input throws; any number returns
                // Placeholder.INSTANCE.
                case 15 -> {
                    final int number = (Integer) input;
                    planeValue = Placeholder.INSTANCE;
                }
                // Only checks and unboxes a Float; the result stays Unit.INSTANCE.
                case 14 -> {
                    final float number = (Float) input;
                }
                // Returns the throwable's cause, which may be null.
                case 13 -> {
                    final Throwable throwable = (Throwable) input;
                    planeValue = throwable.getCause();
                }
                // Only checks that input is a Subscriber.
                case 12 -> {
                    final Subscriber subscriber = (Subscriber) input;
                }
                // Lists work_spec_id values from SystemIdInfo; DISTINCT keeps each id once, and
                // column 0 is the only selected column.
                case 11 -> {
                    final Database database = (Database) input;
                    final Statement statement = database.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    final List<String> ids;
                    try {
                        ids = new ArrayList<String>();
                        while (statement.step()) {
                            ids.add(statement.getText(0));
                        }
                    } finally {
                        // Closed in finally also when step or getText throws, in which case no
                        // list is returned.
                        statement.close();
                    }
                    planeValue = ids;
                }
                // Ignores the Resources and returns TRUE; case 9 returns FALSE the same way.
                case 10 -> {
                    final Resources resources = (Resources) input;
                    planeValue = Boolean.TRUE;
                }
                case 9 -> {
                    final Resources resources = (Resources) input;
                    planeValue = Boolean.FALSE;
                }
                // Only checks that input is a Cache.
                case 8 -> {
                    final Cache cache = (Cache) input;
                }
                // Sets the update-notified key to true on the given editor and returns
                // Unit.INSTANCE.
                case 7 -> {
                    final PreferencesEditor setter = (PreferencesEditor) input;
                    final Property[] properties = PropertyTable.PROPERTIES;
                    final en3 key = SettingsStore.Companion.getUpdateNotifiedKey();
                    final Property property = PropertyTable.PROPERTIES[5];
                    final Boolean flag = Boolean.TRUE;
                    // Fails with NullPointerException here if the companion returns no key, before
                    // the editor is touched.
                    key.getClass();
                    setter.set(key, flag);
                }
                // Only checks the input type, as case 12 does.
                case 6 -> {
                    final Subscriber subscriber = (Subscriber) input;
                }
                case 5 -> {
                    final Observer observer = (Observer) input;
                }
                case 4 -> {
                    // Returns TRUE after checking only the input type.
                    final SignalSource source = (SignalSource) input;
                    planeValue = Boolean.TRUE;
                }
                // Identity case: returns the input unchanged, null included.
                case 3 -> {
                    planeValue = input;
                }
                // Returns a new iterator over the Sequence on each call.
                case 2 -> {
                    final kotlin.sequences.Sequence source = (kotlin.sequences.Sequence) input;
                    planeValue = source.iterator();
                }
                // Rebuilds a SavedListState from a saved list laid out as [0] saved items, [1]
                // start index or a non-Integer, [2] start offset, [3] start mode name, [4] end
                // index, [5] end offset, [6] end mode name, [7] reversed flag.
                case 1 -> {
                    final List saved = (List) input;
                    final SavedListState holder = new SavedListState();
                    final Object savedItemsValue = saved.get(0);
                    savedItemsValue.getClass();
                    final List savedItems = (List) savedItemsValue;
                    final ItemSaver saver = ItemSaver.ACTIONS;
                    saver.getClass();
                    // Each saved item is restored through ItemSaver.ACTIONS.restore; items that
                    // restore to null are dropped, so the result can be shorter than the saved
                    // list.
                    final ArrayList items = new ArrayList(savedItems.size());
                    final int count = savedItems.size();
                    for (int i = 0; i < count; i++) {
                        final Object savedItem = savedItems.get(i);
                        final Action action = (Action) ((ValueSink) saver.restore).accept(savedItem);
                        if (action != null) {
                            items.add(action);
                        }
                    }
                    holder.items.setValue(items);
                    Integer startIndex = null;
                    final Object startIndexValue = saved.get(1);
                    // A non-Integer at index 1 means no measure was saved; then indexes 2 to 7 are
                    // never read and measure is not set.
                    if (startIndexValue instanceof Integer) {
                        startIndex = (Integer) startIndexValue;
                    }
                    if (startIndex != null) {
                        final Object startOffsetValue = saved.get(2);
                        startOffsetValue.getClass();
                        final long startOffset = (Long) startOffsetValue;
                        final Object startModeValue = saved.get(3);
                        startModeValue.getClass();
                        final String startModeName = (String) startModeValue;
                        final Object endIndexValue = saved.get(4);
                        endIndexValue.getClass();
                        final int endIndex = (Integer) endIndexValue;
                        final Object endOffsetValue = saved.get(5);
                        endOffsetValue.getClass();
                        final long endOffset = (Long) endOffsetValue;
                        final Object endModeValue = saved.get(6);
                        endModeValue.getClass();
                        final String endModeName = (String) endModeValue;
                        final Object reversedValue = saved.get(7);
                        reversedValue.getClass();
                        final boolean reversed = (Boolean) reversedValue;
                        // valueOf throws IllegalArgumentException for a name that is not one of
                        // Mode's constants.
                        final Mode startMode = Mode.valueOf(startModeName);
                        final Mode endMode = Mode.valueOf(endModeName);
                        // Example: saved values 4, 12L, 9 and 30L build a start anchor at index 4,
                        // offset 12 and an end anchor at index 9, offset 30.
                        final MeasureAnchor start = new MeasureAnchor(startMode, startIndex.intValue(), startOffset);
                        final MeasureAnchor end = new MeasureAnchor(endMode, endIndex, endOffset);
                        final MeasureInfo measureInfo = new MeasureInfo(start, end, reversed);
                        holder.measure.setValue(measureInfo);
                    }
                    planeValue = holder;
                }
                // Boxes a Long input into LongBox; a null input fails when unboxed.
                case 0 -> {
                    final long value = (Long) input;
                    planeValue = new LongBox(value);
                }
                // Any type byte without its own case reads track_tags exactly as case 28 does.
                default -> {
                    final Database database = (Database) input;
                    final Statement statement = database.prepare("SELECT * FROM track_tags");
                    try {
                        // Columns are resolved up front here too, so a missing column fails before
                        // the first row.
                        int trackIdIndex = QueueUiKt.getColumnIndexOrThrow(statement, "trackId");
                        int dateModifiedIndex = QueueUiKt.getColumnIndexOrThrow(statement, "dateModified");
                        int genreIndex = QueueUiKt.getColumnIndexOrThrow(statement, "genre");
                        int albumArtistIndex = QueueUiKt.getColumnIndexOrThrow(statement, "albumArtist");
                        int yearIndex = QueueUiKt.getColumnIndexOrThrow(statement, "year");
                        int discNumberIndex = QueueUiKt.getColumnIndexOrThrow(statement, "discNumber");
                        int trackNumberIndex = QueueUiKt.getColumnIndexOrThrow(statement, "trackNumber");
                        int rgTrackDbIndex = QueueUiKt.getColumnIndexOrThrow(statement, "rgTrackDb");
                        int rgAlbumDbIndex = QueueUiKt.getColumnIndexOrThrow(statement, "rgAlbumDb");
                        int indexedAtIndex = QueueUiKt.getColumnIndexOrThrow(statement, "indexedAt");
                        int sampleRateIndex = QueueUiKt.getColumnIndexOrThrow(statement, "sampleRate");
                        int bitDepthIndex = QueueUiKt.getColumnIndexOrThrow(statement, "bitDepth");
                        int bitrateIndex = QueueUiKt.getColumnIndexOrThrow(statement, "bitrate");
                        int audioMimeTypeIndex = QueueUiKt.getColumnIndexOrThrow(statement, "audioMimeType");
                        int qualityIndexedIndex = QueueUiKt.getColumnIndexOrThrow(statement, "qualityIndexed");
                        final List<TrackTag> tags = new ArrayList<TrackTag>();
                        // One TrackTag per row, with the same null handling and int and float
                        // narrowing as case 28.
                        while (statement.step()) {
                            final long trackId = statement.getLong(trackIdIndex);
                            final long dateModified = statement.getLong(dateModifiedIndex);
                            final String genre;
                            if (statement.isNull(genreIndex)) {
                                genre = null;
                            } else {
                                genre = statement.getText(genreIndex);
                            }
                            final String albumArtist;
                            if (statement.isNull(albumArtistIndex)) {
                                albumArtist = null;
                            } else {
                                albumArtist = statement.getText(albumArtistIndex);
                            }
                            final Integer year;
                            if (statement.isNull(yearIndex)) {
                                year = null;
                            } else {
                                year = (int) statement.getLong(yearIndex);
                            }
                            final Integer discNumber;
                            if (statement.isNull(discNumberIndex)) {
                                discNumber = null;
                            } else {
                                discNumber = (int) statement.getLong(discNumberIndex);
                            }
                            final Integer trackNumber;
                            if (statement.isNull(trackNumberIndex)) {
                                trackNumber = null;
                            } else {
                                trackNumber = (int) statement.getLong(trackNumberIndex);
                            }
                            final Float rgTrackDb;
                            if (statement.isNull(rgTrackDbIndex)) {
                                rgTrackDb = null;
                            } else {
                                rgTrackDb = (float) statement.getDouble(rgTrackDbIndex);
                            }
                            final Float rgAlbumDb;
                            if (statement.isNull(rgAlbumDbIndex)) {
                                rgAlbumDb = null;
                            } else {
                                rgAlbumDb = (float) statement.getDouble(rgAlbumDbIndex);
                            }
                            final long indexedAt = statement.getLong(indexedAtIndex);
                            final Integer sampleRate;
                            if (statement.isNull(sampleRateIndex)) {
                                sampleRate = null;
                            } else {
                                sampleRate = (int) statement.getLong(sampleRateIndex);
                            }
                            final Integer bitDepth;
                            if (statement.isNull(bitDepthIndex)) {
                                bitDepth = null;
                            } else {
                                bitDepth = (int) statement.getLong(bitDepthIndex);
                            }
                            final Integer bitrate;
                            if (statement.isNull(bitrateIndex)) {
                                bitrate = null;
                            } else {
                                bitrate = (int) statement.getLong(bitrateIndex);
                            }
                            final String audioMimeType;
                            if (statement.isNull(audioMimeTypeIndex)) {
                                audioMimeType = null;
                            } else {
                                audioMimeType = statement.getText(audioMimeTypeIndex);
                            }
                            final boolean qualityIndexed;
                            // Nonzero after int narrowing counts as true.
                            qualityIndexed = (int) statement.getLong(qualityIndexedIndex) != 0;
                            tags.add(new TrackTag(trackId, dateModified, genre, albumArtist, year, discNumber, trackNumber, rgTrackDb, rgAlbumDb, indexedAt, sampleRate, bitDepth, bitrate, audioMimeType, qualityIndexed));
                        }
                        planeValue = tags;
                    } finally {
                        // Released in finally, as in case 28.
                        statement.close();
                    }
                }
            }
            // Cases 16 to 21 may return null; cast-only cases return Unit.INSTANCE.
            return planeValue;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw only gives this path an ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
