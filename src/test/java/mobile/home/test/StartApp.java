/*
 * Drives the app by hand under Robolectric from the launcher intent: each named tap is resolved to
 * a view id on the current screen and clicked. When a click starts an activity, that activity
 * becomes the current screen, and its view tree is printed as an indented outline with ids, image
 * resources and WebView addresses.
 */
package mobile.home.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, which stands in for the device: the launcher activity that the
 * manifest names, then one tap for each view id in -Dclicks (comma-separated, e.g. b_gdn,ib3),
 * printing each screen that comes up with its views. Left out of the normal test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Without the property, the empty default splits to a single empty name; stray commas also
		// give empty names, and both are skipped.
		for (String click : System.getProperty("clicks", "").split(",")) {
			if (click.isEmpty()) {
				continue;
			}
			// The name is resolved against the app's id resources, so it must match an id entry
			// such as b_gdn; a name with no view on the current screen stops the run and the
			// remaining taps are not played.
			View view = screen.findViewById(screen.getResources().getIdentifier(click, "id", app.getPackageName()));
			if (view == null) {
				System.out.println("No view " + click + " on this screen.");
				return;
			}
			System.out.println("Tap " + click);
			view.performClick();
			Intent next = shadowOf(app).getNextStartedActivity();
			// A tap that starts nothing leaves the current screen in place, and the next tap is
			// looked up on it.
			if (next != null) {
				screen = open(next);
			}
		}
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// The component class from the intent is loaded by name and must be an Activity subclass,
		// otherwise asSubclass throws.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("Screen " + type.getName());
		print(shadowOf(screen).getContentView(), "  ");
		return screen;
	}

	private static void print(View view, String indent) {
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		// Views with no id print only their class name.
		if (view.getId() != View.NO_ID) {
			line.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
		}
		// An ImageView's own image takes precedence over its background, which is used for every
		// other view.
		Drawable image = view instanceof ImageView && ((ImageView) view).getDrawable() != null
			? ((ImageView) view).getDrawable() : view.getBackground();
		// A resource id of 0 means the drawable has no resource name to print.
		if (image != null && shadowOf(image).getCreatedFromResId() > 0) {
			line.append(" image ").append(view.getResources().getResourceEntryName(shadowOf(image).getCreatedFromResId()));
		}
		if (view instanceof WebView) {
			line.append(" showing ").append(shadowOf((WebView) view).getLastLoadedUrl());
		}
		System.out.println(line);
		// Children are printed one level deeper, two more spaces each, so the nesting of the
		// layout shows in the indentation.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
