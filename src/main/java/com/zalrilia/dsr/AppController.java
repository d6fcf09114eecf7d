package com.zalrilia.dsr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrilia.dsr.Models.MeetingModel;

import java.util.ArrayList;

/**
 * State the screens share, and the app's popup dialog.
 */
public class AppController {
    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    private static AppController instance;

    /**
     * Base address of every call but the version check; SplashActivity sets it from the server's
     * AppStatus answer.
     */
    public static String Link;
    /**
     * The meetings the month grid counts; each GridAdapter replaces it.
     */
    public static ArrayList<MeetingModel> MeetingsList = new ArrayList<>();

    /**
     * Set from the login response and held only in memory. checkRole() compares it ignoring case.
     */
    public String UserRole;
    /**
     * Simple class name of the fragment that MainActivity.open last showed. onBackPressed resets
     * it to null.
     */
    public String CurrentScreen;
    public String FilterType;
    public boolean hasInternetAccess;

    public static AppController getInstance() {
        if (instance == null) {
            instance = new AppController();
        }
        return instance;
    }

    /**
     * True for the role that sees every user's tasks.
     */
    public boolean checkRole() {
        // The constant comes first, so a null UserRole gives false instead of throwing.
        return "Admin".equalsIgnoreCase(UserRole);
    }

    public interface OnPopupResult {
        void onPositive();

        void onNegative();
    }

    /**
     * Shows the Lottie animation from assets, the title in titleColor and the message; each button
     * closes the dialog and calls its callback. negativeOnly hides the positive button.
     */
    public void PopupDialog(Context context, LayoutInflater inflater, String title, String message,
                            String positive, String negative, String animation, int titleColor,
                            int repeatCount, boolean negativeOnly, OnPopupResult result) {
        // Inflated with no parent because the dialog supplies the window.
        View view = inflater.inflate(R.layout.popup_dialog, null);
        LottieAnimationView animationView = view.findViewById(R.id.animation);
        animationView.setAnimation(animation);
        animationView.setRepeatCount(repeatCount);
        animationView.playAnimation();
        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        Button positiveButton = view.findViewById(R.id.Positive);
        Button negativeButton = view.findViewById(R.id.Negative);
        positiveButton.setText(positive);
        negativeButton.setText(negative);
        if (negativeOnly) {
            positiveButton.setVisibility(View.GONE);
        }

        // The dialog can't be cancelled, so Back or a tap outside can't close it. Only a button
        // ends it, and the negative one always stays visible.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        positiveButton.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs. A callback that opens another
            // dialog or leaves the screen therefore finds this one already closed.
            dialog.dismiss();
            result.onPositive();
        });
        negativeButton.setOnClickListener(v -> {
            dialog.dismiss();
            result.onNegative();
        });
        dialog.show();
    }
}
