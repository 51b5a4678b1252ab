/*
 * Signs a user in or up against AccountService and, on success, records the name and login flag in
 * SessionManager before restarting MainActivity on a fresh task. One click handler tells the three
 * actions apart by view id.
 */
package com.fenvonix.thewonderland.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fenvonix.thewonderland.R;
import com.fenvonix.thewonderland.modal.User;
import com.fenvonix.thewonderland.stub.AccountService;
import com.fenvonix.thewonderland.utils.Const;
import com.fenvonix.thewonderland.utils.SessionManager;

/**
 * Login, sign up and forgot password through the account service.
 */
public class LoginActivity extends AppCompatActivity {
    EditText edUsername;
    EditText edPassword;
    AccountService accountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        accountService = new AccountService(this);
    }

    /**
     * Order matters: forgot password is tested before the empty-field check, so it answers with
     * any password; the empty check then guards both login and sign up, and any remaining view id
     * registers. The username is trimmed, the password is not.
     */
    public void onViewClicked(View view) {
        String username = edUsername.getText().toString().trim();
        String password = edPassword.getText().toString();
        if (view.getId() == R.id.txt_forgotpassword) {
            toast(accountService.exists(username) ? "An account exists for " + username
                    : "No account for '" + username + "'");
        } else if (username.isEmpty() || password.isEmpty()) {
            toast("Enter username and password");
        } else if (view.getId() == R.id.btn_login) {
            if (accountService.login(username, password)) signIn(username);
            else toast("Wrong username or password");
        } else if (accountService.register(username, password)) {
            signIn(username);
        } else {
            toast("Username already exists");
        }
    }

    private void signIn(String username) {
        SessionManager sessionManager = new SessionManager(this);
        // Only the name is known here, so email and society are stored as null; the empty key is
        // the prefix that getUserDetails("") reads back.
        sessionManager.setUserDetails("", new User(username, null, null));
        sessionManager.setBooleanData(SessionManager.LOGIN, true);
        // CLEAR_TASK replaces the whole back stack with the new MainActivity.
        Const.I_clear(this, MainActivity.class);
        finish();
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
