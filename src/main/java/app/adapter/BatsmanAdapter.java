/*
 * Shows a list of top batsmen as rows of the top_batter_sample layout in a RecyclerView. The list
 * passed to the constructor is kept as given, so the row count and each bind read its current
 * contents. onCreateViewHolder builds the only holder type that onBindViewHolder casts to. Each
 * row shows a match-count caption, the player's name, the run total with a fixed " runs" suffix,
 * and a photo loaded through Picasso.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.BestBatsman;

public final class BatsmanAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    public final Context context;
    public final ArrayList<BestBatsman> batsmen;


    public BatsmanAdapter(Context context, ArrayList<BestBatsman> batsmen) {
        this.context = context;
        this.batsmen = batsmen;
    }

    /**
     * Looks up the row's views once when the row is created, so each later bind only sets their
     * values.
     */
    public final class BatsmanViewHolder extends RecyclerView.ViewHolder {
        public final TextView cap;
        public final ImageView playerImage;
        public final TextView playerName;
        public final TextView runs;
        public final TextView type;

        public BatsmanViewHolder(View itemView) {
            super(itemView);
            playerImage = itemView.findViewById(R.id.playerImg);
            playerName = itemView.findViewById(R.id.playerName);
            runs = itemView.findViewById(R.id.runs);
            type = itemView.findViewById(R.id.type);
            cap = itemView.findViewById(R.id.cap);
        }
    }


    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // batter.player must be non-null, because its name and image are read without a check.
        BestBatsman batter = batsmen.get(position);
        BatsmanViewHolder batsmanViewHolder = (BatsmanViewHolder) holder;
        // For example, matches = 5 gives the caption "Last 5 matches".
        batsmanViewHolder.cap.setText("Last "+batter.matches + " matches");
        batsmanViewHolder.playerName.setText(batter.player.name);
        batsmanViewHolder.runs.setText(String.valueOf(batter.runs));
        batsmanViewHolder.type.setText(" runs");
        // The image path is appended to a fixed CDN prefix. With no image, the placeholder
        // background is used instead, and a null load cancels the earlier player's photo and
        // clears it.
        if(batter.player.image !=null)
            Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_h_100/lsci"+batter.player.image.getUrl()).into(batsmanViewHolder.playerImage);
        else {
            Picasso.get().load((String) null).into(batsmanViewHolder.playerImage);
            // The placeholder is set as a background, so it shows behind the ImageView once the
            // cleared photo is gone.
            batsmanViewHolder.playerImage.setBackgroundResource(R.drawable.ic_placeholder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the parent's layout params, and attachToRoot is
        // false because RecyclerView attaches the row itself.
        return new BatsmanViewHolder(LayoutInflater.from(context).inflate(R.layout.top_batter_sample, parent, false));
    }

}
