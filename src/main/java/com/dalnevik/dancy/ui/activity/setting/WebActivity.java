/*
 * Activity showing a title bar over a WebView. startWebActivity packs the title and address into
 * intent extras, and onCreate reads them back to set the title and load the page. JavaScript and
 * DOM storage are switched on before loading.
 */
package com.dalnevik.dancy.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.ui.base.BaseActivity;
import com.dalnevik.dancy.weight.view.TitleBar;

/**
 * 网页: 标题栏加 WebView, 显示给定地址(隐私协议、公司简介)
 */
public class WebActivity extends BaseActivity {

    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // These keys must match the ones onCreate reads.
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getIntent().getStringExtra("TITLE"));
        WebView webView = findViewById(R.id.web_view);
        // Both settings are applied before loadUrl, so the first page load already has them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接继续在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
