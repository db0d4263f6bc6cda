/*
 * Signs a user in with a Google account and registers that account with the app's server.
 * googleSignInLauncher receives the sign-in activity's result and rebuilds it into a
 * GoogleSignInResult and then a Task. It copies the account's id, name, email and photo into
 * fields and passes them, with a timestamp, to HncApiClient.googleSignIn. loginCallback handles
 * the reply: for the two accepted messages it stores tokens in "USER_STATS", calls saveUser to
 * fill "UUID" and replaces this screen with MainActivity. Every failure path shows loginLayout
 * again and hides progressBar.
 */
package liveline.ipl2021.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.screens.GoogleSignInClickListener;

import callbacks.GoogleLoginListener;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.HncApi.LoginRoot;
import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.HncApiClient;

/**
 * Login screen. The login button starts Google sign-in through GoogleSignInClickListener;
 * register and forgetPass open SignUpActivity and ForgotPassEmailActivity.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * These are filled by the sign-in result callback just before googleSignIn runs. saveUser
     * reads displayName and photoUrl later, when the server reply arrives.
     */
    public String googleId,displayName,email,photoUrl;
    public CardView loginButton;
    public ProgressDialog loginProgress;
    public LinearLayout loginLayout;
    /**
     * Each failure path hides the spinner and shows loginLayout again. Neither view is changed on
     * success, since the activity finishes.
     */
    public ProgressBar progressBar;
    public HncApiClient authService;
    /**
     * Handles the server reply to googleSignIn. onLoginError() shows the message, brings back the login
     * layout and hides the spinner.
     */
    public final GoogleLoginListener loginCallback = new GoogleLoginListener() {
        @Override
        public void onLoginError(String message) {
            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
            loginLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoginResponse(LoginRoot root) {

            SharedPreferences sharedPreferences =getSharedPreferences("USER_STATS",MODE_PRIVATE);
            // Any other msg value leaves the screen as it is, with no navigation and the spinner
            // unchanged. Both handled messages store the same keys, so a new signup and an
            // existing Google id end the same way.
            if(root.msg.equals("user signup success")){
                SharedPreferences.Editor editor =sharedPreferences.edit();
                editor.putBoolean("GoogleSignIn", true);
                editor.putString("googleId", root.getGoogleId());
                editor.putString("accessToken", root.getAccessToken());
                editor.putString("email", root.getEmail());
                editor.putString("refreshToken", root.getRefreshToken());
                editor.putString("userId", root.getUserId());
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so MainActivity sees these keys when it starts.
                editor.apply();
                saveUser(root);
                startActivity(new Intent(LoginActivity.this,MainActivity.class));
                finish();
            }else if(root.msg.equals("googleid already taken")){

                SharedPreferences.Editor editor =sharedPreferences.edit();
                editor.putBoolean("GoogleSignIn", true);
                editor.putString("googleId", root.getGoogleId());
                editor.putString("accessToken", root.getAccessToken());
                editor.putString("email", root.getEmail());
                editor.putString("refreshToken", root.getRefreshToken());
                editor.putString("userId", root.getUserId());
                editor.apply();
                saveUser(root);
                startActivity(new Intent(LoginActivity.this,MainActivity.class));
                finish();
            }
        }
    };
    public GoogleSignInClient signInClient;
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED; registering later, for example from a click, throws.
     */
    public final ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled or failed sign-in returns a code other than RESULT_OK and goes straight
            // to restoring the login layout.
            if (result.getResultCode() == Activity.RESULT_OK) {

                // Build the sign-in result from the returned intent extras
                Intent data = result.getData();
                GoogleSignInResult signInResult;
                // With no returned intent, or no account in its extras, the result carries no
                // account. A missing status falls back to Status.RESULT_INTERNAL_ERROR, and only a
                // present account pairs with Status.RESULT_SUCCESS.
                if (data == null) {
                    signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
                } else {
                    Status signInStatus = data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signInAccount = data.getParcelableExtra("googleSignInAccount");
                    if (signInAccount == null) {
                        signInResult = new GoogleSignInResult(null, signInStatus == null ? Status.RESULT_INTERNAL_ERROR : signInStatus);
                    } else {
                        // A present account is paired with RESULT_SUCCESS whatever status the
                        // extras carry.
                        signInResult = new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
                    }
                }
                // Status and account are read back out of the result just built, so the branch
                // below sees the same cases as the ones above.
                Status status =signInResult.getStatus();
                GoogleSignInAccount account= signInResult.getSignInAccount();
                Task<GoogleSignInAccount> task;
                // The account is used only when status.isSuccess() holds and an account is present.
                // Otherwise the task is given a failure built from the status.
                if(status.isSuccess()&& account !=null){
                    task= Tasks.forResult(account);
                }else{
                    task = new Task<>();
                    task.setException(ApiExceptionUtil.fromStatus(status));
                }

                try {
                    // On the failure path task.getResult throws. The catch below only logs it.
                    GoogleSignInAccount signedInAccount = task.getResult(ApiException.class);
                    googleId = signedInAccount.getId();
                    displayName = signedInAccount.getDisplayName();
                    email = signedInAccount.getEmail();
                    // photoUrl is reset to an empty string on each attempt, so an account without
                    // a photo never carries over the URL from an earlier attempt.
                    photoUrl = "";
                    if(signedInAccount.getPhotoUrl()!=null){
                        photoUrl = signedInAccount.getPhotoUrl().toString();
                    }

                    // The current time in milliseconds since the epoch is sent as a decimal string
                    // along with the account details.
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    authService.googleSignIn(loginCallback,googleId,displayName,email,photoUrl,timestamp);
                } catch (Exception e) {
                    // Any exception from the lines above lands here, including one from the
                    // request call itself. It only restores the layout; no message reaches the
                    // user.
                    Log.d("devuser", e.getLocalizedMessage());
                    loginLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }else{
                loginLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }



        }
    });
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // These locals shadow the email field only inside onCreate. The sign-in callback writes
        // the field, not this view.
        EditText email = findViewById(R.id.email);
        EditText password = findViewById(R.id.password);
        TextView forgetPass = findViewById(R.id.forgetPass);
        progressBar = findViewById(R.id.progressBar);
        loginLayout = findViewById(R.id.ll);
        loginButton = findViewById(R.id.login);
        TextView registerNow = findViewById(R.id.register);

        loginProgress = new ProgressDialog(this);
        loginProgress.setMessage("Logging in");
        loginProgress.setCancelable(false);
        loginProgress.create();

        authService = new HncApiClient();




        loginButton.setOnClickListener(new GoogleSignInClickListener(this));
        // Both links finish this screen after starting the next one. ForgotPassEmailActivity
        // starts LoginActivity again when back is pressed.
        registerNow.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            finish();
        });
        forgetPass.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, ForgotPassEmailActivity.class));
            finish();
        });
    }

    /**
     * The signed-in user as Profile, Post and Comment read it: prefs "UUID".
     */
    public final void saveUser(LoginRoot root) {
        SharedPreferences.Editor editor = getSharedPreferences("UUID", MODE_PRIVATE).edit();
        editor.putString("UUID", root.getUserId());
        // When the reply has no data block, the Google photo URL and display name saved by the
        // launcher callback are stored instead.
        editor.putString("IMG", root.data != null ? root.data.pp : photoUrl);
        editor.putString("USERNAME", root.data != null ? root.data.userName : displayName);
        editor.putString("EMAIL", root.getEmail());
        editor.apply();
    }
}
