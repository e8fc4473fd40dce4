// Stand-in for a Flurry SDK internal: a provider that runs its tasks on its own serial executor (e) and hands
// each value it publishes (k) to the listeners subscribed with l.
package com.flurry.sdk;

import analytics.EventListener;
import analytics.NamedExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class p_2<T> extends NamedExecutor {
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public p_2(String name) {
        super(name);
    }

    public void k(T value) {
        for (EventListener listener : listeners) {
            listener.onEvent(value);
        }
    }

    public void l(EventListener listener) {
        listeners.add(listener);
    }
}
