package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap on a grid cell into onItemClick and a long press into onLongItemClick, each with the
 * cell's adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the up event that ends a tap, which is
                // what counts as a click below.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long presses go through the detector's callback, not through the return value of
                // onInterceptTouchEvent.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mListener != null) {
                    mListener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    /**
     * Every touch event passes through the gesture detector; only a completed tap on a cell is
     * taken, so scrolling still reaches the grid.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The && chain short-circuits, so the detector sees only events over a cell while a
        // listener is set.
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
            // Taking the event stops it here; the grid's own touch handling does not get it.
            return true;
        }
        // Anything but a completed tap reaches the grid, so scrolling still works.
        return false;
    }
}
