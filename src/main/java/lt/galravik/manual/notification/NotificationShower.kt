/*
 * A one-method contract for showing a text message to the user.
 */
package lt.galravik.manual.notification

interface NotificationShower {
    fun show(message: String)
}
