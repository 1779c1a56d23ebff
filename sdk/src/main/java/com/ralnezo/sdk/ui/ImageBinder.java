/*
 * Supplies data binding adapters that layouts reach through the attributes "imageUrl", "setDate"
 * and "point". They load an image by URL with Glide, show a UTC timestamp as a short local date
 * and time, and show an integer followed by the repository's point unit.
 */
package com.ralnezo.sdk.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.ralnezo.sdk.Gad;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ImageBinder {

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String imgUrl) {
        // Clearing on an empty URL stops a recycled view from keeping the previous row's image.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(imageView.getContext()).load(imgUrl).into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    @BindingAdapter("setDate")
    public static void bindText(TextView textView, String dateString) {

        if (TextUtils.isEmpty(dateString)) {
            textView.setText("");
            return;
        }

        // SHORT style for both date and time in the default locale gives the compact local form
        // shown to the user.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(
                DateFormat.SHORT,
                DateFormat.SHORT,
                Locale.getDefault()
        );

        try {
            // Expects year-month-day, a literal T, hours:minutes:seconds with milliseconds and a
            // literal Z. Parsing in UTC and formatting in the default time zone converts the
            // moment to local time.
            SimpleDateFormat sdFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Input that does not match throws ParseException, and the catch block leaves the text
            // empty.
            Date date = sdFormat.parse(dateString);
            textView.setText(dateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            textView.setText("");
        }

    }

    @BindingAdapter("point")
    public static void bindPoint(TextView textView, int point) {
        // A null unit yields the number and a trailing space: 50 with unit "P" gives "50 P", and
        // with null gives "50 ".
        String pointUnit = Gad.getRepository().getPointUnit();
        textView.setText(
                String.format(
                        Locale.getDefault(),
                        "%d %s",
                        point,
                        pointUnit == null ? "" : pointUnit
                )
        );
    }

}
