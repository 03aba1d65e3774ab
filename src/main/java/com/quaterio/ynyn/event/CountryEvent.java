package com.quaterio.ynyn.event;

import com.quaterio.ynyn.bean.Country;

/**
 * Carries the country picked in the country list.
 */
public class CountryEvent {

    private Country country;

    public CountryEvent(Country country) {
        this.country = country;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }
}
