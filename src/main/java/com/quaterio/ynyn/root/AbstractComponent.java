package com.quaterio.ynyn.root;

/**
 * Common shape of the screens' Dagger components: one inject method for the screen type.
 */
public interface AbstractComponent<T> {
    void inject(T target);
}
