// Stand-in for the Android support library's StaggeredGridLayoutManager: it only carries the
// column count that RecyclerView lays its grid out in.
package android.support.v7.widget;

public class StaggeredGridLayoutManager {
    public static final int VERTICAL = 1;
    final int spanCount;

    /**
     * Orientation is ignored here; the library's manager keeps it.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
    }
}
