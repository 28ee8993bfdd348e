/*
 * Lets the user name a new station and submit it. Tapping complete trims the input, checks that it
 * is non-empty and no longer than 20 characters, and passes it to the presenter.
 * refreshCreateStationSuccess posts SWITCH_FIRST_STATION on the event bus and closes the screen.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.base.EventMsg;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityCreateStationBinding;
import com.fenlerix.nengxiaochongclient.ui.model.CreateStationModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.CreateStationPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateStationActivity extends BaseActivity<CreateStationPresenter, CreateStationModel> implements View.OnClickListener {
    private ActivityCreateStationBinding mBinding;

    @Override
    public ActivityCreateStationBinding getBinding() {
        mBinding = ActivityCreateStationBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //设置顶部标题
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.创建场站));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton animImageView = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        animImageView.setPadding(30,30,30,30);
        animImageView.setOnClickListener(v -> finish());

        // Both views share onClick, which tells them apart by view id.
        mBinding.clLocation.setOnClickListener(this);
        mBinding.btnComplete.setOnClickListener(this);

    }

    @Override
    protected boolean useEvent(boolean useEvent) {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        msg.getMsgId();
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.cl_location){
        } else if (resId == R.id.btnComplete) {
            // Trimming first means a name of only spaces counts as empty, and "  abc  " is checked
            // as 3 characters; a 21-character name is rejected.
            String stationName = mBinding.etInputStationName.getText().toString().trim();
            if (TextUtils.isEmpty(stationName)) {
                showMsg(getString(R.string.场站名称不能为空));
                return;
            }
            if (stationName.length() > 20) {
                showMsg(getString(R.string.名称不能超过20个字));
                return;
            }
            // Only the name is sent; the other two arguments are empty strings.
            mPresenter.createStation(stationName,"","");
        }
    }

    public void refreshCreateStationSuccess() {
        // The event is posted with no payload before the screen closes.
        EventBusHelper.postEvent(EventIndex.SWITCH_FIRST_STATION);
        finish();
    }
}
