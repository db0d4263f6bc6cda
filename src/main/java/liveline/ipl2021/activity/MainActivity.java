/*
 * Hosts the app's tabbed main screen and sets up the services that run behind it. onCreate applies
 * the stored dark-mode choice and gets the Play in-app update manager, queuing
 * AppUpdateResultHandler on its update-info task. It then adds SeriesFragment to frameLayout as
 * the home tab, resets the "ADS" preferences and fetches ad settings from Airtable into them.
 * Last, it wires one click handler per tab and, after three seconds, runs MainShowHideRunnable.
 * The install-state listener is registered in onCreate and onRestart and removed in onStop, while
 * onResume checks again for a downloaded update. prefsEditor is shared by the dark-mode setup and
 * the ad-config failure path.
 */
package liveline.ipl2021.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.SuccessListenerEntry;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import liveline.ipl2021.R;
import liveline.ipl2021.airtable.Root;
import liveline.ipl2021.miscellaneous.AirtableClient;

import adapters.FragmentAdapter;

import app.screens.AppUpdateResultHandler;
import app.screens.MainBannerAdLoader;
import app.screens.MainShowHideRunnable;
import app.screens.InstallUpdateClickListener;

import app.ui.FantasyPredictionListFragment;
import app.ui.MatchesFragment;
import app.ui.MoreFragment;
import app.ui.NewsFragment;
import app.ui.SeriesFragment;

import app.ui2.HomeClickHandler;
import app.ui2.FixturesClickHandler;
import app.ui2.MoreClickHandler;
import app.ui2.NewsClickHandler;
import app.ui2.PredictionClickHandler;

import app.listener.RecordsListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Each of the five tab containers gets one click handler in onCreate, each built with this
     * activity.
     */
    public LinearLayout homeTab,newsTab,predictionTab,moreTab,fixturesTab;
    /**
     * selectedView starts as homeView, matching the home tab that onCreate shows first.
     */
    public View selectedView,homeView,newsView,predictionView,moreView,fixturesView;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Each tab fragment is created once per activity instance. onCreate adds only homeFragment,
     * and a recreated activity builds new instances.
     */
    public final SeriesFragment homeFragment = new SeriesFragment();
    public final MatchesFragment fixturesTabFragment = new MatchesFragment();
    public Fragment currentFragment;
    public final NewsFragment newsFeedFragment = new NewsFragment();
    public final FantasyPredictionListFragment predictionTabFragment = new FantasyPredictionListFragment();
    public final MoreFragment moreTabFragment = new MoreFragment();
    public LinearLayout adContainer;
    public ConstraintLayout splashLayout,mainLayout;
    public boolean isSplashShown;
    /**
     * Set true once the first fragment transaction has been committed in onCreate.
     */
    public boolean isInitialized;


    public final FragmentManager fragmentManager = getSupportFragmentManager();
    public ProgressDialog updateProgress;
    public boolean isUpdateChecked;
    public AppUpdateManager appUpdateManager;
    /**
     * Called on each install-state change of the in-app update; only DOWNLOADED and FAILED produce
     * feedback.
     */
    public final InstallStateUpdatedListener updateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(Object state) {
            InstallState installState = (InstallState) state;
            // Example: status DOWNLOADED shows the INSTALL snackbar and a toast, and status FAILED
            // shows only the failure toast. INSTALLED and every other status show nothing.
            if (installState.installStatus() == InstallStatus.DOWNLOADED){
                showDownloadedSnackbar(MainActivity.this);
                Toast.makeText(MainActivity.this, "downloaded", Toast.LENGTH_SHORT).show();
            }

            if (installState.installStatus() == InstallStatus.INSTALLED){
            } else if (installState.installStatus() == InstallStatus.FAILED){
                Toast.makeText(MainActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
            }

        }
    };
    public boolean isNavigating;


    /**
     * Shows the "downloaded" snackbar, with an INSTALL action that runs
     * InstallUpdateClickListener.
     */
    public static void showDownloadedSnackbar(MainActivity mainActivity) {
        // Snackbar.make walks up from the home tab to a parent that can host the snackbar, so
        // homeTab must already sit in the inflated layout (this can only run after setContentView).
        // LENGTH_INDEFINITE keeps the bar until it is acted on or dismissed.
        Snackbar snackbar = Snackbar.make(mainActivity.homeTab, "App Downloaded Successfully", Snackbar.LENGTH_INDEFINITE);
        // The action's listener is built with this activity. Tapping INSTALL runs it and dismisses
        // the bar.
        snackbar.setAction("INSTALL", new InstallUpdateClickListener(mainActivity));
        // Hand the snackbar over to the snackbar manager's queue
        snackbar.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 43 is examined. A result other than RESULT_OK for it shows the cancel
        // toast, and every other request code is ignored.
        if(requestCode==43){
            if(resultCode!=RESULT_OK){
                Toast.makeText(this, "Update Cancelled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(homeFragment);
    }
    public boolean fixturesAdded;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // isDarkMode is set to true only on the first creation (dark is the default); after that it
        // keeps what the More tab's switch wrote, and setDefaultNightMode(MODE_NIGHT_YES) runs only while
        // it is true.
        prefsEditor = getSharedPreferences("DarkMode", MODE_PRIVATE).edit();
        // contains is checked rather than getBoolean, so a false stored by the More tab is kept
        // instead of being reset to true.
        if (!getSharedPreferences("DarkMode", MODE_PRIVATE).contains("isDarkMode")) prefsEditor.putBoolean("isDarkMode", true);
        prefsEditor.apply();
        if (getSharedPreferences("DarkMode", MODE_PRIVATE).getBoolean("isDarkMode", true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        // Lazily create the shared app update component
        AppUpdateComponent updateComponent;
        // Locking on the factory class stops two callers from both seeing null and building
        // separate components. The component stays cached in the static field for later
        // activities.
        synchronized (AppUpdateManagerFactory.class) {
            if (AppUpdateManagerFactory.component == null) {
                // Falls back to the activity as the context only when no application context is
                // available.
                Context applicationContext = getApplicationContext();
                AppUpdateManagerFactory.component =
                        new AppUpdateComponent(new AppUpdateModule(applicationContext == null ? this : applicationContext));
            }
            updateComponent = AppUpdateManagerFactory.component;
        }
        appUpdateManager = (AppUpdateManager) updateComponent.module.provideAppUpdateManager();

        // Register the success listener on the update info task
        Task updateInfoTask = appUpdateManager.getAppUpdateInfo();
        // The result handler is attached before flushListeners() is called on the task.
        updateInfoTask.listenerQueue.add(new SuccessListenerEntry(TaskExecutors.MAIN_THREAD, new AppUpdateResultHandler(this)));
        updateInfoTask.flushListeners();



        homeTab = findViewById(R.id.home);
        fixturesTab = findViewById(R.id.fixtures);
        newsTab = findViewById(R.id.news);
        predictionTab = findViewById(R.id.prediction);
        moreTab = findViewById(R.id.more);

        homeView = findViewById(R.id.homeView);
        newsView = findViewById(R.id.newsView);
        predictionView = findViewById(R.id.predictionView);
        moreView = findViewById(R.id.moreView);
        mainLayout = findViewById(R.id.mainLayout);
        splashLayout = findViewById(R.id.splashLayout);
        fixturesView = findViewById(R.id.fixturesView);
        selectedView = homeView;
        updateProgress = new ProgressDialog(this);



        adContainer = findViewById(R.id.adView);


        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.airtable.com/v0/");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.build();
        new FragmentAdapter(getSupportFragmentManager(), getLifecycle());


        // getInstance is called for its side effect of setting up analytics; the returned instance
        // is not kept.
        FirebaseAnalytics.getInstance(this);

        OneSignal.initWithContext(this);
        // Replace 'YOUR_ONESIGNAL_APP_ID' with your OneSignal App ID.
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // The update dialog cannot be cancelled by the user, so it stays until code dismisses it.
        updateProgress.setCancelable(false);
        updateProgress.setMessage("Checking for updates...");
        updateProgress.create();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A recreated activity (the night mode set above recreates it on the first start) gets back the fragments
        // of the one before: they go, so that frameLayout holds only this activity's own tab fragments.
        for (Fragment restored : fragmentManager.getFragments()) transaction.remove(restored);
        transaction.add(R.id.frameLayout, homeFragment, null);
        // commit only schedules the transaction; the fragment is attached asynchronously, after
        // onCreate returns.
        transaction.commit();
        isInitialized = true;
        // currentFragment records which tab fragment is showing; it starts as the home fragment
        // just added.
        currentFragment = homeFragment;


        // prefsEditor now points at ADS instead of DarkMode. adConfigCallback.onFailure() writes through
        // this field, so the reassignment must happen before the fetch.
        prefsEditor = getSharedPreferences("ADS", MODE_PRIVATE).edit();
        // commit writes synchronously, so adBool is false before the fetch starts. Ads stay off
        // unless a loadAds record of "true" arrives.
        prefsEditor.putBoolean("adBool",false);
        prefsEditor.commit();
        // adConfigCallback is a field initializer, so it exists before onCreate runs even though
        // it is declared below. Its methods run when the fetch reports back.
        new AirtableClient().fetchIndianAds(adConfigCallback);



        homeTab.setOnClickListener(new HomeClickHandler(1, this));
        fixturesTab.setOnClickListener(new FixturesClickHandler(1, this));
        predictionTab.setOnClickListener(new PredictionClickHandler(1, this));
        newsTab.setOnClickListener(new NewsClickHandler(1, this));
        moreTab.setOnClickListener(new MoreClickHandler(1, this));
        onConfigurationChanged(getResources().getConfiguration());
        // The home indicator is made visible directly, since no tab click has run yet.
        homeView.setVisibility(View.VISIBLE);
        // Paired with unregisterListener(updateListener) in onStop; onRestart registers it again.
        appUpdateManager.registerListener(updateListener);

        // Handler() binds to the main thread's looper here, so MainShowHideRunnable runs on the UI
        // thread 3000 ms after onCreate.
        new Handler().postDelayed(new MainShowHideRunnable(this),3000);

    }

    /**
     * onFailure() falls back to the bundled ad unit strings and keeps ads off.
     */
    public final RecordsListener adConfigCallback = new RecordsListener() {
        @Override
        public void onFailure() {
            // These keys match the ones onSuccess writes, so later readers of "ADS" find all three
            // unit ids whichever path ran.
            prefsEditor.putBoolean("adBool", false);
            prefsEditor.putString("interstitialAd",MainActivity.this.getString(R.string.interstial_ad_unit));
            prefsEditor.putString("bannerAd", MainActivity.this.getString(R.string.banner_ad_unit));
            prefsEditor.putString("nativeAd", MainActivity.this.getString(R.string.native_ad_unit));
            prefsEditor.apply();
        }

        @Override
        public void onSuccess(Root root) {
            // onSuccess uses its own editor on "ADS" rather than prefsEditor.
            SharedPreferences prefs =getSharedPreferences("ADS",MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            // Each record is matched by its name field, and names other than the five handled ones
            // are ignored. When names repeat, the last record wins, because each apply overwrites
            // the key.
            for(int i=0;i<root.getRecords().size();i++){
                if(root.getRecords().get(i).fields.getName().equals("appId")){
                    // For appId, "no" leaves the metadata untouched. Any other value goes into the
                    // application's metaData Bundle here and is logged; nothing writes it to
                    // "ADS".
                    if(!root.getRecords().get(i).fields.getUrl().equals("no")){

                        try {
                            ApplicationInfo appInf =MainActivity.this.getPackageManager()
                                    .getApplicationInfo(MainActivity.this.getPackageName(),
                                            PackageManager.GET_META_DATA);
                            Bundle bundle = appInf.metaData;
                            bundle.putString("com.google.android.gms.ads.APPLICATION_ID", root.getRecords().get(i).fields.url);
                            Log.d("updatedAdUnit",bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
                        }catch(PackageManager.NameNotFoundException e){
                            e.printStackTrace();
                        }
                    }

                }else if(root.getRecords().get(i).fields.getName().equals("bannerAd")){
                    // Example: a bannerAd record with url "no" stores the bundled banner_ad_unit
                    // string, and any other url is stored as given. The interstitialAd and
                    // nativeAd branches below follow the same rule with their own bundled strings.
                    if(!root.getRecords().get(i).fields.url.equals("no")){

                        try{
                            edit.putString("bannerAd", root.getRecords().get(i).fields.url);
                            edit.apply();
                        }catch(Exception e){
                            edit.putString("bannerAd",MainActivity.this.getString(R.string.banner_ad_unit));
                            edit.apply();
                        }


                    }else{
                        edit.putString("bannerAd",MainActivity.this.getString(R.string.banner_ad_unit));
                        edit.apply();
                    }
                }else if(root.getRecords().get(i).fields.getName().equals("interstitialAd")){
                    if(!root.getRecords().get(i).fields.url.equals("no")){
                        try{
                            edit.putString("interstitialAd",  root.getRecords().get(i).fields.url);
                            edit.apply();
                        }catch(Exception e){
                            edit.putString("interstitialAd",MainActivity.this.getString(R.string.interstial_ad_unit));
                            edit.apply();
                        }

                    }else{
                        edit.putString("interstitialAd",MainActivity.this.getString(R.string.interstial_ad_unit));
                        edit.apply();
                    }
                }else if(root.getRecords().get(i).fields.getName().equals("nativeAd")){
                    if(!root.getRecords().get(i).fields.url.equals("no")){
                        try{

                            edit.putString("nativeAd", root.getRecords().get(i).fields.url);
                            edit.apply();
                        }catch(Exception e){
                            edit.putString("nativeAd",MainActivity.this.getString(R.string.native_ad_unit));
                            edit.apply();
                        }

                    }else{
                        edit.putString("nativeAd",MainActivity.this.getString(R.string.native_ad_unit));
                        edit.apply();
                    }
                }else if(root.getRecords().get(i).fields.getName().equals("loadAds")){
                    // Only the exact text "true" turns ads on. Any other value leaves adBool as it
                    // was, which is false after onCreate's reset.
                    if (root.getRecords().get(i).fields.url.equals("true")) {
                        edit.putBoolean("adBool",true);
                        edit.apply();
                    }
                }
            }


            // apply updates the in-memory preferences at once, so this read already sees the
            // values written in the loop.
            if(getSharedPreferences("ADS",MODE_PRIVATE).getBoolean("adBool",false)){
                // The banner loader runs on the main thread three seconds later, and only when a
                // loadAds record enabled ads.
                new Handler().postDelayed(new MainBannerAdLoader(MainActivity.this), 3000);
                Log.d("updated", "true xa hai");
            }
        }
    };


    @Override
    public final void onRestart() {
        super.onRestart();
        // onStop removed the install-state listener: a return to the screen registers it again.
        appUpdateManager.registerListener(updateListener);
    }

    @Override
    public final void onResume() {
        super.onResume();


        Task updateInfoTask = appUpdateManager.getAppUpdateInfo();
        // If the app comes back to the foreground with an update already downloaded, the INSTALL
        // snackbar is shown again; other statuses do nothing.
        OnSuccessListener downloadedCheck = new OnSuccessListener(){
            @Override
            public void onSuccess(Object result) {
                if(((AppUpdateInfo)result).installStatus() == InstallStatus.DOWNLOADED){
                    showDownloadedSnackbar(MainActivity.this);
                }
            }
        };
        // Same queue-and-flush pattern as in onCreate, with the check run on the main thread.
        updateInfoTask.listenerQueue.add(new SuccessListenerEntry(TaskExecutors.MAIN_THREAD, downloadedCheck));
        updateInfoTask.flushListeners();
    }

    @Override
    public final void onStop() {
        // Removes the listener registered in onCreate (or onRestart) before the activity stops.
        if (appUpdateManager != null) appUpdateManager.unregisterListener(updateListener);
        super.onStop();
    }
}
