/*
 * Robolectric tests that run the whole app against a local HTTP server serving JSON content. Each
 * test starts the server on a free port and stores its URL as base_url in the "setting"
 * preferences, which ArticleListRequest reads. Requests run on a background thread and reply
 * through the main looper, so tests poll with waitUntil, which lets real time pass and then
 * advances the main looper. Screens started through startActivity are taken from the shadow
 * application and built by next. The tests cover the tabs, the web and download screens, the
 * question cache, failures, scroll-to-top and interstitial counts.
 */
package com.bradarix.dili;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradarix.dili.module.download.DownloadActivity;
import com.bradarix.dili.module.main.activity.MainActivity;
import com.bradarix.dili.module.main.activity.NativeWebViewActivity;
import com.bradarix.dili.stub.ContentServer;
import com.bradarix.dili.widget.WebContainer;
import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.sun.net.httpserver.HttpServer;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VCustomController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private HttpServer server;

    /**
     * Same file names the app uses, so writes here are what SettingSp and NewClassPresenter read.
     */
    private static SharedPreferences prefs(String name) {
        return App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void serve(Path data) throws Exception {
        server = ContentServer.start(0, data);
        // commit rather than apply, so the URL is stored before any request reads it.
        prefs("setting").edit().putString("base_url", "http://localhost:" + server.getAddress().getPort() + "/").commit();
    }

    @Before
    public void startServer() throws Exception {
        // A relative path, so the tests must run with the project root as working directory.
        serve(Path.of("stubs/data/content.json"));
    }

    @After
    public void stopServer() {
        // A test that stops the server itself starts another through serve, so there is always one
        // to stop here.
        server.stop(0);
    }

    /** Runs the main looper until done holds, for up to five seconds. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Sleeping lets the background request thread progress; idleFor then runs the posted
        // callbacks and delayed tasks due within 50 ms. The final assert fails the test if done
        // never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static View pageInView(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the one on screen;
            // e.g. with no page margin, item 1 of a 1080-pixel-wide pager sits at left 1080 while
            // scrollX is 1080. Gives null while no child lines up, such as before layout.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    private static MainActivity startApp() {
        // setup runs create, start, resume and visible, so the tab fragments' views exist on
        // return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Selecting the tab that is already selected counts as a reselect; the returned view is the
     * fragment at the same index, since MainActivity adds them in tab order.
     */
    private static View tab(MainActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.main_tab)).getTabAt(index).select();
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // the check fails if a different screen was started.
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so the screen gets its extras as a real start would give
        // them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String titles(TabLayout bar) {
        StringBuilder titles = new StringBuilder();
        // Joins tab texts as [a][b], the form the assertions compare against.
        for (int i = 0; i < bar.getTabCount(); i++) titles.append('[').append(bar.getTabAt(i).getText()).append(']');
        return titles.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Used only as a Context for the start helpers; as a field it is made again for each test
     * method.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void startsOnTheTabsAndInitialisesTheAdSdkFromTheSettings() throws Exception {
        MainActivity activity = startApp();
        TabLayout homeTabs = activity.findViewById(R.id.tab_layout);
        // The inner tab bar fills only after the home request returns, so this waits on the
        // server.
        waitUntil(() -> homeTabs.getTabCount() == 2);
        String screen = titles(activity.findViewById(R.id.main_tab));
        System.out.println(screen + "\n" + titles(homeTabs));
        assertEquals("[首页][问答]", screen);
        // Expects the init task to have logged the SDK's success callback under the tag SDKInit.
        assertTrue(ShadowLog.getLogsForTag("SDKInit").stream().anyMatch(log -> log.msg.equals("suceess")));
        // The config read back is the one the init task passed to the manager.
        assertEquals("YOUR_MEDIA_ID", VivoAdManager.getInstance().getConfig().getMediaId());
        VCustomController controller = VivoAdManager.getInstance().getConfig().getCustomController();
        assertNotNull(controller.getLocation());
        // The controller is expected to read the settings on each call, so values committed now
        // change its answers.
        prefs("setting").edit().putBoolean("is_can_use_location", false).putString("get_imei", "42").commit();
        assertFalse(controller.isCanUseLocation());
        assertEquals("42", controller.getImei());
        // A latitude that is not a number is expected to give no location rather than an error.
        prefs("setting").edit().putString("get_location_lat", "north").commit();
        assertNull(controller.getLocation());
    }

    @Test
    public void homeShowsASubTabPerPageWhoseArticlesOpenTheWebScreenAndFromThereTheDownloadScreen() throws Exception {
        MainActivity activity = startApp();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.vp_test);
        // Waits both for the tab texts from the served home entry and for a laid-out page.
        waitUntil(() -> titles(tabs).equals("[推荐][资讯]") && pageInView(pager) != null);
        RecyclerView rv = (RecyclerView) pageInView(pager);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The click goes through HomeFragment's listener to NativeWebViewActivity.start.
        rv.getChildAt(0).performClick();
        NativeWebViewActivity web = next(NativeWebViewActivity.class);
        assertEquals("今日推荐", text(web, R.id.center_title));
        // The shadow WebView records the URL passed to loadUrl, so nothing is fetched from it.
        assertEquals("https://example.com/home/1", shadowOf(((WebContainer) web.findViewById(R.id.wc)).getWebView()).getLastLoadedUrl());
        // The download button passes the same URL and empty texts, checked on the next screen.
        web.findViewById(R.id.read_download).performClick();
        DownloadActivity download = next(DownloadActivity.class);
        assertEquals("https://example.com/home/1", download.getIntent().getStringExtra("downloadUrl"));
        // Empty button text from the web screen should give the download screen's default label.
        assertEquals(web.getString(R.string.download_btn), text(download, R.id.btn_download));
        web.findViewById(R.id.nav_left_text).performClick();
        // Under Robolectric finish only marks the activity, which isFinishing shows.
        assertTrue(web.isFinishing());
    }

    @Test
    public void questionsShowTheCacheThenTheNetworkList() throws Exception {
        // Seeded before start so the question tab first shows the cached page, named 缓存.
        prefs("question_cache").edit().putString("page_1", "{\"datas\":[{\"menuname\":\"缓存\",\"articles\":[]}]}").commit();
        MainActivity activity = startApp();
        View root = activity.getSupportFragmentManager().getFragments().get(1).getView();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        // Checked with no waiting, so the cache must be shown during startup itself.
        assertEquals("[缓存]", titles(tabs));
        ViewPager pager = root.findViewById(R.id.vp_test);
        tab(activity, 1);
        // The served question entry replaces the cached tabs; the page in view should list one
        // article.
        waitUntil(() -> titles(tabs).equals("[热门问答][最新问答]") && pageInView(pager) != null
                && ((RecyclerView) pageInView(pager)).getAdapter().getItemCount() == 1);
        // The network result has been written over the seeded cache.
        assertTrue(prefs("question_cache").getString("page_1", "").contains("最新问答"));
    }

    @Test
    public void failedLoadsShowAToastOnHomeAndOnQuestionsAnErrorStateThatLoadsAgainWhenTapped() throws Exception {
        // With no server every request fails with a refused connection, so code stays -1 and the
        // error text names the exception.
        server.stop(0);
        MultiStateView msv = tab(startApp(), 1).findViewById(R.id.msv);
        // Home reports by toast and the question tab by its error view; both come from the same
        // startup.
        waitUntil(() -> msv.getViewState() == MultiStateView.VIEW_STATE_ERROR
                && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        // A new server on a new port; ArticleListRequest reads base_url per request, so the retry
        // reaches it.
        serve(Path.of("stubs/data/content.json"));
        // Tapping the error view should run the reload listener and load the list again.
        msv.getView(MultiStateView.VIEW_STATE_ERROR).performClick();
        TabLayout tabs = ((View) msv.getParent()).findViewById(R.id.tab_layout);
        waitUntil(() -> msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT && tabs.getTabCount() == 2);
    }

    @Test
    public void reselectingATabScrollsThePageInViewToTop() throws Exception {
        // Thirty empty articles make each list long enough to scroll; two such pages fill each
        // ViewPager.
        String page = "{\"menuname\":\"p\",\"articles\":[{}" + ",{}".repeat(29) + "]}";
        String pages = "{\"datas\":[" + page + "," + page + "]}";
        Path data = Files.createTempFile("content", ".json");
        // The same two pages are served for home and for questions.
        Files.writeString(data, "{\"home\":" + pages + ",\"question\":" + pages + "}");
        server.stop(0);
        serve(data);
        MainActivity activity = startApp();
        for (int index = 0; index < 2; index++) {
            ViewPager pager = tab(activity, index).findViewById(R.id.vp_test);
            waitUntil(() -> pager.getAdapter().getCount() == 2);
            pager.setCurrentItem(index, false); // home: its first page, questions: its second
            waitUntil(() -> pageInView(pager) != null);
            RecyclerView rv = (RecyclerView) pageInView(pager);
            // scrollToPosition jumps without animation; the wait confirms the list has moved.
            rv.scrollToPosition(25);
            waitUntil(() -> rv.computeVerticalScrollOffset() > 0);
            // Selecting the already selected tab is a reselect, which MainActivity turns into
            // scrollTop for the page in view.
            tab(activity, index);
            waitUntil(() -> rv.computeVerticalScrollOffset() == 0);
        }
    }

    @Test
    public void downloadScreenShowsTheGivenTextsOpensTheBrowserAndBackCloses() {
        String[][] cases = {{"example.com/app.apk", "http://example.com/app.apk"}, {"https://example.com/a", "https://example.com/a"}};
        for (String[] c : cases) {
            DownloadActivity.start(host, c[0], "下载应用", "试试看");
            DownloadActivity download = next(DownloadActivity.class);
            assertEquals("下载应用", text(download, R.id.btn_download));
            assertEquals("试试看", text(download, R.id.tv_download_tips));
            download.findViewById(R.id.btn_download).performClick();
            // The download button should start a VIEW intent for the URL.
            Intent browser = shadowOf(App.getInstance()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(c[1], browser.getDataString());
            download.findViewById(R.id.nav_left_text).performClick();
            assertTrue(download.isFinishing());
        }
    }

    /** Of six entries to a screen, those on which its interstitial shows. */
    private static String adShows(Class<?> control, Class<? extends Activity> screen, Runnable open) throws Exception {
        // enterCount is static, so it is reset to zero to make each call start from a first entry
        // whatever earlier tests did.
        Field count = control.getDeclaredField("enterCount");
        count.setAccessible(true);
        count.setInt(null, 0);
        StringBuilder shown = new StringBuilder();
        for (int entry = 1; entry <= 6; entry++) {
            // Cleared per entry, so an onAdShow log is counted only for the entry that produced
            // it.
            ShadowLog.clear();
            open.run();
            next(screen).finish();
            if (ShadowLog.getLogsForTag("InterstitialAdControl").stream().anyMatch(log -> log.msg.equals("onAdShow"))) {
                // E.g. shows on entries 3 and 6 give "36".
                shown.append(entry);
            }
        }
        return shown.toString();
    }

    @Test
    public void interstitialsShowOnEveryThirdWebAndEverySecondDownloadEntry() throws Exception {
        // Every third web entry: entries 3 and 6 of six.
        assertEquals("36", adShows(InterstitialAdWebControl.class, NativeWebViewActivity.class,
                () -> NativeWebViewActivity.start(host, "t", "https://example.com/")));
        // Every second download entry: entries 2, 4 and 6.
        assertEquals("246", adShows(InterstitialAdDownloadControl.class, DownloadActivity.class,
                () -> DownloadActivity.start(host, "u", "", "")));
    }
}
