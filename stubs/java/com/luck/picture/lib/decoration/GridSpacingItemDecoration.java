// Stand-in for PictureSelector (io.github.lucksiege:pictureselector, an AAR that needs androidx).
package com.luck.picture.lib.decoration;

import androidx.recyclerview.widget.RecyclerView;

/** Space between grid cells; the stand-in list stacks rows without it. */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
    }
}
