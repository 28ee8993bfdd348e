/*
 * Shows debug log values received over EventBus as a numbered list. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy. Each LogsEvent is handled on the main thread:
 * its byte payload is trimmed, turned into hex, split into 4-byte words, and each word's byte
 * order is reversed. The resulting entries replace the adapter's whole list. initView sets up the
 * title bar and the RecyclerView, which must exist before the first event is handled.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseVBActivity;
import com.fenlerix.nengxiaochongclient.bean.LogsBean;
import com.fenlerix.nengxiaochongclient.bean.LogsEvent;
import com.fenlerix.nengxiaochongclient.databinding.ActivityLogsBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.LogsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogsActivity extends BaseVBActivity<ActivityLogsBinding> {
    private LogsAdapter adapter;


    @Override
    protected ActivityLogsBinding createViewBinding() {
        mBinding = ActivityLogsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.调试模式));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());

        adapter = new LogsAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logData(LogsEvent event) {
        // Worked example: a 13-byte payload loses 3 leading and 2 trailing bytes, leaving 8 bytes,
        // which become 16 hex characters and 2 entries. Bytes 01 02 03 04 give "01020304", shown
        // as "04030201", numbered from 1. Leftover bytes that do not fill a full 4-byte word are
        // dropped by the integer division.
        List<LogsBean> logsBeanList = new ArrayList<>();
        byte[] bytes1 = event.logsValue;
        // 去掉前 3 字节和末尾 2 字节
        byte[] bytes = new byte[bytes1.length - 3 - 2];
        System.arraycopy(bytes1, 3, bytes, 0, bytes.length);
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            sb.append(String.format("%02X", aByte));
        }
        String value = sb.toString().toLowerCase();
        // 每 8 个十六进制字符（4 字节）按小端序生成一条数据
        for (int i = 0; i < value.length() / 8; i++) {
            String substring = value.substring(i * 8, (i + 1) * 8);
            String s4 = substring.substring(6, 8);
            String s3 = substring.substring(4, 6);
            String s2 = substring.substring(2, 4);
            String s1 = substring.substring(0, 2);
            logsBeanList.add(new LogsBean(i + 1, s4 + s3 + s2 + s1));
        }
        // setList replaces the previous entries, so only the latest event's data is shown.
        adapter.setList(logsBeanList);
    }

    @Override
    protected void onDestroy() {
        // Unregisters on destroy so EventBus stops delivering events to a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
