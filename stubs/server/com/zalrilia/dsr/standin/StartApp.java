// The app's start command (README.md): the server stand-in on localhost and the app under
// Robolectric, its Android host here. Run with: mvn -q test -Dtest=StartApp
package com.zalrilia.dsr.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrilia.dsr.LoginActivity;
import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.SplashActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from SplashActivity, grants the storage permissions as a user would, signs in as
 * the admin user and prints what each screen shows, up to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Server stand-in at " + StandInServer.start().baseUrl());
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        print("Splash", splash);
        grantPermissions(splash);
        LoginActivity login = next(splash, LoginActivity.class);
        print("Sign-in", login);
        signIn(login, "admin", "admin123");
        print("Main screen", next(login, MainActivity.class));
    }

    /**
     * Runs the main looper until the condition holds; answers from the server arrive on OkHttp's
     * threads and are posted to it.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets SplashActivity's 1.5 s pass, then answers its permission request, if it made one.
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return; // granted before
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void grantPermissions(Activity activity) {
        answerPermissions(activity, true);
    }

    /**
     * The activity that `from` starts, once it has started one.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        // The permission request is an intent too; it names no component.
        waitFor(() -> {
            while (started[0] == null && shadowOf(from).peekNextStartedActivity() != null) {
                Intent intent = shadowOf(from).getNextStartedActivity();
                started[0] = intent.getComponent() == null ? null : intent;
            }
            return started[0] != null;
        });
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("Started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    public static void signIn(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.userName)).setText(userName);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.signIn).performClick();
    }

    /**
     * Prints the screen's title and texts, and those of the dialog it shows.
     */
    public static void print(String screen, Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder("== " + screen + ": " + activity.getTitle() + "\n");
        texts(activity.getWindow().getDecorView(), shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shown.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), shown);
        }
        System.out.print(shown);
    }

    private static void texts(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            shown.append("  [").append(((TextView) view).getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
