/*
 * Shows ten image buttons, each with its own background drawable, under a semi-transparent title
 * icon that opens the options menu. A button tap vibrates, checks the network, and then either
 * starts the web activity with that button's address or shows a toast. The only menu item starts
 * the fav activity. Back empties the cache directory before the normal key handling runs.
 */
package mobile.home.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

public class fur extends Activity {
	/**
	 * Set in onCreate and used by both click handlers, so any tap depends on onCreate having run.
	 */
	private Vibrator tvib;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	tvib = ((Vibrator)getSystemService(VIBRATOR_SERVICE));
        setContentView(R.layout.ho);
        
        ImageView asb = (ImageView) findViewById(R.id.asb);
        // An alpha of 150 out of 255 leaves the icon about 59 percent opaque.
        asb.getBackground().setAlpha(150); //title icon min: 0, max: 255
        // Must come after setContentView, since the buttons exist only once the layout is
        // inflated.
        initImages();
	}
	
	/**
	 * v must be an ImageView or the cast throws. Only the view with id asb opens the menu; any
	 * other image only vibrates.
	 */
	public void myClickHandler(View v) throws IllegalStateException {
		ImageView tempImgV = (ImageView) v;
		tvib.vibrate(50); //ms
		
		if (tempImgV == findViewById(R.id.asb)) {
			openOptionsMenu();
		}
	}
	
	/**
	 * Drawables are set in the same ib1 to ib10 order as the addresses in myClickHandler10, so the
	 * image on ib3 goes with the third address.
	 */
	private void initImages() {
    	((ImageButton)findViewById(R.id.ib1)).setBackgroundResource(R.drawable.fur_dh);
		((ImageButton)findViewById(R.id.ib2)).setBackgroundResource(R.drawable.fur_ea);
		((ImageButton)findViewById(R.id.ib3)).setBackgroundResource(R.drawable.fur_tf);
		((ImageButton)findViewById(R.id.ib4)).setBackgroundResource(R.drawable.fur_lf);
		((ImageButton)findViewById(R.id.ib5)).setBackgroundResource(R.drawable.fur_lzb);
		((ImageButton)findViewById(R.id.ib6)).setBackgroundResource(R.drawable.fur_k);
		((ImageButton)findViewById(R.id.ib7)).setBackgroundResource(R.drawable.fur_kc);
		((ImageButton)findViewById(R.id.ib8)).setBackgroundResource(R.drawable.fur_bf);
		((ImageButton)findViewById(R.id.ib9)).setBackgroundResource(R.drawable.fur_har);
		((ImageButton)findViewById(R.id.ib10)).setBackgroundResource(R.drawable.fur_kn);
		
    }
	
	/**
	 * v must be an ImageButton. The vibration comes before the network check, so taps vibrate even
	 * when offline.
	 */
	public void myClickHandler10(View v) throws IllegalStateException {
		ImageButton tempImgB = (ImageButton) v;
		tvib.vibrate(50); //ms
		if (checkNet()) {
			// Each branch compares the view by identity with a button looked up by id. A tap on
			// ib3 fails the ib1 and ib2 tests and takes the third branch. A view that matches none
			// of them does nothing.
			if (tempImgB == findViewById(R.id.ib1)) {
				Intent intent = new Intent(fur.this, web.class);
				// Every branch uses this same extra key, so renaming it means changing all ten
				// branches.
				intent.putExtra("mobile.home.test.searchKey", "http://www.drexelheritage.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib2)) {
				Intent intent = new Intent(fur.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.ethanallen.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib3)) {
				Intent intent = new Intent(fur.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.thomasville.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib4)) {
				Intent intent = new Intent(fur.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.lanefurniture.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib5)) {
				Intent intent = new Intent(fur.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.la-z-boy.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib6)) {
				Intent intent = new Intent(fur.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.ki.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib7)) {
				Intent intent = new Intent(fur.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.kincaidfurniture.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib8)) {
				Intent intent = new Intent(fur.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.broyhillfurniture.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib9)) {
				Intent intent = new Intent(fur.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.hardenfurniture.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib10)) {
				Intent intent = new Intent(fur.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.knoll.com/");
				startActivity(intent);
			}
		} else {
			// Without a network no activity starts; the user only sees this short toast.
			Context context = getApplicationContext();
			CharSequence text = "Please check Internet connection.";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		}
	}
	
	/**
	 * Returns true only when an active network exists and reports itself both connected and
	 * available. The null result that means there is no default network is tested first, so the
	 * later calls never run on null.
	 */
	private boolean checkNet() {
		ConnectivityManager conMgr = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
          return false;
        }
		return true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);
		// Id 1 here must match the case in onOptionsItemSelected.
		menu.add(Menu.NONE, 1, Menu.NONE, "Favourites");
		return result;
	}

    public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		Intent intent;
		// Id 1 opens fav and reports the event consumed; any other id returns false.
		switch (item.getItemId()) {
		case 1:
			intent = new Intent(fur.this, fav.class);
			startActivity(intent);
			result = true;
			break;
		default:
			result = false;
		}
		return result;
	}	
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The cache is cleared before the base class handles Back, and every key still reaches the
    	// base class.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		this.clearApplicationCache(null);
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    // Recursively deletes the files in the cache directory
    private void clearApplicationCache(java.io.File dir){
    	// Null means start at the app cache directory; recursive calls pass a child directory
    	// instead.
    	if(dir==null)
    		dir = getCacheDir();
    	if(dir==null)
    		return;
    	// Only files are deleted, so subdirectories are emptied but kept. An exception during the
    	// walk ends the loop at this level and is swallowed, so Back handling still continues.
    	java.io.File[] children = dir.listFiles();
    	try{
    		for(int i=0;i<children.length;i++)
    			if(children[i].isDirectory())
    				clearApplicationCache(children[i]);
    			else children[i].delete();
    	}
    	catch (Exception e) {}
    }
}
