/*
 * Turns touch gestures on the drawer's RecyclerView into item events: a single tap is reported as
 * handled, and a long press is mapped to the child under the finger and passed to the item
 * callback with its position.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DrawerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentDrawer.ItemClickCallback listener;
    final FragmentDrawer.RecyclerItemClickListener drawer;
    final RecyclerView recyclerView;

    DrawerGestureListener(FragmentDrawer.RecyclerItemClickListener drawerTouchListener, RecyclerView recyclerView, FragmentDrawer.ItemClickCallback listener) {
        this.drawer = drawerTouchListener;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true marks the tap as consumed so the detector reports it; the item itself is
        // not looked up here.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        // Returns null when the press lands on empty space between or after items, in which case
        // nothing is reported.
        View view = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (view != null && this.listener != null) {
            // The callback may be null, so long presses are dropped when no listener was supplied.
            this.listener.onItemLongClick(view, this.recyclerView.getChildPosition(view));
        }
    }
}
