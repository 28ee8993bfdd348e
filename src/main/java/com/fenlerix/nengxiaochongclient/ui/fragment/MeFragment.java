/*
 * Shows the "me" tab: a header with the user's avatar, name and account, a rounded image banner,
 * and rows that open the account, sharing, recharge, firmware, settings, help, customer-service
 * and join-us screens. User data is requested through the presenter and also arrives through
 * EventBus events, and updateUserInfo draws it into the header. The contact row asks the presenter
 * for area data, and areaDate builds a contact sheet from values stored in MMKV. onResume restarts
 * the banner and onPause stops it, and onResume also hides the join-us row outside the zh_CN
 * locale.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.bumptech.glide.Glide;
import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.hjq.language.MultiLanguages;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.alvevik.quickstart.utils.ToastUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;
import com.fenlerix.nengxiaochongclient.databinding.FragmentMeBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceFirmwareUpdateActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.JoinUsActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeRecordActivity;
import com.fenlerix.nengxiaochongclient.ui.common.WebViewActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.ShareManageActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.AccountCenterActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.SettingActivity;
import com.fenlerix.nengxiaochongclient.ui.model.MeModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.MePresenter;
import com.fenlerix.nengxiaochongclient.utils.Util;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<MePresenter, MeModel, FragmentMeBinding> implements View.OnClickListener {

    @Override
    public FragmentMeBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        return FragmentMeBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // All nine rows share onClick, which dispatches on the clicked view's id.
        mBinding.clHead.setOnClickListener(this::onClick);
        mBinding.clShareManage.setOnClickListener(this::onClick);
        mBinding.llRechargeRecord.setOnClickListener(this::onClick);
        mBinding.llUserManual.setOnClickListener(this::onClick);
        mBinding.clDeviceFirmwareUpdate.setOnClickListener(this::onClick);
        mBinding.llSetting.setOnClickListener(this::onClick);
        mBinding.clHelpFeedback.setOnClickListener(this::onClick);
        mBinding.llContactService.setOnClickListener(this::onClick);
        mBinding.llJoinUs.setOnClickListener(this::onClick);
        //初始化获取用户信息
        initData();
        initBanner();
        // The user-manual row is shown only when Util.isChinese returns true for this context.
        if (Util.isChinese(getContext())){
            mBinding.llUserManual.setVisibility(View.VISIBLE);
        }else {
            mBinding.llUserManual.setVisibility(View.GONE);
        }

        mBinding.refreshLayout.setOnRefreshListener((refreshLayout)->{
            mPresenter.getUserInfo();
            // finishRefresh runs right after the request is issued, so the spinner stops without
            // waiting for the user-info response.
            mBinding.refreshLayout.finishRefresh();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        String currentLanguage = MultiLanguages.getAppLanguage(getContext()).toString();
        // Only the exact locale string "zh_CN" keeps the join-us row. Any other value, including a
        // bare "zh", hides it, and nothing in this class shows it again.
        if (!currentLanguage.equals("zh_CN")){
            mBinding.llJoinUs.setVisibility(View.GONE);
        }

        // Jumping to the first image without animation before start() makes the carousel begin
        // again from banner1 each time the screen resumes.
        mBinding.banner.setCurrentItem(0,false);
        mBinding.banner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the banner here keeps it from auto-scrolling while the fragment is paused.
        mBinding.banner.stop();
    }

    private void initData() {
        String userId = MMKVBase.getInstance().getString("userId", "");
        if (TextUtils.isEmpty(userId)) {
            mPresenter.getUserInfo();
        }
    }

    private void initBanner() {
        // The radius is read once and captured by the outline provider. The provider rebuilds the
        // rounded rect from the view's current width and height whenever the outline is requested.
        float radius = getResources().getDimension(R.dimen.dp_20);
        mBinding.banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clip-to-outline makes the banner images follow the rounded corners instead of the
        // outline only shaping shadows.
        mBinding.banner.setClipToOutline(true);
        List<Integer> list = Arrays.asList(R.mipmap.banner1,R.mipmap.banner2,R.mipmap.banner3);
        // Each banner item is a drawable resource id loaded by Glide. Tapping any image opens the
        // same product mini program.
        mBinding.banner.setAdapter(new BannerImageAdapter<Integer>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .fitCenter()
                        .into(holder.imageView);
                holder.itemView.setOnClickListener((v) -> {
                    Util.toMiniProgram(Util.MINI_PROGRAM_PRODUCT);
                });
            }
        })
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getContext()))
                // 指示器居中
                .setIndicatorGravity(1);

    }

    /**
     * Because the subscription is sticky, registration also delivers the most recent sticky
     * EventMsg. It acts only when that message's id is UPDATE_USER_INFO, so a header can be filled
     * from data posted before this fragment existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(EventMsg eventMsg) {
        switch (eventMsg.getMsgId()) {
            case EventIndex.UPDATE_USER_INFO:
                // The cast assumes the payload for this id is a UserInfoBean.InfoBean. A null
                // payload is accepted, because updateUserInfo ignores null.
                UserInfoBean.InfoBean infoBean = (UserInfoBean.InfoBean) eventMsg.getObj();
                updateUserInfo(infoBean);
                break;
            default:
                break;
        }
    }


    /**
     * 订阅消息后执行此此方法
     *
     * @param eventMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        switch (eventMsg.getMsgId()) {
            case EventIndex.USER_CHANGED:
                // A user change fetches the profile again through the presenter instead of reading
                // it from the event.
                mPresenter.getUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * A null bean leaves the header unchanged. The avatar is loaded into both the head image and
     * the share icon, and only when its URL is non-empty. The account line shows the phone, or the
     * email when the phone is null or empty.
     */
    private void updateUserInfo(UserInfoBean.InfoBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getAvatar())){
                Glide.with(mContext)
                        .load(data.getAvatar())
                        .placeholder(R.mipmap.icon_head)
                        .into(mBinding.ivHead);

                Glide.with(mContext)
                        .load(data.getAvatar())
                        .placeholder(R.mipmap.icon_head)
                        .into(mBinding.ivShareIcon);
            }
            mBinding.tvName.setText(!TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            mBinding.tvAccountNumber.setText(TextUtils.isEmpty(data.getPhone()) ? data.getEmail() : data.getPhone());
        }
    }

    @Override
    protected boolean useEvent(boolean isUse) {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cl_head) {
            Intent intent = new Intent(mContext, AccountCenterActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.cl_share_manage) {
            Intent intent = new Intent(mContext, ShareManageActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.llRechargeRecord) {
            Intent intent = new Intent(mContext, RechargeRecordActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (view.getId() == R.id.llUserManual) {
            Util.toMiniProgram(Util.MINI_PROGRAM_PRODUCT);
        } else if (view.getId() == R.id.cl_device_firmware_update) {
            Intent intent = new Intent(mContext, DeviceFirmwareUpdateActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.llSetting) {
            startActivity(SettingActivity.class);
        } else if (view.getId() == R.id.cl_help_feedback) {
            openWebView("https://cloud.service.example/p/000000#/mall/index");
        } else if (view.getId() == R.id.llContactService) {
            // The contact sheet is not opened here. The presenter fetches area data first, and
            // areaDate builds the sheet from the stored values.
            mPresenter.getAreaData();
        } else if (view.getId() == R.id.llJoinUs) {
            startActivity(JoinUsActivity.class);
        }
    }

    /**
     * 打开webview
     * @param url
     */
    private void openWebView(String url) {
        // The title is empty, so WebViewActivity shows the app name in its top bar.
        WebViewActivity.startActivity(getActivity(),"",url);
    }

    public void areaDate(){
        // Both values are read from MMKV, and each falls back to a built-in default when nothing
        // is stored under its key.
        String kfUrl = MMKVBase.getInstance().getString("customerServiceQRcode", "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER");
        String servicePhone = MMKVBase.getInstance().getString("customerServicePhone", "4000000000");

        contactService(servicePhone,kfUrl);
    }

    private void contactService(String phone,String qrCode){
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(getContext());
        // The view is inflated with a null parent because the bottom sheet supplies its own layout
        // params in addContentView.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_contact_service, null);
        bottomSheet.addContentView(contentView, new QMUIPriorityLinearLayout.LayoutParams(QMUIPriorityLinearLayout.LayoutParams.MATCH_PARENT,QMUIPriorityLinearLayout.LayoutParams.WRAP_CONTENT));
        contentView.findViewById(R.id.tvCall).setOnClickListener((v)->{
            makePhoneCall(phone);
            bottomSheet.dismiss();
        });
        contentView.findViewById(R.id.tvWechat).setVisibility(View.GONE);
        contentView.findViewById(R.id.tvWechat).setOnClickListener((v)->{
            contactWXService(qrCode);
            bottomSheet.dismiss();
        });

        contentView.findViewById(R.id.tvCancel).setOnClickListener((v)->{
            bottomSheet.dismiss();
        });
        bottomSheet.show();
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber
     */
    private void makePhoneCall(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * 微信客服
     *
     * @param url
     */
    private void contactWXService(String url) {
        // When WeChat is not installed, a toast is shown and nothing is opened. Otherwise the URL
        // is handed to the default browser.
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            //提醒用户没有按照微信
            ToastUtil.showShortToast(mContext, getString(R.string.您还未安装微信客户端));
            return;
        } else {
            openUrlInBrowser(url);
        }
    }

    /**
     * 使用默认浏览器打开URL
     *
     * @param url
     */
    private void openUrlInBrowser(String url) {
        // startActivity throws when no app can handle the URL. The catch turns that into a toast
        // instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast("联系客服异常");
        }
    }

    /**
     * Public entry that draws new user data into the header along the same path as the sticky
     * event.
     */
    public void refreshUserInfo(UserInfoBean.InfoBean data) {
        updateUserInfo(data);
    }
}
