/*
 * Lets the user write a post with text and an optional picked image, shows their stored name and
 * avatar, and reports the upload result. Picked images come back through imagePickerLauncher,
 * which keeps the chosen file in selectedImage. Submit, image and back clicks go to listener
 * objects built with this activity, which can reach its public fields. UploadPostListener handles
 * the upload reply: it dismisses the progress dialog, then either sets a refresh flag and leaves,
 * or shows a failure toast.
 */
package liveline.ipl2021.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;

import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.io.File;
import java.util.Objects;

import liveline.ipl2021.R;
import liveline.ipl2021.HncApi.UploadPostRoot;
import liveline.ipl2021.miscellaneous.FileUtils;

import app.screens.PostBackClickListener;
import app.screens.PostImageClickListener;
import app.screens.PostSubmitClickListener;

import uploads.PostResultHandler;

import com.squareup.picasso.Picasso;

public class PostActivity extends AppCompatActivity {
    /**
     * Stays null until an image is picked. A later pick replaces it, and a cancelled pick leaves
     * the earlier choice in place.
     */
    public File selectedImage = null;
    public ProgressDialog progressDialog;

    public ImageView postImage, uploaderImage, backButton;
    public CardView imageButton, uploadPostButton;
    public TextView userNameText, addImageText;
    public EditText postText;

    /**
     * Registered in a field initializer, that is, at construction time, which AndroidX requires to
     * happen before the activity is started.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> {
                // Only RESULT_OK with a non-null data intent changes anything. Any other outcome
                // leaves the preview and selectedImage unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri imageUri = data.getData();
                        postImage.setImageURI(imageUri);
                        addImageText.setText("Change Image");
                        postImage.setVisibility(View.VISIBLE);
                        // FileUtils turns the content URI into a filesystem path so the picked
                        // image can be kept as a File.
                        selectedImage = new File(FileUtils.getPath(this, imageUri));
                    }
                }
            }
    );


    public final PostActivity.UploadPostListener uploadListener = new PostActivity.UploadPostListener();

    class UploadPostListener implements PostResultHandler {

        @Override
        public void onResult(UploadPostRoot uploadPostRoot) {
            // The dialog is dismissed first, whatever the outcome.
            progressDialog.dismiss();

            if (uploadPostRoot.isPostUploaded()) {
                // The refresh flag in the UUID preferences is set only when the post was uploaded,
                // and then the screen closes.
                getSharedPreferences("UUID",MODE_PRIVATE).edit().putBoolean("refresh",true).apply();
                Toast.makeText(PostActivity.this, "Uploaded", Toast.LENGTH_SHORT).show();
                onBackPressed();
            } else {
                Toast.makeText(PostActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
            Log.d("uploader", "status=>" + uploadPostRoot.isStatus() + "imageUploaded=>" + uploadPostRoot.isImageUploaded() + "postUploaded=>" + uploadPostRoot.isPostUploaded() + uploadPostRoot.getMsg());

        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        postImage = findViewById(R.id.postImg);
        imageButton = findViewById(R.id.imageBtn);
        addImageText = findViewById(R.id.addImg);
        uploaderImage = findViewById(R.id.uploaderImg);
        uploadPostButton = findViewById(R.id.uploadPostBtn);
        postText = findViewById(R.id.postText);
        userNameText = findViewById(R.id.userName);
        backButton = findViewById(R.id.backBtn);

        progressDialog = new ProgressDialog(this);
        // The dialog is non-cancelable, so the user cannot dismiss it during an upload. In this
        // class only onResult dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Uploading your post.....");
        progressDialog.create();
        // Missing values read as the literal string "null", which is why the check below compares
        // against it as well as the empty string. An unset user name is displayed as that text.
        String image = getSharedPreferences("UUID", MODE_PRIVATE).getString("IMG", "null");
        String userName = getSharedPreferences("UUID", MODE_PRIVATE).getString("USERNAME", "null");
        if (!Objects.equals(image, "null") && !Objects.equals(image, "")) {
            // Values starting with https are loaded as given. Other values are treated as a file
            // name, so "abc.jpg" becomes the community.url base (or its built-in default) followed
            // by ourapi/pp/abc.jpg.
            if (image.startsWith("https")) {
                Picasso.get().load(image).into(uploaderImage);
            } else {
                Picasso.get().load(System.getProperty("community.url", "https://content.example/") + "ourapi/pp/".concat(image)).into(uploaderImage);
            }
        }
        userNameText.setText(userName);
        // Requests storage read and write access with request code 13. The result callback below
        // only forwards to super, so nothing here reacts to a denial.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);


        uploadPostButton.setOnClickListener(new PostSubmitClickListener(this));
        imageButton.setOnClickListener(new PostImageClickListener(this));
        backButton.setOnClickListener(new PostBackClickListener(this));


    }


    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
