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
import androidx.fragment.app.n_2;
import androidx.fragment.app.y_2;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.m3_2;

import ui.g;
import ui.k_2;

import liveline.ipl2021.R;
import liveline.ipl2021.airtable.Root;
import liveline.ipl2021.miscellaneous.AirtableClient;

import adapters.FragmentAdapter;

import app.screens.AppUpdateResultHandler;
import app.screens.MainBannerAdLoader;
import app.screens.MainShowHideRunnable;
import app.screens.RefreshClickListener;

import app.ui.FantasyPredictionListFragment;
import app.ui.MatchesFragment;
import app.ui.MoreFragment;
import app.ui.NewsFragment;
import app.ui.SeriesFragment;

import app.ui2.ClickHandler;
import app.ui2.FixturesClickHandler;
import app.ui2.MoreClickHandler;
import app.ui2.NewsClickHandler;
import app.ui2.PredictionClickHandler;

import listeners.RecordsListener;

import d7.a_2;

import w6.e_2;
import w6.h_2;

/**
 * Host screen with five bottom tabs over one fragment container. It also handles in-app update
 * state and fetches the ad unit configuration.
 */
public class MainActivity extends g {
    public LinearLayout homeTab,newsTab,predictionTab,moreTab,fixturesTab;
    public View selectedView,homeView,newsView,predictionView,moreView,fixturesView;
    public SharedPreferences.Editor prefsEditor;
    public final SeriesFragment homeFragment = new SeriesFragment();
    public final MatchesFragment newsFragment = new MatchesFragment();
    public n_2 currentFragment;
    public final NewsFragment newsFeedFragment = new NewsFragment();
    public final FantasyPredictionListFragment moreFragment = new FantasyPredictionListFragment();
    public final MoreFragment fixturesFragment = new MoreFragment();
    public LinearLayout adContainer;
    public ConstraintLayout splashLayout,mainLayout;
    public boolean isSplashShown;
    public boolean isInitialized;


    public final y_2 fragmentManager = q();
    public ProgressDialog updateProgress;
    public boolean isUpdateChecked;
    public w6.b_2 appUpdateManager;
    /**
     * DOWNLOADED shows the install snackbar and a toast, FAILED shows a toast, and INSTALLED does
     * nothing. Registered in onCreate and removed in onStop.
     */
    public final a_2 updateListener = new a_2() {
        @Override
        public void a(Object state) {
            InstallState installState = (InstallState) state;
            if (installState.c() == InstallStatus.DOWNLOADED){
                showDownloadedSnackbar(MainActivity.this);
                Toast.makeText(MainActivity.this, "downloaded", Toast.LENGTH_SHORT).show();
            }

            if (installState.c() == InstallStatus.INSTALLED){
            } else if (installState.c() == InstallStatus.FAILED){
                Toast.makeText(MainActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
            }

        }
    };
    public boolean isNavigating;


    /**
     * Builds the "downloaded" snackbar by hand, with an INSTALL action that runs
     * RefreshClickListener.
     */
    public static void showDownloadedSnackbar(MainActivity mainActivity) {
        // Walk up from the home tab to find a parent that can host the snackbar
        View view = mainActivity.homeTab;
        ViewGroup parentGroup = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // homeTab must already sit in the inflated layout, so this can only run after
        // setContentView.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The material layout is used only when both theme attributes resolve. Otherwise the
        // design layout is used.
        TypedArray array = context.obtainStyledAttributes(Snackbar.B);
        int firstResourceId = array.getResourceId(0, -1);
        int secondResourceId = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(
                firstResourceId != -1 && secondResourceId != -1
                        ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include, parentGroup, false);
        Snackbar snackbar = new Snackbar(context, parentGroup, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText("App Downloaded Successfully");
        // -2 is Snackbar's indefinite length, so the bar stays until it is acted on or dismissed.
        snackbar.k = -2;
        RefreshClickListener installClickListener = new RefreshClickListener(mainActivity);
        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        // The label is a non-empty literal, so the INSTALL action is always shown.
        if (!TextUtils.isEmpty("INSTALL")) {
            snackbar.A = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("INSTALL");
            actionView.setOnClickListener(new p6.i_2(snackbar, installClickListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.A = false;
        }
        // Hand the snackbar over to the snackbar manager's queue
        com.google.android.material.snackbar.g manager = com.google.android.material.snackbar.g.b();
        int duration = snackbar.g();
        BaseTransientBottomBar.c managerCallback = snackbar.s;
        // Every change to the manager's current and next entries is made under its lock. If this
        // snackbar is already current, only its duration is updated and its pending timeout is
        // cleared and rescheduled.
        synchronized (manager.a) {
            if (manager.c(managerCallback)) {
                com.google.android.material.snackbar.g.c_2 current = manager.c;
                current.b = duration;
                manager.b.removeCallbacksAndMessages(current);
                manager.f(manager.c);
            } else {
                // Otherwise this snackbar becomes the next entry, or only its duration changes if
                // it is already next.
                com.google.android.material.snackbar.g.c_2 next = manager.d;
                if (next != null && managerCallback != null && next.a.get() == managerCallback) {
                    manager.d.b = duration;
                } else {
                    manager.d = new com.google.android.material.snackbar.g.c_2(duration, managerCallback);
                }
                com.google.android.material.snackbar.g.c_2 current = manager.c;
                // With no current entry, or when manager.a(current, 4) returns false, the next
                // entry is promoted and shown through its callback's b(). If that callback is
                // gone, nothing stays current.
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    com.google.android.material.snackbar.g.c_2 pending = manager.d;
                    if (pending != null) {
                        manager.c = pending;
                        manager.d = null;
                        com.google.android.material.snackbar.g.b_2 pendingCallback = pending.a.get();
                        if (pendingCallback != null) {
                            pendingCallback.b();
                        } else {
                            manager.c = null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 43 is handled here. Any result other than RESULT_OK there shows
        // "Update Cancelled".
        if(requestCode==43){
            if(resultCode!=RESULT_OK){
                Toast.makeText(this, "Update Cancelled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        androidx.fragment.app.a_2 transaction = new  androidx.fragment.app.a_2(fragmentManager);
        transaction.l(homeFragment);
    }
    public boolean isResumed;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // isDarkMode is reset to true on every creation, so the check below always passes and
        // k_2.x(2) runs each time.
        prefsEditor = getSharedPreferences("DarkMode", MODE_PRIVATE).edit();
        prefsEditor.putBoolean("isDarkMode", true);
        prefsEditor.apply();
        if (getSharedPreferences("DarkMode", MODE_PRIVATE).getBoolean("isDarkMode", true)) {
            k_2.x(2);
        }

        // Lazily create the shared app update component
        e_2 updateComponent;
        // Creation under the class lock keeps one shared instance across callers. The application
        // context is preferred, with this activity as the fallback only when it is null.
        synchronized (w6.d_2.class) {
            if (w6.d_2.t == null) {
                Context applicationContext = getApplicationContext();
                w6.d_2.t = new e_2(new h_2(applicationContext == null ? this : applicationContext));
            }
            updateComponent = w6.d_2.t;
        }
        // Kept in a field because onResume and onStop use the same manager.
        appUpdateManager = (w6.b_2) updateComponent.a.a_6();
        w6.b_2 ingMgr = appUpdateManager;

        // Register the success listener on the update info task
        f7.n_2 updateInfoTask = ingMgr.b();
        // The result handler is attached before e() is called on the task.
        updateInfoTask.b.a(new f7.g(f7.d_2.a, new AppUpdateResultHandler(this)));
        updateInfoTask.e();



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
        // Starts on homeView to match the home fragment added below.
        selectedView = homeView;
        updateProgress = new ProgressDialog(this);



        adContainer = findViewById(R.id.adView);


        nc.g0_2.b_2 builder = new nc.g0_2.b_2();
        builder.b("https://api.airtable.com/v0/");
        builder.a(oc.a_2.c());
        builder.c();
        new FragmentAdapter(q(), w);


        FirebaseAnalytics.getInstance(this);

        m3_2.y(this);
        // Replace 'YOUR_ONESIGNAL_APP_ID' with your OneSignal App ID.
        m3_2.O("YOUR_ONESIGNAL_APP_ID");

        updateProgress.setCancelable(false);
        updateProgress.setMessage("Checking for updates...");
        updateProgress.create();

        androidx.fragment.app.a_2 transaction = new  androidx.fragment.app.a_2(fragmentManager);
        // Adds the home fragment into frameLayout. currentFragment tracks what the tabs replace.
        transaction.g(R.id.frameLayout, homeFragment, null, 1);
        transaction.e();
        isInitialized = true;
        currentFragment = homeFragment;


        // prefsEditor now points at ADS instead of DarkMode. adConfigCallback.a() writes through
        // this field, so the reassignment must happen before the fetch.
        prefsEditor = getSharedPreferences("ADS", MODE_PRIVATE).edit();
        prefsEditor.putBoolean("adBool",false);
        // adBool is reset to false with a synchronous commit, so a value left from an earlier run
        // cannot turn ads on before the fetch replies.
        prefsEditor.commit();
        new AirtableClient().fetchIndianAds(adConfigCallback);



        homeTab.setOnClickListener(new ClickHandler(1, this));
        fixturesTab.setOnClickListener(new FixturesClickHandler(1, this));
        predictionTab.setOnClickListener(new PredictionClickHandler(1, this));
        newsTab.setOnClickListener(new NewsClickHandler(1, this));
        moreTab.setOnClickListener(new MoreClickHandler(1, this));
        onConfigurationChanged(getResources().getConfiguration());
        homeView.setVisibility(View.VISIBLE);
        // Paired with e(updateListener) in onStop.
        appUpdateManager.d(updateListener);

        // MainShowHideRunnable runs 3000 ms after creation.
        new Handler().postDelayed(new MainShowHideRunnable(this),3000);

    }

    /**
     * a() falls back to the bundled ad unit strings and keeps ads off.
     */
    public final RecordsListener adConfigCallback = new RecordsListener() {
        @Override
        public void a() {
            prefsEditor.putBoolean("adBool", false);
            prefsEditor.putString("interstitialAd",MainActivity.this.getString(R.string.interstial_ad_unit));
            prefsEditor.putString("bannerAd", MainActivity.this.getString(R.string.banner_ad_unit));
            prefsEditor.putString("nativeAd", MainActivity.this.getString(R.string.native_ad_unit));
            prefsEditor.apply();
        }

        @Override
        public void b(Root root) {
            SharedPreferences prefs =getSharedPreferences("ADS",MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            for(int i=0;i<root.getRecords().size();i++){
                if(root.getRecords().get(i).fields.getName().equals("appId")){
                    if(!root.getRecords().get(i).fields.getUrl().equals("no")){

                        try {
                            ApplicationInfo appInf =MainActivity.this.getPackageManager()
                                    .getApplicationInfo(MainActivity.this.getPackageName(),
                                            PackageManager.GET_META_DATA);
                            // appId is written only into the metaData Bundle fetched here. That
                            // Bundle must be non-null, so the manifest needs meta-data.
                            Bundle bundle = appInf.metaData;
                            bundle.putString("com.google.android.gms.ads.APPLICATION_ID", root.getRecords().get(i).fields.url);
                            Log.d("updatedAdUnit",bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
                        }catch(PackageManager.NameNotFoundException e){
                            e.printStackTrace();
                        }
                    }

                }else if(root.getRecords().get(i).fields.getName().equals("bannerAd")){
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
                    // Only the exact string "true" turns ads on. Otherwise adBool keeps the false
                    // written in onCreate.
                    if (root.getRecords().get(i).fields.url.equals("true")) {
                        edit.putBoolean("adBool",true);
                        edit.apply();
                    }
                }
            }


            // Read back from prefs. apply() updates the in-memory values at once, so this sees the
            // flag set in the loop. The banner loads 3000 ms later.
            if(getSharedPreferences("ADS",MODE_PRIVATE).getBoolean("adBool",false)){
                new Handler().postDelayed(new MainBannerAdLoader(MainActivity.this), 3000);
                Log.d("updated", "true xa hai");
            }
        }
    };


    @Override
    public final void onResume() {
        super.onResume();

        w6.b_2 ingMgr = appUpdateManager;

        f7.n_2 updateInfoTask = ingMgr.b();
        f7.b_2 downloadedCheck = new f7.b_2(){
            @Override
            public void b(Object result) {
                if(((w6.a_2)result).b == InstallStatus.DOWNLOADED){
                    showDownloadedSnackbar(MainActivity.this);
                }
            }
        };
        updateInfoTask.b.a(new f7.g(f7.d_2.a, downloadedCheck));
        updateInfoTask.e();
    }

    @Override
    public final void onStop() {
        // Removes the listener registered in onCreate before the activity stops.
        if (appUpdateManager != null) appUpdateManager.e(updateListener);
        super.onStop();
    }
}
