/*
 * Walks the app through its start as a user would and prints what appears: each screen opened,
 * then every group with its appliances' names, versions and notification counts. open turns an
 * intent into its activity class and builds it with that intent. This follows both the launch
 * intent and the intent that sign-in starts, as the app issues them.
 */
package com.dorrinia.mykerio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The README's start, not one of the tests: the service stand-in with its sample data, the app
 * launched as Android launches it, and a user signing in as anna@example.org.
 */
public class StartExample extends WithStandIn {

    @Test
    public void start() throws Exception {
        // The launch intent names the activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dorrinia.mykerio");
        Activity login = open(launch);
        ((TextView) login.findViewById(R.id.email)).setText("anna@example.org");
        ((TextView) login.findViewById(R.id.password)).setText("anna-password");
        login.findViewById(R.id.email_sign_in_button).performClick();
        // Sign-in finishes the login screen only on success, so once it is finishing the list
        // screen has been started.
        await(login::isFinishing);

        AppliancesActivity list = (AppliancesActivity) open(Shadows.shadowOf(login).getNextStartedActivity());
        await(() -> list.adapter.getGroupCount() > 0);
        for (int group = 0; group < list.adapter.getGroupCount(); group++) {
            // Passing null for convertView and parent makes the adapter inflate each view on its
            // own.
            System.out.println("  " + text(list.adapter.getGroupView(group, true, null, null)));
            for (int child = 0; child < list.adapter.getChildrenCount(group); child++) {
                View row = list.adapter.getChildView(group, child, false, null, null);
                // Counts are printed only for rows that show them; reserved appliances hide that
                // area.
                String notifications = row.findViewById(R.id.notification_text_layout).getVisibility() == View.VISIBLE
                        ? ", " + text(row.findViewById(R.id.appliance_notification_text_view)) : "";
                System.out.println("    " + text(row.findViewById(R.id.appliance_name)) + ": "
                        + text(row.findViewById(R.id.appliance_version)).trim() + notifications);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Screen: " + screen.getSimpleName());
        // Passing the intent makes it the activity's getIntent, as on a real launch.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
