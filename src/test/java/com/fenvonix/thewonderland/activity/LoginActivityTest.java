/*
 * Drives LoginActivity through Robolectric by filling its two fields and clicking by view id, then
 * checks the toast, the next started activity and what SessionManager stored. Accounts made
 * earlier in a test are seen by later screens in the same test.
 */
package com.fenvonix.thewonderland.activity;

import static com.fenvonix.thewonderland.activity.MainActivityTest.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.fenvonix.thewonderland.R;
import com.fenvonix.thewonderland.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Fills the fields of a new login screen and clicks the view of that id. */
    private static LoginActivity submit(String username, String password, int id) {
        // A new activity for each submit, so every check starts from fresh fields.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.edUsername.setText(username);
        login.edPassword.setText(password);
        // Drops earlier start requests so the next started activity comes only from this click.
        shadowOf(login).clearNextStartedActivities();
        click(login.findViewById(id));
        return login;
    }

    private static void assertSignedIn(LoginActivity login, String name) {
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(new SessionManager(login).getBooleanData(SessionManager.LOGIN));
        assertEquals(name, new SessionManager(login).getUserDetails("").getName());
    }

    @Test
    public void signUpSignsInAndRefusesAnExistingUsername() {
        // Sign up alone signs in; a second sign up with the same name only toasts and starts
        // nothing.
        assertSignedIn(submit("ann", "secret", R.id.btn_sign), "ann");
        LoginActivity again = submit("ann", "other", R.id.btn_sign);
        assertEquals("Username already exists", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordAndSignsInWithTheRightOne() {
        submit("ann", "secret", R.id.btn_sign);
        submit("bob", "hunter2", R.id.btn_sign);
        // Clears the flag set by the sign ups, so the final check shows that login itself sets it.
        new SessionManager(RuntimeEnvironment.getApplication()).setBooleanData(SessionManager.LOGIN, false);
        LoginActivity login = submit("ann", "", R.id.btn_login);
        assertEquals("Enter username and password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The right name with another account's password still fails.
        login = submit("ann", "hunter2", R.id.btn_login);
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertSignedIn(submit("bob", "hunter2", R.id.btn_login), "bob");
    }

    @Test
    public void forgotPasswordTellsWhetherTheUsernameHasAnAccount() {
        // Forgot password answers with an empty password because its branch comes before the
        // empty-field check.
        submit("carol", "", R.id.txt_forgotpassword);
        assertEquals("No account for 'carol'", ShadowToast.getTextOfLatestToast());
        submit("carol", "pw", R.id.btn_sign);
        submit("carol", "", R.id.txt_forgotpassword);
        assertEquals("An account exists for carol", ShadowToast.getTextOfLatestToast());
    }
}
