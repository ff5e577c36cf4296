/*
 * Shows a header image, ten image buttons and a half-transparent menu button, and opens a fixed
 * web address in the web activity for each button. onCreate sets up the ho layout and its images
 * and stores the vibrator that both click handlers use, so those handlers depend on onCreate
 * having run. A button press vibrates and checks the network, then either starts web with the
 * address as an extra or shows a toast. The options menu adds one Favourites entry that starts
 * fav, and a Back press empties the cache directory before normal back handling.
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

import java.io.File;

public class hi extends Activity {
	/**
	 * Fetched once in onCreate and used by both click handlers; it stays null until onCreate has
	 * run.
	 */
	private Vibrator tvib;

	@Override	
	
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    tvib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	    
	    setContentView(R.layout.ho);

		ImageView asb = (ImageView) findViewById(R.id.asb);
		// Alpha runs from 0 to 255, so 150 leaves the menu button's background about 59 percent
		// opaque (150 / 255 ≈ 0.59).
		asb.getBackground().setAlpha(150);
		initImages();
	}	
	
	
	//set the header image and button backgrounds
		private void initImages() {
			((ImageView) findViewById(R.id.imageView1)).setImageResource(R.drawable.but_hi);
			
			((ImageButton) findViewById(R.id.ib1)).setBackgroundResource(R.drawable.hi_in);
			
			((ImageButton) findViewById(R.id.ib2)).setBackgroundResource(R.drawable.hi_th);
			
			((ImageButton) findViewById(R.id.ib3)).setBackgroundResource(R.drawable.hi_ab);
			
			((ImageButton) findViewById(R.id.ib4)).setBackgroundResource(R.drawable.hi_r);
			
			((ImageButton) findViewById(R.id.ib5)).setBackgroundResource(R.drawable.hi_ht);
			
			((ImageButton) findViewById(R.id.ib6)).setBackgroundResource(R.drawable.hi_ohw);
			
			((ImageButton) findViewById(R.id.ib7)).setBackgroundResource(R.drawable.hi_ro);
			
			((ImageButton) findViewById(R.id.ib8)).setBackgroundResource(R.drawable.hi_diy);
			
			((ImageButton) findViewById(R.id.ib9)).setBackgroundResource(R.drawable.hi_bv);
			
			((ImageButton) findViewById(R.id.ib10)).setBackgroundResource(R.drawable.hi_aah);
			
			

		}
		
//do when click
		public void myClickHandler(View v) throws IllegalStateException 
		{ 
		    
		    ImageView tempImgV = (ImageView)v; 
		    // The 50 millisecond buzz comes before the id test, so every click that passes the
		    // cast vibrates, even from a view that matches nothing.
		    tvib.vibrate(50);
		    // This is a reference comparison, and findViewById returns the same instance the click
		    // delivered, so only the asb view opens the menu.
		    if (tempImgV == findViewById(R.id.asb)) {
				openOptionsMenu();
		      } 
			
			
		}
		
public void myClickHandler10(View v) throws IllegalStateException 
{ 
    
    ImageButton tempImgB = (ImageButton)v; 
    tvib.vibrate(50);
    
    // The connection check comes before any button is matched, so with no network every click ends
    // in the toast, whichever view was pressed.
    if(checkNet())
    {
    	    // Ten reference tests against ib1 to ib10; the first match starts the web activity,
    	    // and a view matching none of them does nothing after the vibration.
    	    if (tempImgB == findViewById(R.id.ib1)) {
			
			Intent intent = new Intent(this,web.class);
			intent.putExtra("mobile.home.test.searchKey", "http://www.improvenet.com/");
			startActivity(intent);
    	 }
    	    
    	    else if (tempImgB == findViewById(R.id.ib2)) {
    			
    			Intent intent = new Intent(this,web.class);
    			intent.putExtra("mobile.home.test.searchKey", "http://www.dannylipford.com/");
    			startActivity(intent);
        	 }
    	    
    	    else if (tempImgB == findViewById(R.id.ib3)) {
    			
    			Intent intent = new Intent(this,web.class);
    			intent.putExtra("mobile.home.test.searchKey", "http://www.askthebuilder.com/");
    			startActivity(intent);
        	 }
    	    
    	    else if (tempImgB == findViewById(R.id.ib4)) {
    			
    			Intent intent = new Intent(this,web.class);
    			intent.putExtra("mobile.home.test.searchKey", "http://www.remodeling.hw.net/");
    			startActivity(intent);
        	 }
    	    
    	    else if  (tempImgB == findViewById(R.id.ib5)) {
    			
    			Intent intent = new Intent(this,web.class);
    			intent.putExtra("mobile.home.test.searchKey", "http://www.hometime.com/");
    			startActivity(intent);
        	 }
    		
    		else if (tempImgB == findViewById(R.id.ib6)) {
    			
    			Intent intent = new Intent(this,web.class);
    			intent.putExtra("mobile.home.test.searchKey", "http://www.oldhouseweb.com/");
    			startActivity(intent);
        	 }
    		
    		else if (tempImgB == findViewById(R.id.ib7)) {
    			
    			Intent intent = new Intent(this,web.class);
    			intent.putExtra("mobile.home.test.searchKey", "http://www.remodelonline.com/");
    			startActivity(intent);
        	 }
    		
    		else if (tempImgB == findViewById(R.id.ib8)) {
    			
    			Intent intent = new Intent(this,web.class);
    			intent.putExtra("mobile.home.test.searchKey", "http://www.doityourself.com/");
    			startActivity(intent);
        	 }
    		
    		else if (tempImgB == findViewById(R.id.ib9)) {
    			
    			Intent intent = new Intent(this,web.class);
    			intent.putExtra("mobile.home.test.searchKey", "http://www.bobvila.com/");
    			startActivity(intent);
        	 }
    		
    		else if (tempImgB == findViewById(R.id.ib10)) {
    			
    			Intent intent = new Intent(this,web.class);
    			intent.putExtra("mobile.home.test.searchKey", "http://www.allabouthome.com/");
    			startActivity(intent);
        	 }
		
    }
    else
    {
    	Context context = getApplicationContext();
        CharSequence text = "Please check Internet connection.";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

}


	/**
	 * Returns true only when an active network exists and reports both connected and available.
	 * For example, with no active network getActiveNetworkInfo returns null, the result is false
	 * and the caller shows the toast.
	 */
	private boolean checkNet()
	{
		ConnectivityManager conMgr =  (ConnectivityManager)getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
		
		if (networkInfo != null && networkInfo.isConnected()) {
			
		    if (networkInfo.isAvailable()) {
		     
		        return true;
			    
			    
		      }
		}
		
		
		return false;
		
	}
	
	//menu
			@Override
			public boolean onCreateOptionsMenu(Menu menu) 
			{
				boolean result = super.onCreateOptionsMenu(menu);

				
				
				// Item id 1 is the value onOptionsItemSelected switches on, so the two must stay
				// equal.
				menu.add(Menu.NONE, 1, Menu.NONE, "Favourites");
				
				return result;
			}
			
			
			@Override
			public boolean onOptionsItemSelected(MenuItem item) 
			{
				switch (item.getItemId()) 
				{
				
				case 1:
					Intent intent = new Intent(this,fav.class);
					startActivity(intent);
					return true;
				
				}
				return false;
			}
			
			//clear cache
			@Override
		    public boolean onKeyDown(int keyCode, KeyEvent event) {
		 
		        // Cache files are deleted on every Back press before the superclass handles the
		        // key; other keys pass straight through.
		        if (keyCode == KeyEvent.KEYCODE_BACK) {
		            clearApplicationCache(null);
		        }
		        return super.onKeyDown(keyCode, event);
		    }
			
			 /**
			  * Recursively deletes files under dir, starting at the app cache directory when dir
			  * is null; directories are emptied but never removed. Example: cache/a.tmp and
			  * cache/img/b.png are both deleted, and cache/img is left empty.
			  */
			 private void clearApplicationCache(File dir){
		          if(dir==null)
		              dir = getCacheDir();
		          if(dir==null)
		              return;
		       
		         // listFiles gives null when dir cannot be listed; children.length then throws,
		         // the catch swallows it, and nothing at this level is deleted.
		         File[] children = dir.listFiles();
		         try{
		             for(int i=0;i<children.length;i++)
		                 if(children[i].isDirectory())
		                     clearApplicationCache(children[i]);
		                 else children[i].delete();
		         }
		         catch(Exception e){
		         }
		      }
	//cache end	
}
