/*
 * Resolves a Typeface for a font-family entry and caches each success in LRU_CACHE under a key
 * from createCacheKey. Provider entries are first tried as installed system families, including a
 * custom fallback chain on API 31 and above. If that fails, they are fetched through FontFetcher:
 * on the calling thread, on its executor with a timeout, or asynchronously, with duplicate
 * requests joined under FontFetcher.lock. File entries go to IMPL, which the static initializer
 * picks once by API level. Besides the return value, outcomes are reported to the optional
 * FontResultCallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceCompat {
    /**
     * Created on first use by getFontForTypeface and then reused, with its text size and typeface
     * set again on every call.
     */
    public static Paint sPaint;
    /**
     * Holds successful results keyed by createCacheKey; the static initializer sizes it with 16.
     */
    public static final MemoryCache LRU_CACHE;
    /**
     * Chosen once by API level in the static initializer and used only for font-file entries.
     */
    public static TypefaceImpl IMPL;

    /**
     * Returns the typeface when one is available at once. It returns null when the fetch is
     * asynchronous, already pending, timed out, or refused because it asks for blocking fallbacks,
     * and in those cases the outcome reaches fontCallback through the callback objects built
     * below.
     */
    public static Typeface create(
            final Context context,
            FontFamilyEntry model,
            final Resources resources,
            final int id,
            final String path,
            final int index,
            final int weight,
            final FontResultCallback fontCallback,
            final boolean isBlocking
    ) {
        Typeface typeface = null;
        if (model instanceof ProviderFontEntry) {
            final ProviderFontEntry entry = (ProviderFontEntry) model;
            // Try fonts already installed on the system first
            Typeface systemTypeface = null;
            if (!TextUtils.isEmpty(entry.systemFontFamilyName)) {
                systemTypeface = createFromName(entry.systemFontFamilyName);
            }
            if (systemTypeface == null) {
                ArrayList fonts = entry.requests;
                // A single request is resolved by name alone, with no variation settings applied.
                if (fonts.size() == 1) {
                    systemTypeface = createFromName(((FontQuery) fonts.get(0)).query);
                } else if (Build.VERSION.SDK_INT >= 31) {
                    boolean isAvailable = true;
                    for (int i = 0; i < fonts.size(); i++) {
                        // exit if we have problem finding a font
                        if (createFromName(((FontQuery) fonts.get(i)).query) == null) {
                            isAvailable = false;
                            break;
                        }
                    }

                    // We load each font and get reference, then create custom fallback
                    if (isAvailable) {
                        Typeface.CustomFallbackBuilder fallbackBuilder = null;
                        boolean result = true;
                        for (int i = 0; i < fonts.size(); i++) {

                            // Last item without variation settings uses the system fallback
                            final FontQuery item = (FontQuery) fonts.get(i);
                            // This branch needs two or more requests, so the builder already
                            // exists when the last item is reached: the first item either creates
                            // it or ends the loop.
                            if (i == fonts.size() - 1 && TextUtils.isEmpty(item.variationSettings)) {
                                fallbackBuilder.setSystemFallback(item.query);
                                break;
                            }

                            String familyName = item.query;
                            String variationString = item.variationSettings;
                            Typeface family = createFromName(familyName);
                            // A null font, which comes from shaping producing no glyph, abandons
                            // the whole chain.
                            Font bestFont = getFontForTypeface(family);

                            if (bestFont == null) {
                                result = false;
                                break;
                            }
                            FontFamily fontFamily;
                            if (!TextUtils.isEmpty(variationString)) {
                                try {
                                    // An IOException while applying the variation settings also
                                    // abandons the chain.
                                    Font variationFont = FontBuilderFactory.newBuilder(bestFont)
                                            .setFontVariationSettings(variationString).build();
                                    fontFamily = new FontFamily.Builder(variationFont).build();
                                } catch (IOException ioException) {
                                    result = false;
                                    break;
                                }
                            } else {
                                fontFamily = new FontFamily.Builder(bestFont).build();
                            }
                            if (fallbackBuilder == null) {
                                // Here if first-time we create the builder
                                fallbackBuilder = new Typeface.CustomFallbackBuilder(fontFamily);
                            } else {
                                // We append to fallbacks
                                fallbackBuilder.addCustomFallback(fontFamily);
                            }
                        }
                        // On any failure systemTypeface stays null and the code falls through to
                        // fetching.
                        if (result) {
                            systemTypeface = fallbackBuilder.build();
                        }
                    }
                }
            }
            // A system match is cached and returned at once, and the callback is posted to the
            // main looper rather than run on the calling thread.
            if (systemTypeface != null) {
                if (fontCallback != null) {
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(7, fontCallback, systemTypeface));
                }
                LRU_CACHE.put(createCacheKey(resources, id, path, index, weight), systemTypeface);
                return systemTypeface;
            }

            // Blocking callers fetch synchronously only when fetchStrategy is 0, and non-blocking
            // callers do so only when they gave no callback. Example: isBlocking false with
            // fontCallback null gives a synchronous fetch with timeout -1, which means no time
            // limit.
            final boolean isBlockingFetch = isBlocking
                    ? entry.fetchStrategy == 0
                    : fontCallback == null;
            final int timeout = isBlocking ? entry.timeout : -1;
            final Handler newHandler = new Handler(Looper.getMainLooper());
            final MigrationRegistry fontRequestCallback = new MigrationRegistry();
            fontRequestCallback.callback = fontCallback;
            final ArrayList fonts = entry.requests;
            final HandlerExecutor callbackExecutor = new HandlerExecutor(newHandler, 1);
            // callback routes fetch results into fontRequestCallback through callbackExecutor,
            // which is built on a main-looper handler.
            final CallbackWrapper callback = new CallbackWrapper(15, fontRequestCallback, callbackExecutor);
            if (isBlockingFetch) {
                // Only a single font can be fetched synchronously. A request for more is reported
                // and refused with null, and nothing is cached.
                if (fonts.size() > 1) {
                    ErrorLogger.report("Fallbacks with blocking fetches are not supported for performance "
                            + "reasons");
                    return null;
                }
                final FontQuery font = (FontQuery) fonts.get(0);
                ArrayList keyFonts = new ArrayList<>(1);
                keyFonts.add(Objects.requireNonNull(font));
                final String id2 = FontFetcher.createCacheId(DesugarCollections.unmodifiableList(keyFonts), weight);
                // A FontFetcher cache hit skips fetching, but the result is still delivered
                // through the executor.
                Typeface cached = (Typeface) FontFetcher.cache.get(id2);
                if (cached != null) {
                    callbackExecutor.execute(new DeliverRunnable(4, fontRequestCallback, cached));
                    typeface = cached;
                } else if (timeout == -1) {
                    ArrayList requestFonts = new ArrayList<>(1);
                    requestFonts.add(Objects.requireNonNull(font));
                    TypefaceResult fetched = FontFetcher.fetch(id2, context,
                            DesugarCollections.unmodifiableList(requestFonts), weight);
                    callback.onTypefaceResult(fetched);
                    typeface = fetched.typeface;
                } else {
                    final FontLoadTask futureTask = new FontLoadTask(id2, context, font, weight, 0);
                    try {
                        Future future = FontFetcher.executor.submit(futureTask);
                        Object loaded;
                        try {
                            // A timeout is turned into InterruptedException so it shares the catch
                            // below. That catch reports status -3 through the callback's executor
                            // and leaves typeface null, whereas an ExecutionException escapes as a
                            // RuntimeException.
                            loaded = future.get(timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (TimeoutException e) {
                            throw new InterruptedException("timeout");
                        }
                        TypefaceResult fetched = (TypefaceResult) loaded;
                        callback.onTypefaceResult(fetched);
                        typeface = fetched.typeface;
                    } catch (InterruptedException e) {
                        ((HandlerExecutor) callback.executor)
                                .execute(new StatusRunnable(-3, 0, (MigrationRegistry) callback.target));
                    }
                }
            } else {
                // The asynchronous cache id covers every request, not only the first.
                final String id2 = FontFetcher.createCacheId(fonts, weight);
                Typeface cached = (Typeface) FontFetcher.cache.get(id2);
                if (cached != null) {
                    callbackExecutor.execute(new DeliverRunnable(4, fontRequestCallback, cached));
                    typeface = cached;
                } else {
                    final ReplyConsumer placeholderFontRequestCallback = new ReplyConsumer(1, callback);
                    synchronized (FontFetcher.lock) {
                        // Join a request that is already pending for the same fonts.
                        final CompactMap sPendingReplies = FontFetcher.pendingReplies;
                        // Under the lock, a pending list for the same id means a fetch is already
                        // running. This callback joins that list, and the method returns null
                        // without starting another fetch.
                        ArrayList reply = (ArrayList) sPendingReplies.get(id2);
                        if (reply != null) {
                            reply.add(placeholderFontRequestCallback);
                            return typeface;
                        }
                        // New entry.
                        reply = new ArrayList<>();
                        reply.add(placeholderFontRequestCallback);
                        // The new list is registered before the task starts, so later callers for
                        // the same id join it.
                        sPendingReplies.put(id2, reply);
                    }

                    final FontLoadTask futureTask = new FontLoadTask(id2, context, fonts, weight, 1);
                    final ThreadPoolExecutor executor = FontFetcher.executor;
                    final ReplyConsumer cb = new ReplyConsumer(2, id2);
                    Handler replyHandler;
                    // Replies go to the current thread's looper, or to the main looper when this
                    // thread has none.
                    if (Looper.myLooper() == null) {
                        replyHandler = new Handler(Looper.getMainLooper());
                    } else {
                        replyHandler = new Handler();
                    }
                    HandlerCallableTask task = new HandlerCallableTask();
                    task.callable = futureTask;
                    task.consumer = cb;
                    task.handler = replyHandler;
                    // This path also returns null; the typeface arrives later through the
                    // registered replies.
                    executor.execute(task);
                }
            }
        } else {
            // Font files listed in the resource
            typeface = IMPL.createFromFontFiles(context, (FontFilesEntry) model, resources, weight);
            // With a callback, success is posted to the main looper, but failure calls
            // onFailed(-3) directly on this thread.
            if (fontCallback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(7, fontCallback, typeface));
                } else {
                    fontCallback.onFailed(-3);
                }
            }
        }
        // Only non-null results are cached, under the same key the system-font path uses.
        if (typeface != null) {
            LRU_CACHE.put(createCacheKey(resources, id, path, index, weight), typeface);
        }
        return typeface;
    }

    /**
     * Shapes a single space at text size 10 with the shared paint and returns the font that
     * renders its first glyph. It returns null when shaping yields no glyphs.
     */
    public static Font getFontForTypeface(Typeface typeface) {
        if (sPaint == null) {
            sPaint = new Paint();
        }
        sPaint.setTextSize(10);
        sPaint.setTypeface(typeface);
        final PositionedGlyphs shaped = TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0, 0, false, sPaint);
        if (shaped.glyphCount() == 0) {
            return null;
        } else {
            return shaped.getFont(0);
        }
    }

    /**
     * The weight from create arrives here as style. Example: package pkg, path font/a.ttf, index
     * 0, id 7 and style 400 give pkg-font/a.ttf-0-7-400.
     */
    public static String createCacheKey(Resources resources, int id, String path, int index, int style) {
        return resources.getResourcePackageName(id)
                + "-" + path
                + "-" + index
                + "-" + id
                + "-" + style;
    }

    public static Typeface createFromName(String name) {
        if (name == null || name.isEmpty()) return null;

        // Null and empty names give null. A name whose typeface equals the default one counts as
        // missing, so only distinct families are returned.
        Typeface font = Typeface.create(name, Typeface.NORMAL);
        Typeface def = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

        if (font == null || font.equals(def)) {
            return null;
        }
        return font;
    }

    static {
        Trace.beginSection(TraceNames.sectionName("TypefaceCompat static init"));
        // Pick the implementation for the running API level
        if (Build.VERSION.SDK_INT >= 31) {
            IMPL = new TypefaceImplApi31();
        } else if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new TypefaceImplApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            IMPL = new TypefaceImplApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            IMPL = new TypefaceImplApi26();
        } else if (Build.VERSION.SDK_INT >= 24
                && TypefaceImplApi24.reflectedMember != null) {
            IMPL = new TypefaceImplApi24();
        } else {
            IMPL = new TypefaceImplBase();
        }
        LRU_CACHE = new MemoryCache(16);
        sPaint = null;

        Trace.endSection();
    }
}
