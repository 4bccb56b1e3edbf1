package com.dravivia.christmasdrinksrecipes.recipelist;

import android.util.Log;

import c.a.a.n;
import c.a.a.t;
import c.a.a.x;
import c.a.a.y;

import com.dravivia.christmasdrinksrecipes.util.DialogUtils;

/**
 * Error callback for the recipe-detail request; reports failures to the user only while the
 * activity is still alive.
 */
class RecipeErrorListener implements t.a_2 {

	final RecipeListAdapter owner;

	RecipeErrorListener(RecipeListAdapter _owner) {
		owner = _owner;
	}

	@Override
	public void a(y error) {
		// Runs before the finishing check, so the progress UI is reset even when no dialog will be
		// shown.
		owner.activity.runOnUiThread(new ErrorUiRunnable(this));
		if (!owner.activity.isFinishing()) {

			if(error instanceof x){
				DialogUtils.showTimeoutDialog(owner.activity, owner.dialogClickListener);
			}
			else if(error instanceof n){
				DialogUtils.showNetworkErrorDialog(owner.activity, owner.dialogClickListener);
			}
			// Other error types show no dialog and are only logged.
			Log.e("Response_Error", error.toString());
		}
	}
}
