/*
 * Declares the calls that step a calendar back or forward a month.
 */
package com.zalrilia.dsr.Models.calender;

public interface CalenderUtils {

    void previousMonths();

    void nextMonth();

}
