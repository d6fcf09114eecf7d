/*
 * Holds one calendar entry as an android.icu LocaleData paired with a visibility flag, each read
 * and replaced through its own getter and setter.
 */
package com.zalrilia.dsr.Models.calender;

import android.icu.util.LocaleData;

public class CalenderItem {

    LocaleData localeData;
    boolean visibility;

    public CalenderItem(LocaleData localeData, boolean visibility) {
        this.localeData = localeData;
        this.visibility = visibility;
    }

    public LocaleData getLocaleData() {
        return localeData;
    }

    public void setLocaleData(LocaleData localeData) {
        this.localeData = localeData;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
