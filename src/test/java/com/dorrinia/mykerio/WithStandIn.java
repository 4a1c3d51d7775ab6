package com.dorrinia.mykerio;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ServiceStandIn;

/** Runs each test against a fresh service stand-in with the sample data; Storage points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithStandIn {

    protected JsonObject data;
    protected ServiceStandIn standIn;
    protected final Storage storage = Storage.getInstance();
    protected final Client client = Client.getInstance();

    @Before
    public void startStandIn() throws IOException {
        data = ServiceStandIn.readData("stubs/standin/sample-data.json");
        standIn = new ServiceStandIn(data).start(0);
        storage.init(RuntimeEnvironment.getApplication());
        storage.setUrlAddress(standIn.getUrl());
        client.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    protected void signIn() {
        assertTrue(client.login("anna@example.org", "anna-password") == Response.OK);
    }

    /** The params of the last call of that method that the stand-in received. */
    protected JsonObject lastCall(String method) {
        List<JsonObject> calls = standIn.getCalls();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).get("method").getAsString().equals(method)) {
                return calls.get(i).getAsJsonObject("params");
            }
        }
        fail("the stand-in received no " + method);
        return null;
    }

    protected int callCount(String method) {
        int count = 0;
        for (JsonObject call : standIn.getCalls()) {
            count += call.get("method").getAsString().equals(method) ? 1 : 0;
        }
        return count;
    }

    /** The text a view shows, the adapter's non-breaking spaces read as spaces. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString().replace('\u00a0', ' ');
    }

    /** Runs the main looper until done holds: AsyncTasks work on their own thread. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
