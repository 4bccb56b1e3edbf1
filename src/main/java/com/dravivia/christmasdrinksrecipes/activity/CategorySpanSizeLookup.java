/*
 * Makes every grid cell take a single column, so each row of the category grid holds spanCount
 * items.
 */
package com.dravivia.christmasdrinksrecipes.activity;

import androidx.recyclerview.widget.GridLayoutManager;

class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CategoryFragment fragment;

    CategorySpanSizeLookup(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        // Every position returns 1; with spanCount 4 a row holds four categories, with 2 it holds
        // two.
        return 1;
    }
}
