// Stand-in for the push SDK's NotificationMessage (the SDK is not served): the data of one
// notification handed to a JPushMessageReceiver.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
