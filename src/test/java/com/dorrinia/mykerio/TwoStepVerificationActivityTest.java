package com.dorrinia.mykerio;

import static com.dorrinia.mykerio.LoginActivityTest.dialogMessage;
import static com.dorrinia.mykerio.LoginActivityTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TwoStepVerificationActivityTest extends WithStandIn {

    private TwoStepVerificationActivity activity;

    @Before
    public void signInWithoutCode() {
        // Checked before the screen is built, so each test begins with the password accepted and
        // only the code missing.
        assertEquals(Response.VERIFICATION_REQUIRED, client.login("boris@example.org", "boris-password"));
        activity = Robolectric.buildActivity(TwoStepVerificationActivity.class).setup().get();
    }

    /**
     * Returns the field so a test can read the error the screen set on it after the click.
     */
    private EditText enter(String code) {
        EditText field = activity.findViewById(R.id.verification_code);
        field.setText(code);
        activity.findViewById(R.id.verification_button).performClick();
        return field;
    }

    @Test
    public void goodCodeOpensTheList() {
        enter("246810");
        // The check runs off the main thread, so the main looper is pumped until the screen
        // finishes.
        await(() -> activity.isFinishing());
        assertEquals(".AppliancesActivity", nextScreen(activity));
        assertNotNull(storage.getToken());
        assertEquals(1, callCount("User.subscribePushNotifications"));
    }

    @Test
    public void rejectedCodeShowsTheServiceMessage() {
        enter("111111");
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Wrong verification code", dialogMessage());
        assertFalse(activity.isFinishing());
        assertNull(storage.getToken());
    }

    @Test
    public void codeOfOtherLengthGetsItsFieldError() {
        assertEquals(activity.getString(R.string.error_short_code), enter("12345").getError().toString());
        assertEquals(activity.getString(R.string.error_long_code), enter("1234567").getError().toString());
        assertEquals(0, standIn.getCalls().size());
    }
}
