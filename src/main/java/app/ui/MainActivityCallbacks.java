/*
 * Routes the main screen's toolbar menu, navigation drawer and consent-info callback into the
 * activity held in one field. Toolbar items open component dialogs, build a delete confirmation,
 * or start a PDF report. The report path shows a progress dialog and loads an interstitial ad
 * whose callback carries on. Drawer choices open the unit dialog, the materials screen or the
 * upgrade offer. After consent info updates, the consent form is loaded and shown if required.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.obviren.rvaluecalculatorlite.MainActivity;
import com.obviren.rvaluecalculatorlite.MaterialActivity;
import com.obviren.rvaluecalculatorlite.R;

import dialog.DialogBuilder;

/**
 * Keeps a reference to the activity for the toolbar menu, the drawer menu and the consent update.
 */
public final class MainActivityCallbacks implements Toolbar.OnMenuItemClickListener,
        NavigationView.OnNavigationItemSelectedListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The toolbar menu.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_new_component) {
            activity.showNewComponentDialog();
        } else if (id == R.id.action_open_component) {
            activity.showOpenComponentDialog();
        } else if (id == R.id.action_delete_component) {
            DialogBuilder dialogBuilder = new DialogBuilder(activity);
            dialogBuilder.setTitle("Delete Component");
            dialogBuilder.setMessage("Are you sure you want to delete this component?");
            // The deletion itself happens in DialogActionListener with kind 0, only after Delete
            // is pressed.
            dialogBuilder.setPositiveButton("Delete", new DialogActionListener(activity, 0));
            dialogBuilder.setNegativeButton(new DismissListener(0));
            dialogBuilder.show();
        } else if (id == R.id.action_pdf_report) {
            // The item stays disabled for the timer's 3 s, so one tap makes one report.
            item.setEnabled(false);
            new MenuEnableTimer(item).start();
            // Stored on the activity's field, replacing any earlier progress dialog reference.
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("Creating the report...");
            activity.progressDialog.show();
            // AdLoadCallback receives the activity and kind 0, so it can act on the activity when
            // the load completes.
            InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id),
                    new AdRequest.Builder().build(), new AdLoadCallback(activity, 0));
        } else {
            // Returning false reports the click as not consumed.
            return false;
        }
        return true;
    }

    /**
     * The drawer menu; the drawer closes after every choice.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.unit) {
            MainActivity.Companion.showUnitDialog(activity);
        } else if (id == R.id.materials) {
            activity.startActivity(new Intent(activity, MaterialActivity.class));
        } else if (id == R.id.pro_version) {
            activity.showProUpgradeDialog();
        }
        activity.drawerLayout.close();
        return true;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Only reached after a successful update; ConsentListener receives the outcome of the
        // form.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentListener(activity));
    }
}
