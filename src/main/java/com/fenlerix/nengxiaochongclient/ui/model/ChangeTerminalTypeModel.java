/*
 * Pages through the devices of one station on the main host, 20 per page.
 */
package com.fenlerix.nengxiaochongclient.ui.model;

import android.text.TextUtils;

import com.fenlerix.nengxiaochongclient.api.Api;
import com.fenlerix.nengxiaochongclient.api.HostType;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class ChangeTerminalTypeModel implements BaseModel {


    public Observable<ResponseDeviceListBean> getStationDeviceList(String stationId, int page){
        // A null or empty stationId returns null. Otherwise, page 3, for example, sends page=3 and
        // limit=20 for that station.
        if (!TextUtils.isEmpty(stationId)){
            HashMap<String,Object> map = new HashMap<>();
            map.put("page",page);
            // This limit matches the station paging in ChangeTerminalModel.
            map.put("limit",20);
            return Api.fetchDataWithUpdateToken(Api.getDefault(HostType.MAIN_HOST).getStationDeviceList(stationId,map));
        }
        return null;
    }

    @Override
    public void clear() {

    }
}
