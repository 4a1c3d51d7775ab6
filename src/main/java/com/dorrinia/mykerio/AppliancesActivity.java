/*
 * Shows the signed-in user's appliances in an expandable list and lets a tap on a row show or hide
 * that row's notification messages. onCreate makes sure Storage is ready, attaches the adapter and
 * the child-click listener, and then starts LoadInstancesTask to fetch the instances off the main
 * thread. When the task returns, it either shows the error text in a dialog or puts the list into
 * the adapter's static list field and asks the adapter to redraw.
 */
package com.dorrinia.mykerio;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import cynovan.client.Instances;
import cynovan.struct.InstanceWeb;

import java.util.List;

/**
 * The appliances of the user's organizations, one group per organization.
 */
public class AppliancesActivity extends AppCompatActivity {

    ExpandableListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appliances);
        // The list can be opened from a notification with no other screen having started.
        Storage storage = Storage.getInstance();
        if (!storage.isInitialize()) {
            storage.init(this);
        }

        adapter = new ExpandableListAdapter(this);
        ExpandableListView listView = (ExpandableListView)findViewById(R.id.appliances_list);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Works as a toggle: a row whose messages are hidden gets them shown and a visible
                // one gets them hidden, so a second tap on the same row undoes the first.
                // Returning true marks the click as handled.
                showNotifications(v, v.findViewById(R.id.list_notifications).getVisibility() != View.VISIBLE);
                return true;
            }
        });

        // The adapter stays empty until onPostExecute fills it from the background fetch.
        new LoadInstancesTask().execute((Void)null);
    }

    /**
     * Shows or hides a row's notification messages, the reverse of the adapter's reset.
     */
    private void showNotifications(View row, boolean show) {
        View notificationList = row.findViewById(R.id.list_notifications);
        notificationList.setVisibility(show ? View.VISIBLE : View.GONE);
        // Opacity and vertical scale are set along with visibility. The arrow turns 180 degrees,
        // and the hide-details label and the notification count swap places by opacity.
        notificationList.setAlpha(show ? 1 : 0);
        notificationList.setScaleY(show ? 1 : 0);
        row.findViewById(R.id.arrow_image).setRotation(show ? 180 : 0);
        row.findViewById(R.id.hide_details_text_view).setAlpha(show ? 1 : 0);
        row.findViewById(R.id.appliance_notification_text_view).setAlpha(show ? 0 : 1);
    }

    public class LoadInstancesTask extends AsyncTask<Void, Void, List<InstanceWeb>> {

        private String error = null;

        @Override
        protected List<InstanceWeb> doInBackground(Void... params) {
            try {
                // Only ParseException is caught here; its message is the error text that
                // onPostExecute shows.
                return new Instances(Client.getInstance()).list().getInstanceList();
            } catch (ParseException e) {
                error = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<InstanceWeb> instances) {
            // Only the catch above sets error, so a null error means the list arrived.
            if (error != null) {
                new AlertDialog.Builder(AppliancesActivity.this)
                        .setMessage(error)
                        .setTitle("Error")
                        .setPositiveButton("ok", null)
                        .create()
                        .show();
                return;
            }
            // The list is held in a static field of the adapter, so every adapter instance sees
            // the latest fetch.
            ExpandableListAdapter.list = instances;
            adapter.notifyDataSetChanged();
        }
    }
}
