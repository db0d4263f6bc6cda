/*
 * Shows the signed-in user's profile: picture, username, email and their posts, with controls to
 * change the picture and the name. Values live in the private UUID preferences under UUID, IMG,
 * USERNAME, EMAIL and a refresh flag; onCreate reads them, shows what is set and starts a post
 * fetch with the stored id. Every post fetch goes through the single postsCallback, which sorts
 * the result and rebuilds the list adapter. Picking a photo through photoPickerLauncher stores the
 * file in pendingPhotoFile and starts an upload whose callback shows that file on success;
 * usernameCallback, on success, stores the name and fetches posts again.
 */
package liveline.ipl2021.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import liveline.ipl2021.R;
import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.HncApi.PostRoot;
import liveline.ipl2021.HncApi.SignUpRoot;
import liveline.ipl2021.HncApi.UpdatePPRoot;
import liveline.ipl2021.miscellaneous.FileUtils;
import liveline.ipl2021.miscellaneous.HncApiClient;

import app.screens.ProfileLogoutClickListener;
import app.screens.ProfileRefreshListener;
import app.screens.ProfileEditClickListener;
import app.screens.ProfileUsernameSaveListener;
import app.screens.UpdatePhotoClickListener;
import app.screens.ProfilePostClickListener;

import app.adapter.PostAdapter;

import listener.ItemClickListener;

import callbacks.PostCallback;
import callbacks.SignUpCallback;
import callbacks.UploadCallback;

import com.squareup.picasso.Picasso;

public class ProfileActivity extends AppCompatActivity {

    /**
     * Set by the picker callback just before the upload starts and read by photoUploadCallback to
     * show the new picture from local disk; it holds the most recently picked file.
     */
    public File pendingPhotoFile;
    /**
     * Stored user id from the UUID preferences, or the literal text "null" when none is saved;
     * passed to every post fetch and picture upload.
     */
    public String uuid;
    public ImageView profileImage;
    public RecyclerView postsRecycler;
    public PostAdapter postAdapter;
    public HncApiClient profileRepository;
    public LottieAnimationView loadingAnimation;
    public CardView updatePhotoCard;
    public CoordinatorLayout rootLayout;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView editImageButton, saveButton, logoutButton, uploaderImage;
    public TextView usernameText, emailText;
    public String username, email;
    public GoogleSignInClient googleSignInHelper;
    public ProgressDialog photoUploadDialog, usernameUploadDialog;
    public EditText usernameInput;

    /**
     * One callback instance reused by every fetchUserPosts call here, so the first load, a refresh
     * and the reload after a rename all replace the adapter the same way.
     */
    public final PostsCallback postsCallback = new PostsCallback(this);
    public final NoOpItemListener postItemListener = new NoOpItemListener();
    /**
     * On success the new picture's name goes under IMG and the picked file is shown. The progress
     * dialog is dismissed on every outcome.
     */
    public final UploadCallback photoUploadCallback = new UploadCallback() {
        @Override
        public void onUploaded(UpdatePPRoot root) {
            photoUploadDialog.dismiss();
            // A null response or imageUploaded false is handled like a request error: a toast
            // only, with nothing stored.
            if (root != null && root.imageUploaded) {
                // onCreate later turns this stored name into an image address, using it directly
                // if it starts with https and otherwise appending it to the pictures base.
                getSharedPreferences("UUID", MODE_PRIVATE).edit().putString("IMG", root.img).apply();
                // The views are filled from the picked local file rather than downloaded from the
                // server.
                Picasso.get().load(pendingPhotoFile).into(profileImage);
                Picasso.get().load(pendingPhotoFile).into(uploaderImage);
            } else {
                Toast.makeText(ProfileActivity.this, "Error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String message) {
            photoUploadDialog.dismiss();
            Toast.makeText(ProfileActivity.this, "Error occured", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * On a true status, the typed text is saved under USERNAME, but the label shows root.userName.
     * The progress dialog is dismissed whether the status is true or false, and on a failed
     * request.
     */
    public final SignUpCallback usernameCallback = new SignUpCallback() {
        @Override
        public void onSignUpResponse(SignUpRoot root) {
            if(root.status){
                SharedPreferences sharedPref = getSharedPreferences("UUID", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // Stores the typed text rather than root.userName, so the saved value and the
                // label can differ if the server returns a different name.
                editor.putString("USERNAME",usernameInput.getText().toString());
                editor.apply();
                // Reloads the posts through postsCallback, which replaces the list adapter with
                // the new results.
                profileRepository.fetchUserPosts(postsCallback, uuid);
                usernameInput.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                editImageButton.setVisibility(View.VISIBLE);
                usernameText.setText(root.userName);
                usernameText.setVisibility(View.VISIBLE);

            }else{
                Toast.makeText(ProfileActivity.this, "Error occured", Toast.LENGTH_SHORT).show();
            }
            usernameUploadDialog.dismiss();
        }

        @Override
        public void onSignUpFailed() {
            // No toast here, unlike a false status, and the edit controls keep their current
            // visibility.
            usernameUploadDialog.dismiss();
        }
    };
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state; registering later, for example from a click, throws.
     */
    public final ActivityResultLauncher<Intent> photoPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public final void onActivityResult(ActivityResult result) {
                    // A cancelled pick or a result without data does nothing, so no dialog is
                    // shown and no upload starts.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {
                            Uri selectedImageUri = data.getData();
                            String path = FileUtils.getPath(ProfileActivity.this, selectedImageUri);
                            pendingPhotoFile = new File(path);
                            // The non-cancelable dialog is shown before the request and is closed
                            // only by photoUploadCallback.
                            photoUploadDialog.show();
                            profileRepository.updateProfilePicture(photoUploadCallback, pendingPhotoFile, uuid);
                        }
                    }
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        SharedPreferences sharedPrefs = getSharedPreferences("UUID", MODE_PRIVATE);
        // The literal "null" marks a missing id and is still passed to the post fetch below.
        uuid = sharedPrefs.getString("UUID","null");
        loadingAnimation = findViewById(R.id.progress);
        updatePhotoCard = findViewById(R.id.updatePP);
        postsRecycler = findViewById(R.id.recyclerView);
        usernameText = findViewById(R.id.textView9);
        uploaderImage = findViewById(R.id.uploaderImg);
        emailText = findViewById(R.id.sclLocation4);
        swipeRefresh = findViewById(R.id.swipe);
        editImageButton = findViewById(R.id.editImg);
        saveButton = findViewById(R.id.saveImg);
        rootLayout = findViewById(R.id.layout);
        logoutButton = findViewById(R.id.logout);
        usernameInput = findViewById(R.id.editText);

        // Both dialogs are non-cancelable, so once shown only the matching callback can close
        // them.
        photoUploadDialog = new ProgressDialog(this);
        photoUploadDialog.setCancelable(false);
        profileImage = findViewById(R.id.circleImageView);

        photoUploadDialog.setMessage("Updating your profile picture");

        photoUploadDialog.create();
        usernameUploadDialog = new ProgressDialog(this);
        usernameUploadDialog.setCancelable(false);
        usernameUploadDialog.setMessage("Updating your username");

        usernameUploadDialog.create();

        // Copy the default sign-in options and add one more scope
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Preconditions.checkNotNull(defaultOptions);
        // Mutable copy of the default scopes, so the additions and removal below do not alter the
        // shared defaults object.
        HashSet scopes = new HashSet<>(defaultOptions.getScopes());
        boolean serverAuthCodeRequested = defaultOptions.isServerAuthCodeRequested();
        boolean forceCodeForRefreshToken = defaultOptions.isForceCodeForRefreshToken();
        boolean idTokenRequested = defaultOptions.isIdTokenRequested();
        String serverClientId = defaultOptions.getServerClientId();
        Account account = defaultOptions.getAccount();
        String hostedDomain = defaultOptions.getHostedDomain();
        HashMap extensions = GoogleSignInOptions.extensionMap(defaultOptions.getExtensions());
        String logSessionId = defaultOptions.getLogSessionId();
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // When the games scope is present, the lighter games scope is dropped from the set and
        // only the full one remains.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // The email scope was just added, so the set is never empty here and openid is added
        // whenever an ID token is requested.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }
        // Rebuilds the options from the copied fields plus the changed scope list; every other
        // field keeps its default value.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account,
                idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId,
                hostedDomain, extensions, logSessionId);

        googleSignInHelper = new GoogleSignInClient(this, gso);



        // Each value defaults to the text "null" when absent; that text, not a Java null, marks a
        // missing value in the checks below.
        String profileImageUrl = getSharedPreferences("UUID", MODE_PRIVATE)
                .getString("IMG","null");
        username = getSharedPreferences("UUID", MODE_PRIVATE)
                .getString("USERNAME","null");
        email = getSharedPreferences("UUID", MODE_PRIVATE)
                .getString("EMAIL","null");
        // Neither "null" nor an empty string loads anything, so the layout's default images stay.
        if(!Objects.equals(profileImageUrl, "null") && !Objects.equals(profileImageUrl, "")){

            // A value beginning with https is used as a complete address. Otherwise it is a
            // picture name appended to the community.url system property (or its default) plus
            // ourapi/pp/, so a name abc.jpg becomes that base followed by ourapi/pp/abc.jpg.
            if(profileImageUrl.startsWith("https")){
                Picasso.get()
                        .load(profileImageUrl)
                        .into(profileImage);
                Picasso.get()
                        .load(profileImageUrl)
                        .into(uploaderImage);
            }else{
                Picasso.get()
                        .load(System.getProperty("community.url", "https://pictures.example/") + "ourapi/pp/"+ profileImageUrl)
                        .into(profileImage);
                Picasso.get()
                        .load(System.getProperty("community.url", "https://pictures.example/") + "ourapi/pp/"+ profileImageUrl)
                        .into(uploaderImage);
            }


        }

        // An absent username or email leaves the layout's text in place.
        if(!Objects.equals(username, "null")){
            usernameText.setText(username);
        }

        if(!Objects.equals(email, "null")){
            emailText.setText(email);
        }

        profileRepository = new HncApiClient();
        // The client must exist before onResume, which can fetch again through it; onResume always
        // runs after onCreate returns.
        profileRepository.fetchUserPosts(postsCallback, uuid);

        // Each listener receives this activity, which gives it access to the public fields
        // assigned above.
        updatePhotoCard.setOnClickListener(new UpdatePhotoClickListener(this));

        findViewById(R.id.cardView).setOnClickListener(new ProfilePostClickListener(this));

        logoutButton.setOnClickListener(new ProfileLogoutClickListener(this));

        swipeRefresh.setOnRefreshListener(new ProfileRefreshListener(this));

        editImageButton.setOnClickListener(new ProfileEditClickListener(this));

        saveButton.setOnClickListener(new ProfileUsernameSaveListener(this));

        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Asked on every creation; 13 is the request code the system returns with the result.
        ActivityCompat.requestPermissions(this, perms, 13);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception during the check is printed and swallowed, so resuming continues.
        try{
            SharedPreferences prefs = getSharedPreferences("UUID", MODE_PRIVATE);
            // A missing flag reads as false, so no extra fetch happens. When the flag is set, this
            // fetch comes on top of the one onCreate already started on first creation.
            boolean refreshRequested = prefs.getBoolean("refresh",false);
            if(refreshRequested){
                profileRepository.fetchUserPosts(postsCallback, uuid);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static nested class holding the activity explicitly; every UI update goes through that
     * reference.
     */
    public static final class PostsCallback implements PostCallback {
        private final ProfileActivity activity;

        public PostsCallback(ProfileActivity activity){
            this.activity = activity;
        }

        @Override
        public void onPostLoaded(PostRoot root) {

            ArrayList<Data> posts = root.data;

            Comparator<Data> comp = new PostIdComparator();


            // A null or empty list keeps the current adapter, so posts already shown stay visible
            // after a refresh that returns none.
            if(posts != null && posts.size() > 0){
                // Sorts root.data in place, largest post id first, and then hands that same list
                // to the adapter.
                Collections.sort(posts, comp);
                // Each load creates a new adapter and layout manager instead of updating the old
                // adapter.
                this.activity.postAdapter = new PostAdapter(this.activity.postItemListener, activity, posts);

                this.activity.postsRecycler.setLayoutManager(
                        new LinearLayoutManager(this.activity));
                this.activity.postsRecycler.setAdapter(this.activity.postAdapter);
                this.activity.postsRecycler.setHasFixedSize(true);
                this.activity.loadingAnimation.setVisibility(View.GONE);
            }

            // Runs for every successful response, empty or not: the loader hides, the content
            // shows and any swipe refresh stops.
            this.activity.loadingAnimation.setVisibility(View.GONE);
            this.activity.rootLayout.setVisibility(View.VISIBLE);
            this.activity.swipeRefresh.setRefreshing(false);

        }

        /**
         * Errors are logged and shown; the loading animation and refresh indicator stop, as after
         * an empty list.
         */
        @Override
        public void onError(String error) {
            // Unlike onPostLoaded, this leaves the root layout's visibility as it is.
            Log.d("appdebug", error);
            Toast.makeText(this.activity, "Error occured", Toast.LENGTH_SHORT).show();
            this.activity.loadingAnimation.setVisibility(View.GONE);
            this.activity.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Has no members; it is the item listener for every PostAdapter built here and supplies no
     * behaviour of its own.
     */
    public static final class NoOpItemListener implements ItemClickListener {
    }

}
