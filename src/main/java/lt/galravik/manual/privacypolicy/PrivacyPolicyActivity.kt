/*
 * Screen that loads the privacy policy URL from string resources into a WebView and hides a
 * progress overlay once loading reaches 100 percent. Other screens open it with the explicit
 * Intent from newInstance. Each WebView lookup is null-safe, so a layout without that view just
 * skips the step.
 */
package lt.galravik.manual.privacypolicy

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import lt.galravik.manual.R

class PrivacyPolicyActivity : AppCompatActivity() {
    companion object {
        /**
         * Returns an Intent with no extras that targets this activity.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, PrivacyPolicyActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        // Always allow mixed content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<WebView>(R.id.webView)?.apply {
                // The mixed content setting only exists from Lollipop on, hence the version check.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }

        findViewById<WebView>(R.id.webView)?.loadUrl(getString(R.string.privacy_policy_url))
        findViewById<WebView>(R.id.webView)?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Earlier progress values leave the overlay visible.
                if (newProgress == 100) {
                    findViewById<FrameLayout>(R.id.progressBar)?.visibility = View.GONE
                }
            }
        }
    }
}
