/*
 * Builds the BDU topology as one vertical stack whose order comes from the constructor: the civil
 * and new-energy node rows, then the BDU image and its state text, then the V2G and load rows.
 * Each Node adds its own row to the outer layout when it is constructed, so moving a construction
 * line moves that row on screen. The setters only change images, colours and view states;
 * bduRunning is kept in step with the BDU image's selected state so that callers can read it back.
 */
package com.fenlerix.nengxiaochongclient.widget.bdu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.nengxiaochongclient.R;

/**
 * BDU 拓扑图：中间是 BDU 及其状态，四周是民用电表、新能源电表、V2G 桩和负载。
 * 每个节点一张图和一条连到 BDU 的线：线亮表示接通，flow 表示电能流向 BDU。
 */
public class TopologyView extends LinearLayout {
    private final ImageView ivBdu;
    private final TextView tvBduState;
    private final Node civil, newEnergy, v2g, load;
    private boolean bduRunning;

    public TopologyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        civil = new Node(context);
        newEnergy = new Node(context);
        ivBdu = new ImageView(context);
        addView(ivBdu);
        tvBduState = new TextView(context);
        tvBduState.setGravity(Gravity.CENTER);
        addView(tvBduState);
        v2g = new Node(context);
        load = new Node(context);
    }

    /**
     * The online flag goes into the image's activated state and the running flag into its selected
     * state, so one drawable can show both independently.
     */
    public void setBduImages(int resId, boolean isOnline, String state) {
        ivBdu.setImageResource(resId);
        ivBdu.setActivated(isOnline);
        tvBduState.setText(state);
    }

    public void setBduRunning(boolean running) {
        bduRunning = running;
        ivBdu.setSelected(running);
    }

    public boolean isBduRunning() {
        return bduRunning;
    }

    public void setCivilImages(int resId, boolean isLinked, boolean isFlow) {
        civil.set(resId, isLinked, isFlow);
    }

    public void setNewEnergyImages(int resId, boolean isLinked, boolean isFlow) {
        newEnergy.set(resId, isLinked, isFlow);
    }

    public void setV2gImages(int resId, boolean isLinked, boolean isFlow) {
        v2g.set(resId, isLinked, isFlow);
    }

    public void setLoadImages(int resId, boolean isLinked, boolean isFlow) {
        load.set(resId, isLinked, isFlow);
    }

    /** 节点：图片加连线 */
    private class Node {
        final ImageView image;
        final View line;

        Node(Context context) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            image = new ImageView(context);
            row.addView(image);
            line = new View(context);
            // The connecting line is 4 px high with width 0 and weight 1, so it fills whatever
            // width of the row the image leaves free.
            row.addView(line, new LayoutParams(0, 4, 1));
            // This addView is the outer TopologyView's, which is why the order of Node
            // construction fixes the order of the rows.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            set(0, false, false);
        }

        void set(int resId, boolean isLinked, boolean isFlow) {
            // A resId of 0 keeps the current image; the constructor's set(0, false, false)
            // therefore leaves the image empty and only paints the line unlinked.
            if (resId != 0) image.setImageResource(resId);
            // The colour comes from isLinked alone: the theme colour when linked and colorE5 when
            // not.
            line.setBackgroundColor(getResources().getColor(isLinked ? R.color.theme : R.color.colorE5));
            // Flow is kept separate from the link colour, as the line's activated state.
            line.setActivated(isFlow);
        }
    }
}
