/*
 * A single Comparator class whose ordering is picked by the kind code, each code casting both
 * arguments to its own type. Some kinds compare a field or a derived rank directly, while others
 * hand the values to another compare helper. A wrong argument type for a kind throws
 * ClassCastException.
 */
package app.layout.compat;

import views.ViewElevationHelper;
import views.ViewHelper;

import app.book.Word;

import app.util.collect.CollectionUtils;

import android.view.View;

import com.google.android.gms.location.ActivityTransition;
import com.huawei.hms.iap.entity.ProductInfo;

import ranking.IndexedEntry;
import ranking.RankedPair;

import ordering.OrderedItem;

import java.util.Comparator;
import java.util.WeakHashMap;

import priority.PriorityEntry;

import rows.RowEntry;

import common.Checks;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction, so each instance always applies one ordering.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object _self, Object other) {
        switch (kind) {
            case 0:
                View self = (View) _self;
                View temp = (View) other;
                WeakHashMap map = ViewHelper.viewMap;
                float selfZ = ViewElevationHelper.getZ(self);
                float tempZ = ViewElevationHelper.getZ(temp);

                // Higher Z sorts first. For example, Z 4 against Z 2 returns -1, so the view with
                // Z 4 comes before the one with Z 2.
                return selfZ > tempZ ? -1 : ((selfZ < tempZ) ? 1 : 0);
            case 1:
                ActivityTransition point = (ActivityTransition) _self;
                ActivityTransition pointMax = (ActivityTransition) other;
                Checks.checkNotNull(point);
                Checks.checkNotNull(pointMax);

                // Sorted ascending by activity type; the transition type, also ascending, decides
                // only between equal activity types, and 0 is returned only when both types match.
                if (point.getActivityType() != pointMax.getActivityType()) {
                    return point.getActivityType() < pointMax.getActivityType() ? -1 : 1;
                } else {
                    return point.getTransitionType() != pointMax.getTransitionType() ? (point.getTransitionType() < pointMax.getTransitionType() ? -1 : 1) : 0;
                }
            case 2:
                // Kinds 2 and 3 both pass the two titles to the same helper, so they give the same
                // order.
                return com.bumptech.glide.d_2.s(((Word) _self).title, ((Word) other).title);
            case 3:
                return com.bumptech.glide.d_2.s(((Word) _self).title, ((Word) other).title);
            case 4:
                return ((String) _self).compareTo((String) other);
            case 5:
                int[] path = (int[]) _self;
                int[] path2 = (int[]) other;
                // Ascending by the first element only; the other elements are ignored, so arrays
                // with the same first value compare as 0.
                return path[0] - path2[0];
            case 6:
                RankedPair left = (RankedPair) _self;
                RankedPair right = (RankedPair) other;

                // Ranks sort descending: first by the rank of first, then by the rank of second.
                // Pairs with equal ranks compare as 0 only when equal; otherwise the larger
                // hashCode comes first.
                return RankedPair.rankOf(left.first) != RankedPair.rankOf(right.first) ? (RankedPair.rankOf(left.first) > RankedPair.rankOf(right.first) ? -1 : 1) : (RankedPair.rankOf(left.second) != RankedPair.rankOf(right.second) ? (RankedPair.rankOf(left.second) > RankedPair.rankOf(right.second) ? -1 : 1) : (left.equals(right) ? 0 : (left.hashCode() > right.hashCode() ? -1 : 1)));
            case 7:
                IndexedEntry a = (IndexedEntry) _self;
                IndexedEntry b = (IndexedEntry) other;
                // Ascending by index, so an entry at index 2 comes before one at index 5.
                return a.index - b.index;
            case 8:
                OrderedItem a2 = (OrderedItem) _self;
                return a2.compareWith((OrderedItem) other);
            case 9:
                // Products listed here sort in this order, all others after them.
                Integer _i = CollectionUtils.asList(new String[]{"com.ou.speedword.member7", "com.ou.speedword.member8",
                        "com.ou.speedword.member9", "com.ou.speedword.member10"}).indexOf(((ProductInfo) _self).getProductId());
                // A product ID that is not in the list gets Integer.MAX_VALUE. For example, the
                // second listed ID gets index 1, while an unlisted ID gets MAX_VALUE.
                _i = _i < 0 ? Integer.MAX_VALUE : _i;
                Integer _iOther = CollectionUtils.asList(new String[]{"com.ou.speedword.member7", "com.ou.speedword.member8",
                        "com.ou.speedword.member9", "com.ou.speedword.member10"}).indexOf(((ProductInfo) other).getProductId());
                _iOther = _iOther < 0 ? Integer.MAX_VALUE : _iOther;
                return com.bumptech.glide.d_2.s(_i, _iOther);
            case 10:
                return com.bumptech.glide.d_2.s(((ProductInfo) _self).getProductId(), ((ProductInfo) other).getProductId());
            case 11:
                RowEntry af = (RowEntry) _self;
                RowEntry bf = (RowEntry) other;
                // Ascending by position, taken as a difference of the two values.
                return af.position - bf.position;
            case 12:
                return com.bumptech.glide.d_2.s(((Word) _self).wordId, ((Word) other).wordId);
            case 13:
                // This ordering always fails.
                if (_self == null) {
                    other.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            case 14:
                return ((String) _self).compareTo((String) other);
            // Every kind code not matched above, including negative ones, sorts entries ascending
            // by priority.
            default:
                PriorityEntry a6 = (PriorityEntry) _self;
                PriorityEntry b6 = (PriorityEntry) other;
                return a6.priority - b6.priority;
        }
    }
}
