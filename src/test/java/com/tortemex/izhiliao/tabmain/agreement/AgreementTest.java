/*
 * Starts the agreement screen once for each type, 0, 1 and 2. Each time it checks that the WebView
 * last loaded the bundled asset at that index of pages, and that the asset file exists and ends
 * its markup with a closing body tag.
 */
package com.tortemex.izhiliao.tabmain.agreement;

import static com.tortemex.izhiliao.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Job 5: the agreement screen shows the bundled page of its type. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    @Test
    public void eachTypeLoadsItsBundledPage() throws Exception {
        // The array index is the type extra, so a new type needs its page at the matching index.
        String[] pages = {"agreement.html", "buy.html", "coin.html"};
        for (int type = 0; type < pages.length; type++) {
            AgreementActivity screen = AppTestSupport.start(AgreementActivity.class,
                    new Intent(app(), AgreementActivity.class).putExtra("type", type));
            WebView web = screen.findViewById(R.id.wv_webview);
            assertEquals("file:///android_asset/" + pages[type], Shadows.shadowOf(web).getLastLoadedUrl());
            // Opening a missing asset throws an IOException, which fails the test.
            // try-with-resources closes the stream either way.
            try (InputStream in = app().getAssets().open(pages[type])) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("</body>"));
            }
        }
    }
}
