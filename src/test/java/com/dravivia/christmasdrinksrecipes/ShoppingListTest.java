/*
 * Seeds the shared shopping list with two recipes and saves it. Then it opens the drawer's
 * Shopping list entry at position 3 in MainActivity. It checks that ticking an item and removing a
 * recipe are each written back to storage, reading them through a fresh ShoppingListStore.
 */
package com.dravivia.christmasdrinksrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.christmasdrinksrecipes.activity.MainActivity;
import com.dravivia.christmasdrinksrecipes.model.ShoppingListStore;

import org.junit.Test;

public class ShoppingListTest extends AppTest {

    @Test
    public void drawerShoppingListTogglesPurchasedAndRemovesRecipes() {
        ShoppingListStore store = MyApplication.getInstance().shoppingList;
        // Two items with recipe id 5 form one group, Hot Cocoa for 2 servings, and recipe 3 forms
        // a second. Each group heading shows as name - Servings:N.
        store.addItem(5, "2 cups milk", "Hot Cocoa", 2);
        store.addItem(5, "3 tbsp cocoa", "Hot Cocoa", 2);
        store.addItem(3, "1 litre ginger ale", "Cranberry Punch", 12);
        store.saveShoppingList();

        MainActivity activity = startMain().get();
        tap((RecyclerView) activity.findViewById(R.id.mainRecycleView), 3);
        assertEquals("Shopping list", activity.getSupportActionBar().getTitle());
        View screen = activity.findViewById(R.id.container_body);
        assertNotNull(findText(screen, "Hot Cocoa - Servings:2"));
        assertNotNull(findText(screen, "Cranberry Punch - Servings:12"));

        CheckBox cocoa = (CheckBox) findText(screen, "3 tbsp cocoa");
        assertFalse(cocoa.isChecked());
        cocoa.performClick();
        ShoppingListStore saved = new ShoppingListStore();
        saved.loadShoppingList();
        // Group 0 is Hot Cocoa, and item 1 is its second line, 3 tbsp cocoa, now saved as
        // purchased.
        assertTrue(saved.items.get(0).items.get(1).purchased);

        ((View) findText(screen, "Remove")).performClick();
        // The Remove clicked belongs to Hot Cocoa. Only Cranberry Punch is left saved, and the Hot
        // Cocoa heading is gone from the screen.
        saved.loadShoppingList();
        assertEquals(1, saved.items.size());
        assertEquals("Cranberry Punch", saved.items.get(0).name);
        assertNull(findText(screen, "Hot Cocoa - Servings:2"));
    }
}
