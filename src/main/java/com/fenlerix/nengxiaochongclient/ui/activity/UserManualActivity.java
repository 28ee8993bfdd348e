/*
 * Manual browser with two lists, one of categories and one of the items in the selected category.
 * initView sets up the top bar and both adapters, then asks the presenter for page 1 with a limit
 * of 100. updateDate takes the loaded categories, marks the first one selected and shows its
 * items. Tapping a category moves the single selection flag and swaps the item list. Tapping an
 * item opens PdfActivity with that item's url and name.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ManualsBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityUserManualBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.ManualMsgAdapter;
import com.fenlerix.nengxiaochongclient.ui.adapter.ManualStateAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.UserManualModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.UserManualPresenter;

import java.util.HashMap;
import java.util.List;

public class UserManualActivity extends BaseActivity <UserManualPresenter, UserManualModel>{


    private ActivityUserManualBinding mBinding;
    private ManualStateAdapter stateAdapter;
    private ManualMsgAdapter msgAdapter;
    //手册分类列表
    private List<ManualsBean.DataBean> data;


    @Override
    public ActivityUserManualBinding getBinding() {
        mBinding = ActivityUserManualBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0,0,0, R.color.transparent);

        QMUIQQFaceView title = mBinding.topBar.setTitle(getString(R.string.用户手册));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(ContextCompat.getColor(this, R.color.color333));
        title.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30,30,30,30);
        imageButton.setOnClickListener(v -> finish());

        //分类适配器
        stateAdapter = new ManualStateAdapter(R.layout.manual_item_z);
        mBinding.recyclerState.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerState.setAdapter(stateAdapter);
        //手册条目适配器
        msgAdapter = new ManualMsgAdapter(R.layout.manual_msg_item);
        mBinding.recyclerItem.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerItem.setAdapter(msgAdapter);

        HashMap<String,Object> params = new HashMap<>();
        // Only the first page is requested, so at most 100 categories are loaded.
        params.put("page",1);
        params.put("limit",100);

        mPresenter.getManuals(params);

        // The category handler reads data without a null check. That holds because category rows
        // exist only after updateDate has stored data and passed it to stateAdapter.
        setListeners();
    }

    public void updateDate(List<ManualsBean.DataBean> data){
        this.data = data;
        // For a null or empty list no category is selected, and the item list keeps whatever it
        // showed before. For 3 categories, the first is flagged and its items fill the right list.
        if (data != null && data.size()>0){
            data.get(0).setSele(true);
        }
        stateAdapter.setList(data);
        if (data != null && data.size()>0){
            msgAdapter.setList(data.get(0).getItems());
        }

    }

    private void setListeners() {
        stateAdapter.setOnItemClickListener((adapter, view1, positon) -> {
            // Exactly one flag ends up true. Tapping position 2 of 4 gives false, false, true,
            // false.
            for (int i=0; i<data.size(); i++){
                if (i == positon){
                    data.get(i).setSele(true);
                }else {
                    data.get(i).setSele(false);
                }
            }
            // A full refresh is used because two rows change at once: the old selection and the
            // new one.
            stateAdapter.notifyDataSetChanged();
            msgAdapter.setList(data.get(positon).getItems());
        });

        msgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // msgAdapter holds the items of the selected category, so position indexes into
                // that category's items.
                String url = msgAdapter.getData().get(position).getUrl();
                String name = msgAdapter.getData().get(position).getName();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("name", name);
                startActivity(PdfActivity.class,bundle);
            }
        });
    }


}
