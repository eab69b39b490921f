/*
 * Device and app information helpers report a fixed version code, the manufacturer and model, and
 * the SDK level as a codename or tag. They also build the positive and negative feedback choice
 * lists, check whether an Intent has an activity to handle it, and slide a view in or out
 * vertically.
 */
package com.cylelin.top4drivers.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import com.cylelin.top4drivers.ui.home.feedback.FeedbackReason;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceUtils {

    /**
     * Returns the literal 43 as text, not a value read from the installed package.
     */
    public static String getVersionCode() {
        return String.valueOf(43);
    }


    /**
     * Joins manufacturer and model with a hyphen; the %s format returns that string unchanged.
     */
    public static String getDeviceName() {
        String deviceName = Build.MANUFACTURER + "-" + Build.MODEL;
        return String.format(Locale.getDefault(), "%s", deviceName);
    }

    public static String getOsCodename() {
        // The name of the VERSION_CODES constant whose value is the SDK level; where two names
        // share a level (L and LOLLIPOP) the later one is kept.
        String codename = null;
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.getInt(null) == Build.VERSION.SDK_INT) {
                    codename = field.getName();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Stays null if no VERSION_CODES constant equals the running SDK level.
        return codename;
    }

    /**
     * Prefixes the SDK level with V_, so level 30 gives V_30.
     */
    public static String getSdkVersionTag() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return String.format(Locale.getDefault(), "V_%d", sdkVersion);
    }

    /**
     * Each call builds a new list of seven reasons in display order, all created with false.
     */
    public static List<FeedbackReason> getPositiveFeedbackOptions() {
        List<FeedbackReason> models = new ArrayList<>();
        models.add(new FeedbackReason("Driver was  familiar with routes", false));
        models.add(new FeedbackReason("Driver was polite and professional", false));
        models.add(new FeedbackReason("Safe and comfortable experience", false));
        models.add(new FeedbackReason("Driver was on time", false));
        models.add(new FeedbackReason("Driver was  well groomed", false));
        models.add(new FeedbackReason("Value for money", false));
        models.add(new FeedbackReason("Any Other Comments", false));
        return models;
    }

    /**
     * Eight negative reasons, built fresh on each call like the positive list.
     */
    public static List<FeedbackReason> getNegativeFeedbackOptions() {
        List<FeedbackReason> models = new ArrayList<>();
        models.add(new FeedbackReason("Driver was not Familiar with routes", false));
        models.add(new FeedbackReason("Driver was impolite and rude", false));
        models.add(new FeedbackReason("UnSafe Experience", false));
        models.add(new FeedbackReason("Delayed Pickup", false));
        models.add(new FeedbackReason("Driver was not well groomed", false));
        models.add(new FeedbackReason("Language Barrier", false));
        models.add(new FeedbackReason("Incorrect Billing", false));
        models.add(new FeedbackReason("My Reason is not Listed", false));
        return models;
    }

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT, which are
     * the ones an implicit startActivity can launch; the result is true when at least one matches.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * Slides the view vertically by its own height over 300 ms with an accelerating curve;
     * getHeight is 0 before layout, which gives no visible movement.
     */
    public static void animateSlide(final View view, boolean slideUp) {

        Animation animation = null;
        if (slideUp) {
            animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
            // Made visible before the animation starts, so the view is seen travelling up from one
            // height below its place.
            view.setVisibility(View.VISIBLE);
        } else {
            animation = new TranslateAnimation(0, 0, 0, view.getHeight());
            // Hiding waits for the animation to end; setting GONE first would remove the view
            // before it could be seen sliding down.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        animation.setDuration(300);
        Interpolator interpolator = new AccelerateInterpolator(0.5f);
        animation.setInterpolator(interpolator);
        view.startAnimation(animation);

    }

}
