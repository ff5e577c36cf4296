/*
 * Builds a WebView in code as the whole screen, with no layout, and loads the address from the
 * launching intent, so the page is loaded again on every onCreate.
 */
package mobile.home.test;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page whose address the category screens hand over in the extra
 * "mobile.home.test.searchKey".
 */
public class web extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView page = new WebView(this);
		// Keeps redirects and links in this view instead of handing them to a browser.
		page.setWebViewClient(new WebViewClient());
		setContentView(page);
		page.loadUrl(getIntent().getStringExtra("mobile.home.test.searchKey"));
	}
}
