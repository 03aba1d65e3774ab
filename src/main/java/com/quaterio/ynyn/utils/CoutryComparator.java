package com.quaterio.ynyn.utils;

import com.quaterio.ynyn.bean.Country;

import java.util.Comparator;

/**
 * Orders countries by their pinyin initial, the letter the chooser groups and indexes them by.
 */
public class CoutryComparator implements Comparator<Country> {
    @Override
    public int compare(Country o1, Country o2) {
        return o1.getPinyin().compareTo(o2.getPinyin());
    }
}
