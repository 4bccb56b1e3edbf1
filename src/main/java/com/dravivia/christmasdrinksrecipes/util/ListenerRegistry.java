/*
 * Keeps one shared map from string keys to lists of Runnable listeners, and every access goes
 * through synchronized methods on that instance.
 */
package com.dravivia.christmasdrinksrecipes.util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Convenience class to easily update something from anywhere
 */
public class ListenerRegistry {

    private static ListenerRegistry instance;

    private HashMap<String, ArrayList<Runnable>> listeners = new HashMap<>();

    private ListenerRegistry() {}

    public synchronized static ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    public synchronized void addListener(String key, Runnable listener) {
        // A key's list is created on its first add and is kept even after it becomes empty.
        ArrayList<Runnable> listenerList = listeners.get(key);
        if (listenerList == null) {
            listenerList = new ArrayList<>();
            listeners.put(key, listenerList);
        }

        // The same listener, compared by equals, is added at most once per key.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    public synchronized void removeListener(String key, Runnable listener) {
        ArrayList<Runnable> listenerList = listeners.get(key);
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }
}
