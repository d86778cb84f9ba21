/*
 * Hosts a WebView that loads the page named by Intent extras and routes every link by its scheme.
 * kkq links go to AppOpenHelper, http and https load in place, intent links become browsable
 * Intents, and anything else goes to ACTION_VIEW. Downloads are handed to an outside viewer, and
 * the screen then closes. File inputs on the page are served by the inner chrome client: it keeps
 * the page's callback in mUploadMessage and launches a content chooser, and onActivityResult later
 * delivers the picked Uri and clears the callback.
 */
package com.quasalin.zhiwen.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasalin.zhiwen.R;
import com.quasalin.zhiwen.util.AppOpenHelper;
import com.quasalin.zhiwen.util.WebSettingHelper;

import java.net.URISyntaxException;

public class WebActivity extends BaseActivity {

    /**
     * This code links the chooser launched by each file-chooser hook to the result that
     * onActivityResult handles.
     */
    private static final int FILECHOOSER_REQUEST_CODE = 102;
    TextView tv;
    WebView wv;


    @Override
    protected void createView(Bundle savedInstanceState) {
        super.createView(savedInstanceState);
        setContentView(R.layout.activity_web);
        try {
            initView();
            initData();
        } catch (Exception e) {
        }
    }

    private void initView() {
        tv = findViewById(R.id.bar_title);
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
        wv = findViewById(R.id.wv);

        // This static call turns off remote debugging for every WebView in the process, not just
        // wv.
        WebView.setWebContentsDebuggingEnabled(false);


        WebSettingHelper.getWebSetting(wv, this);
        WebViewClient client = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Log.d("TAG", "shouldOverrideUrlLoading: "+url);
                // Scheme tests ignore case, so KKQ: and kkq: links behave the same. A relative
                // link has a null scheme, fails every test and falls through to the ACTION_VIEW
                // branch.
                if ("kkq".equalsIgnoreCase(uri.getScheme())) {
                    AppOpenHelper.openKKQ(WebActivity.this, url);
                } else if ("http".equalsIgnoreCase(uri.getScheme())) {
                    // http and https pages are loaded into the same WebView by hand, because the
                    // method returns true for them as well.
                    wv.loadUrl(url);
                } else if ("https".equalsIgnoreCase(uri.getScheme())) {
                    wv.loadUrl(url);
                } else if ("intent".equalsIgnoreCase(uri.getScheme())) {
                    try {
                        // The link is parsed into the intent it describes, kept to browsable
                        // targets as a page may name any component.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // With component and selector cleared, the system resolves the intent only
                        // from its action, data and categories.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (ActivityNotFoundException | URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true for every URL stops WebView from loading any link itself, so each
                // navigation goes through the branches above.
                return true;
            }
        };
        wv.setWebViewClient(client);

        wv.setWebChromeClient(new XHSWebChromeClient());

        // Any download URL is opened with ACTION_VIEW, and the activity then finishes, leaving the
        // web screen.
        wv.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        });
    }

    /**
     * Acts only when the id extra is null or empty. Then the url is POSTed with the data extra's
     * bytes as the body, or loaded with GET when there is no data, and the bar title is set when a
     * title extra is given.
     */
    private void initData() {

        Intent intent = getIntent();
        if (TextUtils.isEmpty(intent.getStringExtra("id"))) {
            String url = intent.getStringExtra("url");
            String data = intent.getStringExtra("data");
            String title = intent.getStringExtra("title");
            if (data != null) {
                wv.postUrl(url, data.getBytes());
            } else {
                wv.loadUrl(url);
            }
            if (title != null) {
                tv.setText(title);
            }
        }
    }

    /**
     * Holds the page's pending file callback. It is raw-typed because it stores either a
     * ValueCallback<Uri> from openFileChooser or a ValueCallback<Uri[]> from onShowFileChooser.
     */
    ValueCallback mUploadMessage = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_REQUEST_CODE) {
            // A chooser result that arrives with no pending callback is dropped.
            if (mUploadMessage == null) {
                return;
            }
            // A cancelled pick, a result code other than RESULT_OK, or a null data Intent all give
            // null, which is still passed on so the page's input is released.
            Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
            if (result == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            // On LOLLIPOP and newer the picked Uri is sent in the array form that
            // onShowFileChooser's callback takes, for example new Uri[]{uri}; older versions get
            // the single Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMessage.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessage.onReceiveValue(result);
            }
            mUploadMessage = null;
        }
    }

    public class XHSWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent filesIntent = new Intent(Intent.ACTION_GET_CONTENT);
            filesIntent.addCategory(Intent.CATEGORY_OPENABLE);
            filesIntent.setType("*/*");
            startActivityForResult(Intent.createChooser(filesIntent, "File Chooser"), FILECHOOSER_REQUEST_CODE);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent filesIntent = new Intent(Intent.ACTION_GET_CONTENT);
            filesIntent.addCategory(Intent.CATEGORY_OPENABLE);
            filesIntent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
            startActivityForResult(Intent.createChooser(filesIntent, "File Chooser"), FILECHOOSER_REQUEST_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent filesIntent = new Intent(Intent.ACTION_GET_CONTENT);
            filesIntent.addCategory(Intent.CATEGORY_OPENABLE);
            filesIntent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
            startActivityForResult(Intent.createChooser(filesIntent, "File Chooser"), FILECHOOSER_REQUEST_CODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = filePathCallback;
            Intent filesIntent = new Intent(Intent.ACTION_GET_CONTENT);
            filesIntent.addCategory(Intent.CATEGORY_OPENABLE);
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                filesIntent.setType(fileChooserParams.getAcceptTypes()[0]);
            } else {
                filesIntent.setType("*/*");
            }
            startActivityForResult(Intent.createChooser(filesIntent, "File Chooser"), FILECHOOSER_REQUEST_CODE);
            // Returning true tells WebView that this client will answer filePathCallback, which
            // onActivityResult does.
            return true;
        }
    }
}
