// Stand-in for com.daasuu.cat.CountAnimationTextView (CountAnimationTextView library, not served by
// Maven Central): the app only inflates and casts it, so it is a plain TextView here.
package com.daasuu.cat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountAnimationTextView extends TextView {

    public CountAnimationTextView(Context context) {
        super(context);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
