/*
 * Builds a home screen of content buttons and ads from a per-app record in Firebase Realtime
 * Database. onCreate sets up the three ad SDKs and wires the buttons, which start disabled, then
 * reads the database root. If a child named after the package exists, getData attaches a live
 * listener that fills and enables the buttons, and getAdsData reads the ad settings once and shows
 * banner and native ads from the chosen provider. If no such child exists, a default record is
 * written instead. The ad settings are kept in adData, and showInterstitialAd uses them on every
 * fifth counted button click to load and show a full-screen ad from the same provider.
 */
package com.test.hotstarcricket021;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.multidex.MultiDex;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.test.hotstarcricket021.managers.CacheManager;
import com.test.hotstarcricket021.models.AdData;
import com.test.hotstarcricket021.models.ButtonContent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends AppCompatActivity {
    private static final String TAG = "HomeActivity";
    /**
     * Content passed to WebViewActivity or opened as a URL by the three buttons. initData gives
     * them empty objects, and getData replaces each one with the database value when its child is
     * present.
     */
    private ButtonContent btContent1, btContent2, btContent3;
    NativeAdLayout nativeAdLayout;
    NativeAd fbNativeAd;
    private AdData adData;
    private String packageName = "";
    /**
     * Counts clicks on the first three buttons only. The fourth button does not change it, so it
     * never triggers an interstitial.
     */
    private int clickCounter = 0;
    /**
     * With 5, a click triggers an interstitial when the running count reaches 5, 10, 15 and so on,
     * because of the check clickCounter % countInterval == 0.
     */
    private int countInterval = 5;
    /**
     * Stays null until getData runs, which happens only when the package record already exists.
     * onDestroy checks for null before it removes the listener.
     */
    private DatabaseReference contentsRef;
    private ValueEventListener contentsListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setListeners and initData, because both look up views with
        // findViewById.
        setContentView(R.layout.activity_home);
        MultiDex.install(this);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The three ad SDKs are set up here, before any ad request. The first ad request comes
        // later from the asynchronous database callback.
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        Appnext.init(this);
        // Buttons are disabled here and enabled by getData only once their content arrives, so a
        // click never sends the empty initial content.
        setListeners();
        initData();
        setPackageNameInDB();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_1");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_2");

    }

    private void setPackageNameInDB() {
        // Realtime Database keys may not contain '.', so the dots become spaces. For example,
        // "com.test.hotstarcricket021" becomes the key "com test hotstarcricket021".
        packageName = getPackageName().replace(".", " ");
        Log.d(TAG, "setPackageNameInDB: " + packageName);
        DatabaseReference mDatabase;
        mDatabase = FirebaseDatabase.getInstance().getReference();
        ValueEventListener isPackageNameAvailable = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // When the record exists, the contents and the ad settings are read as two
                // separate requests whose callbacks can arrive in either order.
                if (dataSnapshot.child(packageName).exists()) {
                    getData();
                    getAdsData();
                } else {
                    //Creating packageName record in DB
                    AdData adData = new AdData();
                    adData.setAdProvider("provider_admob");
                    ButtonContent btOne = new ButtonContent();
                    btOne.setContentType("content_url");
                    btOne.setUrl("");
                    ButtonContent btTwo = new ButtonContent();
                    btTwo.setContentType("content_url");
                    btTwo.setUrl("");
                    ButtonContent btThree = new ButtonContent();
                    btThree.setContentType("content_url");
                    btThree.setUrl("");
                    Map<String, ButtonContent> contentMap = new HashMap<>();
                    contentMap.put("button_one", btOne);
                    contentMap.put("button_two", btTwo);
                    contentMap.put("button_three", btThree);

                    Map<String, Object> packageNameMap = new HashMap<>();
                    packageNameMap.put("ad_data", adData);
                    packageNameMap.put("contents", contentMap);
                    // Writes the default record: provider "provider_admob" and three "content_url"
                    // buttons with empty URLs. The keys match the ones that getData and getAdsData
                    // read.
                    mDatabase.child(packageName).setValue(packageNameMap);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // A single read of the whole database root, used only to test whether the package child
        // exists.
        mDatabase.addListenerForSingleValueEvent(isPackageNameAvailable);
    }

    /**
     * Logs the Base64 SHA-1 digest of each signing certificate of the package "com.you.name". The
     * Base64.DEFAULT output ends with a newline. Failures are only logged.
     */
    private void getHashID() {
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(
                    "com.you.name", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash key",
                        new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    private void getAdsData() {
        // Must run after setPackageNameInDB has set packageName, otherwise the reference would
        // point at the wrong path. Here that order holds because it is called from that method's
        // callback.
        DatabaseReference adDataRef = FirebaseDatabase.getInstance().getReference(packageName).child("ad_data");
        ValueEventListener adDataListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // When ad_data is missing, no ad is shown and adData stays null, which also
                // disables interstitials.
                if (dataSnapshot.exists()) {
                    AdData adDataModel = dataSnapshot.getValue(AdData.class);
                    showAdViews(adDataModel);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d(TAG, "onCancelled: ");
            }
        };
        adDataRef.addListenerForSingleValueEvent(adDataListener);
    }

    private void showAdViews(AdData adDataModel) {
        // The field is set before any ad view is built, because showFBbannerAds and setAppNextAds
        // read it again to get their IDs.
        adData = adDataModel;
        CacheManager.setCurrentAdData(getApplicationContext(), adData);
        // A provider string that matches no case shows no banner or native ad. The stored adData
        // still drives showInterstitialAd, which likewise does nothing for that string.
        switch (adDataModel.getAdProvider()) {
            case "provider_admob":
                setAdMobAds(adDataModel.getAdMobData().getBannerID());
                setAdMobNativeAds(adDataModel.getAdMobData().getNativeID());
                break;
            case "provider_fb":
                setFacebookAds(adDataModel.getFacebookData().getNativeID());
                break;
            case "provider_appnext":
                // The Appnext banner ID serves as the placement for the banner, the native ad and
                // the interstitial alike.
                setAppNextAds(adDataModel.getAppNextData().getBannerID());
                break;
        }
    }

    private void setFacebookAds(String nativeID) {
        showFBNativeAd(nativeID);
        showFBbannerAds();
    }

    private void showFBbannerAds() {
        // The banner ID comes from the adData field and not from a parameter, so this relies on
        // showAdViews having stored the field first.
        AdView adView = new AdView(this, adData.getFacebookData().getBannerID(), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        RelativeLayout adContainer = findViewById(R.id.adContainer);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    private void initData() {
        btContent1 = new ButtonContent();
        btContent2 = new ButtonContent();
        btContent3 = new ButtonContent();
        // The Appnext native block stays hidden until an Appnext native ad reports onAdLoaded, so
        // other providers never show the empty block.
        View appNextNative = findViewById(R.id.appNext_Native_Home);
        appNextNative.setVisibility(View.GONE);
    }

    private void setAdMobAds(String bannerID) {
        try {
            RelativeLayout adContainer = findViewById(R.id.adContainer);
            // The banner is built with the application context and added to the shared
            // adContainer. Any IllegalStateException raised during setup is caught, so a failed
            // banner does not break the screen.
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId(bannerID);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adContainer.addView(adView);
        } catch (IllegalStateException e) {
        }
    }

    private void setAppNextAds(String bannerID) {
        // Without a banner ID, neither the banner nor the native ad is requested.
        if (adData.getAppNextData().getBannerID() == null)
            return;
        RelativeLayout adContainer = findViewById(R.id.adContainer);

        BannerView banner = new BannerView(this);

        // Set the Placement ID
        banner.setPlacementId(bannerID);

        // Set the banner size
        banner.setBannerSize(BannerSize.BANNER);
        adContainer.addView(banner);

        // Load a new ad
        BannerAdRequest bannerRequest = new BannerAdRequest();
        banner.loadAd(bannerRequest);
        NativeAdView nativeAdView = findViewById(R.id.na_view);
        ImageView icon = findViewById(R.id.na_icon);
        TextView adTitle = findViewById(R.id.na_title);
        MediaView mediaView = findViewById(R.id.na_media);
        Button install = findViewById(R.id.install);
        TextView rating = findViewById(R.id.rating);
        TextView description = findViewById(R.id.description);

        ArrayList<View> clickableViews = new ArrayList<>();

        clickableViews.add(install);
        clickableViews.add(mediaView);

        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(this, bannerID);
        // The listener fills the static native views from the loaded ad and makes the block
        // visible. On failure it only shows the SDK's error message in a toast.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType creativeType) {
                super.onAdLoaded(ad, creativeType);
                View appNextNative = findViewById(R.id.appNext_Native_Home);
                appNextNative.setVisibility(View.VISIBLE);
                ad.downloadAndDisplayImage(getApplicationContext(), icon, ad.getIconURL());
                adTitle.setText(ad.getAdTitle());
                ad.setMediaView(mediaView);
                rating.setText(ad.getStoreRating());
                description.setText(ad.getAdDescription());
                // Clicks are registered on the whole native ad view.
                ad.registerClickableViews(nativeAdView);
            }

            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                Toast.makeText(HomeActivity.this, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        nativeAd.loadAd(new NativeAdRequest());
    }

    private void getData() {
        contentsRef = FirebaseDatabase.getInstance().getReference(packageName).child("contents");
        ValueEventListener contentsData = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each branch replaces its button content and enables its button only when the
                // child exists. A missing child leaves the earlier content and the button state as
                // they were, so a button that has been enabled is not disabled again.
                if (dataSnapshot.hasChild("button_one")) {
                    Log.d(TAG, "onDataChange: " + dataSnapshot.child("button_one").getValue());
                    // getValue maps the child onto ButtonContent by its field names. This listener
                    // runs again on every change under contents.
                    btContent1 = dataSnapshot.child("button_one").getValue(ButtonContent.class);
                    findViewById(R.id.bt_homeOne).setEnabled(true);

                } else
                    Log.d(TAG, "onDataChange: Button1 Data not found");

                if (dataSnapshot.hasChild("button_two")) {
                    Log.d(TAG, "onDataChange: " + dataSnapshot.child("button_two").getValue());
                    btContent2 = dataSnapshot.child("button_two").getValue(ButtonContent.class);
                    findViewById(R.id.bt_homeTwo).setEnabled(true);

                } else
                    Log.d(TAG, "onDataChange: Button2 Data not found");

                if (dataSnapshot.hasChild("button_three")) {
                    Log.d(TAG, "onDataChange: " + dataSnapshot.child("button_three").getValue());
                    btContent3 = dataSnapshot.child("button_three").getValue(ButtonContent.class);
                    findViewById(R.id.bt_homeThree).setEnabled(true);
                } else
                    Log.d(TAG, "onDataChange: Button3 Data not found");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // A persistent listener, unlike the other reads, so edits to the contents in the database
        // update the buttons while this screen is open. It is removed in onDestroy.
        contentsListener = contentsRef.addValueEventListener(contentsData);
    }

    @Override
    protected void onDestroy() {
        if (contentsRef != null)
            contentsRef.removeEventListener(contentsListener);
        super.onDestroy();
    }

    private void setListeners() {
        findViewById(R.id.bt_homeOne).setEnabled(false);
        findViewById(R.id.bt_homeOne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                // putExtra with a custom object compiles only for Serializable or Parcelable
                // types, so ButtonContent must be one of them for WebViewActivity to receive it
                // under "data".
                intent.putExtra("data", btContent1);
                startActivity(intent);
                clickCounter++;
                // The interstitial is requested after the new activity starts. It loads
                // asynchronously and shows when ready.
                if (clickCounter % countInterval == 0)
                    showInterstitialAd();
            }
        });
        findViewById(R.id.bt_homeTwo).setEnabled(false);
        findViewById(R.id.bt_homeTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("data", btContent2);
                startActivity(intent);
                clickCounter++;
                if (clickCounter % countInterval == 0)
                    showInterstitialAd();
            }
        });

        findViewById(R.id.bt_homeThree).setEnabled(false);
        findViewById(R.id.bt_homeThree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here the counter runs before the content opens, unlike the first two buttons,
                // but the five-click rule is the same.
                clickCounter++;
                if (clickCounter % countInterval == 0)
                    showInterstitialAd();

                // Only "content_url" opens the URL outside the app. Any other content type goes to
                // WebViewActivity, as the first two buttons do.
                if (btContent3.getContentType().equals("content_url")) {
                    String url = btContent3.getUrl();
                    try {
                        CustomTabsIntent chrome = new CustomTabsIntent.Builder().build();
                        // The Custom Tab is pinned to the com.android.chrome package. If that
                        // package is absent, launchUrl throws ActivityNotFoundException and the
                        // fallbacks below run.
                        chrome.intent.setPackage("com.android.chrome");
                        chrome.launchUrl(HomeActivity.this, Uri.parse(url));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The view intent is started from the application context, which is not an
                        // Activity, so it needs FLAG_ACTIVITY_NEW_TASK.
                        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webIntent.setPackage("com.android.chrome");
                        try {
                            getApplicationContext().startActivity(webIntent);
                        } catch (ActivityNotFoundException ex) {
                            // Clearing the package lets any installed app that handles the URL
                            // open it. Only when no app handles it does the toast appear.
                            webIntent.setPackage(null);
                            try {
                                getApplicationContext().startActivity(webIntent);
                            } catch (ActivityNotFoundException exc) {
                                Toast.makeText(HomeActivity.this, "Invalid URL", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                    intent.putExtra("data", btContent3);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.bt_homeFour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, PrivacyActivity.class));
            }
        });
    }


    private void setAdMobNativeAds(String nativeID) {
        TemplateView adMobTemplate = findViewById(R.id.nativeTemplateView);
        // The template stays hidden until an ad loads, so no empty ad space is shown.
        adMobTemplate.setVisibility(View.GONE);

        AdLoader.Builder builder = new AdLoader.Builder(this, nativeID);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    private ColorDrawable background;

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                        adMobTemplate.setStyles(styles);
                        adMobTemplate.setNativeAd(ad);
                        // Styles are applied before the ad is set, and visibility comes last, so
                        // the template shows only when filled.
                        adMobTemplate.setVisibility(View.VISIBLE);
                    }
                });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void showFBNativeAd(String nativeID) {
        // The field holds the latest request. onAdLoaded compares against it to ignore callbacks
        // from older NativeAd instances.
        fbNativeAd = new NativeAd(this, nativeID);

        com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Ignore ads that are not the current request
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(fbNativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    private void inflateAd(NativeAd nativeAd) {
        // Detaches views that may have been registered to this ad before, so
        // registerViewForInteraction below starts clean.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_template, nativeAdLayout, false);

        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single AdChoices view when an ad is inflated again. Index 0 puts
        // it ahead of any other children.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The call-to-action stays invisible when the ad has none. Using INVISIBLE rather than
        // GONE keeps its layout space.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks. The media and icon views
        // are passed as well so the SDK fills them.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    private void showInterstitialAd() {
        // Ad data may not have been loaded yet
        if (adData == null)
            return;
        // Each call builds a new interstitial for the stored provider and shows it once it loads,
        // so the ad may appear after WebViewActivity has opened.
        switch (adData.getAdProvider()) {
            case "provider_admob":
                showAdMobInterstitial();
                break;
            case "provider_fb":
                showFBInterstitial();
                break;
            case "provider_appnext":
                showAppNextInterstitial();
                break;
        }
    }

    private void showFBInterstitial() {
        // The variable is final so the listener can call show() on it when the ad finishes
        // loading.
        final InterstitialAd interstitialAd = new InterstitialAd(this, adData.getFacebookData().getInterstetialID());

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("HomeActivity", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("HomeActivity", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("HomeActivity", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("HomeActivity", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("HomeActivity", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("HomeActivity", "Interstitial ad impression logged!");
            }
        };

        // Load a new interstitial ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void showAppNextInterstitial() {
        try {
            // The placement is the Appnext banner ID. Any RuntimeException thrown while creating
            // or loading the ad is caught and logged, so the click handler keeps working.
            final Interstitial interstitialAd = new Interstitial(HomeActivity.this, adData.getAppNextData().getBannerID());
            interstitialAd.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
                    interstitialAd.showAd();
                }
            });
            interstitialAd.loadAd();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void showAdMobInterstitial() {
        try {
            com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(adData.getAdMobData().getInterstetialID());
            AdRequest adRequest = new AdRequest.Builder().build();
            // The listener is attached after loadAd is called. It shows the ad from onAdLoaded.
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }
            });
        } catch (IllegalStateException e) {
            // An IllegalStateException from creating or loading the interstitial is logged, and no
            // ad is shown for this click.
            e.printStackTrace();
        }
    }
}
