/*
 * Robolectric tests that run whole activities against the shipped content and ad classes that
 * display the text Ad. Helpers start an activity fully, click a view and capture the intent it
 * fired, and poll until Glide images arrive. The ad ids in Constant are static and shared between
 * tests, so a test that blanks them sets non-empty ones again.
 */
package com.sytaro.tipsgeeesy;

import static android.view.View.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.*;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns and removes the next activity start that the shadow recorded, or null if the click
     * started none.
     */
    static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Glide delivers on the main looper, so this idles the looper between 50 ms sleeps and gives
     * up after 100 tries, about 5 s.
     */
    static void assertLoads(ImageView image) throws Exception {
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(image.getDrawable());
    }

    /**
     * Every ad class here displays Ad, so this accepts a loaded ad of any kind.
     */
    static void assertAd(View view) {
        assertEquals("Ad", ((TextView) view).getText());
    }

    @Test
    public void launcherShowsShippedAppsInThreeColumns() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sytaro.tipsgeeesy");
        assertEquals(TopAppActivity.class.getName(), launch.getComponent().getClassName());
        TopAppActivity top = start(TopAppActivity.class, launch);
        RecyclerView grid = top.findViewById(R.id.appRecycler);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Expects three laid-out items, and the third, at index 2, must be Music with its image
        // and link.
        assertEquals(3, grid.getChildCount());
        View music = grid.getChildAt(2);
        assertEquals("Music", ((TextView) music.findViewById(R.id.appTitle)).getText());
        assertLoads(music.findViewById(R.id.appImage));
        assertEquals("https://example.com/music", click(top, music).getDataString());
        assertAd(top.findViewById(R.id.ad_headline));
    }

    @Test
    public void skipWaitsThenOpensStartWithInterstitial() {
        TopAppActivity top = start(TopAppActivity.class, null);
        // The wait dialog must not be cancelable, StartActivity must not start at 2999 ms, and it
        // must start at exactly 3000 ms.
        top.skipLayout.performClick();
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        ShadowLooper.idleMainLooper(2999, MILLISECONDS);
        assertNull(shadowOf(top).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(StartActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        assertTrue(top.isFinishing());
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void nativeAdFallsBackToFacebookThenHidesHolder() {
        // An empty AdMob id makes NativeAd.load return null, so the Facebook path must add an
        // AdOptionsView to the choices container.
        Constant.admobNative = "";
        assertAd(start(TopAppActivity.class, null).<LinearLayout>findViewById(R.id.ad_choices_container).getChildAt(0));
        Constant.fbNative = "";
        assertEquals(GONE, start(TopAppActivity.class, null).holderNative.getVisibility());
        // Non-empty ids make loading succeed again for later tests, but this line runs only if
        // both assertions pass.
        Constant.admobNative = Constant.fbNative = "id";
    }

    /**
     * Visibilities are given in the order prev, next, play, rate, image, and boxed varargs let
     * List.of compare them element by element.
     */
    static MainActivity check(MainActivity page, Integer... prevNextPlayRateImage) throws Exception {
        assertEquals(Constant.guideContent.getJSONObject(page.position).getString("description"), page.tipText.getText());
        assertEquals(List.of(prevNextPlayRateImage), List.of(page.btnPrev.getVisibility(), page.btnNext.getVisibility(),
                page.btnPlay.getVisibility(), page.btnRate.getVisibility(), page.imgTip.getVisibility()));
        assertAd(page.mBannerAd.getChildAt(0));
        return page;
    }

    @Test
    public void guideOpensFirstPageThenNextAndPrev() throws Exception {
        Activity guide = start(StartActivity.class, null);
        // Position 0 hides prev with INVISIBLE, and hides play, rate and image with GONE.
        MainActivity first = check(start(MainActivity.class, click(guide, guide.findViewById(R.id.btnStart))), INVISIBLE, VISIBLE, GONE, GONE, GONE);
        assertAd(first.findViewById(R.id.ad_headline));
        // A middle page shows prev, next and image; the previous page must be finishing and an
        // interstitial dialog must have appeared.
        MainActivity middle = check(start(MainActivity.class, click(first, first.btnNext)), VISIBLE, VISIBLE, GONE, GONE, VISIBLE);
        assertTrue(first.isFinishing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertLoads(middle.imgTip);
        // The default of 1 makes a missing extra fail the test instead of passing as 0.
        assertEquals(0, click(middle, middle.btnPrev).getIntExtra("position", 1));
    }

    @Test
    public void lastPageRatesInMarketElseHttpAndPlaysGameElseToast() throws Exception {
        MainActivity page = check(start(MainActivity.class, new Intent().putExtra("position", 3)), VISIBLE, INVISIBLE, VISIBLE, VISIBLE, GONE);
        ShadowPackageManager packages = shadowOf(page.getPackageManager());
        assertEquals("market://details?id=com.sytaro.tipsgeeesy", click(page, page.btnRate).getDataString());
        String http = "http://play.google.com/store/apps/details?id=com.sytaro.tipsgeeesy";
        packages.addResolveInfoForIntent(Intent.parseUri(http, 0), new ResolveInfo());
        // checkActivities(true) makes starts of unresolved intents fail, so the market URI is
        // refused and the rate button falls back to the registered http URL.
        shadowOf(page.getApplication()).checkActivities(true);
        assertEquals(http, click(page, page.btnRate).getDataString());
        // No activity resolves the game yet, so nothing starts and a toast is shown instead.
        assertNull(click(page, page.btnPlay));
        assertEquals("App Not Installed!", ShadowToast.getTextOfLatestToast());
        ComponentName game = new ComponentName("com.example.playgame", "Game");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a MAIN/LAUNCHER activity lets the play button find and start the game
        // component.
        packages.addActivityIfNotPresent(game);
        packages.addIntentFilterForActivity(game, launcher);
        assertEquals(game, click(page, page.btnPlay).getComponent());
    }
}
