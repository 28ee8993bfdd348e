/*
 * Fetches or adds plate entries for the given _id through EntryPlateNumModel and reports back to
 * EntryPlateNumActivity. plateList sends the caller's data wrapped in a RequestBean, and count
 * tells the observer how to treat a successful reply: 0 decodes the returned plate list, 1 reports
 * addResult(true). Any non-success code or stream error reports addResult(false).
 */
package com.fenlerix.nengxiaochongclient.ui.presenter;

import android.util.Log;

import android.util.Base64;
import com.example.base.utils.CommonType;
import com.alvevik.quickstart.utils.JSONUtil;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.PlateNumBean;
import com.fenlerix.nengxiaochongclient.bean.RequestBean;
import com.fenlerix.nengxiaochongclient.ui.activity.EntryPlateNumActivity;
import com.fenlerix.nengxiaochongclient.ui.model.EntryPlateNumModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EntryPlateNumPresenter extends BasePresenter<EntryPlateNumActivity, EntryPlateNumModel> {

    /**
     * count is not sent to the server; on a successful reply, any value other than 0 or 1 produces
     * no callback.
     */
    public void plateList(String _id,HashMap<String,Object> data,int count){
        RequestBean requestBean = new RequestBean.Builder().setData(data).build();
        HashMap<String, Object> hashMap = JSONUtil.beanToMap(requestBean);
        if(hashMap!=null){
            Log.e("TAG", "whitelist: =====toMap====="+ hashMap);
            mModel.plateList(_id,hashMap).subscribeWith(new RxObserver<PlateNumBean>(mContext) {
                @Override
                protected void _onNext(PlateNumBean body) {
                    Log.e("TAG", "_onNext: =======body====="+body );
                    if(body!=null){
                        // RESPONSE_ERROR_MSG is not singled out here as it is in the other
                        // presenters: every non-success code, even when count is 0, goes to
                        // addResult(false).
                        if(body.getRet()==CommonType.RESPONSE_SUCCESS){
                            if(count==0){
                                if(body.getData()!=null&&body.getData().getPlateList()!=null){
                                    List<String> list = new ArrayList<>();
                                    for (String item:body.getData().getPlateList()
                                    ) {
                                        // Each entry is Base64 text decoded with Base64.DEFAULT
                                        // into bytes and then into a String in the platform
                                        // default charset; a malformed entry makes decode throw
                                        // IllegalArgumentException.
                                        byte[] result = Base64.decode(item, Base64.DEFAULT);
                                        list.add(new String(result));
                                    }
                                    mView.updateMqtt(list);
                                }else{
                                    // A missing data object or plate list reaches updateMqtt as
                                    // null, while an empty plate list from the server arrives as
                                    // an empty list.
                                    mView.updateMqtt(null);
                                }

                            }else if(count==1){
                                mView.addResult(true);
                            }
                        }else{
                            mView.addResult(false);
                        }
                    }
                }

                @Override
                protected void _onError(String message) {
                    Log.e("TAG", "_onError: =======message====="+message );
                    mView.addResult(false);
                }

                @Override
                protected void _onSubscribe(Disposable d) {

                }
            });
        }
    }
}
