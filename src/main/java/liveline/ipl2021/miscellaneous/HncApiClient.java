/*
 * Sends every community request through one HncApi proxy made in the constructor. Each public
 * method passes its arguments unchanged to the matching endpoint, enqueues the call, and routes
 * the outcome through one of three things: a shared callback class, the signUpCallback factory, or
 * an inline callback. Listeners hear failure in different ways. Comment, post, upload and Google
 * sign-in listeners get an error text. Sign-up and verification listeners get a bare failure call.
 * The user-name and reaction lookups only report success, after a synchronous start call.
 */
package liveline.ipl2021.miscellaneous;

import java.io.File;

import callbacks.CommentCallback;
import callbacks.GoogleLoginListener;
import callbacks.LoginListener;
import callbacks.PostCallback;
import callbacks.ReactCallback;
import callbacks.SignUpCallback;
import callbacks.UploadCallback;
import callbacks.UserNameCallback;
import liveline.ipl2021.HncApi.CommentRoot;
import liveline.ipl2021.HncApi.LoginRoot;
import liveline.ipl2021.HncApi.PostRoot;
import liveline.ipl2021.HncApi.ReactRoot;
import liveline.ipl2021.HncApi.SignUpRoot;
import liveline.ipl2021.HncApi.UpdatePPRoot;
import liveline.ipl2021.HncApi.UserNameRoot;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Client of the app's community backend: posts, comments, reactions, users and sign-in. Every call is
 * asynchronous and reports only through the listener passed in.
 */
public final class HncApiClient {

    public interface HncApi {
        @GET("ourapi/post")
        Call<PostRoot> fetchExactPost(@Query("postId") String postId, @Query("uuid") String uuid);

        @GET("ourapi/hncPost")
        Call<PostRoot> fetchHncExactPost(@Query("postId") String postId, @Query("uuid") String uuid);

        @GET("ourapi/comments")
        Call<CommentRoot> extractComments(@Query("postId") String postId);

        @GET("ourapi/hncComments")
        Call<CommentRoot> extractHncComments(@Query("postId") String postId);

        @FormUrlEncoded
        @POST("ourapi/comment")
        Call<CommentRoot> postComment(@Field("postId") String postId, @Field("uuid") String uuid,
                                      @Field("time") String time, @Field("comment") String comment);

        @FormUrlEncoded
        @POST("ourapi/hncComment")
        Call<CommentRoot> postHncComment(@Field("postId") String postId, @Field("uuid") String uuid,
                                         @Field("time") String time, @Field("comment") String comment);

        @GET("ourapi/userName")
        Call<UserNameRoot> getUploaderName(@Query("uuid") String uuid);

        /**
         * postId and reactType are ints, so their decimal text goes into the form. action goes as
         * given, including the literal string "null".
         */
        @FormUrlEncoded
        @POST("ourapi/react")
        Call<ReactRoot> updateReact(@Field("newReact") String newReact, @Field("oldReact") String oldReact,
                                    @Field("postId") int postId, @Field("action") String action,
                                    @Field("uuid") String uuid, @Field("reactType") int reactType);

        @GET("ourapi/userPosts")
        Call<PostRoot> fetchUserPosts(@Query("uuid") String uuid);

        /**
         * The image part carries its own form name and filename. uuid is a separate named text
         * part.
         */
        @Multipart
        @POST("ourapi/updatePP")
        Call<UpdatePPRoot> updateProfilePicture(@Part MultipartBody.Part image, @Part("uuid") RequestBody uuid);

        @FormUrlEncoded
        @POST("ourapi/updateUserName")
        Call<SignUpRoot> updateUserName(@Field("email") String email, @Field("userName") String userName);

        @FormUrlEncoded
        @POST("ourapi/signUp")
        Call<SignUpRoot> signUp(@Field("userName") String userName, @Field("email") String email,
                                @Field("password") String password, @Field("deviceId") String deviceId);

        @FormUrlEncoded
        @POST("ourapi/forgetPassword")
        Call<LoginRoot> forgetPassword(@Field("email") String email);

        @FormUrlEncoded
        @POST("ourapi/googleSignIn")
        Call<LoginRoot> googleSignIn(@Field("googleId") String googleId, @Field("displayName") String displayName,
                                     @Field("email") String email, @Field("photoUrl") String photoUrl,
                                     @Field("time") String time);

        @FormUrlEncoded
        @POST("ourapi/verify")
        Call<LoginRoot> verifyAndLogin(@Field("email") String email, @Field("code") String code,
                                       @Field("type") String type);

        @FormUrlEncoded
        @POST("ourapi/resendCode")
        Call<LoginRoot> resendCode(@Field("email") String email, @Field("type") String type);
    }

    /**
     * Created once and reused by every method. Because it is public, callers can also enqueue raw
     * calls with their own callbacks.
     */
    public final HncApi api;

    public HncApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("community.url", "https://community.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Every later request goes through this one proxy. The Retrofit instance itself is not
        // kept.
        api = retrofit.create(HncApi.class);
    }

    public void fetchExactPost(PostCallback listener, String postId, String uuid) {
        // Shares PostRootCallback with fetchUserPosts, so single-post and user-post results reach
        // the listener through the same methods.
        api.fetchExactPost(postId, uuid).enqueue(new PostRootCallback(listener));
    }

    public void fetchHncExactPost(PostCallback listener, String postId, String uuid) {
        // HncPostRootCallback sends a 2xx body to onPostLoaded. Anything else goes to onError as a
        // reason phrase or exception text.
        api.fetchHncExactPost(postId, uuid).enqueue(new HncPostRootCallback(listener));
    }

    public void extractComments(CommentCallback listener, String postId) {
        api.extractComments(postId).enqueue(new CommentRootCallback(listener));
    }

    public void extractHncComments(CommentCallback listener, String postId) {
        // Takes the same listener type as extractComments but goes through HncCommentRootCallback,
        // so the caller handles both lists the same way.
        api.extractHncComments(postId).enqueue(new HncCommentRootCallback(listener));
    }

    public void postComment(CommentCallback listener, String postId, String uuid, String time, String comment) {
        // time and comment are sent exactly as the caller formatted them; nothing here trims or
        // checks them. NewCommentCallback reports the outcome.
        api.postComment(postId, uuid, time, comment).enqueue(new NewCommentCallback(listener));
    }

    public void postHncComment(CommentCallback listener, String postId, String uuid, String time, String comment) {
        // Same fields as postComment on the Hnc path. NewHncCommentCallback reports the outcome.
        api.postHncComment(postId, uuid, time, comment).enqueue(new NewHncCommentCallback(listener));
    }

    /**
     * A failed lookup tells the listener nothing: the row keeps what it shows.
     */
    public void getUploaderName(final UserNameCallback listener, String uuid) {
        // Called synchronously, before the request is even enqueued. No later callback is
        // guaranteed, so the listener must not wait for an end event.
        listener.onStart();
        api.getUploaderName(uuid).enqueue(new Callback<UserNameRoot>() {
            @Override
            public void onResponse(Call<UserNameRoot> call, Response<UserNameRoot> response) {
                // Both checks are needed. A 2xx with an empty body gives a null body, and without
                // the null check that null would reach onUserLoaded.
                if (response.isSuccessful() && response.body() != null) {
                    listener.onUserLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserNameRoot> call, Throwable t) {
            }
        });
    }

    /**
     * action is "increment" (a first reaction), "decrement" (reaction taken back) or "null" (one reaction changed
     * for another). A failed request tells the listener nothing: the counts stay as shown.
     */
    public void updateReact(final ReactCallback listener, String newReact, String oldReact, int postId,
                            String action, String uuid, int reactType) {
        // Runs before enqueueing, like onStart in getUploaderName, and it may be the only callback
        // the listener ever gets.
        listener.onReactStart();
        api.updateReact(newReact, oldReact, postId, action, uuid, reactType).enqueue(new Callback<ReactRoot>() {
            @Override
            public void onResponse(Call<ReactRoot> call, Response<ReactRoot> response) {
                // A 2xx with no body is dropped as silently as a non-2xx status.
                if (response.isSuccessful() && response.body() != null) {
                    listener.onReactLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<ReactRoot> call, Throwable t) {
            }
        });
    }

    public void fetchUserPosts(PostCallback listener, String uuid) {
        api.fetchUserPosts(uuid).enqueue(new PostRootCallback(listener));
    }

    public void updateProfilePicture(final UploadCallback listener, File image, String uuid) {
        // OkHttp reads the file only when the request body is written. The file must therefore
        // still exist at its path until the upload is sent.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image));
        // uuid goes as a text/plain part rather than a form field, because the endpoint is
        // multipart.
        RequestBody uuidPart = RequestBody.create(MediaType.parse("text/plain"), uuid);
        api.updateProfilePicture(part, uuidPart).enqueue(new Callback<UpdatePPRoot>() {
            @Override
            public void onResponse(Call<UpdatePPRoot> call, Response<UpdatePPRoot> response) {
                if (response.isSuccessful()) {
                    // A 2xx passes the body to onUploaded, and that body may be null. Other
                    // statuses give onError the reason phrase.
                    listener.onUploaded(response.body());
                } else {
                    listener.onError(response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<UpdatePPRoot> call, Throwable t) {
                // Both network and conversion errors land here. This path passes the localized
                // message, which can be null.
                listener.onError(t.getLocalizedMessage());
            }
        });
    }

    public void updateUserName(SignUpCallback listener, String email, String userName) {
        // Shares signUpCallback with signUp. A renamed user therefore comes back through
        // onSignUpResponse, and every failure comes back through onSignUpFailed.
        api.updateUserName(email, userName).enqueue(signUpCallback(listener));
    }

    public void signUp(SignUpCallback listener, String userName, String email, String password, String deviceId) {
        // All four values go as form fields. A null value is left out of the body rather than sent
        // empty.
        api.signUp(userName, email, password, deviceId).enqueue(signUpCallback(listener));
    }

    /**
     * Asks for a code to the e-mail of a registered user: matched tells whether the e-mail is registered.
     */
    public void forgetPassword(LoginListener listener, String email) {
        // Shares CodeRequestCallback with resendCode, so both code requests report through the
        // same LoginListener methods.
        api.forgetPassword(email).enqueue(new CodeRequestCallback(listener));
    }

    public void googleSignIn(final GoogleLoginListener listener, String googleId, String displayName, String email,
                             String photoUrl, String time) {
        // time is sent as a string, exactly as the caller formatted it.
        api.googleSignIn(googleId, displayName, email, photoUrl, time).enqueue(new Callback<LoginRoot>() {
            @Override
            public void onResponse(Call<LoginRoot> call, Response<LoginRoot> response) {
                if (response.isSuccessful()) {
                    // A 2xx with an empty body hands null to onLoginResponse, so the listener has
                    // to check for it.
                    listener.onLoginResponse(response.body());
                } else {
                    listener.onLoginError(response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<LoginRoot> call, Throwable t) {
                listener.onLoginError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Checks the code sent to email after sign-up or forgot-password (type "signup" / "forgot") and logs the user
     * in: on success matched, verified and status are true and data holds the user.
     */
    public void verifyAndLogin(LoginListener listener, String email, String code, String type) {
        // VerificationLoginCallback gives no reason on failure. A rejected status and a lost
        // connection both arrive as the same onLoginFailed.
        api.verifyAndLogin(email, code, type).enqueue(new VerificationLoginCallback(listener));
    }

    /**
     * Sends a new code to email (type "signup" / "forgot"); matched tells whether the e-mail is registered.
     */
    public void resendCode(LoginListener listener, String email, String type) {
        api.resendCode(email, type).enqueue(new CodeRequestCallback(listener));
    }

    /**
     * Builds a new callback for each request around the given listener. Every non-2xx status and
     * every transport failure collapse into onSignUpFailed with no detail. The caller therefore
     * cannot tell an HTTP error from a network error.
     */
    private static Callback<SignUpRoot> signUpCallback(final SignUpCallback listener) {
        return new Callback<SignUpRoot>() {
            @Override
            public void onResponse(Call<SignUpRoot> call, Response<SignUpRoot> response) {
                if (response.isSuccessful()) {
                    listener.onSignUpResponse(response.body());
                } else {
                    listener.onSignUpFailed();
                }
            }

            @Override
            public void onFailure(Call<SignUpRoot> call, Throwable t) {
                listener.onSignUpFailed();
            }
        };
    }
}
