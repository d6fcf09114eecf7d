/*
 * Signs the user in and hands over to the main screen. A tap on the button reads both fields,
 * packs them into a LoginRequest and sends it through ServerCalls.LogIn, and the callback chooses
 * what follows. On success the token, name, password, user id and full name go to SharedPref, the
 * role goes into the shared AppController, and MainActivity replaces this screen. On a rejected
 * login or a failed request the button is enabled again and a toast shows the reason.
 */
package com.zalrilia.dsr;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrilia.dsr.Models.LoginRequest;
import com.zalrilia.dsr.Models.LoginResponse;
import com.zalrilia.dsr.utils.ServerCalls;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText userName = findViewById(R.id.userName);
        EditText password = findViewById(R.id.password);
        Button signIn = findViewById(R.id.signIn);

        signIn.setOnClickListener(v -> {
            String user = userName.getText().toString();
            String pass = password.getText().toString();
            LoginRequest request = new LoginRequest();
            request.setUserName(user);
            request.setPassword(pass);
            // Disabled before the request goes out, so repeated taps while it is pending cannot
            // send duplicate logins; both failure callbacks enable it again.
            signIn.setEnabled(false);
            ServerCalls.getInstance().LogIn(request, new ServerCalls.OnLoginResult() {
                @Override
                public void onLoggedIn(LoginResponse response) {
                    new SharedPref(getApplicationContext()).SaveCredentials(response.getToken(),
                            user, pass, response.getUser().getId(),
                            response.getUser().getFullName());
                    // Stored before MainActivity starts, because AppController.checkRole reads
                    // this value and compares it with "Admin", ignoring case.
                    AppController.getInstance().UserRole = response.getUserrole();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes the login screen from the task, so Back from MainActivity
                    // does not lead back to it.
                    finish();
                }

                @Override
                public void onLoginFailed() {
                    signIn.setEnabled(true);
                    Toast.makeText(LoginActivity.this, "Invalid user name or password", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onRequestFailed(int responseCode, String message) {
                    signIn.setEnabled(true);
                    Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        });
    }
}
