/*
 * Binds one notification row, with a title, a content text and a banner image, and handles a tap
 * on it. Three setters (read flag, handler, notification) set dirty bits and request a rebind.
 * executeBindings picks a filled or outlined bell icon from the read flag, fills the texts and
 * banner from the notification, and sizes the banner on the first pass. A tap, once a handler is
 * set, clears the handler's read flag and deletes the notification from the offline database. It
 * then refreshes the unread count and opens a screen chosen by the notification's type string.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.OtherNotificationActivity;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.OfflineDatabase;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.notification.NotificationList;
import com.lorvilia.mobikul.presenter.LoginFormHolder;

public final class NotificationItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    private Boolean readFlag;
    private NotificationList notification;
    private LoginFormHolder handler;
    /**
     * Dirty bits: 1 = read flag set, 2 = handler set, 4 = notification set, 8 = first binding,
     * which the constructor sets.
     */
    private long mDirtyFlags = -1;
    private final TextView contentView;
    private final ImageView bannerImage;
    public final TextView titleView;

    private NotificationItemBinding(DataBindingComponent bindingcomponent, View view) {
        super(bindingcomponent, view, 0);
        Object[] bindings = mapBindings(bindingcomponent, view, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        contentView = (TextView) bindings[2];
        contentView.setTag(null);
        bannerImage = (ImageView) bindings[3];
        bannerImage.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        setRootTag(view);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because this
        // row has only one clickable view.
        clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public static NotificationItemBinding bind(View view, DataBindingComponent bindingcomponent) {
        if ("layout/item_notification_list_0".equals(view.getTag())) {
            return new NotificationItemBinding(bindingcomponent, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    public void _internalCallbackOnClick(int i, View view) {
        int target = 0;
        LoginFormHolder loginformholder = handler;
        NotificationList notificationlist = notification;
        // Only the handler is checked here; the notification is used without its own check.
        if (loginformholder != null) {
            // The read flag is cleared and the stored copy is deleted before any screen opens, so
            // both happen even for a type that opens nothing.
            loginformholder.loginForm.setReadFlag(Boolean.valueOf(false));
            Context context = loginformholder.context;
            OfflineDatabase offlinedatabase = new OfflineDatabase(context);
            offlinedatabase.deleteNotification(String.valueOf(notificationlist.getId()));
            // The database is opened for this one delete and closed straight away, before the
            // unread count is recomputed.
            offlinedatabase.close();
            ScreenUtils.updateNotificationCount(loginformholder.context);
            String notificationType = notificationlist.getNotificationType();
            // 0 = product, 1 = category, 2 = others, 3 = custom
            switch (notificationType) {
                // "product" keeps the initial target of 0, and any unmatched type becomes -1,
                // which reaches the default branch and opens nothing.
                case "custom":
                    target = 3;
                    break;
                case "others":
                    target = 2;
                    break;
                case "product":
                    break;
                case "category":
                    target = 1;
                    break;
                default:
                    target = -1;
                    break;
            }
            switch (target) {
                case 0: {
                    Context productContext = loginformholder.context;
                    // Starts from the handler's context rather than the clicked view's context.
                    Intent intent = new Intent(productContext, NewProductActivity.class);
                    intent.putExtra("productId", notificationlist.getProductId());
                    intent.putExtra("productName", notificationlist.getProductName());
                    loginformholder.context.startActivity(intent);
                    break;
                }
                case 1: {
                    Context categoryContext = loginformholder.context;
                    view.getContext().getApplicationContext();
                    // The catalog screen class is looked up at run time from the application, so
                    // category and custom notifications open the same screen with different
                    // extras.
                    Class activityClass = MobikulApplication.getCatalogProductActivityClass();
                    Intent intent = new Intent(categoryContext, activityClass);
                    intent.putExtra("categoryId", notificationlist.getCategoryId());
                    intent.putExtra("categoryName", notificationlist.getCategoryName());
                    new StringBuilder("onClickNotification: ").append(notificationlist.getCategoryId());
                    new StringBuilder("onClickNotification: ").append(notificationlist.getCategoryName());
                    loginformholder.context.startActivity(intent);
                    break;
                }
                case 2: {
                    Context otherContext = loginformholder.context;
                    Intent intent = new Intent(otherContext, OtherNotificationActivity.class);
                    // Only the notification id is passed; the opened screen has to look up its own
                    // content.
                    intent.putExtra("notificationId", notificationlist.getId());
                    loginformholder.context.startActivity(intent);
                    break;
                }
                case 3: {
                    Context customContext = loginformholder.context;
                    view.getContext().getApplicationContext();
                    Class activityClass = MobikulApplication.getCatalogProductActivityClass();
                    Intent intent = new Intent(customContext, activityClass);
                    // Unlike the category case, only the notification id is sent, with no category
                    // id or name.
                    intent.putExtra("notificationId", notificationlist.getId());
                    loginformholder.context.startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public void setHandler(LoginFormHolder loginformholder) {
        handler = loginformholder;
        synchronized (this) {
            // Bit 2 is outside all three masks tested below (9, 12, 8), so a new handler refreshes
            // no view.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setNotification(NotificationList notificationlist) {
        notification = notificationlist;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setReadFlag(Boolean boolean1) {
        readFlag = boolean1;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, int j) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long l0;
        synchronized (this) {
            l0 = mDirtyFlags;
            // Copies and clears the flags under the lock, so setters called during binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        Boolean boolean1 = readFlag;
        NotificationList notificationlist = notification;
        Drawable drawable;
        if ((9 & l0) != 0) {
            // A null read flag unboxes to false and selects the outline bell.
            boolean read = DynamicUtil.safeUnbox(boolean1);
            if ((9 & l0) != 0)
                if (read)
                    l0 |= 32;
                else
                    l0 |= 16;
            if (read)
                drawable = getDrawableFromResource(titleView, R.drawable.ic_vector_notification_item_bell_wrapper);
            else
                drawable = getDrawableFromResource(titleView, R.drawable.ic_vector_notification_item_bell_outline_wrapper);
        } else {
            drawable = null;
        }
        String content;
        String title;
        String banner;
        // Mask 12 is notification changed (4) or first pass (8); with no notification, all three
        // texts are null.
        if ((12 & l0) != 0 && notificationlist != null) {
            content = notificationlist.getContent();
            title = notificationlist.getTitle();
            banner = notificationlist.getBanner();
        } else {
            banner = null;
            title = null;
            content = null;
        }
        if ((l0 & 8) != 0) {
            rootLayout.setOnClickListener(clickListener);
            // Sets the banner's height to half the screen width. Example: a 1080-pixel-wide screen
            // gives a 540-pixel-tall banner, set once on the first pass.
            ViewUtils.setHeight(bannerImage, ScreenUtils.getScreenWidth() / 2);
        }
        if ((12 & l0) != 0) {
            TextViewBindingAdapter.setText(contentView, content);
            // The same pass sets the banner from the notification's banner value, passing null as
            // the third argument.
            ImageLoaderHelper.loadImage(bannerImage, banner, null);
            TextViewBindingAdapter.setText(titleView, title);
        }

        if ((9 & l0) != 0) {
            TextView titleText = this.titleView;
            // Before API 17 there are no start/end compound slots, so the bell always goes on the
            // right.
            if (Build.VERSION.SDK_INT < 17) {
                TextViewBindingAdapter.setDrawableRight(titleText, drawable);
            } else {
                TextViewBindingAdapter.setIntrinsicBounds(drawable);
                Drawable[] compoundDrawablesRelative = titleText.getCompoundDrawablesRelative();
                // Index 2 is the end slot; the other three slots are kept, and only the end one is
                // replaced, so the bell follows the layout direction and sits on the left in
                // right-to-left layouts.
                titleText.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], drawable,
                        compoundDrawablesRelative[3]);
            }
        }
    }
}
