package liveline.ipl2021.activity;

import android.os.Bundle;
import android.widget.ImageView;

import ui.g;

import liveline.ipl2021.R;

import z9.r;

public class ImageShowActivity extends g {
    public ImageView imageView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        imageView = findViewById(R.id.imageView);


        // The "img" extra names the image that is shown in imageView.
        r.d().e(getIntent().getStringExtra("img")).a(imageView);
    }
}
