/*
 * Resolves the launch intent from the installed manifest, checks that it names fav, and starts fav
 * with that same intent. It then walks the three parallel arrays by index, checking each button's
 * background image and that its click starts the matching category screen.
 */
package mobile.home.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher named in the manifest and its six category buttons. */
@RunWith(RobolectricTestRunner.class)
public class FavTest {

	@Test
	public void launcherIsFavWhoseSixButtonsOpenTheirCategories() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(fav.class.getName(), launch.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(fav.class, launch).setup().get();

		int[] buttons = {R.id.b_fur, R.id.b_gdn, R.id.b_hb, R.id.b_hi, R.id.b_mo, R.id.b_mov};
		int[] images = {R.drawable.but_fur, R.drawable.but_gar, R.drawable.but_hb, R.drawable.but_hi,
			R.drawable.but_mo, R.drawable.but_mov};
		Class<?>[] screens = {fur.class, gdn.class, hb.class, hi.class, mo.class, mov.class};
		// Index i ties together a button, its image and its screen, so the three arrays must keep
		// the same order.
		for (int i = 0; i < buttons.length; i++) {
			View button = a.findViewById(buttons[i]);
			assertEquals(images[i], shadowOf(button.getBackground()).getCreatedFromResId());
			assertTrue(button.performClick());
			// Reads and removes the intent that this click started, so each loop pass sees only
			// its own click.
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}
}
