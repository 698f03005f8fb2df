/*
 * Loads a background page in a WebView so it can be captured as a snap for drawing. The
 * constructor reads a Base64 JSON config that gives the background URL, the post URL and an
 * optional title. onReady either loads that URL, with SnapWebViewClient scheduling the capture,
 * or, when no URL was given, passes the post URL and title on to the local image selection
 * activity. The loading icon animates between onStart and onStop, and onStop also closes the
 * activity.
 */
package com.dallero.android.activities.capture;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.ailplus.itech.sw.dev.fw.java.android.BasePage;
import com.dallero.android.R;
import com.dallero.android.activities.SelectLocalActivity;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SnapPage extends BasePage {

    private String bgUrl = "";
    private WebView webView = null;
    String postUrl = null;
    String title="";
    private ImageView loadingIcon;

    public SnapPage(final String snapConfig) {
        // The config is Base64 text of a JSON object, and its bytes are read with the platform
        // default charset.
        byte[] decodeBytes = Base64.decode(snapConfig, Base64.DEFAULT);
        String decodeString = new String(decodeBytes, Charset.defaultCharset());
        JSONTokener jsonTokener = new JSONTokener(decodeString);
        try {
            // A top-level value that is not an object throws ClassCastException, which is handled
            // like JSONException.
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            // bg_url is read before post_url, so a config with bg_url but no post_url keeps bgUrl
            // and leaves postUrl null.
            this.bgUrl = jsonObject.getString("bg_url");
            this.postUrl = jsonObject.getString("post_url");
            if (jsonObject.has("title")) {
                this.title = jsonObject.getString("title");
            }

        } catch (JSONException | ClassCastException e) {
            // On a parse error the fields keep their defaults. Without bg_url, bgUrl stays empty,
            // so onReady goes to local selection.
            e.printStackTrace();
        }
    }

    @Override
    public void attach(BaseActivity Ctx) {
        super.attach(Ctx);
        this.webView = (WebView) this.activity.findViewByName("Snap_Snapview");
        assert this.bgUrl != null;
        this.loadingIcon = (ImageView) this.activity.findViewByName("Snap_Loading_Icon");
        // The icon's background is an animation resource. onStart and onStop cast it to
        // AnimationDrawable, so attach must run before them.
        this.loadingIcon.setBackgroundResource(R.anim.snap_loading_icon);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnimationDrawable sAnim = (AnimationDrawable) this.loadingIcon.getBackground();
        if (sAnim != null) {
            sAnim.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AnimationDrawable sAnim = (AnimationDrawable) this.loadingIcon.getBackground();
        if (sAnim != null) {
            sAnim.stop();
        }
        this.activity.finish();
    }

    @Override
    public void onReady() {
        super.onReady();
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so the page's finish event reaches it and triggers the
        // capture.
        this.webView.setWebViewClient(new SnapWebViewClient(this));
        if(this.bgUrl.equals("")) {
            Intent intent = new Intent(this.activity, SelectLocalActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PostUrl", this.postUrl);
            bundle.putString("Title", this.title);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.webView.loadUrl(this.bgUrl);
        }
    }
}
