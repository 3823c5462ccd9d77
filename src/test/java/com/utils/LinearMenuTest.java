/*
 * Checks that LinearMenu's toggle moves three hidden views out along a vertical line above a start
 * point and then brings them back, for both of its constructor forms. Each test builds a
 * RelativeLayout of invisible 10x10 views, wraps them in a menu, sets the layout as content and
 * idles the main looper so layout runs before the first toggle. toggleAndSettle then lets looper
 * time pass before assertOpen and assertClosed read visibility and Y. The expected Y is the start
 * Y minus the gap times the one-based index.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LinearMenuTest {

    @Test
    public void toggleOpensTheViewsAlongTheLineAndClosesThemBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        View main = new View(activity);
        layout.addView(main, new RelativeLayout.LayoutParams(10, 10));
        // The main view's position, x 20 and y 500, is the start point. Views are expected to
        // leave from it and come back to it, and to keep this X while open.
        main.setX(20);
        main.setY(500);
        ArrayList<View> views = hiddenViews(activity, layout);
        ArrayList<TextView> labels = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TextView label = new TextView(activity);
            label.setVisibility(View.INVISIBLE);
            layout.addView(label);
            labels.add(label);
        }
        LinearMenu menu = new LinearMenu(activity, labels, views, main, 100, layout, true);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();

        toggleAndSettle(menu);
        assertOpen(views, 500, 100);
        for (int i = 0; i < 3; i++) {
            assertEquals(20f, views.get(i).getX(), 0.5f);
            assertEquals(View.VISIBLE, labels.get(i).getVisibility());
            // Each label is expected at the same Y as its view. For i = 2 that is 500 - 100 * 3 =
            // 200.
            assertEquals(500f - 100 * (i + 1), labels.get(i).getY(), 0.5f);
        }

        toggleAndSettle(menu);
        assertClosed(views, 500);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, labels.get(i).getVisibility());
        }
    }

    @Test
    public void fixedStartPointMenuWithoutLabelsOpensAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        ArrayList<View> views = hiddenViews(activity, layout);
        // The start point here is given as the numbers 20 and 1000 rather than taken from a view,
        // and there are no labels. With a gap of 150 the open views are expected at 850, 700 and
        // 550.
        LinearMenu menu = new LinearMenu(activity, views, 20, 1000, 150, layout, true);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();

        toggleAndSettle(menu);
        assertOpen(views, 1000, 150);
        toggleAndSettle(menu);
        assertClosed(views, 1000);
    }

    private static ArrayList<View> hiddenViews(Activity activity, RelativeLayout layout) {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View view = new View(activity);
            view.setVisibility(View.INVISIBLE);
            layout.addView(view, new RelativeLayout.LayoutParams(10, 10));
            views.add(view);
        }
        return views;
    }

    private static void toggleAndSettle(LinearMenu menu) {
        menu.toggle();
        // The test relies on the menu's movement finishing within two seconds of looper time. A
        // longer animation would leave views mid-way and fail the Y checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void assertOpen(ArrayList<View> views, float start, int gap) {
        for (int i = 0; i < views.size(); i++) {
            assertEquals(View.VISIBLE, views.get(i).getVisibility());
            // The 0.5 tolerance absorbs rounding of the float positions.
            assertEquals(start - gap * (i + 1), views.get(i).getY(), 0.5f);
        }
    }

    private static void assertClosed(ArrayList<View> views, float start) {
        for (View view : views) {
            assertEquals(View.INVISIBLE, view.getVisibility());
            assertEquals(start, view.getY(), 0.5f);
        }
    }
}
