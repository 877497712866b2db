package com.meldador.ad.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import adserver.AdServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The ad library's example: a banner on an activity fetches from the ad-server stand-in, then a
 * link in it is followed. Run: mvn -q test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void banner() throws Exception {
        AdServerStandIn server = new AdServerStandIn();
        // The property is set before the layout is created.
        System.setProperty("meldador.ad.url", server.url(AdServerStandIn.AD_PATH));
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        MeldadorLayout banner = new MeldadorLayout(activity, "example-app");
        activity.setContentView(banner);
        controller.windowFocusChanged(true);
        WebView webView = (WebView) banner.getChildAt(0);
        // Polls at most 100 times. Each pass moves the main looper's clock on by 100 ms so posted
        // work runs, then sleeps 50 ms so work on other threads can progress.
        for (int i = 0; i < 100 && shadowOf(webView).getLastLoadData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("Web view loaded: " + shadowOf(webView).getLastLoadData().data);
        System.out.println("Repeat seconds: " + banner.getRepeatSeconds());
        System.out.println("Server received: " + server.requests);

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://advertised.example/");
        for (int i = 0; i < 100 && server.requests(AdServerStandIn.CLICK_PATH).isEmpty(); i++)
            Thread.sleep(50);
        System.out.println("Opened: " + shadowOf(activity).getNextStartedActivity().getData());
        System.out.println("Click received: " + server.requests(AdServerStandIn.CLICK_PATH));
        server.stop();
    }
}
