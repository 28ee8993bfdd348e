/*
 * Fetches welcome-screen media for EntranceActivity by asking the model for version info with
 * kind=android, then shows the first entry's welcomePage as a video or an image. The reply is
 * ignored when it has no entries or the activity is already destroyed, and a stream error shows a
 * toast.
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.EntranceBean;
import com.fenlerix.nengxiaochongclient.ui.Login.EntranceActivity;
import com.fenlerix.nengxiaochongclient.ui.model.EntranceModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.login.BaseLoginPresenter;
import com.fenlerix.nengxiaochongclient.utils.Util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EntrancePresenter extends BaseLoginPresenter<EntranceActivity, EntranceModel> {

    public void getWelcomePage() {
        Map<String,Object>  map = new HashMap<>();
        map.put("kind","android");
        mModel.getVersion(map).subscribeWith(new RxObserver<EntranceBean>(mContext,true) {
            @Override
            protected void _onNext(EntranceBean entranceBean) {
                Log.e("LYQ>>", " 获取欢迎界面背景图 ****** "+entranceBean.toString() );
                // The destroyed-activity check guards the mView calls below, because the reply can
                // arrive after the activity is gone.
                if(entranceBean.getData()==null||entranceBean.getData().isEmpty()||Util.isActivityDestroy(mView)){
                    return;
                }
                // Only the first data entry is used; any later entries are ignored.
                String welcomePage = entranceBean.getData().get(0).getWelcomePage();
                entranceBean.getData().get(0).getVersion();
                if(!TextUtils.isEmpty(welcomePage)){
                    // This is a substring test, so "intro.mp4?v=2" goes to updateVideo and
                    // "bg.png" goes to updateImage; an empty welcomePage calls neither.
                    if (welcomePage.contains(".mp4")){
                        mView.updateVideo(welcomePage);
                    }else{
                        mView.updateImage(welcomePage);
                    }
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取版本信息失败));
            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }
}
