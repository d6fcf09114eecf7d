/*
 * A SearchableSpinner that lets only one finger lift at a time through to the library's touch
 * handling, using a static flag shared by every instance. Parcelable is declared, but nothing is
 * written to the parcel.
 */
package com.zalrilia.dsr.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CustomSearchableSpinner extends SearchableSpinner implements Parcelable {
    /**
     * Static, so a lift passed on by one spinner blocks the next lift on any spinner until a
     * reset.
     */
    public static boolean isSpinnerDialogOpen = false;

    public CustomSearchableSpinner(@NonNull Context context) {
        super(context);
    }

    public CustomSearchableSpinner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchableSpinner(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Ignores a second tap while the search dialog is open; the flag resets after 500 ms
    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Events other than ACTION_UP never reach the library and are consumed by returning true.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            if (!isSpinnerDialogOpen) {
                isSpinnerDialogOpen = true;
                return super.onTouch(view, e);
            } else {
                isSpinnerDialogOpen = false;
            }
        }
        // A new Handler binds to the calling thread's looper, the UI thread for touch events; each
        // down, move or blocked lift schedules a reset 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSpinnerDialogOpen = false;
            }
        }, 500);
        return true;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

    }
}
