/*
 * Maps the id of a tapped view to one of six category activities and starts it with an explicit
 * intent; myClickHandler has the public single-View signature that a layout's android:onClick
 * attribute requires.
 */
package mobile.home.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Favourites, the app's start: one image button per category, each opening that category's
 * screen.
 */
public class fav extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);
	}

	public void myClickHandler(View v) {
		Class<?> category;
		switch (v.getId()) {
		case R.id.b_fur: category = fur.class; break;
		case R.id.b_gdn: category = gdn.class; break;
		case R.id.b_hb: category = hb.class; break;
		case R.id.b_hi: category = hi.class; break;
		case R.id.b_mo: category = mo.class; break;
		case R.id.b_mov: category = mov.class; break;
		// A view with any other id that shares this handler starts nothing.
		default: return;
		}
		startActivity(new Intent(this, category));
	}
}
