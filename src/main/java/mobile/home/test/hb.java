/*
 * Shows ten image buttons, each with its own background drawable, plus a header image and a
 * semi-transparent title icon that opens the options menu. Tapping a button vibrates, checks the
 * network, and then either starts the web activity with that button's address or shows a toast.
 * The single menu item starts the fav activity. Back deletes the files in the cache directory
 * before normal key handling.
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

public class hb extends Activity {
	/**
	 * Fetched in onCreate and used by both click handlers, so taps rely on onCreate having run.
	 */
	private Vibrator tvib;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	tvib = ((Vibrator)getSystemService(VIBRATOR_SERVICE));
        setContentView(R.layout.ho);
        
        ImageView asb = (ImageView) findViewById(R.id.asb);
        // An alpha of 150 on the 0 to 255 scale leaves the icon about 59 percent opaque.
        asb.getBackground().setAlpha(150); //title icon min: 0, max: 255
        // Called after setContentView, since the views it finds exist only after the layout is
        // inflated.
        initImages();
	}
	
	/**
	 * v must be an ImageView or the cast throws. Only the view with id asb opens the menu; any
	 * other image just vibrates.
	 */
	public void myClickHandler(View v) throws IllegalStateException {
		ImageView tempImgV = (ImageView) v;
		tvib.vibrate(50); //ms
		
		if (tempImgV == findViewById(R.id.asb)) {
			openOptionsMenu();
		}
	}
	
	/**
	 * The header imageView1 gets image content, while the ten buttons get backgrounds. The button
	 * order matches the address order in myClickHandler10.
	 */
	private void initImages() {
		((ImageView)findViewById(R.id.imageView1)).setImageResource(R.drawable.but_hb);
    	((ImageButton)findViewById(R.id.ib1)).setBackgroundResource(R.drawable.hb_nhs);
		((ImageButton)findViewById(R.id.ib2)).setBackgroundResource(R.drawable.hb_mnh);
		((ImageButton)findViewById(R.id.ib3)).setBackgroundResource(R.drawable.hb_hf);
		((ImageButton)findViewById(R.id.ib4)).setBackgroundResource(R.drawable.hb_hz);
		((ImageButton)findViewById(R.id.ib5)).setBackgroundResource(R.drawable.hb_bo);
		((ImageButton)findViewById(R.id.ib6)).setBackgroundResource(R.drawable.hb_e);
		((ImageButton)findViewById(R.id.ib7)).setBackgroundResource(R.drawable.hb_hh);
		((ImageButton)findViewById(R.id.ib8)).setBackgroundResource(R.drawable.hb_bs);
		((ImageButton)findViewById(R.id.ib9)).setBackgroundResource(R.drawable.hb_bie);
		((ImageButton)findViewById(R.id.ib10)).setBackgroundResource(R.drawable.hb_nhw);
		
    }
	
	/**
	 * v must be an ImageButton. The vibration comes before the network check, so a tap vibrates
	 * even without a connection.
	 */
	public void myClickHandler10(View v) throws IllegalStateException {
		ImageButton tempImgB = (ImageButton) v;
		tvib.vibrate(50); //ms
		if (checkNet()) {
			// The view is compared by identity with each button looked up by id. A tap on ib2
			// fails the ib1 test and takes the second branch. A view matching none of the ten does
			// nothing.
			if (tempImgB == findViewById(R.id.ib1)) {
				Intent intent = new Intent(hb.this, web.class);
				// Every branch puts the address under this same key, so changing it means editing
				// all ten branches.
				intent.putExtra("mobile.home.test.searchKey", "http://www.newhomesource.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib2)) {
				Intent intent = new Intent(hb.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://newhomes.move.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib3)) {
				Intent intent = new Intent(hb.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.homefinder.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib4)) {
				Intent intent = new Intent(hb.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.housingzone.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib5)) {
				Intent intent = new Intent(hb.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.builderonline.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib6)) {
				Intent intent = new Intent(hb.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.eplans.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib7)) {
				Intent intent = new Intent(hb.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.habitat.org/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib8)) {
				Intent intent = new Intent(hb.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://building.dow.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib9)) {
				Intent intent = new Intent(hb.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.building.org/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib10)) {
				Intent intent = new Intent(hb.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.newhomeweb.com/");
				startActivity(intent);
			}
		} else {
			// Without a network no activity is started, and the user sees only this short toast.
			Context context = getApplicationContext();
			CharSequence text = "Please check Internet connection.";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		}
	}
	
	/**
	 * Returns true only when an active network exists and is both connected and available. The
	 * null check runs first, since null means there is no default network and the following calls
	 * would fail.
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
		// Id 1 must match the case in onOptionsItemSelected.
		menu.add(Menu.NONE, 1, Menu.NONE, "Favourites");
		return result;
	}

    public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		Intent intent;
		// Id 1 starts fav and reports the event handled; any other id returns false.
		switch (item.getItemId()) {
		case 1:
			intent = new Intent(hb.this, fav.class);
			startActivity(intent);
			result = true;
			break;
		default:
			result = false;
		}
		return result;
	}	
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The cache is cleared before the base class handles Back, and every key still goes to the
    	// base class.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		this.clearApplicationCache(null);
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    // Recursively deletes the files in the cache directory
    private void clearApplicationCache(java.io.File dir){
    	// Null starts the walk at the app cache directory; recursive calls pass a child directory.
    	if(dir==null)
    		dir = getCacheDir();
    	if(dir==null)
    		return;
    	// Only files are deleted, so emptied subdirectories remain. An exception stops the loop at
    	// this level and is swallowed, so the key event still reaches the base class.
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
