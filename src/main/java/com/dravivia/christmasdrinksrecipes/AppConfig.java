package com.dravivia.christmasdrinksrecipes;

public class AppConfig {

    /**
     * Base address of the recipe server, ending in "/". A run on this machine points it at the
     * stand-in server.
     */
    public static String serverAddress = "https://recipes-server.example/";

    public static class Site {
        /**
         * RecipeDetailActivity.IMAGES_PATH spells this value out literally, so changing it here
         * leaves that path unchanged.
         */
        public static final String code = "allrecipes";
    }
}
