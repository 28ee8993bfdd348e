package com.fenlerix.nengxiaochongclient.ui.me.activity.setting;

import android.graphics.Typeface;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAboutUsBinding;
import com.fenlerix.nengxiaochongclient.ui.model.AboutUsModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.AboutUsPresenter;

import java.time.Year;
import java.util.Calendar;

// About Us activity
public class AboutUsActivity extends BaseActivity<AboutUsPresenter, AboutUsModel> {
    private ActivityAboutUsBinding mBinding;


    @Override
    public ActivityAboutUsBinding getBinding() {
        mBinding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        //标题
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.关于我们));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        //返回
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> {
            finish();
        });

        // The version name is appended directly after the localized label, with no separator.
        mBinding.tvVersion.setText(getString(R.string.当前版本) + Utils.getVersionName(this));

        String copyrightText = getCopyrightText(2022, getString(R.string.app_name));
        mBinding.tvAboutUs.setText(copyrightText);
    }

    /**
     * Builds the year part, then the app name, then a second line. If the current year is later
     * than the start year, a current year Y gives "©2022-Y" followed by the name; if it is the
     * same year or earlier, it gives "©2022" alone.
     */
    public static String getCopyrightText(int year, String appName) {
        int currentYear = getCurrentYear();
        String yearStr = currentYear > year ? year + "-" + currentYear : String.valueOf(year);
        return "©" + yearStr + " " + appName + "\nAll Rights Reserved";
    }

    private static int getCurrentYear() {
        // java.time.Year exists only from API 26 (O), so older devices read the year from
        // Calendar, which gives the same value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Year.now().getValue();
        } else {
            return Calendar.getInstance().get(Calendar.YEAR);
        }
    }
}
