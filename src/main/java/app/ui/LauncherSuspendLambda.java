package app.ui;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.database.SQLException;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.media3.common.PriorityTaskManager;

import bitpit.launcher.core.LauncherWorker;
import bitpit.launcher.icon.IconShape;
import bitpit.launcher.savesystem.Database;
import bitpit.launcher.themes.ThemeSettings;
import bitpit.launcher.util.SwitchCaseException;
import bitpit.launcher.util.exception.VeException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ProducerScope;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * Runs one of many coroutine bodies, chosen by bodyId. The id also fixes the runtime type of
 * $this, and every branch casts to that type. An instance built with one id and a mismatched
 * receiver fails with ClassCastException when it runs.
 */
public final class LauncherSuspendLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    /**
     * Selects the body that invokeSuspend, create and invoke run. Ids 0 to 27 have their own
     * branches, and any other value falls to default, which treats $this as a DeferredValue.
     */
    public final int bodyId;
    /**
     * Receiver captured for the body. Its runtime type must match the one create casts to for the
     * same bodyId, since each body reads its fields through that cast.
     */
    public final Object $this;

    /**
     * The 2 passed to the base matches the two arguments of invoke. The continuation is the
     * caller's completion, which create supplies when it builds a fresh instance for a run.
     */
    public LauncherSuspendLambda(final Object $this, final Continuation continuation, final int bodyId) {
        super(2, continuation);
        this.bodyId = bodyId;
        this.$this = $this;
    }

    /**
     * Every branch first passes $result to throwOnFailure, so a failed resume value surfaces
     * before any work starts. No body contains a suspension point, so each one runs to its end in
     * a single call and returns its value directly.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        // Any Throwable from a body, checked ones included, is caught here and sent unchanged
        // through rethrow to the caller.
        try {
            switch (bodyId) {
                default:
                    ResultChecks.throwOnFailure($result);
                    // Fallback body, shared by id 28 and every unknown id: computes the value from
                    // the DeferredValue's source on each run, with no caching here.
                    return ((DeferredValue) $this).source.compute();
                case 27:
                    ResultChecks.throwOnFailure($result);
                    // Returns the wallpaper luminance boxed as an Integer, which gives the generic
                    // coroutine result an object type.
                    return new Integer(WallpaperAnalyzer.getLuminance((WallpaperManager) $this));
                case 26:
                    // Only shows the binding's image view; it returns Unit because the caller
                    // needs no value.
                    ResultChecks.throwOnFailure($result);
                    ((PreviewViewBinding) $this).imageView.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                case 25:
                    ResultChecks.throwOnFailure($result);
                    ((ItemViewBinding) $this).imageView.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                case 24: {
                    ResultChecks.throwOnFailure($result);
                    // Releases an open session and then clears the field. A later run finds null
                    // and skips the release, so the same session is never released twice by this
                    // body.
                    PreviewController controller = (PreviewController) $this;
                    PreviewSession session = controller.session;
                    if (session != null)
                        session.release();
                    controller.session = null;
                    return Unit.INSTANCE;
                }
                case 23: {
                    ResultChecks.throwOnFailure($result);
                    // Downloads a segmented resource. It loads the manifest, lists and merges its
                    // segments, drops those already fully cached, then runs one SegmentRunnable
                    // per remaining segment on the job's executor and reuses finished runnables.
                    SegmentDownloadJob job = (SegmentDownloadJob) $this;
                    ArrayList streamKeys = job.streamKeys;
                    CacheSourceFactory sourceFactory = job.sourceFactory;
                    ArrayList activeRunnables = job.activeRunnables;

                    // pendingSegments is the work queue. recycledRunnables holds completed
                    // runnables whose data source and buffer are taken over by later segments
                    // instead of allocating new ones.
                    ArrayDeque pendingSegments = new ArrayDeque<>();
                    ArrayDeque recycledRunnables = new ArrayDeque<>();

                    try {
                        UpstreamFactory upstreamFactory = sourceFactory.upstreamFactory;
                        UpstreamSource upstream;
                        // With no upstream factory, null is passed on as the upstream to
                        // createCacheSource.
                        if (upstreamFactory != null) {
                            upstream = upstreamFactory.createSource();
                        } else {
                            upstream = null;
                        }
                        CacheSource dataSource = sourceFactory.createCacheSource(upstream, 1);
                        SourceSpec manifestSpec = job.manifestSpec;
                        ManifestParser parser = job.manifestParser;
                        // The manifest is read through runTask with a ManifestLoadTask built on
                        // the same data source, and the result is cast to Manifest.
                        Manifest manifest = (Manifest) job.runTask(new ManifestLoadTask(job, dataSource, parser, manifestSpec));
                        // A non-empty streamKeys list restricts the work to a copy of the manifest
                        // holding those keys. An empty list keeps the whole manifest.
                        ArrayList segments = job.getSegments(dataSource,
                                !streamKeys.isEmpty() ? manifest.copy(streamKeys) : manifest);
                        // Sorting happens before mergeSegments, so the merge always receives the
                        // segments in their natural order, together with the job's cache key
                        // factory.
                        Collections.sort(segments);
                        SegmentDownloadJob.mergeSegments(segments, job.cacheKeyFactory);

                        // Sum of the sizes of all listed segments. It switches to -1 as soon as
                        // one size is unknown and stays -1 from then on, because later additions
                        // are skipped.
                        long totalLength = 0L;

                        // Drop segments that are already fully cached and sum up the known lengths
                        for (int i = segments.size() - 1; i >= 0; i--) {
                            // The loop runs from the end so that segments.remove(i) never shifts
                            // an index still to be visited.
                            SourceSpec spec = ((Segment) segments.get(i)).spec;
                            String cacheKey = spec.key;
                            // A spec without an explicit key is looked up in the cache under its
                            // URI string.
                            if (cacheKey == null)
                                cacheKey = spec.uri.toString();
                            long totalSize = spec.length;
                            // An unknown length (-1) falls back to the resource length stored in
                            // cache metadata, minus the start position. For example, metadata
                            // length 1000 and position 200 give 800. Without metadata the size
                            // stays -1.
                            if (totalSize == -1L) {
                                long resourceLength = ContentLengths.fromMetadata(job.cache.getMetadata(cacheKey));
                                if (resourceLength != -1L)
                                    totalSize = resourceLength - spec.position;
                            }
                            SegmentCache cache = job.cache;
                            long cachedBytes = cache.getCachedBytes(spec.position, totalSize, cacheKey);
                            // A segment of unknown size can't be shown to be complete, so it is
                            // kept, and the whole total becomes unknown.
                            if (totalSize == -1L) {
                                totalLength = -1L;
                            } else {
                                // Exact comparison: totalSize 800 with 800 cached bytes drops the
                                // segment, while 799 keeps it. A dropped segment still adds its
                                // size to totalLength.
                                if (totalSize == cachedBytes)
                                    segments.remove(i);
                                if (totalLength != -1L)
                                    totalLength += totalSize;
                            }
                        }

                        pendingSegments.addAll(segments);

                        // Each iteration launches exactly one runnable for the segment at the head
                        // of the queue and then collects finished runnables.
                        while (!pendingSegments.isEmpty()) {
                            CacheSource segmentSource;
                            byte[] interBuffer;
                            // A recycled runnable hands its data source and buffer to the new
                            // segment. Otherwise a new cache source and a new 131072-byte buffer
                            // are made.
                            if (!recycledRunnables.isEmpty()) {
                                SegmentRunnable recycled = (SegmentRunnable) recycledRunnables.removeFirst();
                                segmentSource = recycled.dataSource;
                                interBuffer = recycled.buffer;
                            } else {
                                UpstreamFactory factory = sourceFactory.upstreamFactory;
                                UpstreamSource source;
                                if (factory != null) {
                                    source = factory.createSource();
                                } else {
                                    source = null;
                                }
                                segmentSource = sourceFactory.createCacheSource(source, 1);
                                interBuffer = new byte[131072];
                            }
                            Segment segment = (Segment) pendingSegments.removeFirst();
                            InterruptibleTask runnable = new SegmentRunnable(segment, segmentSource, null, interBuffer);
                            // Additions lock the list, which is the same object as the local
                            // activeRunnables read from the job earlier.
                            synchronized (job.activeRunnables) {
                                job.activeRunnables.add(runnable);
                            }
                            job.executor.execute(runnable);
                            // Walks backwards so that removeActiveRunnable(j) leaves the indexes
                            // still to visit untouched.
                            for (int j = activeRunnables.size() - 1; j >= 0; j--) {
                                SegmentRunnable segmentRunnable = (SegmentRunnable) activeRunnables.get(j);
                                // While segments remain queued, a runnable whose finished latch is
                                // still closed is skipped. Once the queue is empty, every active
                                // runnable reaches get(), which blocks until it ends.
                                if (!pendingSegments.isEmpty()) {
                                    Latch finished = segmentRunnable.finished;
                                    boolean isFinished;
                                    synchronized (finished) {
                                        isFinished = finished.opened;
                                    }
                                    if (!isFinished)
                                        continue;
                                }
                                try {
                                    // get() reports a runnable's failure as an ExecutionException.
                                    // On success the runnable leaves the active list and becomes
                                    // available for reuse.
                                    segmentRunnable.get();
                                    job.removeActiveRunnable(j);
                                    recycledRunnables.addLast(segmentRunnable);
                                } catch (ExecutionException ex) {
                                    // A PriorityTooLowException puts the segment back at the front
                                    // of the queue for another attempt and recycles its runnable.
                                    // An IOException, or any other cause, is thrown and ends the
                                    // download.
                                    Throwable cause = ex.getCause();
                                    if (!(cause instanceof PriorityTaskManager.PriorityTooLowException)) {
                                        if (!(cause instanceof IOException)) {
                                            throw cause;
                                        }
                                        throw (IOException) cause;
                                    }
                                    pendingSegments.addFirst(segmentRunnable.segment);
                                    job.removeActiveRunnable(j);
                                    recycledRunnables.addLast(segmentRunnable);
                                }
                            }
                            // The loop does not take the next segment until this runnable has
                            // signalled that it started.
                            runnable.started.await();
                        }
                    } finally {
                        // Runs on success and failure alike. It first cancels every active
                        // runnable and only then waits on each one, so no wait blocks before all
                        // cancellations are issued. On a normal finish the list may already be
                        // empty.
                        for (int i = 0; i < activeRunnables.size(); i++) {
                            ((InterruptibleTask) activeRunnables.get(i)).cancel(true);
                        }

                        // Removes from the end after each runnable's finished latch opens, keeping
                        // the indexes still to visit valid.
                        for (int i = activeRunnables.size() - 1; i >= 0; i--) {
                            ((InterruptibleTask) activeRunnables.get(i)).finished.await();
                            job.removeActiveRunnable(i);
                        }
                    }

                    return Unit.INSTANCE;
                }
                case 22: {
                    ResultChecks.throwOnFailure($result);
                    ScreenerTracker tracker = (ScreenerTracker) $this;
                    // Logs only when the tracker has a variant; with none, nothing is recorded.
                    if (tracker.getVariant() != null) {
                        Analytics.logDefault(Analytics.INSTANCE, 6, "value_prop_screener", 4, tracker.getVariant(), 16);
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    ResultChecks.throwOnFailure($result);
                    Object result;
                    try {
                        // Collects regular files, skipping directories, from filesDir and from a
                        // "no-backup" directory under dataDir, in that order.
                        BackupFiles backupFiles = (BackupFiles) $this;
                        ListBuilder tempDirs = new ListBuilder();
                        DirectoryRef filesDir = backupFiles.filesDir;
                        File[] files = filesDir.getDirectory().listFiles();
                        // listFiles returns null when the directory can't be read, so that source
                        // just adds nothing.
                        if (files != null) {
                            for (File file : files) {
                                if (file.isFile()) {
                                    tempDirs.add(file);
                                }
                            }
                        }
                        LazyRef dataDir = backupFiles.dataDir;
                        // dataDir is a LazyRef whose value is cast to DirectoryRef to get the base
                        // directory.
                        File dataDirectory = ((DirectoryRef) dataDir.value).getDirectory();
                        File noBackupDir = new File(dataDirectory, "no-backup");
                        // The "no-backup" directory is made to exist before it is listed.
                        DirectoryRef.ensureExists(noBackupDir);
                        File[] noBackupFiles = noBackupDir.listFiles();
                        if (noBackupFiles != null) {
                            for (File file : noBackupFiles) {
                                if (file.isFile()) {
                                    tempDirs.add(file);
                                }
                            }
                        }
                        result = CollectionsKt.build(tempDirs);
                    } catch (SecurityException e) {
                        result = EmptyList.INSTANCE;
                    }
                    return result;
                }
                case 20: {
                    ResultChecks.throwOnFailure($result);
                    // The receiver is a String. Its UTF-8 bytes are passed to ByteEncoder.encode,
                    // and the encoded result is returned.
                    byte[] convert = ((String) $this).getBytes(Charsets.UTF_8);
                    return ByteEncoder.encode(convert);
                }
                case 19: {
                    ResultChecks.throwOnFailure($result);
                    // Reads the stored favourites top padding value. When the key is absent, 1.0
                    // is used.
                    float percent = ((LayoutSettings) $this).prefs.getFloat("bitpit.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0F);
                    return new PaddingPercentage(percent);
                }
                case 18: {
                    ResultChecks.throwOnFailure($result);
                    // Same result as id 27, but the WallpaperManager comes from a WallpaperSource.
                    int luminance = WallpaperAnalyzer.getLuminance(((bitpit.launcher.theming.WallpaperSource) $this).wallpaperManager);
                    return new Integer(luminance);
                }
                case 17: {
                    ResultChecks.throwOnFailure($result);
                    // Picks the icon provider for a theme request. No icon pack with a
                    // SystemIconSource gives SystemIconProvider. No icon pack with any other
                    // source gives null.
                    IconThemeRequest request = (IconThemeRequest) $this;
                    ThemeSettings themeSettings = request.receiver;
                    Context applicationContext = request.context;
                    IconPackChoice iconPack = request.iconPack;
                    Object themeManager;
                    if (iconPack == null && request.source instanceof SystemIconSource) {
                        themeManager = new SystemIconProvider(applicationContext);
                    } else {
                        if (iconPack != null) {
                            // An installed pack gets a provider from IconPackProviderCompanion,
                            // built with the application context, package name, dark flag and the
                            // theme's icon shape.
                            if (iconPack instanceof InstalledIconPack) {
                                Context parent = applicationContext.getApplicationContext();
                                String themePackage = ((InstalledIconPack) iconPack).packageName;
                                boolean darkTheme = request.darkTheme;
                                ShapeSpec shapeMask = themeSettings.iconShape;
                                return IconPackProviderCompanion.create(parent, themePackage, darkTheme, shapeMask);
                            }
                            // A themed pack returns a ThemedIcon built with the request's context,
                            // accent id and the theme's icon shape.
                            if (iconPack instanceof ThemedIconPack) {
                                String themePackage = ((ThemedIconPack) iconPack).packageName;
                                int accentId = request.accentId;
                                ShapeSpec shapeMask = themeSettings.iconShape;
                                IconPackRef iconPackRef = IconPackRefFactory.fromPackage(themePackage);
                                return new ThemedIcon(iconPackRef, themePackage, applicationContext, accentId, shapeMask);
                            }
                            // Any other IconPackChoice subtype fails the run instead of silently
                            // returning null.
                            throw new NoWhenBranchMatchedException();
                        }
                        themeManager = null;
                    }
                    return themeManager;
                }
                case 16:
                    // offer does not suspend, so the null signal is handed to the channel only if
                    // it can take it immediately.
                    ResultChecks.throwOnFailure($result);
                    ((UpdateNotifier) $this).channel.offer(null);
                    return Unit.INSTANCE;
                case 15: {
                    ResultChecks.throwOnFailure($result);
                    // A ThemedIcon image is rebuilt with the request's themed context, its style's
                    // accent id and the current global icon shape. Any other image is returned as
                    // loaded.
                    IconRequest request = (IconRequest) $this;
                    ImageHolder image = ((IconSourceImpl) request.iconSource).getImage();
                    if (image instanceof ThemedIcon) {
                        String packageName = ((ThemedIcon) image).packageName;
                        ContextThemeWrapper context = request.themedContext;
                        int accentId = request.style.accent.id;
                        ShapeSpec shapeMask = IconShape.Companion.getCurrent();
                        IconPackRef iconPackRef = IconPackRefFactory.fromPackage(packageName);
                        image = new ThemedIcon(iconPackRef, packageName, context, accentId, shapeMask);
                    }
                    return image;
                }
                case 14: {
                    ResultChecks.throwOnFailure($result);
                    AppListOwner owner = ((AppListLoader) $this).owner;
                    // Returns every app from the owner's app source, which is cast to
                    // AppRepository.
                    return ((AppRepository) owner.appSource).getAllApps();
                }
                case 13:
                    ResultChecks.throwOnFailure($result);
                    // Returns the receiver itself; invoke reaches the same result for id 13
                    // without calling this method.
                    return (CachedState) $this;
                case 12: {
                    ResultChecks.throwOnFailure($result);
                    // Searches only while the bridge reports a connection. It returns the
                    // converted first quick-search result whose component name equals the item's
                    // app component, or null when disconnected, without results or without a
                    // match.
                    SesameLookup lookup = (SesameLookup) $this;
                    SesameBridge frontend = lookup.frontend;
                    String query = lookup.input.query;
                    SearchResults results = ((SesameBridgeImpl) frontend).isConnected()
                            ? SesameFrontend.search(query, 0, 0, true, null, 0) : null;
                    SesameShortcut searchResult = null;
                    if (results != null) {
                        for (SesameShortcut shortcut : results.quickSearchResults) {
                            // areEqual handles null on either side, so an item without a component
                            // name matches only a shortcut whose component name is also null.
                            boolean match = Intrinsics.areEqual(lookup.item.app.componentName, shortcut.componentName);
                            if (match) {
                                searchResult = shortcut;
                                break;
                            }
                        }
                        if (searchResult != null) {
                            return ((SesameBridgeImpl) frontend).convert(searchResult);
                        }
                    }
                    return null;
                }
                case 11: {
                    ResultChecks.throwOnFailure($result);
                    CategoryLookup lookup = (CategoryLookup) $this;
                    // Looks up routes for the app's category and the target's package name.
                    return lookup.resolver.getRoutes(lookup.appInfo.category, lookup.target.packageName);
                }
                case 10: {
                    // Triggers a refresh on the controller's target and returns Unit.
                    ResultChecks.throwOnFailure($result);
                    ((RefreshController) $this).target.refresh();
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultChecks.throwOnFailure($result);
                    // Search by normalized query length. Empty gives an empty non-fuzzy result,
                    // one character gives a non-fuzzy initial-letter match, and longer queries use
                    // fuzzy matching with scoring.
                    SearchRequest request = (SearchRequest) $this;
                    QueryNormalizer normalizer = (QueryNormalizer) request.normalizer;
                    String rawQuery = (String) request.sharedInstance;
                    String validQuery = ((DefaultQueryNormalizer) normalizer).normalize(rawQuery, false);
                    // A query the normalizer rejects (null) is treated as empty.
                    if (validQuery == null)
                        validQuery = "";

                    SearchIndex predictor = (SearchIndex) request.source;
                    List results = EmptyList.INSTANCE;
                    SearchResult previous = (SearchResult) request.previous;
                    SearchResult searchResult;
                    // For example, a query that normalizes to nothing returns SearchResult("", an
                    // empty list, false).
                    if (validQuery.length() == 0) {
                        searchResult = new SearchResult(validQuery, results, false);
                    } else if (validQuery.length() == 1) {
                        // A single character is matched against the mapped entries by
                        // InitialMatchPredicate, which also receives a shared seen set. The
                        // matches are then sorted with a QueryComparator for the query.
                        char c = StringsKt.single(validQuery);
                        LinkedHashSet seen = new LinkedHashSet<>();
                        IterableSequence entrySequence = new IterableSequence(1, (Iterable) predictor.entries);
                        SequenceMapper mapper = new SequenceMapper(12);
                        FilteredSequence matching = Sequences.filter(new MappedSequence(entrySequence, mapper),
                                new InitialMatchPredicate(c, seen));
                        QueryComparator comparator = new QueryComparator(validQuery, 0);
                        ArrayList sorted = Sequences.toArrayList(matching);
                        CollectionsKt.sortWith(sorted, comparator);
                        Iterator iterator = sorted.iterator();
                        // No match keeps the shared empty list, one match gives a singleton list,
                        // and more matches are copied into a new ArrayList in sorted order.
                        if (iterator.hasNext()) {
                            Object first = iterator.next();
                            if (!iterator.hasNext()) {
                                results = Collections.singletonList(first);
                            } else {
                                ArrayList copy = new ArrayList<>();
                                results = copy;
                                copy.add(first);
                                while (iterator.hasNext()) {
                                    copy.add(iterator.next());
                                }
                            }
                        }
                        searchResult = new SearchResult(validQuery, results, false);
                    } else {
                        // Level of the previous query, which decides whether its results may be
                        // narrowed. It stays 2 when the previous query is longer than 8, so any
                        // longer query can then narrow it.
                        int searchRangeLevel = 2;
                        int queryLevel;
                        // Query level by length: up to 3 gives 0, 4 to 8 gives 1, and 9 or more
                        // gives 2. For example, "mail" (4) is level 1.
                        if (validQuery.length() <= 3)
                            queryLevel = 0;
                        else if (validQuery.length() <= 8)
                            queryLevel = 1;
                        else
                            queryLevel = 2;
                        // Reused buffer of the current token's code points. It is cleared before
                        // every token.
                        final ArrayList queryDecomposed = new ArrayList<>();
                        // The query is split into code points for FuzzyMatcher.
                        ArrayList terms = CodePointList.from(validQuery);

                        if (previous != null) {
                            // Narrow down the previous results when the query only got longer
                            List extraKeysToSearch = previous.matches;
                            // Narrowing needs all three: the previous result was fuzzy, the new
                            // query starts with the old one (case-sensitive), and the new level is
                            // not above the old one. Single-character results are never fuzzy, so
                            // a two-character query always does a full search.
                            String searchRangeKey = previous.query;
                            if (previous.fuzzy && StringsKt.startsWith(validQuery, searchRangeKey, false)) {
                                if (searchRangeKey.length() <= 3)
                                    searchRangeLevel = 0;
                                else if (searchRangeKey.length() <= 8)
                                    searchRangeLevel = 1;

                                // For example, previous "camer" (level 1) and new "camera" (level
                                // 1) narrow. Previous "cam" (level 0) and new "came" (level 1)
                                // fall through to a full search.
                                if (queryLevel <= searchRangeLevel) {
                                    ArrayList scored = new ArrayList<>(extraKeysToSearch.size());
                                    for (SearchEntry subshortcut : (List<SearchEntry>) extraKeysToSearch) {
                                        // Each of the entry's offsets is tried as the allowed
                                        // distance. The first that matches adds one ScoredEntry
                                        // and ends the tries, so an entry is scored at most once.
                                        for (Number maxConstDist : (List<Number>) subshortcut.key.offsets.getValue()) {
                                            int distance = maxConstDist.intValue();
                                            String token = subshortcut.key.getText();
                                            queryDecomposed.clear();
                                            // Steps by code point so that a surrogate pair counts
                                            // as one character.
                                            for (int cp, i = 0; i < token.length(); i += Character.charCount(cp)) {
                                                cp = Character.codePointAt(token, i);
                                                queryDecomposed.add(new CodePoint(cp));
                                            }
                                            // A null result means the token doesn't match the
                                            // query at this distance and level.
                                            FuzzyMatch qs = FuzzyMatcher.match(terms, queryDecomposed, distance, queryLevel);
                                            if (qs != null) {
                                                scored.add(new ScoredEntry(subshortcut, qs, validQuery));
                                                break;
                                            }
                                        }
                                    }

                                    // Entries are ordered by ScoredEntry's natural order, then
                                    // unwrapped back to plain entries.
                                    CollectionsKt.sort(scored);

                                    ArrayList ordered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scored, 10));
                                    int scoredSize = scored.size();
                                    int k = 0;
                                    while (k < scoredSize) {
                                        Object scoredEntry = scored.get(k);
                                        k++;
                                        ordered.add(((ScoredEntry) scoredEntry).entry);
                                    }
                                    return new SearchResult(validQuery, ordered, true);
                                }
                            }
                        }
                        // Holds ids already scored, so the first matching entry wins for each id
                        // and later entries with the same id are skipped.
                        Set termed = new LinkedHashSet<>();
                        IterableSequence entrySequence = new IterableSequence(1, (Iterable) predictor.entries);
                        SequenceMapper mapper = new SequenceMapper(12);
                        List keysFound = Sequences.toList(new MappedSequence(entrySequence, mapper));
                        ArrayList scored = new ArrayList<>(keysFound.size());
                        for (SearchEntry shortcut : (List<SearchEntry>) keysFound) {
                            SearchKey shortcutKey = shortcut.key;
                            String term = shortcut.id;
                            for (Number maxConstLen : (List<Number>) shortcutKey.offsets.getValue()) {
                                int distance = maxConstLen.intValue();
                                String token = shortcut.key.getText();
                                queryDecomposed.clear();
                                for (int cp, i = 0; i < token.length(); i += Character.charCount(cp)) {
                                    cp = Character.codePointAt(token, i);
                                    queryDecomposed.add(new CodePoint(cp));
                                }
                                FuzzyMatch qs = FuzzyMatcher.match(terms, queryDecomposed, distance, queryLevel);
                                // When the id is already taken, the loop keeps trying further
                                // offsets, but none can add the entry.
                                if (qs != null && !termed.contains(term)) {
                                    termed.add(term);
                                    scored.add(new ScoredEntry(shortcut, qs, validQuery));
                                    break;
                                }
                            }
                        }
                        CollectionsKt.sort(scored);
                        ArrayList ordered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scored, 10));
                        int scoredSize = scored.size();
                        int k = 0;
                        while (k < scoredSize) {
                            Object scoredEntry = scored.get(k);
                            k++;
                            ordered.add(((ScoredEntry) scoredEntry).entry);
                        }
                        searchResult = new SearchResult(validQuery, ordered, true);
                    }
                    return searchResult;
                }
                case 8:
                    ResultChecks.throwOnFailure($result);
                    // Runs the pending task and returns whatever PendingTasks.execute returns.
                    return PendingTasks.execute((PendingTask) $this);
                case 7: {
                    ResultChecks.throwOnFailure($result);
                    SearchRequest request = (SearchRequest) $this;
                    // Keeps the model items accepted by ItemPredicate, appends the extra items,
                    // then keeps only those the repository reports as not hidden.
                    LauncherModel model = (LauncherModel) request.source;
                    ArrayList items = model.getItemList();
                    CollectionsKt.retainAll(items, new ItemPredicate(5));
                    ArrayList candidates = ListConcat.plus(items, model.getExtraItems());
                    ArrayList visibleItems = new ArrayList<>();
                    int size = candidates.size();
                    int i = 0;
                    while (i < size) {
                        Object candidate = candidates.get(i);
                        i++;
                        LauncherItem item = (LauncherItem) candidate;
                        Boolean hidden;
                        // A database error while checking visibility is reported and counted as
                        // unknown.
                        try {
                            hidden = ItemRepository.isHidden((ItemRepository) request.sharedInstance, item);
                        } catch (SQLException ex) {
                            ErrorReporter.report(ex);
                            hidden = null;
                        }
                        // Only a definite false keeps an item, so an unknown state (null) excludes
                        // it.
                        if (hidden != null ? !hidden.booleanValue() : false) {
                            visibleItems.add(candidate);
                        }
                    }
                    return visibleItems;
                }
                case 6: {
                    ResultChecks.throwOnFailure($result);
                    ItemCacheRequest request = (ItemCacheRequest) $this;
                    ItemRepository repository = request.repository;
                    LauncherItem item = request.item;
                    // Returns getMinValue for the item from the repository, which is cast to
                    // ItemRepositoryImpl.
                    return ((ItemRepositoryImpl) repository).getMinValue(item);
                }
                case 5: {
                    ResultChecks.throwOnFailure($result);
                    PreferenceController controller = (PreferenceController) $this;
                    PreferenceEntry preference = controller.preference;
                    // Posts the runnable to the preference's own handler, so that work runs there
                    // rather than in this coroutine.
                    MainThread.post(preference.handler, new IndexedRunnable(26, preference));
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultChecks.throwOnFailure($result);
                    Context application = ((LauncherServices) $this).context;
                    // Builds a new LauncherResources from the services' context on every run.
                    return new LauncherResources(application);
                }
                case 2: {
                    ResultChecks.throwOnFailure($result);
                    Context applicationContext = ((LauncherWorker) $this).appContext;
                    // Initializes the app companion with the worker's application context and
                    // returns Unit.
                    LauncherAppCompanion.initialize(applicationContext);
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultChecks.throwOnFailure($result);
                    // Looks up the stored shortcut record for this launcher's own component
                    // (package and class) under the model's user id, then loads it as an item.
                    LauncherModel launcher = (LauncherModel) $this;
                    ShortcutRecord record;
                    try {
                        ShortcutStore shortcuts = launcher.items.getShortcutStore();
                        ComponentName launcherComponent = LauncherIdentity.componentName;
                        final String launcherPkgName = launcherComponent.getPackageName();
                        final String launcherClassName = launcherComponent.getClassName();
                        final long launcherUserId = launcher.user.userId;

                        // The Room query runs through performBlocking on the shortcut store's
                        // database.
                        record = (ShortcutRecord) RoomQueries.performBlocking(shortcuts.database, true, false,
                                new ShortcutQuery(launcherPkgName, launcherClassName, launcherUserId, shortcuts, 1));
                    } catch (SQLException ex) {
                        // A database failure is reported and treated as having no record.
                        ErrorReporter.report(ex);
                        record = null;
                    }
                    // No record gives null; otherwise the record's entity goes to loadItem with
                    // true.
                    return record == null ? null : launcher.loadItem(record.entity, true);
                }
                case 0: {
                    ResultChecks.throwOnFailure($result);
                    ItemLabelLoader loader = (ItemLabelLoader) $this;
                    LauncherItem item = (LauncherItem) loader.item;
                    String label;
                    // An app label comes from its LauncherActivityInfo and falls back to "" when
                    // the info or its label is missing, so app labels are never null.
                    if (item instanceof AppItem) {
                        AppSource appSource = (AppSource) loader.apps;
                        AppKey appKey = ((AppItem) item).appKey;
                        LauncherActivityInfo info = ((AppRepository) appSource).getHolder(appKey);
                        CharSequence activityLabel;
                        if (info != null && (activityLabel = info.getLabel()) != null) {
                            label = activityLabel.toString();
                        } else {
                            label = null;
                        }
                        if (label == null) {
                            label = "";
                        }
                    } else {
                        // Only apps and shortcuts are handled. Any other item type throws
                        // SwitchCaseException carrying the item's string form.
                        if (!(item instanceof ShortcutItem)) {
                            throw new SwitchCaseException(item.toString());
                        }
                        // Shortcut is custom
                        ShortcutEntity shortcutEntity = ((Database) loader.database).getShortcutStore().getShortcut(item.key.id);
                        if (shortcutEntity != null) {
                            // A shortcut's custom label takes priority over its stored label. A
                            // missing entity is logged and yields null, so shortcut labels can be
                            // null.
                            label = shortcutEntity.customLabel;
                            if (label == null) {
                                label = shortcutEntity.label;
                            }
                        } else {
                            ErrorReporter.log("Shortcut entity null");
                            label = null;
                        }
                    }
                    return label;
                }
                case 4: {
                    ResultChecks.throwOnFailure($result);
                    // Deletes the "niagarald_data" file in the app's files directory when it
                    // exists. A SecurityException is wrapped in a VeException.
                    File f = new File(((bitpit.launcher.niagarald.NiagaraldData) $this).context.getFilesDir(), "niagarald_data");
                    try {
                        if (f.exists()) {
                            f.delete();
                        }
                    } catch (SecurityException ex) {
                        throw new VeException(5, ex);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a new instance with the same receiver and body id for each run, and the value
     * argument is ignored. Each cast checks the receiver's type, so a mismatch fails here with
     * ClassCastException before the body runs.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (bodyId) {
            default:
                // An unknown id is rebuilt with id 28, which also reaches the default branch in
                // all three methods.
                return new LauncherSuspendLambda((DeferredValue) $this, continuation, 28);
            case 27:
                return new LauncherSuspendLambda((WallpaperManager) $this, continuation, 27);
            case 26:
                return new LauncherSuspendLambda((PreviewViewBinding) $this, continuation, 26);
            case 25:
                return new LauncherSuspendLambda((ItemViewBinding) $this, continuation, 25);
            case 24:
                return new LauncherSuspendLambda((PreviewController) $this, continuation, 24);
            case 23:
                return new LauncherSuspendLambda((SegmentDownloadJob) $this, continuation, 23);
            case 22:
                return new LauncherSuspendLambda((ScreenerTracker) $this, continuation, 22);
            case 21:
                return new LauncherSuspendLambda((BackupFiles) $this, continuation, 21);
            case 20:
                return new LauncherSuspendLambda((String) $this, continuation, 20);
            case 19:
                return new LauncherSuspendLambda((LayoutSettings) $this, continuation, 19);
            case 18:
                return new LauncherSuspendLambda((bitpit.launcher.theming.WallpaperSource) $this, continuation, 18);
            case 17:
                return new LauncherSuspendLambda((IconThemeRequest) $this, continuation, 17);
            case 16:
                return new LauncherSuspendLambda((UpdateNotifier) $this, continuation, 16);
            case 15:
                return new LauncherSuspendLambda((IconRequest) $this, continuation, 15);
            case 14:
                return new LauncherSuspendLambda((AppListLoader) $this, continuation, 14);
            case 13:
                return new LauncherSuspendLambda((CachedState) $this, continuation, 13);
            case 12:
                return new LauncherSuspendLambda((SesameLookup) $this, continuation, 12);
            case 11:
                return new LauncherSuspendLambda((CategoryLookup) $this, continuation, 11);
            case 10:
                return new LauncherSuspendLambda((RefreshController) $this, continuation, 10);
            case 9:
                return new LauncherSuspendLambda((SearchRequest) $this, continuation, 9);
            case 8:
                return new LauncherSuspendLambda((PendingTask) $this, continuation, 8);
            case 7:
                return new LauncherSuspendLambda((SearchRequest) $this, continuation, 7);
            case 6:
                return new LauncherSuspendLambda((ItemCacheRequest) $this, continuation, 6);
            case 5:
                return new LauncherSuspendLambda((PreferenceController) $this, continuation, 5);
            case 4:
                return new LauncherSuspendLambda((bitpit.launcher.niagarald.NiagaraldData) $this, continuation, 4);
            case 3:
                return new LauncherSuspendLambda((LauncherServices) $this, continuation, 3);
            case 2:
                return new LauncherSuspendLambda((LauncherWorker) $this, continuation, 2);
            case 1:
                return new LauncherSuspendLambda((LauncherModel) $this, continuation, 1);
            case 0:
                return new LauncherSuspendLambda((ItemLabelLoader) $this, continuation, 0);
        }
    }

    /**
     * Creates a fresh instance for each call and runs its body at once with Unit as the resume
     * value. The casts of otherSuspendScope are checked even though create ignores the value, so a
     * non-null argument of another type throws.
     */
    @Override
    public final Object invoke(Object otherSuspendScope, Object $completion) {
        Unit unit = Unit.INSTANCE;
        switch (bodyId) {
            default:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 27:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            // Ids that return Unit here (26 to 22, 16, 10, 5, 4 and 2) drop the body's return
            // value.
            case 26:
                ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 25:
                ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 24:
                ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 23:
                ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 22:
                ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 21:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 20:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 19:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 18:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 17:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 16:
                ((LauncherSuspendLambda) create((Continuation) $completion, (ProducerScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 15:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 14:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 13: {
                // Id 13 skips invokeSuspend and returns the receiver directly, after the same
                // failure check on Unit.
                LauncherSuspendLambda lambda = (LauncherSuspendLambda) create((Continuation) $completion, (CachedState) otherSuspendScope);
                ResultChecks.throwOnFailure(unit);
                return (CachedState) lambda.$this;
            }
            case 12:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 11:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 10:
                ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 9:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 8:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 7:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 6:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 5:
                ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 4:
                ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 2:
                ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
            case 0:
                return ((LauncherSuspendLambda) create((Continuation) $completion, (CoroutineScope) otherSuspendScope)).invokeSuspend(unit);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime. The RuntimeException return
        // type lets callers write throw rethrow(...), though the method never returns normally.
        throw (T) thrown;
    }
}
