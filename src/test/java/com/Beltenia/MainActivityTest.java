/*
 * Checks the menu screen under Robolectric: the launcher intent resolves to it, its first button
 * starts Gaming, the second shows the rules dialog and the third finishes it. Buttons are found by
 * their position in the layout, not by id. menuButton is shared with GamingTest, which opens every
 * round through the same button.
 */
package com.Beltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The button at index i of layout main. */
	static Button menuButton(MainActivity menu, int i) {
		// android.R.id.content holds the inflated layout as child 0, so that child is the root of
		// layout main, and index i counts its buttons in layout order: 0 new game, 1 how to play,
		// 2 exit.
		ViewGroup content = menu.findViewById(android.R.id.content);
		return (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(i);
	}

	@Test
	public void launcherIntentOpensTheMenu() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolving through the package manager reads the manifest's intent filters, so the
		// assertion below fails if another activity holds the launcher role.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
		MainActivity menu = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertEquals(menu.getString(R.string.new_game), menuButton(menu, 0).getText().toString());
	}

	@Test
	public void newGameStartsGaming() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		menuButton(menu, 0).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		// Only the target class is checked, since the started intent is captured rather than
		// launched.
		assertEquals(Gaming.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void howToPlayShowsTheRulesDialog() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		menuButton(menu, 1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(menu.getString(R.string.theGameRules), shadowOf(dialog).getTitle().toString());
		assertEquals(menu.getString(R.string.rules), shadowOf(dialog).getMessage().toString());
		// The positive button carries the gotIt label and no listener, so it only closes the
		// dialog.
		assertEquals(menu.getString(R.string.gotIt),
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void exitFinishesTheMenu() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		menuButton(menu, 2).performClick();
		assertTrue(menu.isFinishing());
	}
}
