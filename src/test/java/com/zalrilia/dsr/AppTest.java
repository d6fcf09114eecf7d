package com.zalrilia.dsr;

import static com.zalrilia.dsr.standin.StartApp.next;
import static com.zalrilia.dsr.standin.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalrilia.dsr.standin.StandInServer;
import com.zalrilia.dsr.standin.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app from SplashActivity against the server stand-in, as StartApp does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    protected SplashActivity splash() {
        return Robolectric.setupActivity(SplashActivity.class);
    }

    protected LoginActivity loginScreen() {
        SplashActivity splash = splash();
        StartApp.grantPermissions(splash);
        return next(splash, LoginActivity.class);
    }

    protected MainActivity signIn(String userName, String password) {
        LoginActivity login = loginScreen();
        StartApp.signIn(login, userName, password);
        return next(login, MainActivity.class);
    }

    protected MainActivity signInAsAdmin() {
        return signIn("admin", "admin123");
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected <T extends Fragment> T open(MainActivity main, int menuItem, Class<T> type) {
        shadowOf(main).clickMenuItem(menuItem);
        return shown(main, type);
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The showing dialog whose view holds the text, once there is one.
     */
    protected Dialog waitForDialog(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The addresses queued in DownloadManager.
     */
    protected static List<String> downloads(Context context) {
        List<String> uris = new ArrayList<>();
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                uris.add(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
            }
        }
        return uris;
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
