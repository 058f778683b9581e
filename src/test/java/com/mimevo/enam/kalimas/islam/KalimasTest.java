/*
 * Robolectric tests that start the app through its launcher entry and then drive the menu, kalma,
 * and about screens by clicking views. They check the intents each click starts, the drawable
 * resource each image shows, and the state of the shadowed MediaPlayer. The helpers chain
 * together: launch resolves and builds IndexActivity, openKalma clicks a menu button, and follow
 * builds whichever activity that click queued. The @Before method gives every clip a fixed length,
 * so the end of playback can be reached by advancing the main looper.
 */
package com.mimevo.enam.kalimas.islam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class KalimasTest {
    /**
     * BUTTONS and ARABIC are parallel arrays where index i is kalma number i+1, so openKalma(n)
     * and the image assertions depend on both keeping that order.
     */
    static final int[] BUTTONS = {R.id.btn_kalma1, R.id.btn_kalma2, R.id.btn_kalma3,
            R.id.btn_kalma4, R.id.btn_kalma5, R.id.btn_kalma6};
    static final int[] ARABIC = {R.drawable.first_kalma, R.drawable.second_kalma,
            R.drawable.third_kalma, R.drawable.fourth_kalma, R.drawable.fifth_kalma,
            R.drawable.sixth_kalma};

    @Before
    public void clipsLastOneSecond() {
        // Every data source gets a 1000 ms duration and zero preparation delay;
        // iconReturnsToPlayWhenTheClipEnds relies on that 1000 ms when it idles for 1100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts the app the way the launcher does, through the manifest's MAIN/LAUNCHER entry. */
    static IndexActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // Fails if the manifest's MAIN/LAUNCHER entry points anywhere but IndexActivity; if
        // nothing resolves, launcher is null and this line throws instead.
        assertEquals(IndexActivity.class.getName(), launcher.activityInfo.name);
        // setup() drives the activity through create, start, resume and visible, so views are
        // attached and isShown() can return true.
        return Robolectric.buildActivity(IndexActivity.class, main).setup().get();
    }

    /** Opens the activity that the last tap on {@code from} started. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so repeated calls
        // walk through successive starts; if nothing was started it returns null and getComponent
        // throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static KalmaActivity openKalma(int number) {
        IndexActivity menu = launch();
        // number is 1-based, so openKalma(1) clicks BUTTONS[0]; 0 or anything above 6 throws
        // ArrayIndexOutOfBoundsException.
        menu.findViewById(BUTTONS[number - 1]).performClick();
        return follow(menu, KalmaActivity.class);
    }

    static int shown(ImageView view) {
        // Gives the R.drawable id the shown drawable was loaded from, so tests compare resource
        // ids rather than bitmaps; an ImageView with no drawable makes this throw.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static int playIcon(KalmaActivity kalma) {
        return shown(kalma.findViewById(R.id.btn_play));
    }

    static State audio(KalmaActivity kalma) {
        // Reads the activity's mp field at call time, so it always reports the player currently
        // held, which changes after each play tap (see stopNextAndPrevPauseTheClip).
        return shadowOf(kalma.mp).getState();
    }

    static void assertShareChooser(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share link!", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The real send intent is nested inside the chooser as EXTRA_INTENT, so type and text are
        // checked there, not on the chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=com.mimevo.enam.kalimas.islam",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuShowsTheSixKalmasAndItsButtons() {
        IndexActivity menu = launch();
        String[] names = {menu.getString(R.string.kalma1), menu.getString(R.string.kalma2),
                menu.getString(R.string.kalma3), menu.getString(R.string.kalma4),
                menu.getString(R.string.kalma5), menu.getString(R.string.kalma6)};
        for (int i = 0; i < 6; i++) {
            Button button = menu.findViewById(BUTTONS[i]);
            assertTrue(button.isShown());
            assertEquals(names[i], button.getText().toString());
        }
        for (int id : new int[] {R.id.btn_about, R.id.btn_share, R.id.btn_more}) {
            assertTrue(menu.findViewById(id) instanceof ImageButton && menu.findViewById(id).isShown());
        }
    }

    @Test
    public void eachKalmaButtonOpensItsArabicImage() {
        String[] extras = {"firstkalma", "secondkalma", "thirdkalma", "fourthkalma", "fifthkalma", "sixthkalma"};
        IndexActivity menu = launch();
        for (int i = 0; i < 6; i++) {
            menu.findViewById(BUTTONS[i]).performClick();
            // peek leaves the intent queued so follow can consume it next; each iteration removes
            // exactly one intent, keeping the menu's queue in step across all six clicks.
            Intent started = shadowOf(menu).peekNextStartedActivity();
            assertEquals(extras[i], started.getStringExtra("kalma"));
            KalmaActivity kalma = follow(menu, KalmaActivity.class);
            assertEquals(i, kalma.position);
            assertEquals(ARABIC[i], shown(kalma.findViewById(R.id.img_main)));
        }
    }

    @Test
    public void nextAndPrevStopAndDisableAtEitherEnd() {
        KalmaActivity kalma = openKalma(1);
        ImageView image = kalma.findViewById(R.id.img_main);
        // Prev on the first kalma must leave the image on ARABIC[0] and disable itself rather than
        // wrap around.
        tap(kalma, R.id.btn_prev);
        assertFalse(kalma.findViewById(R.id.btn_prev).isEnabled());
        assertEquals(ARABIC[0], shown(image));
        // Five taps move from index 0 to index 5; the extra tap after the loop proves next then
        // disables itself and the image stays on ARABIC[5].
        for (int i = 1; i < 6; i++) {
            tap(kalma, R.id.btn_next);
            assertEquals(ARABIC[i], shown(image));
        }
        assertTrue(kalma.findViewById(R.id.btn_prev).isEnabled());
        tap(kalma, R.id.btn_next);
        assertFalse(kalma.findViewById(R.id.btn_next).isEnabled());
        assertEquals(ARABIC[5], shown(image));
        tap(kalma, R.id.btn_prev);
        assertTrue(kalma.findViewById(R.id.btn_next).isEnabled());
        assertEquals(ARABIC[4], shown(image));
    }

    @Test
    public void translationButtonsShowTheCurrentKalmasTranslation() {
        KalmaActivity kalma = openKalma(3);
        ImageView image = kalma.findViewById(R.id.img_main);
        tap(kalma, R.id.btn_eng);
        assertEquals(R.drawable.eng3, shown(image));
        // A translation is shown with no background drawable behind it.
        assertNull(image.getBackground());
        tap(kalma, R.id.btn_indo);
        assertEquals(R.drawable.indo3, shown(image));
    }

    @Test
    public void chosenTranslationStaysAcrossNextAndPrev() {
        // The chosen translation mode follows navigation: English on kalma 1, then next, shows
        // eng2; Indonesian, then prev, shows indo1.
        KalmaActivity kalma = openKalma(1);
        ImageView image = kalma.findViewById(R.id.img_main);
        tap(kalma, R.id.btn_eng);
        tap(kalma, R.id.btn_next);
        assertEquals(R.drawable.eng2, shown(image));
        tap(kalma, R.id.btn_indo);
        tap(kalma, R.id.btn_prev);
        assertEquals(R.drawable.indo1, shown(image));
    }

    @Test
    public void playTogglesTheCurrentKalmasClipAndIcon() {
        KalmaActivity kalma = openKalma(4);
        tap(kalma, R.id.btn_play);
        assertEquals(State.STARTED, audio(kalma));
        // The clip is picked from the current kalma, so kalma 4 must load R.raw.kalma_4.
        assertEquals(R.raw.kalma_4, shadowOf(kalma.mp).getSourceResId());
        assertEquals(R.drawable.pause_r, playIcon(kalma));
        tap(kalma, R.id.btn_play);
        assertEquals(State.STOPPED, audio(kalma));
        assertEquals(R.drawable.play_r, playIcon(kalma));
    }

    @Test
    public void iconReturnsToPlayWhenTheClipEnds() {
        KalmaActivity kalma = openKalma(2);
        tap(kalma, R.id.btn_play);
        // Advancing 1100 ms passes the 1000 ms duration set in @Before, so the completion callback
        // runs and the icon must be back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(State.PLAYBACK_COMPLETED, audio(kalma));
        assertEquals(R.drawable.play_r, playIcon(kalma));
    }

    @Test
    public void stopNextAndPrevPauseTheClip() {
        KalmaActivity kalma = openKalma(2);
        for (int id : new int[] {R.id.btn_stop, R.id.btn_next, R.id.btn_prev}) {
            // Captures the player before play is tapped, because each play tap must release the
            // old player (END) and install a new one in mp.
            MediaPlayer previous = kalma.mp;
            tap(kalma, R.id.btn_play);
            assertEquals(State.END, shadowOf(previous).getState());
            assertEquals(State.STARTED, audio(kalma));
            tap(kalma, id);
            // Stop, next and prev all leave the new player PAUSED, not STOPPED, unlike a second
            // play tap or back.
            assertEquals(State.PAUSED, audio(kalma));
        }
        assertEquals(R.drawable.play_r, playIcon(kalma));
    }

    @Test
    public void backClosesTheScreenAndStopsTheClip() {
        KalmaActivity kalma = openKalma(5);
        tap(kalma, R.id.btn_play);
        kalma.onBackPressed();
        assertTrue(kalma.isFinishing());
        // Back must finish the activity and leave the player STOPPED.
        assertEquals(State.STOPPED, audio(kalma));
    }

    @Test
    public void shareOpensTheChooserFromMenuAndKalmaScreen() {
        IndexActivity menu = launch();
        tap(menu, R.id.btn_share);
        assertShareChooser(menu);
        // openKalma launches a fresh menu, so the chooser checked next comes from the kalma screen
        // and not from the first menu.
        KalmaActivity kalma = openKalma(6);
        tap(kalma, R.id.btn_share);
        assertShareChooser(kalma);
    }

    @Test
    public void moreAppsOpensTheMakersStorePage() {
        IndexActivity menu = launch();
        tap(menu, R.id.btn_more);
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the host and path are checked, so the developer id in the query may change without
        // failing this test.
        assertEquals("play.google.com", view.getData().getHost());
        assertEquals("/store/apps/developer", view.getData().getPath());
    }

    @Test
    public void aboutOpensWithItsBanner() {
        IndexActivity menu = launch();
        tap(menu, R.id.btn_about);
        AboutActivity about = follow(menu, AboutActivity.class);
        // The about layout must inflate the ad banner class itself, not merely some View with that
        // id.
        assertTrue(about.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void soundIsOnUnlessStoredOff() {
        // With no stored "sound" key, isTune reports true; commit() writes synchronously, so the
        // very next read sees false.
        assertTrue(AddUtil.isTune(RuntimeEnvironment.getApplication()));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("sound", false).commit();
        assertFalse(AddUtil.isTune(RuntimeEnvironment.getApplication()));
    }
}
