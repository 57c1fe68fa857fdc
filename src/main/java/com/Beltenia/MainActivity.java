package com.Beltenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu: a new round, the rules, or leaving. The buttons of layout main call these methods
 * through android:onClick, since the layout gives them no ids.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	/**
	 * The menu is not finished here, so it stays below Gaming and the device's Back returns to it.
	 */
	public void newGame(View view) {
		startActivity(new Intent(this, Gaming.class));
	}

	/**
	 * The same rules dialog that Gaming's rules text shows.
	 */
	public void howToPlay(View view) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.theGameRules);
		alert.setMessage(R.string.rules);
		alert.setPositiveButton(R.string.gotIt, null);
		alert.show();
	}

	public void exit(View view) {
		finish();
	}
}
