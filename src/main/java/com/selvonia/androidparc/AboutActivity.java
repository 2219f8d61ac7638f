/*
 * Fills the about screen's four text views from inline HTML strings, so bold, italic and link tags
 * render as styled text, and fades the last line in.
 */
package com.selvonia.androidparc;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class AboutActivity extends Activity {
	private TextView abtLineWhy;
	private TextView abtLineThree;
	private TextView abtLink;
	private TextView abtLinkTwo;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle); 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.about);
		// Opacity runs from fully transparent to fully opaque over 3000 ms. The animation is
		// attached only to abtLinkTwo, at the end of onCreate.
		Animation in = new AlphaAnimation(0.0f, 1.0f);
		in.setDuration(3000);
		abtLineWhy = (TextView)findViewById(R.id.abtLineWhy);
		abtLineWhy.setText(Html
				.fromHtml("Une application mobile qui r\u00e9unit <i>Paris</i>, la <i>photographie</i>, le <i>partage</i> et la <i>technologie Android</i>."));
		abtLineThree = (TextView)findViewById(R.id.abtLineThree);
		abtLineThree.setText(Html
				.fromHtml("- <b>\"R\u00e9centes\",\"Au hasard\" ou \"Nuage\"</b> : promenez-vous selon vos envies."
						+ "<br>- Obtenez plus de photos en cliquant sur <b>rafraichir</b>."));
		abtLineThree.setMovementMethod(LinkMovementMethod.getInstance());
		abtLink = (TextView)findViewById(R.id.abtLink);
		abtLink
				.setText(Html
						.fromHtml("Pour toute <b>remarque</b>, <b>question</b> ou <b>bug</b>, n'hésitez pas à nous écrire sur <a href=\"mailto:contact@photosite.example\">contact@photosite.example</a>."));
		// LinkMovementMethod makes anchor tags in the HTML tappable, so a tap opens the mail or
		// web target. Without it the links are drawn but ignore taps.
		abtLink.setMovementMethod(LinkMovementMethod.getInstance());
		abtLinkTwo = (TextView)findViewById(R.id.abtLinkTwo);
		abtLinkTwo
			.setText(Html
					.fromHtml("Retrouvez <b>l'ensemble de nos photos sur <a href=\"http://www.photosite.example\">www.photosite.example</a></b>"));
		abtLinkTwo.setAnimation(in);
		abtLinkTwo.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	protected void onDestroy() {
		super.onDestroy();
		}
}
