/*
 * Builds a multi-line report of the device model, the Android release, the free space on external
 * storage in whole megabytes, and the application ID with its version code.
 */
package lt.galravik.manual.list

import android.os.Build
import android.os.Environment
import android.os.StatFs
import lt.galravik.manual.BuildConfig
import java.util.Locale

class InfoGetterImpl : InfoGetter {

    override fun getInfo(): String {

        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)

        // API 18 added the Long block getters; older releases use the Int ones, widened to Long
        // before multiplying so the product cannot overflow Int.
        val bytesAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            stat.blockSizeLong * stat.availableBlocksLong
        } else {
            stat.blockSize.toLong() * stat.availableBlocks.toLong()
        }

        // Integer division truncates, so for example 1,572,864 bytes gives 1 Mb.
        val megAvailable = bytesAvailable / (1024 * 1024)

        return String.format(Locale.US, "Device: %s\nAndroid version: %s\nAvailable mem: %s Mb\nApp: %s (%s)",
                Build.MODEL, Build.VERSION.RELEASE, megAvailable,
                BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE)
    }
}
