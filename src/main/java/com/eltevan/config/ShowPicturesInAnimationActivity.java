/*
 * Displays one drawable whose resource id arrives in the AnimationResources int extra, and starts
 * it when it is animatable, so frame animations play while still pictures are just shown.
 */
package com.eltevan.config;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.eltevan.lbspos.R;

/**
 * 显示extra "AnimationResources"指定的图片，是动画时播放
 */
public class ShowPicturesInAnimationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_pictures_in_animation);
		ImageView image = (ImageView) findViewById(R.id.img_animation);
		image.setImageResource(getIntent().getIntExtra("AnimationResources", 0));
		Drawable drawable = image.getDrawable();
		// The instanceof check is also false for a null drawable, so start is never called then.
		if (drawable instanceof Animatable) {
			((Animatable) drawable).start();
		}
	}
}
