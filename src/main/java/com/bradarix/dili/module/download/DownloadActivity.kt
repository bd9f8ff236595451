/*
 * Shows a download screen whose button opens a URL passed in by the caller. start() puts the URL,
 * the button label and the tip text into the Intent, and initView() reads them back under the same
 * keys. The label and the tip replace the layout's defaults only when they are non-empty. An
 * interstitial ad control is set up when the view is built and released when the screen is
 * destroyed.
 */
package com.bradarix.dili.module.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bradarix.dili.InterstitialAdDownloadControl
import com.bradarix.dili.R
import per.goweii.basic.core.base.BaseActivity

class DownloadActivity : BaseActivity<DownloadPresenter>(), DownloadView {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            downloadUrl: String,
            downloadBtn: String,
            downloadTips: String
        ) {
            // The extra keys here must match the ones initView reads, or the screen falls back to
            // the layout's text.
            context.startActivity(
                Intent(context, DownloadActivity::class.java)
                    .putExtra("downloadUrl", downloadUrl)
                    .putExtra("downloadBtn", downloadBtn)
                    .putExtra("downloadTips", downloadTips)
            )
        }
    }

    /**
     * 广告插屏
     */
    private val adControl = InterstitialAdDownloadControl()

    override fun initPresenter(): DownloadPresenter {
        return DownloadPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_download
    }

    override fun initView() {
        // This is a var because the click handler may add a scheme and store the result back, so
        // later taps reuse the rewritten URL.
        var downloadUrl = intent.getStringExtra("downloadUrl")
        val downloadBtn = intent.getStringExtra("downloadBtn")
        val downloadTips = intent.getStringExtra("downloadTips")
        val navLeftText = findViewById<View>(R.id.nav_left_text)
        val btnDownload = findViewById<Button>(R.id.btn_download)
        val tvDownloadTips = findViewById<TextView>(R.id.tv_download_tips)
        if (!downloadBtn.isNullOrEmpty()) {
            btnDownload.text = downloadBtn
        }
        if (!downloadTips.isNullOrEmpty()) {
            tvDownloadTips.text = downloadTips
        }
        navLeftText.setOnClickListener {
            finish()
        }
        btnDownload.setOnClickListener {//APP下载
            if (!downloadUrl!!.startsWith("http://")) {
                if (!downloadUrl!!.startsWith("https://")) {
                    downloadUrl = "http://${downloadUrl}"
                }
            }
            // ACTION_VIEW hands the URL to whichever app handles it, usually a browser, which then
            // does the download.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
            startActivity(intent)
        }
        adControl.init(this)
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with adControl.init in initView, so the ad is released together with the
        // screen.
        adControl.destroyAd()
    }
}
