/*
 * Shows ten image buttons, each with its own background drawable, plus a header image and a
 * semi-transparent title icon that opens the options menu. A button tap vibrates, checks the
 * network, and then either starts the web activity with that button's address or shows a toast.
 * The only menu item starts the fav activity. Back empties the cache directory before the normal
 * key handling runs.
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

public class gdn extends Activity {
	/**
	 * Set in onCreate and shared by both click handlers, so a tap depends on onCreate having run
	 * first.
	 */
	private Vibrator tvib;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	tvib = ((Vibrator)getSystemService(VIBRATOR_SERVICE));
        setContentView(R.layout.ho);
        
        ImageView asb = (ImageView) findViewById(R.id.asb);
        // An alpha of 150 out of 255 makes the icon about 59 percent opaque.
        asb.getBackground().setAlpha(150); //title icon min: 0, max: 255
        // Has to follow setContentView, because the views it looks up exist only after the layout
        // is inflated.
        initImages();
	}
	
	/**
	 * v must be an ImageView or the cast throws. Only the view with id asb opens the menu; other
	 * images just vibrate.
	 */
	public void myClickHandler(View v) throws IllegalStateException {
		ImageView tempImgV = (ImageView) v;
		tvib.vibrate(50); //ms
		
		if (tempImgV == findViewById(R.id.asb)) {
			openOptionsMenu();
		}
	}
	
	/**
	 * imageView1 gets its picture as image content, while the ten buttons get backgrounds. The
	 * buttons follow the same ib1 to ib10 order as the addresses in myClickHandler10.
	 */
	private void initImages() {
		((ImageView)findViewById(R.id.imageView1)).setImageResource(R.drawable.but_gar);
    	((ImageButton)findViewById(R.id.ib1)).setBackgroundResource(R.drawable.gdn_bhg);
		((ImageButton)findViewById(R.id.ib2)).setBackgroundResource(R.drawable.gdn_og);
		((ImageButton)findViewById(R.id.ib3)).setBackgroundResource(R.drawable.gdn_hort);
		((ImageButton)findViewById(R.id.ib4)).setBackgroundResource(R.drawable.gdn_gd);
		((ImageButton)findViewById(R.id.ib5)).setBackgroundResource(R.drawable.gdn_nsg);
		((ImageButton)findViewById(R.id.ib6)).setBackgroundResource(R.drawable.gdn_nga);
		((ImageButton)findViewById(R.id.ib7)).setBackgroundResource(R.drawable.gdn_gw);
		((ImageButton)findViewById(R.id.ib8)).setBackgroundResource(R.drawable.gdn_hgtv);
		((ImageButton)findViewById(R.id.ib9)).setBackgroundResource(R.drawable.gdn_gg);
		((ImageButton)findViewById(R.id.ib10)).setBackgroundResource(R.drawable.gdn_yc);
		
    }
	
	/**
	 * v must be an ImageButton. The vibration happens before the network check, so offline taps
	 * vibrate as well.
	 */
	public void myClickHandler10(View v) throws IllegalStateException {
		ImageButton tempImgB = (ImageButton) v;
		tvib.vibrate(50); //ms
		if (checkNet()) {
			// Each branch compares the view by identity with a button looked up by id. A tap on
			// ib4 fails the first three tests and takes the fourth branch. An unmatched view
			// starts nothing.
			if (tempImgB == findViewById(R.id.ib1)) {
				Intent intent = new Intent(gdn.this, web.class);
				// All ten branches share this extra key, so a rename has to touch every one of
				// them.
				intent.putExtra("mobile.home.test.searchKey", "http://www.bhg.com/gardening/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib2)) {
				Intent intent = new Intent(gdn.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.organicgardening.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib3)) {
				Intent intent = new Intent(gdn.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.hortmag.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib4)) {
				Intent intent = new Intent(gdn.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.gardendesign.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib5)) {
				Intent intent = new Intent(gdn.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.neilsperry.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib6)) {
				Intent intent = new Intent(gdn.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.garden.org/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib7)) {
				Intent intent = new Intent(gdn.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.gardenweb.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib8)) {
				Intent intent = new Intent(gdn.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.hgtv.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib9)) {
				Intent intent = new Intent(gdn.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.gardenguides.com/");
				startActivity(intent);
			}
			else if (tempImgB == findViewById(R.id.ib10)) {
				Intent intent = new Intent(gdn.this, web.class);
				intent.putExtra("mobile.home.test.searchKey", "http://www.yardcare.com/");
				startActivity(intent);
			}
		} else {
			// Offline, nothing is launched and only this short toast appears.
			Context context = getApplicationContext();
			CharSequence text = "Please check Internet connection.";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		}
	}
	
	/**
	 * Returns true only when an active network exists and is both connected and available. The
	 * null check comes first, because a null result means there is no default network and the
	 * later calls would fail on it.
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
		// Id 1 is the value onOptionsItemSelected switches on; change both together.
		menu.add(Menu.NONE, 1, Menu.NONE, "Favourites");
		return result;
	}

    public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		Intent intent;
		// Id 1 starts fav and reports the event consumed; other ids return false.
		switch (item.getItemId()) {
		case 1:
			intent = new Intent(gdn.this, fav.class);
			startActivity(intent);
			result = true;
			break;
		default:
			result = false;
		}
		return result;
	}	
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The cache is emptied before the base class sees Back, and every key is still passed on
    	// to it.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		this.clearApplicationCache(null);
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    // Recursively deletes the files in the cache directory
    private void clearApplicationCache(java.io.File dir){
    	// A null argument starts the walk at the app cache directory; recursion always passes a
    	// child directory.
    	if(dir==null)
    		dir = getCacheDir();
    	if(dir==null)
    		return;
    	// Files are deleted but subdirectories stay, emptied. Any exception ends the loop at this
    	// level and is swallowed, so the key event is still passed on.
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
