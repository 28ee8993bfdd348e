/*
 * Shows the help and feedback menu: a styled title bar with a back button, and four rows that each
 * open a separate screen for repairs, common problems, feedback and contacting service.
 * addListener routes the four row clicks to onClick, which picks the target screen by view id and
 * starts it with a plain intent carrying no extras.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseVBActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityHelpFeedbackBinding;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.CommonProblemActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ContactServiceActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ProblemFeedBackActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.RepairsActivity;

public class HelpFeedBackActivity extends BaseVBActivity<ActivityHelpFeedbackBinding> implements View.OnClickListener {
    @Override
    protected ActivityHelpFeedbackBinding createViewBinding() {
        return ActivityHelpFeedbackBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        super.initView();
        // Zero sizes and a transparent colour leave the top bar with no visible bottom divider.
        mBinding.topBar.updateBottomDivider(0,0,0,R.color.transparent);
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.helpFeedBack));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        // The 18 is converted from dp to pixels before it is applied as the title size.
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        // Padding of 30 px on each side enlarges the back button's touch area.
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());
    }

    @Override
    public void addListener() {
        // The base class runs its own listener setup first.
        super.addListener();
        mBinding.clRepairs.setOnClickListener(this);
        mBinding.clCommonProblem.setOnClickListener(this);
        mBinding.clOpinion.setOnClickListener(this);
        mBinding.clContactService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch opens a screen and leaves this one on the back stack; an iv_back id instead
        // finishes the screen.
        int i = v.getId();
        if (i == R.id.cl_repairs) {
            //报修
            startActivity(new Intent(mContext, RepairsActivity.class));
        } else if (i == R.id.cl_common_problem) {
            //常见问题
            startActivity(new Intent(mContext, CommonProblemActivity.class));
        } else if (i == R.id.cl_opinion) {
            //意见反馈
            startActivity(new Intent(mContext, ProblemFeedBackActivity.class));
        } else if (i == R.id.cl_contact_service) {
            //联系客服
            startActivity(new Intent(mContext, ContactServiceActivity.class));
        } else if (i == R.id.iv_back) {
            finish();
        }
    }

}
