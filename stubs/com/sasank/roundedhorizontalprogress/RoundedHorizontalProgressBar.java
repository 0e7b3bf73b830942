// Stand-in for the RoundedHorizontalProgressBar view (package com.sasank.roundedhorizontalprogress),
// which Maven Central does not serve. Only what our code calls: the XML constructor, ProgressBar's
// setMax/setProgress, and animateProgress.
package com.sasank.roundedhorizontalprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }

    /** Moves the progress from oldProgress to newProgress over animationDuration milliseconds. */
    public void animateProgress(int animationDuration, int oldProgress, int newProgress) {
        setProgress(oldProgress);
        ValueAnimator animator = ValueAnimator.ofInt(oldProgress, newProgress);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
