/*
 * Drives the app under Robolectric from the splash and sign-in screens to the main screen and back
 * out, against the server object the base class holds. Each test first sets up one starting state:
 * no saved sign-in, credentials written into SharedPref, a different app version on the server, no
 * active network, or refused permissions. It then follows the next activity with next(), or waits
 * for a toast or dialog with a given text. A saved sign-in is set up by writing credentials from
 * one splash and then starting a second splash, which reads them.
 */
package com.zalrilia.dsr;

import static com.zalrilia.dsr.standin.StartApp.next;
import static com.zalrilia.dsr.standin.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;

import com.zalrilia.dsr.fragment.DashboardFragment;
import com.zalrilia.dsr.fragment.WebviewFragment;
import com.zalrilia.dsr.standin.StartApp;

import java.util.List;

import org.junit.Test;

/**
 * The start, sign-in, the main screen and sign-out.
 */
public class StartTest extends AppTest {

    @Test
    public void startWithoutSavedSignInOpensSignIn() {
        // With nothing saved, the first screen is the sign-in screen, and the app's link must
        // point at the base URL of the server this test class runs.
        LoginActivity login = loginScreen();
        assertFalse(login.isFinishing());
        assertTrue(AppController.getInstance().hasInternetAccess);
        assertEquals(server.baseUrl(), AppController.Link);
    }

    @Test
    public void signInSavesTheAnswerAndOpensMainScreen() {
        MainActivity main = signIn("staff", "staff123");
        SharedPref pref = new SharedPref(main);
        assertTrue(pref.CheckLoggedIn());
        assertEquals("2", pref.GetserverID());
        assertEquals("Bilal Staff", pref.GetFirstName());
        // The token must be longer than the seven characters of "bearer " plus ten, so an empty or
        // very short saved token fails this check.
        assertTrue(pref.GetToken().length() > "bearer ".length() + 10);
        assertEquals("Staff", AppController.getInstance().UserRole);
        // A Staff role makes checkRole() false; the admin sign-in below makes it true.
        assertFalse(AppController.getInstance().checkRole());
        shown(main, DashboardFragment.class);
    }

    @Test
    public void savedSignInSignsInAgain() {
        SplashActivity splash = splash();
        // The first splash only supplies a context for writing the credentials; the second splash
        // starts with them already saved.
        new SharedPref(splash).SaveCredentials("old-token", "admin", "admin123", "1", "Ayesha Admin");
        splash = splash();
        StartApp.grantPermissions(splash);
        MainActivity main = next(splash, MainActivity.class);
        String token = new SharedPref(main).GetToken();
        // A token that no longer ends with the saved one shows that the app signed in again with
        // the saved name and password instead of reusing the old token.
        assertFalse(token.endsWith("old-token"));
        assertTrue(AppController.getInstance().checkRole());
    }

    @Test
    public void refusedSavedSignInOpensSignIn() {
        SplashActivity splash = splash();
        // The saved password differs from the admin's real one, so the server refuses the repeated
        // sign-in and the app falls back to the sign-in screen.
        new SharedPref(splash).SaveCredentials("old-token", "admin", "changed", "1", "Ayesha Admin");
        splash = splash();
        StartApp.grantPermissions(splash);
        next(splash, LoginActivity.class);
    }

    @Test
    public void refusedSignInSaysSoAndStays() {
        LoginActivity login = loginScreen();
        StartApp.signIn(login, "staff", "wrong");
        waitForToast("Invalid user name or password");
        assertFalse(login.isFinishing());
        assertFalse(new SharedPref(login).CheckLoggedIn());
    }

    @Test
    public void signOutForgetsTheSignIn() {
        MainActivity main = signInAsAdmin();
        shadowOf(main).clickMenuItem(R.id.nav_sign_out);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(new SharedPref(main).CheckLoggedIn());
    }

    @Test
    public void wingCardOpensWebViewAndBackStepsThroughItsPages() {
        MainActivity main = signInAsAdmin();
        main.findViewById(R.id.DrugControlWing).performClick();
        WebviewFragment web = shown(main, WebviewFragment.class);
        WebView webView = web.webView;
        assertEquals("https://tasks.example/", shadowOf(webView).getLastLoadedUrl());

        // Two history entries let the web view go back, so the first back press calls goBack once
        // instead of leaving the fragment.
        shadowOf(webView).pushEntryToHistory("https://tasks.example/");
        shadowOf(webView).pushEntryToHistory("https://tasks.example/list");
        main.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // The second back press leaves the web view for the dashboard and clears the fragment's
        // static reference.
        main.onBackPressed();
        shown(main, DashboardFragment.class);
        assertNull(WebviewFragment.webviewFragment);
    }

    @Test
    public void anotherVersionOffersTheUpdateDownload() {
        // A server version that differs from the app's own version triggers the update dialog; the
        // download URL carries that version in the file name.
        server.setAppVersion("2.0.0");
        SplashActivity splash = splash();
        StartApp.grantPermissions(splash);
        AlertDialog dialog = (AlertDialog) waitForDialog("Update Available!");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("https://updates.example/Upload/dsr(2.0.0).apk"), downloads(splash));
    }

    @Test
    public void noNetworkSaysSo() {
        SplashActivity splash = splash();
        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app find no connection, so it shows the dialog below
        // instead of going on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartApp.grantPermissions(splash);
        AlertDialog dialog = (AlertDialog) waitForDialog("No internet access, Please connect your internet and try again!");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionsWarnThenAskAgainOrClose() {
        SplashActivity splash = splash();
        // Refusing every permission shows the red Warning dialog; its positive button dismisses it
        // so the permissions can be asked for again, and its negative button closes the splash.
        StartApp.answerPermissions(splash, false);
        Dialog warning = waitForDialog("Warning");
        assertEquals(splash.getColor(R.color.red_800), ((TextView) warning.findViewById(R.id.title)).getCurrentTextColor());
        LottieAnimationView animation = warning.findViewById(R.id.animation);
        // The animation is loaded asynchronously, so the test waits for its composition before it
        // presses a button.
        waitFor(() -> animation.getComposition() != null);
        warning.findViewById(R.id.Positive).performClick();
        assertFalse(warning.isShowing());
        StartApp.answerPermissions(splash, false);
        waitForDialog("Warning").findViewById(R.id.Negative).performClick();
        assertTrue(splash.isFinishing());
    }
}
