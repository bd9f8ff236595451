/*
 * Shows a title and loads a URL, both passed as intent extras by start, in a WebContainer; the
 * download button forwards the same URL to DownloadActivity. The activity's adControl is
 * initialised at the end of initView and destroyed in onDestroy.
 */
package com.bradarix.dili.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradarix.dili.InterstitialAdWebControl;
import com.bradarix.dili.R;
import com.bradarix.dili.module.download.DownloadActivity;
import com.bradarix.dili.widget.WebContainer;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.core.base.BasePresenter;
import per.goweii.basic.core.base.BaseView;

public class NativeWebViewActivity extends BaseActivity<BasePresenter<BaseView>> {

    WebContainer wc;
    TextView center_title;
    TextView nav_left_text;
    ImageView read_later;
    ImageView btn_download;

    private final InterstitialAdWebControl adControl = new InterstitialAdWebControl();

    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, NativeWebViewActivity.class)
                .putExtra("title", title)
                .putExtra("url", url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_native_web_view;
    }

    @Override
    protected BasePresenter<BaseView> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView() {
        // Read once here and captured by the download listener, so the download screen gets the
        // URL as first given, not wherever the page has navigated since.
        String url = getIntent().getStringExtra("url");
        center_title.setText(getIntent().getStringExtra("title"));
        wc.getWebView().loadUrl(url);
        // Empty texts, so the download screen shows its own.
        btn_download.setOnClickListener(v -> DownloadActivity.start(this, url, "", ""));
        adControl.init(this);
    }

    @Override
    protected void loadData() {
    }

    void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adControl.destroyAd();
    }
}
