/*
 * Splash screen that applies the DarkMode preference, inflates its layout and hands off at once to
 * MainActivity. Dark mode sets night mode globally for AppCompat; otherwise the light theme is
 * applied before setContentView. finish removes the splash from the back stack, so Back from
 * MainActivity does not return here.
 */
package liveline.ipl2021.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import liveline.ipl2021.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        final SharedPreferences sharedPreferences = getSharedPreferences("DarkMode", MODE_PRIVATE);
        final boolean isDarkMode = sharedPreferences.getBoolean("isDarkMode", false);

        // Dark mode calls setDefaultNightMode(MODE_NIGHT_YES) and skips setTheme. Otherwise the light theme is set before the
        // layout is inflated.
        if (isDarkMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        else {
            setTheme(R.style.Theme_IndianT20LiveLine);
        }

        setContentView(R.layout.activity_splash);

        startActivity(new Intent( SplashActivity.this, MainActivity.class));
        finish();

    }
}
