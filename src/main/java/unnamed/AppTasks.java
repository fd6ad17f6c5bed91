/*
 * Runs one of twelve small coroutine jobs, chosen by the stage byte and applied to the single
 * stored argument. g calls o to make a fresh instance bound to the given continuation, then runs r
 * on it with Unit. Each branch of r first passes its input to Checks.throwOnFailure and then does
 * its work. Stage 1 is the largest: it merges saved crash history, the last Java crash report and
 * the system's process-exit records into at most five entries, saves them and publishes them.
 * Other stages stop, refresh, trim a disk journal, load cached hashes, read the current media id,
 * merge, show a toast or fetch update info.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.os.Bundle;
import android.util.AtomicFile;
import android.util.Log;
import android.widget.Toast;

import dev.bones.player.BonesApp;
import dev.d9d.bones.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppTasks extends vj4 implements yh1 {
	/**
	 * Selects the job in g, o and r; values 0 to 10 pick their own case, and any other value falls
	 * to the default branch, the update download.
	 */
	public final byte stage;
	/**
	 * Input of the job; o and r cast it to the type that matches the stage, so a mismatched pair
	 * throws ClassCastException.
	 */
	public final Object arg;

	@Override
	public final Object g(Object obj, Object obj2) {
		byte b = stage;
		kotlin.Unit unit = Unit.INSTANCE;
		switch (b) {
			case 0:
				AppTasks appTasks = (AppTasks) o((Continuation) obj2, (CoroutineScope) obj);
				kotlin.Unit unit2 = Unit.INSTANCE;
				appTasks.r(unit2);
				return unit2;
			case 1:
				AppTasks appTasks2 = (AppTasks) o((Continuation) obj2, (CoroutineScope) obj);
				kotlin.Unit unit3 = Unit.INSTANCE;
				appTasks2.r(unit3);
				return unit3;
			case 2:
				AppTasks appTasks3 = (AppTasks) o((Continuation) obj2, (CoroutineScope) obj);
				kotlin.Unit unit4 = Unit.INSTANCE;
				appTasks3.r(unit4);
				return unit4;
			case 3:
				AppTasks appTasks4 = (AppTasks) o((Continuation) obj2, (CoroutineScope) obj);
				kotlin.Unit unit5 = Unit.INSTANCE;
				appTasks4.r(unit5);
				return unit5;
			case 4:
				return ((AppTasks) o((Continuation) obj2, (CoroutineScope) obj)).r(unit);
			case 5:
				AppTasks appTasks5 = (AppTasks) o((Continuation) obj2, (CoroutineScope) obj);
				kotlin.Unit unit6 = Unit.INSTANCE;
				appTasks5.r(unit6);
				return unit6;
			case 6:
				return ((AppTasks) o((Continuation) obj2, (CoroutineScope) obj)).r(unit);
			case 7:
				return ((AppTasks) o((Continuation) obj2, (CoroutineScope) obj)).r(unit);
			case 8:
				return ((AppTasks) o((Continuation) obj2, (CoroutineScope) obj)).r(unit);
			case 9:
				return ((AppTasks) o((Continuation) obj2, (CoroutineScope) obj)).r(unit);
			case 10:
				AppTasks appTasks6 = (AppTasks) o((Continuation) obj2, (CoroutineScope) obj);
				kotlin.Unit unit7 = Unit.INSTANCE;
				appTasks6.r(unit7);
				return unit7;
			default:
				return ((AppTasks) o((Continuation) obj2, (CoroutineScope) obj)).r(unit);
		}
	}

	@Override
	public final Continuation o(Continuation continuation, Object obj) {
		byte b = stage;
		Object obj2 = this.arg;
		switch (b) {
			case 0:
				return new AppTasks((Stoppable) obj2, continuation, (byte) 0);
			case 1:
				return new AppTasks((BonesApp) obj2, continuation, (byte) 1);
			case 2:
				return new AppTasks((QueueState) obj2, continuation, (byte) 2);
			case 3:
				return new AppTasks((Repository) obj2, continuation, (byte) 3);
			case 4:
				return new AppTasks((TrackHashStore) obj2, continuation, (byte) 4);
			case 5:
				return new AppTasks((Context) obj2, continuation, (byte) 5);
			case 6:
				return new AppTasks((DiskJournal) obj2, continuation, (byte) 6);
			case 7:
				return new AppTasks((PlayerProvider) obj2, continuation, (byte) 7);
			case 8:
				return new AppTasks((Computation) obj2, continuation, (byte) 8);
			case 9:
				return new AppTasks((MergeLoader) obj2, continuation, (byte) 9);
			case 10:
				return new AppTasks((Marker) obj2, continuation, (byte) 10);
			default:
				return new AppTasks((Downloader) obj2, continuation, (byte) 11);
		}
	}

	@Override
	public final Object r(Object obj) {
		byte b = stage;
		switch (b) {
			case 0:
				Checks.throwOnFailure(obj);
				((Stoppable) arg).stop();
				return Unit.INSTANCE;
			case 1: {
				List list = EmptyItems.INSTANCE;
				Checks.throwOnFailure(obj);
				AudioMimeSupport.isAudioSupported("audio/mpeg", 0);
				CrashReports crashReports = BonesApp.crashReports;
				// crashReports must be set on BonesApp before this stage runs; otherwise
				// throwUninitialized is called.
				if (crashReports == null) {
					ObjectUtils.throwUninitialized("crashReports");
					throw null;
				}
				BonesApp bonesApp = (BonesApp) arg;
				ExitInfoProvider exitInfoProvider = new ExitInfoProvider(bonesApp);
				kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = crashReports.exitInfos;
				AtomicFile atomicFile = crashReports.historyFile;
				List list2;
				// A missing history file gives an empty list silently; any other read or JSON
				// error is logged and also gives an empty list.
				try {
					FileInputStream openRead = atomicFile.openRead();
					String str;
					try {
						byte[] readBytes = ShuffleIcons.readBytes(openRead);
						str = new String(readBytes, TextCharsets.DEFAULT);
					} catch (Throwable th) {
						CloseableKt.closeFinally(openRead, th);
						throw th;
					}
					openRead.close();
					JSONArray jSONArray = new JSONArray(str);
					// Only the first five stored entries are read, e.g. a file with 8 entries
					// yields indices 0 to 4, and each text is cut to 72 KiB.
					kotlin.ranges.IntRange until = Checks.until(0, Math.min(jSONArray.length(), 5));
					ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(until, 10));
					Iterator iterator = until.iterator();
					while (((kotlin.collections.IntIterator) iterator).hasNext()) {
						JSONObject jSONObject = jSONArray.getJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
						String string = jSONObject.getString("key");
						arrayList.add(new TimestampHolder(string, jSONObject.getLong("time"), jSONObject.getInt("reason"), kotlin.text.StringsKt.take(jSONObject.getString("text"), 72 * 1024)));
					}
					list2 = arrayList;
				} catch (FileNotFoundException unused) {
					list2 = list;
				} catch (Exception e) {
					Log.w("BonesReports", "Cannot read exit history", e);
					list2 = list;
				}
				// Last saved report of a Java crash
				TimestampHolder timestampHolder;
				// Turns the last Java crash into one entry with reason 4 and key "time:pid:java",
				// e.g. time 1000 and pid 42 give "1000:42:java"; any failure leaves it null.
				try {
					FileInputStream openRead2 = crashReports.lastReportFile.openRead();
					String str2;
					try {
						byte[] readBytes2 = ShuffleIcons.readBytes(openRead2);
						str2 = new String(readBytes2, TextCharsets.DEFAULT);
					} catch (Throwable th2) {
						CloseableKt.closeFinally(openRead2, th2);
						throw th2;
					}
					openRead2.close();
					JSONObject jSONObject2 = new JSONObject(str2);
					long j = jSONObject2.getLong("time");
					String str3 = j + ":" + jSONObject2.getInt("pid") + ":java";
					String string2 = jSONObject2.getString("trace");
					timestampHolder = new TimestampHolder(str3, j, 4, kotlin.text.StringsKt.take(string2, 72 * 1024));
				} catch (Exception unused2) {
					timestampHolder = null;
				}
				// The Java crash goes after the stored history, and only the first entry per key
				// is kept, so a stored copy wins over a fresh report with the same key.
				List plus = CollectionsJoin.plus(list2, timestampHolder != null ? CollectionUtils.listOf(timestampHolder) : list);
				HashSet hashSet = new HashSet();
				ArrayList arrayList2 = new ArrayList();
				Iterator it = plus.iterator();
				while (it.hasNext()) {
					Object next = it.next();
					if (hashSet.add(((TimestampHolder) next).key)) {
						arrayList2.add(next);
					}
				}
				Iterable take = CollectionsJoin.take(CollectionsJoin.sortedWith(arrayList2, new SortComparator((byte) 8)), 5);
				Iterable exitInfos;
				// If the system exit records can't be read, the merged saved entries are published
				// unchanged and the history file is not rewritten.
				try {
					exitInfos = exitInfoProvider.getExitInfos();
				} catch (Exception e) {
					Log.w("BonesReports", "Exit history unavailable", e);
					mutableStateFlow.setValue(take);
					return Unit.INSTANCE;
				}
				// Indexes the kept saved entries by key so they can be reused instead of rebuilt
				// below.
				int capacity = Maps.checkCapacity(CollectionSizes.sizeOrDefault(take, 10));
				LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
				Iterator it2 = take.iterator();
				while (it2.hasNext()) {
					Object next2 = it2.next();
					linkedHashMap.put(((TimestampHolder) next2).key, next2);
				}
				ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(take, 10));
				Iterator it3 = take.iterator();
				while (it3.hasNext()) {
					TimestampHolder timestampHolder2 = (TimestampHolder) it3.next();
					arrayList3.add(new MediaIdPair(timestampHolder2.key, Long.valueOf(timestampHolder2.time)));
				}
				// Drops system records whose reason is not in CrashReports.handledReasons.
				ArrayList arrayList4 = new ArrayList();
				Iterator it4 = exitInfos.iterator();
				while (it4.hasNext()) {
					Object next4 = it4.next();
					if (CrashReports.handledReasons.contains(Integer.valueOf(((ExitRecord) next4).reason))) {
						arrayList4.add(next4);
					}
				}
				ArrayList arrayList5 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList4, 10));
				Iterator it5 = arrayList4.iterator();
				while (it5.hasNext()) {
					ExitRecord exitRecord = (ExitRecord) it5.next();
					arrayList5.add(new MediaIdPair(exitRecord.key(), Long.valueOf(exitRecord.timestamp)));
				}
				// Saved pairs come before system pairs, so when keys match the saved entry is kept
				// and the exit record is not turned into a new report.
				List plus2 = CollectionsJoin.plus(arrayList3, arrayList5);
				HashSet hashSet2 = new HashSet();
				ArrayList arrayList6 = new ArrayList();
				Iterator it6 = plus2.iterator();
				while (it6.hasNext()) {
					Object next5 = it6.next();
					if (hashSet2.add((String) ((MediaIdPair) next5).first)) {
						arrayList6.add(next5);
					}
				}
				// After sorting with SortComparator 9, at most five keys remain; these decide
				// which entries are saved and published.
				Iterable take2 = CollectionsJoin.take(CollectionsJoin.sortedWith(arrayList6, new SortComparator((byte) 9)), 5);
				// Indexes every exit record by key, unfiltered, for lookup of the kept keys.
				int capacity2 = Maps.checkCapacity(CollectionSizes.sizeOrDefault(exitInfos, 10));
				LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2 >= 16 ? capacity2 : 16);
				Iterator it7 = exitInfos.iterator();
				while (it7.hasNext()) {
					Object next6 = it7.next();
					linkedHashMap2.put(((ExitRecord) next6).key(), next6);
				}
				ArrayList arrayList7 = new ArrayList();
				Iterator it8 = take2.iterator();
				while (it8.hasNext()) {
					String str4 = (String) ((MediaIdPair) it8.next()).first;
					TimestampHolder timestampHolder3 = (TimestampHolder) linkedHashMap.get(str4);
					if (timestampHolder3 == null) {
						ExitRecord exitRecord2 = (ExitRecord) linkedHashMap2.get(str4);
						if (exitRecord2 != null) {
							int i2 = exitRecord2.reason;
							long j2 = exitRecord2.timestamp;
							// Reason 5 is labelled CRASH_NATIVE and gets a fixed note instead of a
							// trace; 6 is ANR; any other reason is CRASH, e.g. reason 6 prints
							// "Reason: ANR (6)" and its trace comes from readExitTrace.
							String str5 = i2 != 5 ? i2 != 6 ? "CRASH" : "ANR" : "CRASH_NATIVE";
							String string3 = i2 == 5 ? "[text trace unavailable for this reason]" : readExitTrace(exitRecord2);
							String description = exitRecord2.description;
							if (description == null) {
								description = "";
							}
							// Process name is capped at 256 chars and description at 4096, a null
							// description printing as empty; the whole report, trace included, is
							// then capped at 72 KiB.
							String str6 = kotlin.text.StringsKt.take("bones process exit\nTimestamp: " + j2 + " (" + new Date(j2) + ")\nReason: " + str5 + " (" + i2 + ")\nProcess: " + kotlin.text.StringsKt.take(exitRecord2.processName, 256) + " (pid " + exitRecord2.pid + ")\nDescription: " + kotlin.text.StringsKt.take(description, 4096) + "\n\n" + string3, 72 * 1024);
							timestampHolder3 = new TimestampHolder(exitRecord2.key(), exitRecord2.timestamp, exitRecord2.reason, str6);
						}
					}
					if (timestampHolder3 != null) {
						arrayList7.add(timestampHolder3);
					}
				}
				ArrayList arrayList9 = arrayList7;
				AtomicFile atomicFile2 = crashReports.historyFile;
				// Writes the entries with the same four fields that are read above, creating the
				// parent directory first.
				try {
					JSONArray jSONArray2 = new JSONArray();
					Iterator it9 = arrayList9.iterator();
					while (it9.hasNext()) {
						TimestampHolder timestampHolder5 = (TimestampHolder) it9.next();
						jSONArray2.put(new JSONObject().put("key", timestampHolder5.key).put("time", timestampHolder5.time).put("reason", timestampHolder5.reason).put("text", timestampHolder5.text));
					}
					File file3 = atomicFile2.getBaseFile().getParentFile();
					if (file3 != null) {
						file3.mkdirs();
					}
					FileOutputStream startWrite = atomicFile2.startWrite();
					// finishWrite commits the new file; on error failWrite discards it, so the
					// previous history stays intact.
					try {
						byte[] bytes = jSONArray2.toString().getBytes(TextCharsets.DEFAULT);
						startWrite.write(bytes);
						atomicFile2.finishWrite(startWrite);
					} catch (Exception e2) {
						atomicFile2.failWrite(startWrite);
						throw e2;
					}
				} catch (Exception e3) {
					Log.w("BonesReports", "Cannot save exit history", e3);
				}
				// Published even when saving failed, since that failure is only logged.
				mutableStateFlow.setValue(arrayList9);
				return Unit.INSTANCE;
			}
			case 2: {
				Checks.throwOnFailure(obj);
				QueueState queueState = (QueueState) arg;
				// A null queue state makes this stage a no-op; otherwise the sleep-timer command
				// is sent with empty extras.
				if (queueState != null) {
					queueState.sendCommand(SleepTimerController.Companion.getSleepTimerAction(), Bundle.EMPTY);
				}
				return Unit.INSTANCE;
			}
			case 3:
				Checks.throwOnFailure(obj);
				((Repository) arg).refresh();
				return Unit.INSTANCE;
			case 4: {
				Checks.throwOnFailure(obj);
				TrackHashStore trackHashStore = (TrackHashStore) arg;
				Map hashes;
				// The lock covers both the first load and Maps.toMap, so concurrent callers don't
				// load the file twice or read a half-set map.
				synchronized (trackHashStore.hashCache) {
					FileCache fileCache = trackHashStore.hashCache;
					// Loads the stored entries on first access; unreadable files yield an empty map
					if (fileCache.entries == null) {
						LinkedHashMap loaded;
						try {
							FileInputStream stream = fileCache.file.openRead();
							BufferedReader reader = new BufferedReader(new InputStreamReader(stream, TextCharsets.DEFAULT), 8192);
							String text;
							try {
								text = kotlin.io.TextStreamsKt.readText(reader);
							} catch (Throwable th) {
								CloseableKt.closeFinally(reader, th);
								throw th;
							}
							reader.close();
							// Each top-level key is read as a string value; an I/O or JSON error
							// gives an empty map.
							JSONObject jSONObject = new JSONObject(text);
							Iterator<String> keys = jSONObject.keys();
							kotlin.sequences.Sequence keySequence = kotlin.sequences.SequencesKt.asSequence(keys);
							Map values = new LinkedHashMap();
							for (Iterator iterator = keySequence.iterator(); iterator.hasNext();) {
								Object key = iterator.next();
								values.put(key, jSONObject.getString((String) key));
							}
							loaded = new LinkedHashMap(values);
						} catch (IOException e) {
							loaded = new LinkedHashMap();
						} catch (JSONException e) {
							loaded = new LinkedHashMap();
						}
						// The result is stored even when empty, so a failed load is not retried on
						// later calls.
						fileCache.entries = loaded;
					}
					Map entries = trackHashStore.hashCache.entries;
					hashes = Maps.toMap(entries);
				}
				return hashes;
			}
			case 5: {
				Checks.throwOnFailure(obj);
				Context context = (Context) arg;
				Toast.makeText(context, R.string.share_failed, 0).show();
				return Unit.INSTANCE;
			}
			case 6: {
				Checks.throwOnFailure(obj);
				DiskJournal diskJournal = (DiskJournal) arg;
				// Runs under the journal's lock and does nothing before it is initialized or after
				// it is closed.
				synchronized (diskJournal) {
					if (!diskJournal.initialized || diskJournal.closed) {
						return Unit.INSTANCE;
					}
					try {
						// A failed trim is only flagged; the rebuild check still runs.
						diskJournal.trimToSize();
					} catch (IOException unused3) {
						diskJournal.mostRecentTrimFailed = true;
					}
					try {
						// The journal is rebuilt once 2000 or more redundant operations have built
						// up.
						if (diskJournal.redundantOpCount >= 2000) {
							diskJournal.rebuildJournal();
						}
					} catch (IOException unused4) {
						diskJournal.mostRecentRebuildFailed = true;
						// After a failed rebuild, later journal writes go to a sink that discards
						// them.
						diskJournal.journalWriter = okio.Okio.buffer(okio.Okio.blackhole());
					}
				}
				return Unit.INSTANCE;
			}
			case 7: {
				Checks.throwOnFailure(obj);
				// Returns the current media id as a Long, or null when there is no item, no id, or
				// a non-numeric id, e.g. "42" gives 42 and "abc" gives null.
				MediaItem currentItem = ((Player) ((PlayerProvider) arg).get()).getCurrentMediaItem();
				if (currentItem != null) {
					String str7 = currentItem.mediaId;
					if (str7 != null) {
						return kotlin.text.StringsKt.toLongOrNull(str7);
					}
				}
				return null;
			}
			case 8:
				Checks.throwOnFailure(obj);
				return ((Computation) arg).compute();
			case 9: {
				Checks.throwOnFailure(obj);
				MergeLoader loader = (MergeLoader) arg;
				// Stores the merge result on the loader as well as returning it.
				return loader.result = Merger.merge(loader.source, loader.target);
			}
			case 10:
				Checks.throwOnFailure(obj);
				// Stage 10 does nothing beyond the failure check.
				return Unit.INSTANCE;
			default:
				Checks.throwOnFailure(obj);
				try {
					// Cancellation is rethrown so the coroutine still stops; any other exception
					// or a null body yields null.
					byte[] bArr = Http.get((Downloader) arg, "https://updates.example/download/beta/latest.json", true);
					if (bArr != null) {
						return CodecFactory.parseUpdateInfo(bArr, true);
					}
				} catch (CancellationException e) {
					throw e;
				} catch (Exception e) {
					// A failed update check yields no result
				}
				return null;
		}
	}

	/** Reads the trace of an exit record, keeping at most 65536 bytes of it. */
	private static String readExitTrace(ExitRecord exitRecord) {
		InputStream traceInputStream;
		try {
			// A failure to open the stream, a null stream or a read error each return the same
			// placeholder text.
			traceInputStream = ((ApplicationExitInfo) exitRecord.info.raw).getTraceInputStream();
		} catch (Exception e) {
			return "[trace unavailable]";
		}
		if (traceInputStream == null) {
			return "[trace unavailable]";
		}
		String trace;
		try {
			try {
				// The buffer holds one byte past the limit so a longer trace can be detected, e.g.
				// a 70000-byte trace fills 65537 bytes, keeps 65536 and appends the truncated
				// note, while exactly 65536 bytes gets no note.
				byte[] buffer = new byte[65537];
				int total = 0;
				while (total < 65537) {
					int read = traceInputStream.read(buffer, total, 65537 - total);
					// End of stream (-1) or a zero-length read ends the loop.
					if (read <= 0) {
						break;
					}
					total += read;
				}
				trace = new String(buffer, 0, Math.min(total, 65536), TextCharsets.DEFAULT) + (total > 65536 ? "\n[trace truncated]" : "");
			} catch (Throwable th) {
				CloseableKt.closeFinally(traceInputStream, th);
				throw th;
			}
			traceInputStream.close();
		} catch (Exception e) {
			return "[trace unavailable]";
		}
		return trace;
	}

	/**
	 * o calls this to make a per-run copy that carries the same stage and argument.
	 */
	public AppTasks(Object obj, Continuation continuation, byte b) {
		super(2, continuation);
		this.stage = b;
		this.arg = obj;
	}
}
