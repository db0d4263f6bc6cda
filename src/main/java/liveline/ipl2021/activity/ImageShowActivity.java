/*
 * Displays one picture: onCreate takes the "img" extra, and Picasso loads it into imageView,
 * fetching in the background and setting the image when it arrives.
 */
package liveline.ipl2021.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.R;

import com.squareup.picasso.Picasso;

public class ImageShowActivity extends AppCompatActivity {
    public ImageView imageView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        imageView = findViewById(R.id.imageView);


        Picasso.get().load(getIntent().getStringExtra("img")).into(imageView);
    }
}
