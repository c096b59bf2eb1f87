/*
 * Runs a screen that lists the layers of a named component, looks up each layer in two SQLite
 * reference tables, and shows the summed thermal resistance R and its inverse U. On first start,
 * onCreate fills the material and air tables from bundled CSV resources. After that, each view of
 * the list goes through loadComponents, which rebuilds the shared AppState.factor total and writes
 * it into the header views. Successful inserts and updates, unit changes and resume all give a
 * fresh loadComponents result to the RecyclerView's MaterialAdapter, so onCreate must bind views
 * and create the adapter before any of them run. Around this, onCreate starts a consent check that
 * decides whether Mobile Ads load, and the activity keeps an in-app update listener registered
 * between onStart and onStop.
 */
package com.obviren.rvaluecalculatorlite

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import dialog.DialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import db.AirDbHelper
import db.ComponentDbHelper
import db.MaterialDbHelper
import model.AirItem
import model.ComponentItem
import model.Material
import app.ui.ActionClickListener
import app.ui.ActivityRef
import app.ui.AdLoadCallback
import ui.AdsInitListener
import app.ui.AppState
import app.ui.AppUpdateHandler
import app.ui.ComponentDialogListener
import app.ui.DialogActionListener
import app.ui.DismissListener
import app.ui.MainActivityCallbacks
import app.ui.MainActivityListener
import app.ui.MaterialAdapter
import app.ui.MaterialDialogClickListener
import app.ui.ObservableCallback
import app.ui.SheetButtonListener
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    /**
     * Holds the components table. Each row is one layer, and its component_name column is what
     * loadComponents matches against AppState.projectName, so rows sharing that name form one
     * component.
     */
    lateinit var dbHelper: ComponentDbHelper
    private lateinit var recyclerView: RecyclerView
    private lateinit var totalRView: TextView
    private lateinit var totalUView: TextView
    private lateinit var rUnitView: TextView
    private lateinit var uUnitView: TextView

    lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView

    private lateinit var dbMaterialHelper: MaterialDbHelper
    private lateinit var dbAirHelper: AirDbHelper

    /**
     * Set by loadPreferences and true when the stored flag is absent. This makes a fresh install
     * seed the reference tables in onCreate.
     */
    private var firstStart: Boolean = true

    // Ads
    private lateinit var adView: AdView
    /**
     * Becomes true on the first initMobileAds call, so later calls return before initializing the
     * SDK or loading ads again.
     */
    private val adsInitStarted = AtomicBoolean(false)

    @JvmField var progressDialog: ProgressDialog? = null
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * One request object is reused for both the banner load and the interstitial load.
     */
    private val adRequest: AdRequest = AdRequest.Builder().build()
    lateinit var consentInformation: ConsentInformation
    @JvmField val configCode = 43
    private lateinit var navUnitView: TextView

    @JvmField var toolbar: MaterialToolbar? = null

    /**
     * Assigned in onCreate. onResume, updateUnitHeader, insertComponent and updateComponent all
     * replace its items, so calling any of them before that assignment throws on the uninitialized
     * lateinit property.
     */
    lateinit var adapter: MaterialAdapter

    /**
     * The same instance is registered in onCreate and onStart and unregistered in onStop and
     * onDestroy. Unregistering only matches the object that was registered, so it must stay this
     * one field.
     */
    private lateinit var installStateListener: MainActivityListener

    // ───────────────────────────────
    // Open the drawer from the navigation button
    // ───────────────────────────────
    override fun onSupportNavigateUp(): Boolean {
        // Opening the drawer here and returning true marks the up navigation as handled, so no
        // back navigation follows.
        drawerLayout.open()
        return true
    }

    // ───────────────────────────────
    // Initialize main activity
    // ───────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // Hides any action bar; the screen uses the MaterialToolbar that step 4 finds in the
        // layout.
        supportActionBar?.hide()

        // Load saved units + first_start
        loadPreferences()

        // ── Set Test Device Config for AdMob ──
        val testDeviceIds = listOf(
            "0D1650A449CDE0798A3C35B7FDE5AFC0",
            "6A8AD4A680221F852A44242E35253115",
            "0F33B67B1AF5F706DCB2C959C4BD0F13",
            "0EDA72AA596769181D00576AA89B315B"
        )

        // Devices in this list receive test ads. The configuration is applied before initMobileAds
        // initializes the SDK, so it already holds for the first requests.
        val requestConfig = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()

        MobileAds.setRequestConfiguration(requestConfig)

        // ──────────────────────────────────────────────────
        // 1) Update consent via UserMessagingPlatform
        // ──────────────────────────────────────────────────

        // ── Setup ConsentRequestParameters (No Under-Age) ──
        val parameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(null)
            .build()

        // Get consent info from the provider
        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        // Consent update callback
        val callback = MainActivityCallbacks(this)

        // Consent update failure listener
        val listener = ConsentInformation.OnConsentInfoUpdateFailureListener { }

        // Request a consent information update
        consentInformation.requestConsentInfoUpdate(this, parameters, callback, listener)

        // ── Start loading banner ads if consent allows ──
        if (consentInformation.canRequestAds()) {
            // canRequestAds reflects the consent state known so far, because the update requested
            // just above completes asynchronously. On a run with no stored consent this can be
            // false here. initMobileAds finds the ad view itself, so calling it before step 4
            // binds views is fine once setContentView has run.
            initMobileAds()
        }

        // ──────────────────────────────────────────────────
        // 2) Create the AppUpdateManager for In-App Updates
        // ──────────────────────────────────────────────────
        installStateListener = MainActivityListener(this)

        // appUpdateInfo is an asynchronous task. Its success listener runs later, so the rest of
        // onCreate does not wait for it.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Request the update information
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            ObservableCallback(AppUpdateHandler(this, 0), 1)
        )

        try {
            // A failure to register is only logged, and the activity carries on without install
            // state callbacks.
            appUpdateManager.registerListener(installStateListener)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }

        // ──────────────────────────────────────────────────
        // 3) Initialize database helpers
        // ──────────────────────────────────────────────────
        dbHelper = ComponentDbHelper(this, "component.db", null, 1)
        dbMaterialHelper = MaterialDbHelper(this)
        dbAirHelper = AirDbHelper(this, "air.db", null, 1)

        // Set writable db references (to trigger creation if needed)
        dbHelper.writableDatabase
        dbMaterialHelper.writableDatabase
        dbAirHelper.writableDatabase

        // ──────────────────────────────────────────────────
        // 4) Bind UI elements
        // ──────────────────────────────────────────────────
        totalRView = findViewById(R.id.totalR)
        // These views must be bound before loadComponents runs below, because it writes the unit
        // labels and the R and U totals into them.
        rUnitView = findViewById(R.id.rUnit)
        totalUView = findViewById(R.id.totalU)
        uUnitView = findViewById(R.id.uUnit)
        recyclerView = findViewById(R.id.recyclerView)

        toolbar = findViewById(R.id.toolbar)
        drawerLayout = findViewById(R.id.main)
        navigationView = findViewById(R.id.navView)
        adView = findViewById(R.id.adView)

        val unitMenuItem = navigationView.menu.findItem(R.id.unit)
        // The unit menu item's action view is used as a label. A layout whose action view is not a
        // TextView makes this cast throw during onCreate.
        navUnitView = unitMenuItem.actionView as TextView

        // ──────────────────────────────────────────────────
        // 5) Load initial data from CSV (on first start)
        // ──────────────────────────────────────────────────
        if (firstStart) {
            val db = dbMaterialHelper.writableDatabase
            val inputStream = resources.openRawResource(R.raw.material)
            try {
                BufferedReader(InputStreamReader(inputStream)).run {
                    // The first line is the CSV header, so it is read and discarded.
                    var line = readLine() // header

                    // readLine returns null at the end of the resource, which ends the loop after
                    // the last row.
                    while (readLine().also { line = it } != null) {
                        // A plain comma split. A row with fewer than two fields throws at
                        // tokens[1], which jumps to the catch below and stops the load. Rows
                        // inserted before that stay in the table, and extra fields are ignored.
                        val tokens = line!!.split(",")

                        val name = tokens[0]
                        val value = tokens[1]

                        val values = ContentValues().apply {
                            put("material_name", name)
                            put("material_k_value", value)
                        }

                        db.insert("materials", null, values)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show()
            } finally {
                inputStream.close()
                // Both the stream and the database are closed whether the load finished or failed.
                db.close()
            }

            val dbA = dbAirHelper.writableDatabase
            val airInputStream = resources.openRawResource(R.raw.air)
            try {
                val reader = BufferedReader(InputStreamReader(airInputStream))
                var line: String? = reader.readLine() // header

                // Same header-skip and read loop as the materials load. Here each row needs five
                // fields, and a shorter row throws at the first missing index.
                while (reader.readLine().also { line = it } != null) {
                    val tokens = line!!.split(",")

                    val airName = tokens[0]
                    val position = tokens[1]
                    val heatFlow = tokens[2]
                    val season = tokens[3]
                    val rValue = tokens[4]

                    val values = ContentValues().apply {
                        put("air_name", airName)
                        put("position", position)
                        put("heat_flow", heatFlow)
                        put("season", season)
                        put("r_value", rValue)
                    }

                    dbA.insert("air", null, values)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show()
            } finally {
                airInputStream.close()
                dbA.close()
            }

            // This runs after both loads whatever their outcome, so a load that failed part way is
            // not repeated on later starts.
            getSharedPreferences("app_preferences", MODE_PRIVATE)
                .edit()
                .putBoolean("first_start", false)
                .apply()
        }

        // ──────────────────────────────────────────────────
        // 6) Show profile/project selection dialog if no project set yet
        // ──────────────────────────────────────────────────
        if (AppState.projectName == "") {
            // The sheet is only shown; onCreate continues and loads components for the still-unset
            // project name.
            showChoiceDialog()
        }

        // Init adapter with saved components for the current project
        adapter = MaterialAdapter(this, loadComponents(AppState.projectName))
        // A LinearLayoutManager gives a single vertical list of the loaded layers.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // ──────────────────────────────────────────────────
        // Toolbar + Menus
        // ──────────────────────────────────────────────────

        toolbar?.setNavigationOnClickListener(
            ActionClickListener(this, 0)
        )

        toolbar?.setOnClickListener(
            ActionClickListener(this, 1)
        )

        // The toolbar menu and the navigation drawer each get their own MainActivityCallbacks
        // instance.
        toolbar?.setOnMenuItemClickListener(MainActivityCallbacks(this))
        navigationView.setNavigationItemSelectedListener(MainActivityCallbacks(this))

        findViewById<Button>(R.id.add_button).setOnClickListener(
            ActionClickListener(this, 2)
        )

        drawerLayout.addDrawerListener(ActivityRef(this))

        // Shows the unit system in the drawer and reloads the list. This needs both navUnitView
        // and adapter, which are set above.
        updateUnitHeader()

    }

    // ──────────────────────────────────────────────────
    // Checks for in-app updates when the app is resumed
    // ──────────────────────────────────────────────────
    override fun onResume() {

        // Reloads the unit system, so a unit stored while the activity was away changes the totals
        // computed just below.
        loadPreferences()

        toolbar?.title = AppState.projectName

        // The project name may have changed while the activity was hidden, so the list is reloaded
        // for the current name before the activity resumes.
        adapter.setItems(loadComponents(AppState.projectName))

        super.onResume()

        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            ObservableCallback(
                AppUpdateHandler(this, 1),
                0
            )
        )

    }


    fun initMobileAds() {

        // onCreate calls this only when consent already allows ads. The flag lets any later caller
        // invoke it freely while the SDK setup and ad loads still happen once.
        if (adsInitStarted.get()) return
        adsInitStarted.set(true)

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, AdsInitListener())

        // Find and attach the banner ad view
        adView = findViewById(R.id.adView)
        // The banner request is sent right after initialize is called, without waiting for
        // AdsInitListener.
        adView.loadAd(adRequest)
        // Load an interstitial ad
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, AdLoadCallback(this, 1))

    }


    // ───────────────────────────────
    // Handle cleanup
    // ───────────────────────────────
    override fun onDestroy() {

        super.onDestroy()

        // Stop listening for install state updates
        try {
            // onStop has normally already unregistered the listener by now. Any exception from
            // this second call is only logged.
            appUpdateManager.unregisterListener(installStateListener)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }

    }


    // ───────────────────────────────
    // Listen for install state updates again on return
    // ───────────────────────────────
    override fun onStart() {

        super.onStart()

        // onStop unregisters the listener, so it is registered again here. The manager keeps a
        // listener once, however often it is registered.
        try {
            // Registering in onStart as well as onCreate is harmless, because a listener is kept
            // once however often it is registered.
            appUpdateManager.registerListener(installStateListener)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }

    }


    // ───────────────────────────────
    // Handle cleanup
    // ───────────────────────────────
    override fun onStop() {

        super.onStop()

        try {
            appUpdateManager.unregisterListener(installStateListener)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }

    }


    // ──────────────────────────────────────────────────
    // Load material names into a list
    // ──────────────────────────────────────────────────
    @SuppressLint("Range")
    fun loadMaterialNames(): ArrayList<String> {

        // Names come back in whatever order SQLite returns, since the query has no ORDER BY.
        val materialNames = ArrayList<String>()
        val db = dbMaterialHelper.readableDatabase

        val cursor = db.rawQuery("SELECT material_name FROM materials", null)
        // moveToFirst is false on an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                val materialName = cursor.getString(
                    cursor.getColumnIndexOrThrow("material_name")
                )
                materialNames.add(materialName)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()

        return materialNames
    }

    // ───────────────────────────────
    // Load air layers
    // ───────────────────────────────
    @SuppressLint("Range")
    fun loadAirLayers(): ArrayList<AirItem> {

        val layers = ArrayList<AirItem>()
        val db = dbAirHelper.readableDatabase

        // Reads every air row. Each cursor row becomes one AirItem, with r_value read as a float.
        val cursor = db.rawQuery("SELECT * FROM air", null)
        cursor.moveToFirst()

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        while (!cursor.isAfterLast) {

            val id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
            val airName = cursor.getString(cursor.getColumnIndexOrThrow("air_name"))
            val position = cursor.getString(cursor.getColumnIndexOrThrow("position"))
            val heatFlow = cursor.getString(cursor.getColumnIndexOrThrow("heat_flow"))
            val season = cursor.getString(cursor.getColumnIndexOrThrow("season"))
            val rValue = cursor.getFloat(cursor.getColumnIndexOrThrow("r_value"))

            layers.add(
                AirItem(id, airName, position, heatFlow, season, rValue)
            )

            cursor.moveToNext()

        }

        cursor.close()
        db.close()

        return layers

    }


    // ───────────────────────────────
    // Load saved components from DB
    // ───────────────────────────────
    @SuppressLint("Range")
    fun loadComponents(projectName: String): ArrayList<ComponentItem> {

        val materials = ArrayList<ComponentItem>()
        val db = dbHelper.readableDatabase
        // AppState.factor is a running total shared through AppState. Resetting it here means
        // every call rebuilds the total only from the rows of the project being loaded.
        AppState.factor = 0.0

        val selection = "component_name = ?"
        // Only rows whose component_name equals projectName are read, so the list and the total
        // cover one component.
        val cursor = db.query(
            "components",
            arrayOf("_id", "component_name", "material_name", "thickness"),
            selection,
            arrayOf(projectName),
            null, null, null
        )

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {

            val id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
            val name = cursor.getString(cursor.getColumnIndexOrThrow("component_name"))
            val material = cursor.getString(cursor.getColumnIndexOrThrow("material_name"))
            val thickness = cursor.getFloat(cursor.getColumnIndexOrThrow("thickness"))

            // Lookup in materials database
            val dbMaterial = dbMaterialHelper.readableDatabase
            // The layer's material_name is looked up by exact match in the materials table, and
            // only the first matching row is used.
            val materialCursor = dbMaterial.query(
                "materials",
                arrayOf("_id", "material_name", "material_k_value"),
                "material_name = ?",
                arrayOf(material),
                null, null, null
            )

            var materialItem: Material? = null
            if (materialCursor.moveToFirst()) {

                val materialId =
                    materialCursor.getInt(materialCursor.getColumnIndexOrThrow("_id"))
                val materialName =
                    materialCursor.getString(materialCursor.getColumnIndexOrThrow("material_name"))
                val materialKValue =
                    materialCursor.getFloat(materialCursor.getColumnIndexOrThrow("material_k_value"))

                materialItem = Material(materialKValue, materialId, materialName)

                // The unit labels are set only when a layer resolves. With no resolved layers they
                // keep whatever text they had before.
                if (AppState.unitSystem == "Metric") {

                    val denominator = materialKValue.toDouble()
                    if (denominator != 0.0) {
                        // Thickness is divided by 1000 and then by k. For example, thickness 100
                        // with k 0.04 adds 100 / 1000 / 0.04 = 2.5. A k of zero adds nothing.
                        AppState.factor += thickness / 1000.0 / denominator
                    }

                    rUnitView.text = "m²•K/W"
                    uUnitView.text = "W/m²•K"
                } else {

                    val denominator = materialKValue.toDouble()
                    if (denominator != 0.0) {
                        // The same quotient scaled by 5.67. For example, thickness 100 with k 0.04
                        // adds 2.5 × 5.67 = 14.175.
                        AppState.factor += thickness / 1000.0 * 5.67 / denominator
                    }

                    rUnitView.text = "hr•ft²°F/Btu"
                    uUnitView.text = "Btu/hr•ft²•°F"
                }
            }

            materialCursor.close()
            dbMaterial.close()

            // True when the material was found in the materials or air database
            var found = materialItem != null

            // If not found, check in air DB
            if (!found) {

                // The air table is checked only when the materials table had no row with this
                // name. So a name present in both counts once, from the materials table.
                val dbAir = dbAirHelper.readableDatabase
                val airCursor = dbAir.query(
                    "air",
                    arrayOf("_id", "air_name", "position", "heat_flow", "season", "r_value"),
                    "air_name = ?",
                    arrayOf(material),
                    null, null, null
                )

                var airItem: AirItem? = null
                if (airCursor.moveToFirst()) {

                    val id = airCursor.getInt(airCursor.getColumnIndexOrThrow("_id"))
                    val airName = airCursor.getString(airCursor.getColumnIndexOrThrow("air_name"))
                    val position = airCursor.getString(airCursor.getColumnIndexOrThrow("position"))
                    val heatFlow = airCursor.getString(airCursor.getColumnIndexOrThrow("heat_flow"))
                    val season = airCursor.getString(airCursor.getColumnIndexOrThrow("season"))
                    val rValue = airCursor.getFloat(airCursor.getColumnIndexOrThrow("r_value"))

                    airItem = AirItem(id, airName, position, heatFlow, season, rValue)

                    if (AppState.unitSystem == "Metric") {
                        // Air rows carry their own R, so thickness plays no part. For example, an
                        // r_value of 0.17 adds 0.17 in Metric and 0.17 × 5.67 ≈ 0.964 otherwise.
                        AppState.factor += rValue
                        rUnitView.text = "m²•K/W"
                        uUnitView.text = "W/m²•K"
                    } else {
                        AppState.factor += (rValue * 5.67).toFloat()
                        rUnitView.text = "hr•ft²•°F/Btu"
                        uUnitView.text = "Btu/hr•ft²•°F"
                    }

                }
                airCursor.close()
                dbAir.close()

                // found ends up true when either table had the name, and false when neither did.
                found = airItem != null
            }

            // Only these two names, in any letter case, take the air branch for the item's
            // displayed R. Any other name, even one found only in the air table above, takes the
            // materials branch.
            val isAir = material.equals("Air Space", ignoreCase = true) ||
                    material.equals("Air Film", ignoreCase = true)

            // Build ComponentItem depending on source
            val finalComponent = if (isAir) {
                val dbAir = dbAirHelper.readableDatabase
                val airCursor = dbAir.query(
                    "air",
                    arrayOf("_id", "air_name", "position", "heat_flow", "season", "r_value"),
                    "air_name = ?",
                    arrayOf(material),
                    null, null, null
                )

                // Stays 0 when the air table has no row with this name.
                var rValue = 0f
                if (airCursor.moveToFirst()) {
                    val id = airCursor.getInt(airCursor.getColumnIndexOrThrow("_id"))
                    val airName = airCursor.getString(airCursor.getColumnIndexOrThrow("air_name"))
                    rValue = airCursor.getFloat(airCursor.getColumnIndexOrThrow("r_value"))

                    if (AppState.unitSystem == "Metric") {
                        // rValue stays in m²·K/W
                    } else {
                        rValue = (rValue * 5.67).toFloat()
                    }
                }
                airCursor.close()
                dbAir.close()

                // id here is the component row's id from the outer cursor. The air row's id read
                // above belongs to the if block only.
                ComponentItem(id, name, material, thickness, rValue, found)

            } else {
                val db = dbMaterialHelper.readableDatabase
                var calculatedR = 0f

                val kCursor = db.query(
                    "materials",
                    arrayOf("_id", "material_name", "material_k_value"),
                    "material_name = ?",
                    arrayOf(material),
                    null, null, null
                )

                if (kCursor.moveToFirst()) {
                    val id = kCursor.getInt(kCursor.getColumnIndexOrThrow("_id"))
                    val materialName = kCursor.getString(kCursor.getColumnIndexOrThrow("material_name"))
                    val kValue = kCursor.getFloat(kCursor.getColumnIndexOrThrow("material_k_value"))

                    // Calculate R depending on system
                    calculatedR = if (AppState.unitSystem == "Metric") {
                        // Per-layer R uses the same formula as the running total above. A zero k
                        // gives 0 instead of dividing by zero.
                        if (kValue == 0f) 0f else (thickness / 1000.0 / kValue).toFloat()
                    } else {
                        if (kValue == 0f) 0f else (thickness / 1000.0 / kValue * 5.67).toFloat()
                    }
                }
                kCursor.close()
                db.close()

                // As in the air branch, id is the component row's id. With no matching material,
                // calculatedR stays 0 and found is false.
                ComponentItem(id, name, material, thickness, calculatedR, found)
            }

            materials.add(finalComponent)
            cursor.moveToNext()
        }

        cursor.close()
        db.close()

        // The total is formatted with the device's default locale, so the decimal separator
        // follows that locale.
        totalRView.text = String.format("%.3f", AppState.factor)
        // For example, a total R of 2.5 shows U as 0.400. With no resolved layers the total is
        // 0.0, and U, having no value, shows "-".
        totalUView.text = if (AppState.factor == 0.0) "-" else String.format("%.3f", 1 / AppState.factor)

        return materials
    }


    // ───────────────────────────────
    // New Component Dialog
    // ───────────────────────────────
    fun showNewComponentDialog() {

        // The inflated view goes to ComponentDialogListener, which receives it when Create is
        // pressed.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_material, null)

        val builder = DialogBuilder(this).apply {
            setView(view)
            setTitle("New Component")
            configure()
            setPositiveButton(
                "Create",
                ComponentDialogListener(view, this@MainActivity, 0)
            )
            setNegativeButton(
                DialogActionListener(this@MainActivity, 3)
            )
        }

        builder.show()

    }


    // ───────────────────────────────
    // Update existing component
    // ───────────────────────────────
    fun updateComponent(id: Int, name: String, material: String, thickness: Float) {

        val db = dbHelper.writableDatabase
        val values = ContentValues().apply {
            put("component_name", name)
            put("material_name", material)
            put("thickness", thickness)
        }

        // Rows are matched by _id alone. An id that no longer exists affects 0 rows and shows the
        // failure toast.
        val rowsAffected = db.update("components", values, "_id = ?", arrayOf(id.toString()))
        db.close()

        if (rowsAffected > 0) {
            // Reloading for AppState.projectName means an update that moves a row to another
            // component_name removes it from the shown list.
            adapter.setItems(loadComponents(AppState.projectName))
        } else {
            Toast.makeText(this, "Failed to update material", Toast.LENGTH_SHORT).show()
        }

    }


    // ───────────────────────────────
    // Insert new component
    // ───────────────────────────────
    fun insertComponent(name: String, material: String, thickness: Float) {

        val db = dbHelper.writableDatabase
        val values = ContentValues().apply {
            put("component_name", name)
            put("material_name", material)
            put("thickness", thickness)
        }

        try {
            // insert returns -1 when the row could not be written, which leads to the failure
            // toast.
            val insertedId = db.insert("components", null, values)
            db.close()

            if (insertedId != -1L) {
                // The new row appears in the list only if its name matches AppState.projectName,
                // since the reload filters on it.
                adapter.setItems(loadComponents(AppState.projectName))
            } else {
                Toast.makeText(this, "Failed to add material", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {

            // Any exception here, including one raised while reloading the list, is shown as a
            // toast instead of ending the activity.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show()

        }

    }


    // ───────────────────────────────
    // Show Choice Dialog
    // ───────────────────────────────
    fun showChoiceDialog() {

        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.activity_project_choice, null)
        dialog.setContentView(view)
        // With the sheet not cancelable, back presses and outside taps cannot dismiss it. The
        // sheet is passed to each button listener, which is how it can be closed.
        dialog.setCancelable(false)

        val newButton = view.findViewById<MaterialButton>(R.id.buttonNewProject)
        val openButton = view.findViewById<MaterialButton>(R.id.buttonOpenProject)

        newButton.setOnClickListener(
            SheetButtonListener(this, dialog, 0)
        )

        openButton.setOnClickListener(
            SheetButtonListener(this, dialog, 1)
        )

        dialog.show()

    }


    fun showDeleteDialog(item: ComponentItem) {

        DialogBuilder(this).also { builder ->

            builder.setTitle("Delete Material")
            builder.setMessage("Are you sure you want to delete this material?")
            builder.setPositiveButton(
                "Delete",
                MaterialDialogClickListener(this, item)
            )
            builder.setNegativeButton(
                DismissListener(4)
            )
            builder.show()

        }

    }


    // ───────────────────────────────
    // Open Components Dialogs
    // ───────────────────────────────
    fun showOpenComponentDialog() {

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_open_component, null)

        val builder = DialogBuilder(this).apply {
            setView(view)
            setTitle("Open Component")
            configure()
            setPositiveButton(
                "Open",
                ComponentDialogListener(view, this@MainActivity, 1)
            )
            setNegativeButton(
                DialogActionListener(this@MainActivity, 5)
            )
        }

        // 🔎 Fetch all component names from the database
        val componentNames = mutableListOf<String>()
        val db = dbHelper.readableDatabase
        // The first argument asks for distinct rows, so each component_name appears once among the
        // suggestions.
        val cursor = db.query(
            true,
            "components",
            arrayOf("component_name"),
            null, null, null, null, null, null
        )

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val name = cursor.getString(
                cursor.getColumnIndexOrThrow("component_name")
            )
            // Each distinct component name becomes one suggestion, in the order the query returns
            // them.
            componentNames.add(name)
            cursor.moveToNext()
        }

        cursor.close()
        db.close()

        // Setup AutoCompleteTextView with DB values
        val adapter = ArrayAdapter(
            this,
            R.layout.menu_item,
            componentNames
        )

        val autoComplete = view.findViewById<AutoCompleteTextView>(R.id.componentNameEditText)
        autoComplete.setAdapter(adapter)

        builder.show()

    }


    // ───────────────────────────────
    // Load the Preferences
    // ───────────────────────────────
    fun loadPreferences() {

        val prefs = getSharedPreferences("app_preferences", MODE_PRIVATE)

        // With no stored unit the system defaults to Metric, which selects the metric branches in
        // loadComponents.
        val currentUnit = prefs.getString("unit", "Metric")
        AppState.unitSystem = currentUnit.toString()
        // A missing first_start reads as true, which triggers the CSV seeding in onCreate.
        firstStart = prefs.getBoolean("first_start", true)

    }


    // ───────────────────────────────
    // Support in-app Updates
    // ───────────────────────────────
    fun showUpdateSnackbar() {

        // LENGTH_INDEFINITE keeps the bar on screen until its INSTALL action is used or it is
        // dismissed.
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )

        val listener = ActionClickListener(this, 3)
        snackbar.setAction("INSTALL", listener)

        val colorToUse = resources.getColor(android.R.color.holo_blue_bright)
        snackbar.setActionTextColor(colorToUse)

        snackbar.show()

    }


    // ───────────────────────────────
    // Utility functions
    // ───────────────────────────────
    @SuppressLint("SetTextI18n")
    fun updateUnitHeader() {

        navUnitView.gravity = Gravity.CENTER_VERTICAL
        navUnitView.setTypeface(null, Typeface.BOLD)
        // Shows the unit system currently held in AppState.
        navUnitView.text = "${AppState.unitSystem}"

        // R values, totals and unit labels all depend on AppState.unitSystem, so the list is
        // rebuilt whenever the unit header changes.
        adapter.setItems(loadComponents(AppState.projectName))

    }


    @SuppressLint("SetTextI18n")
    fun showProUpgradeDialog() {

        val builder = DialogBuilder(this).apply {
            setTitle("Message")
            setMessage("This feature is not available in the free version. Upgrade to the pro version to access all features and remove ads.")
            setPositiveButton(
                "Get Pro Version",
                DialogActionListener(this@MainActivity, 4)
            )
            setNegativeButton(
                null
            )
        }

        // The dialog is built with create() and then shown. Its only action is the Get Pro Version
        // button.
        builder.create().show()

    }


    // ───────────────────────────────
    // Static functions
    // ───────────────────────────────
    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Runs once the interstitial is done with, shown or not: the open component's layers go to
         * the report, and the report screen starts.
         */
        @JvmStatic
        fun proceedAfterAd(activity: MainActivity) {
            // Clearing first keeps layers from an earlier report out of this one. The adapter's
            // items are copied in their shown order.
            AppState.entries.clear()
            @Suppress("UNCHECKED_CAST")
            AppState.entries.addAll(activity.adapter.items as ArrayList<ComponentItem>)
            activity.startActivity(Intent(activity, PdfCreatorExampleActivity::class.java))
        }


        fun showUnitDialog(activity: MainActivity) {

            // Inflate dialog layout
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_unit, null)

            // Build dialog
            val builder = DialogBuilder(activity).apply {

                setView(view)
                setTitle("Project unit")
                configure()

                // Positive button → inside listener
                setPositiveButton(
                    "Ok",
                    ComponentDialogListener(view, activity, 2)
                )

                setNegativeButton(
                    DismissListener(2)
                )
            }

            // ───────────────────────────────
            // Setup AutoCompleteTextView
            // ───────────────────────────────
            val autoCompleteTextView =
                view.findViewById<AutoCompleteTextView>(R.id.unit_editText)

            // Pre-fills the field with the current unit, so pressing Ok without a change keeps it.
            autoCompleteTextView.setText(AppState.unitSystem)

            // The choices come from a string array resource. Their text must match the values
            // loadComponents compares against, such as "Metric".
            val unitOptions = activity.resources.getStringArray(R.array.dialog_unit)

            val adapter = ArrayAdapter(
                activity,
                R.layout.menu_item,
                unitOptions.toList()
            )

            autoCompleteTextView.setAdapter(adapter)

            // Show dialog
            builder.show()

        }

    }


}
