/*
 * Drives HomeActivity under Robolectric against the shared database tree: each test seeds or
 * clears the app's record, starts the activity, then checks button states, the chosen banner, the
 * cached ad data and the intents that clicks start. Database answers and change notices are posted
 * to the main looper, so the helpers idle it before asserting. The database instance and its tree
 * last for the whole process, which is why emptyDatabase runs before every test.
 */
package com.test.hotstarcricket021;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.appnext.banners.BannerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.test.hotstarcricket021.keystore.KeyStore;
import com.test.hotstarcricket021.managers.CacheManager;
import com.test.hotstarcricket021.models.AdData;
import com.test.hotstarcricket021.models.ButtonContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Root key of the app's record in the tree; the tests expect the activity to read and write
     * this same key.
     */
    private static final String RECORD = "com test hotstarcricket021";

    @Before
    public void emptyDatabase() {
        // Writing null at the root replaces the tree with an empty object, so no record left by an
        // earlier test is seen.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    @Test
    public void startsWithContentButtonsDisabledAndAppnextNativeHidden() {
        HomeActivity home = start();
        for (int id : new int[]{R.id.bt_homeOne, R.id.bt_homeTwo, R.id.bt_homeThree})
            assertFalse(home.findViewById(id).isEnabled());
        assertTrue(home.findViewById(R.id.bt_homeFour).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.appNext_Native_Home).getVisibility());
    }

    @Test
    public void firstLaunchWritesDefaultRecordAndLoadsNothing() {
        // With an empty tree the activity is expected to write a default record: AdMob as provider
        // and, for each of the three buttons, a URL content with an empty URL, which enables no
        // button and adds no banner.
        HomeActivity home = start();
        DataSnapshot record = read(RECORD);
        assertEquals(KeyStore.PROVIDER_ADMOB, record.child(KeyStore.AD_DATA).getValue(AdData.class).getAdProvider());
        for (String key : new String[]{KeyStore.KEY_BUTTON_ONE, KeyStore.KEY_BUTTON_TWO, KeyStore.KEY_BUTTON_THREE}) {
            ButtonContent content = record.child(KeyStore.KEY_CONTENTS).child(key).getValue(ButtonContent.class);
            assertEquals(KeyStore.CONTENT_URL, content.getContentType());
            assertEquals("", content.getUrl());
        }
        assertFalse(home.findViewById(R.id.bt_homeOne).isEnabled());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.adContainer)).getChildCount());
    }

    @Test
    public void contentsEnableTheirButtonsAndFollowChanges() {
        putRecord(KeyStore.PROVIDER_ADMOB, KeyStore.KEY_BUTTON_ONE, KeyStore.KEY_BUTTON_THREE);
        HomeActivity home = start();
        assertTrue(home.findViewById(R.id.bt_homeOne).isEnabled());
        assertFalse(home.findViewById(R.id.bt_homeTwo).isEnabled());
        assertTrue(home.findViewById(R.id.bt_homeThree).isEnabled());

        // This write lands below the record path, so any listener on the record or above it is
        // notified again; idling delivers that notice.
        FirebaseDatabase.getInstance().getReference(RECORD).child(KeyStore.KEY_CONTENTS)
                .child(KeyStore.KEY_BUTTON_TWO).setValue(content(KeyStore.CONTENT_URL, "https://example.com/2"));
        shadowOf(getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.bt_homeTwo).isEnabled());
    }

    @Test
    public void providerPicksBannerAndAdDataIsCached() {
        for (String provider : new String[]{KeyStore.PROVIDER_ADMOB, KeyStore.PROVIDER_FB, KeyStore.PROVIDER_APPNEXT}) {
            // Resets the tree on each pass so one provider's record cannot leak into the next.
            emptyDatabase();
            putRecord(provider, KeyStore.KEY_BUTTON_ONE);
            HomeActivity home = start();
            View banner = ((ViewGroup) home.findViewById(R.id.adContainer)).getChildAt(0);
            // Reads back the AdData the activity cached; its provider and IDs must match what
            // putRecord wrote.
            AdData cached = CacheManager.getCurrentAdData(home, null);
            assertEquals(provider, cached.getAdProvider());
            switch (provider) {
                case KeyStore.PROVIDER_ADMOB:
                    assertEquals("admob-banner", ((com.google.android.gms.ads.AdView) banner).getAdUnitId());
                    assertEquals("admob-banner", cached.getAdMobData().getBannerID());
                    break;
                case KeyStore.PROVIDER_FB:
                    assertTrue(banner instanceof com.facebook.ads.AdView);
                    assertEquals("fb-banner", cached.getFacebookData().getBannerID());
                    break;
                // Appnext: the native ad's load reports the error "No Ads" on the main looper,
                // which the activity is expected to show as a toast while keeping the native view
                // hidden.
                default:
                    assertTrue(banner instanceof BannerView);
                    assertEquals("No Ads", ShadowToast.getTextOfLatestToast());
                    assertEquals(View.GONE, home.findViewById(R.id.appNext_Native_Home).getVisibility());
            }
        }
    }

    @Test
    public void buttonOneOpensItsUrlInWebView() {
        putRecord(KeyStore.PROVIDER_ADMOB, KeyStore.KEY_BUTTON_ONE);
        Intent intent = click(start(), R.id.bt_homeOne);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Building WebViewActivity from the captured intent checks that the content survives the
        // hand-over as a Serializable extra.
        WebView webView = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.webView);
        assertEquals("https://example.com/button_one", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void buttonThreeOpensUrlInCustomTabAndTextInWebView() {
        putRecord(KeyStore.PROVIDER_ADMOB, KeyStore.KEY_BUTTON_THREE);
        Intent tab = click(start(), R.id.bt_homeThree);
        // A URL on button three is expected to open directly in Chrome through an ACTION_VIEW
        // intent, not in WebViewActivity.
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://example.com/button_three", tab.getDataString());

        // Replacing button three's content with text, then starting a new activity, switches the
        // same button to WebViewActivity.
        FirebaseDatabase.getInstance().getReference(RECORD).child(KeyStore.KEY_CONTENTS)
                .child(KeyStore.KEY_BUTTON_THREE).setValue(content(KeyStore.CONTENT_TEXT, "Match starts at 9"));
        Intent intent = click(start(), R.id.bt_homeThree);
        WebView webView = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.webView);
        assertEquals("Match starts at 9", shadowOf(webView).getLastLoadData().data);
    }

    @Test
    public void buttonThreeWithNoAppForTheUrlShowsInvalidUrl() {
        putRecord(KeyStore.PROVIDER_ADMOB, KeyStore.KEY_BUTTON_THREE);
        HomeActivity home = start();
        // With activity checking on, starting an intent that no installed activity resolves
        // throws, and the activity is expected to catch that and toast "Invalid URL".
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.bt_homeThree).performClick();
        assertEquals("Invalid URL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyButtonOpensPolicy() {
        HomeActivity home = start();
        Intent intent = click(home, R.id.bt_homeFour);
        TextView policy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.tv_privacy);
        assertEquals(home.getString(R.string.privacy_policy), policy.getText().toString());
    }

    @Test
    public void everyFifthContentClickRequestsInterstitial() {
        putRecord(KeyStore.PROVIDER_FB, KeyStore.KEY_BUTTON_ONE, KeyStore.KEY_BUTTON_THREE);
        HomeActivity home = start();
        // Drops startup logs so only the clicks below can produce the failure message.
        ShadowLog.clear();
        // Clicks 1 and 3 hit button three and clicks 2 and 4 hit button one, so both buttons count
        // toward one shared total of four.
        for (int click = 1; click <= 4; click++)
            home.findViewById(click % 2 == 0 ? R.id.bt_homeOne : R.id.bt_homeThree).performClick();
        // Two seconds of main-looper time lets any ad callback arrive; none may be logged after
        // four clicks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(interstitialFailureLogged());
        // The fifth click is expected to request the Facebook interstitial, whose load fails here
        // and logs the failure under the HomeActivity tag.
        home.findViewById(R.id.bt_homeOne).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(interstitialFailureLogged());
    }

    private static boolean interstitialFailureLogged() {
        return ShadowLog.getLogsForTag("HomeActivity").stream()
                .anyMatch(log -> log.msg.startsWith("Interstitial ad failed to load"));
    }

    private static HomeActivity start() {
        // setup runs create, start and resume, but the database answers are only posted by then,
        // so the looper is idled to let the activity see its record.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private static Intent click(HomeActivity home, int buttonId) {
        home.findViewById(buttonId).performClick();
        // Returns the intent the click started and removes it from the shadow's queue, or null
        // when the click started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    private static ButtonContent content(String type, String value) {
        ButtonContent content = new ButtonContent();
        content.setContentType(type);
        // Only the field matching the type is set; the other stays null and Gson leaves it out of
        // the stored JSON.
        if (KeyStore.CONTENT_URL.equals(type))
            content.setUrl(value);
        else
            content.setText(value);
        return content;
    }

    /** Writes this app's record with the provider, its IDs and a URL content for each button. */
    private static void putRecord(String provider, String... buttons) {
        AdData adData = new AdData();
        adData.setAdProvider(provider);
        adData.getAdMobData().setBannerID("admob-banner");
        adData.getAdMobData().setNativeID("admob-native");
        adData.getFacebookData().setBannerID("fb-banner");
        adData.getFacebookData().setNativeID("fb-native");
        adData.getFacebookData().setInterstetialID("fb-interstitial");
        adData.getAppNextData().setBannerID("appnext-banner");
        Map<String, ButtonContent> contents = new HashMap<>();
        // Each button's URL ends with its own key, which is what the click tests compare against.
        for (String button : buttons)
            contents.put(button, content(KeyStore.CONTENT_URL, "https://example.com/" + button));
        Map<String, Object> record = new HashMap<>();
        record.put(KeyStore.AD_DATA, adData);
        record.put(KeyStore.KEY_CONTENTS, contents);
        // setValue replaces the whole record node, so buttons not passed here have no content at
        // all.
        FirebaseDatabase.getInstance().getReference(RECORD).setValue(record);
    }

    private static DataSnapshot read(String path) {
        // A one-slot array lets the anonymous listener hand back the snapshot, since a captured
        // local cannot be reassigned.
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                result[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The snapshot is posted to the main looper; without this idle the result would still be
        // null.
        shadowOf(getMainLooper()).idle();
        return result[0];
    }
}
