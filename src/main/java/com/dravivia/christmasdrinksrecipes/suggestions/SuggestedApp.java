package com.dravivia.christmasdrinksrecipes.suggestions;

/**
 * Drawer entry for another app; appUrl is its store page.
 */
public class SuggestedApp extends DrawerItem {
    public String iconUrl;
    public String appId;
    public String appUrl;

    /**
     * name is the field inherited from DrawerItem; the other three belong to this entry.
     */
    public SuggestedApp(String name, String iconUrl, String appId, String appUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.appId = appId;
        this.appUrl = appUrl;
    }
}
