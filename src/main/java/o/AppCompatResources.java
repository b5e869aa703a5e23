/*
 * Resolves color state lists and drawables for a Context. Drawables go straight to
 * DrawableManager. On API 23 and up, color lists come from the framework. Below that,
 * getColorStateList checks a per-Context cache first. On a miss it inflates the XML and caches the
 * result, stamped with the current Configuration. If neither works, it falls back to ColorCompat.
 * The cache lookup and insert share one lock, and a later configuration change invalidates entries
 * lazily on their next lookup.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class AppCompatResources {
   /**
    * Keyed weakly by Context, so a context's whole SparseArray of entries can be dropped once
    * nothing else references that context.
    */
   private static final WeakHashMap<Context, SparseArray<CacheEntry>> COLOR_STATE_LIST_CACHE = new WeakHashMap<>(0);
   /**
    * Guards both reading and writing the cache, since neither WeakHashMap nor SparseArray is
    * synchronized.
    */
   private static final Object CACHE_LOCK = new Object();
   private static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();

   public static ColorStateList getColorStateList(Context context, int resId) {
      if (Build.VERSION.SDK_INT >= 23) {
         return context.getColorStateList(resId);
      } else {
         ColorStateList cachedColorStateList = getCachedColorStateList(context, resId);
         if (cachedColorStateList != null) {
            return cachedColorStateList;
         } else {
            ColorStateList inflateColorStateList = inflateColorStateList(context, resId);
            if (inflateColorStateList != null) {
               addToCache(context, resId, inflateColorStateList);
               return inflateColorStateList;
            } else {
               // Reached when the resource is a plain color literal or XML inflation failed, so
               // nothing is cached on this path.
               return ColorCompat.getColorStateList(context, resId);
            }
         }
      }
   }

   public static Drawable getDrawable(Context context, int resId) {
      return DrawableManager.getInstance().getDrawable(context, resId);
   }

   private static ColorStateList inflateColorStateList(Context context, int resId) {
      // Color literals have no XML to parse, so inflation is skipped and null makes the caller use
      // the fallback.
      if (isColorType(context, resId)) {
         return null;
      } else {
         Resources resources = context.getResources();
         XmlResourceParser xml = resources.getXml(resId);

         try {
            ColorStateList inflated = ColorStateListInflater.createFromXml(resources, xml, context.getTheme());
            return inflated;
         } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
         }
      }
   }

   private static ColorStateList getCachedColorStateList(Context context, int resId) {
      synchronized (CACHE_LOCK) {
         SparseArray<CacheEntry> entries = COLOR_STATE_LIST_CACHE.get(context);
         if (entries != null && entries.size() > 0) {
            CacheEntry entry = entries.get(resId);
            if (entry != null) {
               // A hit only counts when the stored Configuration equals the current one. An entry
               // cached before a night-mode or locale change is therefore never returned.
               if (entry.configuration.equals(context.getResources().getConfiguration())) {
                  return entry.colorStateList;
               }

               // The configuration changed since caching, so the entry is stale
               entries.remove(resId);
            }
         }

         return null;
      }
   }

   private static void addToCache(Context context, int resId, ColorStateList colorStateList) {
      synchronized (CACHE_LOCK) {
         WeakHashMap<Context, SparseArray<CacheEntry>> cache = COLOR_STATE_LIST_CACHE;
         SparseArray<CacheEntry> entries = cache.get(context);
         if (entries == null) {
            entries = new SparseArray<>();
            cache.put(context, entries);
         }

         // append is fast when resIds arrive in increasing order, and otherwise behaves like put.
         entries.append(resId, new CacheEntry(colorStateList, context.getResources().getConfiguration()));
      }
   }

   // Color literals resolve to the color int value types (28..31) rather than an XML file.
   private static boolean isColorType(Context context, int resId) {
      Resources resources = context.getResources();
      TypedValue typedValue = getTypedValue();
      boolean isColor = true;
      // With resolveRefs true, references are followed to their final value. For example, a color
      // XML file resolves to type 3 (a string path), which falls outside 28..31 and is inflated.
      resources.getValue(resId, typedValue, true);
      if (typedValue.type < 28 || typedValue.type > 31) {
         isColor = false;
      }

      return isColor;
   }

   /**
    * Reuses one TypedValue per thread, so repeated color checks allocate nothing after the first
    * call on each thread.
    */
   private static TypedValue getTypedValue() {
      ThreadLocal<TypedValue> local = TYPED_VALUE;
      TypedValue cached = local.get();
      TypedValue typedValue = cached;
      if (cached == null) {
         typedValue = new TypedValue();
         local.set(typedValue);
      }

      return typedValue;
   }

   /**
    * Pairs a cached list with the Configuration it was inflated under, for the staleness check in
    * getCachedColorStateList.
    */
   static class CacheEntry {
      final ColorStateList colorStateList;
      final Configuration configuration;

      CacheEntry(ColorStateList colorStateList, Configuration configuration) {
         this.colorStateList = colorStateList;
         this.configuration = configuration;
      }
   }
}
