/*
 * Builds a navigation drawer with three lists: fixed main entries, one support entry, and
 * suggested apps from SuggestedAppsLoader. onCreate fills the item lists and registers a refresh
 * runnable with ListenerRegistry. onCreateView inflates the layout, and bindViews gives each
 * RecyclerView an adapter, a layout manager and a tap listener. The host must then call
 * setupDrawer with its DrawerLayout and toolbar, which installs the toggle and posts a
 * DrawerUpdateRunnable. Taps on each list go through RecyclerItemClickListener to a callback
 * object for that list, and setListener stores the DrawerItemSelectedListener in a package-private
 * field.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.suggestions.DrawerItem;
import com.dravivia.christmasdrinksrecipes.suggestions.NavigationItem;
import com.dravivia.christmasdrinksrecipes.suggestions.SuggestedApp;
import com.dravivia.christmasdrinksrecipes.suggestions.SuggestedAppsLoader;
import com.dravivia.christmasdrinksrecipes.recipelist.adapters.DrawerMenuAdapter;
import com.dravivia.christmasdrinksrecipes.recipelist.adapters.SuggestedAppsAdapter;
import com.dravivia.christmasdrinksrecipes.util.ListenerRegistry;

import java.util.ArrayList;
import java.util.List;

public class FragmentDrawer extends Fragment {


    private RecyclerView mainRecycler;
    /**
     * Package-private and filled by populateItems; the adapter keeps this exact list reference.
     */
    List<NavigationItem> mainItems;
    private DrawerMenuAdapter mainAdapter;

    private RecyclerView supportRecycler;
    List<NavigationItem> supportItems;
    private DrawerMenuAdapter supportAdapter;

    private RecyclerView suggestedAppsRecycler;
    List<SuggestedApp> suggestedAppItems;
    SuggestedAppsAdapter suggestedAppsAdapter;

    /**
     * Null until setupDrawer creates it.
     */
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    /**
     * Looked up by setupDrawer in the host activity's layout, not in this fragment's view.
     */
    View anchorView;
    /**
     * Null until setListener is called.
     */
    DrawerItemSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {

        // Uses the same key and the same refreshRunnable instance that onCreate registered.
        ListenerRegistry.getInstance().removeListener("Notification_SuggestionEntriesUpdatedInPreferences", refreshRunnable);

        super.onDestroy();
    }

    /**
     * Needs the fragment attached, because getActivity() is used both to find the anchor view and
     * to build the toggle.
     */
    public void setupDrawer(int anchorResid, DrawerLayout layout, Toolbar toolbar) {
        anchorView = getActivity().findViewById(anchorResid);
        drawerLayout = layout;
        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // setDrawerListener keeps a single listener, so this replaces any listener set earlier,
        // and the toggle receives open, close and slide events.
        drawerLayout.setDrawerListener(drawerToggle);
        // Posting defers the DrawerUpdateRunnable until the layout's message queue runs it, after
        // the current work on the UI thread.
        drawerLayout.post(new DrawerUpdateRunnable(this));
    }

    /**
     * The per-list listeners implement this; RecyclerItemClickListener calls onItemClick with the
     * tapped row view and its adapter position.
     */
    public interface ItemClickCallback {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    public void setListener(DrawerItemSelectedListener _listener) {
        listener = _listener;
    }

    public interface DrawerItemSelectedListener {
        void onDrawerItemSelected(DrawerItemType type, DrawerItem item);
    }

    /**
     * One value for each of the three drawer lists.
     */
    public enum DrawerItemType {
        Main,
        Support,
        SuggestedApp
    }

    /**
     * The item lists must already be filled by populateItems, which runs in onCreate(); adapters created
     * with null lists fail on getItemCount.
     */
    public void bindViews(View view) {
        mainRecycler = view.findViewById(R.id.mainRecycleView);
        mainAdapter = new DrawerMenuAdapter(getActivity(), mainItems);
        mainRecycler.setAdapter(mainAdapter);
        mainRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each list gets its own touch listener, which wraps the callback for that list.
        mainRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mainRecycler, new MainDrawerItemListener(this)));


        supportRecycler = view.findViewById(R.id.supportRecycleView);
        supportAdapter = new DrawerMenuAdapter(getActivity(), supportItems);
        supportRecycler.setAdapter(supportAdapter);
        supportRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        supportRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), supportRecycler, new SupportDrawerItemListener(this)));


        suggestedAppsRecycler = view.findViewById(R.id.suggestedAppsRecycleView);
        suggestedAppsAdapter = new SuggestedAppsAdapter(getActivity(), suggestedAppItems);
        suggestedAppsRecycler.setAdapter(suggestedAppsAdapter);
        // Two columns, so suggested apps appear as a grid, while the main and support lists use a
        // single column.
        suggestedAppsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        suggestedAppsRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), suggestedAppsRecycler, new SuggestedDrawerItemListener(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so the lists exist by the time bindViews builds adapters from
        // them.
        populateItems();

        // Refreshes the suggested apps when the stored entries change; removed again in onDestroy().
        ListenerRegistry.getInstance().addListener("Notification_SuggestionEntriesUpdatedInPreferences", refreshRunnable);
    }

    /**
     * Created when the fragment is constructed, before onCreate, so the instance added in onCreate
     * is the same one removed in onDestroy.
     */
    private Runnable refreshRunnable = new RefreshDrawerRunnable(this);

    /**
     * Replaces all three lists with new objects and needs the fragment attached for getString.
     * Calling it after bindViews does not change what the adapters show, because they still hold
     * the old lists.
     */
    public void populateItems() {
        mainItems = new ArrayList<NavigationItem>();
        mainItems.add(new NavigationItem(getString(R.string.nav_item_home), R.mipmap.ic_launcher));
        mainItems.add(new NavigationItem(getString(R.string.nav_item_favorites), R.drawable.ic_favorite));
        mainItems.add(new NavigationItem(getString(R.string.nav_item_settings), R.drawable.ic_settings));
        mainItems.add(new NavigationItem(getString(R.string.shopping_list), R.drawable.ic_shoping_cart));

        supportItems = new ArrayList<NavigationItem>();
        supportItems.add(new NavigationItem(getString(R.string.nav_item_support_stars), R.drawable.ic_1star));

        suggestedAppItems = SuggestedAppsLoader.getInstance().loadSuggestedApps();
    }


    /**
     * Watches touches on a RecyclerView without consuming them and reports a completed tap on a
     * row to the callback. The GestureDetector decides whether an event finishes a gesture.
     */
    static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ItemClickCallback itemClickListener;

        public RecyclerItemClickListener(Context context, RecyclerView rv, ItemClickCallback listener) {

            this.itemClickListener = listener;

            // The gesture listener receives this object, the RecyclerView and the callback.
            gestureDetector = new GestureDetector(context, new DrawerGestureListener(this, rv, listener));

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

            // Null when the touch falls between rows or outside every child; in that case nothing
            // is reported.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

            // Because of short-circuiting, the detector is fed only events that land over a row,
            // and onItemClick fires only when it returns true for this event.
            if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
                itemClickListener.onItemClick(childView, recyclerView.getChildPosition(childView));
            }

            // Never intercepts, so the RecyclerView keeps scrolling and the rows still receive
            // their own touches.
            return false;

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }


        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }


    }

}
