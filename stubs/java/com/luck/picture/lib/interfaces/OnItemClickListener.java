// Stand-in for PictureSelector (io.github.lucksiege:pictureselector, an AAR that needs androidx).
package com.luck.picture.lib.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
