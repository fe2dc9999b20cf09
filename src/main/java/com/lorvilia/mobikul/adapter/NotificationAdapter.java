/*
 * Lists NotificationList entries and marks a row through readFlag when its id appears in
 * unreadIds. Each bind sets the notification, computes the flag and attaches a fresh
 * LoginFormHolder built with that row's binding, then flushes the binding. Both lists are held by
 * reference, so a change to either one shows only after the adapter is notified.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.NotificationItemBinding;
import com.lorvilia.mobikul.model.notification.NotificationList;
import com.lorvilia.mobikul.presenter.LoginFormHolder;

import java.util.List;

/**
 * One row per notification. A row whose id is among the unread ids carries the unread mark
 * (readFlag true) until it is opened.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private final Context context;
    private final List<NotificationList> notifications;
    /**
     * The ids compared against each notification's id; matching uses String equality.
     */
    private final List<String> unreadIds;

    public NotificationAdapter(Context context, List<NotificationList> notifications, List<String> unreadIds) {
        this.context = context;
        this.notifications = notifications;
        this.unreadIds = unreadIds;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationList notification = notifications.get(position);
        holder.binding.setNotification(notification);
        // Recomputed on every bind, so a reused row drops the mark of the notification it showed
        // before.
        holder.binding.setReadFlag(unreadIds.contains(notification.getId()));
        // A new handler per bind, tied to this row's binding, so it acts on the row just bound.
        holder.binding.setHandler(new LoginFormHolder(context, holder.binding));
        holder.binding.executePendingBindings();
    }

    static final class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final NotificationItemBinding binding;

        private NotificationViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
