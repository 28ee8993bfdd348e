/*
 * Drives a picture-picker grid of the selected media. While fewer than selectMax pictures are
 * selected, a trailing add tile is shown that calls the add-picture listener. Each picture row
 * loads the final image file through Glide and has a delete button that removes the item, animates
 * the removal and then reports the index. The media list is shared by reference through setList
 * and getData, so outside changes appear only after a notify call.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnItemClickListener;
import com.fenlerix.nengxiaochongclient.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
  public static final String TAG = "PictureSelector";
  /**
   * The add tile is TYPE_CAMERA and every selected picture is TYPE_PICTURE.
   */
  public static final int TYPE_CAMERA = 1;
  public static final int TYPE_PICTURE = 2;

  private final LayoutInflater mInflater;
  /**
   * Optional listener that is told the index of a picture after its delete button has removed it.
   */
  OnClickItemDelete onClickItemDelete;
  private final onAddPicClickListener mOnAddPicClickListener;
  /**
   * Selected media in display order. The add tile has no entry here.
   */
  private List<LocalMedia> list = new ArrayList<>();
  /**
   * Paths gathered while binding and rebuilt by getAllImagePath. Callers receive this same
   * instance.
   */
  private List<String> pathList = new ArrayList<>();
  /**
   * The add tile appears only below this count: 5 pictures with a limit of 6 give 6 rows, and 6
   * pictures give 6 rows with no tile.
   */
  private int selectMax = 6;

  /**
   * Picks the add tile's image. Values 1 and 2 set the same drawable, and any other value leaves
   * the image that was inflated or recycled.
   */
  private int source = 1;
  private OnItemClickListener mItemClickListener;

  public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
    this.mInflater = LayoutInflater.from(context);
    this.mOnAddPicClickListener = mOnAddPicClickListener;
  }

  public void delete(int position) {
    try {
      // NO_POSITION and out-of-range positions are ignored. Otherwise the range change rebinds the
      // rows that moved up.
      if (position != RecyclerView.NO_POSITION && list.size() > position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setSelectMax(int selectMax) {
    // No notify call is made, so the new limit applies on the next layout pass.
    this.selectMax = selectMax;
  }

  public void setSource(int s) {
    this.source = s;
  }

  public void setList(List<LocalMedia> list) {
    // The caller's list object is kept, so deletions here change it too, and nothing redraws until
    // a notify call.
    this.list = list;
  }

  public List<LocalMedia> getData() {
    // Returns a fresh empty list only when list is null; otherwise it returns the live list.
    return list == null ? new ArrayList<>() : list;
  }

  public void remove(int position) {
    // The item is removed without notifying the view, so the grid is not redrawn until a notify
    // call.
    if (list != null && position < list.size()) {
      list.remove(position);
    }
  }

  @Override
  public int getItemCount() {
    // One extra row is added for the add tile while under the limit: 2 pictures with a limit of 6
    // give 3 rows.
    if (list.size() < selectMax) {
      return list.size() + 1;
    } else {
      return list.size();
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (isShowAddItem(position)) {
      return TYPE_CAMERA;
    } else {
      return TYPE_PICTURE;
    }
  }


  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
    // Each new holder clears the paths gathered so far, so pathList then holds only paths from
    // later binds.
    pathList.clear();
    return new ViewHolder(view);
  }

  private boolean isShowAddItem(int position) {
    // True only for the index just past the last picture, which exists only while the list is
    // below selectMax.
    return position == list.size();
  }


  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    int viewType = getItemViewType(position);
    if (viewType == TYPE_CAMERA) {
      if (source == 2) {
        holder.mImg.setImageResource(R.mipmap.feed_add);
      } else if (source == 1) {
        holder.mImg.setImageResource(R.mipmap.feed_add);
      }
      // For the add tile the click goes to the image view and not to the whole item.
      holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
      // INVISIBLE keeps the delete button's space, so the add tile lines up with the picture rows.
      holder.mIvDel.setVisibility(View.INVISIBLE);
    } else {
      holder.mIvDel.setVisibility(View.VISIBLE);
      holder.mIvDel.setOnClickListener(view -> {
        // The position is read at click time because earlier deletions shift the positions of rows
        // that were already bound.
        int index = holder.getAbsoluteAdapterPosition();
        // 位置可能为-1，需校验以免下标越界
        if (index != RecyclerView.NO_POSITION && list.size() > index) {
          list.remove(index);
          notifyItemRemoved(index);
          notifyItemRangeChanged(index, list.size());
          // The callback runs after the item has already been removed, with the index it had
          // before removal.
          if (onClickItemDelete != null) {
            onClickItemDelete.onClickItemDelete(index);
          }
        }

      });

      // Here position is below list.size(), since the only larger position is the add tile.
      LocalMedia media = list.get(position);

      String path;
      if (media.isCut() && !media.isCompressed()) {
        // 裁剪过
        path = media.getCutPath();
      } else if (!media.isCut() && !media.isCompressed()) {
        // 原图
        path = media.getRealPath();
      } else {
        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
        path = media.getCompressPath();
      }
      // Glide caches both the source and the transformed image on disk. The grey placeholder shows
      // until the image is ready.
      Glide.with(holder.itemView.getContext())
              .load(path)
              .centerCrop()
              .placeholder(R.color.color_666666)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(holder.mImg);
      pathList.add(path);
      //itemView 的点击事件
      if (mItemClickListener != null) {
        // A handler is attached only when a listener exists. The position is read at click time so
        // that it reflects deletions.
        holder.itemView.setOnClickListener(v -> {
          int adapterPosition = holder.getAbsoluteAdapterPosition();
          mItemClickListener.onItemClick(v, adapterPosition);
        });
      }
    }
  }
  /**
   * Rebuilds pathList from every item in list order with the same path rule used in binding. For
   * example, a cropped image then a compressed one give the cut path then the compress path.
   */
  public List<String> getAllImagePath(){
    pathList.clear();
    if (list != null) {
      for (LocalMedia media : list) {
        pathList.add(getMediaPath(media));
      }
    }
    return pathList;
  }

  /**
   * A compressed file takes precedence over a cropped one, and a cropped one over the original, so
   * an item that is both cut and compressed yields the compress path.
   */
  private String getMediaPath(LocalMedia media) {
    if (media.isCut() && !media.isCompressed()) {
      return media.getCutPath();
    } else if (!media.isCut() && !media.isCompressed()) {
      return media.getRealPath();
    }
    return media.getCompressPath();
  }

  public interface onAddPicClickListener {
    void onAddPicClick();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    ImageView mImg;
    ImageView mIvDel;
    TextView tvDuration;

    public ViewHolder(View itemView) {
      super(itemView);
      mImg = itemView.findViewById(R.id.fiv);
      mIvDel = itemView.findViewById(R.id.iv_del);
    }
  }

  /**
   * 设置删除事件
   */
  public void setOnClickItemDelete(OnClickItemDelete onClickItemDelete) {
    this.onClickItemDelete = onClickItemDelete;
  }

  //删除接口
  public interface OnClickItemDelete {
    void onClickItemDelete(int position);
  }

  /**
   * The listener is attached only to picture rows bound after this call.
   */
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.mItemClickListener = listener;
  }

}
