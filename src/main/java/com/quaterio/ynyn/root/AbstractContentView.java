package com.quaterio.ynyn.root;

/**
 * View contract of a screen that receives one kind of loaded content.
 *
 * @param <T> type of the content the presenter hands over
 */
public interface AbstractContentView<T> extends AbstractView {
    /**
     * Receives the loaded content. Does nothing unless the screen overrides it.
     */
    default void onDataLoad(T data) {
    }
}
