/*
 * Drives a four-cell PIN entry. value holds the typed characters, append and delete change it, and
 * each change updates the cell backgrounds and a cursor that slides by cursorStepSize per
 * character. A newly typed digit shows as text in its cell, and a per-cell Runnable posted after
 * SHOW_DOT_INTERVAL swaps it for a dot image, so only the newest digit stays readable for a
 * moment. With isLastInput set and four digits present, append replaces the last digit. The view
 * arrays and runnables share the indexes 0 to 3, matching the largest length value reaches through
 * append.
 */
package cz.teldedex.sts.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class InputPinHolder extends UIHolder implements View.OnClickListener {

    public static final int MODE_ENTER = 0;
    public static final int MODE_UNLOCK = 1;

    public String name = "";
    public String value = "";

    /**
     * Delay in milliseconds passed to postDelayed before a typed digit is masked.
     */
    private static final long SHOW_DOT_INTERVAL = 1000;

    private LinearLayout layoutInputRoot;
    private View viewError;
    private TextView textViewError;
    private View viewSpace1;
    private View viewSpace2;
    private View viewSpace3;

    private View viewCursor;
    private View[] dotViews = new View[4];
    private View[] dotImageViews = new View[4];
    private TextView[] dotTextViews = new TextView[4];

    private int cursorStepSize;
    private boolean isLastInput = false;
    private int mode;
    private Runnable[] runableTranform = new Runnable[4];


    public InputPinHolder(View layoutRoot, int mode) {
        this.mode = mode;
        this.contentView = layoutRoot;

        layoutInputRoot = (LinearLayout) findView(R.id.layout_input_root);
        viewError = findView(R.id.view_error);
        textViewError = (TextView) findView(R.id.text_error);

        viewCursor = findView(R.id.image_cursor);

        dotViews[0] = findView(R.id.dot_pin_1);
        dotViews[1] = findView(R.id.dot_pin_2);
        dotViews[2] = findView(R.id.dot_pin_3);
        dotViews[3] = findView(R.id.dot_pin_4);

        dotImageViews[0] = dotViews[0].findViewById(R.id.image_dot);
        dotImageViews[1] = dotViews[1].findViewById(R.id.image_dot);
        dotImageViews[2] = dotViews[2].findViewById(R.id.image_dot);
        dotImageViews[3] = dotViews[3].findViewById(R.id.image_dot);

        dotTextViews[0] = dotViews[0].findViewById(R.id.text_dot);
        dotTextViews[1] = dotViews[1].findViewById(R.id.text_dot);
        dotTextViews[2] = dotViews[2].findViewById(R.id.text_dot);
        dotTextViews[3] = dotViews[3].findViewById(R.id.text_dot);

        viewSpace1 = findView(R.id.view_space_1);
        viewSpace2 = findView(R.id.view_space_2);
        viewSpace3 = findView(R.id.view_space_3);

        for (int i = 0; i < 4; i++) {
            final int position = i;
            // Swaps the cell only if its text is still visible, so a runnable that fires after
            // delete, clear or hideInput leaves the cell as it is.
            runableTranform[i] = new Runnable() {
                @Override
                public void run() {
                    if(dotTextViews[position].getVisibility() == View.VISIBLE) {
                        dotTextViews[position].setVisibility(View.GONE);
                        dotImageViews[position].setVisibility(View.VISIBLE);
                    }
                }
            };
        }


        // Cursor step is a quarter of the declared width of the input row; for example, a width of
        // 400 gives a step of 100, and the cursor starts at -100, one step left of the first cell,
        // which is also where setFocus(false) puts it.
        cursorStepSize = findView(R.id.layout_input_root).getLayoutParams().width / 4;
        viewCursor.setX(-cursorStepSize);
    }

    public void setLiteError() {
        viewError.setVisibility(View.VISIBLE);
    }

    public void setError(String error) {
        viewError.setVisibility(View.VISIBLE);
        textViewError.setVisibility(View.VISIBLE);
        textViewError.setText(error);
    }

    public void clearError() {
        viewError.setVisibility(View.INVISIBLE);
        textViewError.setVisibility(View.GONE);
    }

    public void append(String text) {

        // For example, "123" plus "4" gives "1234", moves the cursor and shows the 4. With
        // isLastInput set, a further "9" gives "1239", and the pending mask for cell 3 is
        // cancelled so the new digit is shown for a full interval.
        if (value.length() < 4) {
            value += text;
            moveCursor();
            showDots(text);
        } else if(isLastInput){
            value = value.substring(0, value.length()-1);
            value += text;
            dotTextViews[3].removeCallbacks(runableTranform[3]);
            showDots(text);
        }
    }

    public void setTransparentColor() {
        layoutInputRoot.setBackground(App.screen.getResources().getDrawable(R.drawable.bg_registration_input_transparent));
    }

    public void setLastInput(boolean lastInput) {
        this.isLastInput = lastInput;
    }

    public void setFocus(boolean active) {
        // Only the first-cell or hidden position is used here; value length is ignored, so calling
        // it after typing moves the cursor back to cell 0.
        viewCursor.animate().translationX(active ? 0 : -cursorStepSize);
    }

    /**
     * Masks every typed cell at once, without waiting for the pending runnables.
     */
    public void hideInput() {
       for(int i = 0; i < value.length(); i++) {
           dotTextViews[i].setVisibility(View.GONE);
           dotImageViews[i].setVisibility(View.VISIBLE);
       }
    }

    public void moveCursor() {
        if (mode == MODE_UNLOCK || mode == MODE_ENTER) {

            // The cell of the newest character gets a blue stroke and every later cell goes gray;
            // for "12", cell 1 turns blue, cells 2 and 3 turn gray, and cell 0 keeps its
            // background.
            if (value.length() > 0) {
                dotViews[value.length() - 1].setBackgroundResource(R.drawable._new_bg_normal_stroke_light_blue);
            }

            for (int i = value.length(); i < dotViews.length; i++) {
                dotViews[i].setBackgroundResource(R.drawable._new_bg_normal_stroke_light_gray);
            }
        }

        // A full PIN in last-input mode keeps the cursor where it is, because replacing the last
        // digit needs no movement.
        if (value.length() > 3 && isLastInput) {
            return;
        }

        final int position = value.length();

        // True when the cursor moves right, as after an append, and false after a delete; for
        // example, with a step of 100 and the cursor at 200, deleting down to one character
        // targets 100, so this is false and the cell left behind is cleared when the animation
        // ends.
        final boolean isStepNext = cursorStepSize * value.length() > viewCursor.getX();
        viewCursor.animate().translationX(cursorStepSize * value.length()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // On a backward move, the cell at the new length, which is the slot just emptied,
                // has its pending mask cancelled and its dot image hidden.
                if (!isStepNext && position < 4) {

                    if(dotTextViews[position].getVisibility() == View.VISIBLE) {
                        dotTextViews[position].removeCallbacks(runableTranform[position]);

                        if(isLastInput && position != 3) {
                            dotTextViews[position].setVisibility(View.GONE);
                        }

                        dotImageViews[position].setVisibility(View.GONE);
                    } else {
                        dotImageViews[position].setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void delete() {

        // Deleting from an empty value leaves it empty but still refreshes the cells and the
        // cursor.
        if (value.length() > 1) {
            value = value.substring(0, value.length() - 1);
        } else if (value.length() == 1) {
            value = "";
        }

        // Empty text makes showDots only hide the text in cells at or past the new length, and it
        // starts no new mask timers.
        showDots("");
        moveCursor();
    }

    public void clear() {
        value = "";

        for (int i = 0; i < 4; i++) {

            if (mode == MODE_UNLOCK) {
                dotViews[i].setBackgroundResource(R.drawable._new_bg_normal_stroke_light_gray);
            }
            dotTextViews[i].setVisibility(View.GONE);
            dotImageViews[i].setVisibility(View.GONE);

            // Runs once per loop pass, each time with the same target, so the cursor ends up
            // hidden to the left.
            setFocus(false);
        }
    }

    private void showDots(String text) {

        // A non-empty character is written into the newest cell. Each typed cell then passes
        // through transformToDots in order, so the last pass leaves earlier cells as dots and the
        // newest as text. For "12", pass 0 shows cell 0, then pass 1 masks it and shows cell 1.
        if(!text.equals("")) {
            dotTextViews[value.length() - 1].setText(text);
        }

        for (int i = 0; i < 4; i++) {
            if (i < value.length()) {

                if(!text.equals("")) {
                    transformToDots(i);
                }

            } else {
                dotTextViews[i].setVisibility(View.GONE);
            }
        }
    }

    private void transformToDots(int position) {

        // Cells before the position are masked at once; cells after it are not touched here.
        for (int i = 0; i < position; i++) {
            dotImageViews[i].setVisibility(View.VISIBLE);
            dotTextViews[i].setVisibility(View.GONE);
        }

        dotTextViews[position].setVisibility(View.VISIBLE);
        dotImageViews[position].setVisibility(View.GONE);

        // Schedules this cell's own runnable; an extra posting for an already masked cell has no
        // effect, because the runnable checks visibility first.
        dotTextViews[position].postDelayed(runableTranform[position], SHOW_DOT_INTERVAL);
    }

}
