/*
 * Parameterized Robolectric checks run once per category screen: each run opens the screen through
 * its full lifecycle, then checks its images, the ten site buttons that hand an address to web,
 * the vibrate-and-toast path when there is no usable network, the options menu reached from the
 * asb view, and the cache clearing on back. Started activities are read from the application's
 * queue of started intents, so each test takes the intents in the order the taps produced them.
 */
package mobile.home.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The six category screens, each opened as the app opens it and driven through its views. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CategoryScreenTest {
	private static final String KEY = "mobile.home.test.searchKey";

	/**
	 * Each row holds the screen class, its header drawable, and the exact addresses expected from
	 * ib1 and ib10; "{0}" names each run after the screen class.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {
			{fur.class, R.drawable.but_fur, "http://www.drexelheritage.com/", "http://www.knoll.com/"},
			{gdn.class, R.drawable.but_gar, "http://www.bhg.com/gardening/", "http://www.yardcare.com/"},
			{hb.class, R.drawable.but_hb, "http://www.newhomesource.com/", "http://www.newhomeweb.com/"},
			{hi.class, R.drawable.but_hi, "http://www.improvenet.com/", "http://www.allabouthome.com/"},
			{mo.class, R.drawable.but_mo, "http://www.pcpools.com/", "http://www.askactive.com/"},
			{mov.class, R.drawable.but_mov, "http://www.topmovingcompany4u.com/",
				"http://www.insideselfstorage.com/"},
		});
	}

	private final Class<? extends Activity> screen;
	private final int header;
	private final String firstUrl;
	private final String lastUrl;

	public CategoryScreenTest(Class<? extends Activity> screen, int header, String firstUrl, String lastUrl) {
		this.screen = screen;
		this.header = header;
		this.firstUrl = firstUrl;
		this.lastUrl = lastUrl;
	}

	/**
	 * The ten site buttons every category layout must contain, in the order the tests tap them.
	 */
	private static final int[] BUTTONS = {R.id.ib1, R.id.ib2, R.id.ib3, R.id.ib4, R.id.ib5,
		R.id.ib6, R.id.ib7, R.id.ib8, R.id.ib9, R.id.ib10};

	/**
	 * setup() runs the activity through create, start and resume, so its views exist and respond
	 * to clicks.
	 */
	private Activity open() {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/**
	 * Removes and returns the oldest intent not yet read, or null when the taps started nothing.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Gives 0 when the drawable was not inflated from a resource.
	 */
	private static int resId(android.graphics.drawable.Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void showsItsHeaderAndTenButtonImages() {
		Activity a = open();
		assertEquals(header, resId(((ImageView) a.findViewById(R.id.imageView1)).getDrawable()));
		Set<Integer> images = new HashSet<>();
		for (int id : BUTTONS) {
			images.add(resId(a.findViewById(id).getBackground()));
		}
		// Drops the 0 of a background that has no resource, so only real images count; ten
		// distinct ids means no two buttons share an image, because a shared image would leave 9.
		images.remove(0);
		assertEquals(10, images.size());
	}

	@Test
	public void siteButtonsOpenTheirPagesInWeb() {
		Activity a = open();
		Set<String> urls = new HashSet<>();
		for (int id : BUTTONS) {
			// performClick returns true only when the button has a click listener.
			assertTrue(a.findViewById(id).performClick());
			Intent intent = nextStarted();
			assertEquals(web.class.getName(), intent.getComponent().getClassName());
			urls.add(intent.getStringExtra(KEY));
			// Only the first and last buttons are checked for an exact address; the other eight
			// are checked only by the final count of ten distinct addresses.
			if (id == R.id.ib1 || id == R.id.ib10) {
				String expected = id == R.id.ib1 ? firstUrl : lastUrl;
				assertEquals(expected, intent.getStringExtra(KEY));
				// Starting web with the same intent proves that the address in the extra is the
				// one the page loads.
				web page = Robolectric.buildActivity(web.class, intent).setup().get();
				WebView view = (WebView) shadowOf(page).getContentView();
				assertEquals(expected, shadowOf(view).getLastLoadedUrl());
			}
		}
		assertEquals(10, urls.size());
	}

	@Test
	public void withoutAUsableNetworkATapOnlyVibratesAndShowsAToast() {
		Activity a = open();
		Context app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Three unusable states are tried: no active network, a network that is disconnected, and
		// a connected network whose fourth argument marks it as unavailable.
		NetworkInfo[] unusable = {
			null,
			ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED),
			ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.CONNECTED),
		};
		for (NetworkInfo info : unusable) {
			shadowOf(cm).setActiveNetworkInfo(info);
			// Clears the previous toast so that the text read next can only come from this tap.
			ShadowToast.reset();
			a.findViewById(R.id.ib1).performClick();
			assertEquals("Please check Internet connection.", ShadowToast.getTextOfLatestToast());
			assertNull(nextStarted());
		}
		// The vibrator shadow keeps the length of the last vibration, so this checks that the
		// final tap vibrated for 50 ms.
		assertEquals(50, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE))
			.getMilliseconds());
	}

	@Test
	public void menuIconOpensTheMenuWhoseFavouritesItemStartsFav() {
		Activity a = open();
		// The real callback is kept so that the proxy can forward every call to it, leaving the
		// menu working while the proxy records the options-panel Menu passed to onMenuOpened.
		Window.Callback app = a.getWindow().getCallback();
		Menu[] opened = new Menu[1];
		a.getWindow().setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
				if (method.getName().equals("onMenuOpened") && (int) args[0] == Window.FEATURE_OPTIONS_PANEL) {
					opened[0] = (Menu) args[1];
				}
				return method.invoke(app, args);
			}));
		assertTrue(a.findViewById(R.id.asb).performClick());
		assertNotNull(opened[0]);
		assertEquals("Favourites", opened[0].findItem(1).getTitle().toString());
		// Runs item 1 as a user's selection would, which has to start fav.
		assertTrue(opened[0].performIdentifierAction(1, 0));
		assertEquals(fav.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void backKeyEmptiesTheCacheKeepingFoldersAndFinishes() throws Exception {
		Activity a = open();
		File cache = a.getCacheDir();
		File top = new File(cache, "page.html");
		File folder = new File(cache, "images");
		File inner = new File(folder, "logo.png");
		assertTrue(top.createNewFile());
		assertTrue(folder.mkdir());
		assertTrue(inner.createNewFile());

		// Both the down and the up event are sent, so the test passes whichever of the two the
		// screen acts on.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertFalse(top.exists());
		assertFalse(inner.exists());
		// Files are deleted even inside subfolders, but the folders themselves stay.
		assertTrue(folder.isDirectory());
		assertTrue(a.isFinishing());
	}
}
