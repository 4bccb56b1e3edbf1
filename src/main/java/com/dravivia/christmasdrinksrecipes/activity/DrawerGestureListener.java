package com.dravivia.christmasdrinksrecipes.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Detects gestures on the drawer list; only long presses are turned into item callbacks here.
 */
class DrawerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentDrawer.ItemClickListener listener;
    final FragmentDrawer.DrawerTouchListener drawer;
    final RecyclerView recyclerView;

    DrawerGestureListener(FragmentDrawer.DrawerTouchListener drawerTouchListener, RecyclerView recyclerView, FragmentDrawer.ItemClickListener listener) {
        this.drawer = drawerTouchListener;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true marks a single tap as consumed by the detector.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        View view = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // A press outside any child, or with no listener set, is ignored.
        if (view != null && this.listener != null) {
            this.listener.onItemLongClick(view, this.recyclerView.getChildPosition(view));
        }
    }
}
