/*
 * Takes the e-mail and flow type from the intent and drives two HncApiClient requests:
 * verifyAndLogin from the Verify button and resendCode from the Resend link. Verify blocks the
 * screen with a non-cancelable progress dialog that only the LoginResultListener callbacks
 * dismiss, while resend shows nothing but a toast. Back always leads to LoginActivity rather than
 * to the previous screen.
 */
package liveline.ipl2021.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import callbacks.LoginListener;

import liveline.ipl2021.HncApi.LoginRoot;
import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.HncApiClient;

/**
 * Checks the code that SignUpActivity (type "signup") or ForgotPassEmailActivity (type "forgot")
 * had sent to the e-mail in the extras. A verified code logs the user in: the user's uuid, picture,
 * name and e-mail go into the "UUID" preferences, which Profile, Post and Comment read.
 */
public class VerificationActivity extends AppCompatActivity {
    /**
     * Both come from the intent and are null if the extra is absent; they are sent unchanged with
     * every verify and resend request.
     */
    public String email, type;
    public EditText codeField;
    public TextView emailText, resendButton;
    public CardView verifyButton;
    public ProgressDialog progressDialog;
    public HncApiClient verificationService;

    /**
     * Kept in a field so that every verify request reports to the same listener instance.
     */
    public final LoginResultListener verifyListener = new LoginResultListener();

    /**
     * Result of verifyAndLogin.
     */
    public final class LoginResultListener implements LoginListener {
        @Override
        public void onLoginSuccess(LoginRoot loginRoot) {
            progressDialog.dismiss();
            // All three conditions must hold: a reply that is verified but has a false status, or
            // has no data, counts as a wrong code.
            if (loginRoot.verified && loginRoot.status && loginRoot.data != null) {
                // These four keys are the login state that other screens read; they are
                // overwritten on every successful verification.
                SharedPreferences.Editor editor = getSharedPreferences("UUID", MODE_PRIVATE).edit();
                editor.putString("UUID", loginRoot.data.uuid);
                editor.putString("IMG", loginRoot.data.pp);
                editor.putString("USERNAME", loginRoot.data.userName);
                editor.putString("EMAIL", loginRoot.data.email);
                // apply() writes asynchronously, and the values are already visible in memory to
                // MainActivity when it starts.
                editor.apply();
                Intent intent = new Intent(VerificationActivity.this, MainActivity.class);
                // CLEAR_TOP removes any activities stacked above an existing MainActivity, so the
                // login screens do not stay behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(VerificationActivity.this, "Wrong code", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onLoginFailed() {
            // Transport failures and non-success HTTP statuses both end here with one generic
            // message.
            progressDialog.dismiss();
            Toast.makeText(VerificationActivity.this, "Error occured", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Result of resendCode.
     */
    public final LoginListener resendListener = new LoginListener() {
        @Override
        public void onLoginSuccess(LoginRoot loginRoot) {
            // matched decides the message; the request itself reached the server in both cases.
            Toast.makeText(VerificationActivity.this, loginRoot.matched ? "Code sent" : "Email is not registered", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginFailed() {
            Toast.makeText(VerificationActivity.this, "Error occured", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);

        email = getIntent().getStringExtra("email");
        type = getIntent().getStringExtra("type");

        emailText = findViewById(R.id.emailText);
        codeField = findViewById(R.id.code);
        verifyButton = findViewById(R.id.verify);
        resendButton = findViewById(R.id.resend);
        emailText.setText("Enter the code sent to " + email);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Verifying");
        // The dialog cannot be cancelled by the user, so it stays up until a listener callback
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.create();

        verificationService = new HncApiClient();

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a fully empty field is rejected: whitespace is not trimmed, so a code of
                // spaces is sent as it is.
                if (codeField.getText().toString().equals("")) {
                    Toast.makeText(VerificationActivity.this, "Enter the code", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown before the request so that taps on Verify are blocked
                    // while it is pending.
                    progressDialog.show();
                    verificationService.verifyAndLogin(verifyListener, email, codeField.getText().toString(), type);
                }
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend uses no dialog and no check, so repeated taps send repeated requests.
                verificationService.resendCode(resendListener, email, type);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Verification is abandoned: the login screen opens and this screen finishes instead of
        // returning to whatever came before.
        startActivity(new Intent(VerificationActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        finish();
    }
}
