/*
 * Shows a paged list of charging order records and lets the user filter it by order type and date
 * range. The intent extra "type" decides the query: 0 loads records for a device plug using the
 * stored "id", and any other value loads a user's records using the stored "userId". A panel
 * slides down from the top bar and holds tag grids and date fields. Confirming the panel copies
 * its state into orderType/startDate/endDate, resets to page 1 and queries again. getParam turns
 * the page number and that filter state into the request map, and the presenter's results come
 * back through updateList, which appends pages to the shared list behind the adapter.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.base.MMKVBase;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.alvevik.quickstart.widget.recyclerview.GridSpaceItemDecoration;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.OrderDetailBean;
import com.fenlerix.nengxiaochongclient.bean.TagBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityRechargeRecordBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.RechargeRecordAdapter;
import com.fenlerix.nengxiaochongclient.ui.adapter.TagAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.RechargeRecordModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.RechargeRecordPresenter;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 充电记录
 */
public class RechargeRecordActivity extends BaseActivity<RechargeRecordPresenter, RechargeRecordModel> {
    /**
     * Created in getBinding and null before it runs; every view in this screen is reached through
     * it.
     */
    private ActivityRechargeRecordBinding mBinding;
    private RechargeRecordAdapter adapter;
    /**
     * 1-based page number sent as "page". It is reset to 1 by refresh and by confirming the
     * filter, and raised by load-more. updateList treats count == 1 as a fresh first page.
     */
    private int count = 1;
    /**
     * Read from the intent, default 0. Zero adds the "plug" parameter and calls getChargingList;
     * any other value calls getUsersCharging.
     */
    private int type;
    /**
     * Holds the stored "id" when type is 0, otherwise the parsed "userId". It stays 0 when userId
     * is empty.
     */
    private int id;

    /**
     * These fixed strings, not the localized labels, are what orderType holds and what getParam
     * compares against, so the request does not depend on the UI language.
     */
    private final String ALL_ORDER = "全部订单";//全部
    private final String SHARE_ORDER = "共享订单";//共享订单
    private final String OWNER_ORDER = "普通订单";//普通订单
    /**
     * Rows shown by the adapter. Item clicks index into it, so every change is followed by
     * adapter.setList.
     */
    private List<OrderDetailBean> list = new ArrayList<>();

    private final List<TagBean> orderTypeList = new ArrayList<>();
    private final List<TagBean> dateTagList = new ArrayList<>();
    private TagAdapter orderTypeAdapter;
    private TagAdapter dateTagAdapter;
    public static final List<Integer> completeOrder = new ArrayList<>(Arrays.asList(2, 3, 4, 5, 6));
    private TimePickerView pvCustomTime;

    private TextView tvRight;

    /**
     * Filter snapshot taken only when the panel is confirmed. All three are null until then, so
     * the first query sends no filter.
     */
    private String orderType;
    private String startDate;
    private String endDate;
    private String allOrder; // 全部订单标签（i18n）
    private String shareOrder; // 共享订单标签（i18n）
    private String ownerOrder; // 普通订单标签（i18n）
    private String recent1Week; // 近1周标签（i18n）
    private String recent1Month; // 近1个月标签（i18n）
    private String recent3Month; // 近3个月标签（i18n）
    private String recent6Month; // 近半年标签（i18n）
    private String recent1Year; // 近1年标签（i18n）

    @Override
    public ActivityRechargeRecordBinding getBinding() {
        mBinding = ActivityRechargeRecordBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0,R.color.transparent);
        QMUIQQFaceView titleView=mBinding.topBar.setTitle(getString(R.string.rechargeRecord));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this,R.color.color333));
        titleView.setTextSize(Utils.dip2px(mContext, 18f));
        //左侧按钮
        QMUIAlphaImageButton backImage=  mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        backImage.setPadding(30,30,30,30);
        backImage.setOnClickListener(v -> {
            finish();
        });
        //右侧按钮
        tvRight = new TextView(mContext);
        tvRight.setText(R.string.筛选);
        tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_down_more_gray), null);
        tvRight.setCompoundDrawablePadding(Utils.dip2px(mContext, 7));
        tvRight.setPadding(Utils.dip2px(mContext, 7), 0, Utils.dip2px(mContext, 7), 0);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayoutParams.rightMargin = Utils.dip2px(mContext, 10);
        tvRight.setLayoutParams(relativeLayoutParams);
        // The "筛选" text in the top bar opens and closes the filter panel.
        mBinding.topBar.addRightView(tvRight, R.id.tv_right);
        tvRight.setOnClickListener(v -> {
            showFilterDialog();
        });

        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        // Must be read before the adapter is built, because RechargeRecordAdapter receives it.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            id = MMKVBase.getInstance().getInt("id");
        } else {
            String userId = MMKVBase.getInstance().getString("userId");
            if (!TextUtils.isEmpty(userId)) {
                // Integer.parseInt throws NumberFormatException if the stored userId is not
                // numeric.
                id = Integer.parseInt(userId);
            }
        }
        // Builds the list adapter and its click handler only once.
        if (adapter == null) {
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new RechargeRecordAdapter(type);
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Clicks whose position falls outside list are logged and ignored rather than
                    // indexing past it.
                    if (position < 0 || position >= list.size()) {
                        Log.w("RechargeRecord", "onItemClick: invalid position=" + position + ", list.size=" + list.size());
                        return;
                    }
                    OrderDetailBean dataBean = list.get(position);
                    Intent intent = new Intent(mContext, RechargeDetailsActivity.class);
                    // The detail screen receives the clicked record under the key "DataBean".
                    intent.putExtra("DataBean", dataBean);
                    startActivity(intent);
                }
            });
        }

        // Runs before initFilterView has set any filter, so the first page is loaded unfiltered.
        queryData();
        setListeners();
        // Call it only once. It appends to the tag lists and adds item decorations, so a second
        // call would duplicate tags and spacing.
        initFilterView();
    }

    /**
     * 初始化筛选布局
     */
    private void initFilterView() {
        // 初始化多语言标签
        allOrder = getString(R.string.全部订单);
        shareOrder = getString(R.string.共享订单);
        ownerOrder = getString(R.string.普通订单);
        
        RecyclerView.LayoutManager layoutManager;

        orderTypeAdapter = new TagAdapter();
        mBinding.orderTypeRecyclerView.setAdapter(orderTypeAdapter);
        layoutManager = new GridLayoutManager(this, 3);
        mBinding.orderTypeRecyclerView.addItemDecoration(
                new GridSpaceItemDecoration(3, Utils.dip2px(this, 10), Utils.dip2px(this, 10)));
        mBinding.orderTypeRecyclerView.setLayoutManager(layoutManager);
        // 加载标签
        orderTypeList.addAll(TagBean.getTagList(allOrder, shareOrder, ownerOrder));
        // Index 0 is the default selection, and reset selects it again.
        orderTypeList.get(0).setSelected(true);
        orderTypeAdapter.setList(orderTypeList);
        orderTypeAdapter.setOnItemClickListener(this::onOrderItemClick);

        initDateSelectView();
        mBinding.tvStartDate.setOnClickListener(v -> showTimeDialog(mBinding.tvStartDate));
        mBinding.tvEndDate.setOnClickListener(v -> showTimeDialog(mBinding.tvEndDate));
        // Reset only changes the panel's widgets. The saved filter and the loaded list stay as
        // they are until Sure is pressed.
        mBinding.btnReset.setOnClickListener(v -> {
            for (TagBean tagBean : orderTypeList) {
                tagBean.setSelected(false);
            }
            orderTypeList.get(0).setSelected(true);
            orderTypeAdapter.notifyDataSetChanged();

            for (TagBean tagBean : dateTagList) {
                tagBean.setSelected(false);
            }
            dateTagAdapter.notifyDataSetChanged();
            mBinding.tvStartDate.setText("");
            mBinding.tvEndDate.setText("");
        });
        mBinding.btnSure.setOnClickListener(v -> {
            onSureClick();
        });
        // The mask is tapped only while the panel is visible, so this call takes the closing
        // branch.
        mBinding.dateMaskView.setOnClickListener(v -> {
            showFilterDialog();
        });
    }

    /**
     * 初始化时间筛选项
     */
    private void initDateSelectView() {
        RecyclerView.LayoutManager layoutManager;
        // 初始化多语言标签
        recent1Week = getString(R.string.近1周);
        recent1Month = getString(R.string.近1个月);
        recent3Month = getString(R.string.近3个月);
        recent6Month = getString(R.string.近半年);
        recent1Year = getString(R.string.近1年);

        dateTagAdapter = new TagAdapter();
        mBinding.dateRecyclerView.setAdapter(dateTagAdapter);
        layoutManager = new GridLayoutManager(this, 3);
        mBinding.dateRecyclerView.addItemDecoration(
                new GridSpaceItemDecoration(3, Utils.dip2px(this, 10), Utils.dip2px(this, 10)));
        mBinding.dateRecyclerView.setLayoutManager(layoutManager);
        // 加载标签
        dateTagList.addAll(TagBean.getTagList(recent1Week, recent1Month, recent3Month, recent6Month));
        dateTagAdapter.setList(dateTagList);
        dateTagAdapter.setOnItemClickListener(this::onDateItemClick);

    }

    /**
     * 显示筛选布局
     */
    private void showFilterDialog() {
        // Acts as a toggle. When the panel is visible it slides up by its own height over 300 ms;
        // otherwise it is made visible and slides down from -1 height to 0.
        if (mBinding.clFilterWrap.getVisibility() == View.VISIBLE) {
            TranslateAnimation translateAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
            translateAnim.setDuration(300);
            mBinding.llFilterContent.startAnimation(translateAnim);
            // Hiding is delayed by the same 300 ms so the slide-up can finish before the panel
            // turns GONE.
            mBinding.clFilterWrap.postDelayed(() -> mBinding.clFilterWrap.setVisibility(View.GONE), 300);
        } else {
            mBinding.clFilterWrap.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
            translateAnim.setDuration(300);
            mBinding.llFilterContent.startAnimation(translateAnim);
        }
    }

    /**
     * 选择确认
     */
    private void onSureClick() {
        // The date text fields are the only source of the range; each is empty when no date has
        // been chosen.
        startDate = String.valueOf(mBinding.tvStartDate.getText()).trim();
        endDate = String.valueOf(mBinding.tvEndDate.getText()).trim();
        for (TagBean tagBean : orderTypeList) {
            if (tagBean.isSelected()) {
                // 将多语言标签映射为固定的常量字符串
                String tagKey = tagBean.getTagText();
                // Maps the selected localized label back to a constant. Any label other than all
                // or shared becomes OWNER_ORDER, and if no tag is selected orderType keeps its
                // previous value.
                if (allOrder.equals(tagKey)) {
                    orderType = ALL_ORDER;
                } else if (shareOrder.equals(tagKey)) {
                    orderType = SHARE_ORDER;
                } else {
                    orderType = OWNER_ORDER;
                }
                break;
            }
        }

        // Old rows are cleared first and count goes back to 1, so updateList handles the reply as
        // a first page and does not append to stale data.
        list.clear();
        if (adapter != null) {
            adapter.setList(list);
        }
        count = 1;
        queryData();
        // Closes the panel, which is open while Sure can be tapped.
        showFilterDialog();
    }

    private void setListeners() {
        // Pull-to-refresh resets exactly as confirming does but keeps the current filter fields.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            list.clear();
            if (adapter != null) {
                adapter.setList(list);
            }
            count = 1;
            queryData();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the query, so the reply is appended as the next
            // page.
            count++;
            queryData();
        });
    }

    /**
     * Shows a dialog with only a confirm button, and confirming closes this screen.
     */
    public void noPermission() {
        WSModalDialog.builder(mContext)
                .setTitle(getString(R.string.无权限访问该数据))
                .setShowCancel(false)
                .setOnConfirmListener((dialog1, value) -> {
                    finish();
                })
                .show();
    }

    public void updateList(List<OrderDetailBean> orderList) {
        // A page shorter than 20 is taken as the last one. For example, 15 rows disable load-more,
        // while exactly 20 keep it on even if the next page comes back empty.
        if (orderList.size() < 20) {
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true);
        }
        // A first page rebuilds the list, shows the empty view when nothing came back, and ends
        // the refresh spinner. Later pages only end the load-more spinner.
        if (count == 1) {
            list.clear();
            if (orderList != null && orderList.size() > 0) {
                mBinding.rlNoData.setVisibility(View.GONE);
            } else {
                mBinding.rlNoData.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            mBinding.refreshLayout.finishLoadMore();
        }
        // New rows are appended and the whole list is handed to the adapter again.
        list.addAll(orderList);
        adapter.setList(list);
    }

    /**
     * 显示时间选择
     */
    private void showTimeDialog(final TextView textView) {
        //当前时间，作为可选范围的终点
        Calendar rangeEnd = Calendar.getInstance();
        //可选范围的起点
        Calendar rangeStart = Calendar.getInstance();
        // Calendar months are 0-based, so this earliest selectable day is 1 February 1900; the
        // range ends at the current moment.
        rangeStart.set(1900, 1, 1);
        //默认选中的时间
        Calendar selectDate = Calendar.getInstance();
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD);
                // 如果是开始时间，则判断所选时间是否大于结束时间，如果大于，提示并结束
                if (textView.getId() == R.id.tvStartDate) {
                    String endTime = mBinding.tvEndDate.getText().toString().trim();
                    if (!TextUtils.isEmpty(endTime)) {
                        int compare = TimeUtil.compareDate(time, endTime);
                        if (compare == 1) {
                            showMsg(getString(R.string.开始日期不能大于结束日期));
                            return;
                        }
                    }

                    if (TextUtils.isEmpty(endTime)) {
                        mBinding.tvEndDate.setText(time);
                    }
                } else if (textView.getId() == R.id.tvEndDate) {
                    String startTime = mBinding.tvStartDate.getText().toString().trim();
                    if (!TextUtils.isEmpty(startTime)) {
                        int compare = TimeUtil.compareDate(startTime, time);
                        if (compare == 1) {
                            showMsg(getString(R.string.开始日期不能大于结束日期));
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(startTime)) {
                        mBinding.tvStartDate.setText(time);
                    }
                }
                // A manual date no longer matches any preset, so all date tags are deselected.
                textView.setText(time);
                for (TagBean tagBean : dateTagList) {
                    tagBean.setSelected(false);
                }
                dateTagAdapter.notifyDataSetChanged();
            }
        })
                .setTitleText(getString(R.string.选择))
                .setDate(selectDate)
                .setRangDate(rangeStart, rangeEnd)
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(0)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(true)
                .build();
        pvCustomTime.show();
    }

    private int getPlugNo() {
        int mPlugNo = MMKVBase.getInstance().getInt("plugNo");
        // A stored plug number of -1 is sent as plug 0.
        if (mPlugNo == -1) {
            return 0;
        }
        return mPlugNo;
    }

    /**
     * Builds the request parameters. For example, type 0, count 2, orderType SHARE_ORDER and both
     * dates set give plug, page=2, operated=true and
     * span="<start>T00:00:00+08:00,<end>T23:59:59+08:00".
     */
    private HashMap<String, Object> getParam() {
        HashMap<String, Object> paramMap = new HashMap<>();
        if (type == 0) {
            paramMap.put("plug", getPlugNo());
        }
        paramMap.put("page", count);
        // Null or ALL_ORDER leaves "operated" out. SHARE_ORDER sends true and OWNER_ORDER sends
        // false.
        if (!TextUtils.isEmpty(orderType) && !orderType.equals(ALL_ORDER)) {
            // 全部订单时不传 operated
            paramMap.put("operated", orderType.equals(SHARE_ORDER));
        }
        // A span is sent only when both dates are set; it covers whole days from the start's first
        // second to the end's last second at UTC+8.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            String startTime = startDate + "T00:00:00+08:00";
            String endTime = endDate + "T23:59:59+08:00";
            paramMap.put("span", startTime + "," + endTime);
        }
        return paramMap;
    }

    private void queryData() {
        HashMap<String, Object> paramMap = getParam();
        // Uses the same type test as getParam, so the "plug" parameter goes only with
        // getChargingList.
        if (type == 0) {
            mPresenter.getChargingList(id, paramMap);
        } else {
            mPresenter.getUsersCharging(id, paramMap);
        }
    }

    /**
     * 订单类型点击
     */
    private void onOrderItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single selection: every tag is cleared before the tapped one is marked.
        for (TagBean tagBean : orderTypeList) {
            tagBean.setSelected(false);
        }
        orderTypeList.get(position).setSelected(true);
        orderTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 时间类型点击
     */
    private void onDateItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        for (TagBean tagBean : dateTagList) {
            tagBean.setSelected(false);
        }
        dateTagList.get(position).setSelected(true);
        dateTagAdapter.notifyDataSetChanged();

        // This local variable holds the tag's label and hides the type field inside this method.
        String type = dateTagList.get(position).getTagText();

        // Each preset sets the end to today (offset 0) and the start to today moved back in the
        // named Calendar field; for example, the one-month preset uses MONTH with -1. These only
        // fill the text fields, and no query runs until Sure is pressed.
        if (type.equals(recent1Week)) {
            mBinding.tvStartDate.setText(TimeUtil.getDateBaseToday(Calendar.DAY_OF_YEAR, -7, TimeUtil.dateFormatYMD));
            mBinding.tvEndDate.setText(TimeUtil.getDateBaseToday(Calendar.DAY_OF_YEAR, 0, TimeUtil.dateFormatYMD));
        } else if (type.equals(recent1Month)) {
            mBinding.tvStartDate.setText(TimeUtil.getDateBaseToday(Calendar.MONTH, -1, TimeUtil.dateFormatYMD));
            mBinding.tvEndDate.setText(TimeUtil.getDateBaseToday(Calendar.MONTH, 0, TimeUtil.dateFormatYMD));
        } else if (type.equals(recent3Month)) {
            mBinding.tvStartDate.setText(TimeUtil.getDateBaseToday(Calendar.MONTH, -3, TimeUtil.dateFormatYMD));
            mBinding.tvEndDate.setText(TimeUtil.getDateBaseToday(Calendar.MONTH, 0, TimeUtil.dateFormatYMD));
        } else if (type.equals(recent6Month)) {
            mBinding.tvStartDate.setText(TimeUtil.getDateBaseToday(Calendar.MONTH, -6, TimeUtil.dateFormatYMD));
            mBinding.tvEndDate.setText(TimeUtil.getDateBaseToday(Calendar.MONTH, 0, TimeUtil.dateFormatYMD));
        } else if (type.equals(recent1Year)) {
            mBinding.tvStartDate.setText(TimeUtil.getDateBaseToday(Calendar.YEAR, -1, TimeUtil.dateFormatYMD));
            mBinding.tvEndDate.setText(TimeUtil.getDateBaseToday(Calendar.YEAR, 0, TimeUtil.dateFormatYMD));
        }
    }
}
