/*
 * Posts a text message as a status-bar notification titled with the app name. Each call looks up
 * the notification service, registers the channel on API 26 and up, builds a notification on that
 * channel that goes away when tapped, and posts it under one fixed id.
 */
package lt.galravik.manual.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat
import lt.galravik.manual.R

class NotificationShowerImpl(private val context: Context) : NotificationShower {

    companion object {
        private const val CHANNEL_ID = "messages"
        private const val NOTIFICATION_ID = 1
    }

    override fun show(message: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26, where a notification without one is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .build()
        // Every message uses the same id, so a new message replaces the notification still shown
        // instead of adding a second one.
        manager.notify(NOTIFICATION_ID, notification)
    }
}
