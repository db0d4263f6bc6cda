package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import app.reactions.ReactionPopup;

/**
 * Long press on the react button arms the reaction popup for the next touch.
 */
public final class LongPressListener implements View.OnLongClickListener {


        public final PostAdapter adapter;
        public final String userUuid;
        public final PostAdapter.PostViewHolder holder;
        public final ReactionPopup touchListener;
        public boolean pendingTouch;

        public LongPressListener(PostAdapter adapter, String userUuid, PostAdapter.PostViewHolder holder, ReactionPopup touchListener) {
            this.adapter = adapter;
            this.userUuid = userUuid;
            this.holder = holder;
            this.touchListener = touchListener;

            // Disarmed until a long press happens.
            this.pendingTouch = false;
        }


        @Override
        public boolean onLongClick(View v) {

            // When the stored UUID is the text "null", only the adapter's listener is touched
            // and no popup is armed.
            if (userUuid.equals("null")) {
                adapter.listener.getClass();
            } else {

                pendingTouch = true;
                // Replaces any touch listener already on reactLayout.
                holder.reactLayout.setOnTouchListener(getTouchListener());

            }


            // Returns false, so the long click is not reported as consumed.
            return false;
        }

        // forwards only the first touch after a long press to the reaction popup
        private View.OnTouchListener getTouchListener() {
            return new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (pendingTouch) {
                        touchListener.onTouch(view, event);
                        pendingTouch = false;
                    }

                    // Returns false, so the view still handles the touch normally.
                    return false;
                }
            };
        }
    }
