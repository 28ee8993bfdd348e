/*
 * Binds video-service purchase orders: serial number, localized status and payment type, amount,
 * refund, creation time, transaction id and goods name, each behind a localized label. The refund
 * line appears only for refunded orders, and a copy icon puts the serial number on the clipboard.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.base.utils.TimeUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.utils.CopyToClipboard;

public class VideoGoodsOrdersListAdapter extends BaseQuickAdapter<VideoGoodsOrdersListResp.GoodsOrder, BaseViewHolder> {
    
    // 支付方式：0赠送，1微信，2支付宝
    public static final int PAY_TYPE_GIFT = 0;
    /**
     * These codes are matched against an order's payType in getPayTypeText to pick the label.
     */
    public static final int PAY_TYPE_WECHAT = 1;
    public static final int PAY_TYPE_ALIPAY = 2;
    
    public VideoGoodsOrdersListAdapter() {
        super(R.layout.item_video_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoGoodsOrdersListResp.GoodsOrder item) {
        holder.setText(R.id.tvSerialNumber,item.getSerialNumber());
        holder.setText(R.id.tvStatus,getContext().getString(R.string.订单状态)+"："+getStatusText(item.getStatus()));
        holder.setText(R.id.tvPayType,getContext().getString(R.string.支付方式)+"："+getPayTypeText(item.getPayType()));
        holder.setText(R.id.tvAmount,getContext().getString(R.string.订单金额)+"：￥"+item.getAmount());
        holder.setText(R.id.tvRefund,getContext().getString(R.string.退款金额)+"：￥"+item.getRefund());
        // TimeUtil reformats the raw creation time into the "yyyy-MM-dd HH:mm:ss" pattern.
        holder.setText(R.id.tvCreateAt,getContext().getString(R.string.订单时间)+"："+ TimeUtil.convertDateFormat(item.getCreatedAt(),"yyyy-MM-dd HH:mm:ss"));
        // A null or empty transaction id shows "--" instead of leaving the label bare.
        holder.setText(R.id.tvTransactionID,getContext().getString(R.string.微信订单号)+"："+(TextUtils.isEmpty(item.getTransactionID())?"--":item.getTransactionID()));
        // Each order must carry goods info, because its name is read without a null check.
        holder.setText(R.id.tvGoodsName,getContext().getString(R.string.商品名称)+"："+item.getGoodsInfo().getName());

        // Status 4 (refunded) shows the refund line, and every other code, unknown ones included,
        // hides it. Both branches set the state so a recycled row is always reset.
        if(item.getStatus() == 4){
            holder.setGone(R.id.tvRefund,false);
        }else{
            holder.setGone(R.id.tvRefund,true);
        }
        // The listener is rebound on every bind and captures this item, so a recycled row copies
        // the serial number it currently shows.
        holder.getView(R.id.iconCopy).setOnClickListener(v -> {
            Log.e("TAG", "convert:复制了 "+item.getSerialNumber());
            CopyToClipboard.copyToClipboard(getContext(),item.getSerialNumber());
        });
    }

    /**
     * 转换订单状态为文本
     * @param status 订单状态：0未支付，1已关闭，2已支付，3已完成，4已退款
     * @return 状态文本
     */
    private String getStatusText(int status) {
        // Any code outside 0–4 maps to the "unknown" label instead of failing.
        switch (status) {
            case 0:
                return getContext().getString(R.string.未支付);
            case 1:
                return getContext().getString(R.string.已关闭);
            case 2:
                return getContext().getString(R.string.已支付);
            case 3:
                return getContext().getString(R.string.已完成);
            case 4:
                return getContext().getString(R.string.已退款);
            default:
                return getContext().getString(R.string.未知);
        }
    }
    
    /**
     * 转换支付方式为文本
     * @param payType 支付方式：0赠送，1微信，2支付宝
     * @return 支付方式文本
     */
    private String getPayTypeText(int payType) {
        // Payment codes outside the three constants get the same "unknown" fallback.
        switch (payType) {
            case PAY_TYPE_GIFT:
                return getContext().getString(R.string.赠送);
            case PAY_TYPE_WECHAT:
                return getContext().getString(R.string.微信);
            case PAY_TYPE_ALIPAY:
                return getContext().getString(R.string.支付宝);
            default:
                return getContext().getString(R.string.未知);
        }
    }
}
