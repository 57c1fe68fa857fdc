/*
 * Runs one screen of a card game: the player picks a value in the spinner that sets how many
 * avatar seats are shown, then each tap on the image button draws a random card without
 * replacement from a 52-card deck, shows its picture and a rule text, and moves the active-avatar
 * highlight to the next seat. The deck list, the tap counter, the Random, and the repeating rule
 * toast with its timer are static, so they outlive one activity instance, and every path that
 * leaves or restarts a round resets or cancels them. A tap flows from onClick to drawCard, which
 * gets the text from getRuleFromId and hands it to showRule, and then to clientControl, which
 * reads the same counter to pick the highlighted seat. setClient runs when the spinner picks a
 * non-zero item and looks up the image views that clientControl later writes to. After the 53rd
 * tap, a dialog either refills the deck for a new round or closes the screen.
 */
package com.Beltenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

/**
 * The activity itself is the click listener for the draw button, so draw taps arrive in the
 * onClick below, while the other buttons use their own anonymous listeners.
 */
public class Gaming extends Activity implements View.OnClickListener {
	/**
	 * Its selected item id is read on each tap. Id 0 means no choice yet and blocks drawing, and
	 * ids 1 to 7 pick a seat layout in setClient and clientControl.
	 */
	Spinner spinner;
	/**
	 * One generator shared by every instance; drawCard uses it only to pick an index into the
	 * remaining deck.
	 */
	private static final Random random = new Random();
	/**
	 * Remaining cards of the round, held as drawable ids. setCards fills it with 52 and drawCard
	 * removes each card it shows, so no card repeats within a round.
	 */
	private static final ArrayList<Integer> card = new ArrayList<Integer>(52);
	/**
	 * Taps counted in the current round. Taps 1 to 52 each draw one card and tap 53 ends the
	 * round. It is static, so onCreate and the leave paths reset it to 0.
	 */
	private static int cardCount = 0;

	/**
	 * Draw button whose face is replaced by each drawn card and set back to the back drawable when
	 * a new round starts.
	 */
	private ImageButton tapToRandom;
	/**
	 * Avatar seats. They stay null until setClient looks them up, and each layout uses only its
	 * own subset of them.
	 */
	private ImageView img1, img2, img3, img4, img5, img6, img7, img8;
	/**
	 * ruleToast is always assigned before mytimer is started. So whenever mytimer is non-null,
	 * ruleToast is non-null too, and every cancel block relies on that to call ruleToast.cancel().
	 */
	private static CountDownTimer mytimer;
	/**
	 * The single toast that showRule's timer keeps re-showing; each new rule cancels the old toast
	 * and builds a new one.
	 */
	private static Toast ruleToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		// The deck must hold all 52 ids before the first tap, and the count must start from 0 with
		// it, also when the screen turns. drawCard picks only from what is in the list.
		setCards();
		cardCount = 0;

		// Draw taps on this button go to the activity's own onClick.
		tapToRandom = findViewById(R.id.imageButton);
		tapToRandom.setOnClickListener(this);
		spinner = findViewById(R.id.spinner);
		// A non-zero pick builds the avatar layout and hides the spinner, so the seat count is
		// fixed once chosen on this screen.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The check uses the selected item id while setClient receives the position, so
				// the two must stay equal for the layout to match the value that clientControl
				// later reads through getSelectedItemId.
				if (spinner.getSelectedItemId() > 0) {
					setClient(position);
					spinner.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		TextView rulesText = findViewById(R.id.textView);
		// The typeface is loaded from the assets folder on each onCreate and is applied only to
		// the rules label.
		Typeface font = Typeface.createFromAsset(getAssets(),
				"Chantelli_Antiqua.ttf");
		rulesText.setTypeface(font);
		rulesText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops the repeating rule toast before the rules dialog opens; otherwise, the
				// timer would keep re-showing the toast for up to 19 seconds over the dialog.
				if (mytimer != null) {
					mytimer.cancel();
					mytimer = null;
					ruleToast.cancel();
				}
				AlertDialog.Builder alert = new AlertDialog.Builder(Gaming.this);
				alert.setTitle(R.string.theGameRules);
				alert.setMessage(R.string.rules);
				// A null listener means the button only dismisses the dialog.
				alert.setPositiveButton(R.string.gotIt, null);
				alert.show();
			}
		});
		ImageButton backButton = findViewById(R.id.imageButton2);
		backButton.setImageResource(R.drawable.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Stops the rule toast, because the static timer would keep firing after this
				// screen is finished.
				if (mytimer != null) {
					mytimer.cancel();
					mytimer = null;
					ruleToast.cancel();
				}
				// Resets the static round state before leaving, so no drawn cards or count carry
				// over in the static fields.
				cardCount = 0;
				setCards();
				// Redraws the layout for the selected value with seat 1 active again.
				setClient((int) spinner.getSelectedItemId());
				Intent backintent = new Intent(getApplicationContext(),
						MainActivity.class);
				// finish removes this screen, so pressing back in MainActivity does not return to
				// a half-played round.
				finish();
				startActivity(backintent);
			}
		});
	}

	/**
	 * Looks up the eight avatar views, then, for client values 1 to 7, sets client + 1 avatars,
	 * with img1 always active and the rest inactive. Any other value, including 0, only does the
	 * lookups. For example, client 2 lights img1 and dims img3 and img7, the same three seats that
	 * clientControl cycles through for value 2.
	 */
	private void setClient(int client) {
		// Set image views...
		img1 = findViewById(R.id.imageView);
		img2 = findViewById(R.id.imageView2);
		img3 = findViewById(R.id.imageView3);
		img4 = findViewById(R.id.imageView4);
		img5 = findViewById(R.id.imageView5);
		img6 = findViewById(R.id.imageView6);
		img7 = findViewById(R.id.imageView7);
		img8 = findViewById(R.id.imageView8);
		// Set text views which close to image views...
		TextView textView2 = findViewById(R.id.textView2);
		TextView textView3 = findViewById(R.id.textView3);
		TextView textView4 = findViewById(R.id.textView4);
		TextView textView5 = findViewById(R.id.textView5);
		TextView textView6 = findViewById(R.id.textView6);
		TextView textView7 = findViewById(R.id.textView7);
		TextView textView8 = findViewById(R.id.textView8);
		TextView textView9 = findViewById(R.id.textView9);

		// Each case uses the same seat subset that the matching case in clientControl rotates
		// over, so changing one layout means changing both.
		switch (client) {
		case 1:
			img1.setImageResource(R.drawable.avatar_model_active);
			img5.setImageResource(R.drawable.avatar_model);
			break;
		case 2:
			img1.setImageResource(R.drawable.avatar_model_active);
			img3.setImageResource(R.drawable.avatar_model);
			img7.setImageResource(R.drawable.avatar_model);
			break;
		case 3:
			img1.setImageResource(R.drawable.avatar_model_active);
			img3.setImageResource(R.drawable.avatar_model);
			img5.setImageResource(R.drawable.avatar_model);
			img7.setImageResource(R.drawable.avatar_model);
			break;
		case 4:
			img1.setImageResource(R.drawable.avatar_model_active);
			img2.setImageResource(R.drawable.avatar_model);
			img4.setImageResource(R.drawable.avatar_model);
			img6.setImageResource(R.drawable.avatar_model);
			img8.setImageResource(R.drawable.avatar_model);
			break;
		case 5:
			img1.setImageResource(R.drawable.avatar_model_active);
			img2.setImageResource(R.drawable.avatar_model);
			img4.setImageResource(R.drawable.avatar_model);
			img5.setImageResource(R.drawable.avatar_model);
			img6.setImageResource(R.drawable.avatar_model);
			img8.setImageResource(R.drawable.avatar_model);
			break;
		case 6:
			img1.setImageResource(R.drawable.avatar_model_active);
			img2.setImageResource(R.drawable.avatar_model);
			img3.setImageResource(R.drawable.avatar_model);
			img4.setImageResource(R.drawable.avatar_model);
			img6.setImageResource(R.drawable.avatar_model);
			img7.setImageResource(R.drawable.avatar_model);
			img8.setImageResource(R.drawable.avatar_model);
			break;
		case 7:
			img1.setImageResource(R.drawable.avatar_model_active);
			img2.setImageResource(R.drawable.avatar_model);
			img3.setImageResource(R.drawable.avatar_model);
			img4.setImageResource(R.drawable.avatar_model);
			img5.setImageResource(R.drawable.avatar_model);
			img6.setImageResource(R.drawable.avatar_model);
			img7.setImageResource(R.drawable.avatar_model);
			img8.setImageResource(R.drawable.avatar_model);
			break;
		}
	}

	/**
	 * Refills the deck with 13 cards for each of the k, m, s and y prefixes. The number suffix,
	 * not the prefix, selects the rule in getRuleFromId.
	 */
	private void setCards() {
		// The deck is static, so start from an empty list to avoid duplicates
		card.clear();
		// Insert positions run 0 to 51 in order, so each add appends; because drawCard picks by
		// random index, the fill order only sets which index holds which card.
		card.add(0, Integer.valueOf(R.drawable.k1));
		card.add(1, Integer.valueOf(R.drawable.k2));
		card.add(2, Integer.valueOf(R.drawable.k3));
		card.add(3, Integer.valueOf(R.drawable.k4));
		card.add(4, Integer.valueOf(R.drawable.k5));
		card.add(5, Integer.valueOf(R.drawable.k6));
		card.add(6, Integer.valueOf(R.drawable.k7));
		card.add(7, Integer.valueOf(R.drawable.k8));
		card.add(8, Integer.valueOf(R.drawable.k9));
		card.add(9, Integer.valueOf(R.drawable.k10));
		card.add(10, Integer.valueOf(R.drawable.k11));
		card.add(11, Integer.valueOf(R.drawable.k12));
		card.add(12, Integer.valueOf(R.drawable.k13));
		card.add(13, Integer.valueOf(R.drawable.m1));
		card.add(14, Integer.valueOf(R.drawable.m2));
		card.add(15, Integer.valueOf(R.drawable.m3));
		card.add(16, Integer.valueOf(R.drawable.m4));
		card.add(17, Integer.valueOf(R.drawable.m5));
		card.add(18, Integer.valueOf(R.drawable.m6));
		card.add(19, Integer.valueOf(R.drawable.m7));
		card.add(20, Integer.valueOf(R.drawable.m8));
		card.add(21, Integer.valueOf(R.drawable.m9));
		card.add(22, Integer.valueOf(R.drawable.m10));
		card.add(23, Integer.valueOf(R.drawable.m11));
		card.add(24, Integer.valueOf(R.drawable.m12));
		card.add(25, Integer.valueOf(R.drawable.m13));
		card.add(26, Integer.valueOf(R.drawable.s1));
		card.add(27, Integer.valueOf(R.drawable.s2));
		card.add(28, Integer.valueOf(R.drawable.s3));
		card.add(29, Integer.valueOf(R.drawable.s4));
		card.add(30, Integer.valueOf(R.drawable.s5));
		card.add(31, Integer.valueOf(R.drawable.s6));
		card.add(32, Integer.valueOf(R.drawable.s7));
		card.add(33, Integer.valueOf(R.drawable.s8));
		card.add(34, Integer.valueOf(R.drawable.s9));
		card.add(35, Integer.valueOf(R.drawable.s10));
		card.add(36, Integer.valueOf(R.drawable.s11));
		card.add(37, Integer.valueOf(R.drawable.s12));
		card.add(38, Integer.valueOf(R.drawable.s13));
		card.add(39, Integer.valueOf(R.drawable.y1));
		card.add(40, Integer.valueOf(R.drawable.y2));
		card.add(41, Integer.valueOf(R.drawable.y3));
		card.add(42, Integer.valueOf(R.drawable.y4));
		card.add(43, Integer.valueOf(R.drawable.y5));
		card.add(44, Integer.valueOf(R.drawable.y6));
		card.add(45, Integer.valueOf(R.drawable.y7));
		card.add(46, Integer.valueOf(R.drawable.y8));
		card.add(47, Integer.valueOf(R.drawable.y9));
		card.add(48, Integer.valueOf(R.drawable.y10));
		card.add(49, Integer.valueOf(R.drawable.y11));
		card.add(50, Integer.valueOf(R.drawable.y12));
		card.add(51, Integer.valueOf(R.drawable.y13));
	}

	/**
	 * Handles a draw tap. Value 0 shows a warning and leaves the count and the deck alone.
	 * Otherwise, the count goes up first and decides the path: taps 1 to 52 draw, and tap 53 opens
	 * the end-of-round dialog instead. clientControl runs in both cases with the new count, so on
	 * tap 53 the highlight moves once more before the dialog is answered.
	 */
	@Override
	public void onClick(View v) {
		// value is final because the dialog's positive button reads it later to rebuild the same
		// layout.
		final long value = spinner.getSelectedItemId();
		if (value == 0) {
			Toast.makeText(getApplicationContext(), R.string.spinnerWarning,
					Toast.LENGTH_SHORT).show();
		} else {
			cardCount++;
			// 52 draws empty the deck, so the 53rd tap ends the round instead of calling drawCard
			// on an empty list, where nextInt(0) would throw.
			if (cardCount >= 53) {
				// Stops the last card's rule toast so it does not keep repeating over the dialog.
				if (mytimer != null) {
					mytimer.cancel();
					mytimer = null;
					ruleToast.cancel();
				}
				AlertDialog.Builder alertbox = new AlertDialog.Builder(
						Gaming.this);
				alertbox.setMessage("Oyun Sonu! Devam mı?");
				alertbox.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Toast.makeText(getApplicationContext(),
										"'Evvet' diyorr..", Toast.LENGTH_SHORT)
										.show();
								// Starts a new round on the same seat count: the card face goes
								// back to the back drawable, the counter and deck reset, and
								// setClient puts the highlight back on seat 1.
								tapToRandom.setImageResource(R.drawable.back);
								cardCount = 0;
								setCards();
								setClient((int) value);
								spinner.setVisibility(View.INVISIBLE);
							}
						});
				alertbox.setNegativeButton("Hayır",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Toast.makeText(getApplicationContext(),
										"'Hayııır' yeter diyorr..",
										Toast.LENGTH_SHORT).show();
								// finish closes the screen without refilling the deck; the next
								// onCreate refills it.
								cardCount = 0;
								finish();
							}
						});
				alertbox.show();
			} else {
				drawCard();
			}
		}
		// Also runs for value 0, where clientControl's switch matches no case and changes nothing.
		clientControl(value);
	}

	/**
	 * Moves the highlight for a spinner value v, which seats v + 1 avatars. For every v, seat k
	 * (counting from 1) is active when cardCount % (v + 1) == k, and a remainder of 0 means the
	 * last seat. For example, with v = 2, counts 1, 4 and 7 highlight img1, counts 2 and 5
	 * highlight img3, and counts 3 and 6 highlight img7.
	 */
	private void clientControl(long value) {
		// Cases 1 to 7 each spell out the remainder rule for their own seat subset; values outside
		// 1 to 7 leave every seat as it is.
		switch ((int) value) {
		case 1:
			// For v = 1 the test is parity: odd counts highlight img1 and even counts highlight
			// img5.
			if (cardCount % 2 == 1) {
				img1.setImageResource(R.drawable.avatar_model_active);
				img5.setImageResource(R.drawable.avatar_model);
			} else {
				img1.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model_active);
			}
			break;
		case 2:
			if (cardCount % 3 == 1) {
				img1.setImageResource(R.drawable.avatar_model_active);
				img3.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 3 == 2) {
				img1.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model_active);
				img7.setImageResource(R.drawable.avatar_model);
			} else {
				img1.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model_active);
			}
			break;
		// Seats for v = 3 are img1, img3, img5 and img7. For example, count 8 gives remainder 0
		// and so highlights img7.
		case 3:
			if (cardCount % 4 == 1) {
				img1.setImageResource(R.drawable.avatar_model_active);
				img3.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 4 == 2) {
				img1.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model_active);
				img5.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 4 == 3) {
				img1.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model_active);
				img7.setImageResource(R.drawable.avatar_model);
			} else {
				img1.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model_active);
			}
			break;
		// Seats for v = 4 are img1, img2, img4, img6 and img8. For example, count 52 gives 52 % 5
		// = 2, so img2 is active.
		case 4:
			if (cardCount % 5 == 1) {
				img1.setImageResource(R.drawable.avatar_model_active);
				img2.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 5 == 2) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model_active);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 5 == 3) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model_active);
				img6.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 5 == 4) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model_active);
				img8.setImageResource(R.drawable.avatar_model);
			} else {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model_active);
			}
			break;
		// Seats for v = 5 skip img3 and img7. For example, on tap 53, 53 % 6 = 5, so img6 is
		// active while the dialog is shown.
		case 5:
			if (cardCount % 6 == 1) {
				img1.setImageResource(R.drawable.avatar_model_active);
				img2.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 6 == 2) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model_active);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 6 == 3) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model_active);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 6 == 4) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model_active);
				img6.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 6 == 5) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model_active);
				img8.setImageResource(R.drawable.avatar_model);
			} else {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model_active);
			}
			break;
		// Seats for v = 6 skip img5. For example, count 14 gives remainder 0, so img8, the seventh
		// seat, is active.
		case 6:
			if (cardCount % 7 == 1) {
				img1.setImageResource(R.drawable.avatar_model_active);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 7 == 2) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model_active);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 7 == 3) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model_active);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 7 == 4) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model_active);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 7 == 5) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model_active);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 7 == 6) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model_active);
				img8.setImageResource(R.drawable.avatar_model);
			} else {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model_active);
			}
			break;
		// Seats for v = 7 are all eight views. For example, count 9 gives remainder 1, so the
		// highlight is back on img1.
		case 7:
			if (cardCount % 8 == 1) {
				img1.setImageResource(R.drawable.avatar_model_active);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 8 == 2) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model_active);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 8 == 3) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model_active);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 8 == 4) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model_active);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 8 == 5) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model_active);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 8 == 6) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model_active);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model);
			} else if (cardCount % 8 == 7) {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model_active);
				img8.setImageResource(R.drawable.avatar_model);
			} else {
				img1.setImageResource(R.drawable.avatar_model);
				img2.setImageResource(R.drawable.avatar_model);
				img3.setImageResource(R.drawable.avatar_model);
				img4.setImageResource(R.drawable.avatar_model);
				img5.setImageResource(R.drawable.avatar_model);
				img6.setImageResource(R.drawable.avatar_model);
				img7.setImageResource(R.drawable.avatar_model);
				img8.setImageResource(R.drawable.avatar_model_active);
			}
			break;
		}
	}

	/**
	 * Picks a uniformly random index into the remaining list, shows the rule and the picture, and
	 * then removes that entry. onClick calls it only for taps 1 to 52, so the list holds 52 minus
	 * the earlier draws, at least 1, and nextInt never gets 0. For example, on tap 1 with a full
	 * deck, rnd 13 selects m1, which getRuleFromId maps to rule1.
	 */
	private void drawCard() {
		final int rnd = random.nextInt(card.size());
		// The id is read before the removal, so get and remove refer to the same card.
		int picId = card.get(rnd);

		showRule(getRuleFromId(picId));

		// The button face shows the drawn card until the next draw or a new round.
		tapToRandom.setImageResource(picId);
		// rnd is an int, so remove(int) removes by index rather than by Integer value, and the
		// list shrinks by one per draw in step with cardCount.
		card.remove(rnd);
	}

	/**
	 * Shows the rule text and keeps re-showing it. Any previous timer is cancelled first, so at
	 * most one timer drives the shared ruleToast.
	 */
	private void showRule(String rule) {
		if (mytimer != null) {
			mytimer.cancel();
			mytimer = null;
			ruleToast.cancel();
		}
		// Built on the base context with the rule text; this one object is what the timer below
		// re-shows.
		ruleToast = Toast.makeText(getBaseContext(), rule, Toast.LENGTH_SHORT);
		ruleToast.show();

		// Keep re-showing the rule toast so it stays visible longer
		mytimer = new CountDownTimer(19000, 300) {
			@Override
			public void onFinish() {
				ruleToast.show();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				ruleToast.show();
			}
		}.start();
	}

	/**
	 * Maps a card id to one of thirteen rule strings, so the four cards sharing a number across k,
	 * m, s and y share a rule. An id that matches no case returns the initial string unchanged;
	 * every id setCards adds has a case.
	 */
	private String getRuleFromId(int id) {
		String returnStr = "";

		// The switch compares the drawable id itself, so the card's position in the deck list
		// plays no part in which rule is chosen.
		switch (id) {
		case R.drawable.k1:
			returnStr = getString(R.string.rule1);
			break;
		case R.drawable.m1:
			returnStr = getString(R.string.rule1);
			break;
		case R.drawable.s1:
			returnStr = getString(R.string.rule1);
			break;
		case R.drawable.y1:
			returnStr = getString(R.string.rule1);
			break;
		case R.drawable.k2:
			returnStr = getString(R.string.rule2);
			break;
		case R.drawable.m2:
			returnStr = getString(R.string.rule2);
			break;
		case R.drawable.s2:
			returnStr = getString(R.string.rule2);
			break;
		case R.drawable.y2:
			returnStr = getString(R.string.rule2);
			break;
		case R.drawable.k3:
			returnStr = getString(R.string.rule3);
			break;
		case R.drawable.m3:
			returnStr = getString(R.string.rule3);
			break;
		case R.drawable.s3:
			returnStr = getString(R.string.rule3);
			break;
		case R.drawable.y3:
			returnStr = getString(R.string.rule3);
			break;
		case R.drawable.k4:
			returnStr = getString(R.string.rule4);
			break;
		case R.drawable.m4:
			returnStr = getString(R.string.rule4);
			break;
		case R.drawable.s4:
			returnStr = getString(R.string.rule4);
			break;
		case R.drawable.y4:
			returnStr = getString(R.string.rule4);
			break;
		case R.drawable.k5:
			returnStr = getString(R.string.rule5);
			break;
		case R.drawable.m5:
			returnStr = getString(R.string.rule5);
			break;
		case R.drawable.s5:
			returnStr = getString(R.string.rule5);
			break;
		case R.drawable.y5:
			returnStr = getString(R.string.rule5);
			break;
		case R.drawable.k6:
			returnStr = getString(R.string.rule6);
			break;
		case R.drawable.m6:
			returnStr = getString(R.string.rule6);
			break;
		case R.drawable.s6:
			returnStr = getString(R.string.rule6);
			break;
		case R.drawable.y6:
			returnStr = getString(R.string.rule6);
			break;
		case R.drawable.k7:
			returnStr = getString(R.string.rule7);
			break;
		case R.drawable.m7:
			returnStr = getString(R.string.rule7);
			break;
		case R.drawable.s7:
			returnStr = getString(R.string.rule7);
			break;
		case R.drawable.y7:
			returnStr = getString(R.string.rule7);
			break;
		case R.drawable.k8:
			returnStr = getString(R.string.rule8);
			break;
		case R.drawable.m8:
			returnStr = getString(R.string.rule8);
			break;
		case R.drawable.s8:
			returnStr = getString(R.string.rule8);
			break;
		case R.drawable.y8:
			returnStr = getString(R.string.rule8);
			break;
		case R.drawable.k9:
			returnStr = getString(R.string.rule9);
			break;
		case R.drawable.m9:
			returnStr = getString(R.string.rule9);
			break;
		case R.drawable.s9:
			returnStr = getString(R.string.rule9);
			break;
		case R.drawable.y9:
			returnStr = getString(R.string.rule9);
			break;
		case R.drawable.k10:
			returnStr = getString(R.string.rule10);
			break;
		case R.drawable.m10:
			returnStr = getString(R.string.rule10);
			break;
		case R.drawable.s10:
			returnStr = getString(R.string.rule10);
			break;
		case R.drawable.y10:
			returnStr = getString(R.string.rule10);
			break;
		case R.drawable.k11:
			returnStr = getString(R.string.rule11);
			break;
		case R.drawable.m11:
			returnStr = getString(R.string.rule11);
			break;
		case R.drawable.s11:
			returnStr = getString(R.string.rule11);
			break;
		case R.drawable.y11:
			returnStr = getString(R.string.rule11);
			break;
		case R.drawable.k12:
			returnStr = getString(R.string.rule12);
			break;
		case R.drawable.m12:
			returnStr = getString(R.string.rule12);
			break;
		case R.drawable.s12:
			returnStr = getString(R.string.rule12);
			break;
		case R.drawable.y12:
			returnStr = getString(R.string.rule12);
			break;
		case R.drawable.k13:
			returnStr = getString(R.string.rule13);
			break;
		case R.drawable.m13:
			returnStr = getString(R.string.rule13);
			break;
		case R.drawable.s13:
			returnStr = getString(R.string.rule13);
			break;
		case R.drawable.y13:
			returnStr = getString(R.string.rule13);
			break;
		}

		return returnStr;
	}

	/**
	 * Resets the round state and seat highlight, then stops the rule toast before super closes the
	 * activity, so the static timer does not keep showing toasts after the screen is gone.
	 */
	@Override
	public void onBackPressed() {
		cardCount = 0;
		setCards();
		setClient((int) spinner.getSelectedItemId());
		if (mytimer != null) {
			mytimer.cancel();
			mytimer = null;
			ruleToast.cancel();
		}
		super.onBackPressed();
	}

	@Override
	protected void onUserLeaveHint() {
		if (mytimer != null) {
			mytimer.cancel();
			mytimer = null;
			ruleToast.cancel();
		}
		super.onUserLeaveHint();
	}
}
