package liveline.ipl2021.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import ui.g;
import ui.k_2;

import liveline.ipl2021.R;

public class SplashActivity extends g {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        final SharedPreferences sharedPreferences = getSharedPreferences("DarkMode", 0);
        final boolean isDarkMode = sharedPreferences.getBoolean("isDarkMode", false);

        // Dark mode calls k_2.x(2) and skips setTheme. Otherwise the light theme is set before the
        // layout is inflated.
        if (isDarkMode){
            k_2.x(2);
        }

        else {
            setTheme(R.style.Theme_IndianT20LiveLine);
        }

        setContentView(R.layout.activity_splash);

        startActivity(new Intent( SplashActivity.this, MainActivity.class));
        // Finished right after launching MainActivity so back doesn't return to the splash.
        finish();

    }
}
