package com.dravivia.christmasdrinksrecipes.recipelist;

import android.view.View;

/**
 * Hides the selected cell's progress bar after a failed request.
 */
class ErrorUiRunnable implements Runnable {

	final RecipeErrorListener listener;

	ErrorUiRunnable(RecipeErrorListener _listener) {
		listener = _listener;
	}

	@Override
	public void run() {
		// The holder is read when this runs, so it hides the bar of whichever cell is selected
		// then.
		listener.owner.selectedHolder.progressBar.setVisibility(View.GONE);
	}
}
