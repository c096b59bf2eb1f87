/*
 * Exercises the app's outside services. UMP consent lets the banner load, the Play in-app update
 * runs its flexible flow against FakeAppUpdateManager, and the pro item offers a market link. Two
 * library classes are also checked: the SignInPreferences singleton and
 * ViewModelStoreHolder.onCleared. Update tests swap main.appUpdateManager for a fake and then run
 * the same success-callback chain the app uses, so each step of the flow can be forced in order.
 */
package com.obviren.rvaluecalculatorlite;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.ump.FormError;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import app.signin.SignInPreferences;
import app.state.ViewModelStoreHolder;
import app.ui.AppUpdateHandler;
import app.ui.ConsentListener;
import app.ui.MainActivityListener;
import app.ui.ObservableCallback;

/** Consent and ads, in-app update, the pro upgrade, and the two library classes. */
public class ServicesTest extends AppTestBase {

    private static TextView findText(View view, String text) {
        // contentEquals compares the CharSequence without converting it, so styled text matches
        // too. The first match in depth-first order is returned, or null if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private FakeAppUpdateManager fakeUpdates() {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(main);
        // Replaces main's manager, so every later update call made through main goes to this fake.
        main.appUpdateManager = fake;
        return fake;
    }

    private void checkUpdate(int type) {
        // Wraps an AppUpdateHandler of the given type in ObservableCallback as the success
        // listener. idle lets that listener run.
        main.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                new ObservableCallback(new AppUpdateHandler(main, type), 1));
        idle();
    }

    @Test
    public void consentOnStartLetsTheAdsLoad() {
        launch();
        assertTrue(main.consentInformation.canRequestAds());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void adsAreInitialisedOnlyOnce() {
        launch();
        View banner = main.findViewById(R.id.adView);
        // With the stub AdView, another loadAd would make the banner visible again, so staying
        // INVISIBLE shows the ads were not set up a second time.
        banner.setVisibility(View.INVISIBLE);
        main.initMobileAds();
        new ConsentListener(main).onConsentFormDismissed(null);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void consentFormErrorIsLogged() {
        launch();
        new ConsentListener(main).onConsentFormDismissed(new FormError(3, "form unavailable"));
        boolean logged = false;
        // The warning is looked for under the ContentValues tag, with the message formatted as
        // "code: text".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ContentValues")) {
            logged |= item.type == Log.WARN && item.msg.equals("3: form unavailable");
        }
        assertTrue(logged);
    }

    @Test
    public void availableUpdateStartsTheFlexibleFlowAndDownloadOffersInstall() {
        launch();
        FakeAppUpdateManager fake = fakeUpdates();
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // Registering MainActivityListener before the check is what lets the finished download
        // reach main and show the install prompt.
        fake.registerListener(new MainActivityListener(main));
        checkUpdate(0);
        assertTrue(fake.isConfirmationDialogVisible());

        // The fake moves only when told to, and these steps run in this order: accept, start,
        // complete.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        idle();
        View root = main.findViewById(android.R.id.content).getRootView();
        assertTrue(findText(root, "An update has just been downloaded.") != null);
        // Tapping INSTALL completes the update, which the fake reports as its install splash
        // screen.
        findText(root, "INSTALL").performClick();
        idle();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void noUpdateStartsNothing() {
        launch();
        FakeAppUpdateManager fake = fakeUpdates();
        fake.setUpdateNotAvailable();
        checkUpdate(0);
        assertFalse(fake.isConfirmationDialogVisible());
    }

    @Test
    public void downloadedUpdateIsOfferedOnResume() {
        launch();
        FakeAppUpdateManager fake = fakeUpdates();
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        checkUpdate(0);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        View root = main.findViewById(android.R.id.content).getRootView();
        // No listener was registered in this test, so the prompt appears only once main resumes.
        assertNull(findText(root, "An update has just been downloaded."));
        mainController.pause().resume();
        idle();
        assertTrue(findText(root, "An update has just been downloaded.") != null);
    }

    @Test
    public void proItemOffersTheMarketLink() {
        launch();
        NavigationView nav = main.findViewById(R.id.navView);
        nav.getMenu().performIdentifierAction(R.id.pro_version, 0);
        idle();
        assertEquals("Message", ((TextView) alert().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        press(BUTTON_POSITIVE);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.fullversion", market.getDataString());
    }

    @Test
    public void signInPreferencesReadStoredStringsFromOneInstance() {
        launch();
        // Clears the static instance so that a singleton left by an earlier test is not reused;
        // the application context must then yield the same object.
        SignInPreferences.instance = null;
        SignInPreferences preferences = SignInPreferences.getInstance(main);
        assertSame(preferences, SignInPreferences.getInstance(main.getApplicationContext()));
        assertNull(preferences.getPreference("account"));
        // The value is written after the instance was made and is still read, so each read goes to
        // the stored preferences.
        main.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("account", "a@b.c").commit();
        assertEquals("a@b.c", preferences.getPreference("account"));
    }

    @Test
    public void clearingTheStoreWorksOnlyWhenItIsEmpty() {
        ViewModelStoreHolder holder = new ViewModelStoreHolder();
        // An empty store clears without error. Once size is 1 with a String in values[0],
        // onCleared ends in NullPointerException.
        holder.onCleared();
        assertEquals(0, holder.store.size);
        holder.store.values[0] = "entry";
        holder.store.size = 1;
        assertThrows(NullPointerException.class, holder::onCleared);
    }
}
