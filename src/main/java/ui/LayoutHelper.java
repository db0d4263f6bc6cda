/*
 * Declares a callback interface and margin layout params with a gravity field, which is set to a
 * fixed default, read from XML attributes, or copied from another instance.
 */
package ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import res.Styleables;

public abstract class LayoutHelper {

    public static interface Callback {
        public void execute();
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public LayoutParams() {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
            super(-2, -2);
            this.gravity = 0x00800013;
        }

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            this.gravity = 0;
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, Styleables.layoutParams);
            // Index 0 of the styleable holds gravity, defaulting to 0 when absent; the TypedArray
            // is recycled once read.
            this.gravity = attributes.getInt(0, 0);
            attributes.recycle();
        }

        public LayoutParams(LayoutParams layoutParams) {
            super(layoutParams);
            this.gravity = 0;
            this.gravity = layoutParams.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
            this.gravity = 0;
        }
    }
}
