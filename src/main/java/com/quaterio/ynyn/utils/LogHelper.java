package com.quaterio.ynyn.utils;

/**
 * Common parent of the MVP contracts ({@code root/AbstractView} and {@code root/AbstractPresenter}).
 * The code calls no logging member through it; screens and presenters log with
 * {@link com.quaterio.ynyn.app.MyLog} or {@link android.util.Log} directly.
 */
public interface LogHelper {
}
