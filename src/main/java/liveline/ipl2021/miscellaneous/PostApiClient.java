/*
 * Builds one PostApi proxy in the constructor and sends each new post as a multipart request. The
 * uuid, text and time values become plain-text parts through plain(). uploadPost adds the file as
 * an image part and reports through PostUploadCallback. uploadPostNoImage leaves the image out,
 * uses its own endpoint, and reports through PostUploadSilentCallback. Only the proxy is kept
 * between calls.
 */
package liveline.ipl2021.miscellaneous;

import java.io.File;

import liveline.ipl2021.HncApi.UploadPostRoot;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import uploads.PostResultHandler;

/**
 * Uploads a new post to the community backend as a multipart form, with or without an image. The result goes
 * to the PostResultHandler, also when the upload fails (every flag false).
 */
public final class PostApiClient {

    public interface PostApi {
        @Multipart
        @POST("ourapi/uploadPost")
        Call<UploadPostRoot> uploadPost(@Part MultipartBody.Part image, @Part("uuid") RequestBody uuid,
                                        @Part("text") RequestBody text, @Part("time") RequestBody time);

        @Multipart
        @POST("ourapi/uploadPostNoImage")
        Call<UploadPostRoot> uploadPostNoImage(@Part("uuid") RequestBody uuid, @Part("text") RequestBody text,
                                               @Part("time") RequestBody time);
    }

    /**
     * Created once in the constructor and public, so callers can also enqueue raw upload calls.
     */
    public final PostApi api;

    public PostApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("community.url", "https://community.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(PostApi.class);
    }

    public void uploadPost(PostResultHandler listener, File image, String uuid, String text, String time) {
        // The file's own name becomes the part's filename. Its bytes are read only when the
        // request is written, so the file must stay in place until the upload is sent.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image));
        api.uploadPost(part, plain(uuid), plain(text), plain(time)).enqueue(new PostUploadCallback(listener));
    }

    public void uploadPostNoImage(PostResultHandler listener, String uuid, String text, String time) {
        // Takes the same handler type as uploadPost, but results go through
        // PostUploadSilentCallback instead of PostUploadCallback.
        api.uploadPostNoImage(plain(uuid), plain(text), plain(time)).enqueue(new PostUploadSilentCallback(listener));
    }

    /**
     * With a media type that has no charset, OkHttp encodes the string as UTF-8 and adds
     * charset=utf-8 to the part's content type.
     */
    private static RequestBody plain(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
