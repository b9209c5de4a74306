/*
 * Holds the welcome message's five text lines, each looked up once in the constructor. Each setter
 * writes one line. The caller sets every line it wants shown, since a line left unset keeps its
 * layout text or text from an earlier binding.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;

public final class WelcomeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields and setters are named by position, first to five, matching the layout ids in the same
     * order.
     */
    private TextView firstText;
    private TextView secondText;
    private TextView threeText;
    private TextView fourText;
    private TextView fiveText;

    public WelcomeViewHolder(View view) {
        super(view);
        firstText = view.findViewById(R.id.xd_welcomenmsg_first);
        secondText = view.findViewById(R.id.xd_welcomenmsg_second);
        threeText = view.findViewById(R.id.xd_welcomenmsg_three);
        fourText = view.findViewById(R.id.xd_welcomenmsg_four);
        fiveText = view.findViewById(R.id.xd_welcomenmsg_five);
    }

    public void setFirstText(String firstText) {
        this.firstText.setText(firstText);
    }

    public void setSecondText(String secondText) {
        this.secondText.setText(secondText);
    }

    public void setThreeText(String threeText) {
        this.threeText.setText(threeText);
    }

    public void setFourText(String fourText) {
        this.fourText.setText(fourText);
    }

    public void setFiveText(String fiveText) {
        this.fiveText.setText(fiveText);
    }

}
