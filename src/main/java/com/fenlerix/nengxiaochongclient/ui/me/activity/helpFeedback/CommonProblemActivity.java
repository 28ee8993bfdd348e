/*
 * Shows the list of common questions under a top bar with a back button. initView builds the bar,
 * attaches a new adapter to the RecyclerView and asks the presenter for the list with getFags(1).
 * The result arrives through updateList, which passes it straight to the adapter.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.CommonProblemBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityCommonProblemBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.CommonProblemAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.CommonProblemModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.CommonProblemPresenter;

import java.util.List;

public class CommonProblemActivity extends BaseActivity<CommonProblemPresenter, CommonProblemModel> {

    private CommonProblemAdapter adapter;
    private ActivityCommonProblemBinding mBinding;

    @NonNull
    @Override
    public ActivityCommonProblemBinding getBinding() {
        // initView reaches the top bar and the list through mBinding, so this must run before it.
        mBinding = ActivityCommonProblemBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //调整导航栏样式
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView qmuiqqFaceView = mBinding.topBar.setTitle(getString(R.string.commonProblem));
        qmuiqqFaceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        qmuiqqFaceView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        qmuiqqFaceView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton btnBack = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        btnBack.setPadding(30, 30, 30, 30);
        btnBack.setOnClickListener(v -> finish());

        // A new adapter is created on each initView call. updateList writes to this adapter, so it
        // must not be called before initView.
        adapter = new CommonProblemAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);

        mPresenter.getFags(1);
    }

    public void updateList(List<CommonProblemBean.DataBean> dataBeans) {
        // The list is handed to the adapter unchanged, and no copy is made here.
        adapter.setList(dataBeans);
    }
}
