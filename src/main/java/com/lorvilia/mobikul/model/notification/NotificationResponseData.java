package com.lorvilia.mobikul.model.notification;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the notification list call. Nothing beyond BaseModel is read yet.
 */
public class NotificationResponseData extends BaseModel {
}
