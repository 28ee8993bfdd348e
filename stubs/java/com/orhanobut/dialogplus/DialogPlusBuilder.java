// Stand-in for DialogPlus (com.orhanobut:dialogplus, an AAR).
package com.orhanobut.dialogplus;

import android.content.Context;

/** Settings of a dialog; gravity and margins are accepted and not used. */
public class DialogPlusBuilder {
    final Context context;
    ViewHolder holder;
    OnClickListener clickListener;

    DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public DialogPlusBuilder setContentHolder(ViewHolder holder) {
        this.holder = holder;
        return this;
    }

    public DialogPlusBuilder setGravity(int gravity) {
        return this;
    }

    public DialogPlusBuilder setMargin(int left, int top, int right, int bottom) {
        return this;
    }

    public DialogPlusBuilder setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /**
     * Only styles a holder set before this call, unlike DialogPlus, which keeps the resource and
     * paints its content container on create.
     */
    public DialogPlusBuilder setContentBackgroundResource(int resource) {
        if (holder != null) holder.view.setBackgroundResource(resource);
        return this;
    }

    public DialogPlus create() {
        return new DialogPlus(this);
    }
}
