/*
 * Drives the sign-in screen under Robolectric through each outcome of login, plus the start-up
 * shortcut taken when a token is stored.
 */
package com.dorrinia.mykerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends WithStandIn {

    static String nextScreen(Activity activity) {
        // Gives the started screen's short class name, which has a leading dot, as in
        // .AppliancesActivity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the text of the newest dialog's standard message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private LoginActivity signInAs(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.email)).setText(email);
        // With only the e-mail filled in, the watcher keeps the button disabled.
        assertFalse(activity.findViewById(R.id.email_sign_in_button).isEnabled());
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        // performClick returns true because a click listener is attached.
        assertTrue(activity.findViewById(R.id.email_sign_in_button).performClick());
        // The attempt ends either by finishing the screen or by showing a dialog.
        await(() -> activity.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    @Test
    public void signInOpensTheList() {
        LoginActivity activity = signInAs("anna@example.org", "anna-password");
        assertEquals(".AppliancesActivity", nextScreen(activity));
        assertNotNull(storage.getToken());
        assertTrue(storage.isValid());
    }

    @Test
    public void accountWithTwoStepCodeOpensTheCodeScreen() {
        LoginActivity activity = signInAs("boris@example.org", "boris-password");
        assertEquals(".TwoStepVerificationActivity", nextScreen(activity));
        // When a code is required, no token is stored yet.
        assertNull(storage.getToken());
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() {
        LoginActivity activity = signInAs("anna@example.org", "guess");
        assertFalse(activity.isFinishing());
        assertEquals("Wrong e-mail or password", dialogMessage());
        // The form is visible again because onPostExecute calls showProgress(false) before showing
        // the dialog.
        assertTrue(activity.findViewById(R.id.login_form).isShown());
    }

    @Test
    public void storedTokenSkipsTheForm() {
        // An expiry of 0 shows that only a token's presence is checked at start-up.
        storage.setData("stored", "stored-refresh", 0);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(".AppliancesActivity", nextScreen(activity));
    }
}
