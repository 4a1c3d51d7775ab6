/*
 * Checks the appliance list against the sample data served through the WithStandIn helpers,
 * signing in before each test. open builds the activity through its full start-up and waits until
 * the fetch has filled the adapter or shown a dialog. row lays the list out so that child rows
 * exist as real views. The tests cover the grouping and row texts, the tap toggle of a row's
 * messages, and an error reply.
 */
package com.dorrinia.mykerio;

import static com.dorrinia.mykerio.LoginActivityTest.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.util.Date;

public class AppliancesActivityTest extends WithStandIn {

    private AppliancesActivity activity;
    private ExpandableListView listView;

    @Before
    public void signInFirst() {
        signIn();
    }

    private void open() {
        activity = Robolectric.buildActivity(AppliancesActivity.class).setup().get();
        listView = activity.findViewById(R.id.appliances_list);
        // Waiting for either outcome lets the error test finish as well as the tests that expect
        // data.
        await(() -> activity.adapter.getGroupCount() > 0 || ShadowDialog.getLatestDialog() != null);
    }

    private String group(int group) {
        // With no convertView the adapter inflates a fresh group view to read the text from.
        return text(activity.adapter.getGroupView(group, false, null, listView));
    }

    private View row(int group, int child) {
        // Child views exist only after the group is expanded and the list is measured and laid
        // out. The tall height lets the rows checked here be laid out.
        listView.expandGroup(group);
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 4000);
        int flat = listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // getChildAt counts from the first visible row, so the flat position is shifted by
        // getFirstVisiblePosition.
        return listView.getChildAt(flat - listView.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    @Test
    public void listGroupsInstancesByOrganization() {
        open();
        // Opening the screen makes exactly one list call.
        assertEquals(1, callCount("Instances.list"));
        assertEquals(2, activity.adapter.getGroupCount());
        assertEquals("Acme Labs", group(0));
        assertEquals("Northwind", group(1));
        assertEquals(2, activity.adapter.getChildrenCount(0));       // the DOMAIN is left out
        assertEquals(3, activity.adapter.getChildrenCount(1));

        View callCenter = row(0, 0);
        assertEquals("Call center", text(callCenter, R.id.appliance_name));
        // The version text ends with a space; StartExample trims it when printing.
        assertEquals("DorriniaOperator 2.6.0 ", text(callCenter, R.id.appliance_version));
        assertEquals("1 notification", text(callCenter, R.id.appliance_notification_text_view));
        assertEquals("2 notifications", text(row(0, 1), R.id.appliance_notification_text_view));

        View spare = row(1, 2);
        assertEquals("Spare box", text(spare, R.id.appliance_name));
        // A reserved appliance shows a date in the default locale's format instead of a version,
        // and its icon and notification area are hidden.
        assertEquals("Reserved until " + DateFormat.getDateInstance().format(new Date(1767225600000L)),
                text(spare, R.id.appliance_version));
        assertEquals(View.GONE, spare.findViewById(R.id.productIcon).getVisibility());
        assertEquals(View.GONE, spare.findViewById(R.id.notification_text_layout).getVisibility());
    }

    @Test
    public void tappingARowShowsAndHidesItsNotifications() {
        open();
        View gateway = row(0, 1);
        // The click carries the row's flat position, so the list reports it to the child-click
        // listener as group 0, child 1.
        int flat = listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
        LinearLayout messages = gateway.findViewById(R.id.list_notifications);

        // The first click shows both messages in order and swaps the count for the hide-details
        // label; the second click hides them and restores the count.
        listView.performItemClick(gateway, flat, 1);
        assertEquals(View.VISIBLE, messages.getVisibility());
        assertEquals("An update is available", ((TextView) messages.getChildAt(0)).getText().toString());
        assertEquals("The last backup failed", ((TextView) messages.getChildAt(1)).getText().toString());
        assertEquals(1f, gateway.findViewById(R.id.hide_details_text_view).getAlpha(), 0);
        assertEquals(0f, gateway.findViewById(R.id.appliance_notification_text_view).getAlpha(), 0);

        listView.performItemClick(gateway, flat, 1);
        assertEquals(View.GONE, messages.getVisibility());
        assertEquals(1f, gateway.findViewById(R.id.appliance_notification_text_view).getAlpha(), 0);
    }

    @Test
    public void serviceErrorShowsItsMessage() {
        // Registering an error under a method name makes the next call to that method fail with
        // that text.
        data.getAsJsonObject("errors").addProperty("Instances.list", "Service unavailable");
        open();
        assertEquals("Service unavailable", dialogMessage());
        assertTrue(activity.adapter.getGroupCount() == 0);
    }
}
