/* Stand-in for the BGARefreshLayout library (cn.bingoogolapple.refreshlayout), which no registry
 * here serves: its normal refresh view holder (the texts of the header and footer), under the
 * shrunk name the code uses. */
package O0;

import android.content.Context;

public class a_2 {
    public final Context context;
    /** Header text while pulling down. */
    public String n = "Pull down to refresh";
    /** Header text once far enough to refresh on release. */
    public String o = "Release to refresh";
    /** Header text while refreshing. */
    public String p = "Refreshing...";
    /** Footer text while loading more. */
    public String f = "Loading...";

    public a_2(Context context) {
        this.context = context;
    }
}
