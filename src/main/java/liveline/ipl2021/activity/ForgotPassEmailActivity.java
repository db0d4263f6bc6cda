/*
 * Asks the server whether an email is registered before a password reset. Submit sends the
 * non-empty text of the email field to HncApiClient.forgetPassword with emailCheckCallback and
 * shows a progress dialog. When the reply has its matched flag set, VerificationActivity opens
 * with that email and type "forgot", and this screen finishes. Otherwise a toast reports the email
 * as unregistered.
 */
package liveline.ipl2021.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import callbacks.LoginListener;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.HncApi.LoginRoot;
import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.HncApiClient;

public class ForgotPassEmailActivity extends AppCompatActivity {
    public CardView submit;
    public EditText email;
    public HncApiClient emailChecker;
    public ProgressDialog progressDialog;
    /**
     * Only onLoginSuccess reacts to the reply. onLoginFailed does nothing, so only onLoginSuccess dismisses the progress dialog.
     */
    public final LoginListener emailCheckCallback =new LoginListener() {
        @Override
        public void onLoginFailed() {

        }

        @Override
        public void onLoginSuccess(LoginRoot loginRoot) {
            progressDialog.dismiss();
            if(loginRoot.matched){
                // The email is read from the field again when the reply arrives, so text edited
                // while the request runs is what VerificationActivity receives.
                startActivity(new Intent(ForgotPassEmailActivity.this,VerificationActivity.class).putExtra("email",email.getText().toString()).putExtra("type","forgot"));
                finish();
            }else{
                Toast.makeText(ForgotPassEmailActivity.this, "Email is not registered", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public final void onBackPressed() {
        // super finishes this activity. LoginActivity is then started afresh, because
        // LoginActivity finished itself when it opened this screen.
        super.onBackPressed();
        startActivity(new Intent(ForgotPassEmailActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass_email);

        submit = findViewById(R.id.submit);
        email = findViewById(R.id.email);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Verifying email");
        emailChecker = new HncApiClient();
        progressDialog.create();


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field is skipped; a field holding only spaces is still
                // sent.
                if(!email.getText().toString().equals("")){
                    progressDialog.show();
                    emailChecker.forgetPassword(emailCheckCallback,email.getText().toString());
                }
            }
        });
    }
}
