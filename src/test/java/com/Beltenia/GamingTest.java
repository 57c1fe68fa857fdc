/*
 * Drives the Gaming screen under Robolectric the way a player would: a round is opened through the
 * menu's new game button, a seat count is picked on the spinner, and the card button is tapped
 * while the tests read back drawables, toasts and dialogs. The helpers share one pattern: act on a
 * view, then idle the main looper so posted work runs before anything is asserted. Gaming keeps
 * its card count in a static field, so each test first resets it by reflection. The tests rely on
 * tap 53 from a fresh count raising the end dialog.
 */
package com.Beltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamingTest {
	/**
	 * Index s - 1 holds the view of seat s, so the numbers in SEATED can be used directly.
	 */
	private static final int[] SEATS = { R.id.imageView, R.id.imageView2, R.id.imageView3,
			R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8 };
	/** The seats (1 to 8, img1 to img8) that each spinner item draws, in turn order. */
	private static final int[][] SEATED = { {}, { 1, 5 }, { 1, 3, 7 }, { 1, 3, 5, 7 },
			{ 1, 2, 4, 6, 8 }, { 1, 2, 4, 5, 6, 8 }, { 1, 2, 3, 4, 6, 7, 8 },
			{ 1, 2, 3, 4, 5, 6, 7, 8 } };

	/**
	 * Kept from openRound so tests can recreate the screen or signal that the user is leaving.
	 */
	private ActivityController<Gaming> controller;

	/** The count is static and outlives a test in the same sandbox. */
	@Before
	public void resetRound() throws Exception {
		// The null target works because the field is static; without this reset, taps left over
		// from an earlier test would move the tap that ends the round.
		cardCount().setInt(null, 0);
	}

	/**
	 * getDeclaredField plus setAccessible reaches the field whatever its access, both for the
	 * reset and for the checks that leaving a round sets it back to 0.
	 */
	private static Field cardCount() throws Exception {
		Field field = Gaming.class.getDeclaredField("cardCount");
		field.setAccessible(true);
		return field;
	}

	/** Opens a round as the menu's new game button does. */
	private Gaming openRound() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		MainActivityTest.menuButton(menu, 0).performClick();
		// The round starts from the very intent the menu produced rather than one built here.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		controller = Robolectric.buildActivity(Gaming.class, intent).setup();
		return controller.get();
	}

	/**
	 * The spinner reports its selection through the main looper, so the idle lets Gaming react
	 * before the caller asserts.
	 */
	private static void pick(Gaming gaming, int item) {
		((Spinner) gaming.findViewById(R.id.spinner)).setSelection(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(Gaming gaming) {
		gaming.findViewById(R.id.imageButton).performClick();
	}

	/**
	 * Gives the drawable resource id the view was set from, or 0 when it shows nothing, so callers
	 * can compare against R.drawable ids.
	 */
	private static int shown(Gaming gaming, int viewId) {
		ImageView view = gaming.findViewById(viewId);
		return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Asserts that the seats of this item are drawn, with only the given one highlighted. */
	private static void assertActive(Gaming gaming, int item, int seat) {
		// Only this item's seats are checked; seats outside SEATED[item] are left to the callers,
		// as in the test that expects seat 2 empty for item 3.
		for (int s : SEATED[item]) {
			assertEquals("item " + item + ", seat " + s,
					s == seat ? R.drawable.avatar_model_active : R.drawable.avatar_model,
					shown(gaming, SEATS[s - 1]));
		}
	}

	/** Picks the item and taps 53 times, to the end dialog. */
	private static AlertDialog playToTheEnd(Gaming gaming, int item) {
		pick(gaming, item);
		// 52 taps draw the whole deck, as a test below shows, and the 53rd raises the end dialog.
		for (int i = 0; i < 53; i++) {
			tap(gaming);
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Counts only the toasts that appear while the clock moves forward by the given time, so a
	 * repeating rule toast gives a positive result and a stopped one gives 0.
	 */
	private static int toastsAfter(Duration time) {
		int before = ShadowToast.shownToastCount();
		shadowOf(Looper.getMainLooper()).idleFor(time);
		return ShadowToast.shownToastCount() - before;
	}

	@Test
	public void pickingACountDrawsItsSeatsAndHidesTheSpinner() {
		Gaming gaming = openRound();
		pick(gaming, 3);
		assertActive(gaming, 3, 1);
		// Item 3 seats 1, 3, 5 and 7, so seat 2 must stay empty.
		assertEquals(0, shown(gaming, R.id.imageView2));
		assertEquals(View.INVISIBLE, gaming.findViewById(R.id.spinner).getVisibility());
	}

	@Test
	public void tapWithNoCountWarnsAndDrawsNoCard() {
		Gaming gaming = openRound();
		tap(gaming);
		assertEquals(gaming.getString(R.string.spinnerWarning), ShadowToast.getTextOfLatestToast());
		// The card button still shows back, so no card was drawn.
		assertEquals(R.drawable.back, shown(gaming, R.id.imageButton));
	}

	/** Also the rule: a card's number, not its suit, picks its rule. */
	@Test
	public void eachTapDrawsANewCardAndShowsTheRuleOfItsNumber() {
		Gaming gaming = openRound();
		pick(gaming, 1);
		Set<Integer> drawn = new HashSet<Integer>();
		for (int i = 0; i < 52; i++) {
			tap(gaming);
			int card = shown(gaming, R.id.imageButton);
			// Set.add returns false on a repeat, so 52 distinct ids mean the whole deck with none
			// drawn twice.
			assertTrue("drawn twice", drawn.add(card));
			String name = gaming.getResources().getResourceEntryName(card);
			// The rule string is named rule plus the drawable's name without its first character,
			// so cards whose names differ only in that character share one rule.
			int rule = gaming.getResources().getIdentifier("rule" + name.substring(1), "string",
					gaming.getPackageName());
			assertEquals(name, gaming.getString(rule), ShadowToast.getTextOfLatestToast());
		}
		assertTrue("the rule toast reappears", toastsAfter(Duration.ofSeconds(1)) > 0);
	}

	@Test
	public void tap53EndsTheRoundAndEvetStartsANewOneWithTheSameSeats() {
		Gaming gaming = openRound();
		AlertDialog end = playToTheEnd(gaming, 2);
		// Compared with a literal rather than a resource, so the exact text is pinned.
		assertEquals("Oyun Sonu! Devam mı?", shadowOf(end).getMessage().toString());
		end.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.back, shown(gaming, R.id.imageButton));
		// After continuing, item 2's seats 1, 3 and 7 stay drawn and seat 1 is highlighted again,
		// with no new pick.
		assertActive(gaming, 2, 1);
		tap(gaming);
		// The first tap of the new round already draws a card.
		assertFalse(R.drawable.back == shown(gaming, R.id.imageButton));
		assertActive(gaming, 2, 1);
	}

	@Test
	public void hayirLeavesAndTheNextRoundFromTheMenuDrawsAtItsFirstTap() throws Exception {
		Gaming gaming = openRound();
		AlertDialog end = playToTheEnd(gaming, 1);
		end.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(gaming.isFinishing());
		assertEquals(0, cardCount().getInt(null));

		Gaming next = openRound();
		pick(next, 1);
		tap(next);
		assertFalse(R.drawable.back == shown(next, R.id.imageButton));
		// The latest dialog is still the old one, so the first tap of the next round raised no end
		// dialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == end);
	}

	@Test
	public void turningTheScreenMidRoundStartsAFullRound() {
		Gaming gaming = openRound();
		pick(gaming, 1);
		for (int i = 0; i < 20; i++) {
			tap(gaming);
		}
		// recreate runs the same teardown and rebuild as a configuration change.
		Gaming turned = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 52; i++) {
			tap(turned);
		}
		// Had the 20 earlier taps carried over, the 33rd tap here would be tap 53 and the end
		// dialog would show; null means the count started over.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
	}

	@Test
	public void rulesTextShowsTheRulesDialogAndStopsTheRuleToast() {
		Gaming gaming = openRound();
		pick(gaming, 1);
		tap(gaming);
		gaming.findViewById(R.id.textView).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(gaming.getString(R.string.theGameRules), shadowOf(dialog).getTitle().toString());
		assertEquals(gaming.getString(R.string.rules), shadowOf(dialog).getMessage().toString());
		// No toast within a second after the dialog opens means the repeating rule toast was
		// cancelled.
		assertEquals(0, toastsAfter(Duration.ofSeconds(1)));
	}

	@Test
	public void backImageButtonResetsTheRoundAndOpensTheMenu() throws Exception {
		Gaming gaming = openRound();
		pick(gaming, 1);
		tap(gaming);
		gaming.findViewById(R.id.imageButton2).performClick();
		Intent started = shadowOf(gaming).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(gaming.isFinishing());
		assertEquals(0, cardCount().getInt(null));
		assertEquals(0, toastsAfter(Duration.ofSeconds(1)));
	}

	@Test
	public void deviceBackResetsTheRoundAndFinishes() throws Exception {
		Gaming gaming = openRound();
		pick(gaming, 1);
		tap(gaming);
		// Calls the handler directly rather than sending a key event.
		gaming.onBackPressed();
		assertTrue(gaming.isFinishing());
		assertEquals(0, cardCount().getInt(null));
		assertEquals(0, toastsAfter(Duration.ofSeconds(1)));
	}

	@Test
	public void homeStopsTheRuleToast() {
		Gaming gaming = openRound();
		pick(gaming, 1);
		tap(gaming);
		// userLeaving delivers onUserLeaveHint, the callback Android gives when the user presses
		// Home.
		controller.userLeaving();
		assertEquals(0, toastsAfter(Duration.ofSeconds(1)));
	}

	/** Tap k highlights the seat whose card it is, for every count, through two turns each. */
	@Test
	public void highlightMovesSeatBySeatForEveryCount() throws Exception {
		for (int item = 1; item <= 7; item++) {
			// @Before runs once per test, but this loop opens seven rounds, so the count is reset
			// by hand for each one.
			resetRound();
			Gaming gaming = openRound();
			pick(gaming, item);
			int[] seats = SEATED[item];
			for (int k = 1; k <= 2 * seats.length; k++) {
				tap(gaming);
				// Tap k goes to seat index (k - 1) mod the seat count: for item 2, with seats 1, 3
				// and 7, tap 4 gives index 0 and highlights seat 1 again.
				assertActive(gaming, item, seats[(k - 1) % seats.length]);
			}
		}
	}
}
