/*
 * Turns the shared static list of instances into an expandable list where each group is one
 * organization and each child row is one non-domain instance of it. loadInstances sorts that list
 * and fills two parallel lists, organization ids and their instance lists, kept at matching
 * indexes. notifyDataSetChanged reruns it, so callers assign list and then notify. The group and
 * child getters and views all read from those grouped lists, and each child row shows status,
 * name, version and a collapsed list of notification messages.
 */
package com.dorrinia.mykerio;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cynovan.struct.InstanceWeb;
import cynovan.struct.Product;
import cynovan.struct.StatusIcon;

import java.text.Collator;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {  //адаптер для списка организаций с дочерними узлами

    public Activity activity;
    /**
     * Shared by every adapter instance and assigned from outside; loadInstances sorts it in place,
     * and while it is null it returns early, leaving the groups from the previous load.
     */
    public static List<InstanceWeb> list = null;

    public ExpandableListAdapter(Activity a) {
        activity = a;
    }

    /**
     * Parallel to organizations: index i here holds the instances of the organization id at index
     * i there; each inner list has at least one entry because a group is created with its first
     * instance.
     */
    private final List<List<InstanceWeb>> appliances = new ArrayList<>();
    private final List<Integer> organizations = new ArrayList<>();

    public void loadInstances() {                           //разделяем элементы на родительские и дочерние
        if (list == null) {
            return;
        }
        // Sorts by organization name across organizations and by instance name within one
        // organization id, both with locale-aware collation, so groups and the children inside
        // them come out alphabetical.
        final Collator collator = Collator.getInstance();
        Collections.sort(list, new Comparator<InstanceWeb>() {
            @Override
            public int compare(InstanceWeb o1, InstanceWeb o2) {
                if (o1.getOrganizationId().equals(o2.getOrganizationId())) {
                    return collator.compare(o1.getName(), o2.getName());
                } else {
                    return collator.compare(o1.getOrganizationName(), o2.getOrganizationName());
                }
            }
        });
        // Both lists are cleared together so their indexes stay aligned.
        appliances.clear();
        organizations.clear();
        for (InstanceWeb instance : list) {

            if (instance.getProduct() != Product.DOMAIN) {  //если не Домен то продолжаем
                // Grouping uses indexOf on the id, so instances of one organization land in one
                // group even if they are not adjacent after sorting. Example: sorted C (org 3), B
                // (org 5), A (org 5) give organizations [3, 5] and appliances [[C], [B, A]].
                int index = organizations.indexOf(instance.getOrganizationId());
                if (index == -1) {//если организации ещё нет, создаём для неё новую группу
                    organizations.add(instance.getOrganizationId());
                    List<InstanceWeb> newList = new ArrayList<>();
                    newList.add(instance);
                    appliances.add(newList);
                } else {
                    appliances.get(index).add(instance);
                }
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {                    //сообщаем о изменении данных
        // The groups must be rebuilt before the superclass notifies observers, because the list
        // view then reads counts and views from them.
        loadInstances();
        super.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return appliances.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return appliances.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return appliances.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return appliances.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the organization id at the same index, unboxed to a long.
        return organizations.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override                                               //Перечень всех организаций(имена родительских элементов, и для отображения)
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.listrow_group, null);
        }

        CheckedTextView text = (CheckedTextView) view;
        // The header text is taken from the group's first instance, which every group has.
        text.setText(getFromHtml(appliances.get(groupPosition).get(0).getOrganizationName()));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {                                                                             //строка с данными об инстанции
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.listrow_details, null);
        }

        final InstanceWeb child = (InstanceWeb) getChild(groupPosition, childPosition);
        // The status drawable is found by a name built from the status icon value, e.g. a value
        // printed as WARN gives status_warn; an unknown name yields id 0, which clears the
        // background.
        String resourceName = "status_" + child.getState().getStatusIcon().toString().toLowerCase();
        int idStatus = activity.getResources().getIdentifier(resourceName, "drawable", activity.getPackageName());
        view.findViewById(R.id.status_icon).setBackgroundResource(idStatus);
        ((TextView) view.findViewById(R.id.appliance_name)).setText(getFromHtml(child.getName()));
        setVersionText(child, view);

        LinearLayout notificationListLayout = (LinearLayout) view.findViewById(R.id.list_notifications);
        ImageView arrowImage = (ImageView) view.findViewById(R.id.arrow_image);
        final TextView listNotificationTextView = (TextView) view.findViewById(R.id.appliance_notification_text_view);
        TextView hideNotificationsTextView = (TextView) view.findViewById(R.id.hide_details_text_view);
        // Rows are recycled, so the arrow rotation, alphas, scale, visibility and child views of
        // the notification area are reset to the collapsed state before this row's data is
        // applied.
        arrowImage.setRotation(0);
        hideNotificationsTextView.setAlpha(0);
        listNotificationTextView.setAlpha(1);
        notificationListLayout.removeAllViews();
        notificationListLayout.setAlpha(0);
        notificationListLayout.setScaleY(0);
        notificationListLayout.setVisibility(View.GONE);
        /*если в объекте есть уведомления*/
        if (child.getState().getNotificationList().size() == 0) {
            ifHasNotNotification(view);
        } else {
            ifHasNotification(view, child);
        }

        return view;
    }

    private Spanned getFromHtml(String htmlString) {    //переводим текст изHTML
        // Spaces become &nbsp; because fromHtml collapses runs of whitespace, which would merge
        // repeated spaces in names.
        htmlString = htmlString.replaceAll(" ", "&nbsp;");
        // FROM_HTML_MODE_LEGACY on API 24 and above gives the same result as the single-argument
        // call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlString);
        }
    }

    private void ifHasNotification(View view, InstanceWeb child) {
        final int TOTAL_OF_NOTIFICATIONS = child.getState().getNotificationList().size();    //сколько оповещений
        final TextView notificationTextView = (TextView) view.findViewById(R.id.appliance_notification_text_view);
        // The count both picks the plural form and fills its placeholder, so 3 notifications
        // render the resource's plural form for 3 with 3 inserted.
        String notificationsString = activity.getResources().getQuantityString(R.plurals.notification, TOTAL_OF_NOTIFICATIONS, TOTAL_OF_NOTIFICATIONS);
        notificationTextView.setText(notificationsString);
        view.findViewById(R.id.notification_text_layout).setVisibility(View.VISIBLE);
        createListOfNotifications(view, child);
    }

    private void ifHasNotNotification(View view) {
        view.findViewById(R.id.notification_text_layout).setVisibility(View.GONE);
    }

    private void createListOfNotifications(View view, InstanceWeb child) {//создаем список уведомлений для объекта
        Resources resources = activity.getResources();
        LinearLayout listNotificationLayout = (LinearLayout) view.findViewById(R.id.list_notifications);
        // Each notification type string is used as a string resource name; when no resource has
        // that name the row gets empty text, so the number of rows still matches the count shown.
        for (int i = 0; i < child.getState().getNotificationList().size(); i++) {//для всех оповещений, пока не кончатся
            TextView message = new TextView(activity);
            String notificationMessageCode = child.getState().getNotificationList().get(i).getType();
            int notificationMessageId = resources.getIdentifier(notificationMessageCode, "string", activity.getPackageName());
            if (notificationMessageId == 0) {
                message.setText("");
            } else {
                message.setText(resources.getString(notificationMessageId));
            }
            message.setTextColor(ContextCompat.getColor(activity, R.color.simpleText));
            listNotificationLayout.addView(message);
        }
    }

    private void setVersionText(InstanceWeb child, View view) {
        String version = "";
        // Reservation rows show no product icon; their long version field is parsed as a
        // millisecond timestamp and shown as a locale date after the reservation label.
        if (child.getState().getStatusIcon() == StatusIcon.RESERVATION) {
            view.findViewById(R.id.productIcon).setVisibility(View.GONE);
            Date date = new Date(Long.valueOf(child.getLongVersion()));
            version = activity.getResources().getString(R.string.reservation);
            version += " " + DateFormat.getDateInstance().format(date);
        } else {
            ImageView productIconView = (ImageView) view.findViewById(R.id.productIcon);
            productIconView.setVisibility(View.VISIBLE);
            String productName = child.getProduct().getValue().toString().toLowerCase();
            String productIconString = "product_" + productName;
            int productIcon = activity.getResources().getIdentifier(productIconString, "drawable", activity.getPackageName());
            productIconView.setBackgroundResource(productIcon);
            // The lower-cased product value gets its first letter capitalized, e.g. abc becomes
            // Abc, and is then shown in bold after a fixed prefix.
            productName = productName.substring(0, 1).toUpperCase() + productName.substring(1);
            version = "Dorrinia<b>" + productName + "</b> ";
            // A null version adds nothing; otherwise the first "build" followed by digits is
            // removed, e.g. 9.2.1 build 1234 becomes 9.2.1 with a trailing space.
            version += child.getLongVersion() != null ? child.getLongVersion().replaceFirst("(build \\d*)", "") : "";
        }
        ((TextView) view.findViewById(R.id.appliance_version)).setText(getFromHtml(version));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        InstanceWeb appliance = (InstanceWeb) getChild(groupPosition, childPosition);
        // Only rows with at least one notification are selectable, which are the rows that have a
        // notification list to expand.
        return appliance.getState().getNotificationList().size() != 0;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }
}
