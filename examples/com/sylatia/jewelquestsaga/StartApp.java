/*
 * Launches MainActivity with the launch intent the package manager gives for the package, then
 * prints two trees. The first is the engine scene's shown entities, each with its class, a texture
 * file or frame where one applies, and four rounded numbers. The second is the window's visible
 * views, each with its resource entry name and any text. Both print overloads recurse depth first
 * and add two spaces of indent per level.
 */
package com.sylatia.jewelquestsaga;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches MainActivity as the launcher does and prints what the screen shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sylatia.jewelquestsaga");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        System.out.println("Scene:");
        print(activity.getEngine().scene, "  ");
        System.out.println("Views:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * A hidden entity is skipped together with its whole subtree, because the recursion below is
     * only reached for shown entities.
     */
    static void print(org.andengine.c.a_2 entity, String indent) {
        for (org.andengine.c.a_2 child : entity.getChildren()) {
            if (!child.isShown())
                continue;
            String what = child.getClass().getSimpleName();
            // The two type checks are independent, so an entity matching both gets both suffixes.
            if (child instanceof org.andengine.c.e.e)
                what += " " + ((org.andengine.c.e.e) child).O().getFile();
            if (child instanceof org.andengine.c.e.a_2)
                what += " frame " + ((org.andengine.c.e.a_2) child).getFrame();
            // The four values are rounded to whole numbers by %.0f and printed in the order the
            // format labels them.
            System.out.printf("%s%s at (%.0f, %.0f) size %.0fx%.0f%n", indent, what, child.d_(), child.u(),
                    child.t(), child.J());
            print(child, indent + "  ");
        }
    }

    /**
     * A view that is INVISIBLE or GONE is skipped along with all its children.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        // A view without a positive id, such as one with NO_ID (-1), prints an empty name. A
        // positive id is looked up as a resource entry name.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + name
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
