/*
 * Starts MainActivity fully with Robolectric and opens other screens from it. The home grid's last
 * position, suggestionTitles.size(), shows bottomMenuDialog, and a tap on an entry records a
 * started intent. That intent then builds the requested activity class, which is set up and
 * returned.
 */
package www.ijoysoft.browser.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.safari.browser.R;

import org.robolectric.Robolectric;

/**
 * Starts the browser and opens its screens the way a user does: the last home tile opens the
 * bottom menu, and a menu entry starts the screen.
 */
final class TestScreens {
    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T open(MainActivity main, int entryId, Class<T> screen) {
        GridView grid = main.findViewById(R.id.home_grid);
        // The menu tile comes after all suggestion tiles, so its position equals their count.
        grid.performItemClick(grid, MainActivity.suggestionTitles.size(), 0);
        main.bottomMenuDialog.findViewById(entryId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
