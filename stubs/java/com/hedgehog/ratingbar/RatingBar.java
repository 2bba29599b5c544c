// Stand-in for the hedgehog ratingbar library, written from the app's calls: a row of star images
// (a LinearLayout), setOnRatingChangeListener(OnRatingChangeListener.onRatingChange(float)); tapping a star sets
// the rating to that star and reports it. Stars are drawn in code (no resources needed).
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    /** Told the new rating whenever it changes by a tap or by {@link #setStar(float)}. */
    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private int starCount = 5;
    private float rating;
    private float starImageSize;
    private float starPadding;
    private boolean clickable = true;
    private boolean halfStars;
    private Drawable starEmpty;
    private Drawable starFill;
    private Drawable starHalf;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        starImageSize = dp(20);
        starPadding = dp(4);
        readXmlAttributes(attrs);
        buildStars();
    }

    /**
     * Reads the optional XML attributes by name (starCount, starImageSize, starPadding, starEmpty, starFill,
     * starHalf, clickable, halfstart), so a layout may set them if its resources declare them.
     */
    private void readXmlAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (name == null || value == null) {
                continue;
            }
            try {
                switch (name) {
                    case "starCount":
                        starCount = Math.max(1, Integer.parseInt(value));
                        break;
                    case "starImageSize":
                        starImageSize = parseDimension(value, starImageSize);
                        break;
                    case "starPadding":
                        starPadding = parseDimension(value, starPadding);
                        break;
                    case "starEmpty":
                        starEmpty = drawableAttr(attrs, i, starEmpty);
                        break;
                    case "starFill":
                        starFill = drawableAttr(attrs, i, starFill);
                        break;
                    case "starHalf":
                        starHalf = drawableAttr(attrs, i, starHalf);
                        break;
                    case "clickable":
                        if (RES_AUTO.equals(namespaceGuess(attrs, i))) {
                            clickable = Boolean.parseBoolean(value);
                        }
                        break;
                    case "halfstart":
                        halfStars = Boolean.parseBoolean(value);
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException ignored) {
                // a value we cannot read keeps the default
            }
        }
    }

    private static String namespaceGuess(AttributeSet attrs, int index) {
        // android:clickable has a framework resource id; an app attribute named "clickable" does not.
        return attrs.getAttributeNameResource(index) == android.R.attr.clickable ? "android" : RES_AUTO;
    }

    private Drawable drawableAttr(AttributeSet attrs, int index, Drawable fallback) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        if (resId == 0) {
            return fallback;
        }
        Drawable d = getContext().getResources().getDrawable(resId, getContext().getTheme());
        return d != null ? d : fallback;
    }

    private float parseDimension(String value, float fallback) {
        String v = value.trim();
        try {
            if (v.endsWith("dip")) {
                return dp(Float.parseFloat(v.substring(0, v.length() - 3)));
            } else if (v.endsWith("dp")) {
                return dp(Float.parseFloat(v.substring(0, v.length() - 2)));
            } else if (v.endsWith("px")) {
                return Float.parseFloat(v.substring(0, v.length() - 2));
            } else if (v.endsWith("sp")) {
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        Float.parseFloat(v.substring(0, v.length() - 2)), getResources().getDisplayMetrics());
            }
            return Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
            if (i > 0) {
                lp.leftMargin = Math.round(starPadding);
            }
            star.setLayoutParams(lp);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final int starIndex = i;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!clickable) {
                        return;
                    }
                    float newRating = starIndex + 1;
                    if (halfStars && rating == newRating) {
                        newRating = starIndex + 0.5f;
                    }
                    setStar(newRating);
                }
            });
            addView(star);
        }
        showRating();
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            float part = rating - i;
            Drawable d;
            if (part >= 1f) {
                d = starFill != null ? starFill : new StarDrawable(1f);
            } else if (part > 0f) {
                d = starHalf != null ? starHalf : new StarDrawable(0.5f);
            } else {
                d = starEmpty != null ? starEmpty : new StarDrawable(0f);
            }
            star.setImageDrawable(d);
            star.setContentDescription((i + 1) + "/" + starCount + (part > 0f ? " on" : " off"));
        }
    }

    /** Sets the rating (clamped to 0..star count), shows it and tells the listener. */
    public void setStar(float starCount) {
        float value = Math.max(0f, Math.min(starCount, this.starCount));
        if (!halfStars) {
            value = (float) Math.floor(value + 0.0001f);
        } else {
            value = Math.round(value * 2f) / 2f;
        }
        rating = value;
        showRating();
        if (listener != null) {
            listener.onRatingChange(rating);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.listener = onRatingChangeListener;
    }

    /** Whether a tap on a star changes the rating. */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        super.setClickable(clickable);
    }

    /** A five-pointed star: grey outline when empty, orange when filled, left half filled for a half star. */
    private static final class StarDrawable extends Drawable {
        private final float fill;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StarDrawable(float fill) {
            this.fill = fill;
        }

        private Path starPath(Rect b) {
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float outer = Math.min(b.width(), b.height()) / 2f;
            float inner = outer * 0.45f;
            Path path = new Path();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = (i % 2 == 0) ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            return path;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            if (b.isEmpty()) {
                return;
            }
            Path path = starPath(b);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawPath(path, paint);
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(b.left, b.top, b.left + b.width() * fill, b.bottom);
                paint.setColor(Color.rgb(0xFF, 0xA5, 0x00));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
