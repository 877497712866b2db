/*
 * Robolectric tests of the ad banner library, run against a local HTTP server that is created
 * before and stopped after each test; its ad URL reaches the library through a system property.
 * showBanner is the shared entry point: it builds an activity, attaches a banner, gives the window
 * focus and steps the main looper until the WebView has loaded data. Other tests drive the HTTP
 * manager, the response handler and the session storage directly, reading settings back after each
 * call.
 */
package com.dalvomex.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import adserver.AdServerStandIn;

import com.dalvomex.face.http.common.response.BodyAdParamsResponseHandlerImpl;
import com.dalvomex.face.webview.AdWebView;
import com.meldador.ad.lib.MeldadorContentHttpManager;
import com.meldador.ad.lib.MeldadorLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    private AdServerStandIn server;
    private Activity activity;
    private MeldadorLayout banner;

    @Before
    public void startServer() throws Exception {
        server = new AdServerStandIn();
        // The URL of this test's server is published before any banner or manager is created in
        // the test, so their requests reach it.
        System.setProperty("meldador.ad.url", server.url(AdServerStandIn.AD_PATH));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private WebView showBanner() throws InterruptedException {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        banner = new MeldadorLayout(activity, "test-app");
        activity.setContentView(banner);
        controller.windowFocusChanged(true);
        // The layout's first child is expected to be its WebView; the cast fails otherwise.
        WebView webView = (WebView) banner.getChildAt(0);
        // Polls up to 100 times. Each pass advances the main looper by 100 ms of fake time and
        // sleeps 50 ms of real time so the background fetch can finish, giving at most about 10 s
        // of looper time and 5 s of real time. The WebView is returned even if nothing has loaded
        // by then.
        for (int i = 0; i < 100 && shadowOf(webView).getLastLoadData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return webView;
    }

    private boolean handlerStarted() throws Exception {
        // adHandler is a private field declared on AdLayout, so field.get(banner) works only
        // because the banner's class inherits from AdLayout.
        Field field = AdLayout.class.getDeclaredField("adHandler");
        field.setAccessible(true);
        return ((AdHandler) field.get(banner)).isStarted();
    }

    @Test
    public void bannerFetchesAndShowsTheAdUntilHidden() throws Exception {
        String page = shadowOf(showBanner()).getLastLoadData().data;
        // The rendered page must contain color:#000000 and alt="1.0" and must not contain "${", so
        // no placeholder of that form is left.
        assertTrue(page, page.contains("color:#000000") && page.contains("alt=\"1.0\""));
        assertFalse(page.contains("${"));
        AdServerStandIn.Request request = server.requests(AdServerStandIn.AD_PATH).get(0);
        assertEquals("test-app", request.headers.get("Ab-app"));
        assertEquals(DalvoMexConfig.VERSION, request.headers.get("Ab-libver"));
        assertEquals(DalvoMexUtils.hashMD5(DalvoMexUtils.getAID(activity)), request.headers.get("Ab-md5"));
        assertEquals("true", request.headers.get("Ab-js"));
        assertEquals("no-cache", request.headers.get("Pragma"));
        assertTrue(request.headers.containsKey("Ab-session-id"));
        assertFalse(request.headers.containsKey("Ab-server-params"));
        assertEquals(5, banner.getRepeatSeconds());

        // Showing the banner starts the refresh handler, and hiding the layout with GONE must stop
        // it.
        assertTrue(handlerStarted());
        banner.setVisibility(View.GONE);
        assertFalse(handlerStarted());
    }

    @Test
    public void contentGivenOffTheMainThreadLoadsOnIt() throws Exception {
        WebView webView = showBanner();
        // The colour is set first, but it must not reach the WebView until content is loaded on
        // the main thread.
        banner.setBgColor("#ff0000");
        // updateContent runs on a plain thread that is joined before the asserts. The WebView
        // being unchanged right afterwards shows the work was posted to the main looper; idle()
        // then runs it, applying both the content and the red background.
        Thread thread = new Thread(() -> ((AdWebView) webView).updateContent("<p>late</p>"));
        thread.start();
        thread.join();
        assertNotEquals(Color.RED, shadowOf(webView).getBackgroundColor());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("<p>late</p>", shadowOf(webView).getLastLoadData().data);
        assertEquals(Color.RED, shadowOf(webView).getBackgroundColor());
    }

    @Test
    public void restartDuringAnUpdateKeepsOneUpdateLoop() throws Exception {
        AdSettings settings = AdSettings.defaultAdSettings(RuntimeEnvironment.getApplication(), "test-app", "ua");
        // A 1 s repeat lets several refresh cycles fit into the 2.5 s wait below, so a second loop
        // would add visibly more requests.
        settings.setRepeatSeconds(1);
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger calls = new AtomicInteger();
        // The third argument performs each request. The first one blocks on the latch and swallows
        // interrupts, so stop() cannot end it early.
        AdHandler handler = new AdHandler(content -> { }, settings, () -> {
            // The first request outlasts the restart and, like a socket read, ignores the interrupt.
            if (calls.incrementAndGet() == 1) {
                while (release.getCount() > 0) {
                    try {
                        release.await();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            return null;
        });
        handler.start();
        // Busy-waits until the first request has begun, so the stop and restart really happen
        // while it is in flight.
        while (calls.get() == 0)
            Thread.sleep(10);
        handler.stop();
        handler.start();
        // Releasing the latch lets the stale request finish after the restart. Over the next 2.5 s
        // at a 1 s repeat, a single loop leaves the total within the bound of 4 asserted below.
        release.countDown();
        Thread.sleep(2500);
        handler.stop();
        assertTrue("requests: " + calls.get(), calls.get() <= 4);
    }

    @Test
    public void followedLinkOpensAndSendsTheClick() throws Exception {
        WebView webView = showBanner();
        // Returning true means the WebView does not load the link itself. The click report arrives
        // asynchronously, so the test polls up to 100 × 50 ms for it; the link is then opened as
        // an ACTION_VIEW intent.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://advertised.example/"));
        for (int i = 0; i < 100 && server.requests(AdServerStandIn.CLICK_PATH).isEmpty(); i++)
            Thread.sleep(50);
        assertEquals(1, server.requests(AdServerStandIn.CLICK_PATH).size());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://advertised.example/", opened.getDataString());

        // With checkActivities(true), startActivity throws when no activity matches the intent.
        // The market link must still be consumed, returning true instead of propagating that
        // exception.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=x"));
    }

    @Test
    public void sessionIdIsKeptWhileUsedAndRenewedWhenIdleOrAfterReboot() {
        Context context = RuntimeEnvironment.getApplication();
        // The looper clock is advanced 21 minutes first. Three calls 19 minutes apart keep the
        // same id, while a 21-minute gap yields a new one, so the idle limit lies between 19 and
        // 21 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        String first = DalvoMexStorage.getSessionId(context);
        assertFalse(first.isEmpty());
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19));
            assertEquals(first, DalvoMexStorage.getSessionId(context));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        String second = DalvoMexStorage.getSessionId(context);
        assertNotEquals(first, second);

        // A last-used time 60 s ahead of elapsedRealtime is what a reboot resetting that clock
        // looks like, and it must also force a new id.
        context.getSharedPreferences("session.props", Context.MODE_PRIVATE).edit()
                .putLong("last-used-time", SystemClock.elapsedRealtime() + 60000).commit();
        assertNotEquals(second, DalvoMexStorage.getSessionId(context));
    }

    @Test
    public void serverParamsAreStoredAndSentBackAndPoolIdSetsRepeatSeconds() {
        AdSettings settings = AdSettings.defaultAdSettings(RuntimeEnvironment.getApplication(), "test-app", "ua");
        MeldadorContentHttpManager manager = new MeldadorContentHttpManager(settings);
        // With poolId x1 the repeat becomes 100, and with a1 it becomes -5. The first call sends
        // no stored params and stores served=1, which the second call sends back in
        // Ab-server-params.
        server.poolId = "x1";
        manager.execute();
        assertEquals(100, settings.getRepeatSeconds());
        assertFalse(server.requests.get(0).headers.containsKey("Ab-server-params"));
        assertEquals("served=1", DalvoMexStorage.getServerStorage(settings.getContext()));
        server.poolId = "a1";
        manager.execute();
        assertEquals(-5, settings.getRepeatSeconds());
        assertEquals("served=1", server.requests.get(1).headers.get("Ab-server-params"));
    }

    @Test
    public void answerOtherThan200GivesNothing() {
        AdSettings settings = AdSettings.defaultAdSettings(RuntimeEnvironment.getApplication(), "test-app", "ua");
        // A 500 status must make execute return null rather than any body.
        server.status = 500;
        assertNull(new MeldadorContentHttpManager(settings).execute());
    }

    @Test
    public void bodyParamsHandlerReadsRefOfThePreviousContent() throws Exception {
        AdSettings settings = AdSettings.defaultAdSettings(RuntimeEnvironment.getApplication(), "test-app", "ua");
        BodyAdParamsResponseHandlerImpl handler = new BodyAdParamsResponseHandlerImpl(settings);
        String page = "<html><body><img ref=\"n1\"/></body></html>";
        // parseResponse(null) uses the previous content: the first call returns that page and sets
        // the repeat to 50 from its ref="n1" image, and a second call without new previous content
        // returns null.
        handler.setPreviousContent(page);
        assertEquals(page, handler.parseResponse(null));
        assertEquals(50, settings.getRepeatSeconds());
        assertNull(handler.parseResponse(null));
    }
}
