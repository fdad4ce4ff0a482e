/* Stand-in for the BGARefreshLayout library (cn.bingoogolapple.refreshlayout), which no registry
 * here serves: its delegate interface, under the shrunk name the code uses. The layout calls f()
 * when a refresh begins and e() when loading more begins. */
package O0;

public interface e_2 {

    /** Loading more began; returns false when nothing is to be loaded (the footer is not shown). */
    boolean e();

    /** A refresh began. */
    void f();
}
