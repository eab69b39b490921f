// Stand-in for muddzdev's StyleableToast: a Toast whose text sits on a rounded background coloured by the
// given style's stColorBackground and stTextColor (when the app declares those attributes; grey and
// white otherwise).
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {
    private final Context context;
    private final String text;
    private final int length;
    private final int style;

    private StyleableToast(Context context, String text, int length, int style) {
        this.context = context;
        this.text = text;
        this.length = length;
        this.style = style;
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        return new StyleableToast(context, text, length, style);
    }

    public void show() {
        Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(style, true);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // The radius is fixed here; the library reads it from the style's stRadius, which this
        // stub ignores along with the style's stroke and icon attributes.
        background.setCornerRadius(24 * density);
        background.setColor(color(theme, "stColorBackground", 0xff555555));
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color(theme, "stTextColor", Color.WHITE));
        view.setBackground(background);
        view.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(length);
        toast.show();
    }

    private int color(Resources.Theme theme, String attribute, int fallback) {
        int attr = context.getResources().getIdentifier(attribute, "attr", context.getPackageName());
        TypedValue value = new TypedValue();
        return attr != 0 && theme.resolveAttribute(attr, value, true) ? value.data : fallback;
    }
}
