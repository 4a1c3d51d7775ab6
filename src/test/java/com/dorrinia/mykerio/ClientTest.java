/*
 * Checks Client against the sample accounts: sign-in storing a token and subscribing the device,
 * refusals carrying the service's text, error replies turned into ParseException, refused or
 * failed calls, and renewal of a stale token.
 */
package com.dorrinia.mykerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.iid.FirebaseInstanceId;

import cynovan.client.Organization;
import cynovan.client.UserVoice;

import org.junit.Test;

public class ClientTest extends WithStandIn {

    @Test
    public void signInStoresTheTokenAndSubscribesTheDevice() {
        signIn();
        assertTrue(storage.isValid());
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                lastCall("User.subscribePushNotifications").get("deviceToken").getAsString());
        assertEquals("GCM", lastCall("User.subscribePushNotifications").get("provider").getAsString());
    }

    @Test
    public void wrongPasswordOrCodeGivesTheServiceMessage() {
        assertEquals(Response.ERROR, client.login("anna@example.org", "guess"));
        // The text is read from the shared ERROR constant, so it reflects the login just made.
        assertEquals("Wrong e-mail or password", Response.ERROR.getMessage());
        assertEquals(Response.VERIFICATION_REQUIRED, client.login("boris@example.org", "boris-password"));
        // The wrong code is checked together with the credentials kept from the second login.
        assertEquals(Response.ERROR, client.doVerification("000000"));
        assertEquals("Wrong verification code", Response.ERROR.getMessage());
        // None of the failed steps stores a token.
        assertEquals(null, storage.getToken());
    }

    @Test
    public void errorReplyBecomesParseException() {
        signIn();
        data.getAsJsonObject("errors").addProperty("Organization.list", "Not allowed");
        try {
            new Organization(client).list();
            fail();
        } catch (ParseException e) {
            assertEquals("Not allowed", e.getMessage());
        }
    }

    @Test
    public void callWithoutLiveTokenIsRefused() {
        // Sixty seconds of validity and no refresh token keep Client from renewing, so this token
        // is sent as it is.
        storage.setData("forged", null, System.currentTimeMillis() + 60000);
        assertEquals("Invalid or expired token", client.postJsonRequest("UserVoice.getUrl", null).get("Error").getAsString());
        // The refused call is not counted among the recorded calls.
        assertTrue(standIn.getCalls().isEmpty());

        standIn.stop();
        // With the server stopped the connection fails, and the failure comes back as an Error
        // member instead of an exception.
        assertTrue(client.postJsonRequest("UserVoice.getUrl", null).has("Error"));
    }

    @Test
    public void expiredTokenIsRenewedBeforeTheCall() throws ParseException {
        signIn();
        String expired = storage.getToken();
        // An expiry of 0 makes the token stale while keeping its refresh token, so the refresh
        // grant runs before the call.
        storage.setData(expired, storage.getRefreshToken(), 0);
        new UserVoice(client).getUrl();
        assertNotEquals(expired, storage.getToken());
        assertTrue(storage.isValid());
        assertEquals(1, callCount("UserVoice.getUrl"));
    }
}
