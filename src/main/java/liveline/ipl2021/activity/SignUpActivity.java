/*
 * Handles account registration. The register button is wired to SignUpClickListener.
 * signUpListener takes the server response, dismisses the progress dialog and either shows a toast
 * or opens VerificationActivity with the pending email and type "signup". Back returns to
 * LoginActivity.
 */
package liveline.ipl2021.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.HncApi.SignUpRoot;
import liveline.ipl2021.R;

import app.screens.SignUpClickListener;

import callbacks.SignUpCallback;

public class SignUpActivity extends AppCompatActivity {

    public EditText emailField, passwordField, userNameField;
    public TextView registerButton;
    public ProgressDialog progressDialog;
    /**
     * signUpListener sends this email to VerificationActivity on success, so it must hold the
     * entered address before the response arrives; nothing in this class assigns it.
     */
    public String pendingEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTheme( R.style.Theme_IndianT20LiveLine);
        setContentView(R.layout.activity_sign_up);

        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        userNameField = findViewById(R.id.userName);
        registerButton = findViewById(R.id.register);

        progressDialog = new ProgressDialog( SignUpActivity.this);
        progressDialog.setMessage("Signing in...");
        // The dialog cannot be cancelled by the user; both listener methods dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.create();

        registerButton.setOnClickListener(new SignUpClickListener(SignUpActivity.this));
    }

    public final SignUpCallback signUpListener = new SignUpCallback() {
        @Override
        public void onSignUpResponse(SignUpRoot response) {
            progressDialog.dismiss();
            // matched is checked first, so a matched response shows the "already exists" toast
            // even if registered is also true.
            if(response.matched) {
                Toast.makeText( SignUpActivity.this, "User already exists! Please Login", Toast.LENGTH_SHORT).show();
            }
            else {
                if(response.registered){
                    startActivity(new Intent( SignUpActivity.this, VerificationActivity.class)
                            .putExtra("email", pendingEmail)
                            .putExtra("type","signup"));
                    // finish removes sign-up from the back stack, so Back from verification does
                    // not return here.
                    finish();
                }
                else{
                    Toast.makeText( SignUpActivity.this, "Error occured", Toast.LENGTH_SHORT).show();
                }
            }

        }

        @Override
        public void onSignUpFailed() {
            // A failed request only closes the dialog and shows no message.
            progressDialog.dismiss();
        }

    };

    @Override
    public void onBackPressed() {
        // Back opens LoginActivity explicitly and finishes this screen instead of popping the
        // stack.
        startActivity(new Intent( SignUpActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        finish();
    }
}
