/*
 * Models one short-lived particle that drifts in a straight line from its start point while fading
 * in and then out. The constructor picks a random total displacement whose range depends on the
 * style. Each frame() call moves it a fraction of the way and updates its alpha. isDone() reports
 * when the step budget is used up.
 */
package com.pelnenex.myname;

import android.graphics.Bitmap;

public class Heart {
    public float origX, origY, x, y, deltaX, deltaY, origRadius, deltaRadius;
    public int color;
    public int alpha;
    public int steps, currentStep;
    public Bitmap bmpHeart;

    public Heart(float x, float y, int steps, Bitmap bmp, int style) {
        this.x = x;
        this.origX = x;
        // Each offset lies in [-20, N-20), so style 0 spreads evenly within 20 px, while larger
        // styles drift mostly right and down; any other style leaves both deltas at 0.
        switch (style) {
        case 0:
            deltaX = (float) (40 * Math.random() - 20);
            deltaY = (float) (40 * Math.random() - 20);
            break;
        case 1:
            deltaX = (float) (200 * Math.random() - 20);
            deltaY = (float) (200 * Math.random() - 20);
            break;
        case 2:
            deltaX = (float) (500 * Math.random() - 20);
            deltaY = (float) (500 * Math.random() - 20);
            break;
        case 3:
            deltaX = (float) (800 * Math.random() - 20);
            deltaY = (float) (800 * Math.random() - 20);
            break;
        }
        this.y = y;
        this.origY = y;
        bmpHeart = bmp;
        this.alpha = 0;
        this.steps = steps;
    }

    public void frame() {
        currentStep++;
        float p = (float) currentStep / steps;
        x = origX + (deltaX * p);
        y = origY + (deltaY * p);
        // Alpha rises linearly to 128 at a quarter of the life, then falls linearly to 0 at the
        // end; for example p=0.1 gives 51 and p=0.625 gives 64.
        if (p <= .25f)
            alpha = (int) (512 * p);
        else
            alpha = (int) (-128 * (p - 1) / .75f);
    }

    public boolean isDone() {
        // Strictly greater, so a heart gets steps+1 frame calls before it counts as done.
        return (currentStep > steps);
    }
}
