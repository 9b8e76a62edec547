// Stand-in for the Android support library's RecyclerView: a scrolling GridView whose cells the
// Adapter fills, in as many columns as the layout manager gives. Item touch listeners see every
// touch event first; one that takes an event stops it there, and the grid's own touch is cancelled.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends GridView {
    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty body in this stub. In the support library, this flag lets RecyclerView skip some
     * layout work when adapter changes can't change its size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Ignored here. The support library keeps this many off-screen views before recycling them.
     */
    public void setItemViewCacheSize(int size) {
    }

    /**
     * Only the span count is used here: the orientation is ignored, and only
     * StaggeredGridLayoutManager is accepted. The support library takes any LayoutManager and lays
     * out its own way.
     */
    public void setLayoutManager(StaggeredGridLayoutManager layout) {
        setNumColumns(layout.spanCount);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(final Adapter adapter) {
        final Map<View, ViewHolder> holders = new HashMap<>();
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = convertView == null ? adapter.onCreateViewHolder(parent, 0) : holders.get(convertView);
                holders.put(holder.itemView, holder);
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    public View findChildViewUnder(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        return position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
    }

    public int getChildAdapterPosition(View child) {
        return getPositionForView(child);
    }

    /**
     * This stub has only onInterceptTouchEvent. The support library's interface also has
     * onTouchEvent and onRequestDisallowInterceptTouchEvent.
     */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
