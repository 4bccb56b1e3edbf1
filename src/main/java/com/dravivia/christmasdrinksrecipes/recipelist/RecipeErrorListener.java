/*
 * Handles a failed recipe request from Volley. It posts ErrorUiRunnable to the UI thread, then,
 * unless the activity is finishing, shows a timeout or no-connection dialog and logs the error.
 */
package com.dravivia.christmasdrinksrecipes.recipelist;

import android.util.Log;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.dravivia.christmasdrinksrecipes.util.DialogUtils;

class RecipeErrorListener implements Response.ErrorListener {

	final RecipeListAdapter owner;

	RecipeErrorListener(RecipeListAdapter _owner) {
		owner = _owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Posted before the finishing check, so it is queued even when no dialog follows.
		owner.activity.runOnUiThread(new ErrorUiRunnable(this));
		if (!owner.activity.isFinishing()) {

			if(error instanceof TimeoutError){
				DialogUtils.showTimeoutDialog(owner.activity, owner.dialogClickListener);
			}
			else if(error instanceof NoConnectionError){
				DialogUtils.showNetworkErrorDialog(owner.activity, owner.dialogClickListener);
			}
			// Other error types get no dialog; they are only logged.
			Log.e("Response_Error", error.toString());
		}
	}
}
