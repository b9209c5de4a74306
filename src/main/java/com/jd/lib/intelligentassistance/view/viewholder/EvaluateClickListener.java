/*
 * Handles taps on the like and dislike buttons of an evaluation row, allowing one vote only. The
 * first tap writes "1" or "0" into the first entity's title2, switches the tapped button to its
 * clicked background, reports to the callback and plays a pulse animation.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.intelligentassistance.R;

final class EvaluateClickListener implements View.OnClickListener {
	
	final EvaluateViewHolder owner;
	
	EvaluateClickListener(EvaluateViewHolder owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Once title2 is set, every later tap on either button does nothing.
		if(TextUtils.isEmpty(owner.entities.get(0).getTitle2())){
			if(v.getId() == R.id.like){
				owner.entities.get(0).setTitle2("1");
				v.setBackgroundResource(R.drawable.evaluate_like_click);
				owner.callback.onChatItemClick(v, owner.entities.get(0), 1, owner.position);
			}else{
				owner.entities.get(0).setTitle2("0");
				v.setBackgroundResource(R.drawable.evaluate_dislike_click);
				owner.callback.onChatItemClick(v, owner.entities.get(0), 0, owner.position);
			}
			
			// Both axes scale through 1, 1.3, 1, 1.15 and back to 1 together over 1000 ms.
			ObjectAnimator animatorX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.3f, 1f, 1.15f, 1f);
			ObjectAnimator animatorY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.3f, 1f, 1.15f, 1f);
			
			AnimatorSet animDoubleClick = new AnimatorSet();
			animDoubleClick.play(animatorX).with(animatorY);
			animDoubleClick.setDuration(1000);
			animDoubleClick.start();
		}
	}
	
}
