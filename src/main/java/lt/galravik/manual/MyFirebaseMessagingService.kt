/*
 * Receives Firebase push messages and, only when a message has a notification payload, shows its
 * body text through NotificationShowerImpl.
 */
package lt.galravik.manual

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import lt.galravik.manual.notification.NotificationShowerImpl

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        remoteMessage?.notification?.let {
            val notificationShowerImpl = NotificationShowerImpl(applicationContext)
            // A missing body becomes an empty string, so the notification is still shown.
            notificationShowerImpl.show(it.body ?: "")
        }
    }
}
