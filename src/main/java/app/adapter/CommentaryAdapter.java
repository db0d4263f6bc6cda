/*
 * Binds a list of ball-by-ball commentary entries to RecyclerView rows, one row per ball.
 * onCreateViewHolder inflates a row layout, and CommentaryViewHolder looks up its views once per
 * row. onBindViewHolder then fills the over-and-ball label, a run badge styled by the kind of
 * delivery, and the comment text. For the last legal ball of an over it also fills an end-of-over
 * card with batsman, bowler and team totals. Each bind resets the views that are only shown in
 * some cases, because RecyclerView reuses holders across positions, and any error while binding is
 * caught and logged instead of thrown.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.BallComment;

/**
 * Holds the caller's list by reference, so items added to it appear only after the caller notifies
 * the adapter of the change.
 */
public final class CommentaryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<BallComment> comments;

    public CommentaryAdapter(Context context, ArrayList<BallComment> comments) {

        this.context = context;
        this.comments = comments;
    }


    public final class CommentaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView overBall,result,overTitle,message,endOfOverText,endOfOverTeamName,batsman1
                ,batsman2,bowler1,bowler2;
        public final CardView endOfOverCard,ballCard;

        /**
         * Looks up each child view once per inflated row, so binding does not repeat findViewById
         * calls; an id missing from the row layout leaves its field null.
         */
        public CommentaryViewHolder(@androidx.annotation.NonNull @NotNull View itemView) {
            super(itemView);
            overBall=itemView.findViewById(R.id.overBall);
            result=itemView.findViewById(R.id.result);
            overTitle=itemView.findViewById(R.id.overTitle);
            message=itemView.findViewById(R.id.message);
            endOfOverCard=itemView.findViewById(R.id.endOfOverCommentary);
            ballCard=itemView.findViewById(R.id.ballCommentary);
            endOfOverText=itemView.findViewById(R.id.endOfOverText);
            endOfOverTeamName=itemView.findViewById(R.id.endOfOverTeamName);
            batsman1=itemView.findViewById(R.id.batsMan1);
            batsman2=itemView.findViewById(R.id.batsMan2);
            bowler1=itemView.findViewById(R.id.bowler1);
            bowler2=itemView.findViewById(R.id.bowler2);
        }
    }
    @androidx.annotation.NonNull
    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own size parameters apply.
        return new CommentaryViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_commentry,parent,false));
    }

    @Override
    public final void onBindViewHolder(@androidx.annotation.NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CommentaryViewHolder.
        CommentaryViewHolder viewHolder = (CommentaryViewHolder) holder;
        try {
            BallComment ballComment = comments.get(position);
            // Shows the over and ball as the text form of oversActual, for example 3.4.
            viewHolder.overBall.setText(String.valueOf(ballComment.oversActual));
            viewHolder.overTitle.setText(ballComment.title);
            viewHolder.ballCard.setVisibility(View.VISIBLE);
            // Wides are checked before no-balls, so a ball with both shows the wide suffix; for
            // example totalRuns 2 with wides set gives "2w". Each branch also resets the
            // background and text colour, so a recycled row loses any wicket or boundary styling.
            if (ballComment.wides != 0) {
                viewHolder.result.setText(ballComment.totalRuns + "w");
                viewHolder.result.setBackgroundColor(Color.WHITE);
                viewHolder.result.setTextColor(Color.BLACK);
            } else if (ballComment.noballs != 0) {
                viewHolder.result.setText(ballComment.totalRuns + "nb");
                viewHolder.result.setBackgroundColor(Color.WHITE);
                viewHolder.result.setTextColor(Color.BLACK);
            } else {
                viewHolder.result.setText(String.valueOf(ballComment.totalRuns));
                viewHolder.result.setBackgroundColor(Color.WHITE);
                viewHolder.result.setTextColor(Color.BLACK);
            }
            // This runs after the extras styling and overrides it. A wicket shows "W" on the
            // wicket background even when runs or extras were scored, and a four or six shows just
            // the run total on the boundary background. Other balls keep the white badge set
            // above.
            if (ballComment.isWicket) {
                viewHolder.result.setText("W");
                viewHolder.result.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.result.setBackgroundResource(R.drawable.wicket_bg);
            } else if (ballComment.isFour || ballComment.isSix) {
                viewHolder.result.setText(String.valueOf(ballComment.totalRuns));
                viewHolder.result.setBackgroundResource(R.drawable.boundry_bg);
                viewHolder.result.setTextColor(context.getResources().getColor(R.color.white));
            }

            // A recycled row may still show an earlier ball's end-of-over summary: hide it and its
            // rows, so that only a ball that ends an over shows them.
            viewHolder.endOfOverCard.setVisibility(View.GONE);
            viewHolder.batsman1.setVisibility(View.GONE);
            viewHolder.batsman2.setVisibility(View.GONE);
            viewHolder.bowler1.setVisibility(View.GONE);
            viewHolder.bowler2.setVisibility(View.GONE);
            // sixth legal ball of the over: show the end-of-over summary
            if ((String.valueOf(ballComment.oversActual).endsWith("6")) && ballComment.wides == 0 && ballComment.noballs == 0
                    && ballComment.over != null) {
                // Reached only when the text form of oversActual ends in 6 (e.g. 12.6), the ball
                // is neither a wide nor a no-ball, and over data is present. overNumber 5 with
                // overRuns 9 shows "End of over 5(9 runs)".
                viewHolder.endOfOverText.setText("End of over " + ballComment.over.overNumber + "(" + ballComment.over.overRuns + " runs)");
                // Only lists of exactly one or two entries are shown. Any other size leaves the
                // batsman rows hidden.
                if (ballComment.over.overEndBatsmen != null) {
                    if (ballComment.over.overEndBatsmen.size() == 1) {
                        viewHolder.batsman1.setVisibility(View.VISIBLE);
                        // Each player label prefers the mobile name and falls back to the full
                        // name when the mobile name is empty. A batsman reads as name, runs and
                        // balls faced, so 35 runs from 22 balls gives "Name 35(22)".
                        String batsman1 = ballComment.over.overEndBatsmen.get(0).player.mobileName.equals("") ? ballComment.over.overEndBatsmen.get(0).player.name :
                                ballComment.over.overEndBatsmen.get(0).player.mobileName;

                        viewHolder.batsman1.setText(batsman1 + " " + ballComment.over.overEndBatsmen.get(0).runs + "(" + ballComment.over.overEndBatsmen.get(0).balls + ")");
                    } else if (ballComment.over.overEndBatsmen.size() == 2) {
                        String batsman1 = ballComment.over.overEndBatsmen.get(0).player.mobileName.equals("") ? ballComment.over.overEndBatsmen.get(0).player.name :
                                ballComment.over.overEndBatsmen.get(0).player.mobileName;
                        String batsman2 = ballComment.over.overEndBatsmen.get(1).player.mobileName.equals("") ? ballComment.over.overEndBatsmen.get(1).player.name :
                                ballComment.over.overEndBatsmen.get(1).player.mobileName;

                        viewHolder.batsman1.setVisibility(View.VISIBLE);
                        viewHolder.batsman2.setVisibility(View.VISIBLE);
                        viewHolder.batsman1.setText(batsman1 + " " + ballComment.over.overEndBatsmen.get(0).runs + "(" + ballComment.over.overEndBatsmen.get(0).balls + ")");
                        viewHolder.batsman2.setText(batsman2 + " " + ballComment.over.overEndBatsmen.get(1).runs + "(" + ballComment.over.overEndBatsmen.get(1).balls + ")");
                    }
                }
                // The same one-or-two rule applies as for batsmen. Other sizes leave the bowler
                // rows hidden.
                if (ballComment.over.overEndBowlers != null) {
                    if (ballComment.over.overEndBowlers.size() == 1) {
                        // A bowler reads as name, runs conceded, wickets and overs; 24 conceded
                        // and 1 wicket in 4 overs gives "Name 24/1(4)".
                        String bowler1 = ballComment.over.overEndBowlers.get(0).player.mobileName.equals("") ? ballComment.over.overEndBowlers.get(0).player.name :
                                ballComment.over.overEndBowlers.get(0).player.mobileName;
                        viewHolder.bowler1.setVisibility(View.VISIBLE);
                        viewHolder.bowler1.setText(bowler1 + " " + ballComment.over.overEndBowlers.get(0).conceded + "/" + ballComment.over.overEndBowlers.get(0).wickets + "("
                                +  ballComment.over.overEndBowlers.get(0).overs + ")");
                    } else if (ballComment.over.overEndBowlers.size() == 2) {
                        String bowler1 = ballComment.over.overEndBowlers.get(0).player.mobileName.equals("") ? ballComment.over.overEndBowlers.get(0).player.name :
                                ballComment.over.overEndBowlers.get(0).player.mobileName;
                        String bowler2 = ballComment.over.overEndBowlers.get(1).player.mobileName.equals("") ? ballComment.over.overEndBowlers.get(1).player.name :
                                ballComment.over.overEndBowlers.get(1).player.mobileName;

                        viewHolder.bowler1.setVisibility(View.VISIBLE);
                        viewHolder.bowler2.setVisibility(View.VISIBLE);
                        viewHolder.bowler1.setText(bowler1 + " " + ballComment.over.overEndBowlers.get(0).conceded + "/" + ballComment.over.overEndBowlers.get(0).wickets + "("
                                + ballComment.over.overEndBowlers.get(0).overs + ")");
                        viewHolder.bowler2.setText(bowler2 + " " + ballComment.over.overEndBowlers.get(1).conceded + "/" + ballComment.over.overEndBowlers.get(1).wickets + "("
                                + ballComment.over.overEndBowlers.get(1).overs + ")");

                    }
                }
                // Uses the over's totalRuns and totalWickets, so 98 and 3 give "Score : 98/3". The
                // card is made visible only after all its rows are filled.
                viewHolder.endOfOverTeamName.setText("Score : " + ballComment.over.totalRuns + "/" + ballComment.over.totalWickets);
                viewHolder.endOfOverCard.setVisibility(View.VISIBLE);
            }
            if(ballComment.commentTextItems!=null){
                // Only the first comment text item is shown, parsed from HTML so its markup
                // renders as styled text; an empty list makes get(0) throw, and the catch below
                // handles it.
                viewHolder.message.setText(Html.fromHtml(ballComment.commentTextItems.get(0).html));
            }
        }catch (Exception e){
            // Any exception ends binding of this row at the failing step and is logged under the
            // "scoreCard" tag instead of crashing the list.
            Log.d("scoreCard","commentary adapter "+e.getLocalizedMessage());
        }
    }

    @Override
    public final int getItemCount() {
        // The count reads the shared list directly, so it changes as soon as the caller changes
        // the list.
        return comments.size();
    }

}
