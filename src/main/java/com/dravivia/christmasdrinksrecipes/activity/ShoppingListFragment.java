/*
 * Builds its view in code: a ScrollView holding one vertical LinearLayout that showItems refills
 * from the shared ShoppingListStore. Each checkbox and Remove button carries its ShoppingRecipe as
 * view tag and has this fragment as click listener, so onClick finds the recipe from the tag,
 * changes the store and writes it out after each click.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.R;
import com.dravivia.christmasdrinksrecipes.model.ShoppingItem;
import com.dravivia.christmasdrinksrecipes.model.ShoppingListStore;
import com.dravivia.christmasdrinksrecipes.model.ShoppingRecipe;

/**
 * The saved shopping list: each recipe with its items, ticked when purchased, and a Remove button.
 * Every change is saved at once.
 */
public class ShoppingListFragment extends Fragment implements View.OnClickListener {
    private LinearLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(16, 16, 16, 16);
        scrollView.addView(layout);
        showItems();
        return scrollView;
    }

    private void showItems() {
        // Clearing first lets showItems run again after a removal without duplicating rows.
        layout.removeAllViews();
        for (ShoppingRecipe recipe : MyApplication.getInstance().shoppingList.items) {
            TextView title = new TextView(getActivity());
            title.setText(recipe.name + " - " + getString(R.string.servings) + ":" + recipe.servings);
            layout.addView(title);
            for (ShoppingItem item : recipe.items) {
                CheckBox checkBox = new CheckBox(getActivity());
                checkBox.setText(item.text);
                // The ticked state is read from the stored item, not kept by the view.
                checkBox.setChecked(item.purchased);
                // The tag is the recipe, not the item; onClick names the item by recipe id and the
                // checkbox text.
                checkBox.setTag(recipe);
                checkBox.setOnClickListener(this);
                layout.addView(checkBox);
            }
            Button remove = new Button(getActivity());
            remove.setText(R.string.remove);
            remove.setTag(recipe);
            remove.setOnClickListener(this);
            layout.addView(remove);
        }
    }

    /**
     * A CheckBox toggles its item as purchased; the Remove button drops the whole recipe.
     */
    @Override
    public void onClick(View v) {
        ShoppingListStore store = MyApplication.getInstance().shoppingList;
        ShoppingRecipe recipe = (ShoppingRecipe) v.getTag();
        // Only checkboxes and Remove buttons get this listener, so any view that is not a CheckBox
        // is a Remove button.
        if (v instanceof CheckBox) {
            // The checkbox has already flipped its own check mark, so only the store is updated,
            // with no rebuild.
            store.togglePurchased(recipe.id, ((CheckBox) v).getText().toString());
        } else {
            store.removeRecipe(recipe.id);
            // A removal drops rows, so the layout is rebuilt from the store.
            showItems();
        }
        store.saveShoppingList();
    }
}
