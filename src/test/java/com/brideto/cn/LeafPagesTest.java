/*
 * Robolectric tests of two leaf screens against the local backend: a menu page opened by id, and
 * the about page's video. setUp starts the backend and signs in before each test, so both the menu
 * list and the video's address come from the backend.
 */
package com.brideto.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brideto.cn.about.VideoActivity;
import com.brideto.cn.common.manager.DataManager;
import com.tuya.smart.android.demo.activity.DefinMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** The side menu's server-defined page and the about video. */
@RunWith(RobolectricTestRunner.class)
public class LeafPagesTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.startBackend();
        // Signing in gives the application the token and user id that the menu request below
        // needs.
        TestEnv.signIn("13800000001");
    }

    @Test
    public void aMenuEntryShowsItsNameAndPage_untilLoadedTheLoadingText() {
        // The menu list as the home page keeps it from the backend.
        TestEnv.app().setListMenuBeans(new DataManager(TestEnv.app()).GetMenuList(TestEnv.app().getToken(), "en")
                .toBlocking().single().getResult().getList());
        // The id picks an entry from the list set above, so the list has to be in place before the
        // activity is built.
        DefinMenuActivity page = Robolectric.buildActivity(DefinMenuActivity.class,
                new Intent(TestEnv.app(), DefinMenuActivity.class).putExtra("id", 1)).setup().get();
        assertEquals("User manual", ((TextView) page.findViewById(R.id.title)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        String url = "https://www.example.com/pages/user-manual.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        View loading = page.findViewById(R.id.tv_load);
        // The loading text shows until the page reports it has finished; calling the client's
        // onPageFinished, as a WebView would, must hide it.
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, loading.getVisibility());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
    }

    @Test
    public void theVideoTheBackendNamesPlays() {
        VideoActivity about = Robolectric.buildActivity(VideoActivity.class).setup().get();
        VideoView video = about.findViewById(R.id.video_view);
        // The video's address reaches the screen only after a backend answer, so the looper is run
        // until the view has a URI.
        TestEnv.waitFor(() -> shadowOf(video).getVideoURIString() != null);
        assertEquals("https://www.example.com/video/machine-intro.mp4", shadowOf(video).getVideoURIString());
        // START only means that play was called on the view, not that any frames were shown.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
