/*
 * Groups small implementations of several interfaces in one class, with helpers for tab indicators
 * and card shadow padding. The mode field picks which entry type create returns. Bitmap, cache and
 * loader methods allocate fresh objects or do nothing, and get builds a scheduler configuration.
 * The title and region lookups read words from the shared QuizHolder instance.
 */
package app.font.loader;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.cardview.widget.CardView;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;

import app.anim.AnimationUtils;
import app.book.Book;
import app.book.Word;
import app.cache.FileCache;
import app.card.CardViewDelegate;
import app.card.PaddingCalculator;
import app.card.RoundDrawable;
import app.image.ImageSource;
import app.key.CacheKey;
import app.pool.BitmapPool;
import app.provider.Provider;
import util.QuizHolder;
import app.region.Region;
import app.scheduler.ConfigValue;
import app.scheduler.Flag;
import app.scheduler.SchedulerConfig;
import app.state.EmptyState;
import app.tabs.TabItemView;
import app.text.detect.CountryRegistry;
import app.time.Clock;
import app.titles.TitleSource;
import quiz.QuizManager;

import app.events.EventPriority;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.profile.Entry;
import app.profile.EntryFactory;
import app.profile.ExtendedEntry;
import app.profile.ProfileDefaults;

import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.ModelUrl;
import app.loader.StreamLoader;

public class LibraryConfig implements EntryFactory, ImageSource, TitleSource, Clock, BitmapPool, FileCache, Provider, LoaderFactory {
    /**
     * Only the value 2 is tested, in create, where it gives a plain Entry; any other value gives
     * ExtendedEntry.
     */
    public final int mode;

    public LibraryConfig(int i) {
        mode = i;
    }

    /**
     * Returns the area a tab indicator should cover. It is empty for a null view, and the whole
     * view for a full-width indicator or a view that is not a TabItemView. Otherwise it is a
     * rectangle centred on the tab with the content's size.
     */
    public static RectF computeTabBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.isTabIndicatorFullWidth() || !(view instanceof TabItemView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        TabItemView tabView = (TabItemView) view;
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();
        int minimumWidth = (int) ViewUtils.dpToPx(tabView.getContext(), 24);
        // Narrow content is widened to the minimum of 24dp.
        if (contentWidth < minimumWidth) {
            contentWidth = minimumWidth;
        }
        // The centre is the midpoint of the tab's edges. For example, a tab spanning 100 to 300
        // with 60px of content has its centre at 200 and horizontal edges at 170 and 230.
        int left = (tabView.getLeft() + tabView.getRight()) / 2;
        int top = (tabView.getTop() + tabView.getBottom()) / 2;
        int i = contentWidth / 2;
        int i2 = contentHeight / 2;
        return new RectF((float) (left - i), (float) (top - i2), (float) (left + i), (float) (left / 2 + top));
    }

    @Override
    public File getFile(CacheKey cacheKey) {
        // Every key maps to null, so no cached file is ever returned.
        return null;
    }

    @Override
    public Entry create(String str, String str2) {
        switch (mode) {
            case 2:
                return new Entry(str, str2);
            default:
                return new ExtendedEntry(str, str2);
        }
    }

    @Override
    public Bitmap getDirtyBitmap(int i, int i2, Bitmap.Config config) {
        // Both bitmap getters allocate a new bitmap on each call. release recycles the bitmap it
        // is given, so that bitmap must not be drawn afterward.
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Object get() {
        // Builds one ConfigValue per priority. DEFAULT gets 30,000 ms and 86,400,000 ms (one day).
        // HIGHEST gets 1,000 ms and one day. VERY_LOW gets one day twice and also requires the
        // DEVICE_IDLE flag.
        TimeSource timeSource = new TimeSource();
        HashMap hashMap = new HashMap();
        EventPriority eventPriority = EventPriority.DEFAULT;
        Set set = Collections.EMPTY_SET;
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(eventPriority, new ConfigValue(30000L, 86400000L, set));
        EventPriority eventPriority2 = EventPriority.HIGHEST;
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(eventPriority2, new ConfigValue(1000L, 86400000L, set));
        EventPriority eventPriority3 = EventPriority.VERY_LOW;
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        Flag[] flags = {Flag.DEVICE_IDLE};
        Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(eventPriority3, new ConfigValue(86400000L, 86400000L, idleFlags));
        // Any EventPriority constant without an entry makes this throw, so adding a constant needs
        // a matching put above.
        if (hashMap.keySet().size() < EventPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerConfig(timeSource, hashMap);
    }

    @Override
    public void clear() {
    }

    @Override
    public long currentTime() {
        // Time since boot keeps counting in deep sleep and does not jump when the wall clock is
        // changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Bitmap getBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void put(CacheKey cacheKey, app.diskcache.CacheWriter writer) {
    }

    @Override
    public Object newInstance() {
        return new EmptyState();
    }

    @Override
    public void trim(int i) {
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // Wraps the loader the registry finds for ModelUrl to InputStream in a StreamLoader,
        // passing 1.
        return new StreamLoader(registry.find(ModelUrl.class, InputStream.class), 1);
    }

    @Override
    public String getTitle(int i) {
        Object holder = QuizManager.lazyInstance;
        // Index i must be valid for the shared word list.
        return ((Word) QuizHolder.getInstance().words.get(i)).title;
    }

    @Override
    public String getRegionValue(int i) {
        Object holder = QuizManager.lazyInstance;
        // Returns null when the word has no book, the book has no type, or the registry entry for
        // that type has no region; the lookup result itself is used without a null check.
        Book book = ((Word) QuizHolder.getInstance().words.get(i)).getBook();
        if (book != null) {
            String code = book.bookType;
            if (code != null) {
                Region region = CountryRegistry.lookup(code).region;
                if (region != null) {
                    return region.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Moves the indicator between two tabs by fraction f, interpolating the left and right edges
     * separately and keeping the current top and bottom. For example, lefts 100 and 300 with f =
     * 0.25 give 150, and rights 160 and 360 give 210.
     */
    public void interpolateIndicator(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF computeTabBounds = computeTabBounds(tabLayout, view);
        RectF computeTabBounds2 = computeTabBounds(tabLayout, view2);
        int i = (int) computeTabBounds.left;
        int i2 = (int) computeTabBounds2.left;
        LinearInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        int left = Math.round((i2 - i) * f) + i;
        int top = drawable.getBounds().top;
        int right = (int) computeTabBounds.right;
        drawable.setBounds(left, top, Math.round(f * ((int) computeTabBounds2.right - right)) + right, drawable.getBounds().bottom);
    }

    public void applyCardRadius(CardViewDelegate holder, float f) {
        RoundDrawable drawable = (RoundDrawable) holder.getCardBackground();
        CardView cardView = (CardView) holder.getCardView();
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Bounds are recomputed and the drawable is redrawn only when f or one of the two card
        // flags has changed, so repeated calls with the same settings do no work.
        if (!(f == drawable.padding && drawable.useCompatPadding == useCompatPadding && drawable.preventCornerOverlap == preventCornerOverlap)) {
            drawable.padding = f;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding, no shadow inset is applied.
        if (!cardView.getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundDrawable drawable2 = (RoundDrawable) holder.getCardBackground();
        float f2 = drawable2.padding;
        float f3 = drawable2.radius;
        // Both insets come from the drawable's padding and radius and are rounded up, so 4.2
        // becomes 5. Left and right share the horizontal value, and top and bottom share the
        // vertical one.
        int ceil = (int) Math.ceil((double) PaddingCalculator.computeHorizontal(f2, f3, cardView.getPreventCornerOverlap()));
        int ceil2 = (int) Math.ceil((double) PaddingCalculator.computeVertical(f2, f3, cardView.getPreventCornerOverlap()));
        holder.setShadowPadding(ceil, ceil2, ceil, ceil2);
    }

    /**
     * The flag is ignored, and mode is fixed at 4, as in the no-argument constructor.
     */
    public LibraryConfig(boolean flag) {
        mode = 4;
    }

    public LibraryConfig() {
        mode = 4;
        new ProfileDefaults();
    }
}
