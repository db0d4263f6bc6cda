/*
 * Shows one post with its comments and reaction controls. onCreate binds the views, reads the post
 * id and type from the intent and the uuid from preferences, then asks HncApiClient for the post
 * and its comments. The type string picks between the hnc endpoints and the regular ones. Replies
 * arrive through the post, react and user name hosts and through the inline comment callback, and
 * every one of them writes into this activity's public view fields. Views are bound before any
 * request is issued, so those fields are set by the time replies are handled.
 */
package liveline.ipl2021.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter;
import app.screens.CommentPostClickListener;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import liveline.ipl2021.HncApi.Cmt;
import liveline.ipl2021.HncApi.CommentRoot;
import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.HncApiClient;

import callbacks.CommentCallback;

import androidx.appcompat.app.AppCompatActivity;

public class CommentActivity extends AppCompatActivity {

    public HncApiClient apiService;

    public String postId;
    public String uuid;
    public String type;

    public TextView postDataView, uploadedTimeView, uploadedByView;
    public ImageView postImageView, uploaderImageView;
    public RecyclerView commentRecycler;
    public LinearLayout reactLayout;
    public ImageView reactImageView, commentSendView;
    public EditText commentArea;

    public TextView typeTextView, reactTextView, commentCountView;


    public LottieAnimationView progressView;
    public ConstraintLayout layout;
    public CommentAdapter commentAdapter;
    /**
     * The host objects keep this activity and write to its public views; they are created at
     * construction, before onCreate binds those views.
     */
    public final CommentPostHost postListener = new CommentPostHost(this);

    public final CommentReactHost reactListener = new CommentReactHost(this);

    public final CommentUserNameHost userListener = new CommentUserNameHost(this);


    /**
     * Sorts the received comments newest first and installs a fresh adapter. A null or empty list
     * leaves the recycler untouched, and any exception is printed rather than thrown.
     */
    public final CommentCallback commentListener = new CommentCallback() {
        @Override
        public void onSuccess(CommentRoot commentRoot) {
            try {
                if (commentRoot.getComments() != null) {
                    ArrayList<Cmt> cmt = commentRoot.getComments();
                    // Newest comments first
                    Comparator<Cmt> newestFirst = new Comparator<Cmt>() {
                        @Override
                        public int compare(Cmt o1, Cmt o2) {
                            // Subtracting gives descending order: ids 12 and 7 compare as 7 - 12 =
                            // -5, so id 12 comes first. A comment with null data throws here, and
                            // the outer catch handles it.
                            return o2.getCommentData().getCommentId() - o1.getCommentData().getCommentId();
                        }
                    };
                    if (cmt.size() > 0) {
                        // Sorts the list object that getComments returns in place, so the adapter
                        // below receives it in sorted order.
                        Collections.sort(cmt, newestFirst);
                        commentAdapter = new CommentAdapter(CommentActivity.this, commentRoot.getComments());
                        commentRecycler.setHasFixedSize(true);
                        commentRecycler.setAdapter(commentAdapter);
                        commentRecycler.setLayoutManager(new LinearLayoutManager(CommentActivity.this));
                        // A total of zero keeps the count already written from the post reply's
                        // totalComments.
                        if (commentRoot.getTotal() != 0) {
                            commentCountView.setText(commentRoot.getTotal() + "");
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String message) {
            // Comment errors are only logged, with the message followed by the word error; the
            // screen shows nothing.
            Log.d("CommentDebug", message + "error");
        }

    };


    /**
     * Maps a reaction index to its name: 0 like, 1 love, 2 laugh, 3 wow, 4 sad, 5 angry. This
     * matches the drawable order in CommentPostHost, and any other index yields an empty string.
     */
    public static String reactionName(CommentActivity activity, int typeID) {
        String typ = "";
        switch (typeID) {
            case 0:
                typ = "like";
                break;
            case 1:
                typ = "love";
                break;
            case 2:
                typ = "laugh";
                break;
            case 3:
                typ = "wow";
                break;
            case 4:
                typ = "sad";
                break;
            case 5:
                typ = "angry";
                break;
        }
        return typ;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        // The intent must carry a type extra, because type.equals below runs on it without a null
        // check.
        type = getIntent().getStringExtra("type");

        postDataView = findViewById(R.id.postData);
        postImageView = findViewById(R.id.postImg);
        uploadedTimeView = findViewById(R.id.uploadedTime);
        reactLayout = findViewById(R.id.reactLayout);
        uploadedByView = findViewById(R.id.uploadedBy);
        typeTextView = findViewById(R.id.typeText);
        reactImageView = findViewById(R.id.reactImg);
        reactTextView = findViewById(R.id.reactText);
        uploaderImageView = findViewById(R.id.uploaderImg);
        commentCountView = findViewById(R.id.commentText);
        progressView = findViewById(R.id.progress);
        layout = findViewById(R.id.layout);
        commentSendView = findViewById(R.id.commentSend);
        commentRecycler = findViewById(R.id.commentRecycler);
        commentArea = findViewById(R.id.commentArea);

        postId = getIntent().getStringExtra("postId");
        // Falls back to the text null when no UUID preference is stored, and that text is then
        // sent as the user id.
        uuid = this.getSharedPreferences("UUID", MODE_PRIVATE).getString("UUID", "null");

        apiService = new HncApiClient();
        // For hnc posts, the uploader row is preset to the app logo and a fixed page name, and the
        // hnc post and comment endpoints are used. CommentPostHost still requests the uploader
        // name for both types, so a successful lookup replaces the preset.
        if (type.equals("hnc")) {
            apiService.fetchHncExactPost(postListener, postId, uuid);
            uploaderImageView.setImageResource(R.drawable.applogo);
            uploadedByView.setText("Example Sports Page");
            apiService.extractHncComments(commentListener, postId);

        } else {
            apiService.fetchExactPost(postListener, postId, uuid);
            apiService.extractComments(commentListener, postId);
        }

        // Sending a comment is handed to CommentPostClickListener, which receives the whole
        // activity.
        commentSendView.setOnClickListener(new CommentPostClickListener(this));


    }


}
