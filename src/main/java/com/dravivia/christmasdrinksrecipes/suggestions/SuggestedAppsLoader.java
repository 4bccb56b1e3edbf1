/*
 * Builds the list of suggested apps from a bundled JSON asset. Each entry's name, id and icon
 * address are read, and a store page link is formed from the id. A shared instance is created
 * lazily on the application context.
 */
package com.dravivia.christmasdrinksrecipes.suggestions;

import android.content.Context;

import com.dravivia.christmasdrinksrecipes.MyApplication;
import com.dravivia.christmasdrinksrecipes.util.AssetReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SuggestedAppsLoader {

    private static SuggestedAppsLoader instance;
    private Context context = null;

    public SuggestedAppsLoader(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls create one shared instance.
     */
    public synchronized static SuggestedAppsLoader getInstance() {
        if (instance == null) {
            instance = new SuggestedAppsLoader(MyApplication.getInstance());
        }
        return instance;
    }

    public List<SuggestedApp> loadSuggestedApps() {
        List<SuggestedApp> result = new ArrayList<SuggestedApp>();

        String jsonStr = AssetReader.readAssetText("suggestedApps.json");

        try {

            JSONObject jso = new JSONObject(jsonStr);
            JSONArray jsoApps = jso.getJSONArray("SuggestedApps");

            for (int i = 0; i < jsoApps.length(); i++) {
                JSONObject jsoApp = jsoApps.getJSONObject(i);

                // Get JSON text
                String appName = jsoApp.getString("s_appname");
                String appId = jsoApp.getString("s_appid");
                String appIconUrl = jsoApp.getString("s_appicon_address");
                String appUrl = "https://play.google.com/store/apps/details?id="+appId;

                result.add(new SuggestedApp(appName, appIconUrl, appId, appUrl));
            }
        } catch (Exception e) {
            // Any failure stops the loop, but apps added before it are kept and returned, so the
            // result is never null.
            e.printStackTrace();
        }

        return result;
    }
}
