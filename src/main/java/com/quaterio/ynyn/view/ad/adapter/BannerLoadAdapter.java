/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.quaterio.ynyn.view.ad.adapter;

public class BannerLoadAdapter {
}
