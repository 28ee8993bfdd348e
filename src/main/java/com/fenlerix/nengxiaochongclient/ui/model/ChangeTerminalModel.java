/*
 * Pages through the stations of the stored user on the main host, 20 per page.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;

import io.reactivex.Observable;

import java.util.HashMap;

public class ChangeTerminalModel implements BaseModel {

    public Observable<ResponseStationInfoList> getStationList(int page){
        // Without a stored userId, the method returns null and no request is built.
        String userId = MMKVBase.getInstance().getString("userId");
        if (!TextUtils.isEmpty(userId)){
            HashMap<String,Object> map = new HashMap<>();
            // The page is passed as given, so the caller decides whether paging starts at 0 or 1;
            // the limit is fixed at 20.
            map.put("page",page);
            map.put("limit",20);
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getStationList(userId,map));
        }
        return null;
    }

    @Override
    public void clear() {

    }
}
